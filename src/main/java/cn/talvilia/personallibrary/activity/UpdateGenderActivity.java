/*
 * Lets the user change their gender between male and female and save it to the server. The current
 * gender, read from the passed user info, preselects a radio button unless it is "unknown". Each
 * radio change records the chosen value in the model's form and enables saving only when it
 * differs from the current value. Saving sends that form value and closes the screen on success.
 */
package cn.talvilia.personallibrary.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import cn.talvilia.common.BaseActivity;
import cn.talvilia.common.MyApplication;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.FavouriteData;
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.coremodel.model.bean.UserInfoForm;
import cn.talvilia.coremodel.model.presenter.UserInfoModel;
import cn.talvilia.luckypower.databinding.ActivityUpdateGenderBinding;
import cn.talvilia.utils.ToastHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/personal/updateGenderActivity")
public class UpdateGenderActivity extends BaseActivity {

    private ActivityUpdateGenderBinding binding;
    private UserInfoModel model;
    private UserInfoForm genderForm;
    private UserInfoData userInfo;

    /**
     * These strings are the values sent to and compared against the server's gender field.
     */
    private final String maleValue = "male";
    private final String femaleValue = "female";
    private final String unknownValue = "unknown";
    /**
     * When the current gender is "unknown", every choice counts as a change and saving is always
     * allowed.
     */
    private boolean genderUnknown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_gender);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_gender);
        model = new UserInfoModel(this);
        genderForm = model.getForm();
        binding.setTitle(getString(R.string.update_gender_hint));
        userInfo = getIntent().getParcelableExtra("userInfoData");
        setupGenderOptions();
    }

    private void setupGenderOptions() {
        // Requires the "userInfoData" extra; a missing one is not checked for here.
        genderUnknown = unknownValue.equals(userInfo.getGender());
        final boolean isMale = maleValue.equals(userInfo.getGender());
        // For an unknown gender, neither button is preselected, so the user must make an explicit
        // choice.
        if (!genderUnknown) {
            binding.maleRadio.setChecked(isMale);
            binding.femaleRadio.setChecked(!isMale);
        }
        binding.genderRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Saving is allowed only when the choice differs from the current gender
                binding.saveButton.setEnabled(genderUnknown
                        || (checkedId == R.id.female_type_radio ? isMale : !isMale));
                // With the current gender male, picking female enables save and stores "female";
                // picking male again disables save and stores "male".
                genderForm.gender.set(checkedId == R.id.female_type_radio ? femaleValue : maleValue);
            }
        });
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateGender();
            }
        });
    }

    private void updateGender() {
        String accessToken = MyApplication.instance.getAccessToken();
        Map<String, String> params = new HashMap<>();
        // The form value is set only in the radio listener, and save is enabled only after a
        // change, so this sends the user's last choice.
        params.put("user[gender]", genderForm.gender.get());
        model.updateUserInfo(accessToken, params, new DataCallback<FavouriteData>() {
            @Override
            public void onSuccess(FavouriteData data) {
                ToastHelper.show(R.string.updated_success_hint);
                finish();
            }
        });
    }
}
