/*
 * Models a column page made of modules. The entity holds a status and a DataBean whose moduleList
 * orders the modules. Each ModuleListBean is a list item that reports its own stored viewType,
 * along with a name, settings for a "more" link and a nodeList of news nodes. Each NodeListBean
 * gives a news title, time, type, ids, channel, visit count and a list of NewsImageBean entries
 * holding one url each. Data is reached from the entity through data, moduleList, nodeList and
 * newsImage, and any level may be null.
 */
package com.fenmevik.chinabluenews.oldstruct.model.livecolumnlist;

import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import java.io.Serializable;
import java.util.List;

/**
 * The outer entity does not implement ViewTypeItem; only the modules inside it do.
 */
public class LiveColumnListEntity implements Serializable {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<DataBean.ModuleListBean> moduleList;

        public List<DataBean.ModuleListBean> getModuleList() {
            return moduleList;
        }

        public void setModuleList(List<DataBean.ModuleListBean> moduleList) {
            this.moduleList = moduleList;
        }

        /**
         * Implements ViewTypeItem by returning its stored viewType, so a module's layout follows
         * its data. An unset viewType makes getViewType return null.
         */
        public static class ModuleListBean implements ViewTypeItem, Serializable {
            private List<DataBean.ModuleListBean.NodeListBean> nodeList;
            private String name;
            /**
             * showMore and more are separate flags. Each is read through a get and an is getter
             * that return the same value, and both default to false.
             */
            private boolean showMore;
            /**
             * moreType and nextUrl are kept as text for the "more" action. Nothing here checks
             * them against showMore or more.
             */
            private String moreType;
            private String nextUrl;
            private boolean more;
            /**
             * Unlike a card class with a fixed code, this value is set per module, so modules in
             * one list may use different layouts.
             */
            private String viewType;

            public List<DataBean.ModuleListBean.NodeListBean> getNodeList() {
                return nodeList;
            }

            public void setNodeList(List<DataBean.ModuleListBean.NodeListBean> nodeList) {
                this.nodeList = nodeList;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean getShowMore() {
                return showMore;
            }

            public boolean isShowMore() {
                return showMore;
            }

            public void setShowMore(boolean showMore) {
                this.showMore = showMore;
            }

            public String getMoreType() {
                return moreType;
            }

            public void setMoreType(String moreType) {
                this.moreType = moreType;
            }

            public String getNextUrl() {
                return nextUrl;
            }

            public void setNextUrl(String nextUrl) {
                this.nextUrl = nextUrl;
            }

            public boolean getMore() {
                return more;
            }

            public boolean isMore() {
                return more;
            }

            public void setMore(boolean more) {
                this.more = more;
            }

            public String getViewType() {
                return viewType;
            }

            public void setViewType(String viewType) {
                this.viewType = viewType;
            }

            /**
             * All values in one news entry are strings, including the time and the visit count.
             */
            public static class NodeListBean implements Serializable {
                private String newsTitle;
                private String showTime;
                private String newsType;
                private String pubId;
                private String isVip;
                private String subType;
                private String channelId;
                private String channelName;
                /**
                 * newsImage is a list even when there is one picture. A caller showing a cover
                 * reads index 0 only after checking for null and a size of at least one.
                 */
                private List<DataBean.ModuleListBean.NodeListBean.NewsImageBean> newsImage;
                /**
                 * newsVisitNum is text: a count such as "1200" stays a string and needs parsing
                 * before any arithmetic.
                 */
                private String newsVisitNum;

                public String getNewsTitle() {
                    return newsTitle;
                }

                public void setNewsTitle(String newsTitle) {
                    this.newsTitle = newsTitle;
                }

                public String getShowTime() {
                    return showTime;
                }

                public void setShowTime(String showTime) {
                    this.showTime = showTime;
                }

                public String getNewsType() {
                    return newsType;
                }

                public void setNewsType(String newsType) {
                    this.newsType = newsType;
                }

                public String getPubId() {
                    return pubId;
                }

                public void setPubId(String pubId) {
                    this.pubId = pubId;
                }

                public String getIsVip() {
                    return isVip;
                }

                public void setIsVip(String isVip) {
                    this.isVip = isVip;
                }

                public String getSubType() {
                    return subType;
                }

                public void setSubType(String subType) {
                    this.subType = subType;
                }

                public String getChannelId() {
                    return channelId;
                }

                public void setChannelId(String channelId) {
                    this.channelId = channelId;
                }

                public String getChannelName() {
                    return channelName;
                }

                public void setChannelName(String channelName) {
                    this.channelName = channelName;
                }

                public List<DataBean.ModuleListBean.NodeListBean.NewsImageBean> getNewsImage() {
                    return newsImage;
                }

                public void setNewsImage(List<DataBean.ModuleListBean.NodeListBean.NewsImageBean> newsImage) {
                    this.newsImage = newsImage;
                }

                public String getNewsVisitNum() {
                    return newsVisitNum;
                }

                public void setNewsVisitNum(String newsVisitNum) {
                    this.newsVisitNum = newsVisitNum;
                }

                /**
                 * Holds one image url. A null url in an entry is passed on unchanged.
                 */
                public static class NewsImageBean implements Serializable {
                    private String url;

                    public String getUrl() {
                        return url;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }
                }
            }
        }
    }
}
