/*
 * Holds a phone number and a code as strings plus an int terminalType. Unlike the terminal field
 * in LoginRequest, this name is camel case.
 */
package cn.com.zenvifen.network.model.request;

public class LoginPhoneCodeRequest {
    private String phone;
    private String code;
    private int terminalType;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTerminalType(int terminalType) {
        this.terminalType = terminalType;
    }
}
