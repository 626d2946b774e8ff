/*
 * Fetches the transaction-record feed and a transaction count through a TransactionRepository for
 * an attached view. The feed shows a loading indicator only when asked. On failure it also calls
 * the callback with null after reporting the error, unlike the count request. refresh and fetch
 * both pass their arguments unchanged to showTransactionFeed.
 */
package cn.talvilia.personal.presenter;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.data.source.RequestCallback;
import cn.talvilia.coremodel.http.entities.NewTransactionRecordData;
import cn.talvilia.luckypower.base.BasePresenter;
import cn.talvilia.personal.model.TransactionRepository;
import cn.talvilia.personal.api.TransactionRecordContract;

public class TransactionRecordPresenter extends BasePresenter<HttpApi.ApiListener> implements RequestCallback<NewTransactionRecordData> ,TransactionRecordContract.Presenter {

    /**
     * Serves both the typed feed request and the generic authenticated GET used for the count.
     */
    private TransactionRecordContract.Model model = new TransactionRepository();

    @Override
    public void showTransactionFeed(String url, boolean needLoading, DataCallback<NewTransactionRecordData> callback) {
        if (isViewAttached()) {
            // needLoading controls both showing and hiding, so a silent reload leaves the
            // indicator untouched.
            if (needLoading) {
                view.showLoading();
            }
            model.requestTransactions(url)
                    .compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(
                            (NewTransactionRecordData data) -> {
                                if (needLoading) {
                                    view.hideLoading();
                                }
                                callback.onResult(data);
                            },
                            (Throwable throwable) -> {
                                if (needLoading) {
                                    view.hideLoading();
                                }
                                view.showError(throwable);
                                handleError(throwable);
                                // The callback receives null after a failure, so callers must
                                // treat null as a failed load, for example to stop a
                                // pull-to-refresh spinner.
                                callback.onResult(null);
                            }
                    );
        }
    }

    @Override
    public void showTransactionCount(String url,DataCallback<String> callback) {
        if (isViewAttached()) {
            view.showLoading();
            // The count comes back as an unparsed string. On failure its callback is not called,
            // unlike the feed's.
            model.getAuthenticated(url)
                    .compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(
                            (String data) -> {
                                view.hideLoading();
                                callback.onResult(data);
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
    public void refresh(String url, boolean needLoading, DataCallback<NewTransactionRecordData> callback) {
        // refresh and fetch behave the same, so the caller's URL alone decides which page is
        // loaded.
        showTransactionFeed(url, needLoading, callback);
    }

    @Override
    public void fetch(String url, boolean needLoading, DataCallback<NewTransactionRecordData> callback) {
        showTransactionFeed(url, needLoading, callback);
    }
}
