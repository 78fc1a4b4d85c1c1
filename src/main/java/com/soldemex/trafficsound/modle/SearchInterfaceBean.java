package com.soldemex.trafficsound.modle;

public class SearchInterfaceBean {
    private sxq.Q73 data;

    public sxq.Q73 getData() {
        return data;
    }

    public void setData(sxq.Q73 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
