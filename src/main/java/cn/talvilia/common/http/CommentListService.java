/*
 * Fetches a comment list with a GET on the caller's URL, parsed into CommentListData.
 */
package cn.talvilia.common.http;

import cn.talvilia.charger.impl.HttpRequestsImpl;
import cn.talvilia.common.api.CommentApi;
import cn.talvilia.coremodel.http.entities.CommentListData;
import cn.talvilia.coremodel.http.request.ApiRequest;

import io.reactivex.Observable;

public class CommentListService extends HttpRequestsImpl implements CommentApi.CommentRxApi {

    @Override
    public Observable<CommentListData> observeComments(String url) {
        return ApiRequest.get(url, CommentListData.class);
    }
}
