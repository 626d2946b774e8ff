/*
 * Holds the message centre's three per-category totals together with two possible item lists,
 * messages and community posts. It extends BaseSwipeRefreshViewData, and its size depends on which
 * list is present: getSize prefers messages and falls back to community, so when both are set the
 * community list never affects the size. Message entries use fastjson's JSONField to bind the JSON
 * key abstract to the field abstractX.
 */
package cn.talvilia.coremodel.http.entities;

import com.alibaba.fastjson.annotation.JSONField;
import java.util.List;

public class MessageCenterData extends BaseSwipeRefreshViewData {
    /**
     * The three totals are primitive ints that read 0 when never set, and they are independent of
     * the list sizes.
     */
    private int totalSystemMessage;
    private int totalReminderMessage;
    private int totalAnnounceMessage;
    private List<MessagesBean> messages;
    private List<CommunityBean> community;

    public int getTotalSystemMessage() {
        return totalSystemMessage;
    }

    public void setTotalSystemMessage(int totalSystemMessage) {
        this.totalSystemMessage = totalSystemMessage;
    }

    public int getTotalReminderMessage() {
        return totalReminderMessage;
    }

    public void setTotalReminderMessage(int totalReminderMessage) {
        this.totalReminderMessage = totalReminderMessage;
    }

    public int getTotalAnnounceMessage() {
        return totalAnnounceMessage;
    }

    public void setTotalAnnounceMessage(int totalAnnounceMessage) {
        this.totalAnnounceMessage = totalAnnounceMessage;
    }

    public List<MessagesBean> getMessages() {
        return messages;
    }

    public void setMessages(List<MessagesBean> messages) {
        this.messages = messages;
    }

    public List<CommunityBean> getCommunity() {
        return community;
    }

    public void setCommunity(List<CommunityBean> community) {
        this.community = community;
    }

    /**
     * Returns the messages count whenever messages is non-null, even if the list is empty, and
     * only then looks at community. An empty messages list with five community posts gives 0, a
     * null messages list with those same five posts gives 5, and both lists null gives 0.
     */
    @Override
    public int getSize() {
        if (messages != null) {
            return messages.size();
        }
        return community == null ? 0 : community.size();
    }

    public static class MessagesBean {
        private String id;
        private String title;
        /**
         * abstract is a reserved word in Java, so the field is named abstractX and the annotation
         * maps the JSON key abstract onto it. The field can be renamed as long as the annotation
         * keeps that key.
         */
        @JSONField(name = "abstract")
        private String abstractX;
        private String content;
        private String status;
        /**
         * The creation time is a primitive long, so an absent value reads 0.
         */
        private long createdAt;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAbstractX() {
            return abstractX;
        }

        public void setAbstractX(String abstractX) {
            this.abstractX = abstractX;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }
    }

    public static class CommunityBean {
        private String title;
        private String content;
        private String avatar;
        private long createdAt;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }
    }
}
