/*
 * Plays video inline inside items of one or more registered RecyclerViews. A tap on an item gives
 * a ViewGroup to the shared player behind IVideoStatusChange2, which attaches there and plays the
 * item's first video URL. The tapped position is kept in mPlayingPos. When a content-type child
 * view leaves the window, a delayed check detaches the player and clears that position.
 * RecyclerViews must be registered through setRecyclerView before detach handling can match any of
 * them.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.detail.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.interaction.snapshot.detail.list.SnapShotDetailBean;
import com.fenmevik.chinabluenews.receiver.IVideoStatusChange2;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.VideoSourceType;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;

import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

/**
 * ItemClick listener for kuaipai list
 */

public class SnapShotDetailController implements RecyclerView.OnChildAttachStateChangeListener,
        IBindingItemClickListener<SnapShotDetailBean> {

    private Context mContext;
    private ArrayList<RecyclerView> mRecyclerViews;
    /**
     * Adapter position of the item that holds the player, or -1 when none does; it is set after
     * playWithModel and reset by removeListPlay.
     */
    private int mPlayingPos = -1;
    IVideoStatusChange2 mIVideoStatusChange;

    public SnapShotDetailController(Context context, IVideoStatusChange2 videoStatusListen) {
        this.mContext = context;
        this.mIVideoStatusChange = videoStatusListen;
    }

    public IVideoStatusChange2 getVideoStatusListen() {
        return mIVideoStatusChange;
    }

    /**
     * The list is created on first use with room for two; nothing rejects adding the same view
     * twice.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerViews == null) {
            mRecyclerViews = new ArrayList<>(2);
        }
        mRecyclerViews.add(recyclerView);
    }

    @Override
    public void stopPlayer() {

    }

    @Override
    public void onItemClicked(int position, SnapShotDetailBean item) {

    }

    @Override
    public void onItemClicked(int position, SnapShotDetailBean item, RecyclerView.Adapter adapter) {

    }

    @Override
    public void handlerChildViewDetached(RecyclerView recyclerView, View view) {
        recyclerView.getChildViewHolder(view);
        removeListPlay();
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        if (mRecyclerViews == null) return;
        for (RecyclerView recyclerView : mRecyclerViews) {
            ViewParent parent = view.getParent();
            if (parent != null && parent != recyclerView) continue;

            int viewType = recyclerView.getChildViewHolder(view).getItemViewType();
            if (viewType == R.layout.snap_shot_detail_content) return;
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {

        handlerOnChildViewDetached(view);
    }

    public void handlerOnChildViewDetached(View view) {
        // The check runs one second later, after the view's parent has settled. A view with no
        // parent, or whose parent is this RecyclerView, is matched. Only the content item type,
        // whose view type equals its layout id, stops the player.
        view.postDelayed(() -> {
            if (mRecyclerViews == null) return;
            for (RecyclerView recyclerView : mRecyclerViews) {
                ViewParent parent = view.getParent();
                if (parent != null && parent != recyclerView) continue;
                int viewType = recyclerView.getChildViewHolder(view).getItemViewType();
                if (viewType == R.layout.snap_shot_detail_content) {
                    removeListPlay();
                    return;
                }
            }

        }, 1000);
    }

    public void removeListPlay() {
        if (mIVideoStatusChange != null) {
            mIVideoStatusChange.detachFromList();
        }
        mPlayingPos = -1;

    }

    /**
     * 点击item视频播放
     */
    @Override
    public void onItemClicked(int pos, SnapShotDetailBean data, ViewGroup player, final ViewGroup imgCover) {
        // These checks run only when the item has at least one video; if the first video has no
        // paths, a toast is shown and nothing plays.
        if (data.getData().getVideos() != null && data.getData().getVideos().size() > 0) {
            if (data.getData().getVideos().get(0).getVideoPath().size() == 0) {
                ToastUtils.show("无法播放", imgCover.getContext());
                return;
            }
            // Example: with mPlayingPos 3 and the player paused, another tap on item 3 does
            // nothing. If it is playing instead, the next check detaches it and item 3 starts
            // again from its URL.
            if (mPlayingPos == pos && mIVideoStatusChange.getVideoStatus() == SuperPlayerDef.PlayerState.PAUSE) {
                //如果视频是在暂停，不做操作
                return;
            }
            if (mIVideoStatusChange.getVideoStatus() == SuperPlayerDef.PlayerState.PLAYING || mIVideoStatusChange.getVideoStatus() == SuperPlayerDef.PlayerState.PAUSE) {
                //如果视频在别的item播放，则停止
                mIVideoStatusChange.detachFromList();
            }
            if (player == null) {
                return;
            }
        }

        // In picture-in-picture mode, a "pause" message goes out on the PictureInPictureActions
        // channel before the list player is attached.
        if (AppPlayerManager.isInPictureInPictureMode) {
            LiveEventBus.get("PictureInPictureActions").post("pause");
        }

        mIVideoStatusChange.attachToList(player);
        imgCover.setVisibility(View.GONE);
        mIVideoStatusChange.getPlayer().showVideoQuality(false);
        // The URL comes from the first path of the first video, and the source tag marks this play
        // as coming from the snapshot detail list.
        SuperPlayerModel model = new SuperPlayerModel();
        model.url = data.getData().getVideos().get(0).getVideoPath().get(0).getPlayUrl();
        model.playSource = VideoSourceType.SNAP_SHOT_DETAIL_LIST.getType();
        mIVideoStatusChange.getPlayer().playWithModel(model);
        mPlayingPos = pos;
    }
}
