/*
 * Lets the user pick an external map app and hands the destination to it for route planning.
 * showNavigationDialog shows a NavigationDialog whose listener passes the choice to the Gaode or
 * Baidu launcher. Each launcher first checks the installed-package list. If the app is absent it
 * shows a toast and leaves the dialog open; otherwise it dismisses the dialog and starts an intent
 * built from that app's URI scheme. The destination arrives as an AMap LatLng and goes to Gaode as
 * is, while the Baidu path converts it with toBaiduCoordinates first.
 */
package cn.talvilia.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.klc.cdz.R;

import java.util.List;

import cn.talvilia.view.NavigationDialog;

public class MapNavigator {

    private static final String GAODE_PACKAGE = "com.autonavi.minimap";
    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";

    //导航页面
    public static void showNavigationDialog(final com.amap.api.maps.model.LatLng destination, final String name, final Context context) {

        final com.amap.api.maps.model.LatLng dest = destination;

        NavigationDialog navigationDialog = new NavigationDialog(context, R.style.NavigationDialogTheme);
        navigationDialog.setListener(new NavigationDialog.Listener() {
            @Override
            public void onMapSelected(Dialog dialog, int selected) {
                // Selection 1 opens Gaode and 2 opens Baidu; any other value does nothing and the
                // dialog stays up.
                switch (selected) {
                    case 1://高德地图
                        startGaodeNavigation(context, dest, name, dialog);
                        break;
                    case 2://百度地图
                        startBaiduNavigation(context, dest, name, dialog);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }
        });
        navigationDialog.show();
    }

    private static void startGaodeNavigation(Context context, com.amap.api.maps.model.LatLng latlng, String name, Dialog dialog) {
        boolean gaodeExist = isAppInstalled(context, GAODE_PACKAGE);
        if (!gaodeExist) {
            Toast.makeText(context,
                    context.getResources().getString(R.string.uninstalled_gaode_map_hint), Toast.LENGTH_LONG).show();
        } else {
            dialog.dismiss();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // Latitude and longitude go into dlat and dlon unconverted, and the app name resource
            // identifies the caller as sourceApplication.
            Uri uri = Uri.parse("amapuri://route/plan/?sourceApplication="
                    + context.getResources().getString(com.pxy.R.string.app_name)
                    + "&dlat=" + latlng.latitude + "&dlon=" + latlng.longitude + "&dname=" + name
                    + "&dev=0" + "&t=0");
            intent.setData(uri);
            context.startActivity(intent);
        }
    }

    private static void startBaiduNavigation(Context context, com.amap.api.maps.model.LatLng latlng, String name, Dialog dialog) {
        boolean baiduExist = isAppInstalled(context, BAIDU_PACKAGE);
        if (!baiduExist) {
            Toast.makeText(context,
                    context.getResources().getString(R.string.uninstalled_baidu_map_hint), Toast.LENGTH_LONG).show();
        } else {
            dialog.dismiss();
            Intent intent = new Intent();
            // Arguments go in as (longitude, latitude) and come back in the same order, so index 1
            // is latitude and is written first in the latlng parameter.
            double[] doubles = toBaiduCoordinates(latlng.longitude, latlng.latitude);
            intent.setData(Uri.parse("baidumap://map/direction?" + "destination=" + "name:" + name + "|" + "latlng:" +
                    doubles[1] + "," + doubles[0] + "&mode=driving&" + "src=" + "andr.example."
                    + context.getResources().getString(com.pxy.R.string.app_name)));
            context.startActivity(intent);

        }
    }

    /**
     * Turns the point into polar form and nudges the radius and angle by small terms that depend
     * on the other coordinate, then shifts longitude by 0.0065 and latitude by 0.006; e.g. (0, 0)
     * gives z = 0 and theta = 0.000003, so the result is {0.0065, 0.006}.
     */
    public static double[] toBaiduCoordinates(double xd, double yd) {
        double x = xd, y = yd;
        final double X_PI = Math.PI * 3000.0 / 180.0;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new double[]{bd_lon, bd_lat};
    }

    private static boolean isAppInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // A null package list counts as not installed.
        if (packageInfos != null) {
            for (PackageInfo packageInfo : packageInfos) {
                String appPkg = packageInfo.packageName;
                if (appPkg.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

}
