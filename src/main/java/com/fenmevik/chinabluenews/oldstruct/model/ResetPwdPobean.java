/*
 * Serializable reply with a code and a message, both strings; it carries no data object, so a
 * result can only be read from code and msg.
 */
package com.fenmevik.chinabluenews.oldstruct.model;

import java.io.Serializable;

public class ResetPwdPobean implements Serializable {
    private String code;
    private String msg;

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
}
