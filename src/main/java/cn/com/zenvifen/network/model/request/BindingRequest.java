package cn.com.zenvifen.network.model.request;

public class BindingRequest {
    private java.lang.String cid;

    public java.lang.String getCid() {
        return cid;
    }

    public void setCid(java.lang.String cid) {
        this.cid = cid;
    }
}
