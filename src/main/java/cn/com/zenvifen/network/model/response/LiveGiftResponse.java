package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class LiveGiftResponse extends BaseResponse {
    private cn.com.zenvifen.network.model.response.LiveGiftResponse.DataBean data;

    public cn.com.zenvifen.network.model.response.LiveGiftResponse.DataBean getData() {
        return data;
    }

    public void setData(cn.com.zenvifen.network.model.response.LiveGiftResponse.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private java.util.List<cn.com.zenvifen.network.model.response.LiveGiftResponse.DataBean.GiftsBean> gifts;

        public java.util.List<cn.com.zenvifen.network.model.response.LiveGiftResponse.DataBean.GiftsBean> getGifts() {
            return gifts;
        }

        public void setGifts(java.util.List<cn.com.zenvifen.network.model.response.LiveGiftResponse.DataBean.GiftsBean> gifts) {
            this.gifts = gifts;
        }

        public static class GiftsBean {
            private java.lang.String giftUrl;
            private java.lang.String name;
            private java.lang.String iconUrl;
            private sxq.Q1106 price;
            private boolean check;
            private int id;
            private int type;

            public java.lang.String getGiftUrl() {
                return giftUrl;
            }

            public void setGiftUrl(java.lang.String giftUrl) {
                this.giftUrl = giftUrl;
            }

            public java.lang.String getName() {
                return name;
            }

            public void setName(java.lang.String name) {
                this.name = name;
            }

            public java.lang.String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(java.lang.String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public sxq.Q1106 getPrice() {
                return price;
            }

            public void setPrice(sxq.Q1106 price) {
                this.price = price;
            }

            public boolean getCheck() {
                return check;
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

            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
