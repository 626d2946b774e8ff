// Stand-in for AMap's PoiSearch (an outside server): matches a keyword against the few places in PLACES,
// within the bound's radius when one is set, nearest first when it asks for distance order.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Locale;

public class PoiSearch {
    /** title, address, latitude, longitude */
    private static final Object[][] PLACES = {
            {"天安门", "北京市东城区东长安街", 39.908823, 116.39747},
            {"北京南站", "北京市丰台区永外大街车站路12号", 39.865195, 116.378545},
            {"首都国际机场", "北京市顺义区机场西路", 40.079857, 116.603112},
            {"王府井", "北京市东城区王府井大街", 39.914361, 116.410862},
            {"上海虹桥站", "上海市闵行区申贵路1500号", 31.194222, 121.320132},
            {"人民广场", "上海市黄浦区人民大道", 31.231706, 121.472644},
            {"广州南站", "广州市番禺区石壁街道", 22.988611, 113.269089},
            {"深圳北站", "深圳市龙华区致远中路28号", 22.609725, 114.029113},
            {"杭州东站", "杭州市上城区天城路1号", 30.291041, 120.212614},
            {"成都东站", "成都市成华区邛崃山路333号", 30.629482, 104.141182},
    };

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private int pageSize = 20;
        private int pageNum;

        /**
         * The type and city arguments are ignored in this stub, unlike AMap, where they narrow the
         * search to a POI category and a city.
         */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;
        private final boolean isDistanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
            this.isDistanceSort = isDistanceSort;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        new Handler(looper).post(() -> {
            PoiResult result = search();
            if (listener != null) {
                // The result code is always success here, while AMap reports an error code when a
                // search fails.
                listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private PoiResult search() {
        String keyword = query.keyword == null ? "" : query.keyword.trim().toLowerCase(Locale.ROOT);
        ArrayList<PoiItem> matches = new ArrayList<>();
        for (Object[] place : PLACES) {
            String title = (String) place[0];
            String address = (String) place[1];
            if (keyword.isEmpty() || !(title.toLowerCase(Locale.ROOT).contains(keyword) || address.toLowerCase(Locale.ROOT).contains(keyword))) {
                continue;
            }
            PoiItem item = new PoiItem(title, address, new LatLonPoint((Double) place[2], (Double) place[3]));
            if (bound != null) {
                int distance = Math.round(AMapUtils.calculateLineDistance(
                        new LatLng(bound.center.getLatitude(), bound.center.getLongitude()),
                        new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude())));
                if (distance > bound.radiusInMeters) {
                    continue;
                }
                item.setDistance(distance);
            }
            matches.add(item);
        }
        if (bound != null && bound.isDistanceSort) {
            matches.sort(Comparator.comparingInt(PoiItem::getDistance));
        }
        int from = Math.min(matches.size(), query.pageNum * query.pageSize);
        int to = Math.min(matches.size(), from + query.pageSize);
        return new PoiResult(query, new ArrayList<>(matches.subList(from, to)));
    }
}
