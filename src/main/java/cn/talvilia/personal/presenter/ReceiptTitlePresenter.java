/*
 * Lists and removes receipt titles using HttpRequestsImpl directly instead of a feature
 * repository. Both methods do nothing without an attached view. Otherwise they run on IO, deliver
 * on the main thread under the view's lifecycle, and send failures to the view and handleError
 * rather than to the callback.
 */
package cn.talvilia.personal.presenter;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.charger.impl.HttpRequestsImpl;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.entities.ReceiptTitlesData;
import cn.talvilia.luckypower.base.BasePresenter;
import cn.talvilia.personal.api.ReceiptTitleContract;

import java.util.List;

public class ReceiptTitlePresenter extends BasePresenter<HttpApi.ApiListener> implements ReceiptTitleContract.Presenter {

    /**
     * The shared authenticated-request implementation is used here, so responses arrive as raw
     * strings and are parsed in this class.
     */
    private HttpApi.HttpRequests model = new HttpRequestsImpl();

    @Override
    public void showReceiptTitles(String url, DataCallback<List<ReceiptTitlesData>> callback) {
        if (isViewAttached()) {
            view.showLoading();
            // The URL is used exactly as the caller built it.
            model.getAuthenticated(url)
                    .compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(
                            (String response) -> {
                                view.hideLoading();
                                // The response is parsed twice: first as an object whose "results"
                                // field is read as a string, then as a list of ReceiptTitlesData.
                                // For example, {"results":[{...},{...}]} yields a list of two.
                                callback.onResult(com.alibaba.fastjson.JSON.parseArray(com.alibaba.fastjson.JSON.parseObject(response).getString("results"), ReceiptTitlesData.class));
                            },
                            (Throwable throwable) -> {
                                view.hideLoading();
                                view.showError(throwable);
                                handleError(throwable);
                            }
                    );
        }
    }

    @Override
    public void showReceiptSave(String id, DataCallback<String> callback) {
        if (isViewAttached()) {
            // id is handed to deleteAuthenticated unchanged, with no base URL added here. No
            // loading indicator is shown, and the raw response string goes to the callback.
            model.deleteAuthenticated(id)
                    .compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(
                            (String response) -> {
                                callback.onResult(response);
                            },
                            (Throwable throwable) -> {
                                view.showError(throwable);
                                handleError(throwable);
                            }
                    );
        }
    }
}
