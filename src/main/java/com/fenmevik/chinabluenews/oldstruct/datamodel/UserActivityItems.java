/*
 * Holds a list of activity entries. Each entry has a name, an image URL, a target URL, and start
 * and end times kept as strings.
 */
package com.fenmevik.chinabluenews.oldstruct.datamodel;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class UserActivityItems implements Serializable {
    /**
     * Null until setActivityList runs. The list is stored and returned by reference, not copied.
     */
    private List<ActivityListBean> activityList;

    public List<ActivityListBean> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<ActivityListBean> activityList) {
        this.activityList = activityList;
    }

    public static class ActivityListBean implements Serializable {
        /**
         * No time format is fixed here, so callers must parse the times before comparing them.
         * String order matches time order only when every value uses the same fixed-width layout.
         */
        private String startTime;
        private String endTime;
        private String name;
        private String imageUrl;
        private String url;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
