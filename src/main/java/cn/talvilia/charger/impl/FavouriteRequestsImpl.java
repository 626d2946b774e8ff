/*
 * Implements the favourites and payment requests on the two request helpers. Home station listing
 * and both form posts go through TokenApiRequest with the token passed as a separate argument.
 * Favourites use a plain GET with the token appended to the query string instead.
 */
package cn.talvilia.charger.impl;

import cn.talvilia.charger.api.FavouriteApi;
import cn.talvilia.coremodel.http.entities.ChargeStationFavouritesData;
import cn.talvilia.coremodel.http.entities.HomePageStationListItemData;
import cn.talvilia.coremodel.http.request.ApiRequest;
import cn.talvilia.coremodel.http.request.TokenApiRequest;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.pay.utils.ThirdPartyTradeReponseData;

import io.reactivex.Observable;

import java.util.Map;

public class FavouriteRequestsImpl extends HttpRequestsImpl implements FavouriteApi.FavouriteRequests {

	@Override
	public Observable<HomePageStationListItemData> a(String url) {
		return TokenApiRequest.get(url, HomePageStationListItemData.class, AppPreferences.getInstance().getAccessToken());
	}

	@Override
	public Observable<ChargeStationFavouritesData> b(String url) {
		return ApiRequest.get(appendAccessToken(url), ChargeStationFavouritesData.class);
	}

	@Override
	public Observable<ThirdPartyTradeReponseData> a(String url, Map<String, String> map) {
		return TokenApiRequest.postForm(url, map, ThirdPartyTradeReponseData.class, AppPreferences.getInstance().getAccessToken());
	}

	/**
	 * Behaves exactly like a(url, map): both post the same form to the caller's url with the
	 * current token, so the result depends only on the url supplied.
	 */
	@Override
	public Observable<ThirdPartyTradeReponseData> b(String url, Map<String, String> map) {
		return TokenApiRequest.postForm(url, map, ThirdPartyTradeReponseData.class, AppPreferences.getInstance().getAccessToken());
	}
}
