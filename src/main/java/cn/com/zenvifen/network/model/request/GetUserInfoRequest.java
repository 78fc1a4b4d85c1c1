/*
 * Wraps a single string id, null until setId is called.
 */
package cn.com.zenvifen.network.model.request;

public class GetUserInfoRequest {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
