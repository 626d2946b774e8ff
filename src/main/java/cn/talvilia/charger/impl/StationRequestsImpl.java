/*
 * Fetches station detail, its chargers and its comments, and each of the three GETs attaches the
 * access token in a different way.
 */
package cn.talvilia.charger.impl;

import cn.talvilia.charger.api.StationApi;
import cn.talvilia.coremodel.http.entities.ChargerStationDetailDataV3;
import cn.talvilia.coremodel.http.entities.ChargersData;
import cn.talvilia.coremodel.http.entities.CommentListData;
import cn.talvilia.coremodel.http.request.ApiRequest;
import cn.talvilia.coremodel.http.request.TokenApiRequest;
import cn.talvilia.coremodel.callback.AppPreferences;

import io.reactivex.Observable;

public class StationRequestsImpl extends HttpRequestsImpl implements StationApi.StationRequests {
	@Override
	public Observable<ChargerStationDetailDataV3> a(String url) {
		// The token travels twice here: appendAccessToken puts it in the query string and
		// TokenApiRequest also receives it.
		return TokenApiRequest.get(appendAccessToken(url), ChargerStationDetailDataV3.class, AppPreferences.getInstance().getAccessToken());
	}

	@Override
	public Observable<ChargersData> b(String url) {
		return ApiRequest.get(appendAccessToken(url), ChargersData.class);
	}

	@Override
	public Observable<CommentListData> c(String url) {
		// Comments are fetched with no token added, unlike the other two station requests.
		return ApiRequest.get(url, CommentListData.class);
	}
}
