/*
 * Observable state for the personal centre tab: the tab's layout binds these fields and redraws
 * when the code holding this object sets them.
 */
package cn.talvilia.personal.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

/**
 * What the personal centre tab shows: the signed-in user's nickname and phone, whether a user is
 * signed in (memberFlag) and whether that user is an internal one (vipFlag, badgeFlag).
 */
public class PersonalCenterViewModel {
    public final ObservableField<String> nickname = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();
    /**
     * ObservableBoolean starts false, so until these flags are set the tab shows the signed-out,
     * non-internal state.
     */
    public final ObservableBoolean memberFlag = new ObservableBoolean();
    public final ObservableBoolean vipFlag = new ObservableBoolean();
    public final ObservableBoolean badgeFlag = new ObservableBoolean();
}
