/*
 * Builds the sign-out request as an HTTP DELETE on ApiUrls.SIGN_OUT_URL, with the stored access
 * token appended, and returns it as an Observable of CommonPlainData.
 */
package cn.talvilia.common.http;

import cn.talvilia.charger.impl.HttpRequestsImpl;
import cn.talvilia.common.api.PlainDataRequester;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.CommonPlainData;
import cn.talvilia.coremodel.http.request.ApiRequest;

import io.reactivex.Observable;

public class AccessTokenPlainService extends HttpRequestsImpl implements PlainDataRequester.PlainDataSource {

    @Override
    public Observable<CommonPlainData> asObservable() {
        // "access_token=" is concatenated directly, so any '?' or '&' separator has to come from
        // SIGN_OUT_URL; the token is read when this method is called.
        return ApiRequest.delete(ApiUrls.SIGN_OUT_URL + "access_token="
                + AppPreferences.getInstance().getAccessToken(), CommonPlainData.class);
    }
}
