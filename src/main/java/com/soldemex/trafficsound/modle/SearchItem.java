/*
 * Mutable holder of one title string, which is null until setTitle is called.
 */
package com.soldemex.trafficsound.modle;

public class SearchItem {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
