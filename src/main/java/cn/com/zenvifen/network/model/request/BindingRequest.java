/*
 * Pairs a cid with a user id, both strings that are null until set.
 */
package cn.com.zenvifen.network.model.request;

public class BindingRequest {
    private String cid;
    private String userId;

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
