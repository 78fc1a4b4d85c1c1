/*
 * Holds one page of news items: DataBeanX carries the item list plus an int total kept as its own
 * field. Each DataBean describes one item with an id, an image list, text and URL strings, three
 * int type codes and video strings. Every field is read through a getter only; with no setter or
 * constructor, ints stay 0 and references null until assigned from outside these methods.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;
import java.util.List;

public class MiddleNewsListResponse extends BaseResponse {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;
        /**
         * total is independent of data.size(): a page of 10 items can carry a total of 35, so
         * paging logic compares against this field, not the list length.
         */
        private int total;

        public List<DataBean> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }

        public static class DataBean {
            private int id;
            /**
             * getImgList() returns this same list object, so a change made by one caller is seen
             * by every holder of the item, and the value can be null rather than empty.
             */
            private List<String> imgList;
            private String name;
            private String releaseDate;
            /**
             * showPlayCount is a String, not a number, so it has to be parsed before any
             * arithmetic or numeric sort.
             */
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
