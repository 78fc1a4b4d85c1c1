/*
 * Fetches one page of a live list with a GET to the given server path under /portal, adding the
 * page number, app version, site id and terminal "1", parses the body with Gson into LiveLineList
 * and publishes the page's posts through a LiveData. All handling happens in one StringCallback: a
 * failed request, an empty or unparseable body, or a status other than "0" goes to the optional
 * ErrorListener's onError. A good page flattens data.scrollList.nodeList into a new list; when
 * that list is empty, noData is called first and the empty list is still published. Pages are not
 * appended across calls; each accepted response replaces the published value.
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
import java.util.ArrayList;
import java.util.List;

/**
 * Loads one page of an image-text live list (the server-given path, under /portal) and publishes
 * its posts. A failed request goes to the error listener; a page without posts publishes an empty
 * list after noData.
 */
public class LiveLineListModel extends AndroidViewModel {

    /**
     * onError covers network failure, an empty or unparseable body and a non-"0" status alike, so
     * the listener cannot tell them apart; noData fires only for an accepted response with no
     * posts.
     */
    public interface ErrorListener {
        void onError();

        void noData();
    }

    /**
     * Holds only the latest accepted page; a later call overwrites it instead of adding to it, so
     * a caller that pages must keep earlier pages itself.
     */
    private final MutableLiveData<List<LiveLineList.DataBean.ScrollListBean.NodeListBean>> mData = new MutableLiveData<>();
    /**
     * Optional and never required; every use below checks it for null, so loading with no listener
     * just skips error and empty notices.
     */
    private ErrorListener mErrorListener;

    public LiveLineListModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<LiveLineList.DataBean.ScrollListBean.NodeListBean>> getData() {
        return mData;
    }

    public void setErrorListener(ErrorListener errorListener) {
        mErrorListener = errorListener;
    }

    /**
     * path is joined straight after "/portal", so it needs its own leading slash: "/api/live"
     * gives SEVER + "/portal/api/live". The request is asynchronous and the method returns before
     * any result; setValue below must run on the main thread, so this relies on the callback being
     * delivered there.
     */
    public void loadData(String path, int pageNum) {
        OkGo.<String>get(CztvHttpRequest.SEVER + "/portal" + path)
                .params("pageNum", pageNum)
                .params("clientVersion", NewsApplication.getAppVersion())
                .params("siteId", CztvHttpRequest.SITE_ID)
                .params("terminal", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Stays null when the body is empty or Gson throws; both cases then take
                        // the same error path as a bad status.
                        LiveLineList liveLineList = null;
                        try {
                            if (!TextUtils.isEmpty(response.body())) {
                                liveLineList = new Gson().fromJson(response.body(), LiveLineList.class);
                            }
                        } catch (Exception ignore) {
                        }
                        // "0".equals also handles a missing status: a null status fails the check
                        // and counts as an error, not as success.
                        if (liveLineList == null || !"0".equals(liveLineList.getStatus())) {
                            // Calls this callback's own onError, so a rejected body reaches the
                            // listener exactly as a network failure does.
                            onError(response);
                            return;
                        }
                        // A fresh list is built so the published value never shares the parsed
                        // object's list and is never null.
                        List<LiveLineList.DataBean.ScrollListBean.NodeListBean> nodes = new ArrayList<>();
                        // Each level can be absent in the JSON; a missing data, scrollList or
                        // nodeList yields an empty list, treated the same as an empty nodeList.
                        if (liveLineList.getData() != null && liveLineList.getData().getScrollList() != null
                                && liveLineList.getData().getScrollList().getNodeList() != null) {
                            nodes.addAll(liveLineList.getData().getScrollList().getNodeList());
                        }
                        // Ordered before setValue so the listener learns of the empty page before
                        // observers get it; e.g. nodeList [] calls noData, then publishes [],
                        // which lets observers clear old rows.
                        if (nodes.isEmpty() && mErrorListener != null) {
                            mErrorListener.noData();
                        }
                        mData.setValue(nodes);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failure leaves mData unchanged, so observers keep showing the previous
                        // page.
                        if (mErrorListener != null) mErrorListener.onError();
                    }
                });
    }

    /**
     * The live-line (image-text live) list: data.scrollList.nodeList, one post per node.
     */
    public static class LiveLineList implements Serializable {

        /**
         * Only "0" is accepted as success by onSuccess; every other value, null included, is
         * reported as an error.
         */
        private String status;
        private String msg;
        /**
         * May be null when the JSON has no data object; the caller then publishes an empty list.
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

        /**
         * Only scrollList is mapped; Gson skips any other JSON keys at this level. Field names
         * must match the JSON keys, so renaming one silently leaves it null.
         */
        public static class DataBean implements Serializable {

            private ScrollListBean scrollList;

            public ScrollListBean getScrollList() {
                return scrollList;
            }

            public void setScrollList(ScrollListBean scrollList) {
                this.scrollList = scrollList;
            }

            public static class ScrollListBean implements Serializable {

                private List<NodeListBean> nodeList;

                public List<NodeListBean> getNodeList() {
                    return nodeList;
                }

                public void setNodeList(List<NodeListBean> nodeList) {
                    this.nodeList = nodeList;
                }

                /**
                 * One post. Every field is a string or list copied by Gson under the same key
                 * name, and any key missing from the JSON leaves its field null.
                 */
                public static class NodeListBean implements Serializable {

                    private String pubId;
                    private String title;
                    private String content;
                    private String desc;
                    private String newsType;
                    private String subType;
                    private String columnType;
                    private String showTime;
                    /**
                     * Kept as the raw string from the server; nothing here parses it, so any
                     * numeric use must convert it and cope with null or bad text.
                     */
                    private String whRatio;
                    private String newsDetailUrl;
                    /**
                     * Either list may be null when the post has no such media; readers must check
                     * before iterating.
                     */
                    private List<ImagesBean> images;
                    private List<VideoBean> videos;

                    public String getPubId() {
                        return pubId;
                    }

                    public void setPubId(String pubId) {
                        this.pubId = pubId;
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

                    public String getNewsType() {
                        return newsType;
                    }

                    public void setNewsType(String newsType) {
                        this.newsType = newsType;
                    }

                    public String getSubType() {
                        return subType;
                    }

                    public void setSubType(String subType) {
                        this.subType = subType;
                    }

                    public String getColumnType() {
                        return columnType;
                    }

                    public void setColumnType(String columnType) {
                        this.columnType = columnType;
                    }

                    public String getShowTime() {
                        return showTime;
                    }

                    public void setShowTime(String showTime) {
                        this.showTime = showTime;
                    }

                    public String getWhRatio() {
                        return whRatio;
                    }

                    public void setWhRatio(String whRatio) {
                        this.whRatio = whRatio;
                    }

                    public String getNewsDetailUrl() {
                        return newsDetailUrl;
                    }

                    public void setNewsDetailUrl(String newsDetailUrl) {
                        this.newsDetailUrl = newsDetailUrl;
                    }

                    public List<ImagesBean> getImages() {
                        return images;
                    }

                    public void setImages(List<ImagesBean> images) {
                        this.images = images;
                    }

                    public List<VideoBean> getVideos() {
                        return videos;
                    }

                    public void setVideos(List<VideoBean> videos) {
                        this.videos = videos;
                    }

                    public static class ImagesBean implements Serializable {

                        private String url;
                        /**
                         * Width and height are strings as sent, not numbers, so they must be
                         * parsed before being used as a size.
                         */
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

                    public static class VideoBean implements Serializable {

                        private String videoThumbnail;
                        private String width;
                        private String height;
                        /**
                         * Reuses the video path type of the column list entity, so both JSON
                         * shapes must stay the same for Gson to fill it.
                         */
                        private List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.VideosBean.VideoPathBean> videoPath;

                        public String getVideoThumbnail() {
                            return videoThumbnail;
                        }

                        public void setVideoThumbnail(String videoThumbnail) {
                            this.videoThumbnail = videoThumbnail;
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
    }
}
