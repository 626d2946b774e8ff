// Stand-in for MagicWindow's YYBCallback: told whether a deferred (app-store) link was routed.
package cn.magicwindow.mlink;

import android.content.Context;

public interface YYBCallback {
    void onFailed(Context context);

    void onSuccess();
}
