/*
 * Shows a progress dialog when an RxJava subscription starts and hides it on completion or error,
 * reporting failures as toasts. It differs from ProgressDialogObserver in one way: an HTTP error
 * body is always parsed as the single CommonErrorDataFroV3 shape. onNext is empty, so a subclass
 * overrides it to receive results. A 401 status clears the stored session before the message is
 * shown.
 */
package cn.talvilia.coremodel.http.client;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.JsonUtil;
import cn.talvilia.coremodel.http.entities.CommonErrorDataFroV3;
import cn.talvilia.utils.ToastUtil;

import com.klc.cdz.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class ProgressDialogV3Observer<T> implements Observer<T> {

    private ProgressDialog progressDialog;
    private Context context;
    private boolean showProgress;

    public ProgressDialogV3Observer(Context context) {
        this(context, true);
    }

    public ProgressDialogV3Observer(Context context, boolean showProgress) {
        this.context = context;
        this.showProgress = showProgress;
        if (showProgress) {
            // This instance is only a non-null marker. showDialog swaps it for the dialog that
            // ProgressDialog.show creates and displays.
            progressDialog = new ProgressDialog(context);
        }
    }

    private void showDialog() {
        if (progressDialog != null && showProgress) {
            // cancelable is true, so the user can close the dialog. The Disposable is not stored,
            // so closing it leaves the request running.
            progressDialog = ProgressDialog.show(context,
                    context.getString(R.string.loading_title_hint),
                    context.getString(R.string.loading_context_hint),
                    false, true);
        }
    }

    private void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // After this the field is null, so later dismiss or show calls on this observer do
            // nothing.
            progressDialog = null;
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        showDialog();
    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
        if (e instanceof SocketTimeoutException) {
            ToastUtil.show(R.string.timeout_exception_hint);
        } else if (e instanceof ConnectException) {
            ToastUtil.show(R.string.connect_exception_hint);
        } else if(e instanceof NullPointerException){
            ToastUtil.show(R.string.unknown_exception_hint);
        } else if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            if(exception.code()==401){
                // The session is cleared on 401 before the error body is parsed.
                AppPreferences.getInstance().clearSession();
            }
            // Stays null if reading the body throws an IOException, which leads to the generic
            // system-error toast below.
            CommonErrorDataFroV3 commonErrorData = null;
            try {
                commonErrorData = JsonUtil.fromJson(exception.response()
                                .errorBody()
                                .string()
                        , CommonErrorDataFroV3.class);
            } catch (IOException ignored) {
            }
            // A null result, whether the read failed or the parse returned null, shows the fixed
            // system-error text.
            if (commonErrorData == null) {
                Toast.makeText(context, R.string.system_exception_hint, Toast.LENGTH_LONG).show();
            } else
                Toast.makeText(context, commonErrorData.getErrorMsg(), Toast.LENGTH_LONG).show();
        } else {
            ToastUtil.show(R.string.network_exception_hint);
        }
        // No branch returns early here, so every error is printed to the log.
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
        dismissDialog();
    }

}
