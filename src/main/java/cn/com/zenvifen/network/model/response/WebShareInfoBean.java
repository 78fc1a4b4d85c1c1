package cn.com.zenvifen.network.model.response;

public class WebShareInfoBean {
    private sxq.Q103 title;
    private sxq.Q104 description;
    private sxq.Q105 url;

    public sxq.Q103 getTitle() {
        return title;
    }

    public void setTitle(sxq.Q103 title) {
        this.title = title;
    }

    public sxq.Q104 getDescription() {
        return description;
    }

    public void setDescription(sxq.Q104 description) {
        this.description = description;
    }

    public sxq.Q105 getUrl() {
        return url;
    }

    public void setUrl(sxq.Q105 url) {
        this.url = url;
    }
}
