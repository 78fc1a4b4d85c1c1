/*
 * Models a live broadcast list response. data is a DataBeanX wrapper holding a page of broadcast
 * entries and an int total. Each entry carries int ids, status and verticalScreen values, a String
 * isFocus, and cover, title, avatar, publisher name and display-time strings. isFocus is the only
 * field with a setter.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;
import java.util.List;

public class LiveListResponse extends BaseResponse {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * total is kept next to the list and received as is, so with paging the list size can differ
     * from it.
     */
    public static class DataBeanX {
        private List<DataBean> data;
        private int total;

        public List<DataBean> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }

        public static class DataBean {
            private int officialNumberId;
            /**
             * status and verticalScreen are ints with no constants shown. Both read 0 when
             * unfilled, so a missing value looks like a sent 0.
             */
            private int status;
            private int verticalScreen;
            private int id;
            /**
             * isFocus is a String with a setter, so code can change an entry's focus state in
             * place after a follow action without refetching.
             */
            private String isFocus;
            private String coverImage;
            private String officialNumberName;
            private String broadcastTitle;
            private String headUrl;
            /**
             * displayTimes is a String, so numeric use needs parsing by the caller.
             */
            private String displayTimes;

            public int getOfficialNumberId() {
                return officialNumberId;
            }

            public int getStatus() {
                return status;
            }

            public int getVerticalScreen() {
                return verticalScreen;
            }

            public int getId() {
                return id;
            }

            public String getIsFocus() {
                return isFocus;
            }

            public void setIsFocus(String isFocus) {
                this.isFocus = isFocus;
            }

            public String getCoverImage() {
                return coverImage;
            }

            public String getOfficialNumberName() {
                return officialNumberName;
            }

            public String getBroadcastTitle() {
                return broadcastTitle;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getDisplayTimes() {
                return displayTimes;
            }
        }
    }
}
