/*
 * Holds one page of messages: DataBeanX pairs the item list with an int total, which is its own
 * field and not derived from the list size. Each DataBean is read-only except messageState, whose
 * setter lets a caller change one entry's state in place.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;
import java.util.List;

public class MessageResponse extends BaseResponse {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;
        /**
         * A list of 10 items can come with a total of 35, so paging must use this field rather
         * than the list length.
         */
        private int total;

        public List<DataBean> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }

        public static class DataBean {
            private int id;
            private String linkUrl;
            private int messageState;
            private String messageTitle;
            private String pushDate;
            private String messageContent;

            public int getId() {
                return id;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public int getMessageState() {
                return messageState;
            }

            /**
             * Changes only this in-memory object; nothing here sends the new state anywhere else.
             */
            public void setMessageState(int messageState) {
                this.messageState = messageState;
            }

            public String getMessageTitle() {
                return messageTitle;
            }

            public String getPushDate() {
                return pushDate;
            }

            public String getMessageContent() {
                return messageContent;
            }
        }
    }
}
