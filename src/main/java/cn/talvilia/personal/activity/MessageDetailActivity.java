/*
 * Shows one message in full. When an id is known, either from a passed MessageEntity or from a
 * bare id extra, it fetches that message, binds its title, time and rich-text body, and then posts
 * a mark-read request if the fetched status is "unread". Without an id, the passed entity is bound
 * as it is.
 */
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

@Route(path = "/personal/messageDetailActivity")
public class MessageDetailActivity extends BaseMVPActivity<MessageCenterPresenter> implements HttpApi.ApiListener {

    private MessageDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_detail);
        binding.setMessage(getString(R.string.message_detail_hint));
        presenter = new MessageCenterPresenter();
        presenter.attachView(this);
        // The list passes "messageModel"; a push passes only "messageId".
        final MessageEntity message = (MessageEntity) getIntent().getSerializableExtra("messageModel");
        final String messageId = message != null ? message.id.get() : getIntent().getStringExtra("messageId");
        // A message with an id is fetched and, once shown, marked read.
        if (null != messageId) {
            // The request URL is MESSAGES_URL/id?access_token=token. The compose step makes onNext
            // run on the main thread, where the binding can be updated.
            ApiRequest.get(ApiUrls.MESSAGES_URL + "/" + messageId + "?access_token=" + AppPreferences.getInstance().getAccessToken(), MessageCenterData.MessagesBean.class)
                    .compose(RxSchedulers.observableIoToMain())
                    .subscribe(new ProgressDialogObserver(this, false) {
                        @Override
                        public void onNext(Object data) {
                            bindMessage((MessageCenterData.MessagesBean) data);
                        }

                        // Builds a new entity from the server data instead of reusing the passed
                        // one, with type fixed at 1. The body shows content, or the abstract when
                        // content is null or empty.
                        public void bindMessage(MessageCenterData.MessagesBean message) {
                            MessageEntity messageModel = new MessageEntity();
                            String abstractX = message.getAbstractX();
                            String content = message.getContent();
                            messageModel.id.set(message.getId());
                            messageModel.type.set(1);
                            messageModel.title.set(message.getTitle());
                            messageModel.summary.set(Html.fromHtml(abstractX).toString());
                            binding.content.setRichText((content == null || "".equals(content))? abstractX : content);
                            messageModel.unread.set("unread".equals(message.getStatus()));
                            messageModel.status.set(message.getStatus());
                            messageModel.time.set(CommonUtils.formatTimestamp(message.getCreatedAt(), "yyyy/MM/dd HH:mm:ss"));
                            binding.setDetail(messageModel);
                            // Runs after the detail is bound; the read request uses the freshly
                            // fetched status.
                            markRead(messageModel);
                        }
                    });
        } else {
            // Reached when the passed entity's id is null (toCommunityModels sets none). Empty
            // content is filled from the summary so the body is not blank.
            if (message.content.get().length() <= 0) {
                message.content.set(message.summary.get());
            }
            binding.setDetail(message);
        }
    }

    /**
     * Only unread messages trigger a request carrying the token and one id. The callback ignores
     * the result, so the screen looks the same whether or not it succeeds.
     */
    private void markRead(MessageEntity message) {
        if (message.unread.get()) {
            String url = ApiUrls.MESSAGES_READ_URL;
            FormBody.Builder formBody = new FormBody.Builder();
            formBody.add("access_token", AppPreferences.getInstance().getAccessToken());
            formBody.add("message_ids[]", message.id.get());
            presenter.showMessageDelete(url, formBody.build(), success -> {

            });
        }

    }

}
