/*
 * Holds one intStr string, null until setIntStr is called.
 */
package com.soldemex.trafficsound.modle;

public class VoiceIntBean {
    private String intStr;

    public String getIntStr() {
        return intStr;
    }

    public void setIntStr(String intStr) {
        this.intStr = intStr;
    }
}
