package cn.talvilia.common.http;

import cn.talvilia.charger.impl.HttpRequestsImpl;
import cn.talvilia.common.api.GroupDiscountApi;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.GroupDiscountPaySettingData;
import cn.talvilia.coremodel.http.request.TokenApiRequest;

import io.reactivex.Observable;

public class GroupDiscountService extends HttpRequestsImpl
        implements GroupDiscountApi.GroupDiscountRxApi {

    @Override
    public Observable<GroupDiscountPaySettingData> observeGroupDiscountSetting() {
        // The token is read from preferences on each call and passed separately to
        // TokenApiRequest.
        return TokenApiRequest.get(ApiUrls.DISCOUNT_PAYMENT_SETTING_URL,
                GroupDiscountPaySettingData.class,
                AppPreferences.getInstance().getAccessToken());
    }
}
