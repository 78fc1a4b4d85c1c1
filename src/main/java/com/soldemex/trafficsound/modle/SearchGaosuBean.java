package com.soldemex.trafficsound.modle;

public class SearchGaosuBean {
    private sxq.Q75 data;

    public sxq.Q75 getData() {
        return data;
    }

    public void setData(sxq.Q75 data) {
        this.data = data;
    }
}
