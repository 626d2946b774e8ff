/*
 * Builds station search queries for the charger map, sends them as GET requests and hands the
 * response to a DataCallback on the main thread. loadMapStations, loadStationList and
 * loadSortedStations each fill a parameter map. The first two merge in the filter set saved in
 * AppPreferences through applyFilters. At tiers above 2, loadMapStations first fetches the
 * province list and picks the nearest province code. requestStations turns the map into a query
 * string with buildQuery and subscribes through RxSchedulers.observableIoToMain; callbacks are
 * invoked only from onNext, never on an error.
 */
package cn.talvilia.coremodel.callback;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.client.ProgressDialogObserver;
import cn.talvilia.coremodel.http.entities.ChargerStationDetailData;
import cn.talvilia.coremodel.http.request.ApiRequest;

import com.alibaba.fastjson.JSONException;
import com.amap.api.maps.model.LatLng;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 充电站地图数据请求。
 */

public class ChargerMapRequests {
    private Context context;
    /**
     * distanceTier checks these thresholds from largest to smallest, and the first one the input
     * reaches decides the tier.
     */
    public static final int DISTANCE_THRESHOLD_3000M = 3000;
    public static final int DISTANCE_THRESHOLD_1000M = 1000;
    public static final int DISTANCE_THRESHOLD_300M = 300;
    public static final int DISTANCE_THRESHOLD_100M = 100;
    public static final int DISTANCE_THRESHOLD_30M = 30;
    /**
     * Tiers 1 and 2 query at province level; tiers 3 to 5 query at city level and need a province
     * code first (see loadMapStations).
     */
    public static final int DISTANCE_TIER_1 = 1;
    public static final int DISTANCE_TIER_2 = 2;
    public static final int DISTANCE_TIER_3 = 3;
    public static final int DISTANCE_TIER_4 = 4;
    public static final int DISTANCE_TIER_5 = 5;
    public static final String FILTER_KEY_1 = "";
    public static final String FILTER_KEY_2 = "";
    public static final String FILTER_KEY_3 = "";
    public static final String FILTER_KEY_4 = "";
    public static final String FILTER_KEY_5 = "";
    public static final String FILTER_KEY_6 = "";
    public static final String FILTER_KEY_7 = "";
    public static final String FILTER_KEY_8 = "";
    public static final String FILTER_KEY_9 = "";

    public ChargerMapRequests(Context context) {
        this.context = context;
    }

    public void requestProvinceCode(final LatLng location0, final DataCallback<String> dataCallback) {
        ApiRequest.get(ApiUrls.AREA_PROVINCES_URL, String.class)
                .compose(RxSchedulers.observableIoToMain())
                .subscribe(new ProgressDialogObserver(context, false) {
                    @Override
                    public void onNext(Object objectData) {
                        findProvinceCode((String) objectData);
                    }

                    /**
                     * 取到省信息
                     */
                    public void findProvinceCode(String data) {
                        try {
                            // The starting minimum of 10,000,000 km exceeds any distance on Earth,
                            // so the first province always replaces it. On ties the earlier entry
                            // is kept, and an empty list passes an empty code to the callback.
                            double distance, distanceMin = 10000000;
                            String code = "";
                            com.alibaba.fastjson.JSONArray provinceJsonArray = com.alibaba.fastjson.JSON.parseArray(data);
                            for (int i = 0; i < provinceJsonArray.size(); i++) {
                                com.alibaba.fastjson.JSONObject provinceJsonObject = provinceJsonArray.getJSONObject(i);
                                double latitude1 = provinceJsonObject.getDoubleValue("latitude");
                                double longitude1 = provinceJsonObject.getDoubleValue("longitude");
                                distance = distanceKm(latitude1, longitude1, location0.latitude, location0.longitude);
                                if (distance < distanceMin) { // 通过坐标距离判断当前坐标属于哪个省份
                                    distanceMin = distance;
                                    code = provinceJsonObject.getString("code");
                                }
                            }
                            dataCallback.onResult(code);
                        } catch (JSONException e) {
                            // A parse failure is only logged, so the callback never runs; when
                            // called from loadMapStations, no station request is sent.
                            Log.i("ChargeStationMap", "getProvinceCode JSONException:" + e.getMessage());
                        }
                    }
                });
    }

    /**
     * 计算地址经纬度之间的距离。
     * 单位 千米
     */
    private double distanceKm(double latFrom, double lngFrom, double latTo, double lngTo) {
        // distanceBetween writes the distance in metres to results[0]; it is divided by 1000 and
        // rounded half up to two decimals, so 12345.6 m gives 12.35 km.
        float[] results = new float[1];
        Location.distanceBetween(latFrom, lngFrom, latTo, lngTo, results);

        return new BigDecimal(results[0] / 1000).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * @param location         待装入参数 center
     * @param distanceKm        半径
     * @param distanceTier        半径层级
     * @param dataCallback    //结果COLLBACK
     */
    public void loadMapStations(final LatLng location, double distanceKm, final int distanceTier, final DataCallback<String> dataCallback) {
        final Map<String, String> q = new HashMap<String, String>();
        q.put("type", "map");

        if (distanceTier > DISTANCE_TIER_2) {
            q.put("q[map][type]", "city");
        } else {
            q.put("q[map][type]", "province");
        }

        q.put("q[search][distance]", String.valueOf(distanceKm));
        q.put("q[search][longitude]", Double.toString(location.longitude));
        q.put("q[search][latitude]", Double.toString(location.latitude));

        // The province code arrives asynchronously, so filters and the station request are
        // completed inside the callback, after this method has returned; q is final so the
        // callback can reach it.
        if (distanceTier > DISTANCE_TIER_2) { // 获取当前省code
            requestProvinceCode(location, new DataCallback<String>() {

                @Override
                public void onResult(String data) {
                    q.put("q[search][province_code]", data);
                    applyFilters(q);
                    requestStations(dataCallback, q);
                }
            });

        } else {
            applyFilters(q);
            requestStations(dataCallback, q);
        }

    }

    private String buildQuery(Map<String, String> q) {
        // Pairs are joined as key=value& and the final & is cut off. HashMap order is unspecified,
        // so parameter order can vary between calls. Every caller puts "type", so the string is
        // never empty when it is cut.
        String query = "";

        for (String key : q.keySet()) {
            query = query + key + "=" + q.get(key) + "&";
        }

        return query.substring(0, query.length() - 1);
    }

    public void loadStationList(final LatLng location, double distanceKm, final DataCallback<String> dataCallback) {
        final Map<String, String> q = new HashMap<String, String>();
        q.put("type", "list");
        // A page size of 10000 asks for the whole result set in one response.
        q.put("q[page_size]", "10000");

        q.put("q[search][distance]", String.valueOf(distanceKm));
        q.put("q[search][longitude]", Double.toString(location.longitude));
        q.put("q[search][latitude]", Double.toString(location.latitude));

        applyFilters(q);
        requestStations(dataCallback, q);
    }

    private void requestStations(final DataCallback<String> dataCallback, Map<String, String> q) {
        String url = ApiUrls.CHARGE_STATIONS_V2_URL + buildQuery(q);
        Log.i("mapData", "loadData:" + url);

        ApiRequest.get(url, String.class)
                .compose(RxSchedulers.observableIoToMain())
                .subscribe(new ProgressDialogObserver(context, false) {
                    @Override
                    public void onNext(Object objectData) {
                        deliver((String) objectData);
                    }

                    /**
                     * 返回data
                     */
                    public void deliver(String data) {
                        dataCallback.onResult(data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * Each threshold is tested from largest down: 500 is below 1000 but at least 300, so it
     * returns tier 3. Anything under 100, including negative values, gives tier 5.
     */
    public int distanceTier(double zoom) {
        int distanceTier = 0;
        if (zoom >= ChargerMapRequests.DISTANCE_THRESHOLD_3000M) {
            distanceTier = ChargerMapRequests.DISTANCE_TIER_1;
        } else if (zoom >= ChargerMapRequests.DISTANCE_THRESHOLD_1000M) {
            distanceTier = ChargerMapRequests.DISTANCE_TIER_2;
        } else if (zoom >= ChargerMapRequests.DISTANCE_THRESHOLD_300M) {
            distanceTier = ChargerMapRequests.DISTANCE_TIER_3;
        } else if (zoom >= ChargerMapRequests.DISTANCE_THRESHOLD_100M) {
            distanceTier = ChargerMapRequests.DISTANCE_TIER_4;
        } else {
            distanceTier = ChargerMapRequests.DISTANCE_TIER_5;
        }
        return distanceTier;
    }

    /**
     * 通过半径计算得到充电站列表(距离排序)
     *
     * @param location         待装入参数 center
     * @param distance         半径
     * @param dataCallback    //结果COLLBACK
     */
    public void loadSortedStations(final LatLng location, final float distance, final DataCallback<String> dataCallback) {
        final Map<String, String> q = new HashMap<String, String>();
        q.put("type", "list");
        q.put("q[page_size]", "10000");
        q.put("q[search][sort]", "distance");
        // The radius arrives in metres and is sent in kilometres: 2500f becomes "2.5". Saved
        // filters are not applied to this sorted list.
        q.put("q[search][distance]", String.valueOf(distance / 1000));
        q.put("q[search][longitude]", Double.toString(location.longitude));
        q.put("q[search][latitude]", Double.toString(location.latitude));

        requestStations(dataCallback, q);
    }

    public void loadStationDetail(final String id, final DataCallback<ChargerStationDetailData> dataCallback) {
        // The station id is appended directly to the base URL, and the response is parsed into
        // ChargerStationDetailData.
        ApiRequest.get(ApiUrls.CHARGE_STATIONS_URL + id, ChargerStationDetailData.class)
                .compose(RxSchedulers.observableIoToMain())
                .subscribe(new ProgressDialogObserver(context, false) {
                    @Override
                    public void onNext(Object objectData) {
                        deliver((ChargerStationDetailData) objectData);
                    }

                    /**
                     * 返回data
                     */
                    public void deliver(ChargerStationDetailData data) {
                        dataCallback.onResult(data);
                    }
                });
    }

    /**
     * 配置 选项
     */
    private void applyFilters(Map<String, String> q) {
        // A null set means no filter was saved, and q stays as the caller built it.
        Set<String> filtrates = AppPreferences.getInstance().getFiltrate();
        if (filtrates != null) {
            StringBuilder rate = new StringBuilder("");
            StringBuilder type = new StringBuilder("");
            StringBuilder statue = new StringBuilder("");

            // Each saved key is matched against the filter keys in order, and only the first match
            // counts, adding a two-character code such as "4," to the rating, plug type or
            // availability group. A key that matches none is tested against the pattern; if it
            // matches, it replaces the distance the caller already put in q.
            for (String key : filtrates) {
                if (key.indexOf(FILTER_KEY_1) > -1) {
                    rate.append("4,");
                } else if (key.indexOf(FILTER_KEY_2) > -1) {
                    rate.append("5,");
                } else if (key.indexOf(FILTER_KEY_3) > -1) {
                    rate.append("6,");
                } else if (key.indexOf(FILTER_KEY_4) > -1) {
                    type.append("0,");
                } else if (key.indexOf(FILTER_KEY_5) > -1) {
                    type.append("1,");
                } else if (key.indexOf(FILTER_KEY_6) > -1) {
                    type.append("2,");
                } else if (key.indexOf(FILTER_KEY_7) > -1) {
                    statue.append("1,");
                } else if (key.indexOf(FILTER_KEY_8) > -1) {
                    statue.append("4,");
                } else if (key.indexOf(FILTER_KEY_9) > -1) {
                    statue.append("0,");
                } else {
                    String regex = "";
                    Pattern p = Pattern.compile(regex);
                    Matcher m = p.matcher(key);
                    if (m.matches()) {
                        q.put("q[search][distance]", key);
                    }
                }
            }
            //评分
            if (rate.length() > 0 && rate.length() != 6) {
                // Reached only when the group is non-empty and its length is not 6. Each code is
                // two characters, so a length of 6 means three codes were collected, and then no
                // parameter is sent. The trailing comma is dropped, so "4,5," becomes 4,5.
                String rateQuery = rate.toString();
                q.put("q[search][top_rate]", rateQuery.substring(0, rateQuery.length() - 1));
            }

            //类型
            if (type.length() > 0 && type.length() != 6) {
                String typeQuery = type.toString();
                q.put("q[search][plug_types]", typeQuery.substring(0, typeQuery.length() - 1));
            }
            //状态
            if (statue.length() > 0 && statue.length() != 6) {
                String statueQuery = statue.toString();
                q.put("q[search][available_chargers]", statueQuery.substring(0, statueQuery.length() - 1));
            }
        }
    }
}
