/*
 * Plain serializable holders for a response made of a status string and a data object whose list
 * holds floating items. Each floating item is described by string fields and a list of poster
 * strings. Data runs outer to inner: the top object holds one data object, which holds the item
 * list. No accessor validates or copies, so every field stays null until its setter runs. The
 * nested types also implement Serializable, which default Java serialization of the top object
 * needs for the objects its non-transient fields hold.
 */
package com.fenmevik.chinabluenews.oldstruct.model;

import java.io.Serializable;
import java.util.List;

public class FloatingBean implements Serializable {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wrapper that adds one level between the top object and the item list; it holds nothing but
     * that list.
     */
    public static class DataBean implements Serializable {
        /**
         * Null until set; a response without items can leave this null instead of empty, so
         * readers should check both.
         */
        private List<DataBean.FloatingsBean> floatings;

        public List<DataBean.FloatingsBean> getFloatings() {
            return floatings;
        }

        public void setFloatings(List<DataBean.FloatingsBean> floatings) {
            this.floatings = floatings;
        }

        /**
         * One floating entry; every field is independent and none is derived from another.
         */
        public static class FloatingsBean implements Serializable {
            private String dataType;
            private String dataId;
            private String subType;
            private String target;
            private String dataPath;
            private String floatingType;
            private String posterType;
            /**
             * Stored as given by the setter, with no limit on its size and no check for null
             * entries.
             */
            private List<String> poster;

            public String getDataType() {
                return dataType;
            }

            public void setDataType(String dataType) {
                this.dataType = dataType;
            }

            public String getDataId() {
                return dataId;
            }

            public void setDataId(String dataId) {
                this.dataId = dataId;
            }

            public String getSubType() {
                return subType;
            }

            public void setSubType(String subType) {
                this.subType = subType;
            }

            public String getTarget() {
                return target;
            }

            public void setTarget(String target) {
                this.target = target;
            }

            public String getDataPath() {
                return dataPath;
            }

            public void setDataPath(String dataPath) {
                this.dataPath = dataPath;
            }

            public String getFloatingType() {
                return floatingType;
            }

            public void setFloatingType(String floatingType) {
                this.floatingType = floatingType;
            }

            public String getPosterType() {
                return posterType;
            }

            public void setPosterType(String posterType) {
                this.posterType = posterType;
            }

            /**
             * Returns the stored list itself, so a caller that changes it changes this object's
             * state too.
             */
            public List<String> getPoster() {
                return poster;
            }

            public void setPoster(List<String> poster) {
                this.poster = poster;
            }
        }
    }
}
