package cn.talvilia.utils;

/**
 * 设备信息工具类，提供获取设备和系统相关信息的功能
 */
public class DeviceInfo {
    
    /**
     * 获取系统当前语言
     * 
     * @return 系统语言代码，如 "zh", "en" 等
     */
    public static String getSystemLanguage() {
        // Lowercase language code from the default Locale, which follows the system unless the app
        // changes it.
        return java.util.Locale.getDefault().getLanguage();
    }
    
    /**
     * 获取所有可用的语言环境列表
     * 
     * @return 语言环境数组
     */
    public static java.util.Locale[] getAvailableLocales() {
        return java.util.Locale.getAvailableLocales();
    }
    
    /**
     * 获取Android版本号
     * 
     * @return Android版本号，如 "7.0", "8.1" 等
     */
    public static String getOsVersion() {
        // The user-visible release string, not the API level.
        return android.os.Build.VERSION.RELEASE;
    }
    
    /**
     * 获取设备型号
     * 
     * @return 设备型号，如 "Pixel 2", "HUAWEI Mate Pro" 等
     */
    public static String getDeviceModel() {
        return android.os.Build.MODEL;
    }
    
    /**
     * 获取设备制造商品牌
     * 
     * @return 设备品牌，如 "Google", "HUAWEI" 等
     */
    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }
}
