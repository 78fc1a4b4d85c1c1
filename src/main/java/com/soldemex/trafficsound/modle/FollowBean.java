package com.soldemex.trafficsound.modle;

public class FollowBean {
    private int data;
    private sxq.Q57 result;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public sxq.Q57 getResult() {
        return result;
    }

    public void setResult(sxq.Q57 result) {
        this.result = result;
    }
}
