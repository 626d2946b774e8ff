/*
 * Sends form requests for an attached view and returns the raw response string, with a second
 * callback for failures. get issues postWithParams without a loading indicator; post issues
 * putWithParams and shows loading until the response or error arrives.
 */
package cn.talvilia.common.presenter;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.charger.impl.HttpRequestsImpl;
import cn.talvilia.common.api.ApiRequester;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.luckypower.base.BasePresenter;

import java.util.Map;

public class StringResultPresenter
    extends BasePresenter<HttpApi.ApiListener>
    implements ApiRequester.StringCallbackPair {
  private HttpApi.HttpRequests service = new HttpRequestsImpl();

  @Override
  public void get(
      String url,
      Map<String, String> params,
      DataCallback<String> cb,
      DataCallback<Throwable> err) {
    // A detached view means neither cb nor err is called.
    if (!isViewAttached()) {
      return;
    }
    service
        .postWithParams(url, params)
        .compose(RxSchedulers.observableIoToMain())
        .as(view.bindLifecycle())
        .subscribe(
            s -> {
              cb.onResult(s);
            },
            t -> {
              // On failure the view is told first, then handleError, then err, so err runs after
              // the view has reacted.
              view.showError(t);
              handleError(t);
              err.onResult(t);
            });
  }

  @Override
  public void post(
      String url,
      Map<String, String> params,
      DataCallback<String> cb,
      DataCallback<Throwable> err) {
    if (!isViewAttached()) {
      return;
    }
    view.showLoading();
    service
        .putWithParams(url, params)
        .compose(RxSchedulers.observableIoToMain())
        .as(view.bindLifecycle())
        .subscribe(
            s -> {
              view.hideLoading();
              cb.onResult(s);
            },
            t -> {
              view.hideLoading();
              view.showError(t);
              handleError(t);
              err.onResult(t);
            });
  }
}
