/*
 * Response whose data wraps a list of entries, read as getData().getData(). Unlike
 * VideoPlayResponse, UnCheckNewsResponse and VoicePackageListResponse, the wrapper has no total
 * field, so the only count available is the list size.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;
import java.util.List;

public class VoiceListResponse extends BaseResponse {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Entries are mutable: most fields have setters, so a caller can build one with new
         * DataBean() and fill it, or change a loaded one in place.
         */
        public static class DataBean {
            private boolean pick;
            private String pic;
            private int id;
            private String name;
            private String voiceUrl;
            private String listPic;
            /**
             * An int here, whereas VoicePackageListResponse keeps showCount as a String.
             */
            private int showCount;
            /**
             * The one field with no setter, so it keeps its loaded value and stays null on entries
             * built by hand.
             */
            private String publishDateFriendly;

            public void setPick(boolean pick) {
                this.pick = pick;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getVoiceUrl() {
                return voiceUrl;
            }

            public void setVoiceUrl(String voiceUrl) {
                this.voiceUrl = voiceUrl;
            }

            public void setListPic(String listPic) {
                this.listPic = listPic;
            }

            public int getShowCount() {
                return showCount;
            }

            public void setShowCount(int showCount) {
                this.showCount = showCount;
            }

            public String getPublishDateFriendly() {
                return publishDateFriendly;
            }
        }
    }
}
