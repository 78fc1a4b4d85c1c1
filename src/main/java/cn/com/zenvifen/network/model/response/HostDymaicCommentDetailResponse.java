/*
 * Models a detail response for comments on a host dynamic: data holds a list of comments and an
 * int totalPage. Each comment has an image, the commenter's name, an optional reply-target name,
 * content, a time string, and int id and user id. Fields are getter-only, so unfilled values read
 * as null or 0.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;
import java.util.List;

public class HostDymaicCommentDetailResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CommentBean> comment;
        /**
         * totalPage comes from the response as is; it is 0 when absent, which paging code should
         * treat as having no further pages.
         */
        private int totalPage;

        public List<CommentBean> getComment() {
            return comment;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public static class CommentBean {
            private String img;
            private String userName;
            /**
             * toUserName is null when never filled, which callers can use to tell plain comments
             * from replies.
             */
            private String toUserName;
            private String content;
            private String time;
            private int id;
            private int userId;

            public String getImg() {
                return img;
            }

            public String getUserName() {
                return userName;
            }

            public String getToUserName() {
                return toUserName;
            }

            public String getContent() {
                return content;
            }

            public String getTime() {
                return time;
            }

            public int getId() {
                return id;
            }

            public int getUserId() {
                return userId;
            }
        }
    }
}
