/*
 * Holds the full list of growth badges: an outer status and a list of DataDTO rows, one per badge,
 * with no message field. Each row keeps the badge's id, title, cover and description from the
 * server. It also has custom fields that stay at their defaults until the client copies the user's
 * own progress in.
 */
package com.fenmevik.chinabluenews.user_center.bean;

import java.io.Serializable;
import java.util.List;

/**
 * All growth badges (listPersonalGrowthBadge). The custom* fields are my progress, merged in on the
 * client from MyAchievementBean.
 */
public class MyAchievementListBean implements Serializable {
    private String status;
    private List<DataDTO> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        /**
         * The only identifier a row has.
         */
        private String extraAchievementId;
        private String title;
        private String extraCover;
        private String extraAchievementDesc;
        /**
         * customStatus and customTime are plain text and stay null until the progress is merged
         * in, so a null here means nothing has been copied yet.
         */
        private String customStatus;
        private String customTime;
        /**
         * Boxed Integer like customSetCount, so both are null until merged; unboxing either before
         * that throws.
         */
        private Integer customCount;
        private Integer customSetCount;

        public String getExtraAchievementId() {
            return extraAchievementId;
        }

        public void setExtraAchievementId(String extraAchievementId) {
            this.extraAchievementId = extraAchievementId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getExtraCover() {
            return extraCover;
        }

        public void setExtraCover(String extraCover) {
            this.extraCover = extraCover;
        }

        public String getExtraAchievementDesc() {
            return extraAchievementDesc;
        }

        public void setExtraAchievementDesc(String extraAchievementDesc) {
            this.extraAchievementDesc = extraAchievementDesc;
        }

        public String getCustomStatus() {
            return customStatus;
        }

        public void setCustomStatus(String customStatus) {
            this.customStatus = customStatus;
        }

        public String getCustomTime() {
            return customTime;
        }

        public void setCustomTime(String customTime) {
            this.customTime = customTime;
        }

        public Integer getCustomCount() {
            return customCount;
        }

        public void setCustomCount(Integer customCount) {
            this.customCount = customCount;
        }

        public Integer getCustomSetCount() {
            return customSetCount;
        }

        public void setCustomSetCount(Integer customSetCount) {
            this.customSetCount = customSetCount;
        }
    }
}
