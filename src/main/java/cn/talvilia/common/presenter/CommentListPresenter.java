/*
 * Loads comment pages through CommentListService and posts replies to the comment discussion
 * endpoint, both only while a view is attached. loadPage runs the paged load; refresh and fetch
 * forward their arguments to it unchanged, so both keep showLoading. Errors go to the view and to
 * handleError, and the data callback isn't called for them.
 */
package cn.talvilia.common.presenter;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.api.CommentApi;
import cn.talvilia.common.http.CommentListService;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.data.source.RequestCallback;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.CommentListData;
import cn.talvilia.luckypower.base.BasePresenter;

import java.util.Map;

public class CommentListPresenter
    extends BasePresenter<HttpApi.ApiListener>
    implements CommentApi.CommentCallback, RequestCallback<CommentListData> {
  private CommentApi.CommentRxApi repository = new CommentListService();

  @Override
  public void loadPage(String url, boolean showLoading, DataCallback<CommentListData> cb) {
    if (!isViewAttached()) {
      return;
    }
    if (showLoading) {
      view.showLoading();
    }
    // Each hideLoading runs only when showLoading showed it, on success and failure alike.
    repository
        .observeComments(url)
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
              view.showError(t);
              handleError(t);
            });
  }

  /**
   * Sent with postWithParams to STATION_COMMENT_DISCUSSES_URL with no loading indicator. cb
   * receives a String taken from the response with the key "result".
   */
  @Override
  public void submitComment(Map<String, String> params, DataCallback<String> cb) {
    if (!isViewAttached()) {
      return;
    }
    // The subscription is still tied to the view's lifecycle through bindLifecycle, as in
    // loadPage.
    repository
        .postWithParams(ApiUrls.STATION_COMMENT_DISCUSSES_URL, params)
        .compose(RxSchedulers.observableIoToMain())
        .as(view.bindLifecycle())
        .subscribe(
            s -> {
              // fastjson's getString returns null when "result" is absent, so {"result":"ok"}
              // passes "ok" and {} passes null.
              cb.onResult(com.alibaba.fastjson.JSON.parseObject(s).getString("result"));
            },
            t -> {
              view.showError(t);
              handleError(t);
            });
  }

  /**
   * Unlike ChargingRecordsPresenter.refresh, this one keeps the caller's showLoading.
   */
  @Override
  public void refresh(String url, boolean showLoading, DataCallback<CommentListData> cb) {
    loadPage(url, showLoading, cb);
  }

  @Override
  public void fetch(String url, boolean showLoading, DataCallback<CommentListData> cb) {
    loadPage(url, showLoading, cb);
  }
}
