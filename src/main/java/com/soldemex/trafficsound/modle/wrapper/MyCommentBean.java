/*
 * Holds one int total under data, read-only and 0 while unset.
 */
package com.soldemex.trafficsound.modle.wrapper;

public class MyCommentBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total;

        public int getTotal() {
            return total;
        }
    }
}
