package cn.com.zenvifen.network.model.request;

public class PostCommentRequest {
    private java.lang.String content;
    private int objectId;
    private int objectType;
    private java.lang.String userId;
    private int msgType;
    private java.lang.String voice;
    private java.lang.String picture;
    private java.lang.String video;
    private long atTime;
    private java.lang.String voiceTxt;

    public java.lang.String getContent() {
        return content;
    }

    public void setContent(java.lang.String content) {
        this.content = content;
    }

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public int getObjectType() {
        return objectType;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public java.lang.String getUserId() {
        return userId;
    }

    public void setUserId(java.lang.String userId) {
        this.userId = userId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public java.lang.String getVoice() {
        return voice;
    }

    public void setVoice(java.lang.String voice) {
        this.voice = voice;
    }

    public java.lang.String getPicture() {
        return picture;
    }

    public void setPicture(java.lang.String picture) {
        this.picture = picture;
    }

    public java.lang.String getVideo() {
        return video;
    }

    public void setVideo(java.lang.String video) {
        this.video = video;
    }

    public long getAtTime() {
        return atTime;
    }

    public void setAtTime(long atTime) {
        this.atTime = atTime;
    }

    public java.lang.String getVoiceTxt() {
        return voiceTxt;
    }

    public void setVoiceTxt(java.lang.String voiceTxt) {
        this.voiceTxt = voiceTxt;
    }
}
