package com.soldemex.trafficsound.modle;

public class UserInfoBean {
    private sxq.Q7 data;

    public sxq.Q7 getData() {
        return data;
    }

    public void setData(sxq.Q7 data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
