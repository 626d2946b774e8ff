/*
 * Maps each route group name to the class holding that group's routes, so the router can load a
 * group's paths when first needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each name matches its group's first path segment, e.g. "personal" for "/personal/helper".
    routes.put("charger", ARouter$$Group$$charger.class);
    routes.put("common", ARouter$$Group$$common.class);
    routes.put("pay", ARouter$$Group$$pay.class);
    routes.put("personal", ARouter$$Group$$personal.class);
    routes.put("zxing", ARouter$$Group$$zxing.class);
  }
}
