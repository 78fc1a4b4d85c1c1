package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;

public class LiveShoppingResponse extends BaseResponse {
    private cn.com.zenvifen.network.model.response.LiveShoppingResponse.DataBeanX.DataBean data;

    public cn.com.zenvifen.network.model.response.LiveShoppingResponse.DataBeanX.DataBean getData() {
        return data;
    }

    public void setData(cn.com.zenvifen.network.model.response.LiveShoppingResponse.DataBeanX.DataBean data) {
        this.data = data;
    }

    public static class DataBeanX {
        public static class DataBean {
            private java.lang.String productUrl2;
            private java.util.List<cn.com.zenvifen.network.model.response.LiveShoppingResponse.DataBeanX.DataBean> data;
            private java.lang.String thumbnailUrl160;
            private sxq.Q1051 minShowPrice;
            private java.lang.String productName;

            public java.lang.String getProductUrl2() {
                return productUrl2;
            }

            public void setProductUrl2(java.lang.String productUrl2) {
                this.productUrl2 = productUrl2;
            }

            public java.util.List<cn.com.zenvifen.network.model.response.LiveShoppingResponse.DataBeanX.DataBean> getData() {
                return data;
            }

            public void setData(java.util.List<cn.com.zenvifen.network.model.response.LiveShoppingResponse.DataBeanX.DataBean> data) {
                this.data = data;
            }

            public java.lang.String getThumbnailUrl160() {
                return thumbnailUrl160;
            }

            public void setThumbnailUrl160(java.lang.String thumbnailUrl160) {
                this.thumbnailUrl160 = thumbnailUrl160;
            }

            public sxq.Q1051 getMinShowPrice() {
                return minShowPrice;
            }

            public void setMinShowPrice(sxq.Q1051 minShowPrice) {
                this.minShowPrice = minShowPrice;
            }

            public java.lang.String getProductName() {
                return productName;
            }

            public void setProductName(java.lang.String productName) {
                this.productName = productName;
            }
        }
    }
}
