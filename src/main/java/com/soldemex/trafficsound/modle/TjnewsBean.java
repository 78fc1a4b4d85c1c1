package com.soldemex.trafficsound.modle;

public class TjnewsBean {
    private sxq.Q68 data;

    public sxq.Q68 getData() {
        return data;
    }

    public void setData(sxq.Q68 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
