package cn.com.zenvifen.network.model.request;

public class GetUserInfoRequest {
    private java.lang.String id;

    public java.lang.String getId() {
        return id;
    }

    public void setId(java.lang.String id) {
        this.id = id;
    }
}
