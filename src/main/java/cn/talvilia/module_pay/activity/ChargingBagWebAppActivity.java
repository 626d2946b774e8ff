/*
 * Hosts a WebView page and registers this activity with it under two JavaScript interface names.
 * Through these the page can ask for navigation, comments, an image viewer, charger scanning and
 * product payment. Results from screens opened for a result come back through onActivityResult.
 * They either reload the page, call the page's passChargerSn function, or complete the file-input
 * callback that chromeClient stored in filePathCallback. Permission prompts finish in
 * onPermissionsGranted, keyed by the request codes used when asking. A location-driven
 * nearby-station list is cached in nearbyStations, and the purchase-result dialog opens it.
 */
package cn.talvilia.module_pay.activity;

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

import cn.talvilia.common.ActivityRouter;
import cn.talvilia.common.BaseActivity;
import cn.talvilia.common.MyApplication;
import cn.talvilia.common.album.image.ImagePagerActivity;
import cn.talvilia.coremodel.data.model.ChargeStationListItem;
import cn.talvilia.coremodel.data.repository.ChargeStationRepository;
import cn.talvilia.coremodel.util.DataCallback;
import cn.talvilia.coremodel.util.JsonParser;
import cn.talvilia.coremodel.http.header.HttpHeaders;
import cn.talvilia.coremodel.http.entities.FullChargeStationData;
import cn.talvilia.luckypower.databinding.ActivityWebAppBinding;
import cn.talvilia.module_pay.alipay.AlipayManager;
import cn.talvilia.module_pay.wechat.WechatPayManager;
import cn.talvilia.module_pay.utils.PayCallBack;
import cn.talvilia.module_pay.utils.ResponseData;
import cn.talvilia.utils.GeoUtil;
import cn.talvilia.utils.ImageLoaderEngine;
import cn.talvilia.utils.NumberFormatter;
import cn.talvilia.utils.ToastHelper;
import cn.talvilia.view.ConfirmDialog;
import cn.talvilia.view.ResultDialog;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.klc.cdz.R;
import com.zhihu.matisse.Matisse;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 充电包Web应用
 */
@Route(path = "/pay/chargingBagWebAppActivity")
public class ChargingBagWebAppActivity extends BaseActivity {
    /**
     * Request code for the charger scanner. onActivityResult turns its serialNumber extra into a
     * passChargerSn call in the page.
     */
    public static final int REQUEST_SCAN_CHARGER = 0x2a6;
    /**
     * Activity-result code for the image picker. Its value equals the camera permission code 0x63,
     * but the two arrive through different callbacks, so they do not collide.
     */
    private static final int REQUEST_CODE_IMAGE = 0x63;
    /**
     * Result code for the comment screen. A non-null result reloads the page so new comments show.
     */
    public static final int REQUEST_COMMENT = 0x58;
    private ActivityWebAppBinding binding;
    private WebView webView;
    private ProgressDialog loadingDialog;
    private String companyPhone;
    private ConfirmDialog contactDialog;
    /**
     * Pending file-input callback from onShowFileChooser. It must be answered exactly once, with a
     * Uri array or null, and is cleared after answering.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Read from the launching intent and passed to the comment screen by toCommentOn.
     */
    private String chargeStationSerialNumber = null;
    private boolean isMoveCar;
    /**
     * Created lazily by showBuyResult and reused for later purchases.
     */
    private ResultDialog resultDialog;
    private ChargeStationRepository stationLoader;
    private LatLng lastLocation = null;
    private final float searchRadius = 5000;
    /**
     * Starts above searchRadius so the first location always triggers a station load. After that
     * it holds the distance moved since the last successful load.
     */
    private float lastDistance = 6000;
    /**
     * Filled by onLocationReceived and read by the result dialog's confirm action. It stays null
     * until a load succeeds.
     */
    private List<ChargeStationListItem> nearbyStations;

    private String pendingTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_app);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_app);
        // All page interaction goes through this WebView taken from the bound layout.
        webView = binding.webView;
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setTitle(getString(R.string.loading_title_hint));
        loadingDialog.setMessage(getString(R.string.loading_context_hint));
        loadingDialog.setCancelable(false);
        // Shown non-cancelable until onPageFinished dismisses it, so the user cannot act before
        // the first page loads.
        loadingDialog.show();
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        isMoveCar = getIntent().getBooleanExtra("isMoveCar", false);
        chargeStationSerialNumber = getIntent().getStringExtra("chargeStationSerialNumber");
        // A null or empty title extra hides the title bar instead of showing a blank one.
        if (null != title && title.length() != 0) {
            binding.setShowTitle(true);
            binding.setTitle(title);
        } else {
            binding.setShowTitle(false);
        }
        loadPage(url);
        companyPhone = getString(R.string.company_tel_hint);
        // Uses the session's last known location, if any, to start loading nearby stations in the
        // background.
        AMapLocation aMapLocation = MyApplication.session.getLocation();
        if (aMapLocation != null) {
            onLocationReceived(aMapLocation);
        }
    }

    private void loadPage(String url) {
        // Clears cache and history on every load, including the in-page reload from
        // getCommentDetails.
        webView.clearCache(true);
        webView.clearHistory();
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(chromeClient);
        // The same object is exposed under two names, so pages written for either name reach the
        // same @JavascriptInterface methods.
        webView.addJavascriptInterface(this, "chargingBagPaymentWebViewAppInterface");
        webView.addJavascriptInterface(this, "invitationWebViewAppInterface");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP sub-resources that the default
            // policy on Lollipop and later would block.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The null check matters because onDestroy sets loadingDialog to null, and a page
                // can finish loading after that.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
        // The app's HTTP headers are attached only to this top-level request, not to resources the
        // page fetches itself.
        webView.loadUrl(url, HttpHeaders.getHeaders());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != webView) {
            webView.onResume();
            // pauseTimers and resumeTimers act on all WebViews in the process, so this pair must
            // stay matched with onPause.
            webView.resumeTimers();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != webView) {
            webView.onPause();
            webView.pauseTimers();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a loading dialog that is still showing if the activity closes before the page
        // finishes.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    //返回功能管理接口
    @JavascriptInterface
    public void goBack() {
        // JavaScript interface methods run on a WebView background thread, so WebView calls and
        // finish are posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // In move-car mode, back always closes the screen instead of walking the page
                // history.
                if (isMoveCar) {
                    finish();
                    return;
                }
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    //关闭功能
    @JavascriptInterface
    public void requestFinish() {
        goBack(webView);
    }

    @JavascriptInterface
    public void contactUs() {
        // Built once on first use, then reused with the phone number read in onCreate.
        if (contactDialog == null) {
            createContactDialog();
        }
        contactDialog.show(getFragmentManager(), "WebAppActivity");
    }

    // 联系客服
    private void createContactDialog() {
        contactDialog = new ConfirmDialog();
        contactDialog.setTitle(getString(R.string.dial_service_phone_title_hint));
        contactDialog.setContent(getString(R.string.dial_service_phone_context_hint) + companyPhone);
        contactDialog.setConfirmText(getString(R.string.dial_hint));
        contactDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Confirming dials directly if CALL_PHONE is granted; otherwise it asks for the
                // permission with request code 66.
                callPhone(companyPhone);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void openImagePicker() {
        // One image at most, with camera capture through the app's FileProvider authority.
        // onActivityResult relies on this limit by reading only the first path.
        Matisse.from(this)
                .choose(com.zhihu.matisse.MimeType.ofImage())
                .countable(true)
                .capture(true)
                .captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(false, "cn.talvilia.luckypower.fileprovider"))
                .maxSelectable(1)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(1)
                .thumbnailScale(0.8f)
                .imageEngine(new ImageLoaderEngine())
                .forResult(REQUEST_CODE_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns null data. The pending file callback still gets null so the
        // page's file input is released. Null data for any other request code is ignored.
        if (data == null) {
            if (requestCode == REQUEST_CODE_IMAGE && filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_IMAGE:
                Uri[] result = new Uri[]{Uri.parse("file://" + Matisse.obtainPathResult(data).get(0))};
                filePathCallback.onReceiveValue(result);
                filePathCallback = null;
                break;

            case REQUEST_COMMENT:
                if (null != webView) {
                    webView.reload();
                }
                break;
            case REQUEST_SCAN_CHARGER:
                String chargerSn = data.getStringExtra("serialNumber");
                // The serial number is escaped before being placed inside a single-quoted
                // JavaScript literal. A missing extra becomes the text "null" through
                // String.valueOf.
                webView.loadUrl("javascript:passChargerSn('" + escapeJsString(String.valueOf(chargerSn)) + "')");
                break;
        }
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    private void callPhone(String phone) {
        String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.call_phone_permissions_hint), 66, permissions);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        // Both codes resume the action that asked for the permission: 0x4d comes from the file
        // chooser and 0x63 from the camera requests. Code 66 from callPhone has no case here.
        switch (requestCode) {
            case 0x4d:
                //请求图片选择权限
                openImagePicker();
                break;

            case 0x63:
                openScanner();
                break;
        }
    }

    //打开评论
    @JavascriptInterface
    public void toCommentOn() {
        Bundle bundle = new Bundle();
        // Uses the serial number from the launching intent, which may be null if the extra was
        // absent.
        bundle.putString("chargerStationSn", chargeStationSerialNumber);
        bundle.putInt("requestCode", REQUEST_COMMENT);
        // The result returns as REQUEST_COMMENT in onActivityResult, which reloads the page.
        ActivityRouter.navigateForResult(this, "WebAppActivity","/common/commentActivity", REQUEST_COMMENT, bundle);
    }


    //放大图片功能接口
    @JavascriptInterface
    public void openImage(String[] imageUrls, int index) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", imageUrls);
        intent.putExtra("image_index", index);
        startActivity(intent);
    }

    //打开评论详情
    @JavascriptInterface
    public void getCommentDetails(final String serialNumber) {
        // Building the detail URL needs the access token and user id, so a logged-out user is sent
        // to the login screen instead.
        if (MyApplication.session.isLoggedIn()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The serial number, access token and user id become path segments of the
                    // page's hash route, joined without encoding.
                    String loadUrl = "https://charging-webapp.example/#/comment/comment_particulars/" + serialNumber + "/" + MyApplication.session.getAccessToken() + "/comment/" + MyApplication.session.getUserInfo().getId();
                    loadPage(loadUrl);
                }
            });
        } else {
            ActivityRouter.open(this, "WebAppActivity","/personal/loginActivity", null);
        }
    }

    //充电站详情页接口
    @JavascriptInterface
    public void toStation(final String s) {
        Bundle bundle = new Bundle();
        bundle.putString("serialNumber", s);
        ActivityRouter.navigate(ChargingBagWebAppActivity.this,"", "/chargerstation/newChargerStationDetailActivity", bundle);
    }

    //扫描充电桩返回sn
    @JavascriptInterface
    public void getChargerSn() {
        String[] permissions = new String[]{Manifest.permission.CAMERA};
        // If the permission is missing, the scanner opens later from onPermissionsGranted under
        // request code 0x63.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            openScanner();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.camera_permissions_hint), 0x63, permissions);
        }
    }

    private void openScanner() {
        Bundle bundle = new Bundle();
        // The repairs flag goes to the capture screen, which is opened for a result so the scanned
        // serial number returns here.
        bundle.putBoolean("repairs", true);
        ActivityRouter.navigateForResult(this, "WebAppActivity","/zxing/capture", REQUEST_SCAN_CHARGER, bundle);
    }

    //关闭功能管理接口
    @JavascriptInterface
    public void comeBack() {
        finish();
    }

    //购买产品功能管理接口
    @JavascriptInterface
    public void payment(String data) {
        System.out.println(data);
        // Expects a JSON object with amount, product_id and payment_type fields. A missing amount
        // or payment_type fails at toString.
        JSONObject obj = JsonParser.parse(data);
        // WeChat Pay takes the amount in hundredths as an integer. Formatting with pattern "0"
        // rounds off float error before parsing, so 0.1 × 100 = 10.000000000000002 becomes "10"
        // and then 10.
        Double amount = Double.valueOf(obj.get("amount").toString()) * 100;
        DecimalFormat df = new DecimalFormat("0");
        System.out.println();
        String productId = (String) obj.get("product_id");
        // Only this exact payment_type string selects WeChat Pay. Every other value, including a
        // missing match, goes to Alipay with the original decimal amount.
        if ("wachat_pay".equals(obj.get("payment_type").toString())) {
            payWithWechat(Integer.valueOf(df.format(amount)), productId);
        } else {
            payWithAlipay(Double.valueOf(obj.get("amount").toString()), productId);
        }
    }

    //支付包支付
    private void payWithAlipay(Double amount, String productId) {
        AlipayManager.getInstance().pay(this, amount, productId, new PayCallBack() {
            @Override
            public void onResponse(ResponseData result) {
                // Success shows the memo from the payment result and then the purchase-result
                // dialog; failure only shows the memo.
                ToastHelper.show(result.getMemo());
                showBuyResult();
            }

            @Override
            public void onFailure(ResponseData result) {
                ToastHelper.show(result.getMemo());
            }
        });
    }

    //微信支付
    private void payWithWechat(Integer amount, String productId) {
        WechatPayManager.getInstance().pay(this, amount, productId, new PayCallBack() {
            @Override
            public void onFailure(ResponseData result) {
                ToastHelper.show(result.getMemo());
            }

            @Override
            public void onResponse(ResponseData result) {
                ToastHelper.show(result.getMemo());
                showBuyResult();
            }
        });
    }

    //支付成功弹框
    @JavascriptInterface
    public void showBuyResult() {
        // Also reachable from the page, so the same lazily built dialog serves both the page and
        // the payment callbacks.
        if (resultDialog == null) {
            createResultDialog();
        }
        resultDialog.show(getFragmentManager(), "ChargingBagWebAppActivity");
    }

    private void createResultDialog() {
        resultDialog = new ResultDialog();
        resultDialog.setTitle(getString(R.string.confirm_result_title_hint));
        resultDialog.setContent(getString(R.string.confirm_result_content_hint));
        resultDialog.setConfirmText(getString(R.string.confirm_result_confirm_hint));
        resultDialog.setCancelText(getString(R.string.confirm_result_cancel_hint));
        resultDialog.setListener(new ResultDialog.ResultListener() {
            @Override
            public void onConfirm() {
                //附近充电站
                if (nearbyStations != null && nearbyStations.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("charge_station", (Serializable) nearbyStations);
                    ActivityRouter.navigate(ChargingBagWebAppActivity.this, "HomePageFragment", "/common/nearbyChargeStation", bundle);
                }
            }

            @Override
            public void onCancel() {
                //扫码充电
                String[] permissions = new String[]{Manifest.permission.CAMERA};
                // Unlike openScanner, this opens the capture screen without a result. A permission
                // granted here still lands in onPermissionsGranted as 0x63, which runs openScanner
                // instead.
                if (EasyPermissions.hasPermissions(ChargingBagWebAppActivity.this, permissions)) {
                    ActivityRouter.navigate(ChargingBagWebAppActivity.this, getClass().getSimpleName(), "/zxing/capture");
                } else {
                    EasyPermissions.requestPermissions(ChargingBagWebAppActivity.this, getString(R.string.camera_permissions_hint), 0x63, permissions);
                }
            }
        });
    }

    private WebChromeClient chromeClient = new WebChromeClient() {

        public void onReceiveFileInfo(final ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // A newer chooser request replaces an unanswered one. The old callback gets null first
            // so that WebView is not left waiting on it.
            if (ChargingBagWebAppActivity.this.filePathCallback != null) {
                ChargingBagWebAppActivity.this.filePathCallback.onReceiveValue(null);
            }
            ChargingBagWebAppActivity.this.filePathCallback = filePathCallback;
            String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(ChargingBagWebAppActivity.this, permissions)) {
                openImagePicker();
            } else {
                EasyPermissions.requestPermissions(ChargingBagWebAppActivity.this, getString(R.string.update_image_album_permissions_hint), 0x4d, permissions);
            }
            // Returning true tells WebView the app will answer through filePathCallback, either in
            // onActivityResult or with null on cancel.
            return true;
        }
    };

    public void onLocationReceived(final AMapLocation location) {
        final LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        // With no earlier successful load, lastDistance keeps its previous value, so the first
        // call always loads because 6000 > 5000.
        if (lastLocation != null && latLng != null) {
            lastDistance = GeoUtil.distance(lastLocation, latLng);
        }
        // Reloads only after moving more than searchRadius from the last loaded spot. For example,
        // a move of 4200 keeps the old list, while 5200 fetches a new one.
        if (lastDistance > searchRadius) {
            if (stationLoader == null) {
                stationLoader = new ChargeStationRepository(this);
            }
            stationLoader.loadNearbyStations(latLng, searchRadius, new DataCallback<String>() {
                @Override
                public void onSuccess(String chargeStationListJson) {
                    // lastLocation is updated only on success, so a failed load is retried on the
                    // next location update.
                    lastLocation = latLng;
                    // The list is cleared and refilled in place, so a reference already handed out
                    // sees the new contents.
                    if (nearbyStations == null) {
                        nearbyStations = new ArrayList<>();
                    } else {
                        nearbyStations.clear();
                    }
                    nearbyStations.addAll(buildNearbyStations(location, com.alibaba.fastjson.JSON.parseArray(chargeStationListJson, FullChargeStationData.class)));
                }
            });
        }
    }

    private List<ChargeStationListItem> buildNearbyStations(AMapLocation location, List<FullChargeStationData> chargeStations) {
        List<ChargeStationListItem> stations = new ArrayList<>();
        // Each station's distance is measured from the location passed to this call, not from
        // lastLocation.
        for (FullChargeStationData chargerStation : chargeStations) {
            ChargeStationListItem chargeStationListItem = new ChargeStationListItem();
            chargeStationListItem.availableChargers.a(formatBadgeCount(chargerStation.getStationAvailableChargers()));
            chargeStationListItem.name.a(chargerStation.getName());
            float distance = GeoUtil.distance(new LatLng(location.getLatitude(), location.getLongitude()), new LatLng(chargerStation.getLatitude(), chargerStation.getLongitude()));
            // Divides the distance by 1000 with a scale argument of 2 and appends the kilometre
            // unit string.
            chargeStationListItem.distance.a(NumberFormatter.divide(distance, 1000.0, 2) + getString(R.string.kilometre));
            chargeStationListItem.serialNumber.a(chargerStation.getSerialNumber());
            stations.add(chargeStationListItem);
        }
        return stations;
    }

    private String formatBadgeCount(int chargerCount) {
        // Counts above 99 are capped for the badge: 150 shows as "99+", while 99 and below show as
        // written.
        return chargerCount > 99 ? "99+" : String.valueOf(chargerCount);
    }
}
