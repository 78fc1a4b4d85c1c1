/*
 * Pairs an int pushSwitch with a string user id; the switch is 0 until set.
 */
package cn.com.zenvifen.network.model.request;

public class PushBindRequest {
    private int pushSwitch;
    private String userId;

    public void setPushSwitch(int pushSwitch) {
        this.pushSwitch = pushSwitch;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
