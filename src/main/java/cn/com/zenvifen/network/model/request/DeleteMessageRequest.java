/*
 * Wraps one int id, 0 until setId is called.
 */
package cn.com.zenvifen.network.model.request;

public class DeleteMessageRequest {
    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
