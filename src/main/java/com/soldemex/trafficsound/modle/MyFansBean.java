/*
 * Holds one page of entries: page and item totals plus a list of items, each with a user name and
 * an image String, all read-only.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class MyFansBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int totalPage;
        private int totalSize;
        /**
         * getLoves returns this list itself, null if nothing filled it.
         */
        private List<LovesBean> loves;

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public List<LovesBean> getLoves() {
            return loves;
        }

        public static class LovesBean {
            private String image;
            private String userName;

            public String getImage() {
                return image;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
