/*
 * Fetches the city list, optionally for one province, with an authenticated GET and parses the
 * JSON array into CityData objects for the callback, showing loading while the request runs.
 */
package cn.talvilia.common.presenter;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.charger.impl.HttpRequestsImpl;
import cn.talvilia.common.api.CityApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.entities.CityData;
import cn.talvilia.luckypower.base.BasePresenter;

import java.util.List;

public class CityListPresenter extends BasePresenter<HttpApi.ApiListener>
    implements CityApi.CityCallback {
  private HttpApi.HttpRequests service = new HttpRequestsImpl();

  @Override
  public void loadCities(String province, DataCallback<List<CityData>> cb) {
    if (!isViewAttached()) {
      return;
    }
    view.showLoading();
    // province null gives "/api/area/cities"; "Hebei" gives "/api/area/cities?name=Hebei", the
    // value appended as given.
    String url = "/api/area/cities" + (province == null ? "" : "?name=" + province);
    service
        .getAuthenticated(url)
        .compose(RxSchedulers.observableIoToMain())
        .as(view.bindLifecycle())
        .subscribe(
            s -> {
              view.hideLoading();
              // parseArray turns the body into a List<CityData>; on failure the callback gets
              // nothing.
              cb.onResult(com.alibaba.fastjson.JSON.parseArray(s, CityData.class));
            },
            t -> {
              view.hideLoading();
              view.showError(t);
              handleError(t);
            });
  }
}
