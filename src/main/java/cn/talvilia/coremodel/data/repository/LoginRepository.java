/*
 * Sends sign-in and profile requests through ApiRequest and passes each parsed reply to a
 * DataCallback. Both methods switch threads with RxSchedulers.observableIoToMain and subscribe a
 * ProgressDialogObserver built on the stored context. Only onNext is overridden, so the callback
 * hears only of success. signIn also sends a User-Agent header built from device fields and the
 * JPush registration ID.
 */
package cn.talvilia.coremodel.data.repository;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.client.ProgressDialogObserver;
import cn.talvilia.coremodel.http.entities.SignInData;
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.coremodel.http.request.ApiRequest;
import cn.talvilia.coremodel.util.DataCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Signs the user in and loads the signed-in user's profile; failures are reported by ProgressDialogObserver.
 */
public class LoginRepository {

    /**
     * Used both for the JPush registration lookup and to build each ProgressDialogObserver.
     */
    private Context context;

    public LoginRepository(Context context) {
        this.context = context;
    }

    public void signIn(DataCallback<SignInData> callback, JSONObject jsonObject) {
        StringBuilder userAgent = new StringBuilder();
        // Produces semicolon-separated key:value pairs, e.g.
        // DeviceBrand:<brand>;DeviceModel:<model>;OS:Android;OSVersion:<release>;JPushRegistrationKey:<id>.
        userAgent.append("DeviceBrand").append(":").append(android.os.Build.BRAND).append(";").append("DeviceModel").append(":").append(android.os.Build.MODEL).append(";").append("OS").append(":").append("Android").append(";").append("OSVersion").append(":").append(android.os.Build.VERSION.RELEASE).append(";").append("JPushRegistrationKey").append(":").append(JPushInterface.getRegistrationID(context));
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("User-Agent", userAgent.toString());
        ApiRequest.postJsonWithHeaders(ApiUrls.SIGN_IN_URL, jsonObject, headerMap, SignInData.class)
                .compose(RxSchedulers.observableIoToMain())
                .subscribe(new ProgressDialogObserver(context, false) {
                    @Override
                    public void onNext(Object o) {
                        // The cast relies on the reply being parsed as the SignInData.class passed
                        // above.
                        callback.onSuccess((SignInData) o);
                    }
                });
    }

    public void fetchUserInfo(DataCallback<UserInfoData> callback, String accessToken) {
        // The token goes into the query string as access_token, and the reply is cast to
        // UserInfoData in onNext.
        ApiRequest.get(ApiUrls.USER_INFO_URL + "?access_token=" + accessToken, UserInfoData.class)
                .compose(RxSchedulers.observableIoToMain())
                .subscribe(new ProgressDialogObserver(context, false) {
                    @Override
                    public void onNext(Object o) {
                        callback.onSuccess((UserInfoData) o);
                    }
                });
    }
}
