package cn.talvilia.luckypower.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import cn.talvilia.common.MyApplication;
import cn.talvilia.luckypower.base.PayBaseMVPActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat opens this screen with the outcome of a PayReq. The outcome goes to the waiting pay
 * screen as the "wechat_pay" broadcast, its errCode as the "code" extra (0 paid, -1 failed,
 * -2 cancelled); the pay screen then asks the server to check the order.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleWxIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleWxIntent(intent);
    }

    private void handleWxIntent(Intent intent) {
        if (!MyApplication.getWxApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent wechatPayIntent = new Intent(PayBaseMVPActivity.WECHAT_PAY_ACTION);
            wechatPayIntent.putExtra("code", resp.errCode);
            LocalBroadcastManager.getInstance(WXPayEntryActivity.this).sendBroadcast(wechatPayIntent);
        }
        finish();
    }
}
