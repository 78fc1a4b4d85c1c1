package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class PostCommentResponse extends BaseResponse {
    private java.lang.String content;
    private sxq.Q96 data;
    private sxq.Q152 type;

    public java.lang.String getContent() {
        return content;
    }

    public void setContent(java.lang.String content) {
        this.content = content;
    }

    public sxq.Q96 getData() {
        return data;
    }

    public void setData(sxq.Q96 data) {
        this.data = data;
    }

    public sxq.Q152 getType() {
        return type;
    }

    public void setType(sxq.Q152 type) {
        this.type = type;
    }
}
