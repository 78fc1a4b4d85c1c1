/*
 * Keeps one shared right-side drawer that lists a column's audio contents and loads them page by
 * page. init stores the drawer, the show-more view and the column and site ids, inflates and binds
 * the menu layout, wires pull-to-refresh and load-more to loadListData, and builds the list
 * adapter from the given list. Each fetched page either replaces or extends the adapter data and
 * is handed to PersonalPlayAudioUtils, with pageNum as the counter shared by the listeners and the
 * reply. updateItem marks the playing entry by pub id, and release clears what was taken from a
 * page once it goes away.
 */
package com.fenmevik.chinabluenews.personid;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.ui.CustomDrawerConsumer;
import com.fenmevik.chinabluenews.ui.XDrawerLayout;
import com.fenmevik.chinabluenews.utils.ThemeManager;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.zenbefen.android.chinablue.databinding.ActivityAudioMoreListBinding;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

import top.onecity.lxh.baselibrary.utils.CompatStatusBarUtils;

public class MoreAudioList {

    /**
     * Created by setUpRightMenu during init and set to null by release; the reply in loadListData
     * needs it to be set.
     */
    private BaseQuickAdapter<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean, BaseViewHolder> mBaseQuickAdapter;
    private ActivityAudioMoreListBinding _binding;
    CustomDrawerConsumer mDrawerConsumer;
    private boolean isExitsTopItem = false;
    XDrawerLayout mDrawerLayout;
    View mRightMenu;
    View.OnClickListener mItemClickedCallback;
    /**
     * Set by the drawer listener from init: true after onDrawerOpened, false after onDrawerClosed;
     * read by isOpen.
     */
    private boolean mIsOpen ;
    private boolean mNeedNew = false;
    int mSelectedPosition = 0;
    private TextView mShowMoreView;
    View.OnClickListener mChangeTalkCallback;
    View.OnClickListener mOnDelTalkCallback;
    private String mColumnId;
    private String mSiteId;
    /**
     * Page last requested: the refresh listener resets it to 1, the load-more listener increments
     * it, and the reply in loadListData reads it to choose between replacing and appending data.
     */
    private int pageNum =1;
    /**
     * Title colour of the row whose pub id matches mCurPlayPubId; the next two are the unselected
     * title colours for day and night mode.
     */
    private int mSelColor = Color.parseColor("#E9B20A");
    private int mUnSelColor = Color.parseColor("#191F25");
    private int mUnSelColorNight = Color.parseColor("#c9cacc");

    /**
     * Pub id of the item being played, compared in convert and changed by setCurPlayPubId or
     * updateItem.
     */
    private String mCurPlayPubId;

    public void refresh(){

    }
    /**
     * Returns the one instance built when RightSlideUtilsHolder is first loaded, so state set by
     * init is seen by every caller.
     */
    public static final MoreAudioList getInstance(){
        return RightSlideUtilsHolder.INSTANCE;
    }

    private static class RightSlideUtilsHolder{
        private static final MoreAudioList INSTANCE = new MoreAudioList();
    }

    /**
     * Closes the consumer, when there is one, and then the right drawer, both with animation.
     */
    public void close(){
        if (mDrawerConsumer!=null){
            mDrawerConsumer.close(true);
        }
        mDrawerLayout.closeDrawer(Gravity.RIGHT,true);

    }


    /**
     * Requests page pn of the column and site stored by init, with pn sent as text, so 2 becomes
     * "2".
     */
    public void loadListData(int pn ){
        CztvHttpRequest.getMoreColumnNews(mColumnId,pn+"","", mSiteId,
                new JsonCallback<NewBlueNewsColumnListEntity>() {

                    @Override
                    public void onSuccess(Response<NewBlueNewsColumnListEntity> response) {
                        try {
                            NewBlueNewsColumnListEntity body = response.body();
                            // Only the first node's contents are shown; an empty node list makes
                            // get(0) throw, which the catch below handles.
                            List<NewBlueNewsColumnListEntity.DataBean.NodeListBean> nodeList = body.getData().getNodeList();
                            ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> contents = nodeList.get(0).getContents();



                            if(contents != null&&contents.size()>0){
                                // Page 1 comes from a refresh, so its data replaces the list;
                                // later pages are appended to it.
                                if (pageNum == 1) {
                                    mBaseQuickAdapter.setNewData(contents);
                                } else {
                                    mBaseQuickAdapter.addData(contents);
                                }


                                // Any non-empty page makes the show-more entry visible again.
                                mShowMoreView.setVisibility(View.VISIBLE);
                                // The second argument tells PersonalPlayAudioUtils whether this is
                                // the first page.
                                PersonalPlayAudioUtils.getInstance().setupAudioData(contents,pageNum==1);
                            }else{
                                if (pageNum == 1) {
                                    //第一页没有数据则隐藏更多入口并清空音频列表
                                    mShowMoreView.setVisibility(View.GONE);
                                    PersonalPlayAudioUtils.getInstance().setupAudioData(null,true);
                                }

                            }


                        }catch (Exception e){
                            e.printStackTrace();
                            // Undoes the load-more increment so the same page is asked for again:
                            // if page 3 fails while pageNum is 3, pageNum goes back to 2 and the
                            // next onLoadMore requests 3. A failed page 1 is not rolled back.
                            if (pn > 1 && pageNum == pn) {
                                pageNum = pn - 1;
                            }
                        }

                    }



                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // A reply that comes after release has no list left to stop.
                        if (_binding != null) {
                            _binding.audioRefreshLayout.finishLoadMore();
                            _binding.audioRefreshLayout.finishRefresh();
                        }
                    }
                });



    }

    /**
     * Opens the consumer and then the right drawer, each only when it is set.
     */
    public void open(){
        if (mDrawerConsumer!=null){
            mDrawerConsumer.open(true,2);
        }
        // After release there is no drawer to open.
        if (mDrawerLayout!=null){
            mDrawerLayout.openDrawer(Gravity.RIGHT,true);
        }
    }

    /**
     * Passes the same position to the consumer and to the drawer, skipping whichever is not set.
     */
    public void setHandlePosition(int  position){
        if (mDrawerConsumer!=null){
            mDrawerConsumer.setHandlePosition(position);
        }
        if (mDrawerLayout!=null){
            mDrawerLayout.setHandlePosition(position);
        }


    }


    /**
     * This must run before close, because close uses mDrawerLayout without a null check.
     * Each call adds another inflated menu to frameLayout.
     */
    public void init(Activity activity, XDrawerLayout drawerLayout, FrameLayout frameLayout, TextView mShowMoreView,
                     List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> mList,String pColumnId,String pSiteId) {
        this.mDrawerLayout = drawerLayout;
        this.mShowMoreView = mShowMoreView;
        this.mColumnId = pColumnId;
        this.mSiteId = pSiteId;

        // Inflated with no parent and then added to frameLayout directly; initRightSlide binds and
        // fills this view.
        mRightMenu =  LayoutInflater.from(activity).inflate(R.layout.activity_audio_more_list,null);
        frameLayout.addView(mRightMenu);
        initRightSlide(mRightMenu,mList);
        XDrawerLayout.setCustomRightEdgeSize(mDrawerLayout,0.1f);
        // Opening and closing pass true and false to setStatusTextColor and keep mIsOpen in step;
        // opening also pauses AppPlayerManager.
        drawerLayout.addDrawerListener(new XDrawerLayout.SimpleDrawerListener(){
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                super.onDrawerOpened(drawerView);
                CompatStatusBarUtils.setStatusTextColor(true,activity);
                MoreAudioList.getInstance().checkData();
                mIsOpen = true;
                AppPlayerManager.getInstance().pause();

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                super.onDrawerClosed(drawerView);
                CompatStatusBarUtils.setStatusTextColor(false,activity);
                mIsOpen = false;
            }
        });
    }


    /**
     * Drops the drawer, views, list and item callback that init and setOnClickListener took from the
     * page of this drawer, so the shared instance keeps no destroyed Activity. A drawer that a later
     * page's init has replaced is left alone.
     */
    public void release(XDrawerLayout drawerLayout){
        if (mDrawerLayout != drawerLayout){
            return;
        }
        mDrawerLayout = null;
        mRightMenu = null;
        mShowMoreView = null;
        _binding = null;
        mBaseQuickAdapter = null;
        mItemClickedCallback = null;
    }

    public boolean isOpen(){
        return mIsOpen;
    }
    public void checkData() {
    }

    public void initRightSlide(View rightSlide, List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> mList){
        Utils.setGrayModel(rightSlide);
        // The listeners and adapter set up below all go through _binding, so binding must come
        // first.
        _binding = DataBindingUtil.bind(rightSlide);
        _binding.audioRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 so that the reply replaces the list.
                pageNum  = 1;
                loadListData(pageNum);
            }
        });


        _binding.audioRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the counter before the request; loadListData steps it back if handling
                // the reply throws.
                pageNum ++;
                loadListData(pageNum);
            }
        });
        setUpRightMenu(rightSlide,mList);
    }

    public void setOnClickListener(View.OnClickListener pClickListener){
        this.mItemClickedCallback = pClickListener;
    }

    public void changeTalkCallback( View.OnClickListener pChangeTalkCallback){
        this.mChangeTalkCallback = pChangeTalkCallback;
    }

    public void onDelTalkCallback( View.OnClickListener pOnDelTalkCallback){
        this.mOnDelTalkCallback = pOnDelTalkCallback;
    }

    public void setCurPlayPubId(String pPubId){
        this.mCurPlayPubId = pPubId;
    }



    private void setUpRightMenu(View rightMenu,List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> mList) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rightMenu.getContext());
        _binding.audioList.setLayoutManager(linearLayoutManager);
        // The adapter starts with mList as its data; later pages change that data through
        // setNewData and addData.
        mBaseQuickAdapter = new BaseQuickAdapter<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean, BaseViewHolder>(R.layout.blue_item_audio_left_image, mList) {


            @Override
            protected void convert(BaseViewHolder helper, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item) {
                ImageView view = (ImageView) helper.getView(R.id.iv_left_image);
                TextView mTitleView = (TextView) helper.getView(com.tencent.tmfmini.sdk.R.id.tv_item_title);
                TextView mTimeView = (TextView) helper.getView(R.id.tv_item_time);
                TextView mClickedView = (TextView) helper.getView(R.id.tv_item_clicked);

                GlideUtil.loadImage(mTitleView.getContext(),item.getThumbnail(), view);
                mTitleView.setText(item.getTitle());
                mTimeView.setText(item.getListShowTime());
                mClickedView.setText(item.getPvCount());
                ((PlayPauseProgressButton) helper.getView(R.id.ic_audio_list)).setData(item);

                // The item is stored as the row's tag, so the click callback can get it from the
                // clicked view.
                helper.itemView.setTag(item);

                // The colour is chosen only when a row is bound, so a change of the playing id
                // shows only after the rows are redrawn.
                if(item.getPubId().equals(mCurPlayPubId)){
                    mTitleView.setTextColor(mSelColor);
                }else {
                    mTitleView.setTextColor(ThemeManager.getInstance().isShowingNightMode() ?mUnSelColorNight: mUnSelColor);
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The callback is read at click time, so one set later by
                        // setOnClickListener still applies, and nothing runs once release has
                        // cleared it.
                        if (mItemClickedCallback!=null){
                            mItemClickedCallback.onClick(v);
                        }

                    }
                });


            }
        };
        _binding.audioList.setAdapter(mBaseQuickAdapter);
    }

    /**
     * Stores the new playing id and redraws every row so the title colours in convert follow it;
     * before init or after release only the id is kept.
     */
    public void updateItem(String pCurPlayPubId){
        this.mCurPlayPubId = pCurPlayPubId;

        if(mBaseQuickAdapter != null){
            mBaseQuickAdapter.notifyDataSetChanged();
        }
    }

}
