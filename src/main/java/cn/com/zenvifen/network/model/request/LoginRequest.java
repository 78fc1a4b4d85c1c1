package cn.com.zenvifen.network.model.request;

public class LoginRequest {
    private java.lang.String phone;
    private java.lang.String password;
    private int terminal_type;
    private java.lang.String phone_model;
    private java.lang.String version;

    public java.lang.String getPhone() {
        return phone;
    }

    public void setPhone(java.lang.String phone) {
        this.phone = phone;
    }

    public java.lang.String getPassword() {
        return password;
    }

    public void setPassword(java.lang.String password) {
        this.password = password;
    }

    public int getTerminal_type() {
        return terminal_type;
    }

    public void setTerminal_type(int terminal_type) {
        this.terminal_type = terminal_type;
    }

    public java.lang.String getPhone_model() {
        return phone_model;
    }

    public void setPhone_model(java.lang.String phone_model) {
        this.phone_model = phone_model;
    }

    public java.lang.String getVersion() {
        return version;
    }

    public void setVersion(java.lang.String version) {
        this.version = version;
    }
}
