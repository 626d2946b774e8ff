/*
 * Fetches the receipt service-provider list as JSON text through the presenter and parses it with
 * fastjson into OperatorListItemData. Each entry is copied into the observable fields of a
 * ChargingRecordModel, which the list adapter binds, and an empty-state layout appears when no
 * rows result. The receipt-record text opens the receipt list screen.
 */
package cn.talvilia.common.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.adapter.OperatorListAdapter;
import cn.talvilia.common.model.ChargingRecordModel;
import cn.talvilia.common.presenter.PaymentPresenter;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.OperatorListItemData;
import cn.talvilia.luckypower.databinding.OperatorListBinding;
import cn.talvilia.luckypower.base.BaseMVPActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/common/operatorList")
public class OperatorListActivity extends BaseMVPActivity<PaymentPresenter>
        implements HttpApi.ApiListener {

    private OperatorListBinding binding;
    private OperatorListAdapter adapter;
    /**
     * One buffer is reused by every joinSupportedTypes call; it is reset at the start of each
     * call, so results never mix.
     */
    private StringBuffer supportedTypesBuffer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_operator_list);
        binding.setTitle(getString(R.string.select_operator_hint));
        presenter = new PaymentPresenter();
        presenter.attachView(this);
        loadOperators();
        bindListeners();
    }

    private void bindListeners() {
        binding.receiptRecordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterManager.navigate(OperatorListActivity.this,OperatorListActivity.this.getClass().getSimpleName(),"/common/receiptListActivity");
            }
        });
    }

    private void loadOperators() {
        String url = ApiUrls.RECEIPT_SERVICE_PROVIDERS_URL;
        // The callback receives the raw response text and parses it as a JSON array of
        // OperatorListItemData before building the list.
        presenter.loadText(url,(String data)-> {
                List<OperatorListItemData> operators = JSON.parseArray(data, OperatorListItemData.class);
                 showOperators(operators);
            }
        );
    }

    private void showOperators(List<OperatorListItemData> operators) {
        // The adapter is built on the first call only; a later call would rebind the same adapter
        // with its original rows and just refresh the empty-state visibility.
        if (adapter == null) {
            adapter = new OperatorListAdapter(this, 32, R.layout.operator_list_view_item,
                    buildItems(operators));
        }
        binding.operatorListView.setAdapter(adapter);
        // The empty-state layout appears exactly when the adapter has no rows, such as for a
        // parsed empty array.
        binding.receiptServiceProviderNoneLayout.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private List<ChargingRecordModel> buildItems(List<OperatorListItemData> operators) {
        List<ChargingRecordModel> items = new ArrayList<>();
        for (OperatorListItemData operatorListItemData : operators) {
            ChargingRecordModel item = new ChargingRecordModel();
            item.stationName.set(operatorListItemData.getId()); // 运营商id
            item.startTime.set(operatorListItemData.getShortName());//运营商名字
            item.endTime.set(operatorListItemData.getIconUrl());//运营商LOGO地址
            // The provider's order count is stored as text, so 3 becomes "3".
            item.duration.set(String.valueOf(operatorListItemData.getOrders()));
            item.energy.set(operatorListItemData.getReceiptSetting().getMinAmount());//运营商最低限额
            item.cost.set(operatorListItemData.getReceiptSetting().getReceiptContent());//开票内容
            item.status.set(joinSupportedTypes(operatorListItemData.getReceiptSetting().getSupportedReceiptTypes()));
            items.add(item);
        }
        return items;
    }

    /**
     * Appends a comma after every type and keeps the trailing one: ["a", "b"] gives "a,b,", and an
     * empty list gives "".
     */
    private String joinSupportedTypes(List<String> types) {
        if (supportedTypesBuffer == null) {
            supportedTypesBuffer = new StringBuffer();
        }
        supportedTypesBuffer.setLength(0);
        for (String type : types) {
            supportedTypesBuffer.append(type + ",");
        }
        return supportedTypesBuffer.toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
