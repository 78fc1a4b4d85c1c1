/*
 * Wraps one msg string given to the constructor, with no setter.
 */
package com.soldemex.trafficsound.modle;

public class KeyToPMEventBusBean {
    String msg;

    public KeyToPMEventBusBean(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
