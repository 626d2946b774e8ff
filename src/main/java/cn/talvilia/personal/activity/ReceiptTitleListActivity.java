/*
 * Lists the user's receipt titles and sends a tapped title to one of two screens: its detail
 * screen, or, when this screen was opened with orders, the receipt request screen with those
 * orders. onCreate reads the optional "orders" and "operatorModel" extras, and initViews builds
 * the adapter once over the shared titles list. onResume reloads the list from the server each
 * time, so a title added on the create screen shows when the user comes back. Deleting goes
 * through a confirm dialog that is built on first use; it acts on selectedTitle, then reloads the
 * list.
 */
package cn.talvilia.personal.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.talvilia.adapter.ActionListAdapter;
import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.model.ChargingRecordModel;
import cn.talvilia.common.model.ChargingSessionModel;
import cn.talvilia.common.model.SettingsModel;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.ReceiptTitlesData;
import cn.talvilia.luckypower.databinding.ReceiptTitleListBinding;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.personal.presenter.ReceiptTitlePresenter;
import cn.talvilia.utils.ToastUtil;
import cn.talvilia.view.ConfirmCustomDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/personal/receiptTitleListActivity")
public class ReceiptTitleListActivity extends BaseMVPActivity<ReceiptTitlePresenter> implements HttpApi.ApiListener {
    private ReceiptTitleListBinding binding;
    private ActionListAdapter adapter;
    private List<SettingsModel> titles;

    private ConfirmCustomDialog dialog;
    /**
     * The title the delete dialog acts on. It is set in showDeleteDialog before the dialog shows
     * because the confirm callback is built once and reads this field at confirm time.
     */
    private SettingsModel selectedTitle;
    /**
     * Non-null only when the caller passed an "orders" extra. It decides where a tapped title
     * leads and is forwarded unchanged to the receipt request screen.
     */
    private ArrayList<ChargingSessionModel> orders;
    /**
     * When present, its status value becomes the receipt_types filter in loadReceiptTitles, and an
     * empty result then shows a hint toast.
     */
    private ChargingRecordModel operatorModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_receipt_title_list);
        binding.setTitle(getString(R.string.receipt_title_management));

        presenter = new ReceiptTitlePresenter();
        presenter.attachView(this);

        // An absent extra yields null here, which makes item taps open the detail screen instead
        // of a receipt request.
        orders = (ArrayList<ChargingSessionModel>) getIntent().getSerializableExtra("orders");
        operatorModel = (ChargingRecordModel) getIntent().getSerializableExtra("operatorModel");

        initViews();
    }

    private void initViews() {
        // The adapter is built once over the titles list. loadReceiptTitles refills this same list
        // instance and then notifies the adapter, so titles must not be reassigned.
        if (adapter == null) {
            titles = new ArrayList<>();
            adapter = new ActionListAdapter(this, 39, R.layout.receipt_title_list_view_item, titles);
            adapter.setOnSelectItemListener(new ActionListAdapter.ActionListener() {
                @Override
                public void onItemSelected(SettingsModel settingsModel) {
                    // Without orders there is nothing to invoice, so the tap only shows the title;
                    // with orders, the chosen title starts a receipt request.
                    if (orders == null) {
                        goReceiptTitleDetail(settingsModel);
                    } else {
                        goRequestReceipt(settingsModel);
                    }
                }

                @Override
                public void onActionClick(SettingsModel settingsModel) {
                    showDeleteDialog(settingsModel);
                }
            });
        }
        // Binding the adapter outside the null check keeps the list attached even if initViews
        // runs again with an existing adapter.
        binding.receiptListView.setAdapter(adapter);

        binding.receiptAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterManager.navigate(ReceiptTitleListActivity.this, "ReceiptTitleListActivity", "/common/receiptTitleCreateActivity");
            }
        });
    }

    /**
     * 申请发票。
     *
     * @param settingsModel 当前选择的开票抬头
     */
    private void goRequestReceipt(SettingsModel settingsModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", settingsModel);
        bundle.putSerializable("orders", orders);
        bundle.putSerializable("operatorModel", operatorModel);
        ARouterManager.navigateWithBundle(this, "ReceiptTitleListActivity", "/common/requestReceiptActivity", bundle);
    }

    /**
     * 查看开票抬头详情
     *
     * @param settingsModel 当前选择开票抬头
     */
    private void goReceiptTitleDetail(SettingsModel settingsModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", settingsModel);
        ARouterManager.navigateWithBundle(this, "ReceiptTitleListViewAdapter", "/personal/receiptTitleDetailActivity", bundle);
    }

    /**
     * 显示删除提示框。
     *
     * @param settingsModel 当前选择的开票抬头
     */
    private void showDeleteDialog(SettingsModel settingsModel) {
        selectedTitle = settingsModel;
        // The dialog is built once and reused; later deletes only change selectedTitle.
        if (dialog == null) {
            createDeleteDialog();
        }
        dialog.show(getFragmentManager(), "receiptTitleListActivity");
    }

    /**
     * 查看开票抬头列表
     */
    private void loadReceiptTitles() {
        String url;
        if (operatorModel != null) {
            // The access token is appended straight onto the list URL constant. The operator's
            // status is added as a further receipt_types parameter, so only titles of the
            // supported types come back.
            url = ApiUrls.RECEIPT_TITLES_LIST_URL + AppPreferences.getInstance().getAccessToken() + "&receipt_types=" + operatorModel.status.get();
        } else {
            url = ApiUrls.RECEIPT_TITLES_LIST_URL + AppPreferences.getInstance().getAccessToken();
        }
        presenter.showReceiptTitles(url, receiptTitlesDataList -> {
            // titles is the adapter's own list, so it is emptied first; otherwise each onResume
            // would append a second copy of every title.
            titles.clear();
            convertToTitles(receiptTitlesDataList);

            // An empty result hides the list view entirely instead of showing an empty list.
            binding.receiptListView.setVisibility((titles.size() == 0) ? View.GONE : View.VISIBLE);
            adapter.notifyDataSetChanged();
            // The hint appears only for a filtered request, where an empty list means no title
            // fits the operator's receipt types.
            if (titles.size() == 0 && operatorModel != null) {
                ToastUtil.show(R.string.none_supported_receipt_type_hint);
            }
        });
    }


    /**
     * 删除开票抬头提示
     */
    private void createDeleteDialog() {
        dialog = new ConfirmCustomDialog();
        dialog.setTitle(getString(R.string.delete_messages_title_hint));
        dialog.setContent(getString(R.string.delete_messages_context_hint));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setConfirmText(getString(R.string.confirm));

        dialog.setCallback(new ConfirmCustomDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                deleteSelectedTitle();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 删除开票抬头
     */
    private void deleteSelectedTitle() {
        // The title's server id, kept in the title field by convertToTitles, forms the path
        // segment, and the token goes in the query string.
        String url = ApiUrls.RECEIPT_TITLES_URL + "/" + selectedTitle.title.get() +  "?access_token=" + AppPreferences.getInstance().getAccessToken();
        presenter.showReceiptSave(url, result -> {
            ToastUtil.show(R.string.deleted_successfully_hint);
            // Reloading after the delete callback refreshes the list from the server instead of
            // removing the item locally.
            loadReceiptTitles();
        });
    }

    /**
     * 根据发票信息抽取list
     */
    private void convertToTitles(List<ReceiptTitlesData> receiptTitlesDataList) {
        for (ReceiptTitlesData each : receiptTitlesDataList) {
            SettingsModel settingsModel = new SettingsModel();
            settingsModel.labelA.set(each.getTitle());
            // Both flags compare a constant against the response value, so a missing type or
            // taxpayer type gives false instead of throwing.
            settingsModel.enabledA.set("vat_electronic_general".equals(each.getReceiptType()));
            settingsModel.enabledB.set("enterprise".equals(each.getTaxpayerType()));
            // title holds the server id used by deleteSelectedTitle, and value holds the owning
            // user's id.
            settingsModel.title.set(each.getId());
            settingsModel.value.set(each.getUserId());
            settingsModel.labelB.set(each.getTaxpayerNumber());
            // Each receiver field reads getDeliveryInfo() again, so every entry must come with
            // delivery info.
            settingsModel.labelC.set(each.getDeliveryInfo().getReceiverEmail());
            settingsModel.labelD.set(each.getDeliveryInfo().getReceiverName());
            settingsModel.labelF.set(each.getDeliveryInfo().getReceiverAddress());
            settingsModel.labelE.set(each.getDeliveryInfo().getReceiverPhone());
            titles.add(settingsModel);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in onCreate refreshes the list on every return to this screen.
        loadReceiptTitles();
    }
}
