/*
 * Describes one comment post. content, objectId and objectType say what and where, userId who, and
 * msgType what kind; voice, picture, video, atTime and voiceTxt carry media and further values.
 */
package cn.com.zenvifen.network.model.request;

public class PostCommentRequest {
    private String content;
    private int objectId;
    private int objectType;
    private String userId;
    private int msgType;
    private String voice;
    private String picture;
    private String video;
    /**
     * A long, so it stays 0 if setAtTime is never called.
     */
    private long atTime;
    private String voiceTxt;

    /**
     * Only content, objectType, msgType, voice, picture and video have getters; objectId, userId,
     * atTime and voiceTxt can only be set.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setAtTime(long atTime) {
        this.atTime = atTime;
    }

    public void setVoiceTxt(String voiceTxt) {
        this.voiceTxt = voiceTxt;
    }
}
