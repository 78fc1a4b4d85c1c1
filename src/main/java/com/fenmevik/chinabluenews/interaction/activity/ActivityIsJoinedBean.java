package com.fenmevik.chinabluenews.interaction.activity;

import java.util.List;

/**
 * Join status of the current user for a list of activities (getIsActivityJoined).
 */
public class ActivityIsJoinedBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private Long activityId;
        private Integer join;

        public Long getActivityId() {
            return activityId;
        }

        public Integer getJoin() {
            return join;
        }
    }
}
