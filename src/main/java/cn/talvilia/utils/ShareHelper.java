package cn.talvilia.utils;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.c.d;
import com.umeng.socialize.media.h;
import com.umeng.socialize.media.i;
import com.umeng.socialize.media.k;

/**
 * Each method builds a new ShareAction for the activity, so settings from one share never carry
 * over into the next.
 */
public class ShareHelper {
    private ShareAction shareAction;
    private Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
        shareAction = new ShareAction(activity);
    }

    public void shareMiniProgram(String url, h thumbImage, String title, String description, String path, UMShareListener callback) {
        i umin = new i(url);
        umin.a(thumbImage);             //缩略图
        umin.b(title);                     //标题
        umin.a(description);                  //描述
        umin.d(path);        //小程序页面路径
        umin.c("gh_xxxxxxxxxxxx");            //小程序原始id,在微信平台查询
        // Always shares to WEIXIN, whatever platform the other methods are given.
        new ShareAction(activity).setPlatform(d.WEIXIN).withMedia(umin).setCallback(callback).share();
    }

    public void shareText(String text, d platform, UMShareListener callback) {
        new ShareAction(activity).withText(text)
                .setPlatform(platform)
                .setCallback(callback)
                .share();
    }

    public void shareMedia(h media, d platform, UMShareListener callback) {
        ShareAction shareAction = new ShareAction(activity);
        shareAction.withMedia(media);
        shareAction.setPlatform(platform);
        shareAction.setCallback(callback);
        shareAction.share();
    }

    /**
     * When no media is given, media is an empty array.
     */
    public void shareTextWithMedias(String text, d platform, UMShareListener callback, h... media) {
        new ShareAction(activity).withText(text)
                .withMedias(media)
                .setPlatform(platform)
                .setCallback(callback)
                .share();
    }

    public void shareWebPage(String url, String title, String description, h thumbImage, d platform, UMShareListener callback) {
        k web = new k(url);
        web.b(title);
        web.a(description);
        web.a(thumbImage);
        new ShareAction(activity).withMedia(web).setPlatform(platform)
                .setCallback(callback).share();
    }
}
