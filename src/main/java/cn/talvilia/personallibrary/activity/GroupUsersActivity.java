/*
 * Lists the user's group applications and links to the create screen. loadData sets up the list
 * adapter once, then starts two independent requests. One caches the fetched user info on
 * MyApplication. The other converts the raw application list into GroupUserModel items and
 * replaces the adapter's contents in place.
 */
package cn.talvilia.personallibrary.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.talvilia.adapter.BindingListAdapter;
import cn.talvilia.common.ActivityRouter;
import cn.talvilia.common.BaseActivity;
import cn.talvilia.common.MyApplication;
import cn.talvilia.coremodel.mvvm.model.GroupUserModel;
import cn.talvilia.coremodel.mvvm.presenter.GroupUsersPresenter;
import cn.talvilia.coremodel.common.DataCallback;
import cn.talvilia.coremodel.common.JsonParser;
import cn.talvilia.coremodel.http.entities.GroupApplicationData;
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.luckypower.databinding.ActivityGroupUsersBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/personal/groupUsersActivity")
public class GroupUsersActivity extends BaseActivity {

    private ActivityGroupUsersBinding binding;
    private GroupUsersPresenter viewModel;
    private BindingListAdapter adapter;
    private List<GroupUserModel> groupUsers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_users);
        binding.setTitle(getString(R.string.user_group_title_hint));
        viewModel = new GroupUsersPresenter(this);
        bindListeners();
        loadData();
    }

    private void loadData() {
        // The list and adapter are created only on the first call. Later calls reuse them, so the
        // adapter keeps pointing at the same groupUsers instance.
        if (adapter == null) {
            groupUsers = new ArrayList<GroupUserModel>();
            adapter = new BindingListAdapter(this, 20, R.layout.group_users_list_item, groupUsers);
            binding.groupList.setAdapter(adapter);
        }

        String accessToken = MyApplication.instance.getAccessToken();

        viewModel.fetchUserInfo(accessToken, new DataCallback<UserInfoData>() {
            @Override
            public void onSuccess(UserInfoData data) {
                // Other screens, such as the rejected screen, read this cached user info.
                MyApplication.instance.setUserInfo(data);
            }
        });

        viewModel.fetchGroupApplications(accessToken, new DataCallback<List>() {
            @Override
            public void onSuccess(List data) {
                updateList(data);
            }
        });
    }

    private void updateList(List data) {
        // The list is cleared and refilled rather than replaced, so the adapter's reference stays
        // valid before it is notified.
        groupUsers.clear();
        groupUsers.addAll(convertToModels(data));
        adapter.notifyDataSetChanged();
    }

    private List<GroupUserModel> convertToModels(List data) {
        List<GroupUserModel> results = new ArrayList<GroupUserModel>();
        for (Object item : data) {
            // Each raw item is turned back into text with toString and parsed as JSON into
            // GroupApplicationData.
            GroupApplicationData applicationData = JsonParser.fromJson(item.toString(), GroupApplicationData.class);
            GroupUserModel groupUser = new GroupUserModel();
            groupUser.id.set(applicationData.getId());
            groupUser.serviceProviderName.set(applicationData.getServiceProvider().getName());
            groupUser.status.set(applicationData.getStatus());
            groupUser.iconUrl.set(applicationData.getGroup().getIconUrl());
            groupUser.groupName.set(applicationData.getGroup().getName());
            groupUser.rejectDescription.set(applicationData.getRejectDescription());
            results.add(groupUser);
        }
        return results;
    }


    private UserInfoData.UserGroupsBean.WorkflowTransitionsBean findLatestTransition(List<UserInfoData.UserGroupsBean.WorkflowTransitionsBean> transitions) {
        UserInfoData.UserGroupsBean.WorkflowTransitionsBean result = null;
        long latestTime = 0;
        for (UserInfoData.UserGroupsBean.WorkflowTransitionsBean item : transitions) {
            if (item.getCreatedTime() > latestTime) {
                latestTime = item.getCreatedTime();
                result = item;
            }
        }
        return result;
    }

    private void bindListeners() {
        binding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the create screen, passing this activity's simple name as the caller.
                ActivityRouter.navigate(GroupUsersActivity.this,
                        GroupUsersActivity.this.getClass().getSimpleName(),"/personal/groupUserCreateActivity");
            }
        });
    }
}
