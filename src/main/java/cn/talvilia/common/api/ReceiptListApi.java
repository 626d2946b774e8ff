/*
 * Declares one callback request that loads a page of the receipt list from a url.
 */
package cn.talvilia.common.api;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.ReceiptListData;

public interface ReceiptListApi extends HttpApi {

    interface ReceiptListCallback {

        void loadPage(String url, boolean progress, DataCallback<ReceiptListData> dataCallback);
    }
}
