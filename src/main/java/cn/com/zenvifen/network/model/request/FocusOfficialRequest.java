/*
 * Pairs a String isFocus value with an int officialNumberId. Because isFocus is a String rather
 * than a boolean, its unset value is null, not false.
 */
package cn.com.zenvifen.network.model.request;

public class FocusOfficialRequest {

    private String isFocus;
    private int officialNumberId;

    public String getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(String isFocus) {
        this.isFocus = isFocus;
    }

    public int getOfficialNumberId() {
        return officialNumberId;
    }

    public void setOfficialNumberId(int officialNumberId) {
        this.officialNumberId = officialNumberId;
    }
}
