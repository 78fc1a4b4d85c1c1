/*
 * Carries three independent int ids, userMessageId, approveId and newsId. Any id left unset reads
 * 0, which a reader cannot tell apart from an explicit 0.
 */
package cn.com.zenvifen.network.model.request;

public class UpdateReadStatusRequest {
    private int userMessageId;

    private int approveId;

    private int newsId;

    public int getUserMessageId() {
        return userMessageId;
    }

    public void setUserMessageId(int userMessageId) {
        this.userMessageId = userMessageId;
    }

    public int getApproveId() {
        return approveId;
    }

    public void setApproveId(int approveId) {
        this.approveId = approveId;
    }

    public int getNewsId() {
        return newsId;
    }

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }
}
