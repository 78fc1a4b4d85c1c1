package com.fenmevik.chinabluenews.bluemediamain.map.mvp;

import android.text.TextUtils;

import com.fenmevik.chinabluenews.audio.NewsAudioDataBean;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list presenters. It holds the attached view and the list's read-aloud audios, which
 * PlayAudioUtils walks through (by the navigation id the presenter is registered under) to play
 * the next item.
 */
public abstract class BasePresenter<V> {

    private V mAttachedView;
    private final List<NewsAudioDataBean> mNewsAudioDataBeans = new ArrayList<>();

    public abstract void start();

    public abstract void onRefresh();

    public abstract void onLoadMore();

    public void onDestroy() {
        unSubscribe();
    }

    public void attachView(V view) {
        mAttachedView = view;
    }

    public void detachView() {
        mAttachedView = null;
    }

    public boolean isViewAttached() {
        return mAttachedView != null;
    }

    /**
     * Results arriving after this are dropped by the callers' isViewAttached checks.
     */
    public void unSubscribe() {
        detachView();
    }

    public List<NewsAudioDataBean> getNewsAudioDataBeans() {
        return mNewsAudioDataBeans;
    }

    public void setupAudioData(List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> contents, String navId) {
        if (contents == null) {
            return;
        }
        for (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean : contents) {
            setupAudioData(navId, contentsBean);
        }
    }

    public void setupAudioData(String navId, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean) {
        setupAudioData(navId, contentsBean, false);
    }

    /**
     * Only items with a read-aloud audio are added.
     */
    public void setupAudioData(String navId, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean, boolean isMorningNews) {
        if (contentsBean == null || TextUtils.isEmpty(contentsBean.getContentAudioUrl())) {
            return;
        }
        NewsAudioDataBean bean = new NewsAudioDataBean();
        bean.setPubId(contentsBean.getPubId());
        bean.setChannelId(contentsBean.getChannelId());
        bean.setTitle(contentsBean.getTitle());
        bean.setCover(contentsBean.getThumbnail());
        bean.setNavId("" + navId);
        bean.setNewsType(contentsBean.getNewsType());
        bean.setMorningNews(isMorningNews);
        bean.setPlayPath(contentsBean.getContentAudioUrl());
        mNewsAudioDataBeans.add(bean);
    }
}
