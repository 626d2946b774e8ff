/*
 * Shows a progress dialog when an RxJava subscription starts and hides it on completion or error,
 * turning failures into toast messages. onNext is empty, so a subclass overrides it to use
 * results. Errors are sorted by type, and timeouts, refused connections, null pointers, HTTP
 * errors and anything else each get their own message. For an HTTP error the response body is read
 * and parsed as one of two error JSON shapes, chosen by whether the text contains "error_code". A
 * 401 status also clears the stored session.
 */
package cn.talvilia.coremodel.http.client;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.JsonUtil;
import cn.talvilia.coremodel.http.entities.CommonErrorData;
import cn.talvilia.coremodel.http.entities.NewCommonErrorData;
import cn.talvilia.utils.ToastUtil;

import com.klc.cdz.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class ProgressDialogObserver<T> implements Observer<T> {

    private ProgressDialog progressDialog;
    private Context context;
    private boolean showProgress;

    public ProgressDialogObserver(Context context) {
        this(context, true);
    }

    public ProgressDialogObserver(Context context, boolean showProgress) {
        this.context = context;
        this.showProgress = showProgress;
        if (showProgress) {
            // This instance is never shown. It only marks that a dialog is wanted, and showDialog
            // replaces it with the dialog returned by ProgressDialog.show.
            progressDialog = new ProgressDialog(context);
        }
    }

    private void showDialog() {
        if (progressDialog != null && showProgress) {
            // The arguments are indeterminate = false and cancelable = true, so the user can close
            // the dialog. The Disposable from onSubscribe is not kept, so closing the dialog does
            // not end the request.
            progressDialog = ProgressDialog.show(context,
                    context.getString(R.string.loading_title_hint),
                    context.getString(R.string.loading_context_hint),
                    false, true);
        }
    }

    private void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the field makes a second dismiss a no-op, and it also stops showDialog from
            // showing anything again on this observer.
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
            // The session is cleared before any message is shown, whatever the error body holds.
            if(exception.code()==401){
                AppPreferences.getInstance().clearSession();
            }
            String string;
            try {
                string = exception.response().errorBody().string();
            } catch (IOException ioException) {
                // A body that cannot be read becomes the empty string, which has no "error_code"
                // and so goes to the CommonErrorData branch.
                string = "";
            }
            // The check is a plain substring test, so "error_code" anywhere in the text, even
            // inside a message value, selects the NewCommonErrorData shape.
            if (string.contains("error_code")) {
                NewCommonErrorData convertData = JsonUtil.fromJson(string
                        , NewCommonErrorData.class);
                Toast.makeText(context, convertData.getErrorMsg(), Toast.LENGTH_LONG).show();
                // Returning here skips printStackTrace, so only this branch leaves no stack trace
                // in the log.
                return;
            } else {
                CommonErrorData commonErrorData = JsonUtil.fromJson(string
                        , CommonErrorData.class);
                // A null parse result falls back to the generic system-error text instead of a
                // server message.
                if (commonErrorData == null) {
                    Toast.makeText(context, R.string.system_exception_hint, Toast.LENGTH_LONG).show();
                } else
                    Toast.makeText(context, commonErrorData.getError(), Toast.LENGTH_LONG).show();
            }
        } else {
            ToastUtil.show(R.string.network_exception_hint);
        }
        // Reached by every branch except the NewCommonErrorData one.
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
        dismissDialog();
    }

}
