/*
 * Binds a list of TextModel items into rows, writing each item's text into the row's discountName
 * view once the base adapter has supplied the view.
 */
package cn.talvilia.common.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import cn.talvilia.common.BindingListAdapter;
import cn.talvilia.common.model.TextModel;
import cn.talvilia.luckypower.databinding.ChargerGroupDiscountListItemBinding;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class NameListAdapter extends BindingListAdapter<TextModel> {

    private RequestOptions requestOptions;
    private List<TextModel> items;
    private boolean selected = false;

    private Boolean checked;

    public NameListAdapter(Activity activity, int resource, int textViewResourceId, List<TextModel> itemTextModels) {
        super(activity, resource, textViewResourceId, itemTextModels);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextModel textModel = getItem(position);
        // Binds the view returned by the base adapter and rewrites the text on every call, so a
        // reused row never keeps an earlier name.
        ChargerGroupDiscountListItemBinding binding = DataBindingUtil.bind(view);
        binding.discountName.setText(textModel.text.get());
        return view;
    }
}
