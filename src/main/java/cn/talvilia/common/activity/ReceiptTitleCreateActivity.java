/*
 * Form for creating or editing a receipt title. Two radio groups choose electronic or paper
 * delivery and company or private taxpayer. Those choices are stored in the bound SettingsModel as
 * enabledA and enabledB, and they decide both which inputs must be filled and which parameters are
 * sent. Every text change and every radio change re-runs isFormValid to enable or disable submit.
 * Submitting calls updateTitle in edit mode and createTitle otherwise. Both send buildParams
 * through the StringResultPresenter, and handleSubmitResult toasts on success and closes the
 * screen.
 */
package cn.talvilia.common.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.model.SettingsModel;
import cn.talvilia.common.presenter.StringResultPresenter;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.luckypower.databinding.ReceiptTitleCreateBinding;
import cn.talvilia.utils.CommonUtils;
import cn.talvilia.utils.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.klc.cdz.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function6;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/common/receiptTitleCreateActivity")
public class ReceiptTitleCreateActivity extends BaseMVPActivity<StringResultPresenter> implements RadioGroup.OnCheckedChangeListener, HttpApi.ApiListener {

    private ReceiptTitleCreateBinding binding;
    /**
     * True only when a model came in the intent. It selects update over create and picks the toast
     * texts.
     */
    private boolean isEditMode = false;
    /**
     * Bound view model whose enabledA and enabledB flags mirror the two radio groups and steer
     * both validation and the request parameters.
     */
    private SettingsModel titleModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_receipt_title_create);

        presenter = new StringResultPresenter();
        presenter.attachView(this);

        titleModel = (SettingsModel) getIntent().getSerializableExtra("model");
        binding.setTitle(getString(R.string.receipt_title_create));
        // No "model" extra means create mode. With a model, the fields start filled, so submit is
        // enabled at once, and submitEnabled, which the binding applies to the button, agrees.
        if (titleModel == null) {
            titleModel = new SettingsModel();
        } else {
            isEditMode = true;
            binding.submitButton.setEnabled(isEditMode);
            titleModel.submitEnabled.set(isEditMode);
        }

        binding.setViewModel(titleModel);
        initViews();
    }

    private void initViews() {
        // The activity handles both groups itself and tells them apart in onCheckedChanged.
        binding.receiptTypeGroup.setOnCheckedChangeListener(this);
        binding.receiptInfoTypeGroup.setOnCheckedChangeListener(this);

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isEditMode) {
                    updateTitle();
                } else {
                    createTitle();
                }
            }
        });

        // combineLatest first emits once all six inputs have emitted. textChanges emits the
        // current text on subscribe, so validation runs at once. The lambda's arguments are
        // ignored, since isFormValid reads the views directly.
        Observable.combineLatest(RxTextView.textChanges(binding.addressInput),
                RxTextView.textChanges(binding.taxNumberInput),
                RxTextView.textChanges(binding.bankAccountInput),
                RxTextView.textChanges(binding.emailInput),
                RxTextView.textChanges(binding.phoneInput),
                RxTextView.textChanges(binding.nameInput),

                new Function6<CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, Boolean>() {

                    @Override
                    public Boolean apply(CharSequence title,
                                          CharSequence taxNumber,
                                          CharSequence bank,
                                          CharSequence receiverEmail,
                                          CharSequence receiverPhone,
                                          CharSequence receiverAddress
                                          ) {
                        return isFormValid();
                    }
                }).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object id) {
                updateSubmitEnabled((Boolean) id);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            public void updateSubmitEnabled(Boolean enabled) {
                binding.submitButton.setEnabled(enabled);
            }
        });

        // Pre-checks the radios from the saved flags. Each setChecked fires onCheckedChanged,
        // which sets the same flag again and re-validates the form.
        if (isEditMode) {
            if (titleModel.enabledA.get()) {
                binding.electronicReceiptRadio.setChecked(true);
            } else {
                binding.paperReceiptRadio.setChecked(true);
            }
            if (titleModel.enabledB.get()) {
                binding.companyTypeRadio.setChecked(true);
            } else {
                binding.privateTypeRadio.setChecked(true);
            }
        }
    }

    private void updateTitle() {
        // Edit mode: the model's title field becomes the path segment, and the request goes
        // through post.
        String url = ApiUrls.RECEIPT_TITLES_URL + "/" + titleModel.title.get();
        Map<String,String > params=buildParams();
        presenter.post(url, params,response -> handleSubmitResult(response), error -> ToastUtil.show(isEditMode ? R.string.update_failed_hint : R.string.save_fail));
    }

    private void createTitle() {
        // Create mode sends the same parameters through get to the base titles URL.
        String url = ApiUrls.RECEIPT_TITLES_URL;
        presenter.get(url, buildParams(),response -> handleSubmitResult(response), error -> ToastUtil.show(isEditMode ? R.string.update_failed_hint : R.string.save_fail));
    }

    /**
     * Parses the reply as JSON and toasts only when its result field is true; fastjson's
     * getBooleanValue reads a missing field as false. The screen finishes either way.
     */
    private void handleSubmitResult(String result) {
        if (JSON.parseObject(result).getBooleanValue("result")) {
            ToastUtil.show(isEditMode ? R.string.update_successfully_hint : R.string.save_successfully);
        }
        finish();
    }

    /**
     * Inputs map to parameters as follows: addressInput is the title and bankAccountInput the
     * receiver email. emailInput is the receiver name, phoneInput the phone and nameInput the
     * address. Electronic (enabledA) sends vat_electronic_general by email, and paper sends
     * vat_general by express. Company (enabledB) adds taxpayer_number with type enterprise;
     * otherwise the type is individual and no number is sent.
     */
    private Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", AppPreferences.getInstance().getAccessToken());
        params.put("title", binding.addressInput.getText().toString());
        if (titleModel.enabledA.get()) {

            params.put("receipt_type", "vat_electronic_general");
            params.put("delivery_way", "email");
            params.put("delivery_info[receiver_email]", binding.bankAccountInput.getText().toString());

            if (titleModel.enabledB.get()) {
                params.put("taxpayer_number", binding.taxNumberInput.getText().toString());
                params.put("taxpayer_type", "enterprise");
            } else {
                params.put("taxpayer_type", "individual");
            }
        } else {
            params.put("delivery_way", "express");
            params.put("delivery_info[receiver_name]", binding.emailInput.getText().toString());
            params.put("delivery_info[receiver_phone]", binding.phoneInput.getText().toString());
            params.put("delivery_info[receiver_address]", binding.nameInput.getText().toString());

            params.put("receipt_type", "vat_general");
            if (titleModel.enabledB.get()) {
                params.put("taxpayer_type", "enterprise");
                params.put("taxpayer_number", binding.taxNumberInput.getText().toString());
            } else {
                params.put("taxpayer_type", "individual");
            }
        }

        return params;
    }

    /**
     * Picks the required inputs for each of the four combinations. Electronic needs addressInput
     * and bankAccountInput, plus taxNumberInput for a company. Paper needs addressInput,
     * emailInput, phoneInput and nameInput, plus taxNumberInput for a company. For example, paper
     * with private checks four fields.
     */
    private Boolean isFormValid() {
        if (titleModel.enabledA.get()) {
            if (titleModel.enabledB.get()) {
                return areFieldsFilled(binding.addressInput,
                        binding.taxNumberInput,
                        binding.bankAccountInput);
            } else {
                return areFieldsFilled(binding.addressInput,
                        binding.bankAccountInput);
            }
        } else {
            if (titleModel.enabledB.get()) {
                return areFieldsFilled(binding.addressInput,
                        binding.taxNumberInput,
                        binding.emailInput,
                        binding.phoneInput,
                        binding.nameInput
                         );
            } else {
                return areFieldsFilled(binding.addressInput,
                        binding.emailInput,
                        binding.phoneInput,
                        binding.nameInput
                       );
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each group sets one flag. The company radio makes enabledB true and the electronic radio
        // makes enabledA true; any other checked id in that group makes the flag false.
        if (group == binding.receiptInfoTypeGroup) {
            titleModel.enabledB.set(checkedId == R.id.company_type_radio);
        } else if (group == binding.receiptTypeGroup) {
            titleModel.enabledA.set(checkedId == R.id.electronic_receipt);
        }

        // Validation is re-run here because a radio change alters which fields are required, and
        // no text change occurs that would make combineLatest emit.
        binding.submitButton.setEnabled(isFormValid());
    }

    /**
     * Checks the given fields in order and stops at the first failure. phoneInput must pass
     * isPhoneNumber, bankAccountInput must pass isEmail, and every field must be non-empty.
     */
    private boolean areFieldsFilled(EditText... fields) {
        for (EditText field : fields) {
            if (field == binding.phoneInput && !CommonUtils.isPhoneNumber(field.getText().toString())) {
                return false;
            }
            if (field == binding.bankAccountInput && !CommonUtils.isEmail(field.getText().toString())) {
                return false;
            }
            if (field.getText().toString().length() == 0) {
                return false;
            }
        }

        return true;
    }

}
