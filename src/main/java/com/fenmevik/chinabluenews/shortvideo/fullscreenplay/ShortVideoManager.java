/*
 * Process-wide singleton, created eagerly at class load and shared by the list pages and the
 * fullscreen page. It holds the current index, a visibility flag and presenters keyed by list
 * class name.
 */
package com.fenmevik.chinabluenews.shortvideo.fullscreenplay;

import com.fenmevik.chinabluenews.bluemediamain.map.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 列表页与全屏短视频页共享的状态：当前播放位置、全屏页是否显示、各列表页的 presenter（全屏页翻页时加载更多）
 */
public class ShortVideoManager {

    private static final ShortVideoManager sInstance = new ShortVideoManager();

    /**
     * Setting an existing key replaces the earlier presenter, and getting an unknown key returns
     * null. Entries are only added or replaced here.
     */
    private final Map<String, BasePresenter> mPresenters = new HashMap<>();
    private int mIndex;
    private boolean mVisible;

    public static ShortVideoManager getInstance() {
        return sInstance;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    /**
     * @param key 列表页的类名
     */
    public BasePresenter getNewsColumnListPresenter(String key) {
        return mPresenters.get(key);
    }

    public void setNewsColumnListPresenter(String key, BasePresenter presenter) {
        mPresenters.put(key, presenter);
    }
}
