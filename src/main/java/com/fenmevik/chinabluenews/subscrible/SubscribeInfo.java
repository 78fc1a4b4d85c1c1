/*
 * Serializable response holder: status and msg sit at the top level, with the flag and the count
 * inside DataBean. Every value is kept as a string, so checks compare text and counts need parsing
 * first.
 */
package com.fenmevik.chinabluenews.subscrible;

import java.io.Serializable;

/**
 * Answer of Cztv.isSubscribe / Cztv.subscribe: whether the user follows (or praised) the object
 * ("1" yes) and its current count.
 */
public class SubscribeInfo implements Serializable {

    private String status;
    private String msg;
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
     * The fields are named isPraise and praiseNum whatever was asked, so follow state and praise
     * state are read from the same two fields.
     */
    public static class DataBean implements Serializable {

        private String isPraise;
        /**
         * Integer.parseInt on praiseNum throws NumberFormatException for empty or non-numeric
         * text, so guard it before doing arithmetic.
         */
        private String praiseNum;

        public String getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(String isPraise) {
            this.isPraise = isPraise;
        }

        public String getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(String praiseNum) {
            this.praiseNum = praiseNum;
        }
    }
}
