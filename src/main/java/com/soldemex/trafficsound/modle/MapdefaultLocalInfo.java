package com.soldemex.trafficsound.modle;

public class MapdefaultLocalInfo {
    private sxq.Q175 data;

    public sxq.Q175 getData() {
        return data;
    }

    public void setData(sxq.Q175 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
