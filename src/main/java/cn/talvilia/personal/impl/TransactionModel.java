/*
 * Backs the payment statistics contract with two GETs on caller-built urls: one for a summary and
 * one for the payment records.
 */
package cn.talvilia.personal.impl;

import cn.talvilia.charger.impl.HttpRequestsImpl;
import cn.talvilia.coremodel.http.entities.TransactionRecordData;
import cn.talvilia.coremodel.http.request.ApiRequest;
import cn.talvilia.personal.api.PaymentStatisticsContract;

import io.reactivex.Observable;

public class TransactionModel extends HttpRequestsImpl implements PaymentStatisticsContract.Model {
    /**
     * The summary stays a loose fastjson JSONObject, so readers pick its keys by name.
     */
    @Override
    public Observable<com.alibaba.fastjson.JSONObject> requestSummary(String url) {
        return ApiRequest.get(url, com.alibaba.fastjson.JSONObject.class);
    }

    @Override
    public Observable<TransactionRecordData> requestPaymentRecords(String url) {
        return ApiRequest.get(url, TransactionRecordData.class);
    }
}
