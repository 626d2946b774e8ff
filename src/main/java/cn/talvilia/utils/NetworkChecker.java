/*
 * Reports whether the device has an active network and, when it has none, tells the user with a
 * long toast as a side effect of the check; the caller's Context supplies both the system service
 * and the string.
 */
package cn.talvilia.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.klc.cdz.R;

public class NetworkChecker {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo == null) {
            Toast.makeText(context,
                    context.getResources().getString(R.string.dc), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
}
