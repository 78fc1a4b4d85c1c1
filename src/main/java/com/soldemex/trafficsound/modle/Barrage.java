/*
 * Immutable holder for one bullet comment's text, set once in the constructor.
 */
package com.soldemex.trafficsound.modle;

/**
 * One bullet comment: its text.
 */
public class Barrage {

    private final String content;

    public Barrage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
