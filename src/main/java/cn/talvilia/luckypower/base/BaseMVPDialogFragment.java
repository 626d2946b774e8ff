/*
 * Dialog-fragment counterpart of the MVP base: it keeps a presenter, binds Rx streams to the
 * fragment through RxLife and logs errors, and its loading hooks do nothing.
 */
package cn.talvilia.luckypower.base;

import cn.talvilia.common.BaseMVPParentDialogFragment;

import com.orhanobut.logger.Logger;
import com.rxjava.rxlife.RxConverter;
import com.rxjava.rxlife.RxLife;

public abstract class BaseMVPDialogFragment<T extends BasePresenter> extends BaseMVPParentDialogFragment implements BaseView {

    protected T presenter;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching when the view is destroyed stops the presenter reaching a view that no longer
        // exists; a null presenter is skipped.
        if (null != presenter) {
            presenter.detachView();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public <T> RxConverter<T> bindLifecycle() {
        return RxLife.as(this);
    }

    @Override
    public void showError(Throwable error) {
        if (error == null) {
            return;
        }
        Logger.e("error msg:= " + error.getMessage());
        if (error.getCause() != null) {
            Logger.e("  cause reason:=" + error.getCause().getMessage());
        }
    }
}
