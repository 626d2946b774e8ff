/*
 * Resubmits a group application. The GroupUserModel from the "groupUsersModel" extra is bound to
 * the layout. The submit button sends the access token to /api/group_applications/{id} through the
 * presenter. A true result shows a success dialog, and closing that dialog finishes the activity.
 */
package cn.talvilia.personallibrary.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.talvilia.common.BaseActivity;
import cn.talvilia.common.MyApplication;
import cn.talvilia.coremodel.mvvm.model.GroupUserModel;
import cn.talvilia.coremodel.mvvm.presenter.GroupApplicationPresenter;
import cn.talvilia.coremodel.common.DataCallback;
import cn.talvilia.luckypower.databinding.ActivityGroupUserReeditBinding;
import cn.talvilia.view.PresetMessageDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/personal/groupUserReeditActivity")
public class GroupUserReeditActivity extends BaseActivity {

    private GroupUserModel groupUser;
    private GroupApplicationPresenter viewModel;
    private ActivityGroupUserReeditBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_user_reedit);
        binding.setTitle(getString(R.string.user_group_title_hint));
        // Uses the same extra key that the rejected screen writes when it forwards here.
        groupUser = (GroupUserModel) getIntent().getSerializableExtra("groupUsersModel");
        binding.setGroupUser(groupUser);
        viewModel = new GroupApplicationPresenter(this);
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
        // The application id is part of the path. For example, id 42 gives
        // /api/group_applications/42.
        String path = "/api/group_applications/" + groupUser.id.get();
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", MyApplication.instance.getAccessToken());
        viewModel.resubmitApplication(path, params, new DataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // Only a true result shows the dialog. Otherwise nothing changes on screen and the
                // activity stays open.
                if(data) {
                    showSuccessDialog();
                }
            }
        });
    }

    private void showSuccessDialog() {
        // The group name in the message comes from the model passed in, not from the server
        // response.
        String msg = String.format(getResources().getString(R.string.apply_group_certification_success_hint), groupUser.groupName.get());
        PresetMessageDialog dialog = new PresetMessageDialog();
        Bundle args = new Bundle();
        args.putString("message", msg);
        args.putInt("resourcesId", R.mipmap.group_authorization_apply_done);
        dialog.setArguments(args);
        dialog.show(getFragmentManager(), "submit");
        // The listener is attached after show. Its finish callback closes this activity, not only
        // the dialog.
        dialog.setListener(new PresetMessageDialog.PresetDialogListener() {
            @Override
            public void finish() {
                GroupUserReeditActivity.this.finish();
            }
        });
    }
}
