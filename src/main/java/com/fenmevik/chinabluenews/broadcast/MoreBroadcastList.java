/*
 * Shows a right-hand drawer listing the replay items of one broadcast column, loads them page by
 * page over HTTP and highlights the item that is playing. init must run first. It stores the
 * drawer, the "more" text view, the column id and the vid, then inflates the drawer layout into
 * the given FrameLayout. Through initRightSlide and setUpRightMenu it binds that layout and builds
 * the list adapter. loadListData turns each replay entry into a ContentsBean and passes the page
 * to both the adapter and BroadcastPlayAudioUtils. On the first page after init it reports the
 * entry matching vid through onFinishLoadData. Paging, start position and highlight state live in
 * the one shared instance, and each init resets them.
 */
package com.fenmevik.chinabluenews.broadcast;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.model.tv.RadioDemandDetailBean;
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

/**
 * Kept as a lazy singleton, so the drawer listeners, click callbacks and paging state are shared
 * by every caller of getInstance.
 */
public class MoreBroadcastList {

    CustomDrawerConsumer mDrawerConsumer;
    XDrawerLayout mDrawerLayout;
    View mRightMenu;
    private ActivityAudioMoreListBinding _binding;
    private BaseQuickAdapter<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean, BaseViewHolder> mBaseQuickAdapter;
    private boolean isExitsTopItem = false;
    private boolean mNeedNew = false;
    private TextView mShowMoreView;
    private String mColumnId;
    private String mVid;
    /**
     * Index, within the most recently loaded page, of the entry whose pubId equals mVid; it stays
     * 0 when nothing matches. loadListData's callback and playPos both read it.
     */
    int mInitPosition = 0;
    /**
     * One-based page number sent to the server. init and pull-to-refresh reset it to 1, and
     * load-more increments it before each request.
     */
    private int pageNum=1;
    /**
     * Set by pull-to-refresh, cleared only by init. While it is true, a first page does not call
     * onFinishLoadData again.
     */
    private boolean mIsFrefresh=false;
    /**
     * pubId of the row whose title is drawn in mSelColor. Item clicks, playPos and updateItem set
     * it, and each follows it with a full adapter redraw.
     */
    private String mCurPlayPubId;
    /**
     * Title colours: mSelColor for the playing row, otherwise mUnSelColorNight in night mode or
     * mUnSelColor.
     */
    private int mSelColor = Color.parseColor("#E9B20A");
    private int mUnSelColor = Color.parseColor("#191F25");
    private int mUnSelColorNight = Color.parseColor("#c9cacc");
    /**
     * Follows the drawer listener callbacks rather than open/close calls, so it changes only once
     * the drawer has finished opening or closing.
     */
    private boolean mIsOpen;

    /**
     * Initialization-on-demand holder: the JVM creates INSTANCE on the first getInstance call, and
     * class initialisation makes this thread-safe without locking.
     */
    private static class RightSlideUtilsHolder {
        private final static MoreBroadcastList INSTANCE = new MoreBroadcastList();
    }

    public static final MoreBroadcastList getInstance() {
        return RightSlideUtilsHolder.INSTANCE;
    }

    /**
     * mDrawerLayout is set only by init. Unlike mDrawerConsumer, it is not null-checked here, so
     * init must have run.
     */
    public void close() {
        if (null != mDrawerConsumer) mDrawerConsumer.close(true);
        mDrawerLayout.closeDrawer(Gravity.RIGHT, true);
    }

    public void refresh() {
    }

    public void checkData() {

    }

    /**
     * Receives the clicked row view, whose tag holds that row's ContentsBean. When it is null, row
     * clicks do nothing and playPos selects nothing.
     */
    View.OnClickListener mItemClickedCallback;

    /**
     * Requests page "page" of replay entries for mColumnId. The callback branches on the field
     * pageNum, not on this parameter, so callers pass pageNum.
     */
    public void loadListData(int page) {
        CztvHttpRequest.getradioReplayDetail(mColumnId, String.valueOf(page) ,new JsonCallback<RadioDemandDetailBean>() {
            @Override
            public void onSuccess(Response<RadioDemandDetailBean> response) {
                try {
                    // Each replay entry is copied into a ContentsBean so the adapter and
                    // BroadcastPlayAudioUtils share the column-list model. publishTime fills both
                    // publishTime and listShowTime.
                    List<RadioDemandDetailBean.DataBean.TvReplayOrderListBean> dataList = response.body().getData().getTvReplayOrderList();
                    List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> list = new ArrayList<>();
                    for (RadioDemandDetailBean.DataBean.TvReplayOrderListBean newHomeListEntity : dataList) {
                        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
                        contentsBean.setPubId(newHomeListEntity.getPubId());
                        contentsBean.setPublishTime(newHomeListEntity.getPublishTime());
                        contentsBean.setListShowTime(newHomeListEntity.getPublishTime());
                        contentsBean.setChannelName(newHomeListEntity.getNewsChannelName());
                        if (newHomeListEntity.getVideo() != null) contentsBean.setThumbnail(newHomeListEntity.getVideo().getVideoThumbnail());
                        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ShareInfoBean shareInfoBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ShareInfoBean();
                        shareInfoBean.setShareIconUrl(newHomeListEntity.getShareIconUrl());
                        shareInfoBean.setSharePic(newHomeListEntity.getSharePic());
                        shareInfoBean.setSharePretext(newHomeListEntity.getSharePretext());
                        shareInfoBean.setShareTitle(newHomeListEntity.getShareTitle());
                        shareInfoBean.setShareUrl(newHomeListEntity.getShareUrl());
                        contentsBean.setShareInfo(shareInfoBean);
                        contentsBean.setSiteId(newHomeListEntity.getSiteId());
                        contentsBean.setTitle(newHomeListEntity.getTitle());
                        contentsBean.setPvCount(newHomeListEntity.getPv());
                        // At most one AudioBean per entry, taken from the first video path's play
                        // URL. Entries with no video, or with an empty path list, get an empty
                        // audio list.
                        List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.AudioBean> audioList = new ArrayList<>();
                        if (newHomeListEntity.getVideo() != null && !newHomeListEntity.getVideo().getVideoPath().isEmpty()) {
                            NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.AudioBean audioBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.AudioBean();
                            audioBean.setTitle(newHomeListEntity.getVideo().getTitle());
                            audioBean.setUrl(newHomeListEntity.getVideo().getVideoPath().get(0).getPlayUrl());
                            audioBean.setDuration(newHomeListEntity.getVideo().getDuration());
                            audioList.add(audioBean);
                        }
                        // Records this entry's index inside the current page. For example, if vid
                        // matches the third entry, mInitPosition becomes 2. A later page can
                        // overwrite it with an index counted from that page's own start.
                        if (!TextUtils.isEmpty(mVid) && newHomeListEntity.getPubId().equals(mVid)) {
                            mInitPosition = dataList.indexOf(newHomeListEntity);
                        }
                        contentsBean.setAudios(audioList);
                        list.add(contentsBean);
                    }
                    // A non-empty page 1 replaces the adapter data, and later pages append to it.
                    // An empty later page changes nothing, so load-more just adds no rows.
                    if (dataList.size() > 0) {
                        if (pageNum == 1) {
                            mBaseQuickAdapter.setNewData(list);
                            if (!mIsFrefresh) {
                                // Reports the vid-matched entry, or index 0 if none matched. This
                                // happens only on the first load after init, not after a
                                // pull-to-refresh.
                                mOnFinishLoadData.onFinishLoadData(list.get(mInitPosition), mInitPosition);
                            }
                        } else {
                            mBaseQuickAdapter.addData(list);
                        }
                        mShowMoreView.setVisibility(View.VISIBLE);
                        // The player's audio list is replaced on page 1 and extended on later
                        // pages, so it keeps the same order as the adapter.
                        BroadcastPlayAudioUtils.getInstance().setupAudioData(list, pageNum == 1 ? true : false);
                    } else {
                        // An empty first page hides the "more" view and clears the player's list.
                        if (pageNum == 1) {
                            mShowMoreView.setVisibility(View.GONE);
                            BroadcastPlayAudioUtils.getInstance().setupAudioData(null, true);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish follows both success and error, so both refresh and load-more
                // indicators are ended, whichever one started the request.
                _binding.audioRefreshLayout.finishLoadMore();
                _binding.audioRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Opens the right drawer with animation. mIsOpen becomes true only when onDrawerOpened fires.
     */
    public void open() {
        if (null != mDrawerConsumer) mDrawerConsumer.open(true, 2);
        mDrawerLayout.openDrawer(Gravity.RIGHT, true);

    }

    /**
     * Passes the handle position on to whichever of the drawer consumer and the drawer layout
     * exist.
     */
    public void setHandlePosition(int XPercent) {
        if (null != mDrawerConsumer) mDrawerConsumer.setHandlePosition(XPercent);
        if (null != mDrawerLayout) mDrawerLayout.setHandlePosition(XPercent);
    }

    /**
     * Each call resets pageNum, mInitPosition and mIsFrefresh, inflates a new list view into menu
     * and registers one more drawer listener on drawerLayout. lists becomes the adapter's initial
     * data.
     */
    public void init(final Activity activity, XDrawerLayout drawerLayout, final FrameLayout menu, TextView textView, List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> lists, String columnId, String vid) {
        mDrawerLayout = drawerLayout;
        mShowMoreView = textView;
        mColumnId = columnId;
        mVid = vid;
        pageNum=1;
        mInitPosition = 0;
        mIsFrefresh=false;
        mRightMenu = LayoutInflater.from(activity).inflate(R.layout.activity_audio_more_list, null);
        menu.addView(mRightMenu);
        initRightSlide(mRightMenu, lists);
        XDrawerLayout.setCustomRightEdgeSize(mDrawerLayout, 0.1f);
        mDrawerLayout.addDrawerListener(new XDrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                CompatStatusBarUtils.setStatusTextColor(true, activity);
                MoreBroadcastList.getInstance().checkData();
                mIsOpen = true;
                // Opening the drawer pauses AppPlayerManager. Closing it only restores the
                // status-bar text colour and clears mIsOpen.
                AppPlayerManager.getInstance().pause();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                CompatStatusBarUtils.setStatusTextColor(false, activity);
                mIsOpen = false;
            }
        });
    }

    public boolean isOpen() {
        return mIsOpen;
    }

    /**
     * Binds the inflated view and wires both gestures to loadListData: pull-to-refresh reloads
     * page 1 and sets mIsFrefresh, load-more asks for the next page. _binding must be set here
     * before any request finishes, because onFinish uses its refresh layout.
     */
    public void initRightSlide(View view, List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> lists) {
        Utils.setGrayModel(view);
        _binding = DataBindingUtil.bind(view);
        _binding.audioRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum=1;
                mIsFrefresh=true;
                loadListData(pageNum);
            }
        });
        _binding.audioRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                loadListData(pageNum);
            }
        });
        setUpRightMenu(view, lists);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mItemClickedCallback = onClickListener;
    }

    View.OnClickListener mChangeTalkCallback;
    public void changeTalkCallback(View.OnClickListener onClickListener) {
        mChangeTalkCallback = onClickListener;
    }
    View.OnClickListener mOnDelTalkCallback;
    public void onDelTalkCallback(View.OnClickListener onClickListener) {
        mOnDelTalkCallback = onClickListener;
    }

    /**
     * Each row shows the thumbnail, title, first part of listShowTime and pv count. Each row is
     * tagged with its ContentsBean so click handlers can read the item from the view.
     */
    private void setUpRightMenu(View itemView, final List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> lists) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
        _binding.audioList.setLayoutManager(linearLayoutManager);
        mBaseQuickAdapter = new BaseQuickAdapter<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean, BaseViewHolder>(R.layout.blue_item_audio_left_image, lists) {
            @Override
            protected void convert(BaseViewHolder helper, final NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item) {
                ImageView imageView = helper.getView(R.id.iv_left_image);
                TextView textView0 = helper.getView(R.id.tv_item_title);
                TextView textView1 = helper.getView(R.id.tv_item_time);
                TextView textView2 = helper.getView(R.id.tv_item_clicked);
                Context context = textView0.getContext();

                GlideUtil.loadImage(context, item.getThumbnail(), imageView);
                textView0.setText(item.getTitle());
                // Keeps only the text before the first space; a value with no space is shown
                // whole.
                textView1.setText(item.getListShowTime().split(" ")[0]);
                textView2.setText(item.getPvCount());
                helper.itemView.setTag(item);
                // getPubId() is the receiver here, so a null mCurPlayPubId just leaves every row
                // unhighlighted.
                if (item.getPubId().equals(mCurPlayPubId)) {
                    textView0.setTextColor(mSelColor);
                } else {
                    if (ThemeManager.getInstance().isShowingNightMode())
                        textView0.setTextColor(mUnSelColorNight);
                    else
                        textView0.setTextColor(mUnSelColor);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != mItemClickedCallback) {
                            // The highlight is moved before the callback runs and the whole list
                            // redraws after it. Without a callback the click is ignored and the
                            // highlight stays put.
                            mCurPlayPubId = item.getPubId();
                            mItemClickedCallback.onClick(v);
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        };

        _binding.audioList.setAdapter(mBaseQuickAdapter);
    }

    /**
     * Posts to the RecyclerView so the selection runs after pending layout, then acts like a click
     * on the row at mInitPosition. getChildAt counts only laid-out children, so when that row has
     * no child view the RecyclerView itself is tagged and passed. The adapter data must contain
     * index mInitPosition.
     */
    public void playPos() {
        _binding.audioList.post(new Runnable() {
            @Override
            public void run() {
                NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item = mBaseQuickAdapter.getData().get(mInitPosition);
                View targetView = _binding.audioList.getChildAt(mInitPosition);
                if (null == targetView) targetView = _binding.audioList;
                if (null != mItemClickedCallback) {
                    mCurPlayPubId = item.getPubId();
                    targetView.setTag(item);
                    mItemClickedCallback.onClick(targetView);
                    mBaseQuickAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Lets the player move the highlight to pubId. Before init the adapter is null, so only the id
     * is stored.
     */
    public void updateItem(String pubId) {
        mCurPlayPubId = pubId;
        if (null != mBaseQuickAdapter) {
            mBaseQuickAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called on the first page loaded after init with the vid-matched entry, or entry 0, and its
     * index.
     */
    public interface onFinishLoadData{
        void onFinishLoadData(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean, int position);
    }

    private onFinishLoadData mOnFinishLoadData;

    public void setmOnFinishLoadData(onFinishLoadData mOnFinishLoadData) {
        this.mOnFinishLoadData = mOnFinishLoadData;
    }
}
