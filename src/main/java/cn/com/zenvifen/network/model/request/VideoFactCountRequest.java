package cn.com.zenvifen.network.model.request;

public class VideoFactCountRequest {
    private int id;
    private int source;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
