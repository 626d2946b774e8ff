/*
 * Fetches the banner activities list, or one activity by id, through ApiRequest GET calls. Both
 * calls attach the stored access token as a query parameter only when one exists.
 */
package cn.talvilia.common.http;

import cn.talvilia.charger.impl.HttpRequestsImpl;
import cn.talvilia.common.api.BannerApi;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.http.entities.BannerActivitiesData;
import cn.talvilia.coremodel.http.request.ApiRequest;

import io.reactivex.Observable;

public class BannerActivitiesService extends HttpRequestsImpl
        implements BannerApi.BannerRxApi {

    @Override
    public Observable<BannerActivitiesData> observeBanners() {
        String accessToken = AppPreferences.getInstance().getAccessToken();
        // A null token gives the bare path; otherwise the path gets "?access_token=" plus the
        // token.
        return ApiRequest.get("/api/activities"
                        + (accessToken == null ? "" : "?access_token=" + accessToken),
                BannerActivitiesData.class);
    }

    @Override
    public Observable<BannerActivitiesData.ActivitiesBean> observeBannerActivity(String id) {
        String accessToken = AppPreferences.getInstance().getAccessToken();
        // The id goes in as a path segment, e.g. id "7" with token "abc" gives
        // "/api/activities/7?access_token=abc".
        return ApiRequest.get("/api/activities/" + id
                        + (accessToken == null ? "" : "?access_token=" + accessToken),
                BannerActivitiesData.ActivitiesBean.class);
    }
}
