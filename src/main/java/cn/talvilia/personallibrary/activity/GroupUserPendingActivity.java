/*
 * Shows that a group application is still pending. The group name comes from the GroupUserModel
 * passed as the "groupUsersModel" extra and is formatted into the hint text. The close button
 * finishes the screen.
 */
package cn.talvilia.personallibrary.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.talvilia.common.BaseActivity;
import cn.talvilia.coremodel.mvvm.model.GroupUserModel;
import cn.talvilia.luckypower.databinding.ActivityGroupUserPendingBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

@Route(path = "/personal/groupUserPendingActivity")
public class GroupUserPendingActivity extends BaseActivity {

    private ActivityGroupUserPendingBinding binding;
    private GroupUserModel groupUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_group_user_pending);
        binding.setTitle(getString(R.string.group_user_apply_hint));
        // The extra must be present, because showPendingHint reads groupName from it right away.
        groupUser = (GroupUserModel) getIntent().getSerializableExtra("groupUsersModel");
        bindListeners();
        // Runs after groupUser is read, since the hint text depends on it.
        showPendingHint();
    }

    private void bindListeners() {
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.resubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onResubmit();
            }
        });
    }

    private void onResubmit() {
        // No action is taken on this screen.
    }

    private void showPendingHint() {
        String hint = String.format(getResources().getString(R.string.group_user_check_pending_hint), groupUser.groupName.get());
        binding.pendingHintText.setText(hint);
    }
}
