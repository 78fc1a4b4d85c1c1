package com.soldemex.trafficsound.common;

/**
 * An EventBus message: flag says what happened (1004: WeChat login returned), data carries its
 * value (the login code).
 */
public class Event {

    public int flag;
    private final String data;

    public Event(int flag, String data) {
        this.flag = flag;
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
