/*
 * Shows that a group application is waiting for review. The group item comes from the
 * "groupUsersModel" extra, and its name is formatted into the pending hint. The back button closes
 * the screen.
 */
package cn.talvilia.personal.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.talvilia.common.BaseActivity;
import cn.talvilia.luckypower.databinding.ActivityGroupUserPendingBinding;
import cn.talvilia.personal.viewmodel.GroupUserItem;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

@Route(path = "/personal/groupUserPendingActivity")
public class GroupUserPendingActivity extends BaseActivity {
    private ActivityGroupUserPendingBinding binding;
    private GroupUserItem usersModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_user_pending);
        binding.setTitle(getString(R.string.group_user_apply_hint));
        // The extra must hold a GroupUserItem, because showPendingHint reads its name.
        usersModel = (GroupUserItem) getIntent().getSerializableExtra("groupUsersModel");
        bindListeners();
        showPendingHint();
    }

    private void bindListeners() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClicked();
            }
        });
    }

    private void onCancelClicked() {
    }

    private void showPendingHint() {
        // The group's name fills the placeholder in the pending hint text.
        final String contentText = String.format(getResources().getString(R.string.group_user_check_pending_hint), usersModel.name.get());
        binding.contextText.setText(contentText);
    }
}
