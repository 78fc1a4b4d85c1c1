package cn.com.zenvifen.network.model.request;

public class HostDynamicPraiseRequest {
    private int userId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
