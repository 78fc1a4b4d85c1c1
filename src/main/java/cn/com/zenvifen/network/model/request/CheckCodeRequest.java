package cn.com.zenvifen.network.model.request;

public class CheckCodeRequest {
    private java.lang.String phone;
    private int type;
    private java.lang.String verCode;

    public java.lang.String getPhone() {
        return phone;
    }

    public void setPhone(java.lang.String phone) {
        this.phone = phone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public java.lang.String getVerCode() {
        return verCode;
    }

    public void setVerCode(java.lang.String verCode) {
        this.verCode = verCode;
    }
}
