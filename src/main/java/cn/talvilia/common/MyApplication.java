/*
 * Sets up app-wide services once per process at start: context and preferences holders, location,
 * image loading, routing, toasts, skins, push, the local Realm database, share keys, crash
 * reporting, map filters and the socket. The final socket connect reads the login state from
 * AppPreferences, which is set up near the top, so it must stay after that step. Static fields
 * hold the shared Realm instance and a WeChat API handle that is created on first use.
 */
package cn.talvilia.common;

import android.content.Context;
import android.os.Process;
import android.support.annotation.Nullable;
import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.location.LocationManager;
import cn.talvilia.coremodel.socket.WebSocketManager;
import cn.talvilia.coremodel.util.UnreadMessageCounter;
import cn.talvilia.utils.SkinConfigPolicy;
import cn.talvilia.utils.ToastUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import okhttp3.OkHttpClient;

public class MyApplication extends MultiDexApplication {

    public static IWXAPI wxApi;
    public static Realm realm;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        AppPreferences.init(this);
        LocationManager.init(this);
        Fresco.initialize(this, OkHttpImagePipelineConfigFactory.newBuilder(this, new OkHttpClient()).build());
        // Debug mode is turned on before init so it applies from the start.
        ARouter.openDebug();
        ARouter.init(this);
        ToastUtil.init(this);
        skin.support.SkinCompatManager.withoutActivity(this)
                .addStrategy(new SkinConfigPolicy())
                .setSkinWindowBackgroundEnable(false)
                .loadSkin();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        JPushInterface.init(this);
        JPushInterface.setDebugMode(false);
        initRealm();
        initUmengAndShare();
        initCrashReport();
        MapFilterManager.init(this);
        WebSocketManager.init(this);
        // The unread message counter starts listening at startup and keeps no reference here.
        new UnreadMessageCounter(this).listen();
        // The socket connects at startup only for logged-in users.
        if (AppPreferences.getInstance().isLoggedIn()) {
            WebSocketManager.getInstance().connectIfNeeded();
        }
    }

    private void initCrashReport() {

        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = readProcessName(Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Crash reports upload only from the process whose name equals the package name, or when
        // that name cannot be read; the app's other processes do not upload.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 第三个参数为SDK调试模式开关
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);

    }

    /**
     * 获取当前进程名
     */
    @Nullable
    private static String readProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // The cmdline file holds the process's command line with NUL bytes after each part.
            // readLine returns it up to any line break, and trim() strips the NULs because they
            // are below space.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    private void initUmengAndShare() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        // Registers the Weibo key with the permission scopes it requests and the redirect address
        // used after authorisation.
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "email,direct_messages_read,direct_messages_write," +
                "friendships_groups_read,friendships_groups_write,statuses_to_me_read," +
                "follow_app_official_microblog," + "invitation_write", "https://api.weibo.com/oauth2/default.html");
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
    }

    private void initRealm() {
        Realm.init(this);
        RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .name("talvilia.realm")
                .deleteRealmIfMigrationNeeded()
                .build();
        // Realm instances are tied to the thread that opened them, so this shared one is for the
        // main thread that runs onCreate.
        realm = Realm.getInstance(realmConfig);
    }

    public static IWXAPI getWxApi() {
        // Created on the first call and reused after that.
        if(null == wxApi) {
            wxApi = WXAPIFactory.createWXAPI(AppContext.getInstance().getContext(), "YOUR_WECHAT_APP_ID", true);
        }
        return wxApi;
    }
}
