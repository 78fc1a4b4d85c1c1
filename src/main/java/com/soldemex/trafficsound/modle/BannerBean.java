/*
 * Holds banner entries under data. Each DataBean keeps four parallel lists, url, path, objectType
 * and objectId, instead of one list of objects.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class BannerBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Nothing here ties the four list lengths together, so callers indexing them in step must
         * check each size.
         */
        private List<String> url;
        private List<String> path;
        private List<Integer> objectType;
        private List<Integer> objectId;

        public List<String> getUrl() {
            return url;
        }

        public List<String> getPath() {
            return path;
        }

        public List<Integer> getObjectType() {
            return objectType;
        }

        public List<Integer> getObjectId() {
            return objectId;
        }
    }
}
