// Stand-in for Umeng share's SHARE_MEDIA: the platforms the app shares to, with the app each needs.
package com.umeng.socialize.bean;

/**
 * Five platforms only; Umeng lists far more.
 */
public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    SINA("com.sina.weibo"),
    QQ("com.tencent.mobileqq"),
    QZONE("com.tencent.mobileqq");

    public final String clientPackage;

    SHARE_MEDIA(String clientPackage) {
        this.clientPackage = clientPackage;
    }
}
