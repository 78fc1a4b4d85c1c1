package com.soldemex.trafficsound.modle;

public class OurAttentionBean {
    private sxq.Q46 data;

    public sxq.Q46 getData() {
        return data;
    }

    public void setData(sxq.Q46 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
