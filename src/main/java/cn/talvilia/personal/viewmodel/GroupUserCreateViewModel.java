/*
 * Backs the join-group form through data binding: each field is an observable that the layout
 * reads and writes, and enabled drives the submit button. Nothing here checks the input, so
 * callers set enabled themselves.
 */
package cn.talvilia.personal.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

/**
 * Join-group form: the group code typed or scanned, the applicant's details and whether submit is
 * enabled.
 */
public class GroupUserCreateViewModel {
    public final ObservableField<String> name = new ObservableField<>("");
    /**
     * sn is the same object as name, not a second field, so a code set through either is seen
     * through both, and both start from the same initial value.
     */
    public final ObservableField<String> sn = name;
    public final ObservableField<String> realName = new ObservableField<>();
    public final ObservableField<String> remark = new ObservableField<>();
    public final ObservableField<String> mobile = new ObservableField<>();
    public final ObservableBoolean enabled = new ObservableBoolean();
}
