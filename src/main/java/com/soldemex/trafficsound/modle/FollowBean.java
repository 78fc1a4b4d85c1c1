package com.soldemex.trafficsound.modle;

public class FollowBean {
    private sxq.Q56 data;
    private sxq.Q57 result;

    public sxq.Q56 getData() {
        return data;
    }

    public void setData(sxq.Q56 data) {
        this.data = data;
    }

    public sxq.Q57 getResult() {
        return result;
    }

    public void setResult(sxq.Q57 result) {
        this.result = result;
    }
}
