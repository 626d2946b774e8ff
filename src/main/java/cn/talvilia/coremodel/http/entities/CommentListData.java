/*
 * Holds a page of station comments, each with author, text, star rating, count, creation time,
 * pictures and a thread of replies. It extends BaseSwipeRefreshViewData and reports its size as
 * the number of comments. The nested classes follow that shape: UserBean for people, PictureBean
 * for images, and StationCommentDiscusses for each reply, which names its recipient only by
 * nickname. All lists are held by reference and start null.
 */
package cn.talvilia.coremodel.http.entities;

import java.util.List;

public class CommentListData extends BaseSwipeRefreshViewData {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * As with the charging record pages, a null results reads as size 0, so a page with no comment
     * list counts as empty; two comments give 2.
     */
    @Override
    public int getSize() {
        return results == null ? 0 : results.size();
    }

    public static class ResultsBean {
        private String id;
        /**
         * userId sits beside user, whose own id can carry the same value; nothing here keeps the
         * two in step.
         */
        private String userId;
        private String content;
        private int count;
        /**
         * star and count are plain ints with no range check, so a star of 7 or -1 is stored as
         * given.
         */
        private int star;
        /**
         * createdAt is a long that stays 0 until set.
         */
        private long createdAt;
        private UserBean user;
        private List<PictureBean> pictures;
        private List<StationCommentDiscusses> stationCommentDiscusses;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<PictureBean> getPictures() {
            return pictures;
        }

        public void setPictures(List<PictureBean> pictures) {
            this.pictures = pictures;
        }

        public List<StationCommentDiscusses> getStationCommentDiscusses() {
            return stationCommentDiscusses;
        }

        public void setStationCommentDiscusses(List<StationCommentDiscusses> stationCommentDiscusses) {
            this.stationCommentDiscusses = stationCommentDiscusses;
        }

        /**
         * The same UserBean serves both a comment's author and a reply's sender, so a field added
         * here extends both.
         */
        public static class UserBean {
            private String id;
            private String nickName;
            private String iconUrl;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }
        }

        public static class PictureBean {
            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }

        /**
         * The sender is a full UserBean with id and icon, while the recipient holds a nickname
         * alone, so this data cannot show the recipient's icon.
         */
        public static class StationCommentDiscusses {
            private String content;
            private UserBean fromUser;
            private ToUserBean toUser;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public UserBean getFromUser() {
                return fromUser;
            }

            public void setFromUser(UserBean fromUser) {
                this.fromUser = fromUser;
            }

            public ToUserBean getToUser() {
                return toUser;
            }

            public void setToUser(ToUserBean toUser) {
                this.toUser = toUser;
            }

            /**
             * Being nested this deep, outside code names it as
             * CommentListData.ResultsBean.StationCommentDiscusses.ToUserBean.
             */
            public static class ToUserBean {
                private String nickName;

                public String getNickName() {
                    return nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }
            }
        }
    }
}
