/*
 * Serializable outer type with no fields of its own; its one nested type, MyBrokeListBean, holds a
 * name, a publish time, a status and a URL, all as strings.
 */
package com.fenmevik.chinabluenews.oldstruct.model;

import java.io.Serializable;

public class MyBaoLiaoModel implements Serializable {

    public static class MyBrokeListBean implements Serializable {
        private String name;
        /**
         * Publish time as text, not parsed here.
         */
        private String pubTime;
        private String status;
        /**
         * Kept under the spelling detelUrl; the getter and setter use the same spelling, so a
         * rename must change all three together.
         */
        private String detelUrl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPubTime() {
            return pubTime;
        }

        public void setPubTime(String pubTime) {
            this.pubTime = pubTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDetelUrl() {
            return detelUrl;
        }

        public void setDetelUrl(String detelUrl) {
            this.detelUrl = detelUrl;
        }
    }
}
