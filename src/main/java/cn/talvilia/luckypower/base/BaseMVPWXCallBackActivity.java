/*
 * Base for the WeChat callback activity that also acts as an RxLife Scope. Every Disposable handed
 * to onScopeStart is collected in one CompositeDisposable. onDestroy clears it, then detaches the
 * presenter, then calls super. Errors are logged, and the loading hooks do nothing.
 */
package cn.talvilia.luckypower.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.orhanobut.logger.Logger;
import com.rxjava.rxlife.RxConverter;
import com.rxjava.rxlife.RxLife;
import com.rxjava.rxlife.Scope;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseMVPWXCallBackActivity<T extends BasePresenter> extends WXCallbackActivity  implements BaseView, IWXAPIEventHandler, Scope {

    protected T presenter;
    /**
     * Holds the subscriptions bound to this activity; clear disposes them but leaves the container
     * usable for later adds.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void onDestroy() {
        // Disposing first stops pending streams from delivering into a presenter or view that is
        // being torn down.
        onScopeEnd();
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
    @Override
    public <T> RxConverter<T> bindLifecycle() {
        // The explicit cast selects the RxLife.as overload that takes Scope.
        return RxLife.as((Scope) this);
    }

    /** Subscriptions made through bindLifecycle are disposed when this activity is destroyed. */
    @Override
    public void onScopeStart(Disposable d) {
        disposables.add(d);
    }

    @Override
    public void onScopeEnd() {
        disposables.clear();
    }
    @Override
    public void showLoading() {

    }
    @Override
    public void hideLoading() {

    }
    @Override
    public void showError(Throwable error) {

        // Null errors are ignored; otherwise the message and the direct cause's message are
        // logged.
        if (error == null) {
            return;
        }
        Logger.e("error msg:= " + error.getMessage());
        if (error.getCause() != null) {
            Logger.e("  cause reason:=" + error.getCause().getMessage());
        }
    }
}
