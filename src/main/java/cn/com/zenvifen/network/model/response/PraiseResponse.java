/*
 * Wraps one praise result in a response: a count, an int flag and a string, each stored as given
 * by plain accessors.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class PraiseResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Not derived from praises; setting count leaves the string alone, so the two can
         * disagree.
         */
        private int count;
        private int isPraise;
        /**
         * A single string, not a list; no splitting happens here.
         */
        private String praises;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public String getPraises() {
            return praises;
        }

        public void setPraises(String praises) {
            this.praises = praises;
        }
    }
}
