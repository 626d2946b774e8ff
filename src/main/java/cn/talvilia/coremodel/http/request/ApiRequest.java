/*
 * Static helpers that send one request through ApiClient's HttpService and turn the response body
 * into an object of the caller's class. Each Observable helper calls the matching HttpService
 * method, applies RxSchedulers.observableIoToMain, then maps the body text through
 * JsonUtil.fromJson, so subscribers receive the parsed object or an error. enqueue instead uses a
 * separate plain OkHttpClient with callbacks.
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

public class ApiRequest {

    /**
     * Applied as minutes, so enqueue allows up to an hour each for connect, read and write.
     */
    private static final int TIMEOUT_MINUTES = 60;

    /**
     * Created on the first enqueue call and reused; it has no interceptor, so its requests carry
     * neither Authorization nor AppVersion.
     */
    private static OkHttpClient client;

    /**
     * Retrofit's RxJava2 adapter sends nothing until subscription and emits HttpException for a
     * non-2xx status, so the map step runs only on success. The raw Observable return type leaves
     * callers to cast the emitted item to T.
     */
    public static <T> Observable get(final String url, final Class<T> clazz) {
        return cn.talvilia.coremodel.http.client.ApiClient
                .api()
                .get(url)
                .compose(cn.talvilia.coremodel.callback.RxSchedulers.observableIoToMain())
                .map(new Function<ResponseBody, T>() {
                    @Override
                    public T apply(ResponseBody value) throws Exception {
                        // string() reads the whole body into memory and can be consumed only once,
                        // and whatever JsonUtil.fromJson throws ends the stream as its error.
                        return JsonUtil.fromJson(value.string(), clazz);
                    }
                });
    }


    /**
     * The map is sent as url-encoded form fields through HttpService.postForm.
     */
    public static <T> Observable postForm(String url, Map<String, String> map, final Class<T> clazz) {
        return cn.talvilia.coremodel.http.client.ApiClient
                .api()
                .postForm(url, map)
                .compose(cn.talvilia.coremodel.callback.RxSchedulers.observableIoToMain())
                .map(new Function<ResponseBody, T>() {
                    @Override
                    public T apply(ResponseBody value) throws Exception {
                        return JsonUtil.fromJson(value.string(), clazz);
                    }
                });
    }

    /**
     * The JSONObject is serialized with String.valueOf, so a null json still sends a body, the
     * four characters null.
     */
    public static <T> Observable postJson(String url, JSONObject json, final Class<T> clazz) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), String.valueOf(json));

        return cn.talvilia.coremodel.http.client.ApiClient
                .api()
                .postJson(url, body)
                .compose(cn.talvilia.coremodel.callback.RxSchedulers.observableIoToMain())
                .map(new Function<ResponseBody, T>() {
                    @Override
                    public T apply(ResponseBody value) throws Exception {
                        return JsonUtil.fromJson(value.string(), clazz);
                    }
                });
    }

    public static <T> Observable delete(String url, final Class<T> clazz) {
        return cn.talvilia.coremodel.http.client.ApiClient
                .api()
                .delete(url)
                .compose(cn.talvilia.coremodel.callback.RxSchedulers.observableIoToMain())
                .map(new Function<ResponseBody, T>() {
                    @Override
                    public T apply(ResponseBody value) throws Exception {
                        return JsonUtil.fromJson(value.string(), clazz);
                    }
                });
    }

    /**
     * putForm, patchForm and the helpers below follow the same chain as get and differ only in the
     * HttpService call.
     */
    public static <T> Observable putForm(String url, Map<String, String> map, final Class<T> clazz) {
        return cn.talvilia.coremodel.http.client.ApiClient
                .api()
                .putForm(url, map)
                .compose(cn.talvilia.coremodel.callback.RxSchedulers.observableIoToMain())
                .map(new Function<ResponseBody, T>() {
                    @Override
                    public T apply(ResponseBody value) throws Exception {
                        return JsonUtil.fromJson(value.string(), clazz);
                    }
                });
    }

    public static <T> Observable patchForm(String url, Map<String, String> map, final Class<T> clazz) {
        return cn.talvilia.coremodel.http.client.ApiClient
                .api()
                .patchForm(url, map)
                .compose(cn.talvilia.coremodel.callback.RxSchedulers.observableIoToMain())
                .map(new Function<ResponseBody, T>() {
                    @Override
                    public T apply(ResponseBody value) throws Exception {
                        return JsonUtil.fromJson(value.string(), clazz);
                    }
                });
    }

    /**
     * The caller supplies a ready RequestBody, so its content type is whatever the caller chose.
     */
    public static <T> Observable putJson(String url, RequestBody body, final Class<T> clazz) {
        return cn.talvilia.coremodel.http.client.ApiClient
                .api()
                .putJson(url, body)
                .compose(cn.talvilia.coremodel.callback.RxSchedulers.observableIoToMain())
                .map(new Function<ResponseBody, T>() {
                    @Override
                    public T apply(ResponseBody value) throws Exception {
                        return JsonUtil.fromJson(value.string(), clazz);
                    }
                });
    }

    public static <T> Observable postJsonWithHeaders(String url, JSONObject json, Map<String, String> headers, final Class<T> clazz) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), String.valueOf(json));
        return cn.talvilia.coremodel.http.client.ApiClient
                .api()
                .postJsonWithHeaders(url, body, headers)
                .compose(cn.talvilia.coremodel.callback.RxSchedulers.observableIoToMain())
                .map(new Function<ResponseBody, T>() {
                    @Override
                    public T apply(ResponseBody value) throws Exception {
                        return JsonUtil.fromJson(value.string(), clazz);
                    }
                });
    }

    public static <T> Observable postBody(String url, RequestBody body, final Class<T> clazz) {
        return cn.talvilia.coremodel.http.client.ApiClient
                .api()
                .postBody(url, body)
                .compose(cn.talvilia.coremodel.callback.RxSchedulers.observableIoToMain())
                .map(new Function<ResponseBody, T>() {
                    @Override
                    public T apply(ResponseBody value) throws Exception {
                        return JsonUtil.fromJson(value.string(), clazz);
                    }
                });
    }

    /**
     * Runs a plain GET asynchronously, and OkHttp invokes the callback on its own background
     * thread, so UI work there has to be posted to the main thread.
     */
    public static void enqueue(String url, Callback callback) {
        if (client == null) {
            client = new OkHttpClient.Builder().readTimeout(TIMEOUT_MINUTES, TimeUnit.MINUTES).connectTimeout(TIMEOUT_MINUTES, TimeUnit.MINUTES).writeTimeout(TIMEOUT_MINUTES, TimeUnit.MINUTES).build();
        }

        // Request.Builder.url throws IllegalArgumentException for a string that is not a valid
        // http or https URL, before anything is queued.
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(callback);
    }

    public static <T> Observable deleteJson(String url, RequestBody body, final Class<T> clazz) {
        return cn.talvilia.coremodel.http.client.ApiClient
                .api()
                .deleteJson(url, body)
                .compose(cn.talvilia.coremodel.callback.RxSchedulers.observableIoToMain())
                .map(new Function<ResponseBody, T>() {
                    @Override
                    public T apply(ResponseBody value) throws Exception {
                        return JsonUtil.fromJson(value.string(), clazz);
                    }
                });
    }
}
