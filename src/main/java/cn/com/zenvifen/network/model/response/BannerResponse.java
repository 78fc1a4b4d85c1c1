/*
 * Models a banner response whose data carries three lists: round images, live broadcasts and
 * banners. Image entries pair an image URL with a link URL, and live entries add a name, an id and
 * two int flags. The types only expose getters, and each list getter returns its field's own
 * instance, which is null if never filled.
 */
package cn.com.zenvifen.network.model.response;

import cn.com.zenvifen.network.model.BaseResponse;
import java.util.List;

public class BannerResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The three lists are independent: any one of them may be null or empty while the others
         * hold entries.
         */
        private List<ImageRoundVosBean> imageRoundVos;
        private List<LiveBroadcastVosBean> liveBroadcastVos;
        private List<BannerVosBean> bannerVos;

        public List<ImageRoundVosBean> getImageRoundVos() {
            return imageRoundVos;
        }

        public List<LiveBroadcastVosBean> getLiveBroadcastVos() {
            return liveBroadcastVos;
        }

        public List<BannerVosBean> getBannerVos() {
            return bannerVos;
        }

        /**
         * Live broadcast entries have int liveStatus and verticalScreen values with no constants
         * shown. Both read 0 when unfilled, so callers cannot tell a sent 0 from a missing value.
         */
        public static class LiveBroadcastVosBean {
            private String imgurl;
            private String liveBroadcastName;
            private int liveStatus;
            private int liveBroadcastId;
            private int verticalScreen;

            public String getImgurl() {
                return imgurl;
            }

            public String getLiveBroadcastName() {
                return liveBroadcastName;
            }

            public int getLiveStatus() {
                return liveStatus;
            }

            public int getLiveBroadcastId() {
                return liveBroadcastId;
            }

            public int getVerticalScreen() {
                return verticalScreen;
            }
        }

        /**
         * ImageRoundVosBean and BannerVosBean have identical fields but are separate types, so
         * their lists are not interchangeable.
         */
        public static class ImageRoundVosBean {
            private String imgurl;
            private String linkurl;

            public String getImgurl() {
                return imgurl;
            }

            public String getLinkurl() {
                return linkurl;
            }
        }

        public static class BannerVosBean {
            private String imgurl;
            private String linkurl;

            public String getImgurl() {
                return imgurl;
            }

            public String getLinkurl() {
                return linkurl;
            }
        }
    }
}
