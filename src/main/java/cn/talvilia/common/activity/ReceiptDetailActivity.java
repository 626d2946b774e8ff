/*
 * Shows one receipt fetched by its id and lets the user cancel it, view its contained orders,
 * toggle a status remark and resend it after a waiting period. onCreate wires the buttons and
 * requests the detail. The response is stored in receiptDetail and spread into the ReceiptModel
 * bound to the layout, and the order-list button returns early until it arrives. For status code 3
 * with companyFlag set, the server's send time plus a fixed window decides how long the resend
 * button stays disabled, with a countdown shown on it.
 */
package cn.talvilia.common.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.model.ReceiptModel;
import cn.talvilia.common.presenter.ReceiptPresenter;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.ReceiptDetailData;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.luckypower.databinding.ReceiptDetailBinding;
import cn.talvilia.utils.CommonUtils;
import cn.talvilia.utils.GlideHelper;
import cn.talvilia.utils.StatusMappers;
import cn.talvilia.utils.ToastUtil;
import cn.talvilia.view.ConfirmCustomDialog;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/common/receiptDetailActivity")
public class ReceiptDetailActivity extends BaseMVPActivity<ReceiptPresenter> implements HttpApi.ApiListener {
    private ReceiptDetailBinding binding;
    private ReceiptModel detailModel = new ReceiptModel();
    private ConfirmCustomDialog cancelDialog;
    /**
     * Last response from loadReceiptDetail; null until it arrives, which the order-list click
     * checks.
     */
    private ReceiptDetailData receiptDetail;
    /**
     * 15 * 60 = 900 seconds, added to the server's send time to get the resend deadline.
     */
    private final long resendWindowSeconds = 15 * 60;
    /**
     * Deadline in epoch seconds after which resend becomes allowed.
     */
    private long resendDeadline;
    /**
     * Kept so that onDestroy can cancel a running countdown; reset to null when it finishes or is
     * cancelled.
     */
    private CountDownTimer resendTimer;
    @Autowired(name = "receiptId")
    public String receiptId; //回执Id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_receipt_detail);
        binding.setTitle(getString(R.string.receipt_detail_hint));
        presenter = new ReceiptPresenter();
        presenter.attachView(this);
        binding.setViewModel(detailModel);
        bindListeners();
        loadReceiptDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick calls that would otherwise write to the button after the
        // activity is destroyed.
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }
    }

    private void bindListeners() {
        binding.cancelReceiptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelDialog == null) {
                    createCancelDialog();
                }
                cancelDialog.show(getFragmentManager(), "cancelReceiptDialog");
            }
        });
        binding.orderContainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (receiptDetail == null) {
                    return;
                }
                Bundle orders = new Bundle();
                orders.putSerializable("orders", (Serializable) receiptDetail.getOrders());
                ARouterManager.navigateWithBundle(ReceiptDetailActivity.this, "ReceiptDetailActivity", "/common/receiptContainContentActivity", orders);
            }
        });
        binding.statusInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //先判断remark是否有内容
                if (detailModel.remark.get() != null && detailModel.remark.get().length() > 0) {
                    detailModel.defaultFlag.set(!detailModel.defaultFlag.get());
                }
            }
        });
        binding.resendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle detail = new Bundle();
                // Passes the whole ReceiptModel, as filled by showReceiptDetail, to the resend
                // screen as a serialized extra.
                detail.putSerializable("receiptDetailModel", detailModel);
                ARouterManager.navigateWithBundle(ReceiptDetailActivity.this, "ReceiptDetailActivity", "/common/receiptResendActivity", detail);
            }
        });
    }

    private void createCancelDialog() {
        cancelDialog = new ConfirmCustomDialog();
        cancelDialog.setTitle(getString(R.string.cancel_receipt_hint));
        cancelDialog.setContent(getString(R.string.cancel_receipt_content_hint));
        cancelDialog.setCallback(new ConfirmCustomDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Only confirmation acts here; onCancel is empty, so dismissing the dialog changes
                // nothing.
                cancelReceipt();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void cancelReceipt() {
        // receiptId is appended to the cancel path, and the token travels in the request map
        // rather than in the URL.
        String url = ApiUrls.RECEIPT_CANCEL_URL + receiptId;
        Map map = new HashMap();
        map.put("access_token", AppPreferences.getInstance().getAccessToken());
        presenter.submitReceiptRequest(url, map, success -> {
            // Failure shows nothing here; success shows a toast and opens the receipt list.
            if (success) {
                ToastUtil.show(R.string.receipt_cancelled_hint);
                ARouterManager.navigate(this, "ReceiptDetailActivity", "/common/receiptListActivity");
            }
        });
    }

    private void loadReceiptDetail() {
        // Here the token is a query parameter, unlike in cancelReceipt, which puts it in a map.
        String url = ApiUrls.RECEIPT_INFO_URL + receiptId + "?access_token=" + AppPreferences.getInstance().getAccessToken();
        presenter.loadReceiptDetail(url, receipt -> {
            this.receiptDetail = receipt;
            showReceiptDetail(receipt);
        });
    }

    private void showReceiptDetail(ReceiptDetailData receipt) {
        // The order count is followed by a localized suffix; for example, 3 orders give "3" plus
        // order_count_hint2.
        binding.orderContainHint.setText(receipt.getOrders().size() + getResources().getString(R.string.order_count_hint2));
        // Each ReceiptModel field receives the value set here regardless of its name. email gets
        // the title, receiptTitle the content and taxNo the amount with a currency unit. bank,
        // account, address and amount get the receiver's email, name, phone and address.
        detailModel.orderId.set(receipt.getId());
        detailModel.email.set(receipt.getTitle());
        detailModel.receiptTitle.set(receipt.getContent());
        detailModel.taxNo.set(receipt.getAmount() + getResources().getString(R.string.chaina_money_nuit));
        detailModel.bank.set(receipt.getDeliveryInfo().getReceiverEmail());
        detailModel.account.set(receipt.getDeliveryInfo().getReceiverName());
        detailModel.address.set(receipt.getDeliveryInfo().getReceiverPhone());
        detailModel.amount.set(receipt.getDeliveryInfo().getReceiverAddress());
        // companyFlag is true only for receipt type "vat_electronic_general" and personalFlag only
        // for taxpayer type "enterprise". Calling equals on the constant makes a null type give
        // false.
        detailModel.companyFlag.set("vat_electronic_general".equals(receipt.getReceiptType()));
        detailModel.personalFlag.set("enterprise".equals(receipt.getTaxpayerType()));
        // detail gets the status text and count the status color, both turned from StatusMappers
        // resource ids into values.
        detailModel.detail.set(getResources().getString(StatusMappers.receiptStatusTextRes(receipt.getStatus())));
        detailModel.count.set(getResources().getColor(StatusMappers.receiptStatusColor(receipt.getStatus())));
        detailModel.phone.set(receipt.getTaxpayerNumber());
        // The cancel button is visible only for status code 1. The image layout is hidden first
        // and shown again below only for code 3 with companyFlag set.
        binding.cancelReceiptBtn.setVisibility(StatusMappers.receiptStatusCode(receipt.getStatus()) == 1 ? View.VISIBLE : View.GONE);
        binding.receiptImageLayout.setVisibility(View.GONE);
        // Code 4 expands the remark and fills it with the newest workflow description. Code 3 with
        // companyFlag loads the receipt file image and starts the resend timing; other codes add
        // nothing.
        if (StatusMappers.receiptStatusCode(receipt.getStatus()) == 4) {
            detailModel.defaultFlag.set(true);
            detailModel.remark.set(getLatestStatusDescription(receipt.getWorkflowTransitions()));
        } else if (StatusMappers.receiptStatusCode(receipt.getStatus()) == 3) {
            if (detailModel.companyFlag.get()) {
                binding.receiptImageLayout.setVisibility(View.VISIBLE);
                GlideHelper.loadImage(this, receipt.getFile().getUrl(), new com.bumptech.glide.request.RequestOptions(), binding.receiptImage);
                loadResendTime();
            }
        }
    }

    private void loadResendTime() {
        // Reads receiptDetail, which loadReceiptDetail's callback stores before calling
        // showReceiptDetail, the only caller of this method.
        String url = "api/receipts/send_time/" + receiptDetail.getId() + "?access_token=" + AppPreferences.getInstance().getAccessToken();
        presenter.loadReceiptAmount(url, serverSeconds -> {
            // With no send time there is nothing to count down, so resend is enabled at once.
            if (serverSeconds == null) {
                binding.resendBtn.setEnabled(true);
                return;
            }
            startResendCountdown(serverSeconds);
        });
    }

    /**
     * Compares the server time plus the window with the device clock, in seconds. For example,
     * serverSeconds 1000 gives a deadline of 1900; a local time of 1300 leaves 600 seconds, so the
     * timer runs 600000 ms with one tick per second. A local time past 1900 enables resend
     * immediately.
     */
    private void startResendCountdown(Long serverSeconds) {
        long local = System.currentTimeMillis() / 1000;
        resendDeadline = serverSeconds + resendWindowSeconds;
        if (local > resendDeadline) {
            binding.resendBtn.setEnabled(true);
            return;
        }
        long remaining = resendDeadline - local;
        binding.resendBtn.setEnabled(false);
        resendTimer = new CountDownTimer(remaining * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick rewrites the label with the remaining whole seconds, formatted by
                // formatMinutesShort.
                binding.resendBtn.setText(getResources().getString(R.string.resend) + "(" + CommonUtils.formatMinutesShort((int) (millisUntilFinished / 1000)) + ")");
            }

            @Override
            public void onFinish() {
                binding.resendBtn.setEnabled(true);
                binding.resendBtn.setText(getResources().getString(R.string.resend));
                resendTimer.cancel();
                // Clearing the field means onDestroy finds no timer left to cancel after a normal
                // finish.
                resendTimer = null;
            }
        };
        resendTimer.start();
    }

    /**
     * Returns the description of the transition with the greatest createdTime, keeping the first
     * one seen on a tie. An empty list, or times that are all 0 or below, gives an empty string.
     */
    private String getLatestStatusDescription(List<ReceiptDetailData.WorkflowTransitionsBean> workflowTransitions) {
        StringBuffer description = new StringBuffer();
        int latestTime = 0;
        for (ReceiptDetailData.WorkflowTransitionsBean transitionsBean : workflowTransitions) {
            if (transitionsBean.getCreatedTime() > latestTime) {
                latestTime = transitionsBean.getCreatedTime();
                description.setLength(0);
                description.append(transitionsBean.getDescription());
            }
        }
        return description.toString();
    }
}
