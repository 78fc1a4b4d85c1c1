/*
 * Pairs an int program id with a user id that is a string here and stays null until set.
 */
package cn.com.zenvifen.network.model.request;

public class GetInterActionRequest {
    private int programId;
    private String userId;

    public void setProgramId(int programId) {
        this.programId = programId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
