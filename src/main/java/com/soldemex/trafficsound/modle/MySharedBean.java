/*
 * Holds one page of shared items and a total page count; each item has an id, title, creation
 * time, a video String and two int codes, delStatus and activityType. Getters only, so fields keep
 * null or 0 unless filled from outside.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class MySharedBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int totalPage;
        private List<SharesBean> shares;

        public int getTotalPage() {
            return totalPage;
        }

        public List<SharesBean> getShares() {
            return shares;
        }

        public static class SharesBean {
            private String title;
            private String createTime;
            private int id;
            /**
             * delStatus and activityType are plain ints read back as stored, with no meaning
             * assigned in this class.
             */
            private int delStatus;
            private String videoUrl;
            private int activityType;

            public String getTitle() {
                return title;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public int getDelStatus() {
                return delStatus;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public int getActivityType() {
                return activityType;
            }
        }
    }
}
