package com.soldemex.trafficsound.modle;

public class NaviRoadInfoBean {
    private sxq.Q14 data;

    public sxq.Q14 getData() {
        return data;
    }

    public void setData(sxq.Q14 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
