/*
 * Hosts the app's four main tabs: home, charge-station map, charging records and personal center.
 * They sit in a ViewPager driven both by swipes (onPageSelected) and by bottom-bar buttons
 * (onSelectButton), and both paths go through selectTab, which raises one flag in the bound
 * PermissionFlags model. Position 2 requires login. Position 4 opens the code scanner after a
 * camera permission check. On each resume the activity registers itself as the LocationManager
 * callback and starts location or asks for permission once. Each location fix is forwarded to the
 * map and home fragments and stored in AppPreferences. An update check runs at creation, and only
 * a true result from it loads and shows the banner dialog.
 */
package cn.talvilia.common.activity;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.ActivityStack;
import cn.talvilia.common.adapter.FragmentAdapter;
import cn.talvilia.common.fragment.ChargeStationMapFragment;
import cn.talvilia.common.fragment.ChargingRecordFragment;
import cn.talvilia.common.fragment.HomePageFragment;
import cn.talvilia.common.fragment.PersonalCenterFragment;
import cn.talvilia.common.model.PermissionFlags;
import cn.talvilia.common.presenter.BannerPresenter;
import cn.talvilia.coremodel.location.LocationCallback;
import cn.talvilia.coremodel.location.LocationManager;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.BannerActivitiesData;
import cn.talvilia.coremodel.http.entities.CityData;
import cn.talvilia.luckypower.databinding.ActivityMainTabBinding;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.utils.StatusBarUtil;
import cn.talvilia.utils.update.UpdateManager;
import cn.talvilia.view.BannerActivitiesDialog;
import cn.magicwindow.mlink.annotation.MLinkDefaultRouter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

@MLinkDefaultRouter
@Route(path = "/common/mainActivity")
public class MainActivity extends BaseMVPActivity<BannerPresenter>
        implements ViewPager.OnPageChangeListener, HttpApi.ApiListener, LocationCallback {

    private ActivityMainTabBinding binding;
    private FragmentAdapter fragmentAdapter;
    private BannerActivitiesDialog bannerDialog;

    /**
     * Observable flags bound to the layout via setViewModel. selectTab clears all of them, then
     * sets one per tab: 0 canEdit, 1 canRefund, 2 canShare, 3 canPay. This file never sets
     * canDelete to true.
     */
    private PermissionFlags tabState = new PermissionFlags();
    /**
     * Both permissions must be granted for hasLocationPermission to pass, so a missing storage
     * grant also blocks location.
     */
    String[] locationPermissions = new String[]{

            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Static, so it holds the bottom layout of the most recently created MainActivity and is
     * reachable without an instance.
     */
    public static LinearLayout bottomBar;

    /**
     * Starting at 0 makes the first back press always take the toast branch, since the elapsed
     * time is far above 2000 ms.
     */
    private long lastBackPressTime = 0;

    /**
     * Limits the location permission prompt to one per activity instance, even though the check
     * runs on every resume.
     */
    private boolean locationPermissionRequested = false;

    /**
     * Request code for the login screen; onActivityResult matches on it to reopen tab 2.
     */
    private int loginRequestCode = 999;
    private HomePageFragment homePageFragment;

    private ChargeStationMapFragment mapFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_tab);
        binding.setViewModel(tabState);
        presenter = new BannerPresenter();
        presenter.attachView(this);
        // Insertion order fixes the tab positions used by selectTab and onLocationReceived: home
        // 0, map 1, records 2, personal center 3.
        List<Fragment> fragments = new ArrayList<>();
        homePageFragment = HomePageFragment.newInstance("");
        fragments.add(homePageFragment);
         mapFragment = ChargeStationMapFragment.newInstance("");
        fragments.add(mapFragment);
        fragments.add(ChargingRecordFragment.newInstance(""));
        fragments.add(PersonalCenterFragment.newInstance(""));
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(fragmentAdapter);
        binding.viewPager.setCurrentItem(0, false);
        binding.viewPager.addOnPageChangeListener(this);
        // With four pages a limit of 4 keeps every fragment alive, so switching tabs never
        // recreates one.
        binding.viewPager.setOffscreenPageLimit(4);
        bottomBar = binding.bottomLayout;

        /*检查更新*/
        UpdateManager.checkUpdate(this, new DataCallback<Boolean>() {
            @Override
            public void onResult(Boolean data) {
               // 回调结果为true时加载活动广告
                if (data){
                    loadBanners();
                }
            }
        });
        LocationManager.getInstance().setCallback(this);
    }

    /**
     * Runs on every onResume. It starts location if permitted, otherwise it requests permission
     * with code 88, only once per activity instance.
     */
    private void startLocationOrRequestPermission() {
        if (hasLocationPermission(locationPermissions)) {
            LocationManager.getInstance().startLocation();
        } else if (!locationPermissionRequested) {
            // The flag is set before requesting because the permission dialog itself pauses and
            // resumes the activity; otherwise the following onResume would prompt again and keep
            // prompting after a denial.
            locationPermissionRequested = true;
            EasyPermissions.requestPermissions(this, getString(R.string.location_permissions_hint),
                    88, locationPermissions);
        }
    }

    private void loadBanners() {
// 加载Banner广告位
     presenter.loadBanners(new DataCallback<BannerActivitiesData>() {
         @Override
         public void onResult(BannerActivitiesData data) {
             // Only a non-empty activity list opens the dialog. The data travels as a Parcelable
             // argument under "bannerActivitiesData", and the dialog is shown with tag "main".
             if (data != null && data.getActivities().size() > 0) {
                 // 显示活动广告
                 bannerDialog = new BannerActivitiesDialog();
                 Bundle args = new Bundle();
                 args.putParcelable("bannerActivitiesData",data);
                 bannerDialog.setArguments(args);
                 bannerDialog.show(getSupportFragmentManager(),"main");
             }
         }
     });
    }

    // 沉浸式状态栏
    @Override
    protected void setStatusBar() {
        // Makes the status bar translucent with no offset view, then applies the app's status-bar
        // style; onResume runs this again each time the activity returns.
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(this, null);
        StatusBarUtil.applyStatusBarStyle(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void clearTabFlags() {
        tabState.canEdit.set(false);
        tabState.canDelete.set(false);
        tabState.canShare.set(false);
        tabState.canPay.set(false);
        tabState.canRefund.set(false);
    }

    /**
     * The view's tag is parsed as the tab index, so a non-numeric tag throws
     * NumberFormatException. Tag "4" is the scan button: with the camera permission granted it
     * opens "/zxing/capture"; otherwise it requests the permission with code 99, and
     * onPermissionsGranted continues from there.
     */
    public void onSelectButton(View view) {
        int position = Integer.parseInt(view.getTag().toString());
        if (position == 4) {
            String[] cameraPermissions = new String[]{
                    Manifest.permission.CAMERA,
            };
            if (EasyPermissions.hasPermissions(this, cameraPermissions)) {
                ARouterManager.navigate(MainActivity.this,MainActivity.this.getClass().getSimpleName(),
                        "/zxing/capture");
            } else {
                EasyPermissions.requestPermissions(this, getString(R.string.camera_permissions_hint),
                        99, cameraPermissions);
            }
        } else {
            selectTab(position);
        }
    }

    /**
     * A logged-out user choosing position 2 is sent to the login screen for result 999 instead.
     * Swipes reach here through onPageSelected too, so swiping onto page 2 while logged out also
     * opens the login screen.
     */
    public void selectTab(int position) {

        if (position == 2 && !AppPreferences.getInstance().isLoggedIn()) {
            ARouterManager.navigateForResult(MainActivity.this,"","/personal/loginActivity",loginRequestCode);
        } else {
            clearTabFlags();
            // When this changes the page, ViewPager calls onPageSelected, which re-enters
            // selectTab once with the same position. That inner setCurrentItem targets the current
            // page, so it fires no further callback.
            binding.viewPager.setCurrentItem(position, false);
            switch (position) {
                case 0:
                    tabState.canEdit.set(true);
                    break;
                case 1:
                    tabState.canRefund.set(true);
                    break;
                case 2:
                    tabState.canShare.set(true);
                    break;
                case 3:
                    tabState.canPay.set(true);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the singleton's callback stops location results from reaching a destroyed
        // activity. The banner dialog is dismissed only if it is still visible.
        LocationManager.getInstance().setCallback(null);
        if (bannerDialog != null && bannerDialog.isVisible()) {
            bannerDialog.dismiss();
            bannerDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The callback is re-registered here and cleared in onPause, so location fixes reach this
        // activity only while it is resumed.
        LocationManager.getInstance().setCallback(this);
        setStatusBar();
        // Local broadcasts reach only receivers inside this app. The unread-message refresh is
        // requested only for a logged-in user.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent().setAction("checkLogin"));
        if (AppPreferences.getInstance().isLoggedIn()) {
            LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(new Intent().setAction("updateUnReadMessage"));
        }
        startLocationOrRequestPermission();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocationManager.getInstance().setCallback(null);
    }

    private boolean hasLocationPermission(String[] locationPermissions) {
        return EasyPermissions.hasPermissions(this, locationPermissions);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // 88 is the location request from startLocationOrRequestPermission, and 99 is the camera
        // request from the scan button. Denials (onPermissionsDenied) do nothing.
        switch (requestCode) {
            case 88:
                LocationManager.getInstance().startLocation();
                break;
            case 99:
                ARouterManager.navigate(MainActivity.this,MainActivity.this.getClass().getSimpleName(), "/zxing/capture");
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onLocationReceived(AMapLocation aMapLocation) {
        // The map fragment gets the fix only while it is visible. The fix is still stored in
        // preferences below either way.
        if (mapFragment.isVisible()){
            //  传递位置信息
             mapFragment.onLocationReceived(aMapLocation);
        }
        AppPreferences.getInstance().setUserLocation(aMapLocation);
        CityData chargeStationCity = new CityData();
        chargeStationCity.setName(aMapLocation.getCity());
        chargeStationCity.setCode(aMapLocation.getCityCode());
        chargeStationCity.setLatitude(aMapLocation.getLatitude());
        chargeStationCity.setLongitude(aMapLocation.getLongitude());
        // The located city becomes the selected city only when none is stored yet, so a city
        // already chosen is not overwritten by later fixes.
        if (AppPreferences.getInstance().getSelectCity() == null){

            AppPreferences.getInstance().setSelectCity(chargeStationCity);   // 保存定位城市
        }
        //  跟新当前定位的城市名
        HomePageFragment homePageFragment = (HomePageFragment) fragmentAdapter.getItem(0);
        homePageFragment.updateCityName(aMapLocation.getCity());
        homePageFragment.searchNearbyStations(aMapLocation);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Press at 10,000 ms: the gap from 0 exceeds 2000, so the toast shows and the time is
            // stored. Press again at 11,500: the gap is 1,500, so every activity in ActivityStack
            // is finished and the home screen is launched. A second press at 12,500 instead (gap
            // 2,500) only shows the toast again and restarts the window.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(MainActivity.this,R.string.exit_application_prompt, Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                ActivityStack.getInstance().finishAll();
                System.gc();
                finish();
                Intent home  = new Intent(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
            }
            // Consumes the back key down event in both branches, so the default back handling
            // never runs here.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login state is checked, not resultCode, so returning from login while logged in
        // opens tab 2 whatever result the login screen set.
        if (requestCode == loginRequestCode && AppPreferences.getInstance().isLoggedIn()) {
            selectTab(2);
        }
    }
}
