/*
 * Lets the user switch the stored gender between male and female, starting from the "userInfoData"
 * extra. The radio listener enables saving only when the checked option differs from the stored
 * gender. It also copies the choice into viewModel.defaultText, which saveGender sends as
 * user[gender]. The screen closes after the update callback.
 */
package cn.talvilia.personal.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.model.ProfileModel;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.luckypower.databinding.ActivityUpdateGenderBinding;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.personal.presenter.AccountPresenter2;
import cn.talvilia.utils.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/personal/updateGenderActivity")
public class UpdateGenderActivity extends BaseMVPActivity<AccountPresenter2> implements HttpApi.ApiListener {
    private ActivityUpdateGenderBinding binding;

    private ProfileModel viewModel = new ProfileModel();
    private final String maleGender = "male";
    private final String femaleGender = "female";
    private final String unknownGender = "unknown";
    /**
     * True when the stored gender is "unknown". Then no radio is pre-checked and any choice
     * enables saving.
     */
    private boolean genderUnknown = false;
    private UserInfoData userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_gender);

        presenter = new AccountPresenter2();
        presenter.attachView(this);

        binding.setTitle(getString(R.string.update_gender_hint));

        userInfo = getIntent().getParcelableExtra("userInfoData");

        initViews();
    }

    private void initViews() {
        genderUnknown = unknownGender.equals(userInfo.getGender());
        // Any stored value other than "male", such as "female" or null, leaves isMale false;
        // unless it is "unknown", the female radio is checked.
        boolean isMale = maleGender.equals(userInfo.getGender());
        if (genderUnknown == false) {
            binding.maleTypeRadio.setChecked(isMale);
            binding.femaleTypeRadio.setChecked(!isMale);
        }
        binding.genderRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int i) {
                boolean enable = true;
                Button updateBtn = binding.updateGenderButton;
                // only enable saving when the selection differs from the current gender
                if (genderUnknown == false) {
                    // Example: stored "male" gives isMale true, so checking female enables saving
                    // and checking male disables it; stored "female" reverses this.
                    if (i == R.id.female_type_radio) enable = isMale;
                    else enable = isMale ? false : true;
                }

                updateBtn.setEnabled(enable);

                // Every checked id other than the female radio maps to "male".
                viewModel.defaultText.set(i == R.id.female_type_radio ? femaleGender : maleGender);
            }
        });

        binding.updateGenderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveGender();
            }
        });
    }

    private void saveGender() {
        String token = AppPreferences.getInstance().getAccessToken();
        Map<String, String> params = new HashMap<>();
        // Only the gender field is sent; the value is whatever the radio listener last stored.
        params.put("user[gender]", viewModel.defaultText.get());
        presenter.updateUserInfo(params, favouriteData -> {
            ToastUtil.show(R.string.updated_success_hint);
            finish();
        });
    }
}
