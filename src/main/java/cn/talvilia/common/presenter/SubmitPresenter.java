/*
 * get sends its params with postWithParams and does nothing at all when no view is attached.
 */
package cn.talvilia.common.presenter;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.charger.impl.HttpRequestsImpl;
import cn.talvilia.common.api.StringRequester;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.luckypower.base.BasePresenter;

import java.util.Map;

/**
 * A single form POST with a loading indicator; the raw response string goes to cb.
 */
public class SubmitPresenter extends BasePresenter<HttpApi.ApiListener>
    implements StringRequester.StringCallback {
  private HttpApi.HttpRequests service = new HttpRequestsImpl();

  @Override
  public void get(String url, Map<String, String> params, DataCallback<String> cb) {
    if (!isViewAttached()) {
      return;
    }
    view.showLoading();
    service
        .postWithParams(url, params)
        .compose(RxSchedulers.observableIoToMain())
        .as(view.bindLifecycle())
        .subscribe(
            s -> {
              view.hideLoading();
              cb.onResult(s);
            },
            t -> {
              // Both paths call hideLoading first; failures then reach the view and handleError
              // but never cb.
              view.hideLoading();
              view.showError(t);
              handleError(t);
            });
  }
}
