/*
 * Hosts a web page in a WebView and lets its JavaScript drive the native app through methods on
 * this activity: going back, contacting support, picking an image, scanning a charger, commenting
 * and paying. Payment requests from the page are split into WeChat or Alipay flows through the
 * presenter, and the inherited payment hooks are overridden to show toasts and a result dialog.
 * When a cached user location exists, nearby stations are fetched once at start-up and kept in
 * memory, so the result dialog can open the nearby-station list without another query.
 */
package cn.talvilia.pay.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.charger.presenter.StationListPresenter;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.album.image.ImagePagerActivity;
import cn.talvilia.common.model.OrderSummaryModel;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.JsonUtil;
import cn.talvilia.coremodel.http.client.ApiClient;
import cn.talvilia.coremodel.http.entities.FullChargeStationData;
import cn.talvilia.luckypower.base.PayBaseMVPActivity;
import cn.talvilia.luckypower.databinding.WebAppBinding;
import cn.talvilia.pay.presenter.PayPresenter;
import cn.talvilia.utils.ArithmeticUtils;
import cn.talvilia.utils.GeoUtils;
import cn.talvilia.utils.MatisseImageLoader;
import cn.talvilia.utils.ToastUtil;
import cn.talvilia.view.ConfirmCustomDialog;
import cn.talvilia.view.ConfirmResultDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.klc.cdz.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/pay/chargingBagWebAppActivity")
public class ChargingBagWebAppActivity extends PayBaseMVPActivity<StationListPresenter> implements HttpApi.ApiListener {
    /**
     * Request code for the comment screen; a result that carries data makes onActivityResult
     * reload the page.
     */
    public static final int REQUEST_COMMENT = 88;
    /**
     * Request code for the scanner; its serialNumber result is passed back into the page's
     * passChargerSn function.
     */
    public static final int REQUEST_SCAN_CHARGER = 678;
    /**
     * Activity-result code for the image picker. Camera permission requests also use 99, but as a
     * permission code, which is a separate channel.
     */
    private static final int REQUEST_CAMERA = 99;
    private WebAppBinding binding;
    private WebView webView;
    private ProgressDialog loadingDialog2;
    private ConfirmCustomDialog serviceDialog;
    private String companyTel;
    /**
     * Pending WebView file-chooser callback; it holds a value only from onShowFileChooser until an
     * image result or a cancel answers it.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private String chargeStationSn = null;
    private boolean moveCar;
    private String currentUrl;
    private ConfirmResultDialog buyResultDialog;
    private List<OrderSummaryModel> nearbyStations;
    private LatLng lastLatLng = null;
    /**
     * Station search radius in metres, also used as the distance the user must move before
     * stations are fetched again.
     */
    private final float searchRadius = 5000F;
    /**
     * Starts at 6000, which is above the 5000 m radius, so the first loadNearbyStations call
     * always queries.
     */
    private float distance = searchRadius + 1000F;
    private String fromPage = null;
    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // WebView expects each chooser callback to be answered; an earlier unanswered one gets
            // null so it is closed before being replaced.
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
            filePathCallback = valueCallback;

            String[] storagePerms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(ChargingBagWebAppActivity.this, storagePerms)) {
                openImagePicker();
            } else {
                // Request code 77 makes onPermissionsGranted open the picker once storage access
                // is granted.
                EasyPermissions.requestPermissions(ChargingBagWebAppActivity.this, getString(R.string.update_image_album_permissions_hint),
                        77, storagePerms);
            }
            // Returning true tells WebView the app handles the chooser and will answer
            // filePathCallback itself.
            return true;
        }

        public void onUploadCallback(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_app);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_app);
        presenter = new StationListPresenter<>();
        presenter.attachView(this);
        webView = binding.webView;
        loadingDialog2 = new ProgressDialog(ChargingBagWebAppActivity.this);
        loadingDialog2.setTitle(getString(R.string.loading_title_hint));
        loadingDialog2.setMessage(getString(R.string.loading_context_hint));
        loadingDialog2.setCancelable(false);
        loadingDialog2.show();

        // The page receives an access token by substituting either a user_token=%s or a
        // user_token=null placeholder in the URL.
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        fromPage = getIntent().getStringExtra("fromPage");
        if (fromPage == null) {
            fromPage = "";
        }
        if (url.contains("user_token=%s"))
            url = url.replace("user_token=%s", "user_token=" + AppPreferences.getInstance().getAccessToken());
        else if (url.contains("user_token=null"))
            url = url.replace("user_token=null", "user_token=" + AppPreferences.getInstance().getAccessToken());
        moveCar = getIntent().getBooleanExtra("isMoveCar", false);
        chargeStationSn = getIntent().getStringExtra("chargeStationSerialNumber");

        if (title != null && title.length() != 0) {
            binding.setTitleVisible(true);
            binding.setTitle(title);
        } else {
            binding.setTitleVisible(false);
        }

        loadUrl(url);
        companyTel = getString(R.string.company_tel_hint);
        // Stations are preloaded only when a location is already cached; otherwise nearbyStations
        // stays null and the result dialog's confirm does nothing.
        AMapLocation userLocation = AppPreferences.getInstance().getUserLocation();
        if (userLocation != null) {
            loadNearbyStations(userLocation);
        }
    }

    private void loadUrl(String url) {

        // Cache and history are cleared on every load, so after a page switched here the back
        // action has no earlier history and finishes the activity.
        webView.clearCache(true);
        webView.clearHistory();
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(chromeClient);

        // The same object is exposed under two JavaScript names, so pages written for either name
        // reach the same annotated methods.
        webView.addJavascriptInterface(this, "chargingBagPaymentWebViewAppInterface");
        webView.addJavascriptInterface(this, "invitationWebViewAppInterface");
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Dismisses the dialog shown in onCreate. Later page loads never show it again, so
                // later finishes only dismiss an already hidden dialog.
                if (loadingDialog2 != null) {
                    loadingDialog2.dismiss();
                }
            }
        });
        webView.loadUrl(url, ApiClient.defaultHeaders());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (null != loadingDialog2) {
            loadingDialog2.dismiss();
            loadingDialog2 = null;
        }
    }

    @android.webkit.JavascriptInterface
    public void goBack() {
        // JavascriptInterface calls arrive on a WebView background thread, while WebView history
        // and finish must be used on the main thread.
        runOnUiThread(new Runnable() {//在主线程方法内部，实现在主线程中修改UI代码
            public void run() {
                // Move-car pages and pages opened from PersonalCenter always close the activity;
                // otherwise the web history is popped first.
                if (moveCar) {
                    finish();
                } else {
                    if (webView.canGoBack() && !fromPage.equals("PersonalCenter")) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                }
            }

        });
    }

    @android.webkit.JavascriptInterface
    public void requestFinish() {
        goBack(webView);
    }

    @android.webkit.JavascriptInterface
    public void contactUs() {
        // The support dialog is built once on first use and reused afterwards.
        if (serviceDialog == null) {
            createServiceDialog();
        }
        serviceDialog.show(getFragmentManager(), "WebAppActivity");
    }


    private void createServiceDialog() {
        serviceDialog = new ConfirmCustomDialog();
        serviceDialog.setTitle(getString(R.string.dial_service_phone_title_hint));
        serviceDialog.setContent(getString(R.string.dial_service_phone_context_hint) + companyTel);
        serviceDialog.setConfirmText(getString(R.string.dial_hint));
        serviceDialog.setCallback(new ConfirmCustomDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // The dial needs CALL_PHONE; when it is missing the request uses code 66, which
                // onPermissionsGranted has no case for, so the call is placed only on a later
                // confirm.
                callCustomerService(companyTel);
            }

            @Override
            public void onCancel() {
                // Do nothing.
            }
        });

    }

    private void openImagePicker() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(false, "cn.talvilia.luckypower.fileprovider"))
                .maxSelectable(1)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(1)
                .thumbnailScale(0.8f)
                .imageEngine(new MatisseImageLoader())
                .forResult(REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns null data; answering null releases the WebView so the page
        // can open the chooser again.
        if (null == data && requestCode == REQUEST_CAMERA && filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
        if (null != data) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    // maxSelectable(1) gives at most one path, which is wrapped as a file URI for
                    // the page's input element.
                    Uri[] results = new Uri[]{Uri.parse("file://" + Matisse.obtainPathResult(data).get(0))};
                    filePathCallback.onReceiveValue(results);
                    filePathCallback = null;
                    break;

                case REQUEST_COMMENT:
                    if (webView != null) {
                        webView.reload();
                    }
                    break;

                case REQUEST_SCAN_CHARGER:
                    String serialNumber = data.getStringExtra("serialNumber");
                    // Pass the scanned value as a quoted JavaScript string literal
                    String quotedSerialNumber = org.json.JSONObject.quote(String.valueOf(serialNumber))
                            .replace("%", "\\u0025");
                    webView.loadUrl("javascript:passChargerSn(" + quotedSerialNumber + ")");
                    break;

                default:
                    break;
            }
        }
    }

    private void callCustomerService(String companyTel) {
        String[] phonePerms = {
                Manifest.permission.CALL_PHONE
        };
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + companyTel)));

        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.call_phone_permissions_hint),
                    66, phonePerms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        switch (requestCode) {
            // Storage granted after a file-chooser request: open the picker that was deferred.
            case 77:
                openImagePicker();
                break;
            // Camera granted after getChargerSn or the result dialog's cancel: both continue into
            // openScanner, which returns the scan to the page.
            case 99:
                openScanner();
                break;
            default:
                break;
        }
    }

    @android.webkit.JavascriptInterface
    public void toCommentOn() {
        Bundle bundle = new Bundle();
        // The serial comes from the chargeStationSerialNumber extra and may be null when the
        // opener did not supply it.
        bundle.putString("chargerStationSn", chargeStationSn);
        bundle.putInt("requestCode", REQUEST_COMMENT);
        ARouterManager.navigateForResultWithBundle(this, "WebAppActivity",
                "/common/commentActivity", REQUEST_COMMENT, bundle);
    }

    @android.webkit.JavascriptInterface
    public void openImage(String[] images, int index) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", images);
        intent.putExtra("image_index", index);
        startActivity(intent);
    }

    @android.webkit.JavascriptInterface
    public void getCommentDetails(String details) {
        if (AppPreferences.getInstance().isLoggedIn()) {
            runOnUiThread(new Runnable() {//在主线程方法内部，实现在主线程中修改UI代码
                public void run() {
                    // The page path is built from the comment details, the access token and the
                    // user id, then loaded with loadUrl, which also clears the WebView history.
                    String loadUrl = "https://portal.example/#/comment/comment_particulars/"
                            + details
                            + "/" + AppPreferences.getInstance().getAccessToken()
                            + "/comment/" + AppPreferences.getInstance().getUserInfo().getId();
                    loadUrl(loadUrl);

                }

            });

        } else {
            // Users who are not logged in are sent to login instead; the comment page is not
            // loaded.
            ARouterManager.navigateWithBundle(ChargingBagWebAppActivity.this, "WebAppActivity", "/personal/loginActivity", null);
        }
    }

    @android.webkit.JavascriptInterface
    public void toStation(String serialNumber) {
        Bundle bundle = new Bundle();
        bundle.putString("serialNumber", serialNumber);
        ARouterManager.navigateWithBundle(ChargingBagWebAppActivity.this, "", "/charger/newChargerStationDetailActivity", bundle);
    }

    @android.webkit.JavascriptInterface
    public void getChargerSn() {
        String[] cameraPerms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, cameraPerms)) {
            openScanner();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.camera_permissions_hint), 99, cameraPerms);
        }
    }

    private void openScanner() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("repairs", true);
        ARouterManager.navigateForResultWithBundle(this, "WebAppActivity", "/zxing/capture",
                REQUEST_SCAN_CHARGER, bundle);
    }

    @android.webkit.JavascriptInterface
    public void comeBack() {
        finish();
    }

    @android.webkit.JavascriptInterface
    public void payment(String param) {
        System.out.println(param);
        JSONObject jsonObject = JsonUtil.parseJsonObject(param);
        // Converts the amount to cents for WeChat: an amount of 12.5 gives 1250.0, which
        // DecimalFormat "0" prints as "1250" before Integer.valueOf parses it.
        Double amount = Double.valueOf(jsonObject.get("amount").toString()) * 100;
        DecimalFormat df = new DecimalFormat("0");
        System.out.println();
        String productId = (String) jsonObject.get("product_id");
        // Only the exact payment_type wachat_pay selects WeChat. Any other value goes to Alipay
        // with the amount unscaled, so the same 12.5 is passed as 12.5.
        if ("wachat_pay".equals(jsonObject.get("payment_type").toString())) {
            startWechatPay(Integer.valueOf(df.format(amount)), productId);
        } else {
            startAlipayPurchase(Double.valueOf(jsonObject.get("amount").toString()), productId);
        }
    }

    private void startWechatPay(Integer amount, String productId) {
        // 微信支付购买
        ((StationListPresenter) presenter).payWithWeChat(wxApi, amount, productId, response -> {
            // The returned order id is stored in the inherited orderId field before
            // showNetworkTips runs, so the inherited flow can use it.
            orderId = (String) response;
            showNetworkTips();
        }, error -> {
            ToastUtil.show("拉起微信失败");
        });
    }

    private void startAlipayPurchase(Double amount, String productId) {
        ((StationListPresenter) presenter).payFavourite(amount, productId, response -> {
                    PayPresenter.PayResult payResult = (PayPresenter.PayResult) response;
                    // The trade number, body and extra from the presenter's PayResult are handed
                    // to the inherited startAlipayPay call.
                    startAlipayPay(payResult.tradeNumber, payResult.body, payResult.extra);
                }, error -> {
                    ToastUtil.show("拉起支付宝失败");
                }
        );
    }

    @Override
    protected void registerNetworkReceiver() {
        // Overridden inherited hook that reports a successful top-up and opens the purchase-result
        // dialog.
        ToastUtil.show(getString(R.string.top_up_success));
        showBuyResult();
    }

    @Override
    protected void checkNetworkState() {
        // Overridden hook that only shows a failure toast; the page and dialogs are left
        // unchanged.
        ToastUtil.show(getResources().getString(R.string.top_up_failed));
    }

    @Override
    protected void checkPayStatus(String orderId, DataCallback<Boolean> successCallback, DataCallback<Throwable> errorCallback) {
        ((StationListPresenter) presenter).confirmPayment(orderId, successCallback, errorCallback);
    }

    @Override
    protected void checkPayOrder(String orderId, String type, DataCallback<Boolean> successCallback, DataCallback<Throwable> errorCallback) {
        ((StationListPresenter) presenter).queryPayResult(orderId, type, successCallback, errorCallback);
    }

    @JavascriptInterface
    public void toOrderList() {
        ARouterManager.navigate(this, "ChargingBagWebAppActivity",
                "/charger/chargingRecords");
    }

    @JavascriptInterface
    public void showBuyResult() {
        // Built lazily and reused, whether opened by the success hook or by the page through
        // JavaScript.
        if (buyResultDialog == null) {
            initBuyResultDialog();
        }
        buyResultDialog.show(getFragmentManager(), "ChargingBagWebAppActivity");
    }

    private void initBuyResultDialog() {
        buyResultDialog = new ConfirmResultDialog();
        buyResultDialog.setTitle(getString(R.string.confirm_result_title_hint));
        buyResultDialog.setContent(getString(R.string.confirm_result_content_hint));
        buyResultDialog.setConfirmText(getString(R.string.confirm_result_confirm_hint));
        buyResultDialog.setCancelText(getString(R.string.confirm_result_cancel_hint));
        buyResultDialog.setCallback(new ConfirmResultDialog.ResultListener() {
            @Override
            public void onConfirm() {
                // Confirm opens the nearby-station list only when the preload found stations; with
                // none, it does nothing.
                if (nearbyStations != null && nearbyStations.size() > 0) {
                    Bundle searchBundle = new Bundle();
                    searchBundle.putSerializable("charge_station", (Serializable) nearbyStations);
                    ARouterManager.navigateWithBundle(ChargingBagWebAppActivity.this,
                            "HomePageFragment",
                            "/common/nearbyChargeStation", searchBundle);
                }
            }

            @Override
            public void onCancel() {
                // Cancel opens the scanner without a result code when the camera is allowed.
                // Otherwise it asks with code 99, and a later grant goes through openScanner,
                // which does return the result.
                String[] cameraPerms = {Manifest.permission.CAMERA};
                if (EasyPermissions.hasPermissions(ChargingBagWebAppActivity.this, cameraPerms)) {
                    ARouterManager.navigate(ChargingBagWebAppActivity.this, getClass().getSimpleName(),
                            "/zxing/capture");
                } else {
                    EasyPermissions.requestPermissions(ChargingBagWebAppActivity.this,
                            getString(R.string.camera_permissions_hint),
                            99, cameraPerms);

                }
            }
        });
    }

    public void loadNearbyStations(AMapLocation location) {
        LatLng currentPos = new LatLng(location.getLatitude(), location.getLongitude());
        if (lastLatLng != null && currentPos != null) {
            // For example, moving 3000 m from the last queried point keeps the list, while moving
            // 6000 m fetches stations again.
            distance = GeoUtils.calculateDistance(lastLatLng, currentPos);
        }
        if (distance > (searchRadius)) {
            ((StationListPresenter) presenter).loadStationByLocation(currentPos, searchRadius,
                    response -> {
                        // The reference point moves only when a query succeeds, so a failed query
                        // is retried on the next call.
                        lastLatLng = currentPos;
                        if (nearbyStations == null) {
                            nearbyStations = new ArrayList<>();
                        } else {
                            // The existing list is cleared and refilled rather than replaced, so
                            // nothing is lost by code that already holds it.
                            nearbyStations.clear();
                        }
                        nearbyStations.addAll(buildStationItems(location,
                                JSON.parseArray((String) response, FullChargeStationData.class)));
                    });
        }
    }

    private List<OrderSummaryModel> buildStationItems(AMapLocation location, List<FullChargeStationData> list) {
        List<OrderSummaryModel> summaryModels = new ArrayList<>();
        for (FullChargeStationData data : list) {
            OrderSummaryModel model = new OrderSummaryModel();
            model.hintText.set(formatBadgeCount(data.getStationAvailableChargers()));
            model.subtitleText.set(data.getName());
            // Each station's distance is measured from the given user location, not from
            // lastLatLng.
            LatLng lastPosition = new LatLng(location.getLatitude(), location.getLongitude());
            LatLng currentPosition = new LatLng(data.getLatitude(), data.getLongitude());
            float distance = GeoUtils.calculateDistance(lastPosition, currentPosition);
            // The distance in metres is passed to ArithmeticUtils.divide2 with 1000.0 and 2, then
            // the kilometre suffix is appended.
            model.valueText.set(ArithmeticUtils.divide2(distance, 1000.0, 2) + getString(R.string.kilometre));
            model.titleText.set(data.getSerialNumber());
            summaryModels.add(model);
        }
        return summaryModels;
    }

    private String formatBadgeCount(int count) {
        // Keeps the badge short: 150 shows as 99+, while 99 and 0 show as they are.
        if (count > 99) {
            return "99+";
        }
        return String.valueOf(count);
    }

}
