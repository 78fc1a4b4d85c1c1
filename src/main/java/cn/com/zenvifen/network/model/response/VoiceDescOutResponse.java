/*
 * Carries a list of voice entries in a response. The outer class holds the List of DataBean, and
 * each DataBean stores one entry's pictures, name, counts, audio length and address as plain
 * fields. Accessors only store and return, so the list's order, size and null handling depend on
 * whoever fills it.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

import java.util.List;

public class VoiceDescOutResponse extends BaseResponse {

    /**
     * Null until set, not an empty list, so check before iterating; getData returns this same list
     * object, so adding to it changes the response.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * pic and listPic are two separate picture strings; neither falls back to the other when
         * empty.
         */
        private String pic;
        private String listPic;
        private int id;
        private String name;
        private int showCount;
        /**
         * voiceLen and voiceLength are separate fields, one text and one int, and nothing here
         * keeps them in step or converts one into the other.
         */
        private String voiceLen;
        private int voiceLength;
        private int voicePackageId;
        private String voiceUrl;
        /**
         * Stored as ready text; no date value or parsing is kept alongside it.
         */
        private String publishDateFriendly;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getListPic() {
            return listPic;
        }

        public void setListPic(String listPic) {
            this.listPic = listPic;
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

        public int getShowCount() {
            return showCount;
        }

        public void setShowCount(int showCount) {
            this.showCount = showCount;
        }

        public String getVoiceLen() {
            return voiceLen;
        }

        public void setVoiceLen(String voiceLen) {
            this.voiceLen = voiceLen;
        }

        public int getVoiceLength() {
            return voiceLength;
        }

        public void setVoiceLength(int voiceLength) {
            this.voiceLength = voiceLength;
        }

        public int getVoicePackageId() {
            return voicePackageId;
        }

        public void setVoicePackageId(int voicePackageId) {
            this.voicePackageId = voicePackageId;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }

        public void setVoiceUrl(String voiceUrl) {
            this.voiceUrl = voiceUrl;
        }

        public String getPublishDateFriendly() {
            return publishDateFriendly;
        }

        public void setPublishDateFriendly(String publishDateFriendly) {
            this.publishDateFriendly = publishDateFriendly;
        }
    }
}
