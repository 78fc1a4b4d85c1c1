/*
 * Holds two ints with plain accessors; it does not extend BaseResponse and carries no data
 * wrapper.
 */
package cn.com.zenvifen.network.model.response;

public class TravelModelResponse {
    private int backrgound;
    private int type;

    public int getBackrgound() {
        return backrgound;
    }

    public void setBackrgound(int backrgound) {
        this.backrgound = backrgound;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
