package cn.com.zenvifen.network.model.response;

public class SelectBean {
    private sxq.Q128 name;
    private sxq.Q129 id;

    public sxq.Q128 getName() {
        return name;
    }

    public void setName(sxq.Q128 name) {
        this.name = name;
    }

    public sxq.Q129 getId() {
        return id;
    }

    public void setId(sxq.Q129 id) {
        this.id = id;
    }
}
