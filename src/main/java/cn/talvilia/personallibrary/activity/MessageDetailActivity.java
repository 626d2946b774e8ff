/*
 * Shows one message, either from a MessageModel passed in the "messageModel" extra or, when that
 * is absent, loaded from the server by the "messageId" extra and converted like the list screen
 * does. A passed-in model whose content is empty shows its abstract, and if unread it is marked
 * read through MessageViewModel with the result ignored. A message loaded by id is only displayed
 * and is not marked read.
 */
package cn.talvilia.personallibrary.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;

import cn.talvilia.common.BaseActivity;
import cn.talvilia.common.MyApplication;
import cn.talvilia.coremodel.mvvm.model.MessageModel;
import cn.talvilia.coremodel.mvvm.viewmodel.MessageViewModel;
import cn.talvilia.coremodel.common.DataCallback;
import cn.talvilia.coremodel.common.SchedulerTransformer;
import cn.talvilia.coremodel.http.client.ApiClient;
import cn.talvilia.coremodel.http.api.ApiObserver;
import cn.talvilia.coremodel.http.api.ApiUrls;
import cn.talvilia.coremodel.http.entities.MessageCenterData;
import cn.talvilia.luckypower.databinding.MessageDetailBinding;
import cn.talvilia.utils.FormatUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import okhttp3.FormBody;

@Route(path = "/personal/messageDetailActivity")
public class MessageDetailActivity extends BaseActivity {

    private MessageDetailBinding binding;
    private MessageViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_detail);
        binding.setTitle(getString(R.string.message_detail_hint));

        MessageModel model = (MessageModel) getIntent().getSerializableExtra("messageModel");
        viewModel = new MessageViewModel(this);

        if (model == null) {
            // Builds MESSAGES_URL + "/" + id + "?access_token=" + token, so an absent "messageId"
            // extra puts "null" into the path.
            String url = ApiUrls.MESSAGES_URL + "/"+getIntent().getStringExtra("messageId")+"?access_token=" + MyApplication.userSession.getAccessToken();
            ApiClient.get(url, MessageCenterData.MessagesBean.class)
                    .compose(SchedulerTransformer.applySchedulers())
                    .subscribe(new ApiObserver(this, false) {
                        @Override
                        public void onNext(Object data) {
                            onMessageLoaded((MessageCenterData.MessagesBean) data);
                        }

                        // Converts the bean to a model the same way the list screen does, but with
                        // the type fixed at 1 and without the icon and edit-mode fields.
                        public void onMessageLoaded(MessageCenterData.MessagesBean message) {
                            MessageModel model = new MessageModel();
                            String abstractX = message.getAbstractX();
                            String content = message.getContent();
                            model.id.set(message.getId());
                            model.type.set(1);
                            model.title.set(message.getTitle());
                            model.abstractText.set(Html.fromHtml(abstractX).toString());
                            model.content.set(Html.fromHtml(content != null ? content : abstractX).toString());
                            model.unread.set("unread".equals(message.getStatus()));
                            model.status.set(message.getStatus());
                            model.createdAt.set(FormatUtils.formatDate(message.getCreatedAt(), "yyyy/MM/dd HH:mm:ss"));
                            binding.setMessage(model);
                        }
                    });
        } else {
            // Community rows and messages with empty content fall back to the abstract so the page
            // is not blank.
            if (model.content.get().length() <= 0) {
                model.content.set(model.abstractText.get());
            }
            binding.setMessage(model);
            markAsRead(model);
        }
    }

    /**
     * Sends a single "message_ids[]" entry with the token only for unread messages; read ones make
     * no request.
     */
    private void markAsRead(MessageModel message) {
        if (message.unread.get()) {
            String url = ApiUrls.MARK_READ_URL;
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("access_token", MyApplication.userSession.getAccessToken());
            builder.add("message_ids[]", message.id.get());
            viewModel.markRead(url, builder.build(), new DataCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    // do nothing
                }
            });
        }
    }
}
