// Stand-in for MagicWindow's MWConfiguration.
package cn.magicwindow;

import android.content.Context;

public class MWConfiguration {
    final Context context;

    public MWConfiguration(Context context) {
        this.context = context;
    }

    /**
     * The flag is dropped in this stub, whereas MagicWindow's configuration uses it to turn its
     * SDK logging on or off.
     */
    public MWConfiguration setLogEnable(boolean enable) {
        return this;
    }
}
