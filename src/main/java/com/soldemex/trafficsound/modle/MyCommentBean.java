/*
 * Holds one page of comment records with a page total; each record holds the user's name, image
 * and text in myName, myImg and myConnent, the parent's name and text in parentName and
 * parentConnent, plus a title, author, video String, creation time and int ids and codes. Field
 * names are used exactly as written, so each getter carries the same spelling as its field.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class MyCommentBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Page total under the name totaPage; getTotaPage keeps that spelling.
         */
        private int totaPage;
        private List<CommentBean> comment;

        public int getTotaPage() {
            return totaPage;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public static class CommentBean {
            private String myImg;
            private String myName;
            private String createTime;
            private String parentName;
            private String myConnent;
            private String parentConnent;
            private String author;
            private String title;
            private int objectId;
            private int isMy;
            private String videoUrl;
            /**
             * objectType, objectId, commentId and isMy are plain ints with no range checks, each 0
             * when unfilled.
             */
            private int objectType;
            private int commentId;

            public String getMyImg() {
                return myImg;
            }

            public String getMyName() {
                return myName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getParentName() {
                return parentName;
            }

            public String getMyConnent() {
                return myConnent;
            }

            public String getParentConnent() {
                return parentConnent;
            }

            public String getAuthor() {
                return author;
            }

            public String getTitle() {
                return title;
            }

            public int getObjectId() {
                return objectId;
            }

            public int getIsMy() {
                return isMy;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public int getObjectType() {
                return objectType;
            }

            public int getCommentId() {
                return commentId;
            }
        }
    }
}
