package cn.com.zenvifen.network.model.request;

public class GetInterActionRequest {
    private int programId;
    private java.lang.String userId;

    public int getProgramId() {
        return programId;
    }

    public void setProgramId(int programId) {
        this.programId = programId;
    }

    public java.lang.String getUserId() {
        return userId;
    }

    public void setUserId(java.lang.String userId) {
        this.userId = userId;
    }
}
