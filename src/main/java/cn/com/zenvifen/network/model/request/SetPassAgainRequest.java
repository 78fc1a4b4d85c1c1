package cn.com.zenvifen.network.model.request;

public class SetPassAgainRequest {
    private java.lang.String phone;
    private java.lang.String verCode;
    private java.lang.String isAgree;
    private java.lang.String password;
    private java.lang.String relPassword;

    public java.lang.String getPhone() {
        return phone;
    }

    public void setPhone(java.lang.String phone) {
        this.phone = phone;
    }

    public java.lang.String getVerCode() {
        return verCode;
    }

    public void setVerCode(java.lang.String verCode) {
        this.verCode = verCode;
    }

    public java.lang.String getIsAgree() {
        return isAgree;
    }

    public void setIsAgree(java.lang.String isAgree) {
        this.isAgree = isAgree;
    }

    public java.lang.String getPassword() {
        return password;
    }

    public void setPassword(java.lang.String password) {
        this.password = password;
    }

    public java.lang.String getRelPassword() {
        return relPassword;
    }

    public void setRelPassword(java.lang.String relPassword) {
        this.relPassword = relPassword;
    }
}
