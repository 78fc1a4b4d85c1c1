package com.soldemex.trafficsound.modle;

public class DirectZanBean {
    private sxq.Q59 data;

    public sxq.Q59 getData() {
        return data;
    }

    public void setData(sxq.Q59 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
