/*
 * Holds programId as a string, unlike the int programId of other requests here, plus a string user
 * id.
 */
package cn.com.zenvifen.network.model.request;

public class GetProgramDetailsRequest {
    private String programId;
    private String userId;

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
