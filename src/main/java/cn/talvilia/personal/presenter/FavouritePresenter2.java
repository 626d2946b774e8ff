/*
 * Handles group codes and group applications for the view. checkGroupCode turns a lookup into a
 * boolean and treats HTTP 404 as false. postGroupApplication sends a new application with a
 * loading indicator. resubmitGroupApplication sends an update and reads the boolean result field
 * from the JSON reply. All three run only while a view is attached and send failures to
 * view.showError and handleError.
 */
package cn.talvilia.personal.presenter;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.entities.FavouriteData;
import cn.talvilia.luckypower.base.BasePresenter;
import cn.talvilia.personal.api.FavouriteContract;
import cn.talvilia.personal.impl.FavouriteModel;

import com.alibaba.fastjson.JSON;

import java.util.Map;

import retrofit2.HttpException;

public class FavouritePresenter2 extends BasePresenter<HttpApi.ApiListener> implements FavouriteContract.Presenter {
    private FavouriteContract.Model model = new FavouriteModel();

    @Override
    public void checkGroupCode(String url, DataCallback<Boolean> callback, DataCallback<Throwable>
            callbackError) {
        if (isViewAttached()) {
            model.requestFavourite(url)
                    .compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(data -> {
                                callback.onResult(data.isResult());
                            },
                            e -> {
                                // showError and handleError run for every failure, including the
                                // 404 below, before the callbacks decide the outcome.
                                view.showError(e);
                                handleError(e);
                                // 404 表示未收藏
                                if (e instanceof HttpException && ((HttpException) e).code() == 404) {
                                    // A 404 resolves through the normal callback as false, so
                                    // callers see it as an answer, not an error; every other
                                    // failure, HTTP or not, goes to callbackError.
                                    callback.onResult(false);
                                } else {
                                    callbackError.onResult(e);
                                }

                            });
        }
    }

    @Override
    public void postGroupApplication(String url, Map<String, String> params, DataCallback<String> callback) {
        if (isViewAttached()) {
            // Loading is hidden first on both paths, before the callback or the error report runs.
            view.showLoading();
            model.postWithParams(url, params)
                    .compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(data -> {
                                view.hideLoading();
                                callback.onResult(data);
                            },
                            e -> {
                                view.hideLoading();
                                view.showError(e);
                                handleError(e);
                            });
        }
    }

    @Override
    public void resubmitGroupApplication(String url, Map<String, String> params, DataCallback<Boolean> callback) {
        if (isViewAttached()) {
            model.putWithParams(url, params)
                    .compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(data -> {
                                // The reply is a JSON string. fastjson's getBoolean gives null
                                // when result is missing, and that null is passed to the callback
                                // unchanged.
                                callback.onResult(JSON.parseObject(data).getBoolean("result"));
                            },
                            e -> {
                                view.showError(e);
                                handleError(e);
                            });
        }
    }
}
