/*
 * Keeps one inline video playing in the snapshot list by moving a single shared
 * IVideoStatusChange2 player between item views. Clicking a video item detaches the player from
 * its previous container, attaches it to the clicked item's video group, hides the cover, plays
 * the first video URL and records the position in mPlayingPos. Attach and detach callbacks from
 * each registered RecyclerView show the item's recover view again. A detach of the playing item,
 * checked one second later, releases the player and resets mPlayingPos to -1. Clicks on other item
 * types open the detail screen, and attach callbacks do nothing until setRecyclerView has been
 * called.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.list;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.interaction.snapshot.detail.activity.SnapShotDetailActivity;
import com.fenmevik.chinabluenews.interaction.snapshot.list.topview.SnapShotListBean;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.receiver.IVideoStatusChange2;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.VideoSourceType;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;

import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class SnapShotListController implements RecyclerView.OnChildAttachStateChangeListener,
        IBindingItemClickListener<SnapShotListBean.DataBean.NodeListBean> {

    IVideoStatusChange2 mIVideoStatusChange;
    private ArrayList<RecyclerView> mRecyclerViews;
    /**
     * Adapter position of the item that currently holds the player, or -1 when none; click and
     * delayed-detach checks compare against it.
     */
    private int mPlayingPos = -1;
    private Context mContext;

    public SnapShotListController(Context context, IVideoStatusChange2 iVideoStatusChange2) {
        mContext = context;
        mIVideoStatusChange = iVideoStatusChange2;
    }

    public IVideoStatusChange2 getVideoStatusListen() {
        return this.mIVideoStatusChange;
    }

    /**
     * Creates the list lazily; adding the same RecyclerView twice stores it twice, which the
     * fragment avoids by remembering the one it registered.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerViews == null) {
            mRecyclerViews = new ArrayList<>(2);
        }
        mRecyclerViews.add(recyclerView);
    }

    @Override
    public void handlerChildViewDetached(RecyclerView recyclerView, View view) {
        // Only snap_shot_item views carry the player; this variant stops playback when any such
        // item detaches, whatever its position.
        if (recyclerView.getChildViewHolder(view).getItemViewType() == R.layout.snap_shot_item) {
            removeListPlay();
        }
        Log.d("snap", "handlerChildViewDetached");
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        Log.d("snap", "onChildViewAttachedToWindow");
        if (mRecyclerViews == null) return;
        for (RecyclerView recyclerView : mRecyclerViews) {
            // A view whose parent is a different RecyclerView is skipped, while a view with no
            // parent falls through and is checked against the current one.
            ViewParent parent = view.getParent();
            if (parent != null) {
                if (parent == recyclerView) {
                } else {
                    // 如果父容器 不是方法提供的RecyclerView
                    continue;
                }
            }
            // Item view types equal their layout ids, so this matches video-card items only; the
            // first match ends the loop.
            if (recyclerView.getChildViewHolder(view).getItemViewType() == R.layout.snap_shot_item) {
                View recoverView = view.findViewById(R.id.blue_adapter_player_recover);
                if (recoverView != null) {
                    recoverView.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        handlerOnChildViewDetached(view);
    }

    public void handlerOnChildViewDetached(View view) {
        Log.d("snap", "handlerOnChildViewDetached");
        // The position is captured before the delay so the later check uses the position the view
        // had when it detached.
        final int detachedPos = view.getLayoutParams() instanceof RecyclerView.LayoutParams
                ? ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition()
                : RecyclerView.NO_POSITION;
        // The check runs 1000 ms later on the view's handler; by then the view may have a new
        // parent, which the loop re-examines.
        view.postDelayed(() -> {
            if (mRecyclerViews == null) return;
            for (RecyclerView recyclerView : mRecyclerViews) {
                ViewParent parent = view.getParent();
                if (parent != null) {
                    if (parent == recyclerView) {
                    } else {
                        // 如果父容器 不是方法提供的RecyclerView
                        continue;
                    }
                }
                if (recyclerView.getChildViewHolder(view).getItemViewType() == R.layout.snap_shot_item) {
                    // Example: the item at 4 is playing and scrolls off, detachedPos 4 equals
                    // mPlayingPos 4, so the player is released; a detached item at 7 leaves
                    // playback running.
                    if (detachedPos != RecyclerView.NO_POSITION && detachedPos == mPlayingPos) {
                        removeListPlay();
                    }
                    View recoverView = view.findViewById(R.id.blue_adapter_player_recover);
                    if (recoverView != null) {
                        recoverView.setVisibility(View.VISIBLE);
                    }
                    return;
                }
            }
        }, 1000);
    }

    /**
     * Null-checks the listener but always resets mPlayingPos to -1, so the next click on any item
     * starts playback again.
     */
    public void removeListPlay() {
        Log.d("snap", "removeListPlay");
        if (mIVideoStatusChange != null) {
            mIVideoStatusChange.detachFromList();
        }
        mPlayingPos = -1;
    }

    @Override
    public void onItemClicked(int position, SnapShotListBean.DataBean.NodeListBean nodeListBean, RecyclerView.Adapter adapter) {

    }

    @Override
    public void onItemClicked(int position, SnapShotListBean.DataBean.NodeListBean nodeListBean) {
        // newsType is compared as a string with the enum's integer type; BAOLIAO opens the detail
        // with "1", SNAP_SHOT with "2", and any other type does nothing.
        if (nodeListBean.getNewsType().equals(Integer.toString(NewsType.BAOLIAO.getType()))) {
            DispatchActivity.launchSnapShotDetailActivity(nodeListBean.getPubId(), "1", nodeListBean.getTitle(), mContext);
        } else if (nodeListBean.getNewsType().equals(Integer.toString(NewsType.SNAP_SHOT.getType()))) {
            // Rewrites the shared CURRENT_INDEX buffer to "position&0", e.g. "5&0"; the fragment
            // later reads the character after '&' and acts only on "1".
            SnapShotDetailActivity.CURRENT_INDEX.replace(0,SnapShotDetailActivity.CURRENT_INDEX.length(),""+position+"&0");
            DispatchActivity.launchSnapShotDetailActivity(nodeListBean.getPubId(), "2", nodeListBean.getTitle(), mContext);
        }
    }

    @Override
    public void onItemClicked(int position, SnapShotListBean.DataBean.NodeListBean nodeListBean, ViewGroup video, ViewGroup mCover) {
        if (nodeListBean.getVideos() != null && nodeListBean.getVideos().size() > 0) {
            // Re-clicking the item that is already playing is ignored; a paused item at the same
            // position is detached and started again.
            if (mPlayingPos == position) {
                if(mIVideoStatusChange.isPlaying()) {
                    return;
                }
            }
            // 将上一个移除
            if (mIVideoStatusChange.isPlaying() || mIVideoStatusChange.getVideoStatus() == SuperPlayerDef.PlayerState.PAUSE) {
                //移除上一次的播放。
                mIVideoStatusChange.detachFromList();
            }
            if (video == null) return;
        }

        //挂载到当前的
        mIVideoStatusChange.attachToList(video);
        mIVideoStatusChange.setCover(mCover);
        mCover.setVisibility(View.GONE);
        mIVideoStatusChange.getPlayer().showVideoQuality(false);
        mIVideoStatusChange.getPlayer().setLive(false);

        //准备播放
        SuperPlayerModel model = new SuperPlayerModel();
        // Only the first path of the first video is played.
        model.url = nodeListBean.getVideos().get(0).getVideoPath().get(0).getPlayUrl();
        model.playSource = VideoSourceType.SNAP_SHOT_LIST.getType();
        mIVideoStatusChange.getPlayer().playWithModel(model);
        // Recorded last so that reclick and delayed-detach checks refer to this item.
        mPlayingPos = position;
    }

    @Override
    public void stopPlayer() {

    }
}
