/*
 * Pairs an int data value with a String result, both read-only and 0 or null until filled.
 */
package com.soldemex.trafficsound.modle;

public class FollowBean {
    private int data;
    private String result;

    public int getData() {
        return data;
    }

    public String getResult() {
        return result;
    }
}
