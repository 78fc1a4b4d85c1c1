/*
 * Wraps one msg string set in the constructor, with no setter.
 */
package com.soldemex.trafficsound.modle;

public class VoiceEventBusBean {
    String msg;

    public VoiceEventBusBean(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
