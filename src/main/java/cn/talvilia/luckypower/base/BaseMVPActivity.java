/*
 * Base activity for MVP screens. It holds a presenter of type T and routes showLoading and
 * hideLoading to the parent activity's showLoading2 and hideLoading2. It logs errors and ties Rx
 * streams to its lifecycle through RxLife. On destroy it detaches the presenter before calling
 * super.
 */
package cn.talvilia.luckypower.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.talvilia.common.BaseActivity;

import com.orhanobut.logger.Logger;
import com.rxjava.rxlife.RxConverter;
import com.rxjava.rxlife.RxLife;

public abstract class BaseMVPActivity<T extends BasePresenter> extends BaseActivity implements BaseView {

    protected T presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
        hideLoading2();
    }

    @Override
    public <T> RxConverter<T> bindLifecycle() {
        return RxLife.as(this);
    }

    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    public void showError(Throwable error) {

        // A null error is ignored. Otherwise the message is logged, plus the cause's message one
        // level deep.
        if (error == null) {
            return;
        }
        Logger.e("error msg:= " + error.getMessage());
        if (error.getCause() != null) {
            Logger.e("  cause reason:=" + error.getCause().getMessage());
        }
    }
}
