/*
 * Models a home video list response. data is a DataBeanX wrapper holding a page of video entries
 * and an int total. Each entry carries a title, publisher name and avatar, a cover image, a view
 * count, a friendly publish date and a video length as strings, and int ids and source. isFocus is
 * the only field with a setter.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;
import java.util.List;

public class HomeVideoResponse extends BaseResponse {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * The wrapper keeps the list and total side by side. total is received as is and is not
     * derived from the list, so with paging the list size can differ from it.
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
            private String title;
            private String officialNumberName;
            /**
             * videoCount and videoLength are strings, so any numeric use needs parsing by the
             * caller and must handle null.
             */
            private String videoCount;
            private String publishDateFriendly;
            private String videoLength;
            private String headUrl;
            private String coverImg;
            /**
             * isFocus is a String with a setter, so code can change an entry's focus state in
             * place after a follow action without refetching.
             */
            private String isFocus;
            private int officialNumberId;
            private int id;
            private int source;

            public String getTitle() {
                return title;
            }

            public String getOfficialNumberName() {
                return officialNumberName;
            }

            public String getVideoCount() {
                return videoCount;
            }

            public String getPublishDateFriendly() {
                return publishDateFriendly;
            }

            public String getVideoLength() {
                return videoLength;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public String getIsFocus() {
                return isFocus;
            }

            public void setIsFocus(String isFocus) {
                this.isFocus = isFocus;
            }

            public int getOfficialNumberId() {
                return officialNumberId;
            }

            public int getId() {
                return id;
            }

            public int getSource() {
                return source;
            }
        }
    }
}
