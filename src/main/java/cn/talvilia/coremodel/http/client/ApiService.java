/*
 * Declares Retrofit endpoints that each take their target through @Url, so one interface serves
 * any path, absolute or relative to the base URL. Every call returns an RxJava Observable of the
 * raw ResponseBody, and the caller decodes it. Form variants send url-encoded fields. Body
 * variants send a RequestBody the caller has already built.
 */
package cn.talvilia.coremodel.http.client;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

/**
 * 网络接口定义
 */
public interface ApiService<T> {
    @GET
    Observable<ResponseBody> get(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postForm(@Url String url, @FieldMap Map<String, Object> fields);

    @POST
    Observable<ResponseBody> postBody(@Url String url, @Body RequestBody file);

    /**
     * Same as postBody, but each entry of the headers map is added as a request header for this
     * call only.
     */
    @POST
    Observable<ResponseBody> postWithHeaders(@Url String url, @Body RequestBody file, @HeaderMap Map<String, String> headers);

    @DELETE
    Observable<ResponseBody> delete(@Url String url);

    @FormUrlEncoded
    @PUT
    Observable<ResponseBody> putForm(@Url String url, @FieldMap Map<String, String> fields);

    @POST
    Observable<ResponseBody> postPayload(@Url String url, @Body RequestBody body);

    @FormUrlEncoded
    @PATCH
    Observable<ResponseBody> patchForm(@Url String url, @FieldMap Map<String, String> fields);

    @PUT
    Observable<ResponseBody> putBody(@Url String url, @Body RequestBody body);

    @POST
    Observable<ResponseBody> postRequest(@Url String apiUrl, @Body RequestBody body);

    @HTTP(hasBody = true,method = "DELETE")
    Observable<ResponseBody> deleteWithBody(@Url String url, @Body RequestBody body);
}
