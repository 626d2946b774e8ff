/*
 * Hosts a web page in a WebView and exposes this activity to the page's JavaScript under several
 * interface names. Through them the page can close or step back, dial the service number, and open
 * comments, images, stations and the charger scanner. The url extra is loaded with the user's
 * token appended when logged in, and a progress dialog that can't be cancelled stays up until a
 * page finishes. Native screens started for a result report back through onActivityResult, which
 * reloads the page, answers a pending file chooser, or passes a scanned charger serial into the
 * page's passChargerSn function.
 */
package cn.talvilia.common.activity;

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

import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.BaseActivity;
import cn.talvilia.common.album.image.ImagePagerActivity;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.http.client.ApiClient;
import cn.talvilia.luckypower.databinding.WebAppBinding;
import cn.talvilia.utils.MatisseImageLoader;
import cn.talvilia.view.ConfirmCustomDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import org.json.JSONObject;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Web App
 */
@Route(path = "/common/webAppActivity")
public class WebAppActivity extends BaseActivity {

    /**
     * Request codes: 678 returns a scanned charger and 88 returns from commenting. 99 returns from
     * the image picker and is also used as the camera permission code, which onPermissionsGranted
     * maps to the scanner.
     */
    public static final int REQUEST_CODE_SCAN_CHARGER = 678; // 扫码获取充电桩
    public static final int REQUEST_CODE_COMMENT = 88; // 评论
    private static final int REQUEST_CODE_IMAGE_PICK = 99; // 图片选择请求码

    private WebAppBinding binding;

    private WebView webView;

    private ProgressDialog progressDialog;
    private ConfirmCustomDialog contactDialog;
    private String companyTel;
    /**
     * When true, goBack closes the screen at once instead of stepping back through the page
     * history.
     */
    private boolean isMoveCar;
    /**
     * Station serial from the intent, forwarded to the comment page by toCommentOn; null when the
     * extra is absent.
     */
    private String chargeStationSerialNumber = null;

    /**
     * Pending file-chooser callback from the page; it is answered once, with a Uri array or null,
     * and then cleared.
     */
    private ValueCallback<Uri[]> uploadCallback;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_app);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_app);
        webView = binding.webView;
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getString(R.string.loading_title_hint));
        progressDialog.setMessage(getString(R.string.loading_context_hint));
        // The user can't cancel the dialog; only onPageFinished or onDestroy dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        isMoveCar = getIntent().getBooleanExtra("isMoveCar", false);
        chargeStationSerialNumber = getIntent().getStringExtra("chargeStationSerialNumber");
        // A null or empty title hides the title bar; otherwise it is shown with that text.
        if (title == null || title.length() == 0) {
            binding.setTitleVisible(false);
        } else {
            binding.setTitleVisible(true);
            binding.setTitle(title);
        }

        // The url comes straight from the intent; it must be non-null when a user is logged in,
        // because loadWebUrl calls contains on it.
        loadWebUrl(url); //载入Url
        companyTel = getString(R.string.company_tel_hint);
    }

    private void loadWebUrl(String url) {
        if (AppPreferences.getInstance().isLoggedIn()) {
            if (!url.contains("user_token=")) { //地址不存在user_token参数
                if (url.contains("?")) {
                    url = url + "&user_token=" + AppPreferences.getInstance().getAccessToken();
                } else {
                    url = url + "?user_token=" + AppPreferences.getInstance().getAccessToken();
                }
            }
        }
        // Cache and history are cleared on every call, including loads from getCommentDetails, so
        // pages shown before are dropped from the WebView's back history.
        webView.clearCache(true); //清除缓存
        webView.clearHistory();
        webView.getSettings().setAppCacheEnabled(true); //允许webview支持H5中的缓存
        webView.getSettings().setDomStorageEnabled(true); //设置webview是否支持DOM storage
        webView.getSettings().setJavaScriptEnabled(true); //设置webview是否支持JavaScript
        webView.setWebChromeClient(chromeClient);
        // The same activity is registered under five names, so a page reaches the same
        // @JavascriptInterface methods below whichever name it uses.
        webView.addJavascriptInterface(this, "commentWebViewAppInterface");
        webView.addJavascriptInterface(this, "webViewAppInterface");
        webView.addJavascriptInterface(this, "refundRequestWebViewAppInterface");
        webView.addJavascriptInterface(this, "repairWebViewAppInterface");
        webView.addJavascriptInterface(this, "invitationWebViewAppInterface");


        if (Build.VERSION.SDK_INT >= 21) { //android 5.0
            // On API 21 and above this lets an https page load http sub-resources in compatibility
            // mode instead of having them blocked.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // This runs for every finished page, not only the first; the null check covers
                // calls after onDestroy has cleared the field.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
        // The extra headers from ApiClient go with this load only; links the page follows are
        // fetched by the WebView without them.
        webView.loadUrl(url, ApiClient.defaultHeaders());//加载网址url，重新链接到url网址并加上了头部
    }

    @Override //页面恢复
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            // pauseTimers and resumeTimers act on all WebViews in the process, so they are paired
            // here and in onPause.
            webView.resumeTimers(); //恢复pauseTimers状态
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers(); //暂停所有WebView的定时器
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Dismissing before the window goes away keeps the dialog's window from leaking;
            // nulling the field makes later onPageFinished calls skip it.
            progressDialog = null;
        }
    }

    /**
     * JavaScript calls arrive on a WebView background thread, so the navigation is posted to the
     * UI thread, where WebView methods must run.
     */
    @JavascriptInterface
    public void goBack() {
        //H5调用 给web添加绑定与js交互的接口 单击返回键上个页面/推出页面
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isMoveCar) {
                    finish();

                } else {
                    // Steps back within the page history when possible and closes the screen only
                    // from the first page.
                    if (webView.canGoBack()) {
                        webView.goBack(); //返回网页上一页
                    } else {
                        finish(); //关闭页面
                    }
                }
            }
        });
    }

    /**
     * Passes the WebView to the goBack(WebView) overload, not to the no-argument goBack above.
     */
    @JavascriptInterface
    public void requestFinish() {
        //H5调用 推出页面
        goBack(webView); //返回上一页
    }

    /**
     * The dialog is built on first use and then reused, so its text and dialled number always use
     * the companyTel read in onCreate.
     */
    @JavascriptInterface
    public void contactUs() {
        //H5调用 联系人拨号
        if (contactDialog == null) {
            createContactDialog();
        }
        contactDialog.show(getFragmentManager(), "WebAppActivity");
    }

    private void createContactDialog() {
        contactDialog = new ConfirmCustomDialog();
        contactDialog.setTitle(getString(R.string.dial_service_phone_title_hint));
        // The number is appended to the prompt, and the same companyTel is passed to callPhone on
        // confirm.
        contactDialog.setContent(getString(R.string.dial_service_phone_context_hint) + companyTel);
        contactDialog.setConfirmText(getString(R.string.dial_hint));
        contactDialog.setCallback(new ConfirmCustomDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                callPhone(companyTel);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private WebChromeClient chromeClient = new WebChromeClient() {

        // Has an empty body, so nothing is offered through this entry point; uploads are answered
        // only by onShowFileChooser.
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        }

        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            // A callback still pending from an earlier request is answered with null first, so
            // each callback receives exactly one value.
            if (uploadCallback != null) {
                uploadCallback.onReceiveValue(null);
            }
            uploadCallback = filePathCallback;
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // Without storage permission the request uses code 77, which onPermissionsGranted
            // turns into openImagePicker. Returning true tells the WebView that the result will
            // come through uploadCallback.
            if (EasyPermissions.hasPermissions(WebAppActivity.this, perms)) {
                openImagePicker();
            } else {
                EasyPermissions.requestPermissions(WebAppActivity.this, getString(R.string.update_image_album_permissions_hint), 77, perms);
            }
            return true;
        }
    };

    /**
     * Opens the Matisse picker for a single image, with camera capture stored through the app's
     * file provider authority; the choice returns as REQUEST_CODE_IMAGE_PICK.
     */
    private void openImagePicker() {
        //图片获取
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
                .forResult(REQUEST_CODE_IMAGE_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick comes back with null data; the pending callback still receives null so
        // the page's file input completes.
        if (data == null && requestCode == REQUEST_CODE_IMAGE_PICK && uploadCallback != null) {
            uploadCallback.onReceiveValue(null);
            uploadCallback = null;
        }
        // Only results that carry data are dispatched below; null-data results for the comment and
        // scan codes are ignored.
        if (data != null) switch (requestCode) {
            case REQUEST_CODE_COMMENT:
                if (webView != null) {
                    webView.reload(); //刷新页面加载数据
                }
                break;
            case REQUEST_CODE_IMAGE_PICK:
                List<String> pathList = Matisse.obtainPathResult(data); //选择图片然后获取图片地址
                Uri[] uri = new Uri[]{Uri.parse("file://" + pathList.get(0))}; //文件
                uploadCallback.onReceiveValue(uri); //返回文件
                uploadCallback = null;
                break;
            case REQUEST_CODE_SCAN_CHARGER: //充电桩
                // JSONObject.quote turns the serial into a quoted JavaScript string, so quotes or
                // backslashes in it cannot end the literal. Each % becomes %25 because a
                // javascript: URL is percent-decoded before it runs; for A%B the URL carries
                // "A%25B" and the page receives "A%B". A missing serial becomes the string "null".
                String serialNumber = data.getStringExtra("serialNumber");
                // 扫码内容作为 JS 字符串字面量转义后传入
                webView.loadUrl("javascript:passChargerSn(" + JSONObject.quote(String.valueOf(serialNumber)).replace("%", "%25") + ")");
                //调用js中passChargerSn方法，传参数serialNumber给passChargerSn更新充电桩位置
                break;
            default:
                break;
        }
    }

    private void callPhone(String tel) {
        String[] permission = new String[]{Manifest.permission.CALL_PHONE};
        // With CALL_PHONE granted the number is dialled at once through ACTION_CALL; otherwise the
        // permission is requested with code 66.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel))); //直接拨打电话
        } else {
            EasyPermissions.requestPermissions(WebAppActivity.this, getString(R.string.call_phone_permissions_hint), 66, permission);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Code 77 (storage, from the file chooser) resumes the image picker; code 99 (camera, from
        // getChargerSn) resumes the scanner.
        switch (requestCode) {
            case 77:
                openImagePicker();
                break;
            case 99: //充电桩
                openScanner();
                break;
            default:
                break;
        }
    }

    @JavascriptInterface
    public void toCommentOn() { //评论跳转某页面
        Bundle bundle = new Bundle();
        bundle.putString("chargerStationSn", chargeStationSerialNumber);
        // The request code goes both in the bundle and to the router; the result returns as
        // REQUEST_CODE_COMMENT, and onActivityResult then reloads the page.
        bundle.putInt("requestCode", REQUEST_CODE_COMMENT);
        ARouterManager.navigateForResultWithBundle(this, "WebAppActivity", "/common/commentActivity", REQUEST_CODE_COMMENT, bundle);
    }

    @JavascriptInterface
    public void openImage(final String[] imageUrls, final int imageIndex) { //查看评论的图片
        // The page supplies the image url array and the index of the image to show first.
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", imageUrls);
        intent.putExtra("image_index", imageIndex);
        startActivity(intent);
    }

    @JavascriptInterface
    public void getCommentDetails(String commentId) { //获取评论详情
        // When logged in, the detail address is built from the comment id, the access token and
        // the user id, then loaded on the UI thread. loadWebUrl also appends "?user_token="
        // because the built address has no "?". Otherwise the login screen opens and nothing is
        // loaded.
        if (AppPreferences.getInstance().isLoggedIn()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String url = "https://webapp.example/#/comment/comment_particulars/" + commentId + "/" + AppPreferences.getInstance().getAccessToken() + "/comment/" + AppPreferences.getInstance().getUserInfo().getId();
                    loadWebUrl(url);
                }
            });
        } else {
            ARouterManager.navigateWithBundle(this, "WebAppActivity", "/personal/loginActivity", null);
        }
    }

    @JavascriptInterface
    public void toStation(String serialNumber) { //跳转站点
        Bundle bundle = new Bundle();
        // The serial from the page goes to the station detail route under the same key the
        // deep-link handler uses.
        bundle.putString("serialNumber", serialNumber);
        ARouterManager.navigateWithBundle(this, "", "/charger/newChargerStationDetailActivity", bundle);
    }

    @JavascriptInterface
    public void getChargerSn() { //获取充电桩
        String[] perms = {Manifest.permission.CAMERA};
        // The camera permission request reuses REQUEST_CODE_IMAGE_PICK (99), which
        // onPermissionsGranted maps to openScanner, not to the image picker.
        if (EasyPermissions.hasPermissions(this, perms)) {
            openScanner(); //扫码获取充电桩
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.camera_permissions_hint), REQUEST_CODE_IMAGE_PICK, perms);
        }
    }

    // 跳转到充电桩扫码/选择充电桩
    private void openScanner() {
        Bundle bundle = new Bundle();
        // repairs=true is passed to the capture route; the scanned serial comes back as
        // REQUEST_CODE_SCAN_CHARGER.
        bundle.putBoolean("repairs", true);
        ARouterManager.navigateForResultWithBundle(this, "WebAppActivity", "/zxing/capture", REQUEST_CODE_SCAN_CHARGER, bundle);
    }

    @JavascriptInterface
    public void comeBack() { //关闭页面
        // Closes at once, without consulting page history or isMoveCar, unlike goBack.
        finish();
    }
}
