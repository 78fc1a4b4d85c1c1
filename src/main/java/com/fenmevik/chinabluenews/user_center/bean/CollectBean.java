/*
 * Holds a badge-claim answer: a numeric code, a message, and a nested data object carrying
 * isSuccess.
 */
package com.fenmevik.chinabluenews.user_center.bean;

import java.io.Serializable;

/**
 * Answer of claiming a badge (fetchCollect): code 1 and isSuccess "1" when claimed.
 */
public class CollectBean implements Serializable {
    /**
     * An absent code stays 0, so it never reads as the claimed value 1.
     */
    private int code;
    private String msg;
    /**
     * May be null; check it before calling getIsSuccess.
     */
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        /**
         * A String, so compare it with "1" using equals, not as a number.
         */
        private String isSuccess;

        public String getIsSuccess() {
            return isSuccess;
        }

        public void setIsSuccess(String isSuccess) {
            this.isSuccess = isSuccess;
        }
    }
}
