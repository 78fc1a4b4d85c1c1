/*
 * Response model of one page of the activity list: the envelope status and a list of activities.
 * Every field but customJoin is read-only after parsing.
 */
package com.fenmevik.chinabluenews.interaction.activity;

import java.util.List;

/**
 * One page of the activity list. realActivityId is the id the join status is asked for;
 * customJoin is filled on the client from getIsActivityJoined (2 = joined).
 */
public class ActivityBean {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ActivityListBean> activityList;

        public List<ActivityListBean> getActivityList() {
            return activityList;
        }

        public static class ActivityListBean {
            private String activityId;
            /**
             * Join results in ActivityIsJoinedBean carry ids as Long, while this is a String.
             * Matching needs a conversion, e.g. String.valueOf(id).equals(realActivityId).
             */
            private String realActivityId;
            private String title;
            private String time;
            private String imageUrl;
            private String status;
            /**
             * An int that stays 0 until setCustomJoin runs, so 0 means no status merged yet, not a
             * server value.
             */
            private int customJoin;

            public String getActivityId() {
                return activityId;
            }

            public String getRealActivityId() {
                return realActivityId;
            }

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getStatus() {
                return status;
            }

            public int getCustomJoin() {
                return customJoin;
            }

            public void setCustomJoin(int customJoin) {
                this.customJoin = customJoin;
            }
        }
    }
}
