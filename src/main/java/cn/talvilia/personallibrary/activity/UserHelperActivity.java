/*
 * Shows the personal helper menu, where each row either routes to another screen by path through
 * ActivityRouter or opens the web activity with a URL that carries the access token. onCreate
 * binds the layout, wires the listeners and only then reads the last known location from the
 * application. The listeners read that location at click time, so the later read still applies to
 * every tap. The move-car row is the only one that depends on location, and it builds its URL
 * through buildMoveCarUrl.
 */
package cn.talvilia.personallibrary.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import cn.talvilia.common.ActivityRouter;
import cn.talvilia.common.BaseActivity;
import cn.talvilia.common.MyApplication;
import cn.talvilia.luckypower.databinding.UserHelperBinding;
import cn.talvilia.utils.ImageLoader;
import cn.talvilia.utils.ToastHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.klc.cdz.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

@Route(path = "/personal/helper")
public class UserHelperActivity extends BaseActivity {
    private UserHelperBinding binding;
    /**
     * Snapshot taken once in onCreate. A null value means no location was available at that point,
     * and the move-car row then shows a hint instead of opening.
     */
    private AMapLocation currentLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_helper);
        binding.setTitle(getString(R.string.helper_title));
        setupListeners();
        currentLocation = MyApplication.instance.getLocation();
    }

    private void setupListeners() {
        // The background view's width and height are known only after layout, so decoding waits
        // for a global layout pass and decodes to the measured size. The listener is never
        // removed, so the bitmap is decoded again on each later layout pass.
        binding.chargingRecordsItem.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.helperBackground.setImageBitmap(ImageLoader.decodeBitmap(UserHelperActivity.this, R.mipmap.my_assistant_background, binding.helperBackground.getWidth(), binding.helperBackground.getHeight(), 5));
            }
        });
        binding.chargingRecordsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRouter.navigate(UserHelperActivity.this, UserHelperActivity.class.getSimpleName(), "/personal/chargingRecords");
            }
        });
        binding.myCarItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRouter.navigate(UserHelperActivity.this, UserHelperActivity.class.getSimpleName(), "/personal/myCarActivity");
            }
        });
        binding.receiptTitleItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRouter.navigate(UserHelperActivity.this, UserHelperActivity.class.getSimpleName(),"/personal/receiptTitleListActivity");
            }
        });
        binding.refundItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The web page receives the access token as the last path segment of its URL. The
                // comment row below builds its URL the same way.
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://mobile.example/#/refund/refund_history/" + MyApplication.instance.getAccessToken());
                ActivityRouter.navigateWithBundle(UserHelperActivity.this, "UserHelperActivity", "/common/webAppActivity", bundle);
            }
        });
        binding.moveCarItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentLocation == null) {
                    ToastHelper.show(R.string.location_not_enabled_hint);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", buildMoveCarUrl());
                    // isMoveCar tells the web activity that this page is the move-car flow, and
                    // only this row sets it.
                    bundle.putBoolean("isMoveCar", true);
                    ActivityRouter.navigateWithBundle(UserHelperActivity.this, "UserHelperActivity", "/common/webAppActivity", bundle);
                }
            }
        });
        binding.commentItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://mobile.example/#/comment/comment_status/" + MyApplication.instance.getAccessToken());
                ActivityRouter.navigateWithBundle(UserHelperActivity.this, "UserHelperActivity", "/common/webAppActivity", bundle);
            }
        });
        binding.routePlanningItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRouter.navigate(UserHelperActivity.this,UserHelperActivity.class.getSimpleName(),"/common/routePlanningActivity");
            }
        });
    }

    /**
     * Appends the URL-encoded address of currentLocation after the token and a slash, so spaces
     * and non-ASCII characters in the address stay inside one path segment. currentLocation must
     * be non-null, which the move-car click checks before calling this.
     */
    private String buildMoveCarUrl() {
        String url = "https://mobile.example/#/carmove/move_request/" + MyApplication.instance.getAccessToken() + "/";
        String encodeAddress= "";
        try {
            encodeAddress = URLEncoder.encode(currentLocation.getAddress(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.i("UserHelperActivity", "getMoveCarUrl---UnsupportedEncodingException:" + e.getMessage());
        }
        return url + encodeAddress;
    }
}
