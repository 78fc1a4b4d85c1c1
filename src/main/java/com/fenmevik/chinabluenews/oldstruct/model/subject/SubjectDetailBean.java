/*
 * Models a topic detail answer. data holds topicExtraInfo, the topic's header and share settings,
 * and nodeList, whose elements use the node type of NewBlueNewsColumnListEntity.
 * TopicExtraInfoBean holds ids, the topic name and description, share texts and images, an audio
 * url and duration, cover and image urls, and a content detail plus a content list typed with
 * ContentsBean from that same entity. It also holds flags for English and topic navigation.
 * canShare derives the share permission from the forbidShare string.
 */
package com.fenmevik.chinabluenews.oldstruct.model.subject;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import java.io.Serializable;
import java.util.List;

public class SubjectDetailBean implements Serializable {
    /**
     * data is the only top-level field and there is no status or msg, so a reader has only data to
     * check. null means no data object was set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private DataBean.TopicExtraInfoBean topicExtraInfo;
        /**
         * Inside DataBean, a bare NodeListBean names the empty nested class further down. This
         * element type must therefore stay written through NewBlueNewsColumnListEntity to keep the
         * populated node type.
         */
        private List<NewBlueNewsColumnListEntity.DataBean.NodeListBean> nodeList;

        public DataBean.TopicExtraInfoBean getTopicExtraInfo() {
            return topicExtraInfo;
        }

        public void setTopicExtraInfo(DataBean.TopicExtraInfoBean topicExtraInfo) {
            this.topicExtraInfo = topicExtraInfo;
        }

        public List<NewBlueNewsColumnListEntity.DataBean.NodeListBean> getNodeList() {
            return nodeList;
        }

        public void setNodeList(List<NewBlueNewsColumnListEntity.DataBean.NodeListBean> nodeList) {
            this.nodeList = nodeList;
        }

        public static class TopicExtraInfoBean implements Serializable {
            private String pubId;
            private String newsChannelId;
            private String topicName;
            private String shareUrl;
            /**
             * postCategory and siteId are plain strings with no check against known values.
             */
            private String postCategory;
            /**
             * contentDetail and contentDetailList use ContentsBean from
             * NewBlueNewsColumnListEntity. They do not use the ContentDetailBean nested below,
             * whose only field is publishTime.
             */
            private NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentDetail;
            private String shareTitle;
            private String siteId;
            private String shareIconUrl;
            /**
             * sharePretext, shareTitle, shareUrl, shareIconUrl and sharePic match ShareBean's
             * fields but are held here as separate strings. Nothing in this class copies them into
             * a ShareBean.
             */
            private String sharePretext;
            private String contentAudioUrl;
            /**
             * contentAudioDuration is a string, so any arithmetic on it needs a parse first. null
             * means no value was set.
             */
            private String contentAudioDuration;
            private String aiPostCoverUrl;
            /**
             * forbidShare is kept as a string and compared as text by canShare, not parsed to a
             * number. Because of that, "00" or " 0" with a space counts as forbidden.
             */
            private String forbidShare;
            private List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> contentDetailList;
            /**
             * morningPostExtField is a single string. Any structure inside it is decoded by its
             * users.
             */
            private String morningPostExtField;
            /**
             * shareBackgroundUrl, aiPostCoverUrl and imageUrl are three distinct image fields,
             * with no fallback between them here.
             */
            private String shareBackgroundUrl;
            private String sharePic;
            private String imageUrl;
            /**
             * isEn and isShowTopicNav default to false. Each has a get and an is getter returning
             * the same value; names such as isIsEn come from the field's own is prefix.
             */
            private boolean isEn;
            private boolean isShowTopicNav;
            private String desc;

            public String getPubId() {
                return pubId;
            }

            public void setPubId(String pubId) {
                this.pubId = pubId;
            }

            public String getNewsChannelId() {
                return newsChannelId;
            }

            public void setNewsChannelId(String newsChannelId) {
                this.newsChannelId = newsChannelId;
            }

            public String getTopicName() {
                return topicName;
            }

            public void setTopicName(String topicName) {
                this.topicName = topicName;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public String getPostCategory() {
                return postCategory;
            }

            public void setPostCategory(String postCategory) {
                this.postCategory = postCategory;
            }

            public NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean getContentDetail() {
                return contentDetail;
            }

            public void setContentDetail(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentDetail) {
                this.contentDetail = contentDetail;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
            }

            public String getSiteId() {
                return siteId;
            }

            public void setSiteId(String siteId) {
                this.siteId = siteId;
            }

            public String getShareIconUrl() {
                return shareIconUrl;
            }

            public void setShareIconUrl(String shareIconUrl) {
                this.shareIconUrl = shareIconUrl;
            }

            public String getSharePretext() {
                return sharePretext;
            }

            public void setSharePretext(String sharePretext) {
                this.sharePretext = sharePretext;
            }

            public String getContentAudioUrl() {
                return contentAudioUrl;
            }

            public void setContentAudioUrl(String contentAudioUrl) {
                this.contentAudioUrl = contentAudioUrl;
            }

            public String getContentAudioDuration() {
                return contentAudioDuration;
            }

            public void setContentAudioDuration(String contentAudioDuration) {
                this.contentAudioDuration = contentAudioDuration;
            }

            public String getAiPostCoverUrl() {
                return aiPostCoverUrl;
            }

            public void setAiPostCoverUrl(String aiPostCoverUrl) {
                this.aiPostCoverUrl = aiPostCoverUrl;
            }

            public String getForbidShare() {
                return forbidShare;
            }

            public void setForbidShare(String forbidShare) {
                this.forbidShare = forbidShare;
            }

            public List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> getContentDetailList() {
                return contentDetailList;
            }

            public void setContentDetailList(List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> contentDetailList) {
                this.contentDetailList = contentDetailList;
            }

            public String getMorningPostExtField() {
                return morningPostExtField;
            }

            public void setMorningPostExtField(String morningPostExtField) {
                this.morningPostExtField = morningPostExtField;
            }

            public String getShareBackgroundUrl() {
                return shareBackgroundUrl;
            }

            public void setShareBackgroundUrl(String shareBackgroundUrl) {
                this.shareBackgroundUrl = shareBackgroundUrl;
            }

            public String getSharePic() {
                return sharePic;
            }

            public void setSharePic(String sharePic) {
                this.sharePic = sharePic;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public boolean getIsEn() {
                return isEn;
            }

            public boolean isIsEn() {
                return isEn;
            }

            public void setIsEn(boolean isEn) {
                this.isEn = isEn;
            }

            public boolean getIsShowTopicNav() {
                return isShowTopicNav;
            }

            public boolean isIsShowTopicNav() {
                return isShowTopicNav;
            }

            public void setIsShowTopicNav(boolean isShowTopicNav) {
                this.isShowTopicNav = isShowTopicNav;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            /**
             * Only forbidShare 0 allows sharing.
             */
            public boolean canShare() {
                // Putting the literal first keeps a null forbidShare from throwing. null gives
                // false, "1" gives false, and only "0" gives true.
                return "0".equals(forbidShare);
            }

            /**
             * Holds only publishTime as text. No field in the enclosing classes is typed with it.
             */
            public static class ContentDetailBean implements Serializable {
                private String publishTime;

                public String getPublishTime() {
                    return publishTime;
                }

                public void setPublishTime(String publishTime) {
                    this.publishTime = publishTime;
                }
            }
        }

        /**
         * NodeBean declares no members and carries no data.
         */
        public static class NodeBean implements Serializable {
        }

        /**
         * This empty NodeListBean shares its simple name with the node type of
         * NewBlueNewsColumnListEntity that nodeList uses. Inside DataBean, the bare name resolves
         * to this class.
         */
        public static class NodeListBean implements Serializable {
        }
    }
}
