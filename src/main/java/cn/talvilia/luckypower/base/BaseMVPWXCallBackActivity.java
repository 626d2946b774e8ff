package cn.talvilia.luckypower.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.a.b.g;
import com.rxjava.rxlife.q_2;
import com.rxjava.rxlife.r;
import com.rxjava.rxlife.v;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * Same presenter wiring as BaseMVPActivity, but built on Umeng's WXCallbackActivity so WeChat SDK
 * results arrive here.
 */
public abstract class BaseMVPWXCallBackActivity<T extends BasePresenter> extends WXCallbackActivity  implements BaseView, IWXAPIEventHandler {

    protected T presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy so the presenter stops holding this activity.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
    @Override
    public <T> q_2<T> bindLifecycle() {
        // The explicit cast selects the r.a overload that takes v.
        return r.a((v) this);
    }
    /**
     * Loading calls do nothing in this activity.
     */
    @Override
    public void showLoading() {

    }
    @Override
    public void hideLoading() {

    }
    @Override
    public void showError(Throwable error) {

        if (error == null) {
            return;
        }
        g.e("error msg:= " + error.getMessage());
        if (error.getCause() != null) {
            g.e("  cause reason:=" + error.getCause().getMessage());
        }
    }
}
