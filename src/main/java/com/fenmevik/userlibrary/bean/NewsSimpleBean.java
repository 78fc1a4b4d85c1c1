/*
 * Holds an answer whose data is a plain string, bound by field name; any key missing from the JSON
 * leaves its field null.
 */
package com.fenmevik.userlibrary.bean;

/** A plain answer: code, msg and a text data. */
public class NewsSimpleBean {

    private String code;
    private String msg;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
