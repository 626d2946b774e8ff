package cn.talvilia.personal.model;

import cn.talvilia.charger.impl.HttpRequestsImpl;
import cn.talvilia.coremodel.http.entities.NewTransactionRecordData;
import cn.talvilia.coremodel.http.request.ApiRequest;
import cn.talvilia.personal.api.TransactionRecordContract;

import io.reactivex.Observable;

public class TransactionRepository extends HttpRequestsImpl implements TransactionRecordContract.Model {
    @Override
    public Observable<NewTransactionRecordData> requestTransactions(String url) {
        return ApiRequest.get(url, NewTransactionRecordData.class);
    }
}
