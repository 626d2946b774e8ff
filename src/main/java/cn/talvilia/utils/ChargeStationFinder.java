/*
 * Loads charge stations from Realm that match the current map filter, optionally limits them by
 * distance from the user, and hands the list to a callback. loadStations builds a query through
 * applyFilters and runs it asynchronously. When results arrive, it passes them through
 * filterByDistance before calling back. The stationResults field holds the live query so that a
 * later loadStations call can detach the earlier listener, and applyFilters reads its settings
 * from MapFilterManager's shared SearchBean.
 */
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
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class ChargeStationFinder {

    private Context context;
    private int maxDistance;
    /**
     * Held in a field so the async results and their listener stay referenced; replaced on each
     * loadStations call.
     */
    private RealmResults<ChargeStationsBeanRealmData> stationResults;
    public ChargeStationFinder(Context ctx) {
        this.context = ctx;
    }
    public void loadStations(final DataCallback<List<ChargeStationsBeanRealmData>> callback, boolean supportChargeLoan) {
       // Reset to 0 on each load, which by the check in filterByDistance turns distance filtering
       // off.
       maxDistance = 0;

        RealmQuery<ChargeStationsBeanRealmData> queryOne = MyApplication.realm.where(ChargeStationsBeanRealmData.class);

        queryOne = applyFilters(queryOne,supportChargeLoan);

        if (stationResults != null) {
            // Detaching the previous query's listener stops a slower, earlier load from calling
            // its own callback after this one starts.
            stationResults.removeAllChangeListeners();
        }
        // findAllAsync returns at once; rows arrive later through the change listener.
        stationResults = queryOne.findAllAsync();
        stationResults.addChangeListener(new io.realm.RealmChangeListener<RealmResults<ChargeStationsBeanRealmData>>() {
            @Override
            public void onChange(RealmResults<ChargeStationsBeanRealmData> realmChargeStationData) {
                // The listener removes itself on its first change, so each loadStations call
                // delivers at most one result to its callback.
                realmChargeStationData.removeChangeListener(this);
                List<ChargeStationsBeanRealmData> filtered = filterByDistance(realmChargeStationData);
                callback.onResult(filtered);
            }
        });
    }

    private List<ChargeStationsBeanRealmData> filterByDistance(RealmResults<ChargeStationsBeanRealmData> realmChargeStationData) {
        // With filtering off, the live RealmResults is returned as is; otherwise the result is a
        // plain ArrayList holding the same Realm objects.
        List<ChargeStationsBeanRealmData> filterData = realmChargeStationData;
        List<ChargeStationsBeanRealmData> newRealmChargeStationDataList = new ArrayList<>();
        AMapLocation aMapLocation = AppPreferences.getInstance().getUserLocation();
        // Distance in kilometres; a maxDistance of 0 disables the distance filter
        if (aMapLocation != null && this.maxDistance != 0) {
            for (ChargeStationsBeanRealmData chargeStationsBeanRealmData :
                    realmChargeStationData) {
                LatLng userLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                LatLng stationLatLng = new LatLng(chargeStationsBeanRealmData.getLatitude(), chargeStationsBeanRealmData.getLongitude());
                // calculateLineDistance gives metres, so a station 2,500 m away becomes 2.5 and is
                // kept when maxDistance is 3.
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
        // The separate groups are joined by Realm's default AND, so a station must pass every
        // section that adds a condition.
        SearchBean searchBean = MapFilterManager.getInstance().getSearchBean();
        // Every filter section starts with beginGroup() and ends with endGroup(). Keep these calls paired when
        // adding conditions.
        queryOne.beginGroup();
        // With both AC and DC selected, a station needs at least one gun of either kind; with
        // neither selected, this group holds no condition.
        if (searchBean.isAc() && searchBean.isDc()) {
            queryOne.greaterThanOrEqualTo("dc_guns_count", 1).or().greaterThanOrEqualTo("ac_guns_count", 1);
        } else if (searchBean.isAc()) {
            queryOne.greaterThanOrEqualTo("ac_guns_count", 1);
        } else if (searchBean.isDc()) {
            queryOne.greaterThanOrEqualTo("dc_guns_count", 1);
        }
        queryOne.endGroup();
        if (searchBean.getPowerRangeMax() > 0) {
            queryOne.beginGroup();
            // Keeps stations whose power range overlaps the chosen one: with a 60–120 filter, a
            // station rated 30–50 fails max_power >= 60 and is dropped.
            queryOne.greaterThanOrEqualTo("max_power", searchBean.getPowerRangeMin()).and().lessThanOrEqualTo("min_power", searchBean.getPowerRangeMax());
            queryOne.endGroup();
        }
        Hashtable<String, MapFilterOptionsData.ServiceProvidersBean> operatorHashtable = searchBean.getOperatorHashtable();
        queryOne.beginGroup();
        // When supportChargeLoan is true, only stations with support_charging set pass, and the
        // chosen operators are ignored.
        if(supportChargeLoan){
            queryOne.equalTo("support_charging", supportChargeLoan);
        } else if (operatorHashtable.size() > 0) {
            int i = 0;
            for (String key :
                    operatorHashtable.keySet()) {
                // or() goes before every condition except the first, so a single selection adds no
                // or() call. The tag, auth and place sections follow the same rule.
                if (i > 0) {
                    queryOne.or();
                }
                queryOne.equalTo("service_provider_id", operatorHashtable.get(key).getId());
                i++;
            }
        } else {
            // With no operator chosen, a single not-equal condition on service_provider_id fills
            // the group.
            queryOne.notEqualTo("service_provider_id", "");
        }
        queryOne.endGroup();
        Hashtable<String, MapFilterOptionsData.TagsBean> tagsHashtable = searchBean.getTagsHashtable();
        if (tagsHashtable != null && tagsHashtable.size() > 0) {
            queryOne.beginGroup();
            int i = 0;
            for (String key :
                    tagsHashtable.keySet()) {
                if (i > 0) {
                    queryOne.or();
                }
                // contains does a substring match on tag_ids, and matching any one selected tag is
                // enough to pass.
                queryOne.contains("tag_ids", tagsHashtable.get(key).getId());
                i++;
            }
            queryOne.endGroup();
        }
        Hashtable<String, Boolean> authTypeHashtable = searchBean.getAuthTypeHashtable();
        if (authTypeHashtable != null) {
            // If no flag is true, this section has beginGroup() and endGroup() with nothing between them.
            queryOne.beginGroup();
            int j = 0;
            Boolean isChargeStation = authTypeHashtable.get("ChargeStation");
            if (isChargeStation != null && isChargeStation) {
                j++;
                // The ChargeStation flag admits both the ChargeStation and EvcsStation types.
                queryOne.equalTo("stationable_type", "ChargeStation").or().equalTo("stationable_type", "EvcsStation");
            }
            Boolean isAuth = authTypeHashtable.get("auth");
            if (isAuth != null && isAuth) {
                if (j > 0) {
                    queryOne.or();
                }
                j++;
                queryOne.equalTo("auth_type", 1);
            }
            Boolean isUnAuth = authTypeHashtable.get("unauth");
            if (isUnAuth != null && isUnAuth) {
                if (j > 0) {
                    queryOne.or();
                }
                // Being the last condition in this section, this branch needs no j++.
                queryOne.equalTo("auth_type", 0);
            }
            queryOne.endGroup();
        }
        Hashtable<String, Boolean> placeNaturesHashtable = searchBean.getPlaceNaturesHashtable();
        if (placeNaturesHashtable != null) {
            queryOne.beginGroup();
            int k = 0;
            Boolean isPrivatePlace = placeNaturesHashtable.get("private_place");
            if (isPrivatePlace != null && isPrivatePlace) {
                k++;
                // place_nature codes: private_place is 1, public_place 2, operator_place 0;
                // several flags combine with or().
                queryOne.equalTo("place_nature", 1);
            }
            Boolean isPublic = placeNaturesHashtable.get("public_place");
            if (isPublic != null && isPublic) {
                if (k > 0) {
                    queryOne.or();
                }
                k++;
                queryOne.equalTo("place_nature", 2);
            }
            Boolean isOperator = placeNaturesHashtable.get("operator_place");
            if (isOperator != null && isOperator) {
                if (k > 0) {
                    queryOne.or();
                }
                queryOne.equalTo("place_nature", 0);
            }
            queryOne.endGroup();
        }
        return queryOne;
    }
}
