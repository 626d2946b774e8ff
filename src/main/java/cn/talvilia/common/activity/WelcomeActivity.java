/*
 * Launch screen that either hands a deep link to the MagicWindow mLink router and closes, or, on a
 * plain start, runs mLink's checkYYB. Only its failure path schedules the next page and refreshes
 * the local charger-station cache. The next page comes from delayed Handler messages: the guide on
 * first open after 2000 ms, the main page otherwise after 1500 ms. onDestroy clears the handler so
 * a pending jump cannot fire later. The cache refresh compares the server version with the stored
 * Realm record and, when it is newer or nothing is stored, downloads a zip and replaces both
 * station tables.
 */
package cn.talvilia.common.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.BaseActivity;
import cn.talvilia.common.MyApplication;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.client.ProgressDialogObserver;
import cn.talvilia.coremodel.http.entities.realm.ChargeStationsBeanRealmData;
import cn.talvilia.coremodel.http.entities.realm.ChargerStatusRealmData;
import cn.talvilia.coremodel.http.request.ApiRequest;
import cn.talvilia.utils.RealmHelper;
import cn.talvilia.utils.ZipUtils;
import cn.magicwindow.MLinkAPIFactory;
import cn.magicwindow.MWConfiguration;
import cn.magicwindow.MagicWindowSDK;
import cn.magicwindow.mlink.MLinkCallback;
import cn.magicwindow.mlink.YYBCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.klc.cdz.R;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class WelcomeActivity extends BaseActivity {

    private static final int MSG_GO_MAIN = 1000; //主页
    private static final int MSG_GO_GUIDE = 1001;//引导页
    private static final int DELAY_MAIN_MS = 2000;//首次打开时的跳转延迟

    /**
     * Nulled in onDestroy; scheduleNextPage checks it, so a late call schedules nothing.
     */
    private Handler handler = new StartHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        // mLink must be initialised and the talvilia callback registered before the intent is
        // routed below.
        this.initMLink();

        //获取打开app的intent，如果为空则正常启动，否则进行deeplinking跳转操作  深层链接
        if (getIntent().getData() == null) { //一般启动
            // onSuccess closes the screen without scheduling a page or checking the cache; only
            // onFailed continues the normal start.
            MLinkAPIFactory.createAPI(this).checkYYB(this, new YYBCallback() {
                @Override
                public void onFailed(Context yybParams) {
                    scheduleNextPage(); //延迟跳转页面
                    checkCache();        //检查站点缓存版本
                }

                @Override
                public void onSuccess() {
                    finish();
                }
            });
        } else { //深度链接跳转页面
            // 对有页面的情况下启动相应页面
            MLinkAPIFactory.createAPI(this).router(this, getIntent().getData());
            // The router handles the link, so this screen closes without scheduling a page.
            finish();
        }


    }

    private void initMLink() {
        MWConfiguration configuration = new MWConfiguration(this);
        configuration.setLogEnable(true);
        MagicWindowSDK.initSDK(configuration);
        MLinkAPIFactory.createAPI(this).registerWithAnnotation(this); //注册
        //注册 mLink 回调
        MLinkAPIFactory.createAPI(this).register("talvilia", new MLinkCallback() {
            @Override
            public void execute(Map<String, String> paramMap, Uri uri, Context context) {
                // A link registered under talvilia opens the station detail page with the link's
                // serialNumber parameter, which is null when the link has none.
                Bundle bundle = new Bundle();
                bundle.putString("serialNumber", paramMap.get("serialNumber")); //序列号
                ARouterManager.navigateWithBundle(WelcomeActivity.this, "ChargingProgressActivity", "/charger/newChargerStationDetailActivity", bundle);
            }
        });
    }

    private void scheduleNextPage() {
        boolean isFirst = AppPreferences.getInstance().isFirstOpen(); //判断第一次打开程序
        if (handler != null) { //首次打开延迟进入引导页，否则进入主页
            // First open sends MSG_GO_GUIDE after DELAY_MAIN_MS (2000 ms); later opens send
            // MSG_GO_MAIN after 1500 ms.
            handler.sendEmptyMessageDelayed(isFirst ? MSG_GO_GUIDE : MSG_GO_MAIN, isFirst ? DELAY_MAIN_MS : 1500);
        }
    }

    private void goToMain() {
        ARouterManager.navigate(this, "WelcomeActivity", "/common/mainActivity");
        // finish runs after navigating so that back from the next page doesn't return to this
        // screen.
        finish();
    }

    private void goToGuide() {
        ARouterManager.navigate(this, "WelcomeActivity", "/common/guideActivity");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) { //删除所有的Callbacks和消息
            // Passing null removes every pending message and callback, including a scheduled
            // MSG_GO_MAIN or MSG_GO_GUIDE.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    private void checkCache() {
        // Only the first ChargerStatusRealmData record is compared; a null result or an empty
        // table goes straight to a full download.
        RealmResults results = RealmHelper.getInstance(MyApplication.realm).findAll(ChargerStatusRealmData.class);
        if (results != null) {
            if (results.size() > 0) {
                checkCacheVersion((ChargerStatusRealmData) results.get(0), new DataCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean isUpdate) {
                        if (isUpdate) {
                            updateStationCache(); //更新站点缓存
                        }
                    }
                });
            } else {
                updateStationCache(); //更新站点缓存
            }
        } else {
            updateStationCache(); //更新站点缓存
        }
    }

    private void checkCacheVersion(ChargerStatusRealmData cacheData, DataCallback<Boolean> callback) { //检查更新
        // Versions are compared as longs: server 5 against cached 4 gives true and triggers
        // updateStationCache, while equal versions give false and nothing is downloaded.
        ApiRequest.get("/api/charge_stations/cache/version", String.class).compose(RxSchedulers.observableIoToMain()).subscribe(new ProgressDialogObserver(this, false) {
            @Override
            public void onNext(Object o) {
                parseVersion((String) o);
            }

            // getLongValue reads a missing version field as 0, so such a reply never counts as
            // newer than a stored non-negative version.
            public void parseVersion(String data) {
                JSONObject versionData = JSON.parseObject(data);
                callback.onResult(versionData.getLongValue("version") > cacheData.getVersion());
            }
        });
    }

    private void updateStationCache() { //更新站点缓存
        ApiRequest.enqueue(ApiUrls.CHARGE_STATIONS_ZIP_URL, new Callback() {
            @Override
            public void onFailure(Call call, IOException exception) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A failed response gives null and skips the update; a successful body is read as
                // a zip and only its first entry's text is used. This runs on OkHttp's callback
                // thread, so parsing happens here and only the Realm writes are posted to the UI
                // thread.
                String data = response.isSuccessful() ? ZipUtils.readFirstEntry(response.body().byteStream()) : null;
                if (data != null) {
                    ChargerStatusRealmData chargeStationsInfo = JSON.parseObject(data, ChargerStatusRealmData.class);
                    WelcomeActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Both station tables are emptied before the new data is written, so
                            // no stations are stored until the async insert succeeds; on error
                            // only the printed message is left.
                            RealmHelper.getInstance(MyApplication.realm).deleteAll(ChargerStatusRealmData.class);
                            RealmHelper.getInstance(MyApplication.realm).deleteAll(ChargeStationsBeanRealmData.class);
                            RealmHelper.getInstance(MyApplication.realm).insertOrUpdateAsync(chargeStationsInfo, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    System.out.println("station update ");
                                }
                            }, new Realm.Transaction.OnError() {
                                @Override
                                public void onError(Throwable error) {
                                    System.out.println("station update failure=" + error.getMessage());
                                }
                            });
                        }
                    });
                }
            }
        });
    }


    /**
     * Created with the main thread's looper when the activity is constructed; it turns the two
     * delayed codes into goToMain or goToGuide and ignores any other code.
     */
    class StartHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GO_MAIN:
                    goToMain();
                    break;
                case MSG_GO_GUIDE:
                    goToGuide();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent from now on; a link in it is routed,
        // otherwise checkYYB runs again.
        setIntent(intent);
        // 调起时传入最新intent
        Uri uri = intent.getData(); //mlink唤起
        if (uri != null) {
            MLinkAPIFactory.createAPI(this).router(uri);
        } else {
            MLinkAPIFactory.createAPI(this).checkYYB();
        }

    }
}
