/*
 * Gathers phone, verCode, isAgree, password and relPassword as strings. isAgree is text rather
 * than a boolean, and the class does not compare password with relPassword.
 */
package cn.com.zenvifen.network.model.request;

public class SetPassAgainRequest {
    private String phone;
    private String verCode;
    private String isAgree;
    private String password;
    private String relPassword;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }

    public void setIsAgree(String isAgree) {
        this.isAgree = isAgree;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRelPassword(String relPassword) {
        this.relPassword = relPassword;
    }
}
