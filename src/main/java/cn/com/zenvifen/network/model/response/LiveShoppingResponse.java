/*
 * Holds a product list reached through two levels of wrapping: the response's getData() returns a
 * DataBeanX, and its own getData() returns the list of DataBean items, each with four string
 * fields. Nothing here assigns the fields, so each reads null until set from outside these
 * methods.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;
import java.util.List;

public class LiveShoppingResponse extends BaseResponse {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * The getter hands back this same list object, so every caller shares it and sees any
         * change made through it.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String productUrl2;
            private String thumbnailUrl160;
            private String minShowPrice;
            private String productName;

            public String getProductUrl2() {
                return productUrl2;
            }

            public String getThumbnailUrl160() {
                return thumbnailUrl160;
            }

            public String getMinShowPrice() {
                return minShowPrice;
            }

            public String getProductName() {
                return productName;
            }
        }
    }
}
