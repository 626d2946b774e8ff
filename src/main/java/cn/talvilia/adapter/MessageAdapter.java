/*
 * Shows message-centre rows and supports a multi-select mode. Outside that mode a tap opens the
 * message detail screen; inside it a tap flips the message's checked flag. A checkbox change
 * rebuilds the selection map and reports it to the MessageSelectListener, together with whether
 * any unread message is selected. setSelectMode sets every message's visible flag, clears every
 * checked flag and refreshes the list. Type 2 messages ignore row taps and load an avatar instead
 * of a brand logo.
 */
package cn.talvilia.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.BindingListAdapter;
import cn.talvilia.luckypower.databinding.MessageCenterListItemBinding;
import cn.talvilia.personal.model.MessageEntity;
import cn.talvilia.utils.GlideHelper;

import com.bumptech.glide.request.RequestOptions;
import com.klc.cdz.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageAdapter extends BindingListAdapter<MessageEntity> {

    /**
     * Keyed by message id, so a message appears at most once. collectSelected returns this same
     * map object and the listener receives it.
     */
    private Map<String, MessageEntity> selectedMessages;

    public static interface MessageSelectListener {
        void onSelectionChanged(Map<String, MessageEntity> messages, boolean includeUnread);
    }

    // 未读的选中数量
    private int unreadCount = 0;
    /**
     * When true, a row tap toggles the selection instead of opening the detail screen; only
     * setSelectMode changes it.
     */
    private boolean selectMode = false;

    private MessageSelectListener selectListener;

    private RequestOptions avatarOptions;
    private RequestOptions defaultOptions;

    /**
     * The reference kept from the constructor. collectSelected and setSelectMode loop over this
     * list rather than the adapter's item accessors.
     */
    private List<MessageEntity> messages;

    public MessageAdapter(Activity activity, int resource, int textViewResourceId, List<MessageEntity> messages) {
        super(activity, resource, textViewResourceId, messages);
        this.messages = messages;
        selectedMessages = new HashMap<>();

        avatarOptions = new RequestOptions().placeholder(R.drawable.message_community_avatar);
        defaultOptions = new RequestOptions().placeholder(R.drawable.message_brand_logo);
        // Only avatarOptions gets the rounded-corner transform, with 5 as its argument; logos use
        // plain placeholder options.
        avatarOptions.transform(new GlideHelper.SmallRoundedCornerTransform(activity, 5));
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        convertView = super.getView(position, convertView, parent);
        final MessageEntity message = getItem(position);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Rows of type 2 do nothing on tap, in either mode.
                if (message.type.get() != 2) {
                    if (selectMode) {
                        // Only flips the observable flag. The selection map and the listener are
                        // updated in the checkbox listener below, not here.
                        message.checked.set(!message.checked.get());
                    } else {
                        //进入消息详情页面
                        Bundle bundle = new Bundle();
                        // The whole entity goes to the detail screen as a Serializable under
                        // "messageModel".
                        bundle.putSerializable("messageModel", message);
                        // Uses the activity inherited from the base adapter, and its simple class
                        // name, as the source passed to ARouterManager.
                        ARouterManager.navigateWithBundle(activity, activity.getClass().getSimpleName(), "/personal/messageDetailActivity", bundle);
                    }
                }
            }
        });

        final MessageCenterListItemBinding binding = (MessageCenterListItemBinding) DataBindingUtil.bind(convertView);
        // Replaced on every bind so the closure refers to the message now shown in this row.
        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                message.checked.set(isChecked);
                // collectSelected updates and returns the same map, so this assignment keeps the
                // same object.
                selectedMessages = collectSelected();
                // includeUnread is true when at least one checked message has status "unread". For
                // example, three checked messages of which one is unread give unreadCount 1 and
                // true.
                selectListener.onSelectionChanged(selectedMessages, unreadCount > 0);
            }
        });

        if (message.type.get() == 2) {
            // 发送头像
            GlideHelper.loadImage(activity, message.avatarUrl.get(), avatarOptions, binding.messageIcon);
        } else {
            // 发送品牌logo
            GlideHelper.loadImage(activity, message.imageUrl.get(), defaultOptions, binding.messageIcon);
        }
        return convertView;
    }

    /**
     * Rebuilds the selection over every message: checked ones are put by id, unchecked ones
     * removed, and unreadCount is recounted from zero. The result stays correct even if flags
     * changed elsewhere, such as in setSelectMode.
     */
    private Map<String, MessageEntity> collectSelected() {
        unreadCount = 0;
        for (MessageEntity msg : messages) {
            if (msg.checked.get()) {
                selectedMessages.put(msg.id.get(), msg);
                if (msg.status.get().equals("unread")) ++ unreadCount;
            } else {
                selectedMessages.remove(msg.id.get());
            }
        }
        return selectedMessages;
    }

    // 切换到选择模式
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        // Clears the map and every checked flag, so switching mode in either direction starts with
        // nothing selected.
        selectedMessages.clear();
        for (MessageEntity message : messages) {
            message.visible.set(selectMode);
            message.checked.set(false);
        }
        // Redraws the rows so that the new visible and checked values appear.
        notifyDataSetChanged();
    }

    public void setSelectListener(MessageSelectListener listener) {
        this.selectListener = listener;
    }
}
