package com.soldemex.trafficsound.modle;

public class HomePagerBean {
    private sxq.Q3 data;

    public sxq.Q3 getData() {
        return data;
    }

    public void setData(sxq.Q3 data) {
        this.data = data;
    }
}
