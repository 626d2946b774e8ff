/*
 * Supplies the favourites contract's model by handing a GET of the caller's complete url to
 * ApiRequest, with FavouriteData as the reply type.
 */
package cn.talvilia.personal.impl;

import cn.talvilia.charger.impl.HttpRequestsImpl;
import cn.talvilia.coremodel.http.entities.FavouriteData;
import cn.talvilia.coremodel.http.request.ApiRequest;
import cn.talvilia.personal.api.FavouriteContract;

import io.reactivex.Observable;

public class FavouriteModel extends HttpRequestsImpl implements FavouriteContract.Model {
    @Override
    public Observable<FavouriteData> requestFavourite(String url) {
        return ApiRequest.get(url, FavouriteData.class);
    }
}
