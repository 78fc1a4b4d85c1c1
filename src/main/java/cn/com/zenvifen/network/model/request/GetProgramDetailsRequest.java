package cn.com.zenvifen.network.model.request;

public class GetProgramDetailsRequest {
    private java.lang.String programId;
    private java.lang.String userId;

    public java.lang.String getProgramId() {
        return programId;
    }

    public void setProgramId(java.lang.String programId) {
        this.programId = programId;
    }

    public java.lang.String getUserId() {
        return userId;
    }

    public void setUserId(java.lang.String userId) {
        this.userId = userId;
    }
}
