/*
 * Wraps a praise result under data: praises as a String and count as an int, side by side with
 * nothing here relating one to the other.
 */
package com.soldemex.trafficsound.modle;

public class PraiseCountBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String praises;
        private int count;

        public String getPraises() {
            return praises;
        }

        public int getCount() {
            return count;
        }
    }
}
