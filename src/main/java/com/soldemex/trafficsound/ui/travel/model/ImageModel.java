package com.soldemex.trafficsound.ui.travel.model;

/**
 * One tile of the report picture grid: a picked picture (path) or the add placeholder (res).
 */
public class ImageModel {

    private String path;
    private int res;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }
}
