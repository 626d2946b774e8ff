// Stand-in for UnionPay's UPPayAssistEx (billing). No UnionPay plugin is installed here, so startPay
// answers PLUGIN_NOT_INSTALLED (-1). Only a test may set a next result with setNextPayResult; startPay
// then answers 0 and hands that "pay_result" to the activity's onActivityResult on the main thread.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class UPPayAssistEx {
    private static final int PLUGIN_NOT_INSTALLED = -1;
    private static final int PLUGIN_VALID = 0;
    private static final int REQUEST_CODE = 10;
    private static String nextPayResult;

    /** For tests: "success", "fail" or "cancel" for the next startPay. */
    public static synchronized void setNextPayResult(String payResult) {
        nextPayResult = payResult;
    }

    /**
     * The spId, sysProvider, orderInfo and mode arguments are ignored here, whereas UnionPay's
     * startPay sends the order's transaction number to its plugin in the given mode.
     */
    public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        final String payResult;
        synchronized (UPPayAssistEx.class) {
            payResult = nextPayResult;
            nextPayResult = null;
        }
        if (payResult == null) {
            return PLUGIN_NOT_INSTALLED;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            Intent data = new Intent().putExtra("pay_result", payResult);
            try {
                Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, REQUEST_CODE, Activity.RESULT_OK, data);
            } catch (NoSuchMethodException | IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(e.getCause());
            }
        });
        return PLUGIN_VALID;
    }

    /** The plugin package is not shipped here, so there is nothing to install. */
    public static void installUPPayPlugin(Context context) {
    }
}
