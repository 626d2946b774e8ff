/*
 * Lists the user's receipt titles and lets the user open, delete or add one, or pick one for a
 * receipt request. The list is reloaded from the server on every resume and after each delete, and
 * the returned entries are copied into the one list the adapter holds. When "orders" arrives in
 * the intent, tapping a title forwards it with those orders and the operator to the receipt
 * request screen. Otherwise tapping opens the title's detail screen. A delete is a two-step
 * sequence: the tapped item is stored in selectedTitle, and the confirm dialog's callback then
 * deletes that stored item.
 */
package cn.talvilia.personallibrary.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.talvilia.adapter.ReceiptTitleListViewAdapter;
import cn.talvilia.common.ActivityRouter;
import cn.talvilia.common.BaseActivity;
import cn.talvilia.common.MyApplication;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.api.ApiUrls;
import cn.talvilia.coremodel.http.entities.ReceiptTitlesData;
import cn.talvilia.coremodel.model.bean.OperatorModel;
import cn.talvilia.coremodel.model.bean.OrderModel;
import cn.talvilia.coremodel.model.bean.ReceiptTitleItem;
import cn.talvilia.coremodel.model.presenter.ReceiptTitleListModel;
import cn.talvilia.luckypower.databinding.ActivityReceiptTitleListBinding;
import cn.talvilia.utils.ToastHelper;
import cn.talvilia.view.ConfirmDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/personal/receiptTitleListActivity")
public class ReceiptTitleListActivity extends BaseActivity {

    private ActivityReceiptTitleListBinding binding;
    private ReceiptTitleListModel receiptTitleModel;
    private ReceiptTitleListViewAdapter adapter;
    /**
     * The same list instance is given to the adapter and is cleared and refilled in place, so
     * notifyDataSetChanged shows the new rows without a new adapter.
     */
    private List<ReceiptTitleItem> receiptTitles;
    private ConfirmDialog deleteDialog;
    /**
     * Written by showDeleteDialog and read by deleteReceiptTitle after the user confirms, because
     * the dialog callback receives no item.
     */
    private ReceiptTitleItem selectedTitle;
    /**
     * Non-null only when the caller passed orders; this decides whether a tap opens the detail
     * screen or the receipt request screen.
     */
    private ArrayList<OrderModel> orders;
    /**
     * When present, its receiptTypes narrow the server query and an empty result shows a hint
     * toast.
     */
    private OperatorModel operatorModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_receipt_title_list);
        binding.setTitle(getString(R.string.receipt_title_management));
        receiptTitleModel = new ReceiptTitleListModel(this);
        // Both extras are optional; getSerializableExtra gives null when the key is absent.
        orders = (ArrayList<OrderModel>) getIntent().getSerializableExtra("orders");
        operatorModel = (OperatorModel) getIntent().getSerializableExtra("operatorModel");
        setupList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up titles created or edited on other screens when the user comes
        // back.
        loadReceiptTitles();
    }

    private void setupList() {
        // The adapter and its list are built once, so later calls reuse the same list that
        // loadReceiptTitles refills.
        if (adapter == null) {
            receiptTitles = new ArrayList<>();
            // 41 is the data binding variable id of the list item
            adapter = new ReceiptTitleListViewAdapter(this, 41, R.layout.receipt_title_list_view_item, receiptTitles);
            adapter.setOnSelectItemListener(new ReceiptTitleListViewAdapter.OnSelectItemListener() {
                @Override
                public void onSelectItem(ReceiptTitleItem receiptTitle) {
                    if (orders == null) {
                        openReceiptTitleDetail(receiptTitle);
                    } else {
                        openRequestReceipt(receiptTitle);
                    }
                }

                @Override
                public void onDeleteItem(ReceiptTitleItem receiptTitle) {
                    showDeleteDialog(receiptTitle);
                }
            });
        }
        binding.receiptTitleList.setAdapter(adapter);
        binding.addReceiptTitleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRouter.navigate(ReceiptTitleListActivity.this, ReceiptTitleListActivity.this.getClass().getSimpleName(),
                        "/common/receiptTitleCreateActivity");
            }
        });
    }

    private void openRequestReceipt(ReceiptTitleItem receiptTitle) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", receiptTitle);
        bundle.putSerializable("orders", orders);
        bundle.putSerializable("operatorModel", operatorModel);
        ActivityRouter.navigate(this, ReceiptTitleListActivity.this.getClass().getSimpleName(),
                "/common/requestReceiptActivity", bundle);
    }


    private void openReceiptTitleDetail(ReceiptTitleItem receiptTitle) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", receiptTitle);
        // The detail screen receives only the selected title, under the key "model".
        ActivityRouter.navigate(this, "ReceiptTitleListViewAdapter",
                "/personal/receiptTitleDetailActivity", bundle);
    }

    private void showDeleteDialog(ReceiptTitleItem receiptTitle) {
        // Stored before the dialog shows, so the confirm callback deletes this item and not an
        // earlier one.
        selectedTitle = receiptTitle;
        requestDeleteDialog().show(getFragmentManager(), "receiptTitleListActivity");
    }

    private void loadReceiptTitles() {
        String apiUrl;
        // The token is appended right after the base URL, and the filter is added as
        // "&receipt_types=" plus the operator's value.
        if (operatorModel != null) {
            apiUrl = ApiUrls.RECEIPT_TITLES_URL + MyApplication.instance.getAccessToken() + "&" + "receipt_types=" + operatorModel.receiptTypes.get();
        }else {
            apiUrl = ApiUrls.RECEIPT_TITLES_URL + MyApplication.instance.getAccessToken();
        }
        receiptTitleModel.getReceiptTitles(apiUrl, new DataCallback<List<ReceiptTitlesData>>() {
            @Override
            public void onSuccess(List<ReceiptTitlesData> data) {
                // Clearing first keeps repeated loads from adding the same titles twice.
                receiptTitles.clear();
                convertReceiptTitles(data);
                // An empty result hides the list view, and any non-empty result shows it again.
                binding.receiptTitleList.setVisibility(receiptTitles.size() == 0 ? View.GONE : View.VISIBLE);
                adapter.notifyDataSetChanged();
                // The hint only applies to the filtered query, so an unfiltered empty list shows
                // no toast.
                if (receiptTitles.size() == 0 && operatorModel != null) {
                    ToastHelper.show(R.string.none_supported_receipt_type_hint);
                }
            }
        });
    }

    private ConfirmDialog requestDeleteDialog() {
        // Built once and reused for every delete; only selectedTitle changes between uses.
        if (deleteDialog == null) {
            deleteDialog = new ConfirmDialog();
            deleteDialog.setTitle(getString(R.string.delete_messages_title_hint));
            deleteDialog.setContent(getString(R.string.delete_messages_context_hint));
            deleteDialog.setCancelText(getString(R.string.cancel));
            deleteDialog.setConfirmText(getString(R.string.confirm));
            deleteDialog.setListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    deleteReceiptTitle();
                }

                @Override
                public void onCancel() {

                }
            });
        }

        return deleteDialog;
    }

    private void deleteReceiptTitle() {
        // With id 12, the URL is RECEIPT_TITLE_URL + "/12?access_token=" + token.
        String apiUrl = ApiUrls.RECEIPT_TITLE_URL + "/" + selectedTitle.id.get()
                + "?access_token=" + MyApplication.instance.getAccessToken();
        receiptTitleModel.deleteReceiptTitle(apiUrl, new DataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastHelper.show(R.string.deleted_successfully_hint);
                // Reloads from the server so the deleted row disappears.
                loadReceiptTitles();
            }
        });
    }

    private void convertReceiptTitles(List<ReceiptTitlesData> data) {
        for(ReceiptTitlesData titlesData : data) {
            ReceiptTitleItem receiptTitle = new ReceiptTitleItem();
            receiptTitle.title.set(titlesData.getTitle());
            // Only the exact type "vat_electronic_general" counts as electronic; any other value,
            // null included, gives false.
            receiptTitle.electronic.set("vat_electronic_general".equals(titlesData.getReceiptType()));
            receiptTitle.enterprise.set("enterprise".equals(titlesData.getTaxpayerType()));
            receiptTitle.id.set(titlesData.getId());
            receiptTitle.userId.set(titlesData.getUserId());
            receiptTitle.taxpayerNumber.set(titlesData.getTaxpayerNumber());
            // Each entry must carry delivery info, because four fields are read from it with no
            // null check.
            receiptTitle.receiverEmail.set(titlesData.getDeliveryInfo().getReceiverEmail());
            receiptTitle.receiverName.set(titlesData.getDeliveryInfo().getReceiverName());
            receiptTitle.receiverAddress.set(titlesData.getDeliveryInfo().getReceiverAddress());
            receiptTitle.receiverPhone.set(titlesData.getDeliveryInfo().getReceiverPhone());
            receiptTitles.add(receiptTitle);
        }
    }

}
