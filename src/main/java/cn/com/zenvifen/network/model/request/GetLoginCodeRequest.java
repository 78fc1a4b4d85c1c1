/*
 * Holds a mobile number as a string and an int type that defaults to 0.
 */
package cn.com.zenvifen.network.model.request;

public class GetLoginCodeRequest {
    private String mobile;
    private int type;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setType(int type) {
        this.type = type;
    }
}
