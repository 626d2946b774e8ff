/*
 * Empty subclass of JCommonService; all its behavior comes from the JPush base class.
 */
package cn.talvilia.luckypower.jpush;

import cn.jpush.android.service.JCommonService;

public class MyJpushService extends JCommonService {
}
