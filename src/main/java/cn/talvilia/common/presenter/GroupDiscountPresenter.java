/*
 * Reads and saves group discount payment settings for an attached view through
 * GroupDiscountService. Loading yields a parsed GroupDiscountPaySettingData. Saving sends the
 * caller's map with DISCOUNT_PAYMENT_SETTING_URL and returns the response string. Both report
 * failures through showError and then handleError and skip the callback.
 */
package cn.talvilia.common.presenter;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.api.GroupDiscountApi;
import cn.talvilia.common.http.GroupDiscountService;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.GroupDiscountPaySettingData;
import cn.talvilia.luckypower.base.BasePresenter;

import java.util.Map;

public class GroupDiscountPresenter extends BasePresenter<HttpApi.ApiListener> implements GroupDiscountApi.GroupDiscountCallback {
    private GroupDiscountApi.GroupDiscountRxApi model = new GroupDiscountService();

    @Override
    public void loadGroupDiscountSetting(DataCallback<GroupDiscountPaySettingData> dataCallback) {
        // Nothing is requested and no callback fires when the view is detached. Neither method
        // shows a loading indicator.
        if (isViewAttached()) {
            model.observeGroupDiscountSetting().compose(RxSchedulers.<GroupDiscountPaySettingData>observableIoToMain())
                    .as(((HttpApi.ApiListener) view).bindLifecycle())
                    .subscribe(groupDiscountPaySettingData -> {
                        dataCallback.onResult(groupDiscountPaySettingData);
                    }, throwable -> {
                        ((HttpApi.ApiListener) view).showError(throwable);
                        handleError(throwable);
                    });

        }
    }

    @Override
    public void saveGroupDiscountSetting(Map<String, Object> data, DataCallback<String> dataCallback) {
        if (isViewAttached()) {
            // The response text is forwarded without parsing, so callers decide how to read
            // success from it.
            model.observeGroupDiscountSave(ApiUrls.DISCOUNT_PAYMENT_SETTING_URL, data).compose(RxSchedulers.<String>observableIoToMain())
                    .as(((HttpApi.ApiListener) view).bindLifecycle())
                    .subscribe(string -> {
                        dataCallback.onResult(string);
                    }, throwable -> {
                        ((HttpApi.ApiListener) view).showError(throwable);
                        handleError(throwable);
                    });
        }
    }
}
