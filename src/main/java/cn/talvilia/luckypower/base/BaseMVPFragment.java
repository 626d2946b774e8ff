/*
 * Support-library Fragment base for MVP screens that answers showLoading and hideLoading with a
 * lazily created LoadingDialog, logs errors and binds Rx streams to the fragment through RxLife.
 * When the view is destroyed it detaches the presenter and dismisses any dialog still showing.
 */
package cn.talvilia.luckypower.base;

import android.support.v4.app.Fragment;

import cn.talvilia.coremodel.dialog.LoadingDialog;

import com.orhanobut.logger.Logger;
import com.rxjava.rxlife.RxConverter;
import com.rxjava.rxlife.RxLife;

public abstract class BaseMVPFragment<T extends BasePresenter> extends Fragment implements BaseView {

    protected T presenter;
    /**
     * Null whenever no dialog is showing. dismissLoadingDialog drops it, so the next show builds a
     * fresh one with the current context.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != presenter) {
            presenter.detachView();
        }
        dismissLoadingDialog();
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

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    protected void showLoadingDialog() {
        // Reused if already created, so repeated showLoading calls without a hide show the same
        // dialog instead of stacking new ones.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext(), "正在加载数据");
        }
        loadingDialog.show();
    }

    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
