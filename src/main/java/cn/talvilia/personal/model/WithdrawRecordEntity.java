package cn.talvilia.personal.model;

import android.databinding.ObservableField;

/**
 * One withdrawal row: date, label, applied amount, status text and the reason shown when rejected.
 */
public class WithdrawRecordEntity {
    public final ObservableField<String> date = new ObservableField<>();
    public final ObservableField<String> number = new ObservableField<>();
    // The row binding shows the label it reads from number.
    public final ObservableField<String> title = number;
    public final ObservableField<String> amount = new ObservableField<>();
    public final ObservableField<String> status = new ObservableField<>();
    public final ObservableField<String> reason = new ObservableField<>();
}
