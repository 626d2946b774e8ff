/*
 * Changes the account's mobile number after SMS verification. viewModel.avatar holds the typed
 * number and viewModel.emptyText holds the SMS code. One property callback watches both fields: it
 * enables the code button when the number is valid, and the save button when the code also has six
 * characters. The count-down button requests a code for the typed number, and savePhone submits
 * both values. watchInputs registers the callback and onDestroy removes it from both fields.
 */
package cn.talvilia.personal.activity;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.view.View;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.model.ProfileModel;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.RucaptchaData;
import cn.talvilia.luckypower.databinding.UpdatePhoneBinding;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.personal.presenter.AccountPresenter2;
import cn.talvilia.utils.ToastUtil;
import cn.talvilia.utils.CommonUtils;
import cn.talvilia.view.CountDownButton;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/personal/updatePhoneActivity")
public class UpdatePhoneActivity extends BaseMVPActivity<AccountPresenter2> implements HttpApi.ApiListener {
    private UpdatePhoneBinding binding;

    private ProfileModel viewModel = new ProfileModel();
    /**
     * Read by the input callback: while false, the code button's enabled state tracks whether the
     * typed number is valid.
     */
    private boolean countdownRunning = false;
    /**
     * Kept so the same instance can be removed from both observable fields in onDestroy.
     */
    private Observable.OnPropertyChangedCallback changeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_phone);

        presenter = new AccountPresenter2();
        presenter.attachView(this);

        binding.setViewModel(viewModel);
        binding.setTitle(getString(R.string.update_phone_hint));

        bindListeners();
        watchInputs();
    }

    private void watchInputs() {
        changeListener = (new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (countdownRunning == false) {
                    binding.codeNumberBtn.setEnabled(CommonUtils.isPhoneNumber(viewModel.avatar.get()));
                }

                binding.updatePhoneBtn.setEnabled(
                        CommonUtils.isPhoneNumber(viewModel.avatar.get()) && viewModel.emptyText.get().length() == 6);
            }
        });

        viewModel.avatar.addOnPropertyChangedCallback(changeListener);
        viewModel.emptyText.addOnPropertyChangedCallback(changeListener);
    }

    private void bindListeners() {
        binding.codeNumberBtn.setStartCountDownListener(new CountDownButton.StartCountDownListener() {
            @Override
            public void onStart() {
                // The code is sent to the newly typed number, not the stored one; both captcha
                // arguments are null.
                onRucaptchaSubmit(viewModel.avatar.get(),null,null);
            }

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

            }
        });

        binding.updatePhoneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePhone();
            }
        });
    }

    @Override
    protected void requestRucaptchaRefresh(DataCallback<RucaptchaData> callback) {
        presenter.showCaptcha(callback);
    }

    @Override
    protected void onRucaptchaSubmit(String s, String s1, String s2) {
        // The callback is bound to this screen's code button, tying the request result to that
        // button.
        presenter.showBindResult(s,s1,s2, createRucaptchaCallback(s, binding.codeNumberBtn));
    }

    private void savePhone() {
        Map<String, String> params = new HashMap<>();
        params.put("user[mobile]", viewModel.avatar.get());
        params.put("user[sms_code]", viewModel.emptyText.get());
        // The number and its SMS code go in one request, and the screen closes only in the
        // callback.
        presenter.updateUserInfo(params, favouriteData -> {
            ToastUtil.show(R.string.updated_success_hint);
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removal uses the same instance that was registered, so the model no longer calls into
        // this destroyed activity.
        viewModel.avatar.removeOnPropertyChangedCallback(changeListener);
        viewModel.emptyText.removeOnPropertyChangedCallback(changeListener);
    }
}
