package cn.com.zenvifen.network.model.request;

public class GetCirByHostRequest {
    private int programId;
    private int userId;

    public int getProgramId() {
        return programId;
    }

    public void setProgramId(int programId) {
        this.programId = programId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
