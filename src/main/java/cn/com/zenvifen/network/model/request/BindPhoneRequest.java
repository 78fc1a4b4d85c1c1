/*
 * Gathers a phone number, a code and a third-party id as strings. Each stays null until its setter
 * is called, and none can be read back.
 */
package cn.com.zenvifen.network.model.request;

public class BindPhoneRequest {
    private String phone;
    private String code;
    private String thirdPartId;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setThirdPartId(String thirdPartId) {
        this.thirdPartId = thirdPartId;
    }
}
