/*
 * Lists the user's messages under three tabs, system (0), reminder (1) and community (2), loaded
 * page by page through PagingLoader from a URL rebuilt for each tab. Choosing a tab sets
 * currentType, rebuilds the URL and reloads. The page callbacks convert MessageCenterData beans
 * into MessageModel items in the one messages list that MessageAdapter shows. An edit mode lets
 * the adapter report a selection into selectedMessages, which the mark-read and delete requests
 * post as ids; after a successful request the screen leaves edit mode and reloads. onCreate must
 * call initViews before initTabs, because the paginator is built around the refresh view that
 * initViews assigns.
 */
package cn.talvilia.personallibrary.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.text.Html;
import android.view.View;
import android.widget.ListView;

import cn.talvilia.adapter.MessageAdapter;
import cn.talvilia.common.BaseActivity;
import cn.talvilia.common.MyApplication;
import cn.talvilia.coremodel.mvvm.model.MessageModel;
import cn.talvilia.coremodel.mvvm.viewmodel.MessageViewModel;
import cn.talvilia.coremodel.common.DataCallback;
import cn.talvilia.coremodel.http.api.ApiUrls;
import cn.talvilia.coremodel.http.entities.MessageCenterData;
import cn.talvilia.luckypower.databinding.MessageCenterBinding;
import cn.talvilia.utils.DensityUtils;
import cn.talvilia.utils.FormatUtils;
import cn.talvilia.utils.PagingLoader;
import cn.talvilia.utils.TabIndicatorStyler;
import cn.talvilia.view.ConfirmDialog;
import cn.talvilia.view.SwipeRefreshView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.FormBody;

@Route(path = "/personal/messageCenterActivity")
public class MessageCenterActivity extends BaseActivity {

    private MessageViewModel viewModel;
    private SwipeRefreshView refreshView;
    private ListView listView;
    private PagingLoader paginator;
    private View footerView;
    private ConfirmDialog deleteDialog;
    private MessageCenterBinding binding;

    /**
     * Copied into the binding, the adapter and each newly converted model, so all of them agree on
     * whether selection controls show.
     */
    private boolean editMode = false;
    /**
     * Set from the adapter's selection callback; markSelectedRead sends a request only while it is
     * true.
     */
    private boolean allSelected = false;
    /**
     * Index of the selected tab, set only by buildUrl; 2 switches conversion to community beans
     * and hides the edit button.
     */
    private int currentType = 0;

    private String requestUrl;
    /**
     * The same list instance is handed to the adapter and is only cleared and refilled, never
     * replaced, so notifyDataSetChanged shows the new rows.
     */
    private List<MessageModel> messages;
    private MessageAdapter adapter;
    /**
     * Replaced wholesale on each adapter callback; its values supply the message ids for the read
     * and delete requests.
     */
    private Map<String, MessageModel> selectedMessages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_center);
        binding.setTitle(getString(R.string.message_center_title));
        binding.setEditMode(editMode);
        viewModel = new MessageViewModel(this);
        initViews();
        initTabs();
    }

    private void initTabs() {
        // Starts on tab 0; the tab listener rebuilds the URL and reloads on later changes.
        requestUrl = buildUrl(0);
        initPagination();
    }

    private void initPagination() {
        // The loader calls back with whole refreshes, extra pages, loading state and footer state,
        // all handled below.
        paginator = new PagingLoader(refreshView, viewModel, requestUrl);
        paginator.setCallback(new PagingLoader.PagingCallback() {
            @Override
            public void onPageLoaded(Object pageData) {
                appendPage((MessageCenterData) pageData);
            }

            @Override
            public void onRefreshed(Object data) {
                replacePage((MessageCenterData) data);
            }

            // A refresh replaces the list and drops edit mode and any selection, because the old
            // selection may not match the new rows.
            private void replacePage(MessageCenterData pageData) {
                messages.clear();
                editMode = false;
                binding.setEditMode(editMode);
                adapter.setEditMode(editMode);
                selectedMessages.clear();
                if (currentType == 2) {
                    messages.addAll(convertCommunity(pageData.getCommunity()));
                } else {
                    messages.addAll(convertMessages(pageData.getMessages()));
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            // Later pages are appended using the current tab's bean type, without touching edit
            // mode or selection.
            private void appendPage(MessageCenterData pageData) {
                if (currentType == 2) {
                    messages.addAll(convertCommunity(pageData.getCommunity()));
                } else {
                    messages.addAll(convertMessages(pageData.getMessages()));
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onLoadingChanged(boolean refreshing) {
                // While refreshing, the list is hidden and emptied so rows from the previous tab
                // do not show.
                refreshView.setVisibility(refreshing ? View.GONE : View.VISIBLE);
                if (refreshing) {
                    messages.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFooterChanged(boolean hasNextPage) {
                if (hasNextPage) {
                    // The footer is shown only while the loader reports a further page.
                    listView.addFooterView(footerView);
                } else {
                    listView.removeFooterView(footerView);
                }
            }
        });
    }

    /**
     * Also sets currentType as a side effect, so the converters and callbacks follow the tab of
     * the most recent URL. Example: position 1 yields MESSAGES_URL +
     * "?message_type=reminder&access_token=<token>"; position 2 yields MESSAGES_URL +
     * "/community?&access_token=<token>".
     */
    private String buildUrl(int position) {
        currentType = position;
        binding.editButton.setVisibility(currentType == 2 ? View.GONE : View.VISIBLE);
        String typeUrl = null;
        switch (position) {
            case 0:
                typeUrl = "?message_type=system";
                break;
            case 1:
                typeUrl = "?message_type=reminder";
                break;
            case 2:
                typeUrl = "/community?";
                break;
        }

        return ApiUrls.MESSAGES_URL + typeUrl + "&access_token=" + MyApplication.userSession.getAccessToken();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the current tab every time the screen returns to the foreground, including right
        // after onCreate.
        paginator.load();
    }

    /**
     * Null abstract or content become "" before Html.fromHtml, and the HTML is flattened to plain
     * text; an "unread" status chooses the unread icon for system or reminder tabs.
     */
    private List<MessageModel> convertMessages(List<MessageCenterData.MessagesBean> list) {
        List<MessageModel> mList = new ArrayList<>();
        for (MessageCenterData.MessagesBean messageBean : list) {
            MessageModel model = new MessageModel();
            String abstractX = messageBean.getAbstractX() == null ? "" : messageBean.getAbstractX();
            String content = messageBean.getContent() == null ? "" : messageBean.getContent();
            model.id.set(messageBean.getId());
            model.type.set(currentType);
            model.title.set(messageBean.getTitle());
            model.abstractText.set(Html.fromHtml(abstractX).toString());
            model.content.set(Html.fromHtml(content != null ? content : abstractX).toString());
            model.unread.set("unread".equals(messageBean.getStatus()));
            model.status.set(messageBean.getStatus());
            model.createdAt.set(FormatUtils.formatDate(messageBean.getCreatedAt(), "yyyy/MM/dd HH:mm:ss"));
            // No icon is set on other tabs; community rows are built by convertCommunity instead.
            if (currentType == 0) {
                model.iconRes.set(model.unread.get() ? R.mipmap.message_center_system_unread : R.mipmap.message_center_system_readed);
            } else if (currentType == 1) {
                model.iconRes.set(model.unread.get() ? R.mipmap.message_center_reminder_unread : R.mipmap.message_center_reminder_readed);
            }
            model.editMode.set(editMode);
            mList.add(model);
        }

        return mList;
    }

    /**
     * Community rows get no id, status or icon and are never unread; the edit button is hidden on
     * this tab, so they are not selected for marking or deleting.
     */
    private List<MessageModel> convertCommunity(List<MessageCenterData.CommunityBean> list) {
        List<MessageModel> mList = new ArrayList<>();
        for (MessageCenterData.CommunityBean commentBean : list) {
            MessageModel model = new MessageModel();
            model.title.set(commentBean.getTitle());
            model.type.set(currentType);
            model.content.set(commentBean.getContent());
            model.unread.set(false);
            model.createdAt.set(FormatUtils.formatDate(commentBean.getCreatedAt(), "yyyy/MM/dd HH:mm:ss"));
            model.editMode.set(editMode);
            model.avatar.set(commentBean.getAvatar());
            mList.add(model);
        }

        return mList;
    }

    private void initViews() {
        messages = new ArrayList<>();
        selectedMessages = new HashMap<>();
        refreshView = binding.refreshView;
        listView = binding.listView;

        refreshView.setColorSchemeResources(R.color.colorPrimary);
        // Inflated once and added to or removed from the list by onFooterChanged.
        footerView = View.inflate(this, R.layout.charging_records_listview_footer, null);

        adapter = new MessageAdapter(this, 28, R.layout.message_center_list_item, messages);
        // Updates the bottom buttons from the selection: with nothing selected delete is grey and
        // the action reads "read all"; the action colour is status_paid when nothing or everything
        // is selected and status_closed otherwise, matching markSelectedRead acting only when all
        // are selected.
        adapter.setSelectionListener(new MessageAdapter.SelectionListener() {
            @Override
            public void onSelectionChanged(Map<String, MessageModel> ids, boolean selectedAll) {
                selectedMessages.clear();
                selectedMessages.putAll(ids);

                int color = getResources().getColor(selectedMessages.size() == 0 ? R.color.status_closed : R.color.status_unpaid);
                binding.deleteButton.setTextColor(color);
                binding.actionButton.setText(selectedMessages.size() == 0 ? getString(R.string.read_all_hint) : getString(R.string.read_hint));
                color = getResources().getColor(selectedMessages.size() == 0 ? R.color.status_paid : (selectedAll ? R.color.status_paid : R.color.status_closed));
                binding.actionButton.setTextColor(color);
                allSelected = selectedAll;
            }
        });

        listView.setAdapter(adapter);

        binding.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleEditMode();
            }
        });

        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete does nothing with an empty selection; the dialog is built once on first
                // use and then reused.
                if (selectedMessages.size() > 0) {
                    if (deleteDialog == null) {
                        showDeleteDialog();
                    }
                    deleteDialog.show(getFragmentManager(), "messageCenterActivity");
                }
            }
        });

        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same button marks the selection read, or every message read when nothing is
                // selected.
                if (selectedMessages.size() > 0) {
                    markSelectedRead();
                } else {
                    markAllRead();
                }
            }
        });

        initTabsLayout();
    }

    private void initTabsLayout() {
        // Styles the tab indicator and text.
        TabIndicatorStyler.TabIndicatorBuilder builder = new TabIndicatorStyler.TabIndicatorBuilder(binding.tabLayout);
        builder.selectedTextColor(getResources().getColor(R.color.app_main_color))
                .indicatorDrawable(R.drawable.gradient_primary_filling)
                .indicatorHeight(DensityUtils.dpToPx(this, 2.0F))
                .textSize(20)
                .textColor(Color.BLACK)
                .indicatorColor(getResources().getColor(R.color.app_main_color))
                .indicatorWidth(40)
                .tabMargin(20).build();

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tab changes currentType through buildUrl before the loader fetches, so
                // the loaded page is converted for the new tab.
                requestUrl = buildUrl(tab.getPosition());
                paginator.setUrl(requestUrl);
                paginator.load();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Sends only the access token; no ids are needed to mark everything read.
     */
    private void markAllRead() {
        String url = ApiUrls.MARK_ALL_READ_URL;
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("access_token", MyApplication.userSession.getAccessToken());
        postRequest(url, builder.build());
    }

    private void markSelectedRead() {
        // A partial selection sends nothing; only a full selection posts its ids.
        if (allSelected) {
            String url = ApiUrls.MARK_READ_URL;
            FormBody.Builder builder = buildSelectedIds();
            builder.add("access_token", MyApplication.userSession.getAccessToken());
            postRequest(url, builder.build());
        }
    }

    /**
     * On a true result the selection is cleared, edit mode is flipped and the current tab is
     * reloaded; false or failure changes nothing.
     */
    private void postRequest(String url, RequestBody builder) {
        viewModel.markRead(url, builder, new DataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean done) {
                if (done) {
                    selectedMessages.clear();
                    toggleEditMode();
                    paginator.load();
                }
            }
        });
    }

    /**
     * Flips edit mode in the binding and adapter; turning it off also clears the selection so a
     * later request cannot reuse old ids.
     */
    private void toggleEditMode() {
        editMode = !editMode;
        binding.setEditMode(editMode);
        adapter.setEditMode(editMode);
        if (!editMode && selectedMessages != null) {
            selectedMessages.clear();
        }
    }

    /**
     * Confirming deletes the current selection; cancelling only closes the dialog.
     */
    private void showDeleteDialog() {
        deleteDialog = new ConfirmDialog();
        deleteDialog.setTitle(getString(R.string.delete_messages_title_hint));
        deleteDialog.setMessage(getString(R.string.message_center_delete_dialog_context_hint));
        deleteDialog.setNegativeText(getString(R.string.cancel));
        deleteDialog.setPositiveText(getString(R.string.confirm));
        deleteDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                deleteSelected();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void deleteSelected() {
        // Here the token travels in the query string, while the ids go in the form body.
        String url = ApiUrls.DELETE_MESSAGES_URL + "access_token=" + MyApplication.userSession.getAccessToken();
        FormBody.Builder builder = buildSelectedIds();
        viewModel.deleteMessages(url, builder.build(), new DataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (result) {
                    // Leaving edit mode here also clears selectedMessages through toggleEditMode
                    // before the reload.
                    toggleEditMode();
                    paginator.load();
                }
            }
        });
    }

    /**
     * Adds one repeated "message_ids[]" field per selected entry, using each model's id; two
     * selected messages give two fields with the same name.
     */
    @NonNull
    private FormBody.Builder buildSelectedIds() {
        FormBody.Builder builder = new FormBody.Builder();
        for (String id : selectedMessages.keySet()) {
            builder.add("message_ids[]", selectedMessages.get(id).id.get());
        }
        return builder;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the dialog release its view when the activity is destroyed.
        if (deleteDialog != null) {
            deleteDialog.onDestroyView();
        }
    }
}
