package cn.com.zenvifen.network.model.request;

public class AddPlayCountRequest {
    private java.lang.Integer userId;
    private int id;

    public java.lang.Integer getUserId() {
        return userId;
    }

    public void setUserId(java.lang.Integer userId) {
        this.userId = userId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
