/*
 * Request model holding one value, the history type, set through setType.
 */
package cn.com.zenvifen.network.model.request;

public class HistoryRequest {
    private String type;

    public void setType(String type) {
        this.type = type;
    }
}
