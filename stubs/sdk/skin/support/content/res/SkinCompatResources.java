// Stand-in for skin-support's SkinCompatResources: resolves a colour through the loaded skin.
package skin.support.content.res;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import skin.support.SkinCompatManager;

public final class SkinCompatResources {
    private static SkinCompatManager.SkinLoaderStrategy strategy;
    private static String skinName;

    private SkinCompatResources() {
    }

    /** Called by SkinCompatManager; a null strategy means the app's own resources. */
    public static synchronized void setSkin(SkinCompatManager.SkinLoaderStrategy newStrategy, String newSkinName) {
        strategy = newStrategy;
        skinName = newSkinName;
    }

    public static int getColor(Context context, int resId) {
        SkinCompatManager.SkinLoaderStrategy current;
        String name;
        synchronized (SkinCompatResources.class) {
            current = strategy;
            name = skinName;
        }
        if (current != null) {
            String entry = current.getTargetResourceEntryName(context, name, resId);
            if (entry != null) {
                // Looks the entry up only among the app's own colours, unlike skin-support, which
                // searches the loaded skin's resources and package.
                int target = context.getResources().getIdentifier(entry, "color", context.getPackageName());
                if (target != 0) {
                    return ContextCompat.getColor(context, target);
                }
            }
        }
        return ContextCompat.getColor(context, resId);
    }
}
