/*
 * Makes show() tolerant: this fragment is first removed from the manager, then shown, and any
 * exception from either step is logged at info level instead of thrown.
 */
package cn.talvilia.common;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;

/**
 * Description :DialogFragment的拓展类
 * - 重写show方法，捕获添加fragment时的异常
 */

public class BaseMVPParentDialogFragment extends DialogFragment {

    final String tag = "BaseDialogFragment";

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            Log.i(this.tag, e.getMessage());
        }
    }
}
