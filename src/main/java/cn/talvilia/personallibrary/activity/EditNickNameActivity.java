/*
 * Lets the user change their nickname. The current user info arrives as an intent extra and seeds
 * an observable nickname held in the presenter's model. A watcher on that observable enables the
 * save button only when the text is non-empty and differs from the original. Saving sends the new
 * name with the stored access token through the presenter, and the activity finishes only when the
 * server reports success.
 */
package cn.talvilia.personallibrary.activity;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;

import cn.talvilia.common.BaseActivity;
import cn.talvilia.common.MyApplication;
import cn.talvilia.coremodel.mvvm.model.UserInfoModel;
import cn.talvilia.coremodel.mvvm.presenter.UserInfoPresenter;
import cn.talvilia.coremodel.common.DataCallback;
import cn.talvilia.coremodel.http.entities.FavouriteData;
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.luckypower.databinding.ActivityEditNickNameBinding;
import cn.talvilia.utils.ToastHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/personal/editNickNameActivity")
public class EditNickNameActivity extends BaseActivity {

    private ActivityEditNickNameBinding binding;
    private UserInfoPresenter viewModel;
    private UserInfoData userInfo;
    /**
     * Registered in initUserData and removed in onDestroy, so the shared observable does not call
     * back into a destroyed activity.
     */
    private Observable.OnPropertyChangedCallback nickNameWatcher;
    private UserInfoModel nickNameViewModel;

    private String accessToken;
    private Map<String, String> params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_nick_name);
        binding.setTitle(getString(R.string.edit_nick_name_title_hint));
        viewModel = new UserInfoPresenter(this);
        // The clear button, the save-state watcher and the submit all use this one observable from
        // the presenter's model, so they always see the same value.
        nickNameViewModel = viewModel.getModel();
        binding.setPresenter(viewModel);
        // Must run after nickNameViewModel is assigned, because it writes the initial nickname
        // into it.
        initUserData();
        bindListeners();
        accessToken = MyApplication.instance.getAccessToken();
        // One map is reused for every submit and cleared before each request, so keys from an
        // earlier attempt are not sent again.
        params = new HashMap<>();
    }

    private void bindListeners() {
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitNickName();
            }
        });

        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the empty string fires the watcher, and because the length is 0 the save
                // button is disabled.
                nickNameViewModel.nickName.set("");
            }
        });

        // Drops typed spaces from the nickname input.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning null keeps the inserted text as typed. Returning "" replaces it with
                // nothing, and that happens only when the inserted text is exactly one space.
                return source.equals(" ") ? "" : null ;
            }
        };
        binding.nickNameInput.setFilters(new InputFilter[]{filter});
    }

    private void submitNickName() {
        ToastHelper.show(nickNameViewModel.nickName.get());
        params.clear();
        // The new nickname is sent under the nested form key user[nick_name], together with the
        // token passed separately.
        params.put("user[nick_name]", nickNameViewModel.nickName.get());
        viewModel.updateUserInfo(accessToken, params, new DataCallback<FavouriteData>() {
            @Override
            public void onSuccess(FavouriteData data) {
                if(data.isResult()) {
                    ToastHelper.show(R.string.updated_success_hint);
                    EditNickNameActivity.this.finish();
                } else {
                    ToastHelper.show(R.string.updated_fail_hint);
                }
            }
        });
    }

    private void initUserData() {
        userInfo = getIntent().getParcelableExtra("userInfoData");
        // The initial value is set before the watcher is registered, so this assignment does not
        // change the save button's state.
        nickNameViewModel.nickName.set(userInfo.getNickName());

        nickNameWatcher = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // For example, with an original name "Tom": "Tom" disables save, "Tom2" enables
                // it, and "" disables it.
                binding.saveButton.setEnabled(nickNameViewModel.nickName.get().length() > 0 && !nickNameViewModel.nickName.get().equals(userInfo.getNickName()));
            }
        };

        nickNameViewModel.nickName.addOnPropertyChangedCallback(nickNameWatcher);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        nickNameViewModel.nickName.removeOnPropertyChangedCallback(nickNameWatcher);
    }
}
