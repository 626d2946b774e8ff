package cn.talvilia.personal.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.client.ProgressDialogObserver;
import cn.talvilia.coremodel.http.entities.MessageCenterData;
import cn.talvilia.coremodel.http.request.ApiRequest;
import cn.talvilia.luckypower.databinding.MessageDetailBinding;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.personal.model.MessageEntity;
import cn.talvilia.personal.presenter.MessageCenterPresenter;
import cn.talvilia.utils.CommonUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import okhttp3.FormBody;

/**
 * Shows one message. With an id, the message is fetched from the server; without one, the entity
 * passed in the intent is shown directly.
 */
@Route(path = "/personal/messageDetailActivity")
public class MessageDetailActivity extends BaseMVPActivity<MessageCenterPresenter> implements HttpApi.ApiListener {

    private MessageDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_detail);
        binding.setTitle(getString(R.string.message_detail_hint));
        presenter = new MessageCenterPresenter();
        presenter.attachView(this);
        // The intent must carry "messageModel"; the result is used without a null check.
        final MessageEntity message = (MessageEntity) getIntent().getSerializableExtra("messageModel");
        // The fetched path does not call markRead; only a passed entity without an id is marked
        // read.
        if (null != message.id.b()) {
            ApiRequest.get(ApiUrls.MESSAGES_URL + "/" + message.id.b() + "?access_token=" + AppPreferences.getInstance().getAccessToken(), MessageCenterData.MessagesBean.class)
                    .compose(RxSchedulers.observableIoToMain())
                    .subscribe(new ProgressDialogObserver(this, false) {
                        @Override
                        public void onNext(Object data) {
                            bindMessage((MessageCenterData.MessagesBean) data);
                        }

                        public void bindMessage(MessageCenterData.MessagesBean message) {
                            MessageEntity messageModel = new MessageEntity();
                            String abstractX = message.getAbstractX();
                            String content = message.getContent();
                            messageModel.id.a(message.getId());
                            messageModel.type.b(1);
                            messageModel.title.a(message.getTitle());
                            messageModel.abstractText.a(Html.fromHtml(abstractX).toString());
                            // The body falls back to the abstract when content is null or empty.
                            binding.content.setRichText((content == null || "".equals(content))? abstractX : content);
                            messageModel.unread.a("unread".equals(message.getStatus()));
                            messageModel.status.a(message.getStatus());
                            messageModel.createdAt.a(CommonUtils.formatTimestamp(message.getCreatedAt(), "yyyy/MM/dd HH:mm:ss"));
                            binding.setDetail(messageModel);
                        }
                    });
        } else {
            // content must be non-null here; when empty, the abstract is shown in its place.
            if (message.content.b().length() <= 0) {
                message.content.a(message.abstractText.b());
            }
            binding.setDetail(message);
            markRead(message);
        }
    }

    /**
     * Only unread messages are posted. The result is ignored, so the screen stays the same either
     * way.
     */
    private void markRead(MessageEntity message) {
        if (message.unread.b()) {
            String url = ApiUrls.MESSAGES_READ_URL;
            FormBody.Builder formBody = new FormBody.Builder();
            formBody.add("access_token", AppPreferences.getInstance().getAccessToken());
            formBody.add("message_ids[]", message.id.b());
            presenter.showMessageDelete(url, formBody.build(), success -> {

            });
        }

    }

}
