/*
 * Fetches a scroll-news topic page with a GET to /portal/api/getTopic, the topic id appended to
 * the query, plus app version, site id and terminal "1", parses it with Gson into ScrollNews and
 * publishes its data object through a LiveData. A failed request, an empty or unparseable body, or
 * a status other than "0" goes to the optional ErrorListener's onError and publishes nothing. An
 * accepted response with no data object calls noData and then still publishes that null, so
 * observers must accept null. Each accepted load replaces the published value.
 */
package com.fenmevik.chinabluenews.scrollnews;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.List;

/**
 * Loads a scroll-news topic page (by its topic id, the pubId the list passes) and publishes its data.
 * A failed request or a status other than "0" goes to the error listener, a page without data to
 * noData.
 */
public class ScrollNewsModel extends AndroidViewModel {

    /**
     * onError and noData are separate so a page can show a failure state and an empty state
     * differently; both are optional.
     */
    public interface ErrorListener {
        void onError();

        void noData();
    }

    /**
     * Holds the last accepted topic page; it may hold null after a response without data.
     */
    private final MutableLiveData<ScrollNews.DataBean> mData = new MutableLiveData<>();
    /**
     * May stay null; each use below checks it first.
     */
    private ErrorListener mErrorListener;

    public ScrollNewsModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<ScrollNews.DataBean> getData() {
        return mData;
    }

    public void setErrorListener(ErrorListener errorListener) {
        mErrorListener = errorListener;
    }

    /**
     * url is the topic id despite its name, joined as given after "?id=", so it must already be
     * valid in a query string; e.g. "123" requests /portal/api/getTopic?id=123 with the other
     * params added by the request builder.
     */
    public void loadData(String url) {
        OkGo.<String>get(CztvHttpRequest.SEVER + "/portal/api/getTopic?id=" + url)
                .params("clientVersion", NewsApplication.getAppVersion())
                .params("siteId", CztvHttpRequest.SITE_ID)
                .params("terminal", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Stays null for an empty body or a Gson failure, and both are then
                        // reported through onError.
                        ScrollNews scrollNews = null;
                        try {
                            if (!TextUtils.isEmpty(response.body())) {
                                scrollNews = new Gson().fromJson(response.body(), ScrollNews.class);
                            }
                        } catch (Exception ignore) {
                        }
                        // A null status fails "0".equals too, so a body without status counts as
                        // an error.
                        if (scrollNews == null || !"0".equals(scrollNews.getStatus())) {
                            if (mErrorListener != null) mErrorListener.onError();
                            return;
                        }
                        // Unlike the live list model, no empty value is substituted here: the null
                        // data still reaches setValue after noData.
                        if (scrollNews.getData() == null && mErrorListener != null) {
                            mErrorListener.noData();
                        }
                        // Published even when null, so an observer sees every accepted response,
                        // including an empty one.
                        mData.setValue(scrollNews.getData());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network failure leaves the last published page in place.
                        if (mErrorListener != null) mErrorListener.onError();
                    }
                });
    }

    /**
     * The scroll-news topic page: the topic head, its navigation tabs and the nodes listed under the head.
     */
    public static class ScrollNews implements Serializable {

        private String status;
        private String msg;
        /**
         * May be null; that case is passed to noData and then published as null.
         */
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

        public static class DataBean implements Serializable {

            private TopicExtraInfoBean topicExtraInfo;
            private List<NavNodesBean> navNodes;
            /**
             * Reuses the column list node type so these nodes can share that list's handling; any
             * of the three members may be null when its key is absent.
             */
            private List<NewBlueNewsColumnListEntity.DataBean.NodeListBean> nodeList;

            public TopicExtraInfoBean getTopicExtraInfo() {
                return topicExtraInfo;
            }

            public void setTopicExtraInfo(TopicExtraInfoBean topicExtraInfo) {
                this.topicExtraInfo = topicExtraInfo;
            }

            public List<NavNodesBean> getNavNodes() {
                return navNodes;
            }

            public void setNavNodes(List<NavNodesBean> navNodes) {
                this.navNodes = navNodes;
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
                private String desc;
                private String imageUrl;
                private String lastUpdateTime;
                /**
                 * Kept as a string from the server; nothing here parses it.
                 */
                private String pvNum;
                private String shareUrl;
                private String shareTitle;
                private String sharePretext;
                /**
                 * Gson leaves an int at 0 when the key is missing, so a topic without forbidShare
                 * can be shared.
                 */
                private int forbidShare;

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

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public String getLastUpdateTime() {
                    return lastUpdateTime;
                }

                public void setLastUpdateTime(String lastUpdateTime) {
                    this.lastUpdateTime = lastUpdateTime;
                }

                public String getPvNum() {
                    return pvNum;
                }

                public void setPvNum(String pvNum) {
                    this.pvNum = pvNum;
                }

                public String getShareUrl() {
                    return shareUrl;
                }

                public void setShareUrl(String shareUrl) {
                    this.shareUrl = shareUrl;
                }

                public String getShareTitle() {
                    return shareTitle;
                }

                public void setShareTitle(String shareTitle) {
                    this.shareTitle = shareTitle;
                }

                public String getSharePretext() {
                    return sharePretext;
                }

                public void setSharePretext(String sharePretext) {
                    this.sharePretext = sharePretext;
                }

                public int getForbidShare() {
                    return forbidShare;
                }

                public void setForbidShare(int forbidShare) {
                    this.forbidShare = forbidShare;
                }

                /**
                 * Only 0 allows sharing: 0 returns true, while 1 or any other value returns false.
                 */
                public boolean canShare() {
                    return forbidShare == 0;
                }
            }

            public static class NavNodesBean implements Serializable {

                private String name;
                private String url;
                private String type;
                /**
                 * Stored as the raw string so that isNeedUserInfo can answer with a boolean.
                 */
                private String isNeedUserInfo;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                /**
                 * Only the exact string "1" counts as true; null, "0" or "true" all give false.
                 */
                public boolean isNeedUserInfo() {
                    return "1".equals(isNeedUserInfo);
                }

                public void setIsNeedUserInfo(String isNeedUserInfo) {
                    this.isNeedUserInfo = isNeedUserInfo;
                }
            }
        }
    }
}
