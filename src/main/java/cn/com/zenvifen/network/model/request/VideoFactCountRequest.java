/*
 * Pairs an int id with an int source, both 0 until set.
 */
package cn.com.zenvifen.network.model.request;

public class VideoFactCountRequest {
    private int id;
    private int source;

    public void setId(int id) {
        this.id = id;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
