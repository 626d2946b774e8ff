/*
 * Edits one car: the user either picks a brand and type on a picker screen, which returns through
 * onActivityResult, or types a free-text car type. Saving adds a car when the intent carried no id
 * and updates that car otherwise. For an existing car the details are loaded on create and on
 * every resume, the verification status is shown, and saving and typing are locked once the status
 * is anything but "unverified". A separate row opens the audit screen for the same id.
 */
package cn.talvilia.personal.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.luckypower.databinding.MyCarBinding;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.personal.presenter.CarPresenter;
import cn.talvilia.utils.GlideHelper;
import cn.talvilia.utils.StatusMappers;
import cn.talvilia.utils.ToastUtil;
import cn.talvilia.utils.VerifyStatus;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.request.RequestOptions;
import com.google.common.base.Optional;
import com.klc.cdz.R;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/personal/myCarActivity")
public class MyCarActivity extends BaseMVPActivity<CarPresenter> implements HttpApi.ApiListener {

    /**
     * Tags the picker launch so onActivityResult can recognise its answer.
     */
    private final int requestCode = 9999;
    private MyCarBinding binding;
    /**
     * brandCode and typeCode are set only by the picker result and stay null until then; they are
     * sent on save and also tell loadCarInfo that a fresh pick exists.
     */
    private String brandCode;
    private String typeCode;
    /**
     * Read from the intent's "id" extra; null means saving adds a new car.
     */
    private String carId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_car);
        binding.setMessage(getString(R.string.my_car_title));
        presenter = new CarPresenter();
        presenter.attachView(this);
        // Placeholder text shown until a type is picked or loaded.
        binding.brandName.setText("请选择");
        loadCarInfo();
        binding.brandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterManager.navigateForResult(MyCarActivity.this, MyCarActivity.class.getSimpleName(), "/personal/carBrandActivity", requestCode);
            }
        });
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Typed text takes priority: when it is non-empty only other_car_type is sent.
                // Otherwise car_type and car_brand from the picker are sent, and both must be
                // non-null. Example: empty text with no pick puts nulls in params, fails the check
                // and shows the toast.
                Map<String, String> params = new HashMap<>();
                // 提交车辆接口的时候判断车辆信息有没有填写
                if (!"".equals(binding.carTypeInput.getText().toString())) {
                    params.put("other_car_type", binding.carTypeInput.getText().toString());
                } else {
                    params.put("car_type", typeCode);
                    params.put("car_brand", brandCode);
                }
                if (params.containsKey("other_car_type") || (null != typeCode && null != brandCode)) {
                    // Both add and update show the success toast and close the screen from their
                    // result callbacks; update also sends the car id.
                    if (null == carId) {
                        presenter.showCarAdd(params, result -> {
                            ToastUtil.show(getString(R.string.save_success));
                            finish();
                        });
                    } else {
                        params.put("id", carId);
                        presenter.showCarUpdate(params, result -> {
                            ToastUtil.show(getString(R.string.save_success));
                            finish();
                        });
                    }
                } else {
                    ToastUtil.show("请完善车辆信息");
                }
            }
        });

        binding.carAuthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // For a new car this id is null and is passed on unchanged.
                bundle.putString("id", carId);
                ARouterManager.navigateWithBundle(MyCarActivity.this, "MyCarActivity", "/personal/myCarAuditActivity", bundle);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored, and null data keeps the earlier choice.
        if (requestCode == this.requestCode) {
            if (data != null) {
                brandCode = data.getStringExtra("brandCode");
                String brandIcon = data.getStringExtra("brandIcon");
                typeCode = data.getStringExtra("typeCode");
                String typeName = data.getStringExtra("typeName");
                // The type name goes into the brand field, and the brand icon loads with a
                // placeholder.
                binding.brandName.setText(typeName);
                GlideHelper.loadImage(this, brandIcon, new RequestOptions().placeholder(R.drawable.car_brand_icon), binding.brandImage);
            }
        }
    }

    /**
     * Runs from onCreate and from every onResume, including after onActivityResult. The saved
     * brand, type and typed type are shown only while no type has been picked here.
     */
    private void loadCarInfo() {
        // Re-reads the id on every call, so the add or update choice always follows the intent.
        carId = getIntent().getStringExtra("id");
        if (null != carId) {
            presenter.showCarDetail(ApiUrls.CARS_V3_URL + "/" + carId, carsDataBean -> {
                // Saved values fill the fields only while typeCode is null, so the reload in
                // onResume after returning from the picker does not overwrite a new pick.
                if (null == typeCode && Optional.fromNullable(carsDataBean.getCarType()).isPresent()) {
                    binding.brandName.setText(carsDataBean.getCarType().getName());
                }
                if (null == typeCode && Optional.fromNullable(carsDataBean.getCarBrand()).isPresent()) {
                    GlideHelper.loadImage(MyCarActivity.this, carsDataBean.getCarBrand().getIcon(), new RequestOptions().placeholder(R.drawable.car_brand_icon), binding.brandImage);
                }
                if (null == typeCode && Optional.fromNullable(carsDataBean.getOtherCarType()).isPresent()) {
                    binding.carTypeInput.setText(carsDataBean.getOtherCarType());
                    binding.carTypeInput.setSelection(carsDataBean.getOtherCarType().length());
                }
                // Any status other than "unverified" hides saving and makes the text input
                // non-focusable.
                if (!"unverified".equals(carsDataBean.getStatus())) {
                    binding.saveButton.setVisibility(View.GONE);

                    binding.carTypeInput.setFocusable(false);
                }
                String status = carsDataBean.getStatus();
                // The label and colour both come from the raw status code through the shared
                // helpers.
                binding.homologationText.setText(VerifyStatus.labelOfCode(status));
                binding.homologationText.setTextColor(getResources().getColor(StatusMappers.authStatusColor(status)));

            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreate also calls loadCarInfo, so an existing car's detail is requested twice on first
        // launch and again on each later resume.
        loadCarInfo();
    }

}
