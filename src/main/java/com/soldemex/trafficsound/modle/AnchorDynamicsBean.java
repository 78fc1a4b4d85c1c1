/*
 * Holds one page of host posts under data: totalPage and a hostDymaics list. Each HostDymaicsBean
 * carries the post's id, text, creation date, location, images, host name and image, comment and
 * praise counts, and the viewer's praise flag and praise string. It also holds a nested list of
 * CommentsBean entries with comment id, text, user name and user id. Only isPraise and praise have
 * setters, so a praise toggle can be reflected in place while the counts stay as received.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class AnchorDynamicsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int totalPage;
        private List<HostDymaicsBean> hostDymaics;

        public int getTotalPage() {
            return totalPage;
        }

        public List<HostDymaicsBean> getHostDymaics() {
            return hostDymaics;
        }

        public static class HostDymaicsBean {
            private int id;
            private List<CommentsBean> comments;
            private int isPraise;
            /**
             * praise is a String, separate from the numeric praiseCount and from the int isPraise
             * flag.
             */
            private String praise;
            private List<String> dynamicImg;
            private String hostImg;
            private String hostName;
            private String content;
            private String createDate;
            private String location;
            private int commentNum;
            /**
             * praiseCount is read-only. A local toggle through the setters leaves it unchanged.
             */
            private int praiseCount;

            public int getId() {
                return id;
            }

            public List<CommentsBean> getComments() {
                return comments;
            }

            public int getIsPraise() {
                return isPraise;
            }

            public void setIsPraise(int isPraise) {
                this.isPraise = isPraise;
            }

            public String getPraise() {
                return praise;
            }

            public void setPraise(String praise) {
                this.praise = praise;
            }

            public List<String> getDynamicImg() {
                return dynamicImg;
            }

            public String getHostImg() {
                return hostImg;
            }

            public String getHostName() {
                return hostName;
            }

            public String getContent() {
                return content;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getLocation() {
                return location;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public int getPraiseCount() {
                return praiseCount;
            }

            public static class CommentsBean {
                private int id;
                private String content;
                private String userName;
                /**
                 * userId is a String here, while the comment's own id is an int.
                 */
                private String userId;

                public int getId() {
                    return id;
                }

                public String getContent() {
                    return content;
                }

                public String getUserName() {
                    return userName;
                }

                public String getUserId() {
                    return userId;
                }
            }
        }
    }
}
