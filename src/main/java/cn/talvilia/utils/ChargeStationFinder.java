package cn.talvilia.utils;

import android.content.Context;

import cn.talvilia.common.MapFilterManager;
import cn.talvilia.common.MyApplication;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.MapFilterOptionsData;
import cn.talvilia.coremodel.http.entities.SearchBean;
import cn.talvilia.coremodel.http.entities.realm.ChargeStationsBeanRealmData;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import io.realm.RealmQuery;
import io.realm.ap;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Turns the map filter choices held in SearchBean into a Realm query over stored stations.
 */
public class ChargeStationFinder {

    private Context context;
    private int maxDistance;
    public ChargeStationFinder(Context ctx) {
        this.context = ctx;
    }
    public void loadStations(final DataCallback<List<ChargeStationsBeanRealmData>> callback, boolean supportChargeLoan) {
       // Reset on every load, so filterByDistance keeps every station.
       maxDistance = 0;

        RealmQuery<ChargeStationsBeanRealmData> queryOne = MyApplication.realm.b(ChargeStationsBeanRealmData.class);

        queryOne = applyFilters(queryOne,supportChargeLoan);

        queryOne.i().a(new io.realm.af<ap<ChargeStationsBeanRealmData>>() {
            @Override
            public void a(ap<ChargeStationsBeanRealmData> realmChargeStationData) {
                // The callback gets the list only from inside this listener, after the distance
                // step.
                List<ChargeStationsBeanRealmData> filtered = filterByDistance(realmChargeStationData);
                callback.onResult(filtered);
            }
        });
    }

    /**
     * Without a stored user location, the query results are returned as they are, not copied into
     * a new list.
     */
    private List<ChargeStationsBeanRealmData> filterByDistance(ap<ChargeStationsBeanRealmData> realmChargeStationData) {
        List<ChargeStationsBeanRealmData> filterData = realmChargeStationData;
        List<ChargeStationsBeanRealmData> newRealmChargeStationDataList = new ArrayList<>();
        AMapLocation aMapLocation = AppPreferences.getInstance().getUserLocation();
        // Distance in kilometres; a maxDistance of 0 disables the distance filter
        if (aMapLocation != null && this.maxDistance != 0) {
            for (ChargeStationsBeanRealmData chargeStationsBeanRealmData :
                    realmChargeStationData) {
                LatLng userLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                LatLng stationLatLng = new LatLng(chargeStationsBeanRealmData.getLatitude(), chargeStationsBeanRealmData.getLongitude());
                // calculateLineDistance gives metres, and dividing by 1000 gives kilometres. 2500
                // m becomes 2.5, which is kept when maxDistance is 3 or more.
                float distance = AMapUtils.calculateLineDistance(userLatLng,stationLatLng) / 1000;
                if (this.maxDistance >= distance) {
                    newRealmChargeStationDataList.add(chargeStationsBeanRealmData);
                }

            }
            filterData = newRealmChargeStationDataList;
        }
        return filterData;
    }

    private RealmQuery<ChargeStationsBeanRealmData> applyFilters(RealmQuery<ChargeStationsBeanRealmData> queryOne, boolean supportChargeLoan) {
        SearchBean searchBean = MapFilterManager.getInstance().getSearchBean();
        // Every filter section starts with b() and ends with c(). Keep these calls paired when
        // adding conditions.
        queryOne.b();
        if (searchBean.isAc() && searchBean.isDc()) {
            queryOne.b("dc_guns_count", 1).d().b("ac_guns_count", 1);
        } else if (searchBean.isAc()) {
            queryOne.b("ac_guns_count", 1);
        } else if (searchBean.isDc()) {
            queryOne.b("dc_guns_count", 1);
        }
        queryOne.c();
        // A max of 0 or less means no power range was chosen, so the section is skipped.
        if (searchBean.getPowerRangeMax() > 0) {
            queryOne.b();
            queryOne.b("max_power", searchBean.getPowerRangeMin()).e().d("min_power", searchBean.getPowerRangeMax());
            queryOne.c();
        }
        Hashtable<String, MapFilterOptionsData.ServiceProvidersBean> operatorHashtable = searchBean.getOperatorHashtable();
        queryOne.b();
        // When supportChargeLoan is true, the operator selection is ignored.
        if(supportChargeLoan){
            queryOne.a("support_charging", supportChargeLoan);
        } else if (operatorHashtable.size() > 0) {
            int i = 0;
            for (String key :
                    operatorHashtable.keySet()) {
                // d() goes before every condition except the first, so a single selection adds no
                // d() call. The tag, auth and place sections follow the same rule.
                if (i > 0) {
                    queryOne.d();
                }
                queryOne.a("service_provider_id", operatorHashtable.get(key).getId());
                i++;
            }
        } else {
            // With no operator chosen, service_provider_id is compared against the empty string.
            queryOne.b("service_provider_id", "");
        }
        queryOne.c();
        Hashtable<String, MapFilterOptionsData.TagsBean> tagsHashtable = searchBean.getTagsHashtable();
        // A null or empty tag table adds no section at all.
        if (tagsHashtable != null && tagsHashtable.size() > 0) {
            queryOne.b();
            int i = 0;
            for (String key :
                    tagsHashtable.keySet()) {
                if (i > 0) {
                    queryOne.d();
                }
                queryOne.c("tag_ids", tagsHashtable.get(key).getId());
                i++;
            }
            queryOne.c();
        }
        Hashtable<String, Boolean> authTypeHashtable = searchBean.getAuthTypeHashtable();
        if (authTypeHashtable != null) {
            // If no flag is true, this section has b() and c() with nothing between them.
            queryOne.b();
            int j = 0;
            Boolean isChargeStation = authTypeHashtable.get("ChargeStation");
            if (isChargeStation != null && isChargeStation) {
                j++;
                // Choosing ChargeStation matches two stationable_type values, ChargeStation and
                // EvcsStation.
                queryOne.a("stationable_type", "ChargeStation").d().a("stationable_type", "EvcsStation");
            }
            Boolean isAuth = authTypeHashtable.get("auth");
            if (isAuth != null && isAuth) {
                if (j > 0) {
                    queryOne.d();
                }
                j++;
                queryOne.a("auth_type", 1);
            }
            Boolean isUnAuth = authTypeHashtable.get("unauth");
            if (isUnAuth != null && isUnAuth) {
                if (j > 0) {
                    queryOne.d();
                }
                // This is the last check in the group, so j is not incremented.
                queryOne.a("auth_type", 0);
            }
            queryOne.c();
        }
        Hashtable<String, Boolean> placeNaturesHashtable = searchBean.getPlaceNaturesHashtable();
        if (placeNaturesHashtable != null) {
            queryOne.b();
            int k = 0;
            Boolean isPrivatePlace = placeNaturesHashtable.get("private_place");
            if (isPrivatePlace != null && isPrivatePlace) {
                k++;
                queryOne.a("place_nature", 1);
            }
            Boolean isPublic = placeNaturesHashtable.get("public_place");
            if (isPublic != null && isPublic) {
                if (k > 0) {
                    queryOne.d();
                }
                k++;
                queryOne.a("place_nature", 2);
            }
            Boolean isOperator = placeNaturesHashtable.get("operator_place");
            if (isOperator != null) {
                if (k > 0) {
                    queryOne.d();
                }
                queryOne.a("place_nature", 0);
            }
            queryOne.c();
        }
        return queryOne;
    }
}
