/*
 * Wraps a single attention count under data; an unfilled instance returns null from getData.
 */
package com.soldemex.trafficsound.modle;

public class OurInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int attentionCount;

        public int getAttentionCount() {
            return attentionCount;
        }
    }
}
