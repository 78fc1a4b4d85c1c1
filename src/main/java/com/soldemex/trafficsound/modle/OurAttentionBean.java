/*
 * Models a paged list of followed entries: data gives total pages, the total item count and the
 * entries on this page, each an image link, an id and a name. Fields are only read here and keep
 * defaults unless filled from outside.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class OurAttentionBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int totalPage;
        /**
         * totalSize counts items while totalPage counts pages; both are stored separately and
         * nothing here derives one from the other.
         */
        private int totalSize;
        private List<AttentionsBean> attentions;

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public List<AttentionsBean> getAttentions() {
            return attentions;
        }

        public static class AttentionsBean {
            private String image;
            private int id;
            private String name;

            public String getImage() {
                return image;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
