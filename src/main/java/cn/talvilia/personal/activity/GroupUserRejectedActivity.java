/*
 * Shows a rejected group application: a message naming the user and the group, the rejection time
 * and the description from the passed GroupUserItem. The reedit button opens the reedit screen
 * with the same item and closes this one.
 */
package cn.talvilia.personal.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.BaseActivity;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.luckypower.databinding.GroupUserRejectedBinding;
import cn.talvilia.personal.viewmodel.GroupUserItem;
import cn.talvilia.utils.CommonUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

@Route(path = "/personal/groupUserRejectedActivity")
public class GroupUserRejectedActivity extends BaseActivity {

    private GroupUserItem usersModel;
    private GroupUserRejectedBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_user_rejected);
        binding.setTitle(getString(R.string.user_group_title_hint));
        usersModel = (GroupUserItem) getIntent().getSerializableExtra("groupUsersModel");
        bindRejectInfo();
    }

    private void bindRejectInfo() {
        final String contentText = getResources().getString(R.string.group_user_reject_apply_message_hint);
        String text = contentText;
        // The template is formatted only when user info has been stored. Otherwise the raw
        // template text is shown, placeholders included.
        if (AppPreferences.getInstance().getUserInfo() != null) {
            // The arguments are, in order, the user's nickname, the masked mobile number and the
            // group name.
            text = String.format(contentText, AppPreferences.getInstance().getUserInfo().getNickName(), CommonUtils.maskPhoneNumber(AppPreferences.getInstance().getUserInfo().getMobile())
                    , usersModel.name.get());
        }
        binding.message.setText(text);
        // The item's time is passed through CommonUtils.formatDateTime before display.
        binding.time.setText(CommonUtils.formatDateTime(usersModel.time.get()));
        binding.description.setText(usersModel.description.get());
        binding.reeditBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The same item is passed on under the same key that the reedit screen reads.
                bundle.putSerializable("groupUsersModel", usersModel);
                ARouterManager.navigateWithBundle(GroupUserRejectedActivity.this, "GroupUserRejectedActivity",
                        "/personal/groupUserReeditActivity", bundle);
                // This screen closes after navigating, so going back from the reedit screen does
                // not return here.
                finish();
            }
        });
    }
}
