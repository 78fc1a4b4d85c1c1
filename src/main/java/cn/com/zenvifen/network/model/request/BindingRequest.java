package cn.com.zenvifen.network.model.request;

public class BindingRequest {
    private java.lang.String cid;
    private sxq.Q573 userId;

    public java.lang.String getCid() {
        return cid;
    }

    public void setCid(java.lang.String cid) {
        this.cid = cid;
    }

    public sxq.Q573 getUserId() {
        return userId;
    }

    public void setUserId(sxq.Q573 userId) {
        this.userId = userId;
    }
}
