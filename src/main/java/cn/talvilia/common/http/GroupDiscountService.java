/*
 * Reads and saves group discount payment settings through TokenApiRequest. Here the access token
 * goes as a separate argument rather than in the URL.
 */
package cn.talvilia.common.http;

import cn.talvilia.charger.impl.HttpRequestsImpl;
import cn.talvilia.common.api.GroupDiscountApi;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.GroupDiscountPaySettingData;
import cn.talvilia.coremodel.http.request.TokenApiRequest;

import io.reactivex.Observable;

import java.util.Map;

import org.json.JSONObject;

public class GroupDiscountService extends HttpRequestsImpl
        implements GroupDiscountApi.GroupDiscountRxApi {

    @Override
    public Observable<GroupDiscountPaySettingData> observeGroupDiscountSetting() {
        // The setting is read from the fixed DISCOUNT_PAYMENT_SETTING_URL.
        return TokenApiRequest.get(ApiUrls.DISCOUNT_PAYMENT_SETTING_URL,
                GroupDiscountPaySettingData.class,
                AppPreferences.getInstance().getAccessToken());
    }

    @Override
    public Observable<String> observeGroupDiscountSave(String url, Map<String, Object> params) {
        // Wraps the params map in an org.json JSONObject, sends it as a JSON PUT and returns the
        // raw response body as a String.
        return TokenApiRequest.putJson(url, new JSONObject(params), String.class,
                AppPreferences.getInstance().getAccessToken());
    }
}
