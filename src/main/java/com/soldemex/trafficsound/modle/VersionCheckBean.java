package com.soldemex.trafficsound.modle;

public class VersionCheckBean {
    private sxq.Q43 data;

    public sxq.Q43 getData() {
        return data;
    }

    public void setData(sxq.Q43 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
