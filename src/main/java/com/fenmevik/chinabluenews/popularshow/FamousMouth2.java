/*
 * Holds the people of the popular-show column as one data object carrying three lists of the same
 * entry type. Anchors and experts come as separate lists, and customAllList holds them combined.
 * The classes only store values with getters and setters, and do no sorting, merging or checking
 * themselves.
 */
package com.fenmevik.chinabluenews.popularshow;

import java.io.Serializable;
import java.util.List;

/**
 * The popular-show column's people (Cztv.getNewFamousMouth): anchors (famousMouthList) and experts
 * (expertList); customAllList is both, merged by the client.
 */
public class FamousMouth2 implements Serializable {

    private String status;
    private String msg;
    /**
     * A single object, unlike the older response, where data is a list of person entries.
     */
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The three lists share one entry type, so an entry from either source list can go into
     * customAllList without conversion.
     */
    public static class DataBean implements Serializable {

        /**
         * Any of the three lists is null when never set, so each needs its own null check before
         * use.
         */
        private List<ChildDataBean> famousMouthList;
        private List<ChildDataBean> expertList;
        private List<ChildDataBean> customAllList;

        public List<ChildDataBean> getFamousMouthList() {
            return famousMouthList;
        }

        public void setFamousMouthList(List<ChildDataBean> famousMouthList) {
            this.famousMouthList = famousMouthList;
        }

        public List<ChildDataBean> getExpertList() {
            return expertList;
        }

        public void setExpertList(List<ChildDataBean> expertList) {
            this.expertList = expertList;
        }

        public List<ChildDataBean> getCustomAllList() {
            return customAllList;
        }

        public void setCustomAllList(List<ChildDataBean> customAllList) {
            // Stores the given list itself, so later changes to that list are seen through the
            // getter.
            this.customAllList = customAllList;
        }

        /**
         * liveStatus "1" = live now; famousMouthHot 0-2 picks the frame; sort orders the merged list.
         */
        public static class ChildDataBean implements Serializable {

            private String id;
            private String name;
            private String cover;
            /**
             * Text, so the live check is a string comparison with "1", not a number test.
             */
            private String liveStatus;
            /**
             * An int defaulting to 0, which lies in the 0-2 range, so an entry never given a value
             * picks the first frame.
             */
            private int famousMouthHot;
            /**
             * Kept as text: ordering by it must parse it first, since as text "10" sorts before
             * "9".
             */
            private String sort;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getLiveStatus() {
                return liveStatus;
            }

            public void setLiveStatus(String liveStatus) {
                this.liveStatus = liveStatus;
            }

            public int getFamousMouthHot() {
                return famousMouthHot;
            }

            public void setFamousMouthHot(int famousMouthHot) {
                this.famousMouthHot = famousMouthHot;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }
        }
    }
}
