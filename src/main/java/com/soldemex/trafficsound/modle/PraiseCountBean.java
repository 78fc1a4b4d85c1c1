package com.soldemex.trafficsound.modle;

public class PraiseCountBean {
    private sxq.Q81 data;

    public sxq.Q81 getData() {
        return data;
    }

    public void setData(sxq.Q81 data) {
        this.data = data;
    }
}
