/*
 * Loads the signed-in user's profile for an attached view. It appends the access token kept in
 * AppPreferences to the user-info URL and passes the result to the callback, or the error to the
 * view and handleError.
 */
package cn.talvilia.personal.presenter;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.luckypower.base.BasePresenter;
import cn.talvilia.personal.model.UserInfoRepository;
import cn.talvilia.personal.api.UserInfoContract;

public class UserInfoPresenter extends BasePresenter<HttpApi.ApiListener> implements UserInfoContract.Presenter {

    private UserInfoContract.Model model = new UserInfoRepository();

    @Override
    public void showUserInfo(DataCallback<UserInfoData> callback) {
        if (isViewAttached()) {
            // The token is read at each call, so a newly stored token is used on the next request.
            // Token t gives USER_INFO_URL + "?access_token=t".
            model.requestUserInfo(ApiUrls.USER_INFO_URL + "?access_token=" + AppPreferences.getInstance().getAccessToken())
                    .compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(
                            (UserInfoData userInfoData) -> {
                                callback.onResult(userInfoData);
                            },
                            (Throwable throwable) -> {
                                view.showError(throwable);
                                handleError(throwable);
                            }
                    );
        }
    }
}
