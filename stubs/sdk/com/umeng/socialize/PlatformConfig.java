// Stand-in for Umeng share's PlatformConfig: keeps the platform keys the app registers.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {
    static final Map<SHARE_MEDIA, String[]> CONFIGS = new EnumMap<>(SHARE_MEDIA.class);

    public static void setSinaWeibo(String key, String secret, String redirectUrl) {
        CONFIGS.put(SHARE_MEDIA.SINA, new String[]{key, secret, redirectUrl});
    }

    public static void setWeixin(String id, String secret) {
        CONFIGS.put(SHARE_MEDIA.WEIXIN, new String[]{id, secret});
        CONFIGS.put(SHARE_MEDIA.WEIXIN_CIRCLE, new String[]{id, secret});
    }
}
