/*
 * Holds one page of a list under data: totalPage and entries, each with an image, a title, a
 * shelfTime string and an int id. Everything is read-only, with totalPage reading 0 and activitys
 * reading null while unset.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class WjdcListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int totalPage;
        private List<ActivitysBean> activitys;

        public int getTotalPage() {
            return totalPage;
        }

        public List<ActivitysBean> getActivitys() {
            return activitys;
        }

        public static class ActivitysBean {
            private String image;
            private String title;
            private String shelfTime;
            private int id;

            public String getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }

            public String getShelfTime() {
                return shelfTime;
            }

            public int getId() {
                return id;
            }
        }
    }
}
