/*
 * Counterparts of ApiRequest that authenticate with a token supplied by the caller. Each helper
 * passes the token to TokenApiClient.tokenApi, which stores it in a shared static before returning
 * an ApiService proxy; it then calls an ApiService method, applies RxSchedulers.observableIoToMain
 * typed to ResponseBody, and maps the body text through JsonUtil.fromJson into the caller's class.
 * Because the token lives in one static field, whichever helper ran tokenApi last supplies the
 * Authorization header for requests sent afterwards. enqueue stays on its own plain OkHttpClient.
 */
package cn.talvilia.coremodel.http.request;

import cn.talvilia.coremodel.callback.JsonUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class TokenApiRequest {

    /**
     * Applied as minutes, so enqueue allows up to an hour per timeout.
     */
    private static final int TIMEOUT_MINUTES = 60;

    /**
     * Separate from TokenApiClient's client and without its interceptor, so enqueue sends no
     * token.
     */
    private static OkHttpClient client;

    /**
     * The token is stored when this method runs, but the header is read when the request is sent,
     * so another helper call with a different token made before this Observable is subscribed
     * changes the header this request carries.
     */
    public static <T> Observable get(final String url, final Class<T> clazz, String token) {
        // The explicit <ResponseBody> type argument on observableIoToMain keeps the stream typed,
        // so map receives a ResponseBody.
        return cn.talvilia.coremodel.http.client.TokenApiClient
                .tokenApi(token)
                .get(url)
                .compose(cn.talvilia.coremodel.callback.RxSchedulers.<ResponseBody>observableIoToMain())
                .map(new Function<ResponseBody, T>() {
                    @Override
                    public T apply(ResponseBody value) throws Exception {
                        // string() buffers the full body and closes it, and whatever
                        // JsonUtil.fromJson throws becomes the stream's error.
                        return JsonUtil.fromJson(value.string(), clazz);
                    }
                });
    }

    /**
     * The double cast through a raw Map only changes the static type for ApiService.postForm; at
     * run time the entries stay the same String pairs.
     */
    public static <T> Observable postForm(final String url, Map<String, String> map, final Class<T> clazz, String token) {
        return cn.talvilia.coremodel.http.client.TokenApiClient
                .tokenApi(token)
                .postForm(url, (Map<String, Object>) (Map) map)
                .compose(cn.talvilia.coremodel.callback.RxSchedulers.<ResponseBody>observableIoToMain())
                .map(new Function<ResponseBody, T>() {
                    @Override
                    public T apply(ResponseBody value) throws Exception {
                        return JsonUtil.fromJson(value.string(), clazz);
                    }
                });
    }

    /**
     * Serializes json with String.valueOf, so a null json becomes the body text null, and sends it
     * through ApiService.putBody.
     */
    public static <T> Observable putJson(String url, JSONObject json, final Class<T> clazz, String token) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), String.valueOf(json));
        return cn.talvilia.coremodel.http.client.TokenApiClient
                .tokenApi(token)
                .putBody(url, body)
                .compose(cn.talvilia.coremodel.callback.RxSchedulers.<ResponseBody>observableIoToMain())
                .map(new Function<ResponseBody, T>() {
                    @Override
                    public T apply(ResponseBody value) throws Exception {
                        return JsonUtil.fromJson(value.string(), clazz);
                    }
                });
    }

    /**
     * Takes a ready RequestBody, unlike putJson, and sends it through ApiService.postBody.
     */
    public static <T> Observable postJson(String url, RequestBody body, final Class<T> clazz, String token) {
        return cn.talvilia.coremodel.http.client.TokenApiClient
                .tokenApi(token)
                .postBody(url, body)
                .compose(cn.talvilia.coremodel.callback.RxSchedulers.<ResponseBody>observableIoToMain())
                .map(new Function<ResponseBody, T>() {
                    @Override
                    public T apply(ResponseBody value) throws Exception {
                        return JsonUtil.fromJson(value.string(), clazz);
                    }
                });
    }

    /**
     * otherHeaders go to ApiService.postWithHeaders along with the JSON body, and the
     * interceptor's header() calls replace any Authorization or AppVersion of the same name
     * already on the request.
     */
    public static <T> Observable postJsonWithHeaders(String url, JSONObject json, Map<String, String> otherHeaders, final Class<T> clazz, String token) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), String.valueOf(json));
        return cn.talvilia.coremodel.http.client.TokenApiClient
                .tokenApi(token)
                .postWithHeaders(url, body, otherHeaders)
                .compose(cn.talvilia.coremodel.callback.RxSchedulers.<ResponseBody>observableIoToMain())
                .map(new Function<ResponseBody, T>() {
                    @Override
                    public T apply(ResponseBody value) throws Exception {
                        return JsonUtil.fromJson(value.string(), clazz);
                    }
                });
    }

    public static <T> Observable delete(String url, final Class<T> clazz, String token) {
        return cn.talvilia.coremodel.http.client.TokenApiClient
                .tokenApi(token)
                .delete(url)
                .compose(cn.talvilia.coremodel.callback.RxSchedulers.<ResponseBody>observableIoToMain())
                .map(new Function<ResponseBody, T>() {
                    @Override
                    public T apply(ResponseBody value) throws Exception {
                        return JsonUtil.fromJson(value.string(), clazz);
                    }
                });
    }

    /**
     * Unlike postForm, the map is passed to ApiService.putForm without a cast.
     */
    public static <T> Observable putForm(final String url, Map<String, String> map, final Class<T> clazz, String token) {
        return cn.talvilia.coremodel.http.client.TokenApiClient
                .tokenApi(token)
                .putForm(url, map)
                .compose(cn.talvilia.coremodel.callback.RxSchedulers.<ResponseBody>observableIoToMain())
                .map(new Function<ResponseBody, T>() {
                    @Override
                    public T apply(ResponseBody value) throws Exception {
                        return JsonUtil.fromJson(value.string(), clazz);
                    }
                });
    }

    /**
     * Passes the caller's RequestBody to ApiService.putBody.
     */
    public static <T> Observable postBody(final String url, RequestBody body, final Class<T> clazz, String token) {
        return cn.talvilia.coremodel.http.client.TokenApiClient
                .tokenApi(token)
                .putBody(url, body)
                .compose(cn.talvilia.coremodel.callback.RxSchedulers.<ResponseBody>observableIoToMain())
                .map(new Function<ResponseBody, T>() {
                    @Override
                    public T apply(ResponseBody value) throws Exception {
                        // The parsed object is emitted as the single item, and a failure in
                        // string() or in parsing ends the stream with that error.
                        return JsonUtil.fromJson(value.string(), clazz);
                    }
                });
    }

    public static <T> Observable patchForm(final String url, Map<String, String> map, final Class<T> clazz, String token) {
        return cn.talvilia.coremodel.http.client.TokenApiClient
                .tokenApi(token)
                .patchForm(url, map)
                .compose(cn.talvilia.coremodel.callback.RxSchedulers.<ResponseBody>observableIoToMain())
                .map(new Function<ResponseBody, T>() {
                    @Override
                    public T apply(ResponseBody value) throws Exception {
                        return JsonUtil.fromJson(value.string(), clazz);
                    }
                });
    }

    /**
     * Sends the body through ApiService.deleteWithBody.
     */
    public static <T> Observable deleteJson(String url, RequestBody body, final Class<T> clazz, String token) {
        return cn.talvilia.coremodel.http.client.TokenApiClient
                .tokenApi(token)
                .deleteWithBody(url, body)
                .compose(cn.talvilia.coremodel.callback.RxSchedulers.<ResponseBody>observableIoToMain())
                .map(new Function<ResponseBody, T>() {
                    @Override
                    public T apply(ResponseBody value) throws Exception {
                        return JsonUtil.fromJson(value.string(), clazz);
                    }
                });
    }

    /**
     * Performs the same plain asynchronous GET as ApiRequest.enqueue: it sends no token and no
     * AppVersion, and the callback runs on OkHttp's background thread.
     */
    public static void enqueue(String url, Callback callback) {
        if (client == null) {
            client = new OkHttpClient.Builder().readTimeout(TIMEOUT_MINUTES, TimeUnit.MINUTES).connectTimeout(TIMEOUT_MINUTES, TimeUnit.MINUTES).writeTimeout(TIMEOUT_MINUTES, TimeUnit.MINUTES).build();
        }

        // url must be a valid http or https URL, or Request.Builder throws
        // IllegalArgumentException here.
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(callback);


    }

    /**
     * Passes body to ApiService.deleteWithBody, as deleteJson does.
     */
    public static <T> Observable sendJson(String url, RequestBody body, final Class<T> clazz, String token) {
        return cn.talvilia.coremodel.http.client.TokenApiClient
                .tokenApi(token)
                .deleteWithBody(url, body)
                .compose(cn.talvilia.coremodel.callback.RxSchedulers.<ResponseBody>observableIoToMain())
                .map(new Function<ResponseBody, T>() {
                    @Override
                    public T apply(ResponseBody value) throws Exception {
                        return JsonUtil.fromJson(value.string(), clazz);
                    }
                });
    }
}
