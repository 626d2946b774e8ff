/*
 * Fetches the user's pending orders from one endpoint, filters them on the client and reports the
 * result through a DataCallback. Both methods request page 1 with page_size 10000 so that one
 * response carries the whole result set. Each method then parses that response with fastjson into
 * ChargingRecordsEntity and scans getResults(). A null response or a request error hands null to
 * the callback.
 */
package cn.talvilia.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.client.ProgressDialogObserver;
import cn.talvilia.coremodel.http.entities.ChargingRecordsEntity;
import cn.talvilia.coremodel.http.request.ApiRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 充电记录辅助类，提供从API获取充电记录相关功能
 */
public class ChargingRecordsHelper {
    
    /**
     * 获取指定充电桩正在充电中的记录，没有则回调null
     * 
     * @param context Android上下文
     * @param accessToken API访问令牌
     * @param serialNumber 充电桩序列号
     * @param callback 结果回调
     */
    public static void findInProgressRecord(Context context, String accessToken, 
                                           String serialNumber, DataCallback<ChargingRecordsEntity.RecordBean> callback) {
        ApiRequest.get(ApiUrls.PENDING_ORDERS_URL + "?access_token=" + accessToken + "&page=1&page_size=10000", String.class)
                .compose(RxSchedulers.observableIoToMain())
                .subscribe(new ProgressDialogObserver(context, false) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((String) o);
                    }

                    public void handleResponse(String rsp) {
                        if (rsp != null) {
                            ChargingRecordsEntity chargingRecordsEntity = JSON.parseObject(rsp, ChargingRecordsEntity.class);
                            for (ChargingRecordsEntity.RecordBean record : chargingRecordsEntity.getResults()) {
                                // Delivers the first record in server order whose charger serial
                                // matches and whose status is in_progress, then stops; e.g. with
                                // [A: other charger, B: match, C: match] only B is delivered.
                                if (serialNumber.equals(record.getCharger().getSerialNumber()) && "in_progress".equals(record.getStatus())) {
                                    callback.onResult(record);
                                    return;
                                }
                            }
                            // No match yields null, the same value as a failed request, so callers
                            // cannot tell the two apart.
                            callback.onResult(null);
                        } else {
                            callback.onResult(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is not passed on; the callback gets null instead.
                        callback.onResult(null);
                    }
                });
    }
    
    /**
     * 获取待支付的(未支付/待支付)充电记录
     * 
     * @param context Android上下文
     * @param accessToken API访问令牌
     * @param callback 结果回调，返回待支付记录列表
     */
    public static void getUnpaidRecords(Context context, String accessToken, 
                                       DataCallback<List<ChargingRecordsEntity.RecordBean>> callback) {
        ApiRequest.get(ApiUrls.PENDING_ORDERS_URL + "?access_token=" + accessToken + 
                "&page=1&page_size=10000", String.class)
                .compose(RxSchedulers.observableIoToMain())
                .subscribe(new ProgressDialogObserver(context, true) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((String) o);
                    }

                    public void handleResponse(String rsp) {
                        if (rsp != null) {
                            ChargingRecordsEntity chargingRecordsEntity = JSON.parseObject(rsp, ChargingRecordsEntity.class);
                            // Unlike findInProgressRecord, no match gives an empty list rather
                            // than null, so null here comes only from a null response or an error.
                            List<ChargingRecordsEntity.RecordBean> pendingRecords = new ArrayList<>();
                            for (ChargingRecordsEntity.RecordBean record : chargingRecordsEntity.getResults()) {
                                // Only the exact status string unpaid is kept, in the order of the
                                // server's result list.
                                if ("unpaid".equals(record.getStatus())) {
                                    pendingRecords.add(record);
                                }
                            }
                            callback.onResult(pendingRecords);
                        } else {
                            callback.onResult(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onResult(null);
                    }
                });
    }
}
