/*
 * Collects a feedback category and free text, and submits them through
 * OperationPresenter.updateSetting. The three option views choose the category by setting at most
 * one of the form's opinion, error and help flags. A text watcher turns on the form's submit flag
 * once the trimmed text is non-empty. When the submit button is pressed, submitFeedback reads the
 * flags and content from the same form object. That form is also handed to the layout through data
 * binding, so the layout and this code share its state.
 */
package cn.talvilia.common.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.model.FeedbackForm;
import cn.talvilia.common.presenter.OperationPresenter;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.luckypower.databinding.ActivityFeedbackBinding;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.utils.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/common/feedbackActivity")
public class FeedbackActivity extends BaseMVPActivity<OperationPresenter> implements View.OnClickListener, HttpApi.ApiListener {
    private FeedbackForm feedbackForm = new FeedbackForm();
    private ActivityFeedbackBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        binding.setText(getString(R.string.feedback_hint));
        // The presenter is created and attached before bindListeners runs, so the submit handler
        // always has a presenter to call.
        presenter = new OperationPresenter();
        presenter.attachView(this);
        binding.setModel(feedbackForm);
        bindListeners();

    }


    private void bindListeners() {
        binding.thirdOptionText.setOnClickListener(this);
        binding.secondOptionText.setOnClickListener(this);
        binding.firstOptionText.setOnClickListener(this);
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitFeedback();
            }
        });
        binding.feedbackEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty: " a " trims to "a" (length 1) and sets
                // submit true, while "   " sets it false.
                feedbackForm.submit.set(s.toString().trim().length() > 0);
            }
        });
        // Drops single typed spaces
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning null keeps the input unchanged and returning "" replaces it with
                // nothing. Only a source equal to the string " " is dropped, so pasted text that
                // contains spaces among other characters passes through.
                return source.equals(" ") ? "" : null;
            }
        };
        InputFilter[] inputFilters = {inputFilter};
        binding.feedbackEdit.setFilters(inputFilters);
    }

    private void submitFeedback() {
        Map<String, String> params = new HashMap<>();
        params.put("access_token",AppPreferences.getInstance().getAccessToken());
        // The first set flag wins, checked in opinion, error, help order. If no flag is set, the
        // request carries no genre key at all.
        if (feedbackForm.opinion.get() ) {
            params.put("genre", "opinion");
        } else if (feedbackForm.error.get() ) {
            params.put("genre", "error");
        } else if (feedbackForm.help.get() ) {
            params.put("genre", "help");
        }
        params.put("content",feedbackForm.content.get());
        // On true the activity shows the success text and closes. On false it stays open, so the
        // same form can be submitted again.
        presenter.updateSetting(params, new DataCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                if(result){
                    ToastUtil.show(R.string.submit_success_hint);
                    FeedbackActivity.this.finish();
                }else{
                    ToastUtil.show(R.string.submit_fail_hint);
                }
            }
        });
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clearing all three flags first keeps the category single-choice: tapping error after
        // opinion leaves only error set. A view id matching none of the three leaves every flag
        // false.
        clearGenres();
        if (id == R.id.type_opinion) {
            feedbackForm.opinion.set(true);
        } else if (id == R.id.type_error) {
            feedbackForm.error.set( true);
        } else if (id == R.id.type_help) {
            feedbackForm.help.set(true);
        }

    }

    private void clearGenres() {
        feedbackForm.opinion.set(false);
        feedbackForm.error.set(false);
        feedbackForm.help.set(false);
    }
}
