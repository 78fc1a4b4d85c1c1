/*
 * Message carrying a msg text, a url and an int id, read only through getters. The empty
 * constructor leaves both strings null and id at 0.
 */
package com.soldemex.trafficsound.modle;

public class SlideToTravelEventBusBean {
    private String msg;
    private String url;
    private int id;

    public SlideToTravelEventBusBean() {
    }

    public SlideToTravelEventBusBean(String msg, String url, int id) {
        this.msg = msg;
        this.url = url;
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }

    public int getId() {
        return id;
    }
}
