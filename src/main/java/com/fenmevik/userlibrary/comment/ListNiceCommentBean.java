/*
 * Holds an answer that lists pinned comments. Each comment comes as its commentSn plus the whole
 * comment serialized into a string, so fullData needs a second JSON parse before it becomes an
 * object.
 */
package com.fenmevik.userlibrary.comment;

import java.util.List;

/** The pinned ("nice") comments; fullData is the whole comment as JSON. */
public class ListNiceCommentBean {

    private String status;
    private String code;
    private String msg;
    private List<DataDTO> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private String commentSn;
        /**
         * Declared as a String, so the binding keeps the nested JSON as raw text instead of
         * parsing it.
         */
        private String fullData;

        public String getCommentSn() {
            return commentSn;
        }

        public void setCommentSn(String commentSn) {
            this.commentSn = commentSn;
        }

        public String getFullData() {
            return fullData;
        }

        public void setFullData(String fullData) {
            this.fullData = fullData;
        }
    }
}
