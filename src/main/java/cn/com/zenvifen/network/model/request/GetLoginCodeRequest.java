package cn.com.zenvifen.network.model.request;

public class GetLoginCodeRequest {
    private java.lang.String mobile;
    private int type;

    public java.lang.String getMobile() {
        return mobile;
    }

    public void setMobile(java.lang.String mobile) {
        this.mobile = mobile;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
