/*
 * Shows and edits the user's car. On start it loads the saved car, fills in the type name, brand
 * icon and homologation status, and keeps the record's id in userCarId. Picking a brand opens a
 * picker for a result, and onActivityResult stores the returned brand and type codes and refreshes
 * the display. Saving posts these codes with the session token. It adds a new car when no car id
 * was loaded and otherwise updates the loaded one, then closes the screen on success.
 */
package cn.talvilia.personallibrary.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.talvilia.common.ActivityRouter;
import cn.talvilia.common.BaseActivity;
import cn.talvilia.common.MyApplication;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.model.viewmodel.MyCarViewModel;
import cn.talvilia.luckypower.databinding.ActivityMyCarBinding;
import cn.talvilia.utils.ChargeStatusParser;
import cn.talvilia.utils.ImageLoader;
import cn.talvilia.utils.ToastHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.klc.cdz.R;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/personal/myCarActivity")
public class MyCarActivity extends BaseActivity {
    private ActivityMyCarBinding binding;
    private MyCarViewModel carPresenter;
    /**
     * Stays null until loadCarInfo succeeds. The save button reads it to choose between addCar and
     * updateCar, so saving before the load returns adds a new car.
     */
    private String userCarId;   //当有此值时需要执行update操作
    /**
     * Both codes are set only from the picker result, so a save made without picking sends neither
     * key.
     */
    private String brandCode;   //车辆品牌code
    private String typeCode;    //车系code
    /**
     * Passed to the brand picker. onActivityResult checks for the same value, written there as a
     * literal.
     */
    private final int requestCode = 9999;

    public MyCarActivity() {
        userCarId = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_car);
        binding.setTitle(getString(R.string.my_car_title));
        initViews();
    }

    private void initViews() {
        carPresenter = new MyCarViewModel(this);

        loadCarInfo();
        binding.carBrandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opened for a result, so the chosen brand and type come back through
                // onActivityResult under the request code above.
                ActivityRouter.navigateForResult(MyCarActivity.this, MyCarActivity.class.getSimpleName(), "/personal/carBrandActivity", requestCode);
            }
        });
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<>();
                // Keys use nested form-style names. A code that is still null is left out instead
                // of being sent empty.
                if (null != typeCode) params.put("car[car_type_code]", typeCode);
                if (null != brandCode) params.put("car[car_brand_code]", brandCode);
                params.put("access_token", MyApplication.session.getAccessToken());
                if (null == userCarId) {
                    carPresenter.addCar(params, new DataCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            ToastHelper.show(getString(R.string.save_success));
                            finish();
                        }
                    });
                } else {
                    // Only the update request carries the id, which tells it which stored car to
                    // change.
                    params.put("userCarId", userCarId);
                    carPresenter.updateCar(params, new DataCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            ToastHelper.show(getString(R.string.save_success));
                            finish();
                        }
                    });
                }
            }
        });
        binding.homologationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The session token is appended to the page address, so the web page receives it
                // as part of the path.
                bundle.putString("url", "https://charging-webapp.example/#/auto/homologations/" + MyApplication.session.getAccessToken());
                ActivityRouter.navigate(MyCarActivity.this, "MyCarActivity", "/common/webAppActivity", bundle);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (9999 == requestCode) {
            // No result intent means nothing was chosen, so the current codes and display are
            // kept.
            if (null == data) return;

            brandCode = data.getStringExtra("brandCode");
            String brandIcon = data.getStringExtra("brandIcon");

            typeCode = data.getStringExtra("typeCode");
            String typeName = data.getStringExtra("typeName");

            binding.carTypeName.setText(typeName);
            // Only the type name and brand icon are refreshed here. The homologation status keeps
            // the value it was loaded with.
            ImageLoader.load(MyCarActivity.this, brandIcon, new com.bumptech.glide.request.RequestOptions(), binding.carBrandIcon);
        }
    }

    private void loadCarInfo() {
        carPresenter.loadCar(new DataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                JSONObject object = JSONObject.parseObject(data);
                // car_type and car_brand are nested objects that are read as strings and parsed
                // again to reach their name and icon fields.
                binding.carTypeName.setText(JSONObject.parseObject(object.getString("car_type")).getString("name"));
                userCarId = object.getString("id");   //需要保存该值，以用于更新车辆信息
                ImageLoader.load(MyCarActivity.this, JSONObject.parseObject(object.getString("car_brand")).getString("icon_url_medium"), new com.bumptech.glide.request.RequestOptions(), binding.carBrandIcon);

                // An empty auto_homologation string leaves the status view as it was laid out.
                // Otherwise its status picks both the label text and the color.
                if (object.getString("auto_homologation").length() > 0) {
                    String status = JSONObject.parseObject(object.getString("auto_homologation")).getString("status");
                    binding.homologationStatus.setText(ChargeStatusParser.getStatusText(status));
                    binding.homologationStatus.setTextColor(getResources().getColor(ChargeStatusParser.getStatusColor(status)));
                }
            }
        }, MyApplication.session.getAccessToken());
    }

}
