/*
 * Fetches charger detail with a plain GET, using the inherited appendAccessToken to add the stored
 * access token to the URL's query string.
 */
package cn.talvilia.charger.impl;

import cn.talvilia.charger.api.ChargerDetailApi;
import cn.talvilia.coremodel.http.entities.ChargerDetailData;
import cn.talvilia.coremodel.http.request.ApiRequest;

import io.reactivex.Observable;

public class ChargerDetailRequestsImpl extends HttpRequestsImpl implements ChargerDetailApi.ChargerDetailRequests {
    @Override
    public Observable<ChargerDetailData> a(String url) {
        return ApiRequest.get(appendAccessToken(url), ChargerDetailData.class);
    }
}
