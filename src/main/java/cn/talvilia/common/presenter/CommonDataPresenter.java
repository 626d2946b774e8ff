/*
 * Asks AccessTokenPlainService for its CommonPlainData, with no loading indicator, and hands the
 * result to the caller when a view is attached.
 */
package cn.talvilia.common.presenter;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.api.PlainDataRequester;
import cn.talvilia.common.http.AccessTokenPlainService;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.entities.CommonPlainData;
import cn.talvilia.luckypower.base.BasePresenter;

public class CommonDataPresenter
    extends BasePresenter<HttpApi.ApiListener> implements PlainDataRequester.PlainDataCallback {
  private PlainDataRequester.PlainDataSource repository = new AccessTokenPlainService();

  @Override
  public void fetch(DataCallback<CommonPlainData> cb) {
    // Without a view it returns and cb is never called.
    if (!isViewAttached()) {
      return;
    }
    repository
        .asObservable()
        .compose(RxSchedulers.observableIoToMain())
        .as(view.bindLifecycle())
        .subscribe(
            s -> {
              cb.onResult(s);
            },
            t -> {
              // A failure reaches only the view and handleError; cb gets nothing.
              view.showError(t);
              handleError(t);
            });
  }
}
