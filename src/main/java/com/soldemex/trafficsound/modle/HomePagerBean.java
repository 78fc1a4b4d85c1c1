/*
 * Unlike most beans here, data is a list directly; each entry pairs an image String with an
 * imageUrl String, both read-only.
 */
package com.soldemex.trafficsound.modle;

import java.util.List;

public class HomePagerBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String image;
        private String imageUrl;

        public String getImage() {
            return image;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
