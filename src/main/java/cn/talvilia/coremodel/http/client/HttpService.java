package cn.talvilia.coremodel.http.client;

import io.a.ab;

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
    ab<ResponseBody> get(@Url String url);

    @POST
    ab<ResponseBody> postJson(@Url String url, @retrofit2.http.Body RequestBody jsonBody);

    /**
     * Each map entry becomes a form field in the body. A null map makes Retrofit throw when the
     * call is made.
     */
    @FormUrlEncoded
    @POST()
    ab<ResponseBody> postForm(@Url String url, @FieldMap Map<String, String> map);

    @POST
    ab<ResponseBody> postJsonWithHeaders(@Url String url, @Body RequestBody body, @HeaderMap Map<String,String> headers);

    @DELETE
    ab<ResponseBody> delete(@Url String url);


    @FormUrlEncoded
    @PUT
    ab<ResponseBody> putForm(@Url String url, @FieldMap Map<String, String> map);

    @PUT
    ab<ResponseBody> putJson(@Url String url, @retrofit2.http.Body RequestBody jsonBody);

    @FormUrlEncoded
    @PATCH
    ab<ResponseBody> patchForm(@Url String url, @FieldMap Map<String, String> map);

    @POST
    ab<ResponseBody> postBody(@Url String url, @Body RequestBody jsonBody);

    @HTTP(method = "DELETE", hasBody = true)
    ab<ResponseBody> deleteJson(@Url String url, @Body RequestBody body);
}
