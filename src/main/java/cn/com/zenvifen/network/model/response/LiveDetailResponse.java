/*
 * Holds the detail of one live broadcast from a response. The outer class adds a single data
 * object to what BaseResponse carries. DataBean keeps the broadcast's flags, counters, texts and
 * dates as plain fields, and UrlGroupBean nests the set of addresses. Every member is a bare
 * getter or setter with no checks, conversion or defaults of its own, so a field never set stays
 * null for objects and 0 for ints, and callers must handle both.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class LiveDetailResponse extends BaseResponse {

    /**
     * Null until setData is called; getData hands back this same object, so changes made through
     * it show up here.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as a raw int; nothing here turns it into a boolean or checks its range, so callers
         * decide which values count as set, and an unset field reads 0.
         */
        private int isFocus;
        private String groupId;
        /**
         * actualTimes and displayTimes are separate ints with no link kept between them; setting
         * one never changes the other.
         */
        private int actualTimes;
        private String broadcastTitle;
        private String coverImage;
        private int displayTimes;
        /**
         * endDate and startDate are stored as text exactly as given, with no parsing or format
         * check, so any comparison between them needs parsing by the caller.
         */
        private String endDate;
        private int follow;
        private String headUrl;
        /**
         * This id is an int, unlike the String-typed ids in this class such as groupId and
         * liveMemberId; none of them is converted to the other type.
         */
        private int id;
        private String liveLinkInfo;
        private String liveMemberId;
        private String liveQukanId;
        /**
         * Kept as one unparsed string; nothing in this class reads its contents, so any structure
         * inside it must be decoded by the caller.
         */
        private String materialsJson;
        private int officialNumberId;
        private String officialNumberName;
        private String startDate;
        /**
         * Plain int with no named constants here; an unset value reads 0, which callers cannot
         * tell apart from a received 0.
         */
        private int status;
        /**
         * A nested object rather than separate fields; it stays null when not set, so check for
         * null before calling its getters.
         */
        private UrlGroupBean urlGroup;
        /**
         * An int rather than a boolean, and no check limits it to 0 and 1, so what each value
         * means is left to callers.
         */
        private int verticalScreen;

        public int getIsFocus() {
            return isFocus;
        }

        public void setIsFocus(int isFocus) {
            this.isFocus = isFocus;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public int getActualTimes() {
            return actualTimes;
        }

        public void setActualTimes(int actualTimes) {
            this.actualTimes = actualTimes;
        }

        public String getBroadcastTitle() {
            return broadcastTitle;
        }

        public void setBroadcastTitle(String broadcastTitle) {
            this.broadcastTitle = broadcastTitle;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public int getDisplayTimes() {
            return displayTimes;
        }

        public void setDisplayTimes(int displayTimes) {
            this.displayTimes = displayTimes;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLiveLinkInfo() {
            return liveLinkInfo;
        }

        public void setLiveLinkInfo(String liveLinkInfo) {
            this.liveLinkInfo = liveLinkInfo;
        }

        public String getLiveMemberId() {
            return liveMemberId;
        }

        public void setLiveMemberId(String liveMemberId) {
            this.liveMemberId = liveMemberId;
        }

        public String getLiveQukanId() {
            return liveQukanId;
        }

        public void setLiveQukanId(String liveQukanId) {
            this.liveQukanId = liveQukanId;
        }

        public String getMaterialsJson() {
            return materialsJson;
        }

        public void setMaterialsJson(String materialsJson) {
            this.materialsJson = materialsJson;
        }

        public int getOfficialNumberId() {
            return officialNumberId;
        }

        public void setOfficialNumberId(int officialNumberId) {
            this.officialNumberId = officialNumberId;
        }

        public String getOfficialNumberName() {
            return officialNumberName;
        }

        public void setOfficialNumberName(String officialNumberName) {
            this.officialNumberName = officialNumberName;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public UrlGroupBean getUrlGroup() {
            return urlGroup;
        }

        public void setUrlGroup(UrlGroupBean urlGroup) {
            this.urlGroup = urlGroup;
        }

        public int getVerticalScreen() {
            return verticalScreen;
        }

        public void setVerticalScreen(int verticalScreen) {
            this.verticalScreen = verticalScreen;
        }

        /**
         * Groups the addresses in one object of String fields only; none is validated or required,
         * so any of them may be null or empty and a reader must choose whichever one it can use.
         */
        public static class UrlGroupBean {
            private String hdlUrl;
            private String hlsUrl;
            private String iframeUrl;
            private String playUrl;
            private String pushUrl;
            private String recordUrl;
            private String rtmpUrl;


            public String getHdlUrl() {
                return hdlUrl;
            }

            public void setHdlUrl(String hdlUrl) {
                this.hdlUrl = hdlUrl;
            }

            public String getHlsUrl() {
                return hlsUrl;
            }

            public void setHlsUrl(String hlsUrl) {
                this.hlsUrl = hlsUrl;
            }

            public String getIframeUrl() {
                return iframeUrl;
            }

            public void setIframeUrl(String iframeUrl) {
                this.iframeUrl = iframeUrl;
            }

            public String getPlayUrl() {
                return playUrl;
            }

            public void setPlayUrl(String playUrl) {
                this.playUrl = playUrl;
            }

            public String getPushUrl() {
                return pushUrl;
            }

            public void setPushUrl(String pushUrl) {
                this.pushUrl = pushUrl;
            }

            public String getRecordUrl() {
                return recordUrl;
            }

            public void setRecordUrl(String recordUrl) {
                this.recordUrl = recordUrl;
            }

            public String getRtmpUrl() {
                return rtmpUrl;
            }

            public void setRtmpUrl(String rtmpUrl) {
                this.rtmpUrl = rtmpUrl;
            }
        }
    }
}
