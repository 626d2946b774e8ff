/*
 * Declares the comment requests: loading a page by url, either through a callback or as an
 * Observable, and submitting a comment as string parameters.
 */
package cn.talvilia.common.api;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.CommentListData;

import io.reactivex.Observable;

import java.util.Map;

public interface CommentApi extends HttpApi {

    interface CommentCallback {

        void loadPage(String url, boolean showLoading, DataCallback<CommentListData> dataCallback);

        void submitComment(Map<String, String> params, DataCallback<String> dataCallback);
    }

    /**
     * Only the page load has an Rx form.
     */
    interface CommentRxApi extends HttpApi.HttpRequests {

        Observable<CommentListData> observeComments(String url);
    }
}
