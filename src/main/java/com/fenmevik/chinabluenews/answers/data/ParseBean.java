package com.fenmevik.chinabluenews.answers.data;

import java.util.List;

/**
 * The answer of a fill-in-the-blank question (the question's "parse" JSON): the right text of each
 * blank, Base64-encoded, and how they are compared (type "0" in order, "1" in any order).
 */
public class ParseBean {
    private String type;
    private List<String> key;

    public String getType() {
        return type;
    }

    public List<String> getKey() {
        return key;
    }
}
