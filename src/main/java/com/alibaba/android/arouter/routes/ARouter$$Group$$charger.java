/*
 * Registers the ten routes of the "charger" group into a map supplied by the caller. Each path key
 * points to a RouteMeta that names an activity class, the group and any declared parameters.
 * loadInto only adds entries, so the caller owns the map and decides when it is filled. A key that
 * is already present is replaced by the new RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import cn.talvilia.charger.activity.ChargeStationDetailActivity;
import cn.talvilia.charger.activity.ChargeStationSearchActivity;
import cn.talvilia.charger.activity.ChargerDetailsActivity;
import cn.talvilia.charger.activity.ChargingBagAvailableListActivity;
import cn.talvilia.charger.activity.ChargingCompleteActivity;
import cn.talvilia.charger.activity.ChargingProgressActivity;
import cn.talvilia.charger.activity.ChargingRecordDetailActivity;
import cn.talvilia.charger.activity.ChargingRecordsActivity;
import cn.talvilia.charger.activity.FullChargerRateActivity;
import cn.talvilia.charger.activity.InputSerialNumberActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$charger implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its mixed case, while the path passed to RouteMeta.build is the same string in
    // lower case, here "/charger/chargestationsearchactivity". The trailing -1 and
    // Integer.MIN_VALUE are the same for every route in this group.
    atlas.put("/charger/chargeStationSearchActivity", RouteMeta.build(RouteType.ACTIVITY, ChargeStationSearchActivity.class, "/charger/chargestationsearchactivity", "charger", null, -1, Integer.MIN_VALUE));
    // The anonymous HashMap declares one parameter, serialNumber, with type code 8, the same code
    // used for tradeNumber on the next route. Routes given null declare no parameters.
    atlas.put("/charger/chargerDetails", RouteMeta.build(RouteType.ACTIVITY, ChargerDetailsActivity.class, "/charger/chargerdetails", "charger", new HashMap<String, Integer>() {{put("serialNumber", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/charger/chargingBagAvailableListActivity", RouteMeta.build(RouteType.ACTIVITY, ChargingBagAvailableListActivity.class, "/charger/chargingbagavailablelistactivity", "charger", null, -1, Integer.MIN_VALUE));
    atlas.put("/charger/chargingCompleteActivity", RouteMeta.build(RouteType.ACTIVITY, ChargingCompleteActivity.class, "/charger/chargingcompleteactivity", "charger", new HashMap<String, Integer>() {{put("tradeNumber", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/charger/chargingProgress", RouteMeta.build(RouteType.ACTIVITY, ChargingProgressActivity.class, "/charger/chargingprogress", "charger", null, -1, Integer.MIN_VALUE));
    atlas.put("/charger/chargingRecordDetail", RouteMeta.build(RouteType.ACTIVITY, ChargingRecordDetailActivity.class, "/charger/chargingrecorddetail", "charger", null, -1, Integer.MIN_VALUE));
    atlas.put("/charger/chargingRecords", RouteMeta.build(RouteType.ACTIVITY, ChargingRecordsActivity.class, "/charger/chargingrecords", "charger", null, -1, Integer.MIN_VALUE));
    atlas.put("/charger/fullChargerRateActivity", RouteMeta.build(RouteType.ACTIVITY, FullChargerRateActivity.class, "/charger/fullchargerrateactivity", "charger", null, -1, Integer.MIN_VALUE));
    atlas.put("/charger/inputSerialNumber", RouteMeta.build(RouteType.ACTIVITY, InputSerialNumberActivity.class, "/charger/inputserialnumber", "charger", null, -1, Integer.MIN_VALUE));
    // The key says newChargerStationDetailActivity but the destination is
    // ChargeStationDetailActivity, so navigation code must use this exact key rather than one
    // built from the class name.
    atlas.put("/charger/newChargerStationDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ChargeStationDetailActivity.class, "/charger/newchargerstationdetailactivity", "charger", null, -1, Integer.MIN_VALUE));
  }
}
