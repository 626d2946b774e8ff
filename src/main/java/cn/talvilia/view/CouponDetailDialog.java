/*
 * Shows a coupon's details in a closable dialog fragment, reading an OrderDetailModel from the
 * "couponModel" argument. onCreateDialog inflates the data-bound layout, wires the close icon and
 * calls bindCoupon. bindCoupon binds the model, caps the station list height for long text and
 * restyles the title with two text sizes. onCreateView then makes the dialog window transparent.
 * Arguments must be set before the dialog is created, because bindCoupon reads them inside
 * onCreateDialog.
 */
package cn.talvilia.view;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talvilia.common.BaseDialogFragment;
import cn.talvilia.common.model.OrderDetailModel;
import cn.talvilia.luckypower.databinding.CouponDetailDialogBinding;
import cn.talvilia.utils.ScreenUtils;

import com.klc.cdz.R;

public class CouponDetailDialog extends BaseDialogFragment {
    private CouponDetailDialogBinding binding;
    private OrderDetailModel coupon;
    /**
     * Layout params of applyChargeStations, assigned only when the height cap applies.
     */
    private ViewGroup.LayoutParams layoutParams;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                R.layout.coupon_detail_dialog_layout, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        bindCloseButton();
        bindCoupon();
        return dialog;
    }

    private void bindCloseButton(){
        binding.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // getDialog is available here because DialogFragment creates the dialog before
        // onCreateView; the zero-alpha color makes the window background transparent.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x000000));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void bindCoupon() {
        // Requires arguments with a "couponModel" entry: a null bundle or a missing entry leads to
        // a NullPointerException a few lines below.
        coupon = (OrderDetailModel) this.getArguments().getSerializable("couponModel");
        binding.setCoupon(coupon);
        // The character count of invoiceTitle, not its rendered size, decides the cap: more than
        // 70 characters fixes applyChargeStations at 70 dp, and 70 or fewer keeps its layout
        // height.
        int invoiceTitleLength = coupon.invoiceTitle.get().length();
        if (invoiceTitleLength > 70) {
            layoutParams = binding.applyChargeStations.getLayoutParams();
            layoutParams.height = ScreenUtils.dpToPx(getActivity(), 70.0F);
            binding.applyChargeStations.setLayoutParams(layoutParams);
        }
        applySpans(binding.title, coupon);
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
    }

    //设置价格大小
    private void applySpans(TextView textView, OrderDetailModel orderModel) {
        // The spans split the endTime text by position: for a 4-character text, "discount" sets
        // characters 0 to 2 at size 34 and character 3 at 20, and any other non-free type sets
        // character 0 at 20 and characters 1 to 3 at 34.
        Spannable orderPrice = new SpannableString(orderModel.endTime.get());
        String feeType = orderModel.fee.get();
        int titleLength = orderModel.endTime.get().length();
        // For "free", the title keeps whatever binding.setCoupon set.
        if (!"free".equals(feeType)) {
            if ("discount".equals(feeType)) {
                // endTime must be non-empty, because with length 0 these ranges fall outside the
                // text and setSpan throws. Each size goes from sp to px to dp and is applied as a
                // dp size through the true flag.
                orderPrice.setSpan(new AbsoluteSizeSpan(ScreenUtils.pxToDp(getActivity(), ScreenUtils.spToPx(getActivity(), 20.0F)), true), titleLength - 1, titleLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                orderPrice.setSpan(new AbsoluteSizeSpan(ScreenUtils.pxToDp(getActivity(), ScreenUtils.spToPx(getActivity(), 34.0F)), true), 0, titleLength - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                orderPrice.setSpan(new AbsoluteSizeSpan(ScreenUtils.pxToDp(getActivity(), ScreenUtils.spToPx(getActivity(), 20.0F)), true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                orderPrice.setSpan(new AbsoluteSizeSpan(ScreenUtils.pxToDp(getActivity(), ScreenUtils.spToPx(getActivity(), 34.0F)), true), 1, titleLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            textView.setText(orderPrice);
        }
    }
}
