/*
 * Shows each TextModel's text in a row that BindingListAdapter builds and then binds as
 * GroupDiscountListItemBinding. The layout passed to the constructor must therefore match that
 * binding.
 */
package cn.talvilia.common.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import cn.talvilia.common.BindingListAdapter;
import cn.talvilia.common.model.TextModel;
import cn.talvilia.luckypower.databinding.GroupDiscountListItemBinding;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class SimpleTextAdapter extends BindingListAdapter<TextModel> {
    private List<TextModel> items;
    private Boolean showIcon;
    private boolean checkable = false;
    private RequestOptions requestOptions;

    public SimpleTextAdapter(Activity activity, int resource, int textViewResourceId, List<TextModel> items) {
        super(activity, resource, textViewResourceId, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rootView = super.getView(position, convertView, parent);
        TextModel item = getItem(position);
        GroupDiscountListItemBinding binding = DataBindingUtil.bind(rootView);
        // The text is copied once when the row is bound, so later changes to item.text appear only
        // after the row is redrawn.
        binding.discountNameText.setText(item.text.get());
        return rootView;
    }
}
