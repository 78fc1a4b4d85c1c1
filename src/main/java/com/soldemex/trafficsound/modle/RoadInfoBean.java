package com.soldemex.trafficsound.modle;

public class RoadInfoBean {
    private sxq.Q74 data;

    public sxq.Q74 getData() {
        return data;
    }

    public void setData(sxq.Q74 data) {
        this.data = data;
    }
}
