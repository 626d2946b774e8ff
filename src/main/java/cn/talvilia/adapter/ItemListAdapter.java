/*
 * Lists PaymentDetail2 items with no behaviour of its own; all row views come from
 * BindingListAdapter using the given layout ids.
 */
package cn.talvilia.adapter;

import android.app.Activity;

import cn.talvilia.common.BindingListAdapter;
import cn.talvilia.personal.model.PaymentDetail2;

import java.util.List;

public class ItemListAdapter extends BindingListAdapter<PaymentDetail2> {
    public ItemListAdapter(Activity activity, int resource, int textViewResourceId, List<PaymentDetail2> objects) {
        super(activity,resource, textViewResourceId, objects);
    }
}
