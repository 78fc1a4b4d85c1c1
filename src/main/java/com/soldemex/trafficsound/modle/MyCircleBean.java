/*
 * Holds one page of groups with total page and total item counts; each group gives an id, host
 * name and image, a loves count and an isMy flag, all read only through getters.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class MyCircleBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int totalPage;
        private int totalSize;
        private List<GroupBean> group;

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public List<GroupBean> getGroup() {
            return group;
        }

        public static class GroupBean {
            private String hostImg;
            private String hostName;
            /**
             * lovesNum is a String here but an int in MyCircleTopData, so code moving the value
             * between them must convert it.
             */
            private String lovesNum;
            private int id;
            private int isMy;

            public String getHostImg() {
                return hostImg;
            }

            public String getHostName() {
                return hostName;
            }

            public String getLovesNum() {
                return lovesNum;
            }

            public int getId() {
                return id;
            }

            public int getIsMy() {
                return isMy;
            }
        }
    }
}
