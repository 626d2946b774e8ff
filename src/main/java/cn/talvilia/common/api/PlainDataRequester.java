/*
 * Declares a no-argument fetch of CommonPlainData in two forms. PlainDataCallback delivers it to a
 * callback, while PlainDataSource, an HttpApi.HttpRequests, exposes it as an RxJava Observable.
 */
package cn.talvilia.common.api;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.CommonPlainData;

import io.reactivex.Observable;

public interface PlainDataRequester extends HttpApi{

    interface PlainDataCallback {

        void fetch(DataCallback<CommonPlainData> resultCallback);
    }

    interface PlainDataSource  extends HttpApi.HttpRequests {

        Observable<CommonPlainData> asObservable();
    }
}
