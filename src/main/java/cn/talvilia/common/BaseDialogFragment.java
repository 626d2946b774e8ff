/*
 * Dialog base class whose show() tolerates repeated calls and states in which adding a fragment is
 * refused.
 */
package cn.talvilia.common;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.util.Log;

/**
 * DialogFragment (framework fragments) whose show() removes an earlier copy of itself first and
 * logs instead of throwing when the fragment cannot be added.
 */
public class BaseDialogFragment extends DialogFragment {

    final String tag = "BaseDialogFragment";

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            // Any exception, such as the IllegalStateException raised when a transaction is
            // refused after state is saved, is swallowed and only its message is logged.
            Log.i(this.tag, e.getMessage());
        }
    }
}
