// Stand-in for MagicWindow's MLinkAPIFactory: one MLinkAPI per process.
package cn.magicwindow;

import android.content.Context;

public class MLinkAPIFactory {
    private static MLinkAPI api;

    public static synchronized MLinkAPI createAPI(Context context) {
        if (api == null) {
            api = new MLinkAPI(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return api;
    }
}
