/*
 * Registers the "zxing" group's two routes, CaptureActivity and ChargerGuideActivity, in the path
 * table passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import cn.talvilia.zxing.CaptureActivity;
import cn.talvilia.zxing.ChargerGuideActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$zxing implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both paths are already lower-case, so each key equals its stored path, and neither declares
    // parameters.
    atlas.put("/zxing/capture", RouteMeta.build(RouteType.ACTIVITY, CaptureActivity.class, "/zxing/capture", "zxing", null, -1, -2147483648));
    atlas.put("/zxing/guide", RouteMeta.build(RouteType.ACTIVITY, ChargerGuideActivity.class, "/zxing/guide", "zxing", null, -1, -2147483648));
  }
}
