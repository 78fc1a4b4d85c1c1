/*
 * Holds one response of the popular-show list as status and message text plus a list of person
 * entries. It only stores values: no method parses, checks or changes them, and every class here
 * is Serializable so it can be passed whole.
 */
package com.fenmevik.chinabluenews.popularshow;

import java.io.Serializable;
import java.util.List;

/**
 * The older popular-show list: one entry per person, each with its own list (nextUrl).
 */
public class FamousMouth implements Serializable {

    /**
     * Kept as text, like the other responses in this app, whose success checks compare status with
     * the string "0".
     */
    private String status;
    private String msg;
    /**
     * Null until set; an empty reply and an absent field are told apart only by checking for null.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One person of the list; all fields but famousMouthHot are strings, so numeric-looking flags
     * such as liveStatus or isEn must be compared as text.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String name;
        private String cover;
        private String liveStatus;
        /**
         * An int, so an entry whose value is never set reads 0.
         */
        private int famousMouthHot;
        private String nextUrl;
        private String isNeedUserInfo;
        private String isEn;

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

        public String getNextUrl() {
            return nextUrl;
        }

        public void setNextUrl(String nextUrl) {
            this.nextUrl = nextUrl;
        }

        public String getIsNeedUserInfo() {
            return isNeedUserInfo;
        }

        public void setIsNeedUserInfo(String isNeedUserInfo) {
            this.isNeedUserInfo = isNeedUserInfo;
        }

        public String getIsEn() {
            return isEn;
        }

        public void setIsEn(String isEn) {
            this.isEn = isEn;
        }
    }
}
