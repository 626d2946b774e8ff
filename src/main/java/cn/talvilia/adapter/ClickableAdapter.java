/*
 * Lists PaymentDetail items, with row views coming from the base BindingListAdapter built from the
 * constructor's layout ids.
 */
package cn.talvilia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.talvilia.common.BindingListAdapter;
import cn.talvilia.personal.model.PaymentDetail;

import java.util.List;

public class ClickableAdapter extends BindingListAdapter<PaymentDetail> {
    private Activity activity3;

    public ClickableAdapter(Activity activity, int resource, int textViewResourceId, List<PaymentDetail> objects) {
        super(activity, resource, textViewResourceId, objects);
        this.activity3 = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base adapter creates or recycles the row. This override only attaches a new click
        // listener on each call, so a recycled row never keeps an older one.
        convertView = super.getView(position, convertView, parent);
        PaymentDetail item = getItem(position);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return convertView;
    }
}
