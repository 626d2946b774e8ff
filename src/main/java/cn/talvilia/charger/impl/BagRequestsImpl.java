/*
 * Fetches the available charging bag list through TokenApiRequest. The access token is read from
 * AppPreferences inside each call, so a token changed after construction is still used.
 */
package cn.talvilia.charger.impl;

import cn.talvilia.charger.api.BagApi;
import cn.talvilia.coremodel.http.entities.AvailableChargingBagListData;
import cn.talvilia.coremodel.http.request.TokenApiRequest;
import cn.talvilia.coremodel.callback.AppPreferences;

import io.reactivex.Observable;

public class BagRequestsImpl extends HttpRequestsImpl implements BagApi.BagRequests {
    @Override
    public Observable<AvailableChargingBagListData> a(String url) {
        return TokenApiRequest.get(url, AvailableChargingBagListData.class, AppPreferences.getInstance().getAccessToken());
    }
}
