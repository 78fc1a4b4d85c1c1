/*
 * Models a host dynamics feed: data holds a list of dynamic posts and an int totalPage. Each post
 * carries an id, praise state and count, a short comment list, a comment count, publisher avatar
 * and name, a date, a location, an isMy flag, text and image URLs. isPraise, praiseCount and
 * commentNum have setters, so a praise or comment action can update a post in place without
 * reloading the page.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;
import java.util.List;

public class HostDynamicResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<HostDymaicsBean> hostDymaics;
        /**
         * totalPage reads 0 when absent, the same as a sent 0.
         */
        private int totalPage;

        public List<HostDymaicsBean> getHostDymaics() {
            return hostDymaics;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public static class HostDymaicsBean {
            private int id;
            /**
             * isPraise and praiseCount are separate fields. Updating one through its setter does
             * not change the other, so after a praise toggle callers must set both to keep them
             * consistent.
             */
            private int isPraise;
            private int praiseCount;
            /**
             * comments holds only the entries sent in the feed, while commentNum is a separate
             * count. commentNum is not derived from comments.size() and may exceed it.
             */
            private List<CommentsBean> comments;
            private int commentNum;
            private String headUrl;
            private String officialNumberName;
            private String createDate;
            private String location;
            /**
             * isMy is an int with no constants shown, and reads 0 when unfilled.
             */
            private int isMy;
            private String content;
            /**
             * dynamicImg is a list of image URL strings and may be null or empty for posts without
             * images.
             */
            private List<String> dynamicImg;

            public int getId() {
                return id;
            }

            public int getIsPraise() {
                return isPraise;
            }

            public void setIsPraise(int isPraise) {
                this.isPraise = isPraise;
            }

            public int getPraiseCount() {
                return praiseCount;
            }

            public void setPraiseCount(int praiseCount) {
                this.praiseCount = praiseCount;
            }

            public List<CommentsBean> getComments() {
                return comments;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getOfficialNumberName() {
                return officialNumberName;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getLocation() {
                return location;
            }

            public int getIsMy() {
                return isMy;
            }

            public String getContent() {
                return content;
            }

            public List<String> getDynamicImg() {
                return dynamicImg;
            }

            /**
             * Feed comment entries hold only content and userName, both with setters, so code can
             * create entries locally and add them to the list after posting.
             */
            public static class CommentsBean {
                private String content;
                private String userName;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }
            }
        }
    }
}
