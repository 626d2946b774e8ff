/*
 * Lets a user certify a car. onCreate reads the car id, loads the car through CarPresenter to fill
 * the name, plate and status, and wires the photo and submit buttons. Picking a photo goes through
 * the system picker to onActivityResult, which copies the image to a local file and stores it in
 * licenseFile. submitCertification needs that file and a plate number before it sends one
 * multipart form. carId and licenseFile are the state those steps share, and a missing id ends the
 * screen before any of them run.
 */
package cn.talvilia.personal.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.luckypower.databinding.MyCarAuditBinding;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.personal.presenter.CarPresenter;
import cn.talvilia.utils.StatusMappers;
import cn.talvilia.utils.ToastUtil;
import cn.talvilia.utils.VerifyStatus;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.common.base.Optional;
import com.klc.cdz.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Car-owner certification for the car given by the "id" extra: shows the car and its status, and
 * submits the plate number with a photo of the driving licence.
 */
@Route(path = "/personal/myCarAuditActivity")
public class MyCarAuditActivity extends BaseMVPActivity<CarPresenter> implements HttpApi.ApiListener {

    /**
     * Request code matched in onActivityResult, so this screen's picker result can be told apart
     * from other results.
     */
    private final int REQUEST_PICK = 1;
    private MyCarAuditBinding binding;
    private String carId;
    /**
     * Null until a picked image has been copied; submission is refused while it is null.
     */
    private File licenseFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_car_audit);
        binding.setTitle("车主认证");
        // The presenter must be attached before loadCarInfo, which calls it straight away.
        presenter = new CarPresenter();
        presenter.attachView(this);

        carId = getIntent().getStringExtra("id");
        // MyCarActivity passes a null id while the car has not been saved yet.
        if (null == carId) {
            ToastUtil.show("请先保存车辆信息");
            finish();
            // Returning here means no listeners are set and no load starts on a screen that is
            // already finishing.
            return;
        }
        loadCarInfo();

        binding.licenseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickPhoto();
            }
        });
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitCertification();
            }
        });
    }

    private void loadCarInfo() {
        // The detail url is the v3 cars url plus the id, so id 42 requests CARS_V3_URL/42.
        presenter.showCarDetail(ApiUrls.CARS_V3_URL + "/" + carId, carsDataBean -> {
            // The catalogue car type name wins and otherCarType is the fallback; with neither, the
            // name view keeps its layout text.
            if (Optional.fromNullable(carsDataBean.getCarType()).isPresent()) {
                binding.carName.setText(carsDataBean.getCarType().getName());
            } else if (Optional.fromNullable(carsDataBean.getOtherCarType()).isPresent()) {
                binding.carName.setText(carsDataBean.getOtherCarType());
            }
            if (Optional.fromNullable(carsDataBean.getPlateNumber()).isPresent()) {
                binding.plateNumberInput.setText(carsDataBean.getPlateNumber());
            }
            // A null status also fails both equals checks below, so such a car is shown read-only
            // too.
            String status = carsDataBean.getStatus();
            binding.auditStatusText.setText(VerifyStatus.labelOfCode(status));
            binding.auditStatusText.setTextColor(getResources().getColor(StatusMappers.authStatusColor(status)));
            // Only an unverified or rejected car can be submitted; a pending or certified one is
            // shown read-only.
            if (!"unverified".equals(status) && !"rejected".equals(status)) {
                binding.submitButton.setVisibility(View.GONE);
                binding.plateNumberInput.setFocusable(false);
                binding.licenseImage.setClickable(false);
            }
        });
    }

    /**
     * If no app handles the pick, the exception is only logged and the tap does nothing visible.
     */
    private void pickPhoto() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            Log.e("carAudit pickPhoto", e.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result leaves licenseFile as it was.
        if (requestCode == REQUEST_PICK && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            showLicense(data.getData());
        }
    }

    /**
     * Copies the picked image into the app's Image/ directory, so the upload reads a plain file,
     * and previews it.
     */
    private void showLicense(Uri uri) {
        File dir = new File(getExternalFilesDir(null).getAbsolutePath() + "/Image/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name is fixed, so each new pick overwrites the previous copy instead of adding
        // files.
        File file = new File(dir, "car_license.jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the stream, and only the bytes read are written
            // because the last chunk is usually short: a 20000-byte image goes out as 8192, 8192
            // and 3616.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Log.e("carAudit showLicense", e.getMessage());
            return;
        }
        // Set only after the copy finished; on an IOException the method returns before reaching
        // this line.
        licenseFile = file;
        RequestOptions requestOptions = new RequestOptions();
        // Both Glide caches are off because every pick reuses the same path, which a cache would
        // map to the earlier picture.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        requestOptions.skipMemoryCache(true);
        Glide.with(this)
                .setDefaultRequestOptions(requestOptions)
                .load(licenseFile.getAbsoluteFile())
                .into(binding.licenseImage);
    }

    private void submitCertification() {
        // Trimmed, so input made only of spaces counts as empty.
        String plateNumber = binding.plateNumberInput.getText().toString().trim();
        if ("".equals(plateNumber) || null == licenseFile) {
            ToastUtil.show("请填写车牌号并上传行驶证照片");
            return;
        }
        // The file is sent as raw bytes in the driving_license part, whose filename is taken from
        // the file, car_license.jpg.
        RequestBody license = RequestBody.create(MediaType.parse("application/octet-stream"), licenseFile);
        MultipartBody params = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("access_token", AppPreferences.getInstance().getAccessToken())
                .addFormDataPart("plate_number", plateNumber)
                .addFormDataPart("driving_license", licenseFile.getName(), license)
                .build();
        // Only success is handled here: a toast, then the screen closes.
        presenter.showCarImage(params, carId, result -> {
            ToastUtil.show(getString(R.string.submit_success_hint));
            finish();
        });
    }

}
