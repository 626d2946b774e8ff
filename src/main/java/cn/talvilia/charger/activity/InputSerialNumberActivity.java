/*
 * Shows a form where the user types a charger number, with a button that switches to the QR
 * scanner and a lamp button. A non-empty number goes to the charger details page under the key
 * serialNumber, and this page then closes. The scanner button opens the capture route and also
 * closes this page. The lamp borrows the scanner's CameraManager: onCreate initialises it,
 * toggleTorch opens its driver on demand, and onPause closes the driver and resets the lamp icon,
 * so the camera is not held while the page is hidden.
 */
package cn.talvilia.charger.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.BaseActivity;
import cn.talvilia.luckypower.databinding.InputSerialNumberBinding;
import cn.talvilia.utils.ToastUtil;
import cn.talvilia.zxing.camera.CameraManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.io.IOException;

/**
 * Manual entry of a charger's serial number, the alternative to scanning its QR code. The typed
 * number opens the charger's details; the lamp lights the charger's plate while the number is read.
 */
@Route(path = "/charger/inputSerialNumber")
public class InputSerialNumberActivity extends BaseActivity {
    private InputSerialNumberBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_input_serial_number);
        binding.setTitle("输入桩编号");
        // CameraManager.get() in toggleTorch and onPause relies on this init having run first.
        CameraManager.init(getApplication());
        binding.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        binding.toCaptureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterManager.navigate(InputSerialNumberActivity.this,
                        InputSerialNumberActivity.class.getSimpleName(), "/zxing/capture");
                // The scanner opens this page the same way, so the two never stack.
                finish();
            }
        });
        binding.flash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTorch();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing the camera turns the lamp off.
        CameraManager.get().closeDriver();
        // The icon goes back to the off image so it matches the released camera.
        binding.flash.setImageDrawable(getResources().getDrawable(R.drawable.scan_qr_torch));
    }

    private void submit() {
        // Surrounding spaces are trimmed, so a field holding only blanks counts as empty.
        String serialNumber = binding.serialNumberEdit.getText().toString().trim();
        if (serialNumber.length() == 0) {
            // The field's hint doubles as the error text.
            ToastUtil.show(binding.serialNumberEdit.getHint());
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("serialNumber", serialNumber);
        ARouterManager.navigateWithBundle(this, getClass().getSimpleName(), "/charger/chargerDetails", bundle);
        finish();
    }

    private void toggleTorch() {
        // The torch needs an open camera but no preview. Without a camera (or its permission) the
        // lamp stays off.
        try {
            CameraManager.get().openDriver(null);
        } catch (IOException | RuntimeException e) {
            return;
        }
        // switchTorch returns the lamp's new state: true shows the highlighted icon and false the
        // plain one, so the icon follows the camera rather than a flag kept here.
        boolean toggleState = CameraManager.get().switchTorch();
        binding.flash.setImageDrawable(getResources().getDrawable(toggleState ? R.drawable.qr_torch_highlighted : R.drawable.scan_qr_torch));
    }
}
