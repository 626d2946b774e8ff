/*
 * Changes the account's mobile number after SMS verification. The form comes from the model, and
 * the layout is bound to that model, so typed values reach the form. One property callback on the
 * mobile and SMS code fields keeps the SMS button and the confirm button enabled or disabled as
 * the input changes. Confirming sends both values and closes the screen on success. The callback
 * is removed in onDestroy.
 */
package cn.talvilia.personallibrary.activity;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.view.View;

import cn.talvilia.common.BaseActivity;
import cn.talvilia.common.MyApplication;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.FavouriteData;
import cn.talvilia.coremodel.model.bean.UserInfoForm;
import cn.talvilia.coremodel.model.presenter.UserInfoModel;
import cn.talvilia.luckypower.databinding.ActivityUpdatePhoneBinding;
import cn.talvilia.utils.FormatUtils;
import cn.talvilia.utils.ToastHelper;
import cn.talvilia.view.CountDownButton;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/personal/updatePhoneActivity")
public class UpdatePhoneActivity extends BaseActivity {

    private ActivityUpdatePhoneBinding binding;
    private UserInfoModel model;
    private UserInfoForm phoneForm;
    private Observable.OnPropertyChangedCallback formListener;

    /**
     * While false, the SMS button's enabled state follows whether the typed number is a valid
     * mobile number.
     */
    private boolean smsCodeRequested = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_phone);
        model = new UserInfoModel(this);
        phoneForm = model.getForm();
        binding.setModel(model);
        binding.setTitle(getString(R.string.update_phone_hint));
        setupSmsButton();
        bindFormWatchers();
    }

    private void bindFormWatchers() {
        // A single callback is shared by both fields, so a change to either one re-evaluates both
        // buttons.
        formListener = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!smsCodeRequested) {
                    binding.getSmsCodeButton.setEnabled(FormatUtils.isMobileNumber(phoneForm.mobile.get()));
                }
                // Confirm needs a valid number and a code of exactly six characters; smsCode must
                // be non-null for length() to work.
                binding.confirmButton.setEnabled(FormatUtils.isMobileNumber(phoneForm.mobile.get())
                        && phoneForm.smsCode.get().length() == 6);
            }
        };
        // Registered on the model's fields, so it must be removed when the activity is destroyed.
        phoneForm.mobile.addOnPropertyChangedCallback(formListener);
        phoneForm.smsCode.addOnPropertyChangedCallback(formListener);
    }

    private void setupSmsButton() {
        binding.getSmsCodeButton.setStartCountDownListener(new CountDownButton.StartCountDownListener() {
            @Override
            public void onStartCountDown() {
                // The code is sent to the new number typed in the form, not to the current one.
                getSmsCode(model, binding.getSmsCodeButton, phoneForm.mobile.get(),
                        null, null);
            }

            @Override
            public void onTick(long seconds) {

            }

            @Override
            public void onFinish() {

            }
        });
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePhone();
            }
        });
    }

    private void updatePhone() {
        Map<String, String> params = new HashMap<>();
        // Keys use the user[...] nesting that the update endpoint reads; the same call updates
        // other profile fields elsewhere.
        params.put("user[mobile]", phoneForm.mobile.get());
        params.put("user[sms_code]", phoneForm.smsCode.get());
        model.updateUserInfo(MyApplication.instance.getAccessToken(), params, new DataCallback<FavouriteData>() {
            @Override
            public void onSuccess(FavouriteData data) {
                ToastHelper.show(R.string.updated_success_hint);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the callback so the model's fields no longer reference this activity after
        // it is destroyed.
        phoneForm.mobile.removeOnPropertyChangedCallback(formListener);
        phoneForm.smsCode.removeOnPropertyChangedCallback(formListener);
    }
}
