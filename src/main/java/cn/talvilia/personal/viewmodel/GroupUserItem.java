/*
 * Carries one group application between screens and declares Serializable so that it can be put in
 * an Intent or Bundle. Its id, name, time and description are observables that a layout can bind
 * directly.
 */
package cn.talvilia.personal.viewmodel;

import android.databinding.ObservableField;
import android.databinding.ObservableLong;

import java.io.Serializable;

/**
 * A group application handed between the pending, rejected and re-edit screens.
 */
public class GroupUserItem implements Serializable {
    public final ObservableField<String> id = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableLong time = new ObservableLong();
    public final ObservableField<String> description = new ObservableField<>();
}
