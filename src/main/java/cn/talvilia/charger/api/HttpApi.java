package cn.talvilia.charger.api;

import cn.talvilia.coremodel.http.entities.RucaptchaData;
import cn.talvilia.luckypower.base.BaseView;

import io.a.ab;

import java.util.Map;

import okhttp3.ad;

public interface HttpApi {
    /**
     * Declares nothing of its own; it only makes API listeners BaseView subtypes.
     */
    interface ApiListener extends BaseView {

    }

    /**
     * Shared request set; every *RequestsImpl extends HttpRequestsImpl to inherit these methods.
     */
    interface HttpRequests {
        ab<String> a(String url, ad body);

        ab<String> c(String url, Map<String, String> map);

        ab<RucaptchaData> b();

        ab<String> d(String url);

        ab<String> e(String url);

        ab<String> f(String url);

        ab<String> d(String url, Map<String, String> map);

        ab<String> e(String url, Map<String, String> map);

        ab<String> f(String url, Map<String, String> map);

        ab<String> g(String url, Map<String, String> map);

        ab<RucaptchaData> g(String url);
    }
}
