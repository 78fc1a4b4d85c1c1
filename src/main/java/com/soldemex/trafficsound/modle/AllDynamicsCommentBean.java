/*
 * Holds one page of comments under data: totalPage for paging and a comment list. Each entry
 * carries text, time, author name and id, comment id and an image, all read through getters only.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class AllDynamicsCommentBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int totalPage;
        private List<CommentBean> comment;

        public int getTotalPage() {
            return totalPage;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public static class CommentBean {
            private String content;
            private String time;
            private String userName;
            /**
             * userId identifies the author, separately from the comment's own id.
             */
            private int userId;
            private int id;
            private String img;

            public String getContent() {
                return content;
            }

            public String getTime() {
                return time;
            }

            public String getUserName() {
                return userName;
            }

            public int getUserId() {
                return userId;
            }

            public int getId() {
                return id;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
