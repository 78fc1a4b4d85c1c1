/*
 * Holds a response code and today's list of point tasks, one DataBean per task. A DataBean keeps
 * its numbers as strings: the points, the maximum and the amount per action. It also serves as a
 * list row through ViewTypeItem. A row can carry a second DataBean, and whether it does alone
 * decides the view type key. Both classes are Serializable, so instances can go through Java
 * serialization.
 */
package com.fenmevik.chinabluenews.user;

import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;

import java.io.Serializable;
import java.util.List;

/**
 * Today's point tasks of the user (queryMyPointsRuleToday): one DataBean per task action, with the
 * points earned today against the daily cap. attestation and customSecondData are filled on the client.
 */
public class IntegralBean implements Serializable {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Nested entries have to stay Serializable for the outer bean's list to serialize.
     */
    public static class DataBean implements ViewTypeItem, Serializable {
        private String action;
        private String ruleName;
        private String ruleRemark;
        /**
         * The numeric values are strings, so a caller that computes with them has to parse them
         * and deal with null or non-numeric text.
         */
        private String points;
        private String maxPoints;
        private String onePoints;
        private String status;
        private boolean attestation;
        /**
         * A second task shown in the same row; whether it is null changes what getViewType
         * returns.
         */
        private DataBean customSecondData;

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getRuleName() {
            return ruleName;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }

        public String getRuleRemark() {
            return ruleRemark;
        }

        public void setRuleRemark(String ruleRemark) {
            this.ruleRemark = ruleRemark;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public String getMaxPoints() {
            return maxPoints;
        }

        public void setMaxPoints(String maxPoints) {
            this.maxPoints = maxPoints;
        }

        public String getOnePoints() {
            return onePoints;
        }

        public void setOnePoints(String onePoints) {
            this.onePoints = onePoints;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public boolean isAttestation() {
            return attestation;
        }

        public void setAttestation(boolean attestation) {
            this.attestation = attestation;
        }

        public DataBean getCustomSecondData() {
            return customSecondData;
        }

        public void setCustomSecondData(DataBean customSecondData) {
            this.customSecondData = customSecondData;
        }

        /**
         * The points list row: a task shown with a second one below it, or a single task.
         */
        @Override
        public String getViewType() {
            // Only the null check decides which key is returned; the second entry's content is not
            // looked at.
            return customSecondData != null ? "DISPLAYblue_video_total_integral" : "DISPLAYintegral";
        }
    }
}
