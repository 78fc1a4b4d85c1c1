package cn.com.zenvifen.network.model.request;

public class BindPhoneRequest {
    private java.lang.String phone;
    private java.lang.String code;
    private java.lang.String thirdPartId;

    public java.lang.String getPhone() {
        return phone;
    }

    public void setPhone(java.lang.String phone) {
        this.phone = phone;
    }

    public java.lang.String getCode() {
        return code;
    }

    public void setCode(java.lang.String code) {
        this.code = code;
    }

    public java.lang.String getThirdPartId() {
        return thirdPartId;
    }

    public void setThirdPartId(java.lang.String thirdPartId) {
        this.thirdPartId = thirdPartId;
    }
}
