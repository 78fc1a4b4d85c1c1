/*
 * Read-only holder for one page of a list: a total page count and the records on this page, each
 * with an id, an int type, a title and a creation time. When nothing fills them, losts stays null
 * and totalPage stays 0.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class FindThingBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Count of pages overall, separate from how many entries losts holds for this page.
         */
        private int totalPage;
        private List<LostsBean> losts;

        public int getTotalPage() {
            return totalPage;
        }

        public List<LostsBean> getLosts() {
            return losts;
        }

        public static class LostsBean {
            private int id;
            private int type;
            private String title;
            private String createTime;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getType() {
                return type;
            }
        }
    }
}
