/*
 * Declares the receipt title contract: Presenter saves a title from a String body and loads the
 * titles as a list.
 */
package cn.talvilia.personal.api;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.ReceiptTitlesData;

import java.util.List;

public interface ReceiptTitleContract extends HttpApi {
    interface Presenter {
        void showReceiptSave(String postBody, DataCallback<String> bodyBuilder);
        void showReceiptTitles(String postBody, DataCallback<List<ReceiptTitlesData>> bodyBuilder);
    }
}
