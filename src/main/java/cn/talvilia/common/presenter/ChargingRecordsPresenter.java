/*
 * Loads pages of charging records for an attached view through ChargingRecordsService and hands
 * each response to the caller's callback. loadPage does the work; fetch and refresh forward to it,
 * refresh without the loading indicator.
 */
package cn.talvilia.common.presenter;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.api.ChargingRecordsApi;
import cn.talvilia.common.http.ChargingRecordsService;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.data.source.RequestCallback;
import cn.talvilia.coremodel.http.entities.ChargingRecordsData;
import cn.talvilia.luckypower.base.BasePresenter;

public class ChargingRecordsPresenter
    extends BasePresenter<HttpApi.ApiListener>
    implements ChargingRecordsApi.ChargingRecordsCallback, RequestCallback<ChargingRecordsData> {
  private ChargingRecordsApi.ChargingRecordsRxApi repository = new ChargingRecordsService();

  @Override
  public void loadPage(String url, boolean showLoading, DataCallback<ChargingRecordsData> cb) {
    // With no view attached it returns at once, so cb is never called for that request.
    if (!isViewAttached()) {
      return;
    }
    if (showLoading) {
      view.showLoading();
    }
    // The stream goes through view.bindLifecycle() before subscribing; each hideLoading runs only
    // when the same flag called showLoading.
    repository
        .observeChargingRecords(url)
        .compose(RxSchedulers.observableIoToMain())
        .as(view.bindLifecycle())
        .subscribe(
            s -> {
              if (showLoading) {
                view.hideLoading();
              }
              cb.onResult(s);
            },
            t -> {
              if (showLoading) {
                view.hideLoading();
              }
              // On failure cb isn't called; the view shows the error and handleError also receives
              // it.
              view.showError(t);
              handleError(t);
            });
  }

  @Override
  public void fetch(String url, boolean showLoading, DataCallback<ChargingRecordsData> cb) {
    loadPage(url, showLoading, cb);
  }

  @Override
  public void refresh(String conditionKey, boolean isFirst, DataCallback<ChargingRecordsData> cb) {
    // isFirst is ignored: refresh(key, true, cb) still loads without showing loading, and
    // conditionKey is used as the URL.
    loadPage(conditionKey, false, cb);
  }
}
