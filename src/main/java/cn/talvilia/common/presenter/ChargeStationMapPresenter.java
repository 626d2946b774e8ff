/*
 * Supplies charging-station map data to an attached view: the nearest province code, nearby
 * station lists, station detail, filter options, V3 station info, favourite checks and top-up
 * options. Every request method is guarded by isViewAttached and builds its URL from ApiUrls
 * constants or arguments. It then subscribes to an observable from the ChargerStationService model
 * and routes failures to the view's showError followed by handleError. loadAddressNearby packs its
 * search into a parameter map and defers to submitWithParams. loadAddress uses calculateDistance
 * to rank province points in kilometres, and only loadStationInfoV3 toggles the loading indicator,
 * and only when asked.
 */
package cn.talvilia.common.presenter;

import android.location.Location;
import android.util.Log;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.api.ChargeStationApi;
import cn.talvilia.common.http.ChargerStationService;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.ChargeStationDataV3;
import cn.talvilia.coremodel.http.entities.ChargerStationDetailData;
import cn.talvilia.coremodel.http.entities.CommonPlainData;
import cn.talvilia.coremodel.http.entities.MapFilterOptionsData;
import cn.talvilia.coremodel.http.entities.TopUpData;
import cn.talvilia.luckypower.base.BasePresenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;
import com.rxjava.rxlife.ObservableLife;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChargeStationMapPresenter extends BasePresenter<HttpApi.ApiListener> implements ChargeStationApi.ChargeStationCallback {
    /**
     * One service instance per presenter, used by every request method in this class.
     */
    private ChargeStationApi.ChargeStationRxApi model = new ChargerStationService();

    @Override
    public void loadAddress(LatLng value, DataCallback<String> dataCallback) {
        // Picks the province whose coordinates, taken from the area endpoint, lie closest to
        // value. The result is that province's code string, or an empty string if the response
        // array is empty.
        if (isViewAttached()) {
            String url = ApiUrls.AREA_PROVINCES_URL;
            model.getAuthenticated(url).compose(RxSchedulers.<String>observableIoToMain())
                    .as(((HttpApi.ApiListener) view).bindLifecycle())
                    .subscribe(response -> {
                        try {
                            JSONObject obj;
                            JSONArray jsonArray;
                            double minDistance;
                            String provinceCode = "";
                            // Distances come from calculateDistance in kilometres, so this start
                            // is larger than any distance between two points on Earth and the
                            // first entry replaces it.
                            minDistance = 10000000;//初始取一个足够大的距离，找出最接近的省份

                            jsonArray = JSON.parseArray(response);
                            for (int i = 0; i < jsonArray.size(); i++) {
                                double distance;
                                obj = jsonArray.getJSONObject(i);
                                double province_lat = obj.getDouble("latitude");
                                double province_lng = obj.getDouble("longitude");
                                distance = calculateDistance(province_lat, province_lng,value.latitude, value.longitude);
                                // Strict less-than keeps the earlier entry on ties. Example:
                                // entries at 12.35 km and then 8.10 km leave the second entry's
                                // code and set minDistance to 8.10.
                                if (distance < minDistance) {
                                    provinceCode = obj.getString("code");
                                    minDistance = distance;
                                }

                            }
                            dataCallback.onResult(provinceCode);
                        } catch (JSONException e) {
                            // A malformed response is only logged: dataCallback is not called, and
                            // neither showError nor handleError runs for it.
                            Log.i("ChargeStationMap", "getProvinceCode JSONException:" + e.getMessage());
                        }

                    }, throwable -> {
                        ((HttpApi.ApiListener) view).showError(throwable);
                        handleError(throwable);
                    });
        }
    }

    @Override
    public void submitWithParams(Map<String, String> params, DataCallback<String> dataCallback) {
        if (isViewAttached()) {
            // The output of buildQueryString is appended directly to CHARGE_STATIONS_V2_URL, and
            // the response string is passed on without parsing.
            String url = ApiUrls.CHARGE_STATIONS_V2_URL + buildQueryString(params);
            Log.i("mapData", "loadData:" + url);
            model.getAuthenticated(url).compose(RxSchedulers.<String>observableIoToMain())
                    .as(((HttpApi.ApiListener) view).bindLifecycle())
                    .subscribe(response -> {
                        dataCallback.onResult(response);
                    }, throwable -> {
                        ((HttpApi.ApiListener) view).showError(throwable);
                        handleError(throwable);
                    });
        }
    }

    @Override
    public void loadAddressNearby(LatLng value, float distance, DataCallback<String> dataCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "list");
        // A page size of 10000 with sort set to distance asks for the whole nearby list, nearest
        // first, in one page.
        params.put("q[page_size]", "10000");
        params.put("q[search][sort]", "distance");
        // The distance is divided by 1000 in float arithmetic before being written as text, so
        // 5000f is sent as "5.0" and 1500f as "1.5".
        params.put("q[search][distance]", String.valueOf(distance / 1000));
        params.put("q[search][longitude]", Double.toString(value.longitude));
        params.put("q[search][latitude]", Double.toString(value.latitude));
        // There is no attachment check here because submitWithParams performs it.
        submitWithParams(params, dataCallback);
    }

    @Override
    public void loadStationDetail(String id, DataCallback<ChargerStationDetailData> dataCallback) {
        if (isViewAttached()) {
            // The id is concatenated straight onto CHARGE_STATIONS_URL, so that constant must
            // already end where the id belongs.
            String url = ApiUrls.CHARGE_STATIONS_URL+ id;
            model.observeStationDetail(url).compose(RxSchedulers.<ChargerStationDetailData>observableIoToMain())
                    .as(((HttpApi.ApiListener) view).bindLifecycle())
                    .subscribe(chargerStationDetailData -> {
                        dataCallback.onResult(chargerStationDetailData);
                    }, throwable -> {
                        ((HttpApi.ApiListener) view).showError(throwable);
                        handleError(throwable);
                    });
        }
    }

    @Override
    public void loadFilterOptions(DataCallback<MapFilterOptionsData> dataCallback) {
        if (isViewAttached()) {
            model.observeFilterOptions().compose(RxSchedulers.<MapFilterOptionsData>observableIoToMain())
                    .as(((HttpApi.ApiListener) view).bindLifecycle())
                    .subscribe(filterOptionsData -> {
                        dataCallback.onResult(filterOptionsData);
                    }, throwable -> {
                        ((HttpApi.ApiListener) view).showError(throwable);
                        handleError(throwable);
                    });
        }
    }

    @Override
    public void loadStationInfoV3(String serialNumber, boolean loading, DataCallback<ChargeStationDataV3> dataCallback) {
        if (isViewAttached()) {
            // When loading is true, the indicator is shown here and hidden in whichever branch
            // finishes the request, so each showLoading is paired with one hideLoading.
            if (loading) {
                view.showLoading();
            }
            model.observeStationInfoV3(serialNumber).compose(RxSchedulers.<ChargeStationDataV3>observableIoToMain())
                    .as(((HttpApi.ApiListener) view).bindLifecycle())
                    .subscribe(chargeStationDataV3 -> {
                        if (loading) {
                            ((HttpApi.ApiListener) view).hideLoading();
                        }
                        dataCallback.onResult(chargeStationDataV3);
                    }, throwable -> {
                        if (loading) {
                            ((HttpApi.ApiListener) view).hideLoading();
                        }
                        ((HttpApi.ApiListener) view).showError(throwable);
                        handleError(throwable);
                    });
        }
    }

    @Override
    public void checkStationState(String id, DataCallback<Boolean> dataCallback) {
        if (isViewAttached()) {
            String url = ApiUrls.FAVOURITES_URL_ALT + "/" + id;
            model.getAuthenticated(url).compose(RxSchedulers.<String>observableIoToMain())
                    .as(((HttpApi.ApiListener) view).bindLifecycle())
                    .subscribe(response -> {
                        // The callback gets the is_favourite value from this JSON object.
                        // fastjson's getBoolean yields null if the key is absent, so the callback
                        // can receive null.
                        JSONObject favourite = JSON.parseObject(response);
                        dataCallback.onResult(favourite.getBoolean("is_favourite"));
                    }, throwable -> {
                        ((HttpApi.ApiListener) view).showError(throwable);
                        handleError(throwable);
                    });
        }
    }

    @Override
    public void checkStationOnline(String id, DataCallback<Boolean> dataCallback) {
        if (isViewAttached()) {
            // Sends the stored access token and the id as serial_number to FAVOURITES_URL_ALT. The
            // callback gets true only when the result equals "Create_succeed" exactly, and false
            // for any other value, including null, because the comparison starts from the
            // constant.
            String url = ApiUrls.FAVOURITES_URL_ALT;
            Map<String, String> params = new HashMap<>();
            params.put("access_token", AppPreferences.getInstance().getAccessToken());
            params.put("serial_number", id);
            ((ObservableLife) model.observePostResult(url, params).compose(RxSchedulers.observableIoToMain())
                    .as(((HttpApi.ApiListener) view).bindLifecycle()))
                    .subscribe((Consumer<CommonPlainData>) commonPlainData -> dataCallback.onResult("Create_succeed".equals(commonPlainData.getResult())), (Consumer<Throwable>) throwable -> {
                        ((HttpApi.ApiListener) view).showError(throwable);
                        handleError(throwable);
                    });
        }
    }

    @Override
    public void checkStationAvailable(String id, DataCallback<Boolean> dataCallback) {
        if (isViewAttached()) {
            // Here the token travels in the query string, whereas checkStationOnline puts it in
            // the parameter map. True is reported only for the exact result "Delete_succeed".
            String url = ApiUrls.FAVOURITES_URL_ALT + "/" + id + "?access_token=" + AppPreferences.getInstance().getAccessToken();
            model.observeStatus(url).compose(RxSchedulers.<CommonPlainData>observableIoToMain())
                    .as(((HttpApi.ApiListener) view).bindLifecycle())
                    .subscribe(commonPlainData -> {
                        dataCallback.onResult("Delete_succeed".equals(commonPlainData.getResult()));
                    }, throwable -> {
                        ((HttpApi.ApiListener) view).showError(throwable);
                        handleError(throwable);
                    });
        }
    }

    @Override
    public void loadTopUpOptions(DataCallback<List<TopUpData>> dataCallback) {
        if (isViewAttached()) {
            // This path is a literal rather than an ApiUrls constant. The JSON array response is
            // bound to TopUpData objects by fastjson's parseArray.
            String url = "/api/triggers?access_token=" + AppPreferences.getInstance().getAccessToken();
            model.getAuthenticated(url).compose(RxSchedulers.<String>observableIoToMain())
                    .as(((HttpApi.ApiListener) view).bindLifecycle())
                    .subscribe(jsonString -> {
                        dataCallback.onResult(JSON.parseArray(jsonString, TopUpData.class));
                    }, throwable -> {
                        ((HttpApi.ApiListener) view).showError(throwable);
                        handleError(throwable);
                    });

        }
    }

    /**
     * Location.distanceBetween writes the distance in metres into results[0]. It is converted to
     * kilometres and rounded half-up to two decimals, so 12345.6 m gives 12.3456 and then 12.35.
     * The division is done in float, so the value has float precision before BigDecimal rounds it.
     */
    public double calculateDistance(double oLatitude, double oLongitude, double dLatitude, double dLongitude) {
        float[] results = new float[1];
        Location.distanceBetween(oLatitude, oLongitude, dLatitude, dLongitude, results);
        //把米转成公里
        return new BigDecimal(results[0] / 1000).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
