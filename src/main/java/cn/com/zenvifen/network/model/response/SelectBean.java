package cn.com.zenvifen.network.model.response;

public class SelectBean {
    private java.lang.String name;
    private int id;

    public java.lang.String getName() {
        return name;
    }

    public void setName(java.lang.String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
