/*
 * Shows the screen after a charging order is paid. It loads the order by trade number, fills a
 * ChargingCompleteModel with payable amount, consumed power, formatted elapsed time and amount,
 * and then picks a discount label. One button leaves for the comment page of the charging station
 * and the other for the main screen.
 */
package cn.talvilia.common.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.charger.viewModel.ChargingCompleteModel;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.presenter.TradeNumberPresenter;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.http.entities.OrdersTradeNumberData;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.luckypower.databinding.PayCompleteBinding;
import cn.talvilia.utils.CommonUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

@Route(path = "/common/payCompleteActivity")
public class PayCompleteActivity extends BaseMVPActivity<TradeNumberPresenter> implements HttpApi.ApiListener {
    private PayCompleteBinding binding;
    private ChargingCompleteModel viewModel = new ChargingCompleteModel();
    /**
     * Set from the "tradeNumber" extra by the routed-field injector; onCreate separately reads the
     * same extra into orderTradeNumber, which is what the load uses.
     */
    @Autowired(name = "tradeNumber")
    public String tradeNumber;
    /**
     * Stays null when the extra is absent, in which case updateDiscountInfo may substitute a
     * group-discount label.
     */
    @Autowired(name = "discountsName")
    public String discountsName;
    private String chargerStationSerialNumber;
    private String orderTradeNumber;
    /**
     * Bundle.getBoolean yields false when the key is missing, and the field keeps false when there
     * are no extras at all.
     */
    public boolean isPaidByGroupBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_complete);
        presenter = new TradeNumberPresenter();
        presenter.attachView(this);
        binding.setTitle(getString(R.string.recharge_success_hint));
        Bundle extras = getIntent().getExtras();
        if (extras != null){
            isPaidByGroupBalance = extras.getBoolean("isPaidByGroupBalance");
        }
        chargerStationSerialNumber = getIntent().getStringExtra("chargerStationSerialNumber");
        orderTradeNumber = getIntent().getStringExtra("tradeNumber");
        bindListeners();
        loadOrderInfo();
    }

    private void bindListeners() {
        binding.btnComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish is called before navigating, so this screen is closed rather than left
                // behind the comment page.
                PayCompleteActivity.this.finish();
                openComments();
            }
        });
        binding.btnHomePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterManager.navigate(PayCompleteActivity.this, PayCompleteActivity.class.getSimpleName(), "/common/mainActivity");
            }
        });
    }

    private void loadOrderInfo() {
        // The callback fills the view model first and then resolves the discount label from the
        // same response.
        presenter.loadTradeNumber(orderTradeNumber, data -> {
            viewModel.costAmount.set(data.getPayableAmount());
            viewModel.consumedPower.set(data.getConsumedPower());
            viewModel.elapsedTime.set(CommonUtils.formatDuration(data.getElapsedTime()));
            viewModel.amount.set(data.getAmount());
            updateDiscountInfo(data);
        });
    }

    private void updateDiscountInfo(OrdersTradeNumberData data) {
        // A discountsName passed in the intent wins. Only when none was passed and the order has
        // at least one rule usage is the group-discount string used; otherwise null is set.
        if (discountsName == null && data.getRuleUsages().size() >0) {
            discountsName = getString(R.string.group_discount_hint);
        }
        viewModel.discountsInfo.set(discountsName);
    }

    /**
     * The comment screen gets the station serial number and request code 88 as extras. Logged-in
     * users open it for a result under code 88, while others open it without expecting a result.
     */
    private void openComments() {
        Bundle extras = new Bundle();
        extras.putString("chargerStationSn", chargerStationSerialNumber);
        extras.putInt("requestCode", 88);
        if (AppPreferences.getInstance().isLoggedIn()) {
            ARouterManager.navigateForResultWithBundle(this, "CommentListActivityWithReply", "/common/commentActivity", 88, extras);
        } else {
            ARouterManager.navigateSimple(this, "CommentListActivityWithReply", "/common/commentActivity", extras);
        }
    }
}
