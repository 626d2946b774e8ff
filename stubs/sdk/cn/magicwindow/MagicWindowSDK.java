// Stand-in for MagicWindowSDK: keeps the configuration; there is no MagicWindow server.
package cn.magicwindow;

public class MagicWindowSDK {
    private static MWConfiguration configuration;

    public static void initSDK(MWConfiguration config) {
        configuration = config;
    }
}
