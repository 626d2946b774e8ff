/*
 * Requests receipt pages with an authenticated GET and wraps the returned JSON array in a new
 * ReceiptListData before passing it on. Unlike the other list presenters it reports a failure to
 * the callback too, as null.
 */
package cn.talvilia.common.presenter;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.charger.impl.HttpRequestsImpl;
import cn.talvilia.common.api.ReceiptListApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.data.source.RequestCallback;
import cn.talvilia.coremodel.http.entities.ReceiptListData;
import cn.talvilia.luckypower.base.BasePresenter;

/**
 * Paged receipt lists. loadPage, refresh and fetch all issue the same authenticated GET
 * for the given URL.
 */
public class ReceiptListPresenter
    extends BasePresenter<HttpApi.ApiListener>
    implements ReceiptListApi.ReceiptListCallback, RequestCallback<ReceiptListData> {
  private HttpApi.HttpRequests service = new HttpRequestsImpl();

  @Override
  public void loadPage(String url, boolean progress, DataCallback<ReceiptListData> cb) {
    if (!isViewAttached()) {
      return;
    }
    if (progress) {
      view.showLoading();
    }
    service
        .getAuthenticated(url)
        .compose(RxSchedulers.observableIoToMain())
        .as(view.bindLifecycle())
        .subscribe(
            s -> {
              if (progress) {
                view.hideLoading();
              }
              // The body is parsed as a bare array of ResultsBean, so setResults is the only
              // setter called on the wrapper.
              ReceiptListData data = new ReceiptListData();
              data.setResults(com.alibaba.fastjson.JSON.parseArray(s, ReceiptListData.ResultsBean.class));
              cb.onResult(data);
            },
            t -> {
              if (progress) {
                view.hideLoading();
              }
              view.showError(t);
              handleError(t);
              // Callers must handle null: it arrives after showError and handleError have run.
              cb.onResult(null);
            });
  }

  @Override
  public void refresh(String conditionKey, boolean isFirst, DataCallback<ReceiptListData> cb) {
    // isFirst becomes the progress flag, so refresh(url, true, cb) shows loading and refresh(url,
    // false, cb) doesn't.
    loadPage(conditionKey, isFirst, cb);
  }

  @Override
  public void fetch(String url, boolean progress, DataCallback<ReceiptListData> cb) {
    loadPage(url, progress, cb);
  }
}
