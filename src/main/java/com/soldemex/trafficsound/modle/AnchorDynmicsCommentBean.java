/*
 * Holds a praise result under data: isPraise as an int flag and praise as a string, read through
 * getters only.
 */
package com.soldemex.trafficsound.modle;

public class AnchorDynmicsCommentBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int isPraise;
        private String praise;

        public int getIsPraise() {
            return isPraise;
        }

        public String getPraise() {
            return praise;
        }
    }
}
