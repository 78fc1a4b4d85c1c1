/*
 * Declares what a page offers for its list video player: setting and getting the long and short
 * players and their danmaku helpers, placing the player in a list container (optionally with a
 * list type), removing it from its parents, releasing it, and reading whether and how it plays.
 */
package com.fenmevik.chinabluenews.receiver;

import android.view.ViewGroup;

import com.fenmevik.chinabluenews.danmaku.DanmaKuHelper;
import com.fenmevik.chinabluenews.danmaku.ShortDanmaKuHelper;
import com.tencent.liteav.demo.superplayer.ShortSuperPlayerView;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

/**
 * 页面持有的列表播放器：创建、挂到列表容器、从容器移除与释放
 */
public interface IVideoStatusChange2 {

    void setPlayer(SuperPlayerView player);

    SuperPlayerView getPlayer();

    ShortSuperPlayerView getShortSuperPlayer();

    DanmaKuHelper getDanmaKuHelper();

    ShortDanmaKuHelper getShortDanmaKuHelper();

    void initDanmaKuHelper();

    void attachToList(ViewGroup frameLayout);

    void attachToList(ViewGroup frameLayout, String listType);

    String getListType();

    void detachFromList();

    void removeParentViews();

    void releasePlayer();

    boolean isPlaying();

    SuperPlayerDef.PlayerState getVideoStatus();

    void setCover(ViewGroup cover);

    void setPlayerRootLayoutParams(ViewGroup.LayoutParams layoutParams);
}
