/*
 * Describes one reply. flag, objectType, objectId, commentId and parentId are ints, and content
 * and userId are strings.
 */
package cn.com.zenvifen.network.model.request;

public class SubCommentRequest {
    private int flag;
    private String userId;
    private int objectType;
    private String content;
    private int objectId;
    private int commentId;
    /**
     * parentId is a plain int, so a reply whose parentId was never set looks the same here as one
     * set to 0.
     */
    private int parentId;

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
