/*
 * Shows a tabbed message list (system, reminder and community) loaded page by page through a
 * RefreshLoader, and lets the user select rows to mark as read or delete. Selecting a tab rebuilds
 * the request URL with buildUrl, which also records messageType, and the loader then refreshes and
 * calls back into refreshMessages or appendMessages. Those methods convert the response beans into
 * MessageEntity rows in the single messages list the adapter displays. The editing flag is shared
 * by the binding, the adapter and each new row's visible field. Selections reported by the adapter
 * fill selectedMessages, which drives the read and delete requests; on success each request leaves
 * edit mode and reloads the list.
 */
package cn.talvilia.personal.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.text.Html;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.talvilia.adapter.MessageAdapter;
import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.MessageCenterData;
import cn.talvilia.luckypower.databinding.ActivityMessageCenterBinding;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.personal.model.MessageEntity;
import cn.talvilia.personal.presenter.MessageCenterPresenter;
import cn.talvilia.utils.CommonUtils;
import cn.talvilia.utils.RefreshLoader;
import cn.talvilia.utils.ScreenUtils;
import cn.talvilia.utils.TabLayoutStyler;
import cn.talvilia.view.ConfirmCustomDialog;
import cn.talvilia.view.SwipeRefreshView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

@Route(path = "/personal/messageCenterActivity")
public class MessageCenterActivity extends BaseMVPActivity<MessageCenterPresenter> implements HttpApi.ApiListener {

    private SwipeRefreshView swipeRefreshView;
    private ListView listView;
    private View footerView;

    /**
     * The one list instance handed to the adapter in initViews; it is cleared and refilled in
     * place and never replaced, so the adapter always sees current rows.
     */
    private List<MessageEntity> messages;
    /**
     * Copy of the adapter's latest selection; its values supply the ids for the read and delete
     * forms. It is emptied on every refresh and whenever edit mode is turned off.
     */
    private Map<String, MessageEntity> selectedMessages;
    private MessageAdapter adapter;
    private RefreshLoader listLoader;
    private ActivityMessageCenterBinding binding;
    /**
     * True while selection controls are shown; pushed into the binding and the adapter, and copied
     * into the visible field of every row built while it is set.
     */
    private boolean editing = false;
    /**
     * Last value reported by the adapter's selection callback; markSelectedRead sends nothing
     * unless it is true.
     */
    private boolean allSelected = false;
    private ConfirmCustomDialog deleteDialog;
    private int messageType = 0; //消息类型，默认或0 为系统消息; 1 为提醒消息 ; 2 为 社区
    private String currentUrl; // 当前请求的URL

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_center);
        binding.setTitle(getString(R.string.message_center_title));
        presenter = new MessageCenterPresenter();
        presenter.attachView(this);
        binding.setEditing(editing ? true : false);
        // initViews must run before loadInitialPage, because the loader callbacks use the list,
        // the selection map and the adapter that it creates.
        initViews();
        loadInitialPage();
    }

    /**
     * Scratch reference reused for each tab's red-dot view inside refreshMessages; nothing relies
     * on its value between calls.
     */
    private TextView titleView;

    /**
     * Starts on tab 0. onResume, which follows onCreate, calls refresh on listLoader, so the
     * loader has to exist by the end of onCreate.
     */
    private void loadInitialPage() {
        currentUrl = buildUrl(0);
        setupListLoader();
    }

    private void setupListLoader() {
        // The loader keeps this base URL; tab changes point it at a new URL through setBaseUrl
        // instead of building a new loader.
        listLoader = new RefreshLoader<MessageCenterData>(swipeRefreshView, presenter, currentUrl);
        listLoader.setLoadCallback(new RefreshLoader.LoadCallback() {
            @Override
            public void onRefreshData(Object object) {
                refreshMessages((MessageCenterData) object);
            }

            @Override
            public void onLoadMoreData(Object object) {
                appendMessages((MessageCenterData) object);
            }

            // Replaces every row, leaves edit mode and clears the selection, so no stale selection
            // survives on rows that were swapped out.
            public void refreshMessages(MessageCenterData data) {
                messages.clear();
                editing = false; //结束编辑状态
                binding.setEditing(editing ? true : false);
                adapter.setSelectMode(editing);
                selectedMessages.clear();
                // The system and reminder badges change only on non-community responses and keep
                // their last state on the community tab. The tab 2 badge is updated on every
                // refresh. Each badge is hidden when its total is 0 and shown otherwise.
                if (!currentUrl.contains("/community")) {
                    titleView = binding.tableLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_tab_red);
                    if (data.getTotalSystemMessage() == 0) {
                        titleView.setVisibility(View.GONE);
                    } else {
                        titleView.setVisibility(View.VISIBLE);
                    }
                    titleView = binding.tableLayout.getTabAt(1).getCustomView().findViewById(R.id.tv_tab_red);
                    if (data.getTotalReminderMessage() == 0) {
                        titleView.setVisibility(View.GONE);
                    } else {
                        titleView.setVisibility(View.VISIBLE);
                    }
                }
                titleView = binding.tableLayout.getTabAt(2).getCustomView().findViewById(R.id.tv_tab_red);
                if (data.getTotalAnnounceMessage() == 0) {
                    titleView.setVisibility(View.GONE);
                } else {
                    titleView.setVisibility(View.VISIBLE);
                }
                // messageType, set by buildUrl, picks which part of the response is converted: the
                // community list for tab 2 and the message list for other tabs.
                if (messageType == 2) {
                    messages.addAll(toCommunityModels(data.getCommunity()));
                } else {
                    messages.addAll(toMessageModels(data.getMessages()));
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            // Adds the next page after the existing rows; unlike refreshMessages it leaves edit
            // state, the selection and the badges unchanged.
            public void appendMessages(MessageCenterData data) {
                if (messageType == 2) {
                    messages.addAll(toCommunityModels(data.getCommunity()));
                } else {
                    messages.addAll(toMessageModels(data.getMessages()));
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNoMoreChanged(boolean noMore) {
                // The footer is shown only while the loader reports that no more pages exist.
                if (noMore) {
                    listView.addFooterView(footerView);
                } else {
                    listView.removeFooterView(footerView);
                }
            }

            @Override
            public void onEmptyChanged(boolean empty) {
                // On an empty result the list view is hidden and the rows are cleared, so rows
                // from the previous tab are not kept in the adapter.
                swipeRefreshView.setVisibility(empty ? View.GONE : View.VISIBLE);
                if (empty) {
                    messages.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Besides returning the URL, this sets messageType and hides the manage button on the
     * community tab, so edit mode cannot be entered there. Example: position 1 gives MESSAGES_URL
     * + "?message_type=reminder&access_token=" + token.
     */
    private String buildUrl(int position) {
        messageType = position;
        binding.manageText.setVisibility(position == 2 ? View.GONE : View.VISIBLE);
        String url = null;
        switch (position) {
            case 0:
                url = "?message_type=system";
                break;
            case 1:
                url = "?message_type=reminder";
                break;
            case 2:
                url = "/community?";
                break;
        }
        // The token is joined with "&", so each case has to supply the "?" itself; for community
        // this gives MESSAGES_URL + "/community?&access_token=" + token.
        url = ApiUrls.MESSAGES_URL + url + "&access_token=" + AppPreferences.getInstance().getAccessToken();
        return url;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, for example after a detail screen, so the
        // list reflects the server's current data.
        listLoader.refresh();
    }

    /**
     * A null abstract or content becomes "" before Html.fromHtml, which strips the markup to plain
     * text. Unread is true only for the exact status "unread". An icon is chosen only for types 0
     * and 1. visible follows editing, so rows appended during edit mode also show their selection
     * controls.
     */
    private List<MessageEntity> toMessageModels(List<MessageCenterData.MessagesBean> messagesBeans) {
        List<MessageEntity> messageList = new ArrayList<>();
        for (MessageCenterData.MessagesBean bean : messagesBeans) {
            MessageEntity messageModel = new MessageEntity();
            String abstractX = bean.getAbstractX() == null ? "" : bean.getAbstractX();
            String content = bean.getContent() == null ? "" : bean.getContent();
            messageModel.id.set(bean.getId());
            messageModel.type.set(messageType);
            messageModel.title.set(bean.getTitle());
            messageModel.summary.set(Html.fromHtml(abstractX).toString());
            messageModel.content.set(Html.fromHtml(content == null ? abstractX : content).toString());
            messageModel.unread.set("unread".equals(bean.getStatus()));
            messageModel.status.set(bean.getStatus());
            // Timestamps are rendered as year/month/day hours:minutes:seconds.
            messageModel.time.set(CommonUtils.formatTimestamp(bean.getCreatedAt(), "yyyy/MM/dd HH:mm:ss"));
            if (messageType == 0) {
                messageModel.iconRes.set(messageModel.unread.get() ? R.mipmap.message_center_system_unread : R.mipmap.message_center_system_readed);
            } else if (messageType == 1) {
                messageModel.iconRes.set(messageModel.unread.get() ? R.mipmap.message_center_reminder_unread : R.mipmap.message_center_reminder_readed);
            }
            messageModel.visible.set(editing);
            messageList.add(messageModel);
        }
        return messageList;
    }

    /**
     * A null list yields an empty list. Community rows get no id, status or icon; they carry an
     * avatar URL, and their red dot is always off.
     */
    private List<MessageEntity> toCommunityModels(List<MessageCenterData.CommunityBean> communityBeanList) {
        List<MessageEntity> messageList = new ArrayList<>();
        if (null != communityBeanList) {
            for (MessageCenterData.CommunityBean bean : communityBeanList) {
                MessageEntity messageModel = new MessageEntity();
                messageModel.title.set(bean.getTitle());
                messageModel.type.set(messageType);
                messageModel.summary.set(bean.getContent());
                //不显示红点
                messageModel.unread.set(false);
                //createdAt
                messageModel.time.set(CommonUtils.formatTimestamp(bean.getCreatedAt(), "yyyy/MM/dd HH:mm:ss"));
                messageModel.visible.set(editing);
                messageModel.avatarUrl.set(bean.getAvatar());
                messageList.add(messageModel);
            }
        }
        return messageList;
    }

    /**
     * Sets up the shared list, the selection map, the adapter and its selection callback, the
     * button handlers and the tabs; the loader is created later, in loadInitialPage.
     */
    private void initViews() {
        messages = new ArrayList<>();
        selectedMessages = new HashMap<>();
        swipeRefreshView = binding.messageSwipeRefreshView;
        listView = binding.messageListView;
        swipeRefreshView.setColorSchemeResources(R.color.colorPrimary);
        footerView = View.inflate(this, R.layout.charging_records_listview_footer, null);
        // The adapter is given the same messages list, so refreshMessages and appendMessages only
        // need to call notifyDataSetChanged.
        adapter = new MessageAdapter(this, 26, R.layout.message_center_list_item, messages);
        adapter.setSelectListener(new MessageAdapter.MessageSelectListener() {
            @Override
            public void onSelectionChanged(Map<String, MessageEntity> selections, boolean allSelected) {
                selectedMessages.clear();
                selectedMessages.putAll(selections);
                // With nothing selected, the read button offers read-all and uses the status_paid
                // colour. With a partial selection it turns status_closed, matching
                // markSelectedRead, which posts only when all rows are selected.
                binding.deleteText.setTextColor(getResources().getColor(selectedMessages.size() == 0 ? R.color.status_closed : R.color.status_unpaid));
                binding.readText.setText(selectedMessages.size() == 0 ? getString(R.string.read_all_hint) : getString(R.string.read_hint));
                binding.readText.setTextColor(getResources().getColor(selectedMessages.size() == 0 ? R.color.status_paid : (allSelected ? R.color.status_paid : R.color.status_closed)));
                MessageCenterActivity.this.allSelected = allSelected;
            }
        });
        listView.setAdapter(adapter);
        binding.manageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleEditMode();
            }
        });
        binding.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete is ignored when nothing is selected. The dialog is built once and reused
                // for later clicks.
                if (selectedMessages.size() > 0) {
                    if (deleteDialog == null) {
                        showDeleteDialog();
                    }
                    // Called on every click, including the first, because showDeleteDialog only
                    // builds and configures the dialog.
                    deleteDialog.show(getFragmentManager(), "messageCenterActivity");
                }
            }
        });
        binding.readText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a selection the read button marks only the selected rows; with none it
                // marks all messages as read.
                if (selectedMessages.size() > 0) {
                    markSelectedRead();
                } else {
                    markAllRead();
                }
            }
        });
        initTabs();
    }

    private void initTabs() {
        new TabLayoutStyler.TabStyleBuilder(binding.tableLayout)
                .setSelectedTextColor(getResources().getColor(R.color.app_main_color))
                .setIndicatorBackgroundResource(R.drawable.gradient_primary_filling)
                .setIndicatorHeight(ScreenUtils.dpToPx(this, 2.0F))
                .setTextSize(20)
                .setNormalTextColor(Color.BLACK)
                .setIndicatorColor(getResources().getColor(R.color.app_main_color))
                .setIndicatorWidth(40)
                .setTabPadding(20)
                .build();
        // Selecting a tab rebuilds the URL, points the loader at it and refreshes; reselecting the
        // current tab does nothing.
        binding.tableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentUrl = buildUrl(tab.getPosition());
                listLoader.setBaseUrl(currentUrl);
                listLoader.refresh();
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
     * Sends only the access token, with no message ids.
     */
    private void markAllRead() {
        String url = ApiUrls.MESSAGES_ALL_URL;
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("access_token", AppPreferences.getInstance().getAccessToken());
        postMarkRead(url, formBody.build());
    }

    private void markSelectedRead() {

        // When the adapter has not reported all rows as selected, this returns without sending a
        // request.
        if (allSelected) {
            String url = ApiUrls.MESSAGES_READ_URL;
            FormBody.Builder formBody = buildMessageIdsForm();
            formBody.add("access_token", AppPreferences.getInstance().getAccessToken());
            postMarkRead(url, formBody.build());
        }
    }

    /**
     * On success it clears the selection, flips edit mode and reloads the list; on failure nothing
     * on screen changes.
     */
    private void postMarkRead(String url, RequestBody formBody) {
        presenter.showMessageDelete(url, formBody, success -> {
            if (success) {
                selectedMessages.clear();
                toggleEditMode();
                listLoader.refresh();
            }
        });
    }

    /**
     * Leaving edit mode also empties the selection, which is why callers that finish in edit mode
     * rely on this call to clear it.
     */
    private void toggleEditMode() {
        editing = !editing;
        binding.setEditing(editing ? true : false);
        adapter.setSelectMode(editing);
        if (!editing && selectedMessages != null) {
            selectedMessages.clear();
        }
    }

    /**
     * Builds and configures the confirm dialog and wires confirm to deleteMessages; the click
     * handler on deleteText shows it.
     */
    private void showDeleteDialog() {
        deleteDialog = new ConfirmCustomDialog();
        deleteDialog.setTitle(getString(R.string.delete_messages_title_hint));
        deleteDialog.setContent(getString(R.string.message_center_delete_dialog_context_hint));
        deleteDialog.setCancelText(getString(R.string.cancel));
        deleteDialog.setConfirmText(getString(R.string.confirm));
        deleteDialog.setCallback(new ConfirmCustomDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                deleteMessages();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * The token goes into the URL query rather than the form, appended straight after
     * MESSAGES_DELETE_URL, so that constant has to end in "?" or "&". On success the edit-mode
     * toggle also clears the selection before the list reloads.
     */
    private void deleteMessages() {
        String url = ApiUrls.MESSAGES_DELETE_URL;
        url = url + "access_token=" + AppPreferences.getInstance().getAccessToken();
        FormBody.Builder formBody = buildMessageIdsForm();
        presenter.showMessageRead(url, formBody.build(), success -> {
            if (success) {
                toggleEditMode();
                listLoader.refresh();
            }
        });
    }

    @NonNull
    private FormBody.Builder buildMessageIdsForm() {
        FormBody.Builder formBody = new FormBody.Builder();
        for (String code : selectedMessages.keySet()) {
            formBody.add("message_ids[]", selectedMessages.get(code).id.get());
        }
        return formBody;
    }

    @Override
    protected void onDestroy() {
        // Calls the dialog's onDestroyView only if the dialog was ever built by a delete click.
        super.onDestroy();
        if (deleteDialog != null) {
            deleteDialog.onDestroyView();
        }
    }
}
