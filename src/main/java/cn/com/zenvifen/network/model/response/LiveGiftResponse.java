/*
 * Models a live gift list response: data holds gift entries, each with a gift URL, a name, an icon
 * URL, a price string, int id and type, and a boolean check. Only check has a setter, so the rest
 * stays as received.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;
import java.util.List;

public class LiveGiftResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GiftsBean> gifts;

        public List<GiftsBean> getGifts() {
            return gifts;
        }

        public static class GiftsBean {
            private String giftUrl;
            private String name;
            private String iconUrl;
            /**
             * price is a String, so arithmetic on it needs parsing by the caller and must handle
             * null or non-numeric text.
             */
            private String price;
            /**
             * check defaults to false and can be changed locally. Nothing here stops several gifts
             * in the list from being checked at once, so any single-choice rule belongs to the
             * caller.
             */
            private boolean check;
            private int id;
            private int type;

            public String getGiftUrl() {
                return giftUrl;
            }

            public String getName() {
                return name;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getPrice() {
                return price;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }
        }
    }
}
