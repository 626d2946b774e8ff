/*
 * Shows the user's wallet balances and opens the related payment and account screens. onCreate
 * sets up the data-bound layout, creates the presenter and gives each button its router
 * destination. onResume asks the presenter for wallet data with the stored access token, so the
 * three balance texts are refreshed each time the screen comes back to the foreground. The
 * callback reads the JSON object by key, and a JSONException raised while reading is printed and
 * logged rather than propagated.
 */
package cn.talvilia.personallibrary;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.talvilia.common.BaseActivity;
import cn.talvilia.common.MyApplication;
import cn.talvilia.common.ActivityRouter;
import cn.talvilia.coremodel.mvvm.presenter.WalletPresenter;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.luckypower.databinding.ActivityWalletBinding;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

@Route(path = "/personal/walletActivity")
public class WalletActivity extends BaseActivity {
    /**
     * Binding for the wallet layout, created in onCreate; the click listeners and the balance
     * callback both read views through it, so they rely on onCreate having run first.
     */
    private ActivityWalletBinding binding;
    private WalletPresenter viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before bindClickListeners and before any onResume load, since both reach their
        // views only through this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet);
        viewModel = new WalletPresenter(this);
        binding.setTitle(getResources().getString(R.string.wallet_title));
        // The same presenter instance is handed to the layout and later used by loadBalances, so
        // the layout and the request share one object.
        binding.setPresenter(viewModel);
        bindClickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than once in onCreate re-reads the balances after the user returns
        // from screens such as the top-up page opened below.
        loadBalances();
    }

    private void loadBalances() {
        // The token is read from the application singleton at request time, so a token saved after
        // this activity was created is still used.
        viewModel.fetchWallet(MyApplication.instance.getAccessToken(), new DataCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    // Each field is copied as a string; if one key throws, the texts set before it
                    // keep their new values and the rest keep their old ones.
                    binding.balanceText.setText(data.getString("balance"));
                    binding.rewardBalanceText.setText(data.getString("reward_balance"));
                    binding.actualBalanceText.setText(data.getString("actual_balance"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("WalletActivity", "JSONException:" + e.getMessage());
                }
            }
        });
    }

    private void bindClickListeners() {
        binding.topUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The source tag is this class's simple name, so the router receives
                // "WalletActivity", the same literal the withdraw button passes directly.
                ActivityRouter.navigate(WalletActivity.this, WalletActivity.this.getClass().getSimpleName(), "/pay/topUpActivity");
            }
        });
        binding.operatorsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRouter.navigate(WalletActivity.this, WalletActivity.this.getClass().getSimpleName(), "/common/operatorList");
            }
        });

        binding.couponsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRouter.navigate(WalletActivity.this, WalletActivity.this.getClass().getSimpleName(), "/common/couponActivity");
            }
        });
        binding.paymentDetailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRouter.navigate(WalletActivity.this, WalletActivity.this.getClass().getSimpleName(), "/personal/myWalletPaymentDetailActivity");
            }
        });
        binding.withdrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Unlike the other buttons, withdraw goes through navigateWithExtras with a Bundle
                // that is still empty.
                ActivityRouter.navigateWithExtras(WalletActivity.this, "WalletActivity", "/personal/withdrawApplyActivity", bundle);
            }
        });
    }
}
