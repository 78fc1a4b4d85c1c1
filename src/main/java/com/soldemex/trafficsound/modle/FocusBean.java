/*
 * Holds a data part with three int values, isHate, count and isPraise, read through getters only;
 * none is set in this class, so each defaults to 0.
 */
package com.soldemex.trafficsound.modle;

public class FocusBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int isHate;
        private int count;
        private int isPraise;

        public int getIsHate() {
            return isHate;
        }

        public int getCount() {
            return count;
        }

        public int getIsPraise() {
            return isPraise;
        }
    }
}
