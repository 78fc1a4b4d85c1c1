package cn.com.zenvifen.network.model.request;

public class LiveDescRequest {
    private int id;
    private java.lang.String userId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public java.lang.String getUserId() {
        return userId;
    }

    public void setUserId(java.lang.String userId) {
        this.userId = userId;
    }
}
