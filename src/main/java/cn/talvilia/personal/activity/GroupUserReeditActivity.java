/*
 * Resends an existing group application. The GroupUserItem from the "groupUsersModel" extra is
 * bound as the layout's view model. The submit button sends a request to the application's id URL
 * with the access token. A true result shows a success dialog, and the activity closes when that
 * dialog reports finish.
 */
package cn.talvilia.personal.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.luckypower.databinding.ActivityGroupUserReeditBinding;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.personal.presenter.FavouritePresenter2;
import cn.talvilia.personal.viewmodel.GroupUserItem;
import cn.talvilia.view.GeneralDialogFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/personal/groupUserReeditActivity")
public class GroupUserReeditActivity extends BaseMVPActivity<FavouritePresenter2> implements HttpApi.ApiListener {
    private ActivityGroupUserReeditBinding binding;
    private GroupUserItem usersModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_user_reedit);
        binding.setTitle(getString(R.string.user_group_title_hint));
        presenter = new FavouritePresenter2();
        presenter.attachView(this);
        // The extra must hold a GroupUserItem, because both the layout binding and the request URL
        // read from it.
        usersModel = (GroupUserItem) getIntent().getSerializableExtra("groupUsersModel");
        binding.setViewModel(usersModel);
        bindListeners();
    }


    private void bindListeners() {
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resubmitApplication();
            }
        });
    }

    private void resubmitApplication() {
        // The application id from the passed item selects the record, for example
        // /api/group_applications/42 for id 42.
        String url = "/api/group_applications/" + usersModel.id.get();
        Map<String, String> params = new HashMap<>();
        params.put("access_token", AppPreferences.getInstance().getAccessToken());
        // A false result does nothing visible, so the user stays on this screen.
        presenter.resubmitGroupApplication(url, params, success -> {
            if (success) {
                showSuccessDialog();
            }
        });
    }

    private void showSuccessDialog() {
        // The group name comes from the passed item rather than from the server response.
        final String contentText = String.format(getResources().getString(R.string.apply_group_certification_success_hint), usersModel.name.get());
        GeneralDialogFragment dialogFragment = new GeneralDialogFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("message", contentText);
        mBundle.putInt("resourcesId", R.mipmap.group_authorization_apply_done);
        dialogFragment.setArguments(mBundle);
        dialogFragment.show(getFragmentManager(), "submit");
        dialogFragment.setListener(new GeneralDialogFragment.FinishListener() {
            @Override
            public void finish() {
                GroupUserReeditActivity.this.finish();
            }
        });
    }
}
