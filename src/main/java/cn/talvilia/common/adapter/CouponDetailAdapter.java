/*
 * Lists coupons with their title text styled by size spans. Coupons whose refunded flag is false
 * also get a check button that opens a CouponDetailDialog carrying that coupon.
 */
package cn.talvilia.common.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talvilia.common.BindingListAdapter;
import cn.talvilia.common.model.OrderDetailModel;
import cn.talvilia.luckypower.databinding.CouponListViewItemBinding;
import cn.talvilia.utils.ScreenUtils;
import cn.talvilia.view.CouponDetailDialog;

import java.util.List;

public class CouponDetailAdapter extends BindingListAdapter<OrderDetailModel> {

    /**
     * A single dialog, created the first time it is needed and reused for every row; each click
     * replaces its arguments before showing it.
     */
    private CouponDetailDialog couponDialog;
    private boolean showDetail;

    public CouponDetailAdapter(Activity activity1, int resource, int textViewResourceId, List<OrderDetailModel> couponModels, boolean showDetail2) {
        super(activity1, resource, textViewResourceId, couponModels);
        showDetail = showDetail2;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        super.getView(position, convertView, parent);
        // The binding is taken from the base adapter after super.getView has run, so these two
        // calls have to stay in this order.
        CouponListViewItemBinding binding = (CouponListViewItemBinding) getBinding();
        OrderDetailModel coupon = getItem(position);
        bindPriceSpans(binding.titleText, coupon);
        // Rows for refunded coupons get no click listener here.
        if (!coupon.refunded.get()) {
            if (couponDialog == null) {
                couponDialog = new CouponDetailDialog();
            }
            final OrderDetailModel couponModel = coupon;
            binding.checkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The coupon goes to the dialog as a Serializable under "couponModel".
                    bundle.putSerializable("couponModel", couponModel);
                    couponDialog.setArguments(bundle);
                    couponDialog.show(activity.getFragmentManager(), "");
                }
            });
        }
        return binding.getRoot();
    }

    /**
     * 绑定价格在 TextView 中的显示
     *
     * @param textView 要显示的 textView
     */
    private void bindPriceSpans(TextView textView, OrderDetailModel coupon) {

        Spannable spannable = new SpannableString(coupon.endTime.get());

        String type = coupon.fee.get();
        int length = coupon.endTime.get().length();
        if ("free".equals(type)) {
        } else {
            // Only "discount" counts as a discount here. With a three-character text, a discount
            // gets 27 sp on 0–2 and 14 sp on 2–3, and any other type gets 14 sp on 0–1 and 27 sp
            // on 1–3.
            boolean discount = "discount".equals(type);
            spannable.setSpan(new AbsoluteSizeSpan(ScreenUtils.pxToDp(activity, ScreenUtils.spToPx(activity, 14)), true), discount ? length - 1 : 0, discount ? length : 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(ScreenUtils.pxToDp(activity, ScreenUtils.spToPx(activity, 27)), true), !discount ? 1 : 0, discount ? length - 1 : length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            textView.setText(spannable);
        }
    }
}
