/*
 * Holds phone, password, terminal_type, phone_model and version for one login; only terminal_type
 * is an int, and the others stay null until set.
 */
package cn.com.zenvifen.network.model.request;

public class LoginRequest {
    private String phone;
    private String password;
    /**
     * The snake-case names carry into the setters, setTerminal_type and setPhone_model, so
     * renaming a field means renaming its setter too.
     */
    private int terminal_type;
    private String phone_model;
    private String version;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTerminal_type(int terminal_type) {
        this.terminal_type = terminal_type;
    }

    public void setPhone_model(String phone_model) {
        this.phone_model = phone_model;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
