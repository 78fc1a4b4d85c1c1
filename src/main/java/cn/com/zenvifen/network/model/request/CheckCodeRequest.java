/*
 * Holds a phone number, an int type and a verCode. The type is 0 unless setType runs.
 */
package cn.com.zenvifen.network.model.request;

public class CheckCodeRequest {
    private String phone;
    private int type;
    private String verCode;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }
}
