package com.soldemex.trafficsound.modle;

public class UserBean {
    private sxq.Q8 data;

    public sxq.Q8 getData() {
        return data;
    }

    public void setData(sxq.Q8 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
