/*
 * Build settings exposed as compile-time constants, marking a release build with debugging off and
 * version code 440.
 */
package cn.talvilia.luckypower;

public final class AppBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 440;
    public static final String VERSION_NAME = "";
}
