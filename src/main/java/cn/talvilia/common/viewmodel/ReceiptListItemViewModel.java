package cn.talvilia.common.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

/**
 * One receipt row: title, detail, status with its colour, hint, and the receipt kind flags.
 */
public class ReceiptListItemViewModel {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> detail = new ObservableField<>();
    public final ObservableField<String> status = new ObservableField<>();
    public final ObservableInt statusColor = new ObservableInt();
    public final ObservableField<String> hint = new ObservableField<>();
    public final ObservableBoolean isElectronic = new ObservableBoolean();
    public final ObservableBoolean isEnterprise = new ObservableBoolean();
}
