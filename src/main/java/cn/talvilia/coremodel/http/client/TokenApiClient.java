/*
 * Builds the same lazy, double-checked OkHttpClient and Retrofit pair as ApiClient on
 * API_BASE_URL, but takes the Authorization header from the static token field, which tokenApi
 * sets before handing out an ApiService proxy. The interceptor reads token when each request is
 * sent, not when the proxy is made, so every call on any proxy uses the value from the most recent
 * tokenApi call.
 */
package cn.talvilia.coremodel.http.client;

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

public class TokenApiClient {
    private static final int CONNECT_TIMEOUT_SECONDS = 10;
    private static final int READ_TIMEOUT_SECONDS = 30;
    private static final int WRITE_TIMEOUT_SECONDS = 60;

    private static OkHttpClient httpClient;
    private static Retrofit retrofit;
    /**
     * Shared by every proxy and every request, so only one value is in effect at a time.
     */
    private static String token;

    /**
     * Stores the token before creating the proxy, so the interceptor, once the client is built on
     * first use, already has a value to read.
     */
    public static ApiService tokenApi(String tokenValue) {
        token = tokenValue;
        return create(ApiService.class);
    }

    private static <T> T create(final Class<T> clazz) {
        return retrofit().create(clazz);
    }

    private static Retrofit retrofit() {
        if (retrofit == null) {
            synchronized (TokenApiClient.class) {
                if (retrofit == null) {
                    retrofit = new Retrofit.Builder().baseUrl(ApiUrls.API_BASE_URL)
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .client(httpClient())
                            .build();
                }
            }
        }
        return retrofit;
    }

    private static OkHttpClient httpClient() {

        if (httpClient == null) {
            synchronized (TokenApiClient.class) {
                if (httpClient == null) {
                    OkHttpClient.Builder builder = new OkHttpClient().newBuilder();

                    builder.addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Interceptor.Chain chain) throws IOException {
                            Request request = chain.request();
                            // The token is sent as the whole header value, with no scheme prefix
                            // added, so callers must pass it in the form the server expects; a
                            // null token makes OkHttp throw when the header is set.
                            Request newRequest = request.newBuilder()
                                    .header("Authorization", token)
                                    .header(versionHeaderName(), versionHeaderValue())
                                    .method(request.method(), request.body())
                                    .build();
                            return chain.proceed(newRequest);
                        }
                    }).connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS);

                    httpClient = builder.build();
                }
            }
        }
        return httpClient;
    }

    /**
     * Returns a new map holding only AppVersion, e.g. {AppVersion=1.4.9}, and does not include the
     * token.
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
