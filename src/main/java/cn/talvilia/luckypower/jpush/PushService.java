/*
 * Subclasses the JPush SDK's JCommonService and adds no members.
 */
package cn.talvilia.luckypower.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService{
}
