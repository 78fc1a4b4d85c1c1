/*
 * Serializable holders for broadcast details; the outer class only groups them.
 * LivePragramListBean is one program with its live and selected flags, content id, replay flag and
 * times, and NodesBean is a named node.
 */
package com.fenmevik.chinabluenews.oldstruct.model;

import java.io.Serializable;

public class BroadcastDetailModel implements Serializable {

    /**
     * Every field is a string, including the flags liveFlag, isSelected and noReplay; callers
     * compare the values themselves.
     */
    public static class LivePragramListBean implements Serializable {
        private String liveFlag;
        private String name;
        private String isSelected;
        private String contId;
        private String noReplay;
        /**
         * liveTime, startTime and endTime are kept as given; nothing here parses or orders them.
         */
        private String liveTime;
        private String startTime;
        private String endTime;

        public String getLiveFlag() {
            return liveFlag;
        }

        public void setLiveFlag(String liveFlag) {
            this.liveFlag = liveFlag;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(String isSelected) {
            this.isSelected = isSelected;
        }

        public String getContId() {
            return contId;
        }

        public void setContId(String contId) {
            this.contId = contId;
        }

        public String getNoReplay() {
            return noReplay;
        }

        public void setNoReplay(String noReplay) {
            this.noReplay = noReplay;
        }

        public String getLiveTime() {
            return liveTime;
        }

        public void setLiveTime(String liveTime) {
            this.liveTime = liveTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }

    public static class NodesBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
