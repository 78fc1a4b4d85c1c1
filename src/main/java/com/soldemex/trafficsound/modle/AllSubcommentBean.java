package com.soldemex.trafficsound.modle;

public class AllSubcommentBean {
    private sxq.Q23 data;

    public sxq.Q23 getData() {
        return data;
    }

    public void setData(sxq.Q23 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
