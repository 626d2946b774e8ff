/*
 * Exposes one receipt row by giving the inherited CommentFormModel observables receipt-specific
 * names, so both sets of names read and write the same objects.
 */
package cn.talvilia.common.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import cn.talvilia.common.model.CommentFormModel;

/**
 * One receipt row: title, detail, status with its colour, hint, and the receipt kind flags. It is
 * the CommentFormModel row ReceiptListActivity fills and ReceiptListAdapter reads, under the names
 * ReceiptListItemBinding reads.
 */
public class ReceiptListItemViewModel extends CommentFormModel {
    /**
     * Superclass initializers run before these, so each alias captures the object the inherited
     * field holds when the row is built.
     */
    public final ObservableField<String> title = tagA;
    public final ObservableField<String> detail = tagB;
    public final ObservableField<String> status = phone;
    public final ObservableInt statusColor = count;
    public final ObservableField<String> hint = name;
    public final ObservableBoolean isElectronic = anonymous;
    public final ObservableBoolean isEnterprise = publicFlag;
}
