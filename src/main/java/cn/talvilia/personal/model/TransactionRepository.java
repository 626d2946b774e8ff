/*
 * Fetches transaction records through TokenApiRequest with the caller's url and the access token
 * read from AppPreferences on each call, reading the reply as NewTransactionRecordData.
 */
package cn.talvilia.personal.model;

import cn.talvilia.charger.impl.HttpRequestsImpl;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.http.entities.NewTransactionRecordData;
import cn.talvilia.coremodel.http.request.TokenApiRequest;
import cn.talvilia.personal.api.TransactionRecordContract;

import io.reactivex.Observable;

public class TransactionRepository extends HttpRequestsImpl implements TransactionRecordContract.Model {
    @Override
    public Observable<NewTransactionRecordData> requestTransactions(String url) {
        return TokenApiRequest.get(url, NewTransactionRecordData.class, AppPreferences.getInstance().getAccessToken());
    }
}
