/*
 * Holds two independent lists under one data object: banner entries, each an image string and a
 * link string, and top news entries with the same fields as MiddleNewsListResponse items. The two
 * lists are separate fields with no tie between them, so either can be null or empty on its own.
 * Getters only; fields keep their defaults until assigned.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;
import java.util.List;

public class NewsBannerAndTopListResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BannerListBean> bannerList;
        private List<NewsTopVoListBean> newsTopVoList;

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public List<NewsTopVoListBean> getNewsTopVoList() {
            return newsTopVoList;
        }

        /**
         * Spells its fields imgurl and linkurl in lowercase, unlike linkUrl in other responses
         * here, so any name-based mapping or lookup must use these exact spellings.
         */
        public static class BannerListBean {
            private String imgurl;
            private String linkurl;

            public String getImgurl() {
                return imgurl;
            }

            public String getLinkurl() {
                return linkurl;
            }
        }

        /**
         * Declares the same thirteen fields, with the same types, as
         * MiddleNewsListResponse.DataBean, but it is a separate class, so an instance of one
         * cannot be passed where the other is expected without copying field by field.
         */
        public static class NewsTopVoListBean {
            private int id;
            /**
             * The getter returns this list itself, shared with every caller, and it can be null
             * rather than empty while unassigned.
             */
            private List<String> imgList;
            private String name;
            private String releaseDate;
            private String showPlayCount;
            private String imageH5url;
            private String detailH5url;
            private String packageH5url;
            private int topType;
            private int imgType;
            private int type;
            private String videoLength;
            private String videoUrl;

            public int getId() {
                return id;
            }

            public List<String> getImgList() {
                return imgList;
            }

            public String getName() {
                return name;
            }

            public String getReleaseDate() {
                return releaseDate;
            }

            public String getShowPlayCount() {
                return showPlayCount;
            }

            public String getImageH5url() {
                return imageH5url;
            }

            public String getDetailH5url() {
                return detailH5url;
            }

            public String getPackageH5url() {
                return packageH5url;
            }

            public int getTopType() {
                return topType;
            }

            public int getImgType() {
                return imgType;
            }

            public int getType() {
                return type;
            }

            public String getVideoLength() {
                return videoLength;
            }

            public String getVideoUrl() {
                return videoUrl;
            }
        }
    }
}
