/*
 * Serializable reply with a status string, a message, and data holding praiseNum and isPraise,
 * both kept as strings.
 */
package com.fenmevik.chinabluenews.oldstruct.model;

import java.io.Serializable;

public class PraiseStatusEntity implements Serializable {
    private String status;
    private DataBean data;
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean implements Serializable {
        /**
         * Count as text; parse it before arithmetic, so "12" parsed and incremented gives 13.
         */
        private String praiseNum;
        /**
         * No boolean helper here; callers compare the raw text themselves.
         */
        private String isPraise;

        public String getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(String praiseNum) {
            this.praiseNum = praiseNum;
        }

        public String getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(String isPraise) {
            this.isPraise = isPraise;
        }
    }
}
