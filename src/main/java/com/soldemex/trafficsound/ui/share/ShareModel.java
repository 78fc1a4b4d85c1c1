package com.soldemex.trafficsound.ui.share;

/**
 * One share target of the share sheets: its label and icon.
 */
public class ShareModel {

    private String name;
    private int res;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }
}
