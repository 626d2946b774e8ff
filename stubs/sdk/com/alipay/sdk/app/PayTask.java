// Stand-in for Alipay's PayTask (billing). Without Alipay every payment answers "cancelled by the user"
// (resultStatus 6001); only a test may set the next answer with setNextResultStatus. Alipay's server
// then knows the order strings it answered as paid, which a stand-in backend asks through isPaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A fixed sequence of answers replaces any real payment. The first call answers 6001 and later
 * calls answer 9000.
 */
public class PayTask {
    private static String nextResultStatus;
    private static final Set<String> paidOrders = new HashSet<>();

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests: the resultStatus the next payV2 call answers, e.g. "9000" for paid. */
    public static synchronized void setNextResultStatus(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    /** Whether an order string was answered as paid. */
    public static synchronized boolean isPaid(String orderInfo) {
        return paidOrders.contains(orderInfo);
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status;
        synchronized (PayTask.class) {
            status = nextResultStatus != null ? nextResultStatus : "6001";
            nextResultStatus = null;
            if ("9000".equals(status)) {
                paidOrders.add(orderInfo);
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("memo", "9000".equals(status) ? "" : "用户取消");
        result.put("result", "");
        return result;
    }
}
