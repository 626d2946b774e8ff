/*
 * Fetches user data with an access token for an attached view through UserInfoService, without a
 * loading indicator. loadUserStatus reduces a JSON object to its total integer. loadUserInfo
 * builds USER_INFO_URL with the token as a query parameter and forwards the parsed UserInfoData.
 */
package cn.talvilia.common.presenter;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.api.UserApi;
import cn.talvilia.common.http.UserInfoService;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.luckypower.base.BasePresenter;

import com.alibaba.fastjson.JSONObject;

public class UserInfoPresenter extends BasePresenter<HttpApi.ApiListener> implements UserApi.UserCallback {
    private UserApi.UserRxApi model = new UserInfoService();

    @Override
    public void loadUserStatus(String accessToken, DataCallback<Integer> dataCallback) {
        if (isViewAttached()) {
            model.observeUserJson(accessToken).compose(RxSchedulers.<JSONObject>observableIoToMain())
                    .as(((HttpApi.ApiListener) view).bindLifecycle())
                    .subscribe(jsonObject -> {
                        // getInteger yields null when total is missing, so the Integer callback
                        // may receive null.
                        dataCallback.onResult(jsonObject.getInteger("total"));
                    }, throwable -> {
                        ((HttpApi.ApiListener) view).showError(throwable);
                        handleError(throwable);
                    });
        }
    }

    @Override
    public void loadUserInfo(String accessToken, DataCallback<UserInfoData> dataCallback) {
        if (isViewAttached()) {
            // The token is appended as is, so token abc gives USER_INFO_URL + "?access_token=abc".
            model.observeUserInfo(ApiUrls.USER_INFO_URL + "?access_token=" + accessToken).compose(RxSchedulers.<UserInfoData>observableIoToMain())
                    .as(((HttpApi.ApiListener) view).bindLifecycle())
                    .subscribe(userInfoData -> {
                        dataCallback.onResult(userInfoData);
                    }, throwable -> {
                        ((HttpApi.ApiListener) view).showError(throwable);
                        handleError(throwable);
                    });
        }

    }
}
