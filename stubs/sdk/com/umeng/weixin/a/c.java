// Stand-in for Umeng's (vendor-obfuscated) WeChat response type handed to WXCallbackActivity.a.
package com.umeng.weixin.a;

public class c {
}
