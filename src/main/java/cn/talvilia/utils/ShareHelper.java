/*
 * Sends content to social platforms through the Umeng share SDK, bound to one Activity. Each
 * method builds a fresh ShareAction on that activity, attaches one kind of content (plain text,
 * images, a web link card or a mini program card), picks the target platform, registers the
 * caller's listener and calls share. The listener passed in receives the SDK's result callbacks
 * for that one share.
 */
package cn.talvilia.utils;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

public class ShareHelper {
    private ShareAction shareAction;
    private Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
        shareAction = new ShareAction(activity);
    }

    public void shareMiniProgram(String url, UMImage thumbImage, String title, String description, String path, UMShareListener callback) {
        UMMin umin = new UMMin(url);
        umin.setThumb(thumbImage);             //缩略图
        umin.setTitle(title);                     //标题
        umin.setDescription(description);                  //描述
        umin.setPath(path);        //小程序页面路径
        umin.setUserName("gh_xxxxxxxxxxxx");            //小程序原始id,在微信平台查询
        // The mini program card always goes to SHARE_MEDIA.WEIXIN, and unlike the other methods
        // there is no platform argument.
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umin).setCallback(callback).share();
    }

    public void shareText(String text, SHARE_MEDIA platform, UMShareListener callback) {
        // Shares plain text only, with no media attached.
        new ShareAction(activity).withText(text)
                .setPlatform(platform)
                .setCallback(callback)
                .share();
    }

    public void shareMedia(UMImage media, SHARE_MEDIA platform, UMShareListener callback) {
        // Shares one image with no text.
        ShareAction shareAction = new ShareAction(activity);
        shareAction.withMedia(media);
        shareAction.setPlatform(platform);
        shareAction.setCallback(callback);
        shareAction.share();
    }

    /**
     * Text and any number of images go out in one share. With no images, the varargs array is
     * empty.
     */
    public void shareTextWithMedias(String text, SHARE_MEDIA platform, UMShareListener callback, UMImage... media) {
        new ShareAction(activity).withText(text)
                .withMedias(media)
                .setPlatform(platform)
                .setCallback(callback)
                .share();
    }

    public void shareWebPage(String url, String title, String description, UMImage thumbImage, SHARE_MEDIA platform, UMShareListener callback) {
        // The link is wrapped in a UMWeb card whose title, description and thumbnail are set
        // before sharing.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        web.setThumb(thumbImage);
        new ShareAction(activity).withMedia(web).setPlatform(platform)
                .setCallback(callback).share();
    }
}
