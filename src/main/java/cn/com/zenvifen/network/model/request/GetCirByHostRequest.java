/*
 * Pairs a program id with a user id, both ints here, so neither can be null.
 */
package cn.com.zenvifen.network.model.request;

public class GetCirByHostRequest {
    private int programId;
    private int userId;

    public void setProgramId(int programId) {
        this.programId = programId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
