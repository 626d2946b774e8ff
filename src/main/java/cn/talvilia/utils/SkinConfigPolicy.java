/*
 * Implements the skin-support library's loader strategy so that skins come from the app's own
 * resources. The skin name is passed through unchanged, and each resource id is mapped to a
 * suffixed entry name.
 */
package cn.talvilia.utils;

import android.content.Context;

import skin.support.SkinCompatManager;

/**
 * The built-in skin strategy (type 1): a skin named "blue" swaps each resource for the app's own
 * resource of the same name with "_blue" appended, where one exists.
 */
public class SkinConfigPolicy implements SkinCompatManager.SkinLoaderStrategy {

    @Override
    public String loadSkinInBackground(Context context, String skinName) {
        return skinName;
    }

    @Override
    public String getTargetResourceEntryName(Context context, String skinName, int resId) {
        // The lookup name is the entry name, an underscore and the skin name. For example,
        // resource "btn_bg" under skin "blue" is looked up as "btn_bg_blue".
        return context.getResources().getResourceEntryName(resId) + "_" + skinName;
    }

    @Override
    public int getType() {
        return 1;
    }
}
