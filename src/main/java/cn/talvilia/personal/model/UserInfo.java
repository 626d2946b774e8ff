package cn.talvilia.personal.model;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

/**
 * Account security rows: a title and on/off state for each of the two bound accounts.
 */
public class UserInfo {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableBoolean firstState = new ObservableBoolean();
    public final ObservableField<String> secondTitle = new ObservableField<>();
    public final ObservableBoolean secondState = new ObservableBoolean();
}
