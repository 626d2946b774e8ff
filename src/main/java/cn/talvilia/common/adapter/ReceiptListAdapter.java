/*
 * Shows CommentFormModel rows as receipts. Each row loads a circle-cropped icon from the model's
 * content value through GlideHelper, and a tap opens the receipt detail route with orderNo passed
 * as receiptId.
 */
package cn.talvilia.common.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.BindingListAdapter;
import cn.talvilia.common.model.CommentFormModel;
import cn.talvilia.luckypower.databinding.ReceiptListItemBinding;
import cn.talvilia.utils.GlideHelper;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ReceiptListAdapter extends BindingListAdapter<CommentFormModel> {
    private RequestOptions imageOptions;


    public ReceiptListAdapter(Activity activity, int resource, int textViewResourceId, List<CommentFormModel> items) {
        super(activity, resource, textViewResourceId, items);
        imageOptions = new RequestOptions();
        imageOptions.transform(new GlideHelper.CircleCropTransform(activity));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The returned view is not used directly. The row comes from getBinding, which refers to
        // the view this call just built or recycled.
        super.getView(position, convertView, parent);
        ReceiptListItemBinding binding = (ReceiptListItemBinding) getBinding();
        final  CommentFormModel item = getItem(position);

        GlideHelper.loadImage(activity,item.content.get(),imageOptions,binding.operatorIconView);

        View itemView = binding.getRoot();

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("receiptId",item.orderNo.get());
                // A fixed string is passed as the caller name, whichever screen hosts the list.
                ARouterManager.navigateWithBundle(activity,"ReceiptListAdapter","/common/receiptDetailActivity",bundle);
            }
        });

        return itemView;
    }
}
