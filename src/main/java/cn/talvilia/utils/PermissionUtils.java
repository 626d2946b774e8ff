/*
 * Shows one dialog after a permission request was denied, pointing the user to the system settings
 * page for this app when asking again would have no effect. Callers pass the denied permissions
 * and their own message text, and the method decides by itself whether anything appears.
 */
package cn.talvilia.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;

import java.util.List;

/**
 * Explains denied permissions.
 */
public class PermissionUtils {

    /**
     * When any of the denied permissions can no longer be requested (the user chose not to be
     * asked again), a dialog shows the message and offers the app's settings page. Otherwise
     * nothing is shown, as the system will ask again next time.
     */
    public static void showRationale(final Activity activity, List<String> deniedPerms, String message) {
        boolean permanentlyDenied = false;
        for (String perm : deniedPerms) {
            // After a denial, this returns false once the user has chosen not to be asked again;
            // one such permission is enough to show the dialog.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                permanentlyDenied = true;
                break;
            }
        }
        if (!permanentlyDenied) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This action with a package: URI opens this app's own detail page in
                        // system settings, where permissions can be granted by hand.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
