/*
 * Loads an invitation web page in a WebView, passing the stored access token and the user's invite
 * activity id in the query string, and shows a blocking progress dialog until the first page
 * finishes. The page reaches back into the activity through a JavaScript bridge, which offers two
 * share actions routed through ShareHelper and the Umeng listener, plus a close action. A long
 * press on an image, once storage permissions are held, asks for confirmation. A worker thread
 * then decodes the image's base64 data URI, writes it as a JPEG under an app-named folder in
 * external storage and asks the media scanner to index it. The imageUrl field carries the pressed
 * image's source from the dialog to the worker thread.
 */
package cn.talvilia.common.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.talvilia.common.BaseActivity;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.http.client.ApiClient;
import cn.talvilia.luckypower.databinding.WebAppBinding;
import cn.talvilia.utils.ShareHelper;
import cn.talvilia.utils.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/common/invitationWebAppActivity")
public class InvitationWebAppActivity extends BaseActivity {

    private WebAppBinding binding;

    private WebView webView;

    private WebChromeClient webChromeClient = new WebChromeClient();

    /**
     * Shown in onCreate and dismissed when the first page finishes; onDestroy also dismisses it
     * and sets it to null, which the null check in onPageFinished relies on.
     */
    private ProgressDialog progressDialog;

    private ShareHelper shareUtil;

    // 分享微信
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA shareMedia) {

        }

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {
           ToastUtil.show(R.string.share_success_hint);
        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
            ToastUtil.show(R.string.Share_failure_hint);
        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {
            ToastUtil.show(R.string.share_cancel_hint);
        }
    };

    /**
     * Written on the UI thread just before the worker thread starts, so the worker reads the value
     * from the tap that launched it; saveBitmap reads it again from that worker.
     */
    private String imageUrl;    //base64图片对应的链接

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_app);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_app);
        shareUtil = new ShareHelper(this);

        webView = binding.webView;

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getString(R.string.loading_title_hint));
        progressDialog.setMessage(getString(R.string.loading_context_hint));
        progressDialog.setCancelable(false);
        progressDialog.show();

        String title = getIntent().getStringExtra("title");
/*
参数格式：
      ?client=android&user_token=xxxx
      &activity_id=xxxx    活动ID
*/
        //  用户的活动id
        String activityId = AppPreferences.getInstance().getUserInfo() != null ?
                AppPreferences.getInstance().getUserInfo().getInviteUserActivityId() : "";
        String url = "https://webapp.example/activities/invite_user?client=android&user_token="
                + AppPreferences.getInstance().getAccessToken() + "&activity_id=" + activityId;

        // A missing or empty "title" extra hides the title bar instead of showing an empty title.
        if (title == null || title.length() == 0) {
            binding.setTitleVisible(false);
        } else {
            binding.setTitleVisible(true);
            binding.setTitle(title);
        }

        initWebView(url);

        // A long press only offers saving when both storage permissions are already granted and
        // the pressed element is an image.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String[] permissions = new String[]{

                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,};
                if (EasyPermissions.hasPermissions(InvitationWebAppActivity.this,permissions)){

                    final WebView.HitTestResult hitTestResult =webView.getHitTestResult();
                    if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                            hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(InvitationWebAppActivity.this);
                        builder.setTitle("提示");
                         builder.setMessage("保存图片到本地");
                        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                         @Override
                         public void onClick(DialogInterface dialog, int which) {
                             // For an image element getExtra gives its source; saveBase64Image
                             // expects that source to be a base64 data URI.
                             imageUrl=hitTestResult.getExtra();
                             // Decoding and file writing run off the UI thread; saveBitmap and
                             // scanFile post their toasts back with runOnUiThread.
                             new Thread(new Runnable() {
                                  @Override
                                  public void run() {
                                      saveBase64Image(imageUrl);
                                      }
                                   }).start();

                          }
                     });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                             @Override
                             public void onClick(DialogInterface dialog, int which) {

                             }
                         });
                         AlertDialog dialog = builder.create();
                         dialog.show();
                        // Returning true consumes the press, so the WebView's own long-press
                        // handling does not also run.
                        return true;
                    }
                } else{
                    // Request code 77. The method still returns false below, so this press saves
                    // nothing; saving needs a fresh long press once the permissions are granted.
                    EasyPermissions.requestPermissions(InvitationWebAppActivity.this, getString(R.string.update_image_album_permissions_hint),
                            77, permissions);
                }

                // Also reached for non-image hits, which leaves the event to the WebView's default
                // handling.
                return false;
            }
        });
    }

    //分享到微信朋友圈
    @JavascriptInterface
    public void shareWeChatMoments(String shareUrl) {
        // Shares shareUrl as a web page with a fixed title, an empty description and a bundled
        // thumbnail, to the SHARE_MEDIA.WEIXIN_CIRCLE target.
        UMImage image = new UMImage(this,R.mipmap.function_coupons);
        shareUtil.shareWebPage(shareUrl, "邀请您充电", "",
                image, SHARE_MEDIA.WEIXIN_CIRCLE, shareListener);
    }

    //分享到微信群
    @JavascriptInterface
    public void shareWeChatFriends(String shareUrl) {
        // The last path segment of shareUrl must hold three '&'-separated parts: "…/A1&7&X9" gives
        // code "A1", activity id "7", origin id "X9" and the path
        // "userPages/shareLogin/index?invitation_code=A1&activity_id=7". Extra parts are ignored.
        // Fewer than three parts throw ArrayIndexOutOfBoundsException, which nothing here catches.
        String[] tempArray=shareUrl.split("/");
        String temp=tempArray[tempArray.length-1];
        String[] all =temp.split("&");
        String code=all[0];
        String activityId=all[1];
        String originId=all[2];
        String path = "userPages/shareLogin/index?invitation_code=" + code + "&activity_id=" + activityId;
        UMImage image = new UMImage(this,R.mipmap.mini_invitation_share_poster);
        shareUtil.shareMiniProgram(shareUrl, image,originId, "邀请您充电", path, shareListener);
    }

    // 初始化WebView
    private void initWebView(String shareUrl) {
        // Clearing cache and history first means each load starts with no cached copy and no back
        // history.
        webView.clearCache(true);
        webView.clearHistory();
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // 启用JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(webChromeClient);
        // 注册JavaScript调用的native逻辑
        webView.addJavascriptInterface(this, "invitationWebViewAppInterface");
        // 允许HTTPS页面加载HTTP图片等资源（HTTP脚本不加载）
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
        // The page is requested with the same default headers ApiClient uses for API calls.
        webView.loadUrl(shareUrl, ApiClient.defaultHeaders());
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
            // pauseTimers pauses JavaScript timers for every WebView in the process, not just this
            // one; onResume undoes it with resumeTimers.
            webView.pauseTimers();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here avoids leaving the dialog's window attached when the activity closes
        // before any page finishes loading.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @JavascriptInterface
    public void goBack(){
        // Bridge calls arrive on a WebView background thread, so finishing the activity is posted
        // to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InvitationWebAppActivity.this.finish();
            }
        });
    }

    //保存Base64图片
    public void saveBase64Image(String imageInfo) {

        try {
            String base64Image = imageInfo.split(",")[1];
            //解析base64图片数据
            byte[] decodedBytes = Base64.decode(base64Image, Base64.DEFAULT);
            Bitmap bitmap =
                    BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
            if (bitmap != null) {
                saveBitmap(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveBitmap(Bitmap bitmap) {

        // mkdir creates only this one level under the external storage root.
        File folder = new File(Environment.getExternalStorageDirectory(), getString(com.pxy.R.string.app_name));
        if (!folder.exists()) {
            folder.mkdir();
        }
        String[] title = imageUrl.split("/");
          // nextInt can be negative, giving names like "image--5.jpg". A repeated number reuses
          // the name, and FileOutputStream then overwrites the earlier file.
          String imageName="image-"+ new Random().nextInt();
        File file = new File(folder, imageName+ ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // 通过io流的方式来压缩保存图片
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // The scan is requested only after the stream is flushed and closed, so the scanner
            // sees the complete file.
            scanFile(file);
        } catch (IOException e) {
            // This method runs on the worker thread, so the failure toast must be posted to the UI
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(InvitationWebAppActivity.this,"保存失败", Toast.LENGTH_SHORT).show();
                }
            });
            e.printStackTrace();
        }
    }

    private void scanFile(final File file) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // ACTION_MEDIA_SCANNER_SCAN_FILE asks the media scanner to index the new file so
                // that gallery apps list it.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                Toast.makeText(InvitationWebAppActivity.this,"已成功保存到：相册-" + getString(com.pxy.R.string.app_name), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
