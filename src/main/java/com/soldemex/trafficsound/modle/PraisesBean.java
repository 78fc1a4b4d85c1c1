package com.soldemex.trafficsound.modle;

public class PraisesBean {
    private sxq.Q24 data;

    public sxq.Q24 getData() {
        return data;
    }

    public void setData(sxq.Q24 data) {
        this.data = data;
    }
}
