/*
 * Serves only as a container for the nested program bean. All of a program's fields are Strings,
 * and three methods derive values from them: the HH:mm part of the start time and the two ban
 * flags.
 */
package com.fenmevik.chinabluenews.looktv.Entity;

import java.io.Serializable;

/**
 * 电视频道的节目单
 */
public class TVLiveChannelListItem implements Serializable {

    /**
     * 节目单中的一个节目
     */
    public static class LivePragramListBean implements Serializable {
        private String name;
        /**
         * Kept unparsed; getStartTime2 relies on this layout.
         */
        private String startTime;       // yyyy-MM-dd HH:mm:ss
        private String endTime;
        private String contId;
        private String liveFlag;        // 直播、回看、预告
        private String liveTime;        // 开播时间戳
        /**
         * Kept as text; nothing in this class tests it.
         */
        private String isSelected;      // "1" 选中
        /**
         * Read by isForbidLive; only "1" means banned.
         */
        private String noLive;          // 节目禁止直播
        private String noReplay;        // 节目禁止回看
        private String programAllow;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        /**
         * 开始时间的时分，如 20:30
         */
        public String getStartTime2() {
            // In the yyyy-MM-dd HH:mm:ss pattern, index 10 is the space and indices 11 to 15 hold
            // HH:mm, which substring(11, 16) returns. Values shorter than 16 characters, and null,
            // come back unchanged.
            if (startTime != null && startTime.length() >= 16) {
                return startTime.substring(11, 16);
            }
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getContId() {
            return contId;
        }

        public void setContId(String contId) {
            this.contId = contId;
        }

        public String getLiveFlag() {
            return liveFlag;
        }

        public void setLiveFlag(String liveFlag) {
            this.liveFlag = liveFlag;
        }

        public String getLiveTime() {
            return liveTime;
        }

        public void setLiveTime(String liveTime) {
            this.liveTime = liveTime;
        }

        public String getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(String isSelected) {
            this.isSelected = isSelected;
        }

        public String getNoLive() {
            return noLive;
        }

        public void setNoLive(String noLive) {
            this.noLive = noLive;
        }

        public String getNoReplay() {
            return noReplay;
        }

        public void setNoReplay(String noReplay) {
            this.noReplay = noReplay;
        }

        public String getProgramAllow() {
            return programAllow;
        }

        public void setProgramAllow(String programAllow) {
            this.programAllow = programAllow;
        }

        /**
         * 节目禁止直播
         */
        public boolean isForbidLive() {
            // Only the exact string "1" counts. A null, "0" or any other text means live play is
            // allowed.
            return "1".equals(noLive);
        }

        /**
         * 节目禁止回看
         */
        public boolean isForbidVod() {
            // Applies the same rule as isForbidLive, to noReplay.
            return "1".equals(noReplay);
        }
    }
}
