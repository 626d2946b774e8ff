/*
 * Shows the user's balance, reward balance and actual balance, and offers entries that route to
 * top-up, operator list, coupon, payment detail and withdrawal screens. The balances are fetched
 * through TransactionPresenter on every resume. This way they reflect changes made on screens
 * opened from here once the user comes back.
 */
package cn.talvilia.personal.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.luckypower.databinding.WalletBinding;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.personal.presenter.TransactionPresenter;

import com.alibaba.fastjson.JSONException;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

@Route(path = "/personal/walletActivity")
public class WalletActivity extends BaseMVPActivity<TransactionPresenter> implements HttpApi.ApiListener {

    private WalletBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet);
        binding.setTitle(getResources().getString(R.string.wallet_title));
        presenter = new TransactionPresenter();
        presenter.attachView(this);
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading here rather than in onCreate refreshes the figures each time the screen
        // returns to the foreground.
        loadWallet();
    }

    private void loadWallet() {
        //加载钱包数据
        presenter.loadWallet(json -> {
            try {
                binding.userBalance.setText(json.getString("balance"));
                binding.rewardBalance.setText(json.getString("reward_balance"));
                binding.actualBalance.setText(json.getString("actual_balance"));
            } catch (JSONException e) {
                e.printStackTrace();
                Log.d("WalletActivity", "JSONException:" + e.getMessage());
            }
        });
    }

    private void bindListeners() {
        // Each entry routes by path and passes this screen's simple class name as the caller.
        binding.topUpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterManager.navigate(WalletActivity.this, WalletActivity.this.getClass().getSimpleName(), "/pay/topUpActivity");
            }
        });
        binding.receiptLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterManager.navigate(WalletActivity.this, WalletActivity.this.getClass().getSimpleName(), "/common/operatorList");
            }
        });
        binding.couponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterManager.navigate(WalletActivity.this, WalletActivity.this.getClass().getSimpleName(),
                        "/common/couponActivity");
            }
        });
        binding.paymentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterManager.navigate(WalletActivity.this, WalletActivity.this.getClass().getSimpleName(),
                        "/personal/myWalletPaymentDetailActivity");
            }
        });
        binding.withdrawText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The withdrawal screen is opened with an empty bundle; it loads the balance it
                // needs itself.
                Bundle bundle = new Bundle();
                ARouterManager.navigateWithBundle(WalletActivity.this, "WalletActivity", "/personal/withdrawApplyActivity", bundle);
            }
        });
    }

}
