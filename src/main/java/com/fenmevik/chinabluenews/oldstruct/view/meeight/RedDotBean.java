/*
 * Holds a parsed response made of a status string and a data object. The data object carries three
 * string lists, named badge, activity and mall.
 */
package com.fenmevik.chinabluenews.oldstruct.view.meeight;

import java.io.Serializable;
import java.util.List;

public class RedDotBean implements Serializable {
    private String status;
    /**
     * Null until set. Callers should check it before reading the lists.
     */
    private DataDTO data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Each of the three lists is null unless set, and an empty list is kept as is.
     */
    public static class DataDTO implements Serializable {
        private List<String> badge;
        private List<String> activity;
        private List<String> mall;

        public List<String> getBadge() {
            return badge;
        }

        public void setBadge(List<String> badge) {
            this.badge = badge;
        }

        public List<String> getActivity() {
            return activity;
        }

        public void setActivity(List<String> activity) {
            this.activity = activity;
        }

        public List<String> getMall() {
            return mall;
        }

        public void setMall(List<String> mall) {
            this.mall = mall;
        }
    }
}
