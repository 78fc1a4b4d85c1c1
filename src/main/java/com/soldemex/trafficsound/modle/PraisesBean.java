/*
 * Wraps a single int count under data; an unfilled instance gives null from getData.
 */
package com.soldemex.trafficsound.modle;

public class PraisesBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;

        public int getCount() {
            return count;
        }
    }
}
