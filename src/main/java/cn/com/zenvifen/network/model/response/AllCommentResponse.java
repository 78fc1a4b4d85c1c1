/*
 * Models a comment list response: data holds a list of entries, each with text, a time and a
 * nickname.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;
import java.util.List;

public class AllCommentResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * getComments returns the field's own list instance, or null when it was never filled, so
     * callers should check before iterating.
     */
    public static class DataBean {
        private List<CommentsBean> comments;

        public List<CommentsBean> getComments() {
            return comments;
        }

        public static class CommentsBean {
            private String content;
            /**
             * Held as a long rather than an int, so values above 2147483647 fit without overflow.
             */
            private long atTime;
            private String nickName;

            public String getContent() {
                return content;
            }

            public long getAtTime() {
                return atTime;
            }

            public String getNickName() {
                return nickName;
            }
        }
    }
}
