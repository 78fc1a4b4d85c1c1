package cn.com.zenvifen.network.model.request;

public class SendMessageRequest {
    private java.lang.String phone;
    private java.lang.String type;

    public java.lang.String getPhone() {
        return phone;
    }

    public void setPhone(java.lang.String phone) {
        this.phone = phone;
    }

    public java.lang.String getType() {
        return type;
    }

    public void setType(java.lang.String type) {
        this.type = type;
    }
}
