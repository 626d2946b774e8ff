/*
 * Edits the nickname of the user passed in the "userInfoData" extra. The nickname lives in
 * ProfileModel.nickname, which the layout binds. A property callback enables the update button
 * only while the value is non-empty and differs from the original. The clear icon empties the
 * value. The update button sends it through AccountPresenter2.updateUserInfo and closes the screen
 * when the result is true.
 */
package cn.talvilia.personal.activity;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.model.ProfileModel;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.FavouriteData;
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.luckypower.databinding.EditNickNameBinding;
import cn.talvilia.personal.presenter.AccountPresenter2;
import cn.talvilia.utils.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/personal/editNickNameActivity")
public class EditNickNameActivity extends BaseMVPActivity<AccountPresenter2> implements HttpApi.ApiListener {
    private EditNickNameBinding binding;
    private ProfileModel viewModel = new ProfileModel();
    /**
     * The user as passed in. Its nickname is the baseline that the current value must differ from
     * before saving is allowed.
     */
    private UserInfoData userInfo;
    private Observable.OnPropertyChangedCallback fieldListener;
    private String accessToken;
    private Map<String, String> params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_nick_name);
        binding.setNickName(getString(R.string.edit_nick_name_title_hint));
        presenter = new AccountPresenter2();
        presenter.attachView(this);
        binding.setViewModel(viewModel);
        initUserData();
        bindListeners();
        accessToken = AppPreferences.getInstance().getAccessToken();
        // params is created last, after the listeners. It is safe because params is used only when
        // the update button is clicked.
        params = new HashMap<>();
    }


    private void bindListeners() {
        binding.updateNickNameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitNickName();
            }
        });
        binding.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the empty string fires the nickname callback, which disables the update
                // button because the length is 0.
                viewModel.nickname.set("");
            }
        });
        // Drops typed spaces from the nickname
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only an inserted source exactly equal to a single space is replaced by "". Text
                // such as "a b" pasted in one go is kept as is, and returning null accepts the
                // input unchanged.
                if (source.equals(" ")) {
                    return "";
                }
                return null;
            }
        };
        binding.nickNameEdit.setFilters(new InputFilter[]{inputFilter});
    }

    private void submitNickName() {
        // Shows the nickname being sent before the request starts.
        ToastUtil.show(viewModel.nickname.get());
        // The same map is reused on every submit, so it is cleared first to hold only the nickname
        // key.
        params.clear();
        params.put("user[nick_name]", viewModel.nickname.get());
        presenter.updateUserInfo(params, (DataCallback<FavouriteData>) favouriteData -> {
            // On a false result the fail hint is shown and the screen stays open for another try.
            if (favouriteData.isResult()) {
                ToastUtil.show(R.string.updated_success_hint);
                finish();
            } else {
                ToastUtil.show(R.string.updated_fail_hint);
            }

        });
    }

    private void initUserData() {
        // The extra must be present, because the next line reads the nickname from it.
        userInfo = getIntent().getParcelableExtra("userInfoData");
        // Set before the callback is registered, so this first value does not change the button's
        // enabled state.
        viewModel.nickname.set(userInfo.getNickName());
        fieldListener = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Example: with an original nickname of "Tom", "Tom" and "" leave the button
                // disabled, and "Tom2" enables it.
                binding.updateNickNameButton.setEnabled(viewModel.nickname.get().length() > 0 && !viewModel.nickname.get().equals(userInfo.getNickName()));
            }
        };
        viewModel.nickname.addOnPropertyChangedCallback(fieldListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the callback registered in initUserData, so the viewModel no longer holds
        // this activity.
        viewModel.nickname.removeOnPropertyChangedCallback(fieldListener);
    }
}
