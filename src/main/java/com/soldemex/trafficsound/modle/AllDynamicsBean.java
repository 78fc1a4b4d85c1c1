/*
 * Holds a praise state under data: isPraise as an int flag and praises as a string, both
 * read-only.
 */
package com.soldemex.trafficsound.modle;

public class AllDynamicsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int isPraise;
        private String praises;

        public int getIsPraise() {
            return isPraise;
        }

        public String getPraises() {
            return praises;
        }
    }
}
