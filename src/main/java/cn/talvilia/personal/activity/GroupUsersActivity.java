/*
 * Lists the current user's group membership applications and opens a follow-up screen for the one
 * tapped. onCreate attaches the presenter and then calls loadData, which builds the adapter once
 * over the shared users list and asks the presenter for fresh user info and for the groups. The
 * groups arrive in showUsers, which refills that same list in place; each raw entry is parsed from
 * JSON into a GroupUserItem whose time comes from its newest workflow transition. A tap copies the
 * item into a serializable view model and routes by audit status, while the header layout opens
 * the create screen.
 */
package cn.talvilia.personal.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.talvilia.common.BindingListAdapter;
import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.JsonUtil;
import cn.talvilia.coremodel.http.entities.GroupApplicationData;
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.luckypower.databinding.GroupUsersBinding;
import cn.talvilia.personal.model.GroupUserItem;
import cn.talvilia.personal.presenter.UserInfoPresenter2;
import cn.talvilia.utils.StatusMappers;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/personal/groupUsersActivity")
public class GroupUsersActivity extends BaseMVPActivity<UserInfoPresenter2> implements HttpApi.ApiListener {
    private GroupUsersBinding binding;
    /**
     * Built only once, so the adapter and the click listener always refer to the same users list.
     */
    private BindingListAdapter adapter;
    /**
     * Backing list of the adapter; it is cleared and refilled rather than reassigned, so the
     * adapter keeps seeing the current rows.
     */
    private List<GroupUserItem> users;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_users);
        binding.setTitle(getString(R.string.user_group_title_hint));
        // The presenter must be attached before loadData, which calls it straight away.
        presenter = new UserInfoPresenter2();
        presenter.attachView(this);
        bindListeners();
        loadData();
    }

    private void loadData() {
        // The null check lets loadData run again without creating a second adapter or listener;
        // click positions index users directly, so the rows and the list stay aligned.
        if (adapter == null) {
            users = new ArrayList<>();
            adapter = new BindingListAdapter(this, 18, R.layout.group_users_list_item, users);
            binding.groupUserListView.setAdapter(adapter);
            binding.groupUserListView.setOnItemClickListener((parent, view, position, id) -> openApplication(users.get(position)));
        }

        // Refreshes the cached user info in AppPreferences; this runs independently of the list
        // fetch below.
        presenter.fetchUserInfo(data -> AppPreferences.getInstance().setUserInfo(data));
        presenter.fetchUserGroups(this::showUsers);
    }

    private void showUsers(List array) {
        // Clear, refill, then notify, so the adapter redraws once with the full new contents.
        users.clear();
        users.addAll(convertToItems(array));
        adapter.notifyDataSetChanged();
    }

    private List<GroupUserItem> convertToItems(List array) {
        List<GroupUserItem> converted = new ArrayList<>();
        for (Object obj : array) {
            // Each element is turned back into text with toString and parsed as
            // GroupApplicationData, so the elements must print as that JSON.
            GroupApplicationData data = JsonUtil.fromJson(obj.toString(), GroupApplicationData.class);
            GroupUserItem item = new GroupUserItem();
            item.id.set(data.getId());
            item.detail.set(data.getServiceProvider().getName());
            item.status.set(data.getStatus());
            item.subtitle.set(StatusMappers.auditStatusText(data.getStatus()));
            // Every row gets the same text colour whatever its status.
            item.textColor.set(getResources().getColor(R.color.color_0082FF));
            item.iconUrl.set(data.getGroup().getIconUrl());
            item.name.set(data.getGroup().getName());
            item.rejectDescription.set(data.getRejectDescription());
            UserInfoData.UserGroupsBean.WorkflowTransitionsBean latest = findLatestTransition(data.getWorkflowTransitions());
            // With no transitions the time field is left unset.
            if (latest != null) {
                item.time.set(latest.getCreatedTime());
            }
            converted.add(item);
        }
        return converted;
    }

    /**
     * Linear scan that keeps the transition with the greatest createdTime, starting from 0, so
     * only positive times qualify and ties keep the earlier entry; for times 5, 9, 9 it returns
     * the first 9. An empty list gives null.
     */
    private UserInfoData.UserGroupsBean.WorkflowTransitionsBean findLatestTransition(List<UserInfoData.UserGroupsBean.WorkflowTransitionsBean> workflowTransitionsBeans) {
        UserInfoData.UserGroupsBean.WorkflowTransitionsBean latest = null;
        int time = 0;
        for (UserInfoData.UserGroupsBean.WorkflowTransitionsBean item : workflowTransitionsBeans) {
            if (item.getCreatedTime() > time) {
                time = item.getCreatedTime();
                latest = item;
            }
        }
        return latest;
    }

    /**
     * A pending or re-examined application opens the pending screen, a rejected one the rejected
     * screen with its reason and time; a passed one opens nothing.
     */
    private void openApplication(GroupUserItem item) {
        // The view-model class has the same simple name as the list item, so it is written out in
        // full; it is what goes into the bundle.
        cn.talvilia.personal.viewmodel.GroupUserItem usersModel = new cn.talvilia.personal.viewmodel.GroupUserItem();
        usersModel.id.set(item.id.get());
        usersModel.name.set(item.name.get());
        usersModel.time.set(item.time.get());
        usersModel.description.set(item.rejectDescription.get());
        Bundle bundle = new Bundle();
        bundle.putSerializable("groupUsersModel", usersModel);
        // Any code other than 1, 3 or 4 builds the bundle but navigates nowhere.
        int code = StatusMappers.auditStatusCode(item.status.get());
        if (code == 1 || code == 4) {
            ARouterManager.navigateWithBundle(this, GroupUsersActivity.class.getSimpleName(), "/personal/groupUserPendingActivity", bundle);
        } else if (code == 3) {
            ARouterManager.navigateWithBundle(this, GroupUsersActivity.class.getSimpleName(), "/personal/groupUserRejectedActivity", bundle);
        }
    }

    private void bindListeners() {
        binding.groupUserCreateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // loadData runs only from onCreate, so returning from the create screen does not
                // reload the list.
                ARouterManager.navigate(GroupUsersActivity.this, GroupUsersActivity.class.getSimpleName(), "/personal/groupUserCreateActivity");
            }
        });
    }
}
