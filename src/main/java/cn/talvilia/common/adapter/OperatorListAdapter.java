/*
 * Lists ChargingRecordModel entries as operator rows. Each row shows a circle-cropped logo that
 * GlideHelper loads from the model's endTime value. A tap opens the operator orders route with the
 * whole model in the bundle, but only when the model's duration is positive.
 */
package cn.talvilia.common.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.BindingListAdapter;
import cn.talvilia.common.model.ChargingRecordModel;
import cn.talvilia.luckypower.databinding.OperatorListViewItemBinding;
import cn.talvilia.utils.GlideHelper;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class OperatorListAdapter extends BindingListAdapter<ChargingRecordModel> {
    private RequestOptions requestOptions;

    public OperatorListAdapter(Activity activity, int resource, int textViewResourceId, List<ChargingRecordModel> items) {
        super(activity, resource, textViewResourceId, items);
        requestOptions = new RequestOptions();
        requestOptions.transform(new GlideHelper.CircleCropTransform(activity));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rootView = super.getView(position, convertView, parent);
        // getBinding is read right after super.getView, so it refers to the row just built or
        // recycled.
        OperatorListViewItemBinding viewItemBinding = (OperatorListViewItemBinding) getBinding();
        final ChargingRecordModel item = getItem(position);
        GlideHelper.loadImage(activity, item.endTime.get(), requestOptions, viewItemBinding.ivOperatorLogo);

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // duration is parsed as an integer, so "0" or a negative value ignores the tap and
                // a non-numeric value throws NumberFormatException.
                if (Integer.parseInt(item.duration.get()) > 0) {
                    Bundle bundle = new Bundle();
                    // putSerializable needs ChargingRecordModel to be Serializable for the bundle
                    // to accept it.
                    bundle.putSerializable("operator", item);

                    ARouterManager.navigateWithBundle(activity, OperatorListAdapter.this.getClass().getSimpleName(), "/common/operatorOrders", bundle);
                }
            }
        });
        return rootView;
    }
}
