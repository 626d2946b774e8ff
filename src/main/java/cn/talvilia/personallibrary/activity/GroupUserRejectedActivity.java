/*
 * Explains why a group application was rejected and offers to edit it. The current user's nickname
 * and formatted mobile come from the cached user info in MyApplication, and the group name comes
 * from the passed GroupUserModel. These go into a message along with the reject time and reason.
 * The re-edit button forwards the same model to the re-edit screen and closes this one.
 */
package cn.talvilia.personallibrary.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.talvilia.common.ActivityRouter;
import cn.talvilia.common.BaseActivity;
import cn.talvilia.common.MyApplication;
import cn.talvilia.coremodel.mvvm.model.GroupUserModel;
import cn.talvilia.luckypower.databinding.ActivityGroupUserRejectedBinding;
import cn.talvilia.utils.FormatUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

@Route(path = "/personal/groupUserRejectedActivity")
public class GroupUserRejectedActivity extends BaseActivity {

    private GroupUserModel groupUser;
    private ActivityGroupUserRejectedBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_user_rejected);
        binding.setTitle(getString(R.string.user_group_title_hint));
        groupUser = (GroupUserModel) getIntent().getSerializableExtra("groupUsersModel");
        bindRejectInfo();
    }

    private void bindRejectInfo() {
        // Relies on MyApplication already holding user info. GroupUsersActivity stores it there
        // after fetching.
        String message = String.format(getResources().getString(R.string.group_user_reject_apply_message_hint), MyApplication.instance.getUserInfo().getNickName(), FormatUtils.formatMobile(MyApplication.instance.getUserInfo().getMobile()), groupUser.groupName.get());
        binding.messageText.setText(message);
        // rejectTime is cast to long before formatting as a date.
        binding.rejectTimeText.setText(FormatUtils.formatDate((long) groupUser.rejectTime.get()));
        binding.rejectReasonText.setText(groupUser.rejectDescription.get());

        binding.reeditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The model travels under the key the re-edit screen reads.
                bundle.putSerializable("groupUsersModel", groupUser);
                ActivityRouter.navigate(GroupUserRejectedActivity.this,
                        GroupUserRejectedActivity.this.getClass().getSimpleName(),"/personal/groupUserReeditActivity",bundle);
                // Finishing here means going back from the re-edit screen does not return to this
                // one.
                finish();
            }
        });
    }
}
