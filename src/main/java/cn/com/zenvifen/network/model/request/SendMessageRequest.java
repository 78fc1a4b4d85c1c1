/*
 * Holds a phone number and a type, both strings; type is text here, not an int.
 */
package cn.com.zenvifen.network.model.request;

public class SendMessageRequest {
    private String phone;
    private String type;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(String type) {
        this.type = type;
    }
}
