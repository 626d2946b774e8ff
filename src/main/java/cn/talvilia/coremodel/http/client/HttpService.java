/*
 * Declares the Retrofit calls that the clients build proxies for, one per HTTP verb and body
 * style. Each takes a full or relative URL through @Url and returns the raw ResponseBody as an
 * RxJava Observable, so parsing is left to the caller.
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

public interface HttpService<T> {
    @GET
    Observable<ResponseBody> get(@Url String url);

    @POST
    Observable<ResponseBody> postJson(@Url String url, @retrofit2.http.Body RequestBody jsonBody);

    @FormUrlEncoded
    @POST()
    Observable<ResponseBody> postForm(@Url String url, @FieldMap Map<String, String> map);

    @POST
    Observable<ResponseBody> postJsonWithHeaders(@Url String url, @Body RequestBody body, @HeaderMap Map<String,String> headers);

    @DELETE
    Observable<ResponseBody> delete(@Url String url);


    @FormUrlEncoded
    @PUT
    Observable<ResponseBody> putForm(@Url String url, @FieldMap Map<String, String> map);

    @PUT
    Observable<ResponseBody> putJson(@Url String url, @retrofit2.http.Body RequestBody jsonBody);

    @FormUrlEncoded
    @PATCH
    Observable<ResponseBody> patchForm(@Url String url, @FieldMap Map<String, String> map);

    @POST
    Observable<ResponseBody> postBody(@Url String url, @Body RequestBody jsonBody);

    @HTTP(method = "DELETE", hasBody = true)
    Observable<ResponseBody> deleteJson(@Url String url, @Body RequestBody body);
}
