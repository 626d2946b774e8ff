// Stand-in for Umeng's WXCallbackActivity: the WeChat entry activity base. Umeng's WeChat handling is
// not rebuilt here, so no response ever reaches a(c).
package com.umeng.socialize.weixin.view;

import android.app.Activity;

import com.umeng.weixin.a.c;

public class WXCallbackActivity extends Activity {
    public void a(c resp) {
    }
}
