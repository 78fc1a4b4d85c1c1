package com.soldemex.trafficsound.modle;

public class AdvertPicBean {
    private sxq.Q20 data;

    public sxq.Q20 getData() {
        return data;
    }

    public void setData(sxq.Q20 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
