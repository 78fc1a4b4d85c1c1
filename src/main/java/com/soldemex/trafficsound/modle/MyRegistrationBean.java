/*
 * Holds one page of sign-up records with a total page count; each record gives an activity id and
 * title, an image and a creation time. No setters exist, so values come only from outside the
 * class.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class MyRegistrationBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int totalPage;
        private List<SignsBean> signs;

        public int getTotalPage() {
            return totalPage;
        }

        public List<SignsBean> getSigns() {
            return signs;
        }

        public static class SignsBean {
            private String img;
            private String activityTitle;
            private String createTime;
            /**
             * activityId is the record's only numeric field and reads 0 when unset.
             */
            private int activityId;

            public String getImg() {
                return img;
            }

            public String getActivityTitle() {
                return activityTitle;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getActivityId() {
                return activityId;
            }
        }
    }
}
