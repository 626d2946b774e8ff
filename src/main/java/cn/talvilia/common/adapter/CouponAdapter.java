/*
 * Lists coupons as a single-choice list, where each OrderDetailModel's paid flag marks the chosen
 * coupon. Tapping a row clears every flag, sets the tapped one, redraws and notifies
 * OnCouponSelectedListener. selectFirstUsable can instead preselect the first coupon whose
 * invoiced flag is true. Each row's expiry text is styled with size spans, and their layout
 * depends on the coupon's fee type.
 */
package cn.talvilia.common.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talvilia.common.BindingListAdapter;
import cn.talvilia.common.model.OrderDetailModel;
import cn.talvilia.luckypower.databinding.CouponItemBinding;
import cn.talvilia.utils.ScreenUtils;

import java.util.List;

public class CouponAdapter extends BindingListAdapter<OrderDetailModel> {

    /**
     * The same list handed to the base adapter; rows read it by position and selectFirstUsable
     * walks it.
     */
    private List<OrderDetailModel> coupons;
    private Activity activity6;
    private OnCouponSelectedListener listener;

    public CouponAdapter(Activity activity1, int resource, int textViewResourceId, List<OrderDetailModel> orderDetailModels) {
        super(activity1, resource, textViewResourceId, orderDetailModels);
        coupons = orderDetailModels;
        activity6 = activity1;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        CouponItemBinding binding = DataBindingUtil.bind(view);
        final OrderDetailModel coupon = coupons.get(position);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing every flag first keeps at most one coupon marked, and the redraw that
                // follows shows the new choice.
                selectFirstUsable(false);
                coupon.paid.set(true);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onCouponSelected(coupon);
                }
            }
        });
        bindPriceSpans(binding.expiryView, coupon);
        return view;
    }

    /**
     * Always clears every paid flag first. With selectFirst true it then marks only the first
     * coupon whose invoiced flag is true and reports that coupon: flags [false, true, true] choose
     * the second coupon and call the listener once. This method does not call notifyDataSetChanged
     * itself.
     */
    public void selectFirstUsable(boolean selectFirst) {
        boolean invoiceSelected = false;
        for (OrderDetailModel couponModel : coupons) {
            couponModel.paid.set(false);
            if (selectFirst && couponModel.invoiced.get() && !invoiceSelected) {
                invoiceSelected = true;
                couponModel.paid.set(true);
                if (selectFirst && couponModel.invoiced.get() && listener != null) {
                    listener.onCouponSelected(couponModel);
                }
            }
        }
    }

    public void setOnCouponSelectedListener(OnCouponSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 绑定价格在 TextView 中的显示
     *
     * @param textView 要显示的 textView
     */
    private void bindPriceSpans(TextView textView, OrderDetailModel coupon) {

        // The styled text is the model's endTime value, and fee chooses how the span sizes are
        // laid out.
        Spannable spannable = new SpannableString(coupon.endTime.get());

        String type = coupon.fee.get();
        int length = coupon.endTime.get().length();
        // For a "free" coupon, this method sets no text on the view.
        if ("free".equals(type)) {

        } else if ("groupCeiling".equals(type)) {
            // Both spans use 18 sp, and the first one ends at index 3, so the text needs at least
            // three characters.
            spannable.setSpan(new AbsoluteSizeSpan(ScreenUtils.pxToDp(activity, ScreenUtils.spToPx(activity, 18)), true), 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(ScreenUtils.pxToDp(activity, ScreenUtils.spToPx(activity, 18)), true), 3, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            textView.setText(spannable);
        } else {
            // For discount types the last character is small (14 sp) and the rest large (27 sp);
            // for other types the first character is small and the rest large. With a
            // four-character text, a discount gets 27 on 0–3 and 14 on 3–4, and any other type
            // gets 14 on 0–1 and 27 on 1–4.
            boolean discount = false;
            if ("discount".equals(type) || "groupDiscount".equals(type)) {
                discount = true;
            }
            // Sizes are converted from sp to px and then to dp, and passed with dip set to true.
            spannable.setSpan(new AbsoluteSizeSpan(ScreenUtils.pxToDp(activity, ScreenUtils.spToPx(activity, 14)), true), discount ? length - 1 : 0, discount ? length : 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(ScreenUtils.pxToDp(activity, ScreenUtils.spToPx(activity, 27)), true), !discount ? 1 : 0, discount ? length - 1 : length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            textView.setText(spannable);
        }
    }

    public interface OnCouponSelectedListener {
        void onCouponSelected(OrderDetailModel couponModel);
    }
}
