package com.soldemex.trafficsound.modle;

public class SlideToTravelEventBusBean {
    private java.lang.String msg;
    private java.lang.String url;
    private int id;

    public SlideToTravelEventBusBean() {
    }

    public SlideToTravelEventBusBean(java.lang.String msg, java.lang.String url, int id) {
        this.msg = msg;
        this.url = url;
        this.id = id;
    }

    public java.lang.String getMsg() {
        return msg;
    }

    public void setMsg(java.lang.String msg) {
        this.msg = msg;
    }

    public java.lang.String getUrl() {
        return url;
    }

    public void setUrl(java.lang.String url) {
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
