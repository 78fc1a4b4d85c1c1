package com.soldemex.trafficsound.modle;

public class TitleRollBean {
    private sxq.Q167 data;

    public sxq.Q167 getData() {
        return data;
    }

    public void setData(sxq.Q167 data) {
        this.data = data;
    }
}
