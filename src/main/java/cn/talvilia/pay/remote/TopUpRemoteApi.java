/*
 * Declares no members; all of TopUpServiceView's behaviour is inherited.
 */
package cn.talvilia.pay.remote;

import cn.talvilia.charger.impl.HttpRequestsImpl;
import cn.talvilia.pay.payment.TopUpService;

public class TopUpRemoteApi extends HttpRequestsImpl implements TopUpService.TopUpServiceView {
}
