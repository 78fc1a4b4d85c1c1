/*
 * Nested Serializable beans for one topic response. The top level holds status, msg and DataBean;
 * DataBean holds the topic's TalkWordInfoBean and a list of TalkWordsNewsBean posts; each post
 * carries lists of ImagesBean and VideosBean. Every type implements Serializable so the whole tree
 * can go into a Bundle or Intent. That works only while every nested field type, including the
 * borrowed ShareInfoBean and VideoPathBean, is Serializable as well.
 */
package com.fenmevik.chinabluenews.talkword;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A talk topic page (Cztv.getTalkTopicArticles): the topic and one page of its posts.
 */
public class TalkWordDetailBean implements Serializable {

    /**
     * status and msg are stored as text and not interpreted here, so any success check is up to
     * the reader. msg stays null when absent.
     */
    private String status;
    private String msg;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload of the response: the topic header and its posts for the requested page, carried
     * together in one object.
     */
    public static class DataBean implements Serializable {

        private TalkWordInfoBean talkWordInfo;
        /**
         * Starts as an empty ArrayList, so a newly built DataBean returns a list that can be
         * iterated or appended to. setTalkWordsNews may still store null, after which that no
         * longer holds.
         */
        private List<TalkWordsNewsBean> talkWordsNews = new ArrayList<>();

        public TalkWordInfoBean getTalkWordInfo() {
            return talkWordInfo;
        }

        public void setTalkWordInfo(TalkWordInfoBean talkWordInfo) {
            this.talkWordInfo = talkWordInfo;
        }

        /**
         * Returns the bean's own list, not a copy, so items added or removed through the result
         * change this DataBean.
         */
        public List<TalkWordsNewsBean> getTalkWordsNews() {
            return talkWordsNews;
        }

        public void setTalkWordsNews(List<TalkWordsNewsBean> talkWordsNews) {
            this.talkWordsNews = talkWordsNews;
        }

        /**
         * Topic header: identifiers, name, intro, cover and background images, counters, and the
         * share data for the topic page.
         */
        public static class TalkWordInfoBean implements Serializable {

            private String pubId;
            private String name;
            private String intro;
            private String cover;
            private String bgImg;
            private String newsChannelId;
            private String originId;
            /**
             * pv and quantity are counters delivered as text. Parse them before arithmetic;
             * Integer.parseInt throws NumberFormatException on empty or non-numeric values.
             */
            private String pv;
            private String quantity;
            /**
             * Typed with the column-list entity's ShareInfoBean, so sharing a topic uses the same
             * share fields as column items.
             */
            private NewBlueNewsColumnListEntity.DataBean.ShareInfoBean shareInfo;

            public String getPubId() {
                return pubId;
            }

            public void setPubId(String pubId) {
                this.pubId = pubId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getBgImg() {
                return bgImg;
            }

            public void setBgImg(String bgImg) {
                this.bgImg = bgImg;
            }

            public String getNewsChannelId() {
                return newsChannelId;
            }

            public void setNewsChannelId(String newsChannelId) {
                this.newsChannelId = newsChannelId;
            }

            public String getOriginId() {
                return originId;
            }

            public void setOriginId(String originId) {
                this.originId = originId;
            }

            public String getPv() {
                return pv;
            }

            public void setPv(String pv) {
                this.pv = pv;
            }

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public NewBlueNewsColumnListEntity.DataBean.ShareInfoBean getShareInfo() {
                return shareInfo;
            }

            public void setShareInfo(NewBlueNewsColumnListEntity.DataBean.ShareInfoBean shareInfo) {
                this.shareInfo = shareInfo;
            }
        }

        /**
         * A post; viewType "last" marks the client's no-more footer.
         */
        public static class TalkWordsNewsBean implements ViewTypeItem, Serializable {

            /**
             * A post's identifiers and display text, all stored as received. title, content and
             * desc are independent fields, and none falls back to another here.
             */
            private String pubId;
            private String newsType;
            private String title;
            private String content;
            private String desc;
            private String userId;
            private String nickName;
            private String showTime;
            private String avatar;
            private String customAvatarSkinUrl;
            /**
             * The comment count is kept as text, so an empty or missing value stays empty or null
             * rather than becoming zero.
             */
            private String commentCount;
            /**
             * Defaults to "" instead of null, so a post built without a view type compares unequal
             * to "last". getViewType can then be compared with equals without a null check, until
             * setViewType stores null.
             */
            private String viewType = "";
            /**
             * Unlike talkWordsNews, images and videos have no initializer. They are null until set
             * and must be checked before iterating.
             */
            private List<ImagesBean> images;
            private List<VideosBean> videos;

            public String getPubId() {
                return pubId;
            }

            public void setPubId(String pubId) {
                this.pubId = pubId;
            }

            public String getNewsType() {
                return newsType;
            }

            public void setNewsType(String newsType) {
                this.newsType = newsType;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getShowTime() {
                return showTime;
            }

            public void setShowTime(String showTime) {
                this.showTime = showTime;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getCustomAvatarSkinUrl() {
                return customAvatarSkinUrl;
            }

            public void setCustomAvatarSkinUrl(String customAvatarSkinUrl) {
                this.customAvatarSkinUrl = customAvatarSkinUrl;
            }

            public String getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(String commentCount) {
                this.commentCount = commentCount;
            }

            /**
             * Satisfies ViewTypeItem by returning the stored field unchanged; this is the value
             * every ViewTypeItem consumer sees for the post.
             */
            @Override
            public String getViewType() {
                return viewType;
            }

            public void setViewType(String viewType) {
                this.viewType = viewType;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public void setImages(List<ImagesBean> images) {
                this.images = images;
            }

            public List<VideosBean> getVideos() {
                return videos;
            }

            public void setVideos(List<VideosBean> videos) {
                this.videos = videos;
            }

            /**
             * One image of a post: its url plus width and height as strings, which need parsing
             * before they can size a view. For example, Integer.parseInt("720") gives 720, while
             * an empty string throws.
             */
            public static class ImagesBean implements Serializable {

                private String url;
                private String width;
                private String height;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getWidth() {
                    return width;
                }

                public void setWidth(String width) {
                    this.width = width;
                }

                public String getHeight() {
                    return height;
                }

                public void setHeight(String height) {
                    this.height = height;
                }
            }

            /**
             * Carries only the list of playable paths, reusing the column-list entity's
             * VideoPathBean so posts and column items share one video-path type.
             */
            public static class VideosBean implements Serializable {

                /**
                 * Check for null and for emptiness before taking get(0), which throws
                 * IndexOutOfBoundsException on an empty list.
                 */
                private List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.VideosBean.VideoPathBean> videoPath;

                public List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.VideosBean.VideoPathBean> getVideoPath() {
                    return videoPath;
                }

                public void setVideoPath(List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.VideosBean.VideoPathBean> videoPath) {
                    this.videoPath = videoPath;
                }
            }
        }
    }
}
