package cn.com.zenvifen.network.model.request;

public class HistoryRequest {
    private java.lang.String type;

    public java.lang.String getType() {
        return type;
    }

    public void setType(java.lang.String type) {
        this.type = type;
    }
}
