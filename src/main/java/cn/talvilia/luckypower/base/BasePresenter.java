/*
 * Base presenter holding a nullable view reference between attachView and detachView, plus two
 * shared helpers. handleError turns a failed request into a toast chosen by exception type.
 * buildQueryString joins a map into key=value pairs separated by ampersands. Views detach in their
 * destroy callbacks, so async results must check isViewAttached before touching view.
 */
package cn.talvilia.luckypower.base;

import android.widget.Toast;

import cn.talvilia.common.AppContext;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.JsonUtil;
import cn.talvilia.coremodel.http.entities.CommonErrorData;
import cn.talvilia.coremodel.http.entities.NewCommonErrorData;
import cn.talvilia.luckypower.R;
import cn.talvilia.utils.ToastUtil;

import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;

import retrofit2.HttpException;

public class BasePresenter<V extends BaseView> {

    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public boolean isViewAttached() {
        return this.view != null;
    }

    /**
     * 进行统一的错误处理
     */
    protected void handleError(Throwable throwable) {
        if (throwable != null) {
            Logger.e("except====" + throwable.getMessage());
            // Timeouts, connection failures and null pointers get fixed hint strings, and
            // HttpException reads the error body. Any other type falls to the generic network
            // hint.
            if (throwable instanceof SocketTimeoutException) {
                //访问网络超时异常
                ToastUtil.show(R.string.timeout_exception_hint);
            } else if (throwable instanceof ConnectException) {
                //连接网络异常
                ToastUtil.show(R.string.connect_exception_hint);
            } else if (throwable instanceof NullPointerException) {
                //未知异常
                ToastUtil.show(R.string.unknown_exception_hint);
            } else if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                // A 401 status clears the stored session before the error body is shown.
                if (httpException.code()==401){
                    AppPreferences.getInstance().clearSession();
                }
                String json;
                try {
                    json = httpException.response().errorBody().string();
                } catch (IOException e) {
                    // A body that cannot be read becomes empty, which takes the CommonErrorData
                    // branch below.
                    json = "";
                }
                // Bodies containing error_code are parsed as NewCommonErrorData and show
                // getErrorMsg. All others are parsed as CommonErrorData and show getError, but
                // only when parsing gave a non-null object.
                if (json.contains("error_code")){
                    NewCommonErrorData commonErrorData = JsonUtil.fromJson(json,NewCommonErrorData.class);
                    Toast.makeText(AppContext.getInstance().getContext(),commonErrorData.getErrorMsg(), Toast.LENGTH_LONG).show();
                }else {
                    CommonErrorData commonErrorData = JsonUtil.fromJson(json,CommonErrorData.class);

                    if (commonErrorData != null) {
                        Toast.makeText(AppContext.getInstance().getContext(),commonErrorData.getError(), Toast.LENGTH_LONG).show();
                    }
                }

            } else {
                //访问网络异常
                ToastUtil.show(R.string.network_exception_hint);
            }
        }
    }
    /**
     * Values are appended as they are, without URL encoding, in the map's iteration order; for
     * example {a=1, b=2} gives a=1&b=2.
     */
    public String buildQueryString(Map<String, String> params) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String paramName : params.keySet()) {
            stringBuilder.append(paramName).append("=").append(params.get(paramName)).append("&");
        }
        String query = stringBuilder.toString();
        // An empty map yields an empty string; otherwise the trailing ampersand is cut.
        if (query.isEmpty()) {
            return query;
        }
        return query.substring(0, query.length() - 1);
    }

}
