/*
 * Fetches withdrawal records through TokenApiRequest, passing the caller's url and the access
 * token read from AppPreferences at each call.
 */
package cn.talvilia.personal.impl;

import cn.talvilia.charger.impl.HttpRequestsImpl;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.http.entities.WithdrawRecordData;
import cn.talvilia.coremodel.http.request.TokenApiRequest;
import cn.talvilia.personal.api.WithdrawRecordContract;

import io.reactivex.Observable;

public class WithdrawRecordModel extends HttpRequestsImpl implements WithdrawRecordContract.Model {
    @Override
    public Observable<WithdrawRecordData> requestWithdrawRecords(String url) {
        return TokenApiRequest.get(url, WithdrawRecordData.class, AppPreferences.getInstance().getAccessToken());
    }
}
