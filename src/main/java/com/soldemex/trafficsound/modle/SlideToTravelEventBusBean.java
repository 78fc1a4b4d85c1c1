package com.soldemex.trafficsound.modle;

public class SlideToTravelEventBusBean {
    private sxq.Q170 msg;
    private sxq.Q171 url;
    private sxq.Q172 id;

    public sxq.Q170 getMsg() {
        return msg;
    }

    public void setMsg(sxq.Q170 msg) {
        this.msg = msg;
    }

    public sxq.Q171 getUrl() {
        return url;
    }

    public void setUrl(sxq.Q171 url) {
        this.url = url;
    }

    public sxq.Q172 getId() {
        return id;
    }

    public void setId(sxq.Q172 id) {
        this.id = id;
    }
}
