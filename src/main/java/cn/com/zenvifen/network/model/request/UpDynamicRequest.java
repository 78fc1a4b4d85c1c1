package cn.com.zenvifen.network.model.request;

public class UpDynamicRequest {
    private java.lang.String content;
    private int hostId;
    private java.lang.String location;
    private java.util.List<java.lang.String> image;
    private java.lang.String userId;

    public java.lang.String getContent() {
        return content;
    }

    public void setContent(java.lang.String content) {
        this.content = content;
    }

    public int getHostId() {
        return hostId;
    }

    public void setHostId(int hostId) {
        this.hostId = hostId;
    }

    public java.lang.String getLocation() {
        return location;
    }

    public void setLocation(java.lang.String location) {
        this.location = location;
    }

    public java.util.List<java.lang.String> getImage() {
        return image;
    }

    public void setImage(java.util.List<java.lang.String> image) {
        this.image = image;
    }

    public java.lang.String getUserId() {
        return userId;
    }

    public void setUserId(java.lang.String userId) {
        this.userId = userId;
    }
}
