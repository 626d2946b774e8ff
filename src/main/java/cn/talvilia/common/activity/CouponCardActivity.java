/*
 * Shows a coupon notice card with two actions: the check button closes the card and opens the
 * coupon list, and the close icon only closes it.
 */
package cn.talvilia.common.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.BaseActivity;
import cn.talvilia.luckypower.databinding.CouponCardBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

/**
 * 优惠券提示
 */
@Route(path = "/common/couponCardActivity")
public class CouponCardActivity extends BaseActivity {
    private CouponCardBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coupon_card);
        bindListeners();
    }

    private void bindListeners() {
        binding.checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish runs first so the card leaves the back stack; pressing back in the coupon
                // list then does not return to this card.
                finish();
                ARouterManager.navigate(CouponCardActivity.this, "CouponCardActivity", "/common/couponActivity");
            }
        });

        binding.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
