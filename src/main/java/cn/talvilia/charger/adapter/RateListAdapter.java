/*
 * Binds rate rows by relying fully on BindingListAdapter; it adds no behaviour of its own.
 */
package cn.talvilia.charger.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.talvilia.charger.viewModel.RateListViewItemModel;
import cn.talvilia.common.BindingListAdapter;

import java.util.List;

public class RateListAdapter extends BindingListAdapter<RateListViewItemModel> {
    public RateListAdapter(Activity activity, int resourceId, int dropDownResourceId, List<RateListViewItemModel> rateListViewItemModels) {
        super(activity, resourceId, dropDownResourceId, rateListViewItemModels);
    }

    /**
     * Delegates entirely to the superclass and adds no click handling.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        return view;
    }
}
