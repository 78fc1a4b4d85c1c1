package com.soldemex.trafficsound.modle;

public class SearchItem {
    private java.lang.String title;

    public java.lang.String getTitle() {
        return title;
    }

    public void setTitle(java.lang.String title) {
        this.title = title;
    }
}
