/*
 * Loads profile data for the view: the current user's info, a count read from a JSON reply, and
 * the list of the user's group applications. fetchUserInfo and fetchUserGroups build their URLs
 * from the stored access token, while showProfileResult takes its URL from the caller. Each call
 * is skipped when no view is attached, and failures go to view.showError and handleError.
 */
package cn.talvilia.personal.presenter;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.luckypower.base.BasePresenter;
import cn.talvilia.personal.api.ProfileContract;
import cn.talvilia.personal.impl.UserInfoModel;

import java.util.List;

/**
 * 用户信息
 */

public class UserInfoPresenter2 extends BasePresenter<HttpApi.ApiListener> implements ProfileContract.Presenter {
    private ProfileContract.Model model = new UserInfoModel();

    @Override
    public void fetchUserInfo(DataCallback<UserInfoData> uiCallback) {
        if (isViewAttached()) {
            // The token is read at call time, so the request always uses the token stored now.
            String url = ApiUrls.USER_INFO_URL + "?access_token=" + AppPreferences.getInstance().getAccessToken();
            model.requestUserInfo(url)
                    .compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(data -> uiCallback.onResult(data),
                            e -> {
                                view.showError(e);
                                handleError(e);
                            });
        }
    }

    @Override
    public void showProfileResult(String url, DataCallback<Integer> uiCallback, DataCallback<Throwable>
            callbackError) {
        if (isViewAttached()) {
            // Only the total field is read from the JSON object. fastjson's getInteger gives null
            // when it is absent, and that null reaches uiCallback.
            model.requestTotal(url)
                    .compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(json -> uiCallback.onResult(json.getInteger("total")),
                            e -> {
                                view.showError(e);
                                handleError(e);
                                // callbackError gets the throwable after the view and handleError
                                // have seen it, so the caller can react as well.
                                callbackError.onResult(e);
                            });
        }
    }

    @Override
    public void fetchUserGroups(DataCallback<List> uiCallback) {
        if (isViewAttached()) {
            String url = ApiUrls.GROUP_APPLICATIONS_ALL_URL + "?access_token=" + AppPreferences.getInstance().getAccessToken();
            // The group list comes back as a raw List and is passed to the callback as is.
            model.requestGroupApplications(url)
                    .compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(list -> uiCallback.onResult(list),
                            e -> {
                                view.showError(e);
                                handleError(e);
                            });
        }
    }
}
