/*
 * Adds the two "pay" group routes to the caller's map, each key leading to an activity RouteMeta
 * with no declared parameters. Both entries pass null for parameters, which is why HashMap is not
 * imported here.
 */
package com.alibaba.android.arouter.routes;

import cn.talvilia.pay.activity.ChargingBagWebAppActivity;
import cn.talvilia.pay.activity.TopUpActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$pay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/pay/chargingBagWebAppActivity", RouteMeta.build(RouteType.ACTIVITY, ChargingBagWebAppActivity.class, "/pay/chargingbagwebappactivity", "pay", null, -1, Integer.MIN_VALUE));
    atlas.put("/pay/topUpActivity", RouteMeta.build(RouteType.ACTIVITY, TopUpActivity.class, "/pay/topupactivity", "pay", null, -1, Integer.MIN_VALUE));
  }
}
