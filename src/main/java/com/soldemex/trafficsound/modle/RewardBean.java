/*
 * Models a page of reward records: data gives the total page count, a count and the records on
 * this page, each with a type, a creation time and scord, all Strings. Values are read-only here
 * and hold defaults until filled from outside.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class RewardBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int totalPage;
        private int count;
        private List<DetailBean> detail;

        public int getTotalPage() {
            return totalPage;
        }

        public int getCount() {
            return count;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public static class DetailBean {
            private String type;
            private String createTime;
            /**
             * scord is a String, so any arithmetic on it needs parsing, which fails on null or
             * non-numeric text.
             */
            private String scord;

            public String getType() {
                return type;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getScord() {
                return scord;
            }
        }
    }
}
