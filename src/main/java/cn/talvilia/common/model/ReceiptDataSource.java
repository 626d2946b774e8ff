/*
 * Loads and submits receipt data over HTTP for a screen, keeping a ReceiptModel the screen can
 * read or replace. Each call builds an ApiRequest, applies RxSchedulers.observableIoToMain and
 * subscribes a ProgressDialogObserver created with the stored context; its onNext casts the item
 * and hands the result to the caller's DataCallback. Only onNext is overridden, so failures go
 * wherever ProgressDialogObserver sends them and the callback isn't called.
 */
package cn.talvilia.common.model;

import android.content.Context;

import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.client.ProgressDialogObserver;
import cn.talvilia.coremodel.http.entities.CommonPlainData;
import cn.talvilia.coremodel.http.entities.ReceiptDetailData;
import cn.talvilia.coremodel.http.request.ApiRequest;

import java.util.Map;

public class ReceiptDataSource {
  private Context context;
  /**
   * Starts as an empty ReceiptModel and can be swapped with setData; the requests below never read
   * or write it.
   */
  private ReceiptModel data;

  public ReceiptDataSource(Context context) {
    this.context = context;
    data = new ReceiptModel();
  }

  public ReceiptModel getData() {
    return data;
  }

  public void setData(ReceiptModel model) {
    this.data = model;
  }

  /**
   * GETs url expecting a ReceiptDetailData and passes the parsed object to cb as it is.
   */
  public void loadReceiptDetail(String url, DataCallback<ReceiptDetailData> cb) {
    ApiRequest.get(url, ReceiptDetailData.class)
        .compose(RxSchedulers.observableIoToMain())
        .subscribe(
            new ProgressDialogObserver(context, true) {
              @Override
              public void onNext(Object o) {
                handleData((ReceiptDetailData) o);
              }

              // The parameter hides the data field, so this passes the response, not the stored
              // model.
              public void handleData(ReceiptDetailData data) {
                cb.onResult(data);
              }
            });
  }

  public void submitReceipt(String url, Map<String, String> params, DataCallback<Boolean> cb) {
    ApiRequest.putForm(url, params, String.class)
        .compose(RxSchedulers.observableIoToMain())
        .subscribe(
            new ProgressDialogObserver(context, true) {
              @Override
              public void onNext(Object o) {
                handleResult((String) o);
              }

              public void handleResult(String res) {
                // The response is read as a JSON string; fastjson's getBooleanValue yields false
                // when "result" is missing, so {"result":true} gives true and {} gives false.
                com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSON.parseObject(res);
                cb.onResult(json.getBooleanValue("result"));
              }
            });
  }

  public void fetchReceiptResult(String url, Map<String, String> params, DataCallback<String> cb) {
    ApiRequest.putForm(url, params, CommonPlainData.class)
        .compose(RxSchedulers.observableIoToMain())
        .subscribe(
            new ProgressDialogObserver(context, true) {
              @Override
              public void onNext(Object o) {
                handleData((CommonPlainData) o);
              }

              public void handleData(CommonPlainData data) {
                // Only the result value of the CommonPlainData reaches cb.
                cb.onResult(data.getResult());
              }
            });
  }

  public void loadReceiptTime(String url, DataCallback<Long> cb) {
    ApiRequest.get(url, String.class)
        .compose(RxSchedulers.observableIoToMain())
        .subscribe(
            new ProgressDialogObserver(context, true) {
              @Override
              public void onNext(Object o) {
                handleTime((String) o);
              }

              public void handleTime(String res) {
                com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSON.parseObject(res);
                // getLongValue yields 0 when "time" is absent, so {"time":1500} reports 1500 and
                // {} reports 0.
                cb.onResult(json.getLongValue("time"));
              }
            });
  }
}
