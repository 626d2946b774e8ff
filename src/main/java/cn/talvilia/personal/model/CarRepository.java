/*
 * Fetches the car list and one car's detail, each with the access token added by
 * appendAccessToken, and sends a car's image body with a PUT.
 */
package cn.talvilia.personal.model;

import cn.talvilia.charger.impl.HttpRequestsImpl;
import cn.talvilia.coremodel.http.entities.MyCarsData;
import cn.talvilia.coremodel.http.request.ApiRequest;
import cn.talvilia.personal.api.MyCarsContract;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class CarRepository extends HttpRequestsImpl implements MyCarsContract.Model {
    @Override
    public Observable<MyCarsData> requestCars(String url) {
        // appendAccessToken adds the token here, so callers pass urls without one.
        return ApiRequest.get(appendAccessToken(url), MyCarsData.class);
    }

    @Override
    public Observable<MyCarsData.ResultsBean> requestCarDetail(String url) {
        return ApiRequest.get(appendAccessToken(url), MyCarsData.ResultsBean.class);
    }

    @Override
    public Observable<String> requestCarImage(String url, RequestBody requestBody) {
        // Unlike the two GETs, this url gets no token appended, and the reply is read as a String.
        return ApiRequest.putJson(url, requestBody, String.class);
    }
}
