/*
 * Holds one page of collected items under data: totalPage and a collects list. Each entry carries
 * id, image list, name, delStatus and videoUrl, read through getters only.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class CollectBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int totalPage;
        private List<CollectsBean> collects;

        public int getTotalPage() {
            return totalPage;
        }

        public List<CollectsBean> getCollects() {
            return collects;
        }

        public static class CollectsBean {
            private int id;
            private List<String> image;
            private String name;
            /**
             * delStatus is an int code with no constants defined here. Callers interpret its
             * values.
             */
            private int delStatus;
            private String videoUrl;

            public int getId() {
                return id;
            }

            public List<String> getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public int getDelStatus() {
                return delStatus;
            }

            public String getVideoUrl() {
                return videoUrl;
            }
        }
    }
}
