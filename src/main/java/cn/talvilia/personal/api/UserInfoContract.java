package cn.talvilia.personal.api;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.UserInfoData;

import io.reactivex.Observable;

/**
 * Model reads user info from a url, while Presenter only takes the callback.
 */
public interface UserInfoContract extends HttpApi{
    interface Model extends HttpRequests{
        Observable<UserInfoData> requestUserInfo(String url);
    }
    interface Presenter {
        /**
         * 获取用户信息
         */
        void showUserInfo(DataCallback<UserInfoData> callback);
    }
}
