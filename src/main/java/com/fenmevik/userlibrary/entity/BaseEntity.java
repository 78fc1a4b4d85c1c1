package com.fenmevik.userlibrary.entity;

/**
 * Answer envelope shared by the user centre and the portal: code (200 = ok in the user centre),
 * status ("0" = ok in the portal), msg, success and the data of type T.
 */
public class BaseEntity<T> {

    private int code;
    private String status;
    private String msg;
    private boolean success;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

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

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
