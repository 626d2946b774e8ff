/*
 * Holds a permission name as a string constant inside a nested holder class.
 */
package cn.talvilia.luckypower;

/**
 * The constants of permission.
 */
public final class PermissionConstants {

    public static final class JPushPermission {
        public static final String jpushMessage = "com.klc.cdz.permission.JPUSH_MESSAGE";
    }
}
