/*
 * Wraps a token answer in two levels: status and msg at the top, and a DataBean holding one token
 * string.
 */
package com.fenmevik.chinabluenews.oldstruct.model;

import java.io.Serializable;

/**
 * Answer of the token request; data.token is the encrypted token (status "0" = success).
 */
public class TokenBean implements Serializable {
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

    public static class DataBean implements Serializable {
        private String token;

        /**
         * Reading the token takes getData().getToken(). getData() returns null when no data object
         * was set, so it must be checked first.
         */
        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
