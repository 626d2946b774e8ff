/*
 * Presents a menu of helper entries, each of which routes to another screen through ARouterManager
 * when tapped. onCreate binds the layout, sets the title, wires every listener and then reads the
 * saved user location from AppPreferences; buildMoveCarUrl is the only code here that reads that
 * location. The refund and comment entries open a shared web app route and pass it a title plus a
 * URL carrying the current access token as a query parameter. They read the token at tap time
 * rather than at creation.
 */
package cn.talvilia.personal.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.BaseActivity;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.luckypower.databinding.UserHelperBinding;
import cn.talvilia.utils.GlideHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.klc.cdz.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

@Route(path = "/personal/helper")
public class UserHelperActivity extends BaseActivity {

    private UserHelperBinding binding;
    /**
     * Read once in onCreate from AppPreferences; its address becomes the last segment of the
     * move-car URL.
     */
    private AMapLocation location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_helper);
        binding.setTitle(getString(R.string.helper_title));
        bindListeners();
        location = AppPreferences.getInstance().getUserLocation();
    }

    private void bindListeners() {
        // The background bitmap needs the view's measured size, which is only known after layout,
        // so it is built inside a global layout callback. The callback fires on each layout pass
        // and rebuilds the bitmap at the current width and height.
        binding.chargingRecordLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.recordBg.setImageBitmap(GlideHelper.createOverlayBitmap(UserHelperActivity.this,
                        R.mipmap.my_assistant_background, binding.recordBg.getWidth(), binding.recordBg.getHeight(), 5));
            }
        });

        binding.chargingRecordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument names the calling screen and the path selects the
                // destination registered with ARouter.
                ARouterManager.navigate(UserHelperActivity.this, UserHelperActivity.class.getSimpleName(), "/charger/chargingRecords");
            }
        });
        binding.myCarLayoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterManager.navigate(UserHelperActivity.this, UserHelperActivity.class.getSimpleName(), "/personal/myCarsActivity");
            }
        });

        binding.receiptTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterManager.navigate(UserHelperActivity.this, UserHelperActivity.class.getSimpleName(), "/personal/receiptTitleListActivity");
            }
        });
        binding.refundSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title and url go into the bundle for the web app route. The token is fetched
                // on every tap, so the latest stored token goes into the URL.
                Bundle bundle = new Bundle();
                bundle.putString("title", "退款");
                bundle.putString("url", "https://webapp.example/refund_tasks/list?"
                        + "token=" + AppPreferences.getInstance().getAccessToken());
                ARouterManager.navigateWithBundle(UserHelperActivity.this, "UserHelperActivity", "/common/webAppActivity", bundle);
            }
        });
        binding.commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "我的点评");
                bundle.putString("url", "https://webapp.example/ev_charging_station_comments/user_list?"
                        + "token=" + AppPreferences.getInstance().getAccessToken());
                ARouterManager.navigateWithBundle(UserHelperActivity.this, "UserHelperActivity", "/common/webAppActivity", bundle);
            }
        });
        binding.routePlanningLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterManager.navigate(UserHelperActivity.this, UserHelperActivity.class.getSimpleName(), "/common/routePlanningActivity");
            }
        });
    }

    private String buildMoveCarUrl() {
        // The access token is a path segment and the URL-encoded address is appended after it. For
        // example, a space in the address becomes a plus sign in the encoded form.
        String url = "https://webapp.example/#/carmove/move_request/"
                + AppPreferences.getInstance().getAccessToken() + "/";
        String position = "";
        try {
            position = URLEncoder.encode(location.getAddress(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.i("UserHelperActivity", "getMoveCarUrl---UnsupportedEncodingException:" + e.getMessage());
        }
        return url + position;
    }

}
