/*
 * Coordinates snapshot lists by watching child views attach to and detach from any registered
 * RecyclerView, and by handling item clicks. When a live-layout child detaches, a check one second
 * later finds which registered list holds it and calls removeListPlay, which notifies the video
 * callback and clears the playing position. A click opens the detail screen only for items with
 * status "1", choosing the screen mode from the news type.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.mysnapshot;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.receiver.IVideoStatusChange2;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;

import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;
import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class MySnapShotListController implements RecyclerView.OnChildAttachStateChangeListener , IBindingItemClickListener<MySnapShotEntity.ContListsBean> {
    IVideoStatusChange2 mIVideoStatusChange;
    /**
     * -1 means no playing position; removeListPlay always resets it to this value.
     */
    private int mPlayingPos = -1;
    private ArrayList<RecyclerView> mRecyclerViews;

    private Context mContext;

    public MySnapShotListController(Context context, IVideoStatusChange2 i){
        mContext = context;
        mIVideoStatusChange = i;
    }

    /**
     * 获取视频回调
     */
    public IVideoStatusChange2 getVideoStatusListen(){
        return mIVideoStatusChange;
    }

    /**
     * 增加一个RecycleView的管理
     * @param RecyclerView
     */
    public void setRecyclerView(RecyclerView RecyclerView) {

        // The list is created on first registration, so both child handlers return early until at
        // least one RecyclerView is added; adding the same view twice stores it twice.
        if (mRecyclerViews == null) {
            mRecyclerViews = new ArrayList<>(2);
        }

        mRecyclerViews.add(RecyclerView);

    }

    public void handlerChildViewDetached(RecyclerView parent, View child) {

        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(child);

        // Stops list playback for any detached child, whatever its view type.
        removeListPlay();
    }

    @Override
    public void onChildViewAttachedToWindow(View child) {

        if (mRecyclerViews == null) {
            return;
        }

        // A list is skipped only when the child has a parent that is a different list; a child
        // with no parent matches the first registered list.
        for (RecyclerView parent : mRecyclerViews) {

            ViewParent viewParent = child.getParent();

            if (viewParent != null) {

                if (viewParent != parent) {
                    continue;
                }

            }

            RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(child);

            if (viewHolder.getItemViewType() == R.layout.blue_item_content_live) {
                break;
            }

        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        handlerOnChildViewDetached(view);
    }

    public void handlerOnChildViewDetached(View view){
        // The check runs 1000 ms after detachment, so it sees the view's parent at that later
        // moment rather than at detach time.
        view.postDelayed(() -> {
            if (mRecyclerViews == null) {
                return;
            }

            for (RecyclerView parent : mRecyclerViews) {

                ViewParent viewParent = view.getParent();

                if (viewParent != null) {

                    if (viewParent != parent) {
                        continue;
                    }

                }

                RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);

                if (viewHolder.getItemViewType() == R.layout.blue_item_content_live) {
                    removeListPlay();
                    // Returns after the first live-layout match so removeListPlay runs at most
                    // once per detached view.
                    return;
                }

            }
        },1000);

    }

    public void removeListPlay(){

        // The callback may be null, in which case only the position is reset.
        if (mIVideoStatusChange!=null){
            mIVideoStatusChange.detachFromList();
        }
        mPlayingPos = -1;
    }

    @Override
    public void onItemClicked(int position, MySnapShotEntity.ContListsBean snapShot) {
       // getStatus and getNewsType must be non-null. Example: status "1" with a news type equal to
       // BAOLIAO's type as a string opens the detail screen with mode "1", and SNAP_SHOT's type
       // opens it with mode "2"; any other type with status "1" does nothing.
       if (snapShot.getStatus().equals("1")){
           if (snapShot.getNewsType().equals(Integer.toString(NewsType.BAOLIAO.getType()))){
               DispatchActivity.launchSnapShotDetailActivity(snapShot.getContUrl(), "1", "", mContext);
           }else if (snapShot.getNewsType().equals(Integer.toString(NewsType.SNAP_SHOT.getType()))) {
               DispatchActivity.launchSnapShotDetailActivity(snapShot.getContUrl(), "2", "", mContext);
           }
       }else {
           // Any status other than "1" shows a toast and opens nothing.
           ToastUtil.showShort(mContext, "审核未通过,无法查看");
       }
    }

    /**
     * This click variant, the adapter variant below and stopPlayer have no behaviour in this
     * controller.
     */
    @Override
    public void onItemClicked(int position, MySnapShotEntity.ContListsBean bean, ViewGroup groupView, ViewGroup itemView) {

    }

    @Override
    public void onItemClicked(int position, MySnapShotEntity.ContListsBean bean, RecyclerView.Adapter adpater) {

    }

    @Override
    public void stopPlayer() {

    }


}
