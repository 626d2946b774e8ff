/*
 * Lists a service provider's billable charging orders with checkboxes and keeps a running count
 * and total of the checked ones. It forwards the selection to the receipt-title screen only when
 * that total reaches a minimum carried in the launching intent. onCreate reads the
 * ChargingRecordModel extra, wires the list and buttons, then fetches the orders, which are
 * converted into ChargingSessionModel rows in orderItems. Checkbox changes come back from the
 * adapter through onOrderCheckedChanged, which rebuilds selectedItems and checkedAmount from
 * scratch each time. goNextStep reads both of these to decide between the minimum-amount dialog
 * and navigation.
 */
package cn.talvilia.common.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.adapter.OperatorOrdersAdapter;
import cn.talvilia.common.model.ChargingRecordModel;
import cn.talvilia.common.model.ChargingSessionModel;
import cn.talvilia.common.model.EnergyStatsModel;
import cn.talvilia.common.presenter.OperatorOrdersPresenter;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.OperatorOrdersData;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.luckypower.databinding.OperatorOrdersBinding;
import cn.talvilia.utils.ArithmeticUtils;
import cn.talvilia.utils.CommonUtils;
import cn.talvilia.view.FailCustomDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：选取需要开具发票的订单
 */

@Route(path = "/common/operatorOrders")
public class OperatorOrdersActivity extends BaseMVPActivity<OperatorOrdersPresenter> implements HttpApi.ApiListener {
    /**
     * Launch data read in onCreate: energy serves as the minimum selectable amount, and
     * stationName is sent as the service_provider_id query value.
     */
    public ChargingRecordModel operator;
    private OperatorOrdersBinding binding;
    private OperatorOrdersAdapter adapter;
    private List<ChargingSessionModel> orderItems;
    private FailCustomDialog failDialog;
    private EnergyStatsModel summaryModel = new EnergyStatsModel();
    /**
     * Created on the first check-change callback, refilled on every later one, and passed on as
     * the "orders" extra.
     */
    private ArrayList<ChargingSessionModel> selectedItems;
    /**
     * Sum of the checked rows' amounts, recomputed from zero on every check change and compared
     * with operator.energy in goNextStep.
     */
    private double checkedAmount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_operator_orders);
        binding.setTitle(getString(R.string.provide_receipt_title));
        presenter = new OperatorOrdersPresenter();
        presenter.attachView(this);
        binding.setViewModel(summaryModel);
        operator = (ChargingRecordModel) getIntent().getSerializableExtra("operator");
        // Falls back to an empty model so the later reads of energy and stationName have an object
        // to read from.
        if (operator == null) operator = new ChargingRecordModel();
        initViews();
        loadOrders();
    }

    private void initViews() {
        // The adapter and its list are built once; orderItems is handed to it here and is filled
        // later by addOrderItems, followed by notifyDataSetChanged.
        if (adapter == null) {
            orderItems = new ArrayList<>();
            adapter = new OperatorOrdersAdapter(this, 33, R.layout.operator_orders_list_item_body, orderItems);
            adapter.setOnOrderCheckedChangeListener(new OperatorOrdersAdapter.OnOrderCheckedChangeListener() {
                @Override
                public void onCheckedChanged2(List<ChargingSessionModel> checkedItems) {
                    OperatorOrdersActivity.this.onOrderCheckedChanged(checkedItems);
                }
            });
        }
        binding.ordersListView.setAdapter(adapter);
        binding.selectAllCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the select-all state onto every row's charging flag; this handler itself
                // does not recompute the count or the total.
                for (ChargingSessionModel order : orderItems) {
                    order.charging.set(binding.selectAllCheckBox.isChecked());
                }
                adapter.notifyDataSetChanged();
            }
        });
        binding.nextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNextStep();
            }
        });
        binding.receiptRecordText.setOnClickListener(v -> {
            ARouterManager.navigate(OperatorOrdersActivity.this, OperatorOrdersActivity.this.getClass().getSimpleName(), "/common/receiptListActivity");
        });
    }

    private void goNextStep() {
        // Below the minimum the dialog is shown. For example, with energy 100 and checked orders
        // of 30 and 50, checkedAmount is 80 and the dialog appears. At 100 or more, the selection
        // and the operator move on.
        if (checkedAmount < operator.energy.get()) {
            // The dialog is built once and reused, so its message keeps the energy value read when
            // it was first created.
            if (failDialog == null) {
                createFailDialog();
            }
            failDialog.show(getFragmentManager(), "FailCustomDialog");
        } else {
            Bundle extras = new Bundle();
            extras.putSerializable("orders", selectedItems);
            extras.putSerializable("operatorModel", operator);
            ARouterManager.navigateWithBundle(this, OperatorOrdersActivity.class.getSimpleName(), "/personal/receiptTitleListActivity", extras);
        }
    }

    private void createFailDialog() {
        failDialog = new FailCustomDialog();
        failDialog.setTitle(getString(R.string.unable_issue_receipt_hint));
        failDialog.setMessage(String.format(getResources().getString(R.string.receipt_fail_min_amount_hint), String.valueOf(operator.energy.get())));
    }

    /**
     * Rebuilds the state from the full list the adapter reports. Select-all starts checked and
     * next-step starts disabled; each checked row adds its amount and raises the count, and any
     * unchecked row clears select-all.
     */
    private void onOrderCheckedChanged(List<ChargingSessionModel> checkedItems) {
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }
        selectedItems.clear();
        checkedAmount = 0;
        binding.selectAllCheckBox.setChecked(true);
        binding.nextStep.setEnabled(false);
        int count = 0;
        for (ChargingSessionModel order : checkedItems) {
            if (order.charging.get()) {
                selectedItems.add(order);
                count++;
                // timeLeft holds the payment amount as text, so checked rows "12.5" and "7.5" give
                // checkedAmount 20.0 and count 2. A non-numeric string makes parseDouble throw
                // NumberFormatException.
                checkedAmount = ArithmeticUtils.add3(checkedAmount, Double.parseDouble(order.timeLeft.get()));
                // Next-step is enabled only once the running total is positive; with no checked
                // rows it stays disabled from the reset above.
                binding.nextStep.setEnabled(checkedAmount > 0);
            } else {
                binding.selectAllCheckBox.setChecked(false);
            }
        }
        summaryModel.chargeCount.set(count);
        summaryModel.totalEnergy.set(checkedAmount);
    }

    private void loadOrders() {
        // Requests page 1 with a page_size of 9999 and never asks for another page.
        String url = ApiUrls.RECEIPT_ORDERS_URL + "access_token=" + AppPreferences.getInstance().getAccessToken() +
                "&page=1&page_size=" + 9999 + "&service_provider_id=" + operator.stationName.get();
        presenter.loadOperatorOrders(url, data -> {
            addOrderItems(data);
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Maps each result onto ChargingSessionModel fields regardless of their names. The station
     * name goes to stopReason and the consumed power to gunCode. The finish time fills elapsed,
     * voltage and current through three formatters, and is cast to int for power.
     */
    private void addOrderItems(OperatorOrdersData data) {
        for (int i = 0; i < data.getResults().size(); i++) {
            OperatorOrdersData.ResultsBean result = data.getResults().get(i);
            ChargingSessionModel session = new ChargingSessionModel();
            session.stopReason.set(result.getChargeStationName());
            session.gunCode.set(result.getConsumedPower());
            session.elapsed.set(CommonUtils.formatDateTime(result.getChargingFinishedAt()));
            session.power.set((int) result.getChargingFinishedAt());
            session.sessionId.set(result.getTradeNumber());
            session.voltage.set(CommonUtils.formatYear(result.getChargingFinishedAt()));
            session.current.set(CommonUtils.formatMonth(result.getChargingFinishedAt()));
            // Every row starts unchecked, so a freshly loaded list has no selection.
            session.charging.set(false);
            // All '-' characters are removed, so "-25.00" is stored as "25.00" and counts
            // positively toward checkedAmount.
            session.timeLeft.set(result.getPayment().getActualAmount().replace("-", ""));
            // soc receives a copy of the same cleaned amount string.
            session.soc.set(session.timeLeft.get());
            session.meterValue.set(result.getPayment().getRewardAmount().replace("-", ""));
            orderItems.add(session);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the adapter release its receivers before the activity is gone.
        if (adapter != null) {
            adapter.unregisterReceivers();
        }
    }
}
