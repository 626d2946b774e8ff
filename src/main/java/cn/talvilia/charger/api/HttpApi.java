/*
 * Defines the base request contract that feature interfaces such as StationRequests extend. It
 * offers GET, DELETE, POST, PUT and PATCH variants that return raw String bodies, plus two
 * requests parsed as RucaptchaData, all as RxJava Observables. ApiListener adds nothing to
 * BaseView beyond giving views a common type.
 */
package cn.talvilia.charger.api;

import cn.talvilia.coremodel.http.entities.RucaptchaData;
import cn.talvilia.luckypower.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface HttpApi {
    interface ApiListener extends BaseView {

    }

    interface HttpRequests {
        Observable<String> postBody(String url, RequestBody body);

        Observable<String> postWithParams(String url, Map<String, String> map);

        Observable<RucaptchaData> requestCaptcha();

        Observable<String> getAuthenticated(String url);

        Observable<String> e(String url);

        Observable<String> deleteAuthenticated(String url);

        Observable<String> d(String url, Map<String, String> map);

        Observable<String> putWithParams(String url, Map<String, String> map);

        Observable<String> postAuthenticatedWithParams(String url, Map<String, String> map);

        Observable<String> g(String url, Map<String, String> map);

        /**
         * Overloads g(url, map) by arity, but this one-argument form returns RucaptchaData rather
         * than String.
         */
        Observable<RucaptchaData> g(String url);
    }
}
