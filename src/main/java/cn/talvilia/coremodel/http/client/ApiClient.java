/*
 * Lazily builds one shared OkHttpClient and one Retrofit instance on API_BASE_URL, and api() hands
 * out HttpService proxies from them. Every request passes through an interceptor that sets a Basic
 * Authorization header and the AppVersion header before it goes out. The client uses 10 s connect,
 * 30 s read and 60 s write timeouts. Both singletons use double-checked locking on
 * ApiClient.class, and retrofit() calls okHttpClient() inside its own lock on the same monitor,
 * which Java allows to be re-entered, so the first api() call builds both.
 */
package cn.talvilia.coremodel.http.client;

import android.util.Base64;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiClient {
    private static final int CONNECT_TIMEOUT_SECONDS = 10;
    private static final int READ_TIMEOUT_SECONDS = 30;
    private static final int WRITE_TIMEOUT_SECONDS = 60;

    private static OkHttpClient okHttpClient;
    private static Retrofit retrofit;

    /**
     * Calls retrofit().create on each call, so callers may keep or discard the returned proxy
     * while the underlying client stays shared.
     */
    public static HttpService api() {
        return create(HttpService.class);
    }


    private static <T> T create(final Class<T> clazz) {
        return retrofit().create(clazz);
    }

    private static Retrofit retrofit() {
        if (retrofit == null) {
            synchronized (ApiClient.class) {
                if (retrofit == null) {
                    retrofit = new Retrofit.Builder().baseUrl(ApiUrls.API_BASE_URL)
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .client(okHttpClient())
                            .build();

                }
            }
        }
        return retrofit;
    }

    private static OkHttpClient okHttpClient() {
        if (okHttpClient == null) {
            synchronized (ApiClient.class) {
                if (okHttpClient == null) {
                    OkHttpClient.Builder builder = new OkHttpClient().newBuilder();

                    builder.addInterceptor(new Interceptor() {

                        @Override
                        public Response intercept(Interceptor.Chain chain) throws IOException {
                            Request request = chain.request();
                            String userAndPwd = "YOUR_API_USER" + ":" + "YOUR_API_PASSWORD";
                            // NO_WRAP keeps the Base64 text on one line, because a line break
                            // inside a header value would make the header invalid.
                            String basic = "Basic " + Base64.encodeToString(userAndPwd.getBytes(), Base64.NO_WRAP);
                            // header() replaces any existing value of the same name, so an
                            // Authorization or AppVersion header set by the caller, for example
                            // through postJsonWithHeaders, is overwritten here, while the method
                            // and body are carried over unchanged.
                            Request newRequest = request.newBuilder()
                                    .header("Authorization", basic)
                                    .header(versionHeaderName(), versionHeaderValue())
                                    .method(request.method(), request.body())
                                    .build();
                            return chain.proceed(newRequest);
                        }
                    }).connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS);
                    okHttpClient = builder.build();
                }
            }
        }
        return okHttpClient;
    }

    /**
     * Returns a new mutable map on each call holding only the AppVersion pair, e.g.
     * {AppVersion=1.4.9}.
     */
    public static Map<String, String> defaultHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put(versionHeaderName(), versionHeaderValue());
        return headers;
    }

    private static String versionHeaderName() {
        return "AppVersion";
    }

    private static String versionHeaderValue() {
        return "1.4.9";
    }
}
