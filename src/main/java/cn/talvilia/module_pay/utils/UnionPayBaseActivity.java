/*
 * Base activity for screens that launch the UnionPay plugin and receive its result.
 * doStartUnionPayPlugin stores the trade number and starts the plugin, offering installation when
 * it is missing or outdated. onActivityResult reads the plugin's "pay_result" extra and maps it
 * onto the abstract unionPaySuccess and unionPayFailure hooks that subclasses implement.
 */
package cn.talvilia.module_pay.utils;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.talvilia.common.BaseActivity;
import cn.talvilia.module_pay.unionpay.UnionPayHelper;

import com.klc.cdz.R;
import com.unionpay.UPPayAssistEx;

public abstract class UnionPayBaseActivity extends BaseActivity {

    /**
     * Return codes of UPPayAssistEx.startPay that mean the plugin must be installed or upgraded
     * before payment can proceed.
     */
    public static final int PLUGIN_NOT_INSTALLED = -1;
    public static final int PLUGIN_NEED_UPGRADE = 2;

    /**
     * Kept between starting the plugin and receiving its result, so onActivityResult can look up
     * the same order.
     */
    private String mTradeNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void doStartUnionPayPlugin(String tradeNumber, String tn, String serverMode) {
        mTradeNumber = tradeNumber;
        int ret = UPPayAssistEx.startPay(this, null, null, tn, serverMode);
        if (ret == PLUGIN_NEED_UPGRADE || ret == PLUGIN_NOT_INSTALLED) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("完成购买需要安装银联支付控件，是否安装？");
            // The confirm-labelled button is registered as the negative button; it starts the
            // plugin installation and closes the dialog.
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    UPPayAssistEx.installUPPayPlugin(UnionPayBaseActivity.this);
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without an intent is ignored, so no hook is called.
        if (data == null) return;
        ResponseData responseData = new ResponseData();
        String result = data.getExtras().getString("pay_result");
        // A reported success is not passed on directly. The stored trade number goes to
        // UnionPayHelper.queryPayResult, and its callback decides whether the success or failure
        // hook runs.
        if (result.equalsIgnoreCase("success")) {
            UnionPayHelper.queryPayResult(this, mTradeNumber, new PayCallBack() {
                @Override
                public void onResponse(ResponseData responseData) {
                    unionPaySuccess(responseData);
                }

                @Override
                public void onFailure(ResponseData responseData) {
                    unionPayFailure(responseData);
                }
            });
        } else if (result.equalsIgnoreCase("fail")) {
            // Failure and cancel both reach unionPayFailure, each with a memo taken from string
            // resources; any other result value calls neither hook.
            responseData.setMemo(getResources().getString(R.string.pay_failed));
            unionPayFailure(responseData);
        } else if (result.equalsIgnoreCase("cancel")) {
            responseData.setMemo(getResources().getString(R.string.pay_cancel));
            unionPayFailure(responseData);
        }
    }

    public abstract void unionPaySuccess(ResponseData responseData);

    public abstract void unionPayFailure(ResponseData responseData);
}
