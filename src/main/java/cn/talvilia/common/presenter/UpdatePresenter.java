/*
 * Posts params to url with postWithParams for an attached view and gives cb the response text as
 * it comes; no parsing or status check is done here.
 */
package cn.talvilia.common.presenter;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.charger.impl.HttpRequestsImpl;
import cn.talvilia.common.api.HeaderStringRequester;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.luckypower.base.BasePresenter;

import java.util.Map;

/**
 * Same flow as SubmitPresenter: a form POST with a loading indicator and the raw string passed to cb.
 */
public class UpdatePresenter extends BasePresenter<HttpApi.ApiListener>
    implements HeaderStringRequester.HeaderStringCallback {
  private HttpApi.HttpRequests service = new HttpRequestsImpl();

  @Override
  public void get(String url, Map<String, String> params, DataCallback<String> cb) {
    // Returning here leaves cb uncalled and shows no loading.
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
              // The error path clears loading, then notifies the view and handleError; cb isn't
              // called for failures.
              view.hideLoading();
              view.showError(t);
              handleError(t);
            });
  }
}
