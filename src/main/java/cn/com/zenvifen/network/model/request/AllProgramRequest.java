/*
 * Wraps a single int type, which is 0 until setType runs.
 */
package cn.com.zenvifen.network.model.request;

public class AllProgramRequest {
    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
