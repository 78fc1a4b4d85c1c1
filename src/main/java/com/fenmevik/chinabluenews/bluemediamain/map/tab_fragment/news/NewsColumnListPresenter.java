/*
 * Drives one news column list: it loads pages of column nodes from the portal server, flattens
 * them into the adapter's item list and keeps the RecyclerView in step. start() reads the fragment
 * bundle, picks a CategoryAdapter by categoryType and wires item and follow-button clicks.
 * onRefresh() and onLoadMore() go through getListData() to getRecommendData(), which fetches on an
 * io thread and hands the parsed entity to handlerData() on the main thread. handlerData()
 * rebuilds the list on page 1 or appends on later pages, with mCurrentPage, mNextUrl and
 * mLastPubId as the paging state both paths share. For the default navigation tab it also saves
 * page 1 through the app's data store, so onLocationRefresh() can show it before the network
 * answers.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.BbtCategoryBean;
import com.fenmevik.chinabluenews.base.BaseObserver;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bgf.BGFFunctionBean;
import com.fenmevik.chinabluenews.bgf.BGFInformationBean;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.bean.VideoAreaBean;
import com.fenmevik.chinabluenews.bluemediamain.bean.VideoMediaChannel;
import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import com.fenmevik.chinabluenews.bluemediamain.map.NewSkinBean;
import com.fenmevik.chinabluenews.bluemediamain.map.SkinDataBean;
import com.fenmevik.chinabluenews.bluemediamain.map.mvp.BasePresenter;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.NavigationTopBgManager;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.contract.NewsColumnListBlueContract;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter.CategoryAdapter;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.ShortVideoBindingNewHolder;
import com.fenmevik.chinabluenews.config.GlobalDataConfig;
import com.fenmevik.chinabluenews.config.LookType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.JustColumnVideoBigPicHolder;
import com.fenmevik.chinabluenews.oldstruct.activity.right_slide.RightSlideData;
import com.fenmevik.chinabluenews.oldstruct.activity.search.HotSearchBean;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.WrapAdapter;
import com.fenmevik.chinabluenews.oldstruct.mine.address.TextDrawableUtil;
import com.fenmevik.chinabluenews.oldstruct.model.ConfigBean;
import com.fenmevik.chinabluenews.oldstruct.model.FourTabListBean;
import com.fenmevik.chinabluenews.oldstruct.model.UserCommentCardBean;
import com.fenmevik.chinabluenews.oldstruct.model.tv.NewslistTvColumnBean;
import com.fenmevik.chinabluenews.pretaskload.preloader.NewBlueNewsColumnListLocationEntity;
import com.fenmevik.chinabluenews.shortvideo.channeldetail.ShortVideoChannelAdapter;
import com.fenmevik.chinabluenews.shortvideo.fullscreenplay.ShortVideoManager;
import com.fenmevik.chinabluenews.user.IntegralAddCallback;
import com.fenmevik.chinabluenews.utils.AppVersionUtils;
import com.fenmevik.chinabluenews.utils.CustomDownloadManager;
import com.fenmevik.chinabluenews.utils.CustomViewToastUtils;
import com.fenmevik.chinabluenews.utils.DataBindingAdapter;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.userlibrary.UserUtils;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.SystemNetUtils;
import com.soldemex.trafficsound.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import top.onecity.lxh.baselibrary.adapter.binding.BaseBindRecyclerViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;
import top.onecity.lxh.baselibrary.adapter.binding.OnBindItemClickListener;
import top.onecity.lxh.baselibrary.adapter.binding.OnBindViewClickListener;
import top.onecity.lxh.baselibrary.ioc.ViewUtils;
import top.onecity.lxh.baselibrary.rxbus.MsgEvent;
import top.onecity.lxh.baselibrary.rxbus.RxBus;
import top.onecity.lxh.baselibrary.utils.ToastUtil;

/**
 * Also implements View.OnClickListener, but its onClick is empty; all click handling is set up on
 * the adapter in start().
 */
public class NewsColumnListPresenter extends BasePresenter<NewsColumnListBlueContract.View> implements NewsColumnListBlueContract.Presenter, View.OnClickListener {
    private onDateGetListener onDateGetListener;
    private CategoryAdapter mAdapter;
    private BbtCategoryBean.DataDTO mBbtCategoryBean;
    /**
     * Page being requested; 1 means a full rebuild. After page 1 it is overwritten with the
     * pageNum of the last node returned, onLoadMore() increments it, and handlerError() decrements
     * it again when a later page fails.
     */
    private int mCurrentPage = 1;
    /**
     * Relative path of the column feed, appended to the server base and "/portal" for page-1
     * requests; several branches in handlerData() compare it with fixed paths.
     */
    private String mCurrentUrl;
    private List<ViewTypeItem> mData;
    private HotSearchBean mHotSearchBean;
    private String mId;
    private OnLoadMoreOver mLoadMoreOverListener;
    private NewsColumnListBlueContract.View mView;
    /**
     * Relative path used for pages after the first; when it is empty, getListData() stops before
     * requesting anything.
     */
    private String mNextUrl;
    /**
     * LookType of the last node of page 1, copied onto the first node of each later page so
     * appended content keeps that type.
     */
    private String mLastLookType;
    /**
     * PubId of the last content item seen, sent as the pubId parameter of the next request;
     * onRefresh() clears it so page 1 starts fresh.
     */
    private String mLastPubId;
    private String mNavigationId;
    private VideoMediaChannel.DataBean mVideoMediaChannel;
    private String mSource;
    private String mTarget;
    private NewslistTvColumnBean.DataDTO mTvColumnBean;
    /**
     * Set only for the PopularShowFragment source when the first node has original lookType 4;
     * that node stays out of mData and is exposed through getHeadItemData().
     */
    private NewBlueNewsColumnListEntity.DataBean.NodeListBean mHeadItemData;
    private RightSlideData.DataDTO mFunctionsCategoryBean;
    private UserCommentCardBean mUserCommentCardBean;
    public String mClz;
    private NewBlueNewsColumnListLocationEntity mLocationListEntity;
    private String categoryType;
    private ShortVideoChannelAdapter mShortVideoChannelAdapter;
    /**
     * Sent as clientVersion on the list request; only the two-argument constructor replaces this
     * default with the installed version code.
     */
    private String versionCode = "999";
    /**
     * PubIds of the previous page-1 response, used to count how many items are new on the next
     * refresh.
     */
    private List<String> mFirstPaeIds = new ArrayList<>();
    private FourTabListBean.DataDTO mTabbedListPannel;
    private BGFInformationBean mBGFInformationBean;
    private VideoAreaBean.DataDTO mVideoAreaBean;
    private BGFFunctionBean mBGFBean;
    private ConfigBean.DataBean.GovAffairs mGovAffairsBean;


    /**
     * Attaches the view through BasePresenter and reads the app version code for list requests;
     * the adapter itself is created later in start().
     */
    public NewsColumnListPresenter(NewsColumnListBlueContract.View view, String categoryType) {
        attachView(view);
        this.mView = view;
        this.categoryType = categoryType;
        versionCode = AppVersionUtils.getVersionCode(view.getContext());
    }

    /**
     * Used for short-video channels: start() reuses the given adapter for categoryType 9 or 4, and
     * item clicks then take the short-video branch. versionCode keeps its default here.
     */
    public NewsColumnListPresenter(NewsColumnListBlueContract.View view, String categoryType, ShortVideoChannelAdapter mShortVideoChannelAdapter) {
        attachView(view);
        this.mView = view;
        this.categoryType = categoryType;

        this.mShortVideoChannelAdapter = mShortVideoChannelAdapter;


    }

    public NewBlueNewsColumnListEntity.DataBean.NodeListBean getHeadItemData() {
        return mHeadItemData;
    }

    /**
     * Returns the adapter's list rather than mData, so it reflects whatever resetAll last set,
     * cached data included; null until start() has created an adapter.
     */
    public List<ViewTypeItem> getData() {
        if (mAdapter != null)
            return mAdapter.getData();
        return null;
    }

    /**
     * Switches to a new feed path, restarts paging at page 1, stops any load-more in progress and
     * asks the view to start its automatic refresh.
     */
    public void setData(String url) {
        mCurrentUrl = url;
        mCurrentPage = 1;
        mView.stopLoadMore();
        mView.autoRefresh();
    }

    /**
     * 切换
     *
     * @param url
     */
    public void updateUrl(String url) {
        // Unlike setData(), this only resets the path and page; nothing is reloaded until the next
        // refresh.
        this.mCurrentUrl = url;
        mCurrentPage = 1;
    }

    public NewBlueNewsColumnListEntity getResultsBeans() {
        return mResultsBeans;
    }

    /**
     * Last entity handed to handlerData(), returned by getResultsBeans(); handlerError() checks it
     * for null when a later page fails.
     */
    private NewBlueNewsColumnListEntity mResultsBeans;

    /**
     * The listener is called after each appended page, except in the show_doufu and
     * L_TEXT_R_PIC/BIG_PIC branches, which return before reaching it.
     */
    public void setLoadMoreOver(OnLoadMoreOver loadMoreOver) {
        this.mLoadMoreOverListener = loadMoreOver;
    }

    @Override
    public void onDestroy() {
        // Disposes subscriptions through BasePresenter, then stops the cache writer; a write
        // already submitted still runs, because shutdown() lets queued tasks finish.
        unSubscribe();
        if (executorService != null) {
            executorService.shutdown();
            executorService = null;
        }
    }

    @Override
    public void start() {

        // Without a bundle there is no feed path, so the view is told the load failed.
        Bundle bundle = mView.getFragmentBundle();
        if (bundle != null) {
            mCurrentUrl = bundle.getString("url");
            // A "type=columnNews" query value is blanked before use; the bundle's separate "type"
            // value is still checked below to turn off live sharing.
            if (StringUtil.isNotEmpty(mCurrentUrl) && mCurrentUrl.contains("type=columnNews")) {
                mCurrentUrl = mCurrentUrl.replace("type=columnNews", "type=");
            }
            mSource = bundle.getString("source");
            mNavigationId = bundle.getString("navigation_id");
            mTarget = bundle.getString("target_param");
            mClz = bundle.getString("desc");
            mColorful = bundle.getBoolean("Colorful", false);

            // The adapter and its listeners are created only when a path exists; with an empty
            // path mAdapter stays null and getListData() reports failure.
            if (!TextUtils.isEmpty(mCurrentUrl)) {
                // Types 9 and 4 use the short-video layout, with the passed
                // ShortVideoChannelAdapter if any, otherwise a CategoryAdapter built with "9";
                // type 12 gets its own mode and every other type the default adapter.
                if ("9".equals(categoryType) || "4".equals(categoryType)) {
                    if (mShortVideoChannelAdapter == null) {
                        mAdapter = new CategoryAdapter(mView.getContext(), "9");
                    } else {
                        mAdapter = mShortVideoChannelAdapter;
                    }

                } else {
                    if ("12".equals(categoryType)) {
                        mAdapter = new CategoryAdapter(mView.getContext(), "12");
                    } else {
                        mAdapter = new CategoryAdapter(mView.getContext());
                    }
                }
                if ("columnNews".equals(bundle.getString("type"))) {
                    mAdapter.setLiveNeedShare(false);
                }
                mAdapter.setColorful(mColorful);
                mView.setRecyclerViewAdapter(mAdapter);
                // Routes item taps to mIBindingItemClickListener, choosing which adapter to pass
                // and ignoring the item kinds listed below; any exception in this path is
                // swallowed.
                mAdapter.setOnItemClickListener(new OnBindItemClickListener<ViewTypeItem>() {
                    @Override
                    public void onClick(ViewTypeItem model, int position) {
                        try {
                            // With a short-video adapter every tap goes to the listener together
                            // with that adapter, whatever the item type.
                            if (mShortVideoChannelAdapter != null) {
                                //单独处理短视频
                                if (mIBindingItemClickListener != null) {
                                    mIBindingItemClickListener.onItemClicked(position, model, mShortVideoChannelAdapter);
                                }
                            } else {
                                //模块点击
                                if ("12".equals(categoryType)) {
                                    // Category 12 lists ignore taps at this level.
                                    return;
                                }

                                // Node taps: custom banner-live nodes and the original lookTypes
                                // listed in the switch are ignored; other nodes are passed with
                                // mAdapter.
                                if (model instanceof NewBlueNewsColumnListEntity.DataBean.NodeListBean) {//模块点击 lookType
                                    if (((NewBlueNewsColumnListEntity.DataBean.NodeListBean) model).isCustomBannerLiveType()) {
                                        return;
                                    }
                                    // Uses the original lookType saved in handlerData(), because
                                    // addMoreHeaderHolder() and the grouping code overwrite
                                    // lookType.
                                    String lookType = ((NewBlueNewsColumnListEntity.DataBean.NodeListBean) model).getOriginLookType();
                                    // 这些 lookType 在此不处理点击
                                    switch (lookType) {
                                        case "24":
                                            break;
                                        case "5":
                                            break;
                                        case "21":
                                            break;
                                        case "6":
                                        case "33":
                                            break;
                                        case "7":
                                            break;
                                        case "3":
                                            break;
                                        case "12":
                                            break;
                                        case "32":
                                            break;
                                        default:
                                            //模块点击默认
                                            if (mIBindingItemClickListener != null) {
                                                mIBindingItemClickListener.onItemClicked(position, model, mAdapter);
                                            }
                                            break;
                                    }
                                } else if (model instanceof NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) {//内容点击
                                    // Content taps switch on displayType; the personal custom
                                    // types and "15" are ignored.
                                    String lookType = ((NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) model).getDisplayType();
                                    switch (lookType) {
                                        case "CUSTOM_PERSONAL_BIG_IMG":
                                            //自定义个人大图列表
                                            break;
                                        case "CUSTOM_PERSONAL_VIDEO":
                                            //自定义个人视频列表
                                            break;
                                        case "CUSTOM_PERSONAL_AUDIO":
                                            //自定义个人音频列表
                                            break;
                                        case "15":
                                            break;
                                        case "CUSTOM_PERSONAL_MUL_IMG":
                                            //自定义个人图集列表
                                            break;
                                        default:
                                            //内容点击默认
                                            RecyclerView recyclerView = mView.getRecyclerView();
                                            // When the RecyclerView's current adapter is a
                                            // WrapAdapter, that adapter is passed to the listener;
                                            // otherwise mAdapter is.
                                            if (recyclerView != null && recyclerView.getAdapter() instanceof WrapAdapter) {
                                                WrapAdapter adapter1 = (WrapAdapter) recyclerView.getAdapter();
                                                if (mIBindingItemClickListener != null) {
                                                    mIBindingItemClickListener.onItemClicked(position, model, adapter1);
                                                }
                                            } else {
                                                if (mIBindingItemClickListener != null) {
                                                    mIBindingItemClickListener.onItemClicked(position, model, mAdapter);
                                                }
                                            }

                                    }
                                } else {
                                    // Any other item type, such as the injected module beans, goes
                                    // to the listener with mAdapter.
                                    if (mIBindingItemClickListener != null) {
                                        mIBindingItemClickListener.onItemClicked(position, model, mAdapter);
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });

                // On each bind of a short-video or big-picture video holder, attaches a click
                // handler to that holder's follow text view; other holders are left alone.
                mAdapter.setOnBindViewClickListener(new OnBindViewClickListener<ViewTypeItem>() {
                    @Override
                    public void onBind(ViewTypeItem model, BaseBindRecyclerViewHolder holder, int position) {
                        if (holder instanceof ShortVideoBindingNewHolder || holder instanceof JustColumnVideoBigPicHolder) {
                            // The cast relies on these two holder types being bound only to
                            // ContentsBean items.
                            NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean = (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) model;
                            AppCompatTextView tvFollow;
                            if (holder instanceof ShortVideoBindingNewHolder) {
                                ShortVideoBindingNewHolder holder1 = (ShortVideoBindingNewHolder) holder;
                                // Returns early when the binding or the follow view is missing, so
                                // no listener is attached.
                                if (holder1.mHolderBinding == null || holder1.mHolderBinding.tvSubscribeId == null)
                                    return;
                                tvFollow = holder1.mHolderBinding.getRoot().findViewById(R.id.tv_subscribeId);
                                if (tvFollow == null) return;
                            } else {
                                JustColumnVideoBigPicHolder holder1 = (JustColumnVideoBigPicHolder) holder;
                                if (holder1.mHolderBinding == null || holder1.mHolderBinding.getRoot() == null)
                                    return;

                                tvFollow = holder1.mHolderBinding.getRoot().findViewById(R.id.blue_adapter_player_subscribeId);
                                if (tvFollow == null) return;
                            }

                            // setOnClickListener replaces the previous listener, so after each
                            // bind the view acts on the bean currently bound to this holder.
                            tvFollow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (holder instanceof ShortVideoBindingNewHolder) {
                                        // For logged-in users the short-video follow needs the
                                        // user's entry in the global subscription map; without it
                                        // only a busy toast is shown.
                                        if (NewsApplication.isLogin() && GlobalDataConfig.sBlueVideoSubsribeMap.get(NewsApplication.getUser_info().getUserId()) == null) {
                                            ToastUtils.show("网络繁忙,请稍后再试");
                                            return;
                                        } else {

                                            // On the subscription-list feed the channel id is
                                            // posted on the event bus instead of calling the
                                            // server here.
                                            if ("/api/getBMSubListInfo".equals(mCurrentUrl)) {
                                                LiveEventBus.get("key_blue_video_SUBSCRIBLE_CONFIG").post(bean.getChannelId());
                                            } else {
                                                handlerSubscribleStatus(v, bean);
                                            }
                                        }
                                    } else {
                                        // Big-picture holders toggle by the bean's own
                                        // followStatus: "1" sends "2", anything else sends "1".
                                        CztvHttpRequest.setSubscribeStatus(TextUtils.equals(bean.getFollowStatus(), "1") ? "2" : "1", bean.getChannelId(), new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                // The response may arrive after the adapter is gone,
                                                // in which case it is ignored.
                                                if (mAdapter == null) return;
                                                try {
                                                    JSONObject object = JSONObject.parseObject(response.body());

                                                    if (!(v instanceof TextView)) {
                                                        return;
                                                    }
                                                    TextView tv = (TextView) v;
                                                    // Only status "0" changes state; other statuses are
                                                    // dropped without a message, unlike
                                                    // handlerSubscribleStatus().
                                                    if ("0".equals(object.getString("status"))) {
                                                        //0代表请求成功
                                                        if (TextUtils.equals(bean.getFollowStatus(), "1")) {
                                                            //已订阅变未订阅
                                                            bean.setFollowStatus("2");
                                                            setSubscribeStatus(tv, false);
                                                            CustomViewToastUtils.showSubscribeResult(mView.getContext(), "取消订阅");
                                                        } else {
                                                            bean.setFollowStatus("1");
                                                            setSubscribeStatus(tv, true);
                                                            CustomViewToastUtils.showSubscribeResult(mView.getContext(), "订阅成功");
                                                            //积分
                                                            if (NewsApplication.getUser_info() != null) {
                                                                // Subscribing triggers user action 34 for the
                                                                // current session, posted to the view's message
                                                                // queue.
                                                                tv.post(() -> UserUtils.doAction(34, NewsApplication.getUser_info().getSessionId(), bean.getChannelId(), new IntegralAddCallback(34)));
                                                            }

                                                        }
                                                        // Event 2 is broadcast on RxBus after either change.
                                                        RxBus.getInstanceBus().post(new MsgEvent(2, ""));

                                                        // Every adapter item of the same channel gets the
                                                        // new followStatus, so repeated cards of one channel
                                                        // agree.
                                                        for (int a = 0; a < mAdapter.getData().size(); a++) {
                                                            ViewTypeItem bean1 = mAdapter.getData().get(a);
                                                            if (bean1 instanceof NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean && TextUtils.equals(((NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) bean1).getChannelId(), bean.getChannelId())) {
                                                                ((NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) bean1).setFollowStatus(bean.getFollowStatus());
                                                            }
                                                        }
                                                        // Finally reloads page 1 of the list.
                                                        NewsColumnListPresenter.this.onRefresh();
                                                    }
                                                } catch (Exception exception) {

                                                }
                                            }

                                            @Override
                                            public void onError(Response<String> response) {
                                                super.onError(response);
                                            }
                                        });
                                        return;
                                    }

                                }

                            });
                        }
                    }
                });
            }
        } else {
            mView.getDataFail();
        }
    }

    /**
     * Short-video follow toggle: the action comes from the global subscription set rather than the
     * bean, and a logged-out user always sends subscribe ("1").
     */
    private void handlerSubscribleStatus(View v, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean) {

        boolean isSubscribe = false;
        if (NewsApplication.isLogin()) {

            isSubscribe = GlobalDataConfig.isSubscribed(bean.getChannelId());
        } else {
            isSubscribe = false;
        }
        CztvHttpRequest.setSubscribeStatus(isSubscribe ? "2" : "1", bean.getChannelId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (mAdapter == null) return;
                try {
                    JSONObject object = JSONObject.parseObject(response.body());

                    if (!(v instanceof TextView)) {
                        return;
                    }
                    TextView tv = (TextView) v;
                    // The global set is read again on success to decide which way to flip, so it
                    // has to match the state the request was built from.
                    if ("0".equals(object.getString("status"))) {
                        //0代表请求成功
                        if (GlobalDataConfig.isSubscribed(bean.getChannelId())) {
                            //已订阅变未订阅
                            setSubscribeStatus(tv, false);
                            // The global set is updated together with the text, so later binds of
                            // the same channel show the new state.
                            GlobalDataConfig.addOrCancelBlueVideoSubscribe(false, bean.getChannelId());
                            CustomViewToastUtils.showSubscribeResult(mView.getContext(), "取消订阅");
                        } else {

                            setSubscribeStatus(tv, true);
                            GlobalDataConfig.addOrCancelBlueVideoSubscribe(true, bean.getChannelId());
                            CustomViewToastUtils.showSubscribeResult(mView.getContext(), "订阅成功");
                            //积分
                            if (NewsApplication.getUser_info() != null)
                                v.post(() -> UserUtils.doAction(34, NewsApplication.getUser_info().getSessionId(), bean.getChannelId(), new IntegralAddCallback(34)));


                        }
                        // Broadcast event 2, then rebind the visible short-video items so every
                        // card of this channel shows the new text.
                        RxBus.getInstanceBus().post(new MsgEvent(2, ""));

                        refreshShortVideoForWindow();

                    } else {
                        // A failure status shows the server's msg field as a toast.
                        ToastUtils.show(object.getString("msg"));
                    }
                } catch (Exception exception) {

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }

    /**
     * 只刷新短视频订阅的文字状态
     */
    public void refreshShortVideoForWindow() {
        // Runs only for categoryType 9 or 4 with an adapter, data, a context and an activity
        // containing the recyclerView id; layouts other than a staggered grid are skipped.
        if ((TextUtils.equals(categoryType, "9") || TextUtils.equals(categoryType, "4")) && mAdapter != null && getData() != null && mView != null && mView.getContext() != null && ViewUtils.findActivity(mView.getContext()) != null && ViewUtils.findActivity(mView.getContext()).findViewById(R.id.recyclerView) != null) {
            RecyclerView recyclerView = mView.getRecyclerView();
            if (!(recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager)) {
                return;
            }
            StaggeredGridLayoutManager layoutManager;
            layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();

            // Lists of more than ten items rebind only the visible window plus four items on each
            // side; shorter lists rebind everything.
            if (getData().size() > 10) {

                int[] range = getOutRange(layoutManager);
                int a = range[0];
                int b = range[1];

                // Example: visible positions 12 to 20 in a 40-item list give a = 8 and b = 24, so
                // 16 items from 8 are rebound; near the end b is capped at the list size.
                a = a - 4 >= 0 ? a - 4 : 0;
                b = b + 4 >= mAdapter.getData().size() ? mAdapter.getData().size() : b + 4;

                mAdapter.notifyItemRangeChanged(a, b - a);
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 刷新可见区域窗口的信息
     */
    public void refreshWindow(boolean isWindow) {
        // Flags items under the visible custom layouts (live announce, personal media, web view)
        // for refresh and rebinds a window around them; passing true forces the rebind even when
        // none of those layouts is visible. Any exception ends the call silently.
        try {
            if (mView != null && mView.getContext() != null && ViewUtils.findActivity(mView.getContext()) != null && mView.getRecyclerView() != null) {
                RecyclerView recyclerView = mView.getRecyclerView();
                // Only linear layouts are handled; other layout managers return without change.
                if (recyclerView.getLayoutManager() == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
                    return;
                }
                LinearLayoutManager layoutManager;
                layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                View itemView;
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                int lastPosition = layoutManager.findLastVisibleItemPosition();

                // Each visible adapter position a is also used as the index into mData.
                for (int a = firstPosition; a < lastPosition + 1; a++) {
                    itemView = layoutManager.findViewByPosition(a);

                    if (itemView != null) {
                        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(itemView);

                        switch (viewHolder.getItemViewType()) {
                            case R.layout.blue_item_live_announce:
                            case R.layout.blue_item_personal_audio:
                            case R.layout.blue_item_personal_big_img:
                            case R.layout.blue_item_personal_multiple_img:
                            case R.layout.blue_item_personal_video:
                            case R.layout.list_webview_item1:
                                try {
                                    // Content beans get the custom refresh flag and have their
                                    // like-loaded flag cleared; nodes other than banner-live get
                                    // the node flag plus the flag on each child content.
                                    if (mData.get(a) instanceof NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) {
                                        ((NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) mData.get(a)).setCustomRefresh(true);

                                        ((NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) mData.get(a)).setLoadLike(false);
                                    } else if (mData.get(a) instanceof NewBlueNewsColumnListEntity.DataBean.NodeListBean) {

                                        if (!((NewBlueNewsColumnListEntity.DataBean.NodeListBean) mData.get(a)).isCustomBannerLiveType()) {
                                            ((NewBlueNewsColumnListEntity.DataBean.NodeListBean) mData.get(a)).setCustomNeedRefresh(true);
                                            if (((NewBlueNewsColumnListEntity.DataBean.NodeListBean) mData.get(a)).getContents() != null) {
                                                for (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean : ((NewBlueNewsColumnListEntity.DataBean.NodeListBean) mData.get(a)).getContents()) {
                                                    contentsBean.setCustomRefresh(true);
                                                }
                                            }

                                        }

                                    }
                                } catch (Exception e) {
                                }
                                isWindow = true;
                                break;
                        }
                    }
                }
                // The window widens by four on each side, clamped to 0 and the last index of
                // mData; example: visible 3 to 7 in 9 items gives 0 to 8, so 9 items are rebound.
                firstPosition = firstPosition - 4 >= 0 ? firstPosition - 4 : 0;
                lastPosition = lastPosition + 4 >= mData.size() ? mData.size() - 1 : lastPosition + 4;

                if (isWindow) {
                    mAdapter.notifyItemRangeChanged(firstPosition, lastPosition - firstPosition + 1);
                }

            }
        } catch (Exception exception) {

        }

    }

    /**
     * Returns the first visible position of span 0 and the largest last visible position over all
     * spans; the last positions are sorted because spans can end at different rows.
     */
    private int[] getOutRange(StaggeredGridLayoutManager staggeredGridLayoutManager) {
        int[] transInt = new int[2];
        int[] firstVisibleItemPositions = new int[staggeredGridLayoutManager.getSpanCount()];

        staggeredGridLayoutManager.findFirstVisibleItemPositions(firstVisibleItemPositions);
        int[] visibleItemPositions = new int[staggeredGridLayoutManager.getSpanCount()];

        staggeredGridLayoutManager.findLastVisibleItemPositions(visibleItemPositions);

        transInt[0] = firstVisibleItemPositions[0];
        Arrays.sort(visibleItemPositions);
        transInt[1] = visibleItemPositions[visibleItemPositions.length - 1];
        return transInt;
    }

    /**
     * true shows "已订阅" with the unsubscribe icon and the selected color; false shows "订阅" with the
     * subscribed icon and the unselected color, the icon placed left with a 3dp value passed to
     * the drawable helper.
     */
    private void setSubscribeStatus(TextView view, boolean statue) {

        TextDrawableUtil.setTextViewDrawPos(mView.getContext(), view, statue ? R.mipmap.unsubscribe_icon : R.mipmap.subscribed_icon, "left", DisplayUtil.dip2px(mView.getContext(), 3.0F));
        view.setText(statue ? "已订阅" : "订阅");
        view.setTextColor(mView.getContext().getResources().getColor(statue ? R.color.subscribe_seleted_text_color : R.color.subscribe_unseleted_text_color));
    }

    @Override
    public void getListData() {


        // An empty path ends the refresh with code -1 and reports failure.
        if (TextUtils.isEmpty(mCurrentUrl)) {
            mView.stopRefresh(-1);
            mView.getDataFail();
            return;
        }

        // Later pages need a next URL from the previous response; without one, load-more stops
        // with a no-more-data toast and no request is made.
        if (mCurrentPage > 1 && TextUtils.isEmpty(mNextUrl)) {
            mView.stopLoadMore();
            ToastUtil.showShort(mView.getContext(), "没有更多数据了");
            return;
        }

        if (mCurrentPage > 1) {
            if (TextUtils.equals(categoryType, "7")) {
            }

        }
        // Every request ends up in getRecommendData() by way of getNewApiData().
        getNewApiData();

    }

    private void getNewApiData() {

        Map<String, String> map = new HashMap<>();
        map.put("pageSize", "10");
        map.put("pageNum", "" + mCurrentPage);

        getRecommendData();
    }

    /**
     * Applies one response on the main thread. Page 1 clears mData and the adapter, walks all
     * nodes to flatten them into mData by categoryType and viewType, then counts new items and
     * saves the cache; later pages append the first node's contents. The paging fields mNextUrl,
     * mCurrentPage, mLastLookType and mLastPubId are updated here.
     */
    private void handlerData(NewBlueNewsColumnListEntity retObj) {

        // Tells the bottom-tab counter that a default-tab list request has finished.
        if (NavigationTopBgManager.getInstance().isDefaultFragment(mNavigationId)) {
            BottomHomeTabCountManager.getInstance().refreshFinishNewsList();
        }

        mResultsBeans = retObj;
        if (mData == null) {
            mData = new ArrayList<>();
        }

        if (mCurrentPage == 1) {

            mAdapter.clear();
            mData.clear();
            // The base presenter's audio list is cleared here and refilled through the
            // addAudioList() calls below.
            getNewsAudioDataBeans().clear();
            // For category 100 the site header data from extNode goes out as RxBus event 13: a map
            // of day and night logo, name, count, Android schema and QR code URL.
            if ("100".equals(categoryType)) {
                Map<String, Object> map1 = new HashMap<>();
                map1.put("day", mResultsBeans.getData().getExtNode().getSiteLogo());
                map1.put("night", mResultsBeans.getData().getExtNode().getDarkLogo());
                map1.put("name", mResultsBeans.getData().getExtNode().getSiteName());
                map1.put("num", mResultsBeans.getData().getExtNode().getNewsNum());
                map1.put("androidSchema", mResultsBeans.getData().getExtNode().getAndroidSchema());
                map1.put("qrCodeUrl", mResultsBeans.getData().getExtNode().getQrCodeUrl());
                RxBus.getInstanceBus().post(new MsgEvent(13, map1));
            }
            // Must run before len is read: it may append a trailing node with lookType 588, which
            // the loop below then also processes.
            handleIsExistMoreLoad(mResultsBeans);

            int len = this.mResultsBeans.getData().getNodeList().size();
            for (int i = 0; i < len; i++) {

                NewBlueNewsColumnListEntity.DataBean.NodeListBean item = this.mResultsBeans.getData().getNodeList().get(i);

                item.setNavigationId(mNavigationId);

                item.setCategoryType(categoryType);
                item.setOriginLookType(item.getLookType());
                // The last node carries the paging state: its nextUrl, its pageNum (which replaces
                // mCurrentPage) and its lookType.
                if (i == this.mResultsBeans.getData().getNodeList().size() - 1) {
                    mNextUrl = item.getNextUrl();
                    mCurrentPage = item.getPageNum();
                    mLastLookType = item.getLookType();
                    item.setLastItem(false);
                }

                // The subscription-list feed pages on its own path, so mNextUrl is never empty
                // there.
                if ("/api/getBMSubListInfo".equals(mCurrentUrl)) {
                    mNextUrl = mCurrentUrl;
                }

                // Types 4, 9 and 12 are flat content lists: contents are tagged with the column
                // type and a hidden source, and the loop stops after the first node whose contents
                // are added.
                if ("4".equals(categoryType) || "9".equals(categoryType) || "12".equals(categoryType)) {
                    for (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean : item.getContents()) {
                        contentsBean.setColumnType(categoryType);

                        contentsBean.setShowSource(false);
                        if ("12".equals(categoryType)) {
                            contentsBean.setIsClientSubscribe("0");
                            contentsBean.setShowSource(false);
                            // In category 12 the hot-play path has no further pages and flags
                            // items client-subscribe "1"; other paths keep paging on the same
                            // path.
                            if ("/api/bmHotPlay".equals(mCurrentUrl)) {
                                mNextUrl = "";
                                contentsBean.setIsClientSubscribe("1");
                            } else {
                                mNextUrl = mCurrentUrl;

                            }

                        }
                    }

                    if (item.getContents() != null && item.getContents().size() > 0) {
                        mLastPubId = item.getContents().get(item.getContents().size() - 1).getPubId();
                    }
                    if (StringUtil.isNotEmpty(mSource)) {
                        for (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean itemContent : item.getContents()) {
                            itemContent.setPageSource(mSource);
                        }
                    }
                    String isPageUpDowns = item.getIsPageUpDown();
                    boolean isPageUpDown = "1".equals(isPageUpDowns);
                    mAdapter.setPageDown(isPageUpDown);


                    // A single-node response clears any head item kept from an earlier load.
                    if (len == 1) {
                        mHeadItemData = null;

                    }


                    // For PopularShowFragment a first node with lookType 4 becomes the head item
                    // and the loop moves on; otherwise this node's contents enter the list and the
                    // loop ends.
                    if ("PopularShowFragment".equals(mSource) && "4".equals(item.getOriginLookType()) && i == 0) {
                        mHeadItemData = item;
                    } else {

                        // The first content inherits the node's comment uuid, id and name for the
                        // PopularShowFragment source.
                        if ("PopularShowFragment".equals(mSource) && item.getContents().size() > 0) {
                            item.getContents().get(0).setNodeCommentUuid(item.getCommentUuid());
                            item.getContents().get(0).setNodeId(item.getId());
                            item.getContents().get(0).setNodeName(item.getName());
                        }
                        mData.addAll(item.getContents());
                        break;
                    }

                } else if ("show_doufu".equals(categoryType)) {
                    // show_doufu shows the whole node as one lookType 12 item; later pages append
                    // into its contents.
                    item.setOriginLookType(item.getLookType());
                    item.setLookType("12");
                    item.setLastItem(false);
                    mData.add(item);
                    break;
                } else if ("PERSON_AUDIO_MORE_LIST".equals(categoryType)) {
                    // Audio more-lists render every content as CUSTOM_AUDIO_LIST_TYPE without a
                    // source.
                    for (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean itemBean : item.getContents()) {
                        itemBean.setDisplayType("CUSTOM_AUDIO_LIST_TYPE");
                        itemBean.setShowSource(false);
                    }

                    mData.addAll(item.getContents());
                    break;
                } else if ("L_TEXT_R_PIC".equals(categoryType) || "BIG_PIC".equals(categoryType)) {
                    for (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean itemBean : item.getContents()) {
                        // L_TEXT_R_PIC maps to display type "1" and BIG_PIC to "_3"; each content
                        // also joins the audio list.
                        itemBean.setDisplayType("L_TEXT_R_PIC".equals(categoryType) ? "1" : "_3");
                        itemBean.setShowSource(false);
                        if (item.getStyle() != null) {
                            itemBean.setTagsColor(item.getStyle().getTagColor());
                        }
                        addAudioList(itemBean);
                    }
                    String isPageUpDowns = item.getIsPageUpDown();
                    boolean isPageUpDown = "1".equals(isPageUpDowns);
                    mAdapter.setPageDown(isPageUpDown);
                    // With page up/down on and a desc key, the presenter registers itself with
                    // ShortVideoManager under that key.
                    if (isPageUpDown && !TextUtils.isEmpty(mClz)) {
                        ShortVideoManager.getInstance().setNewsColumnListPresenter(mClz, this);
                    }


                    mData.addAll(item.getContents());
                    break;
                } else if ("TOPIC_SUBJECT".equals(categoryType)) {
                    // Topic subjects use display type "10" and the node's tag color.
                    for (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean itemBean : item.getContents()) {
                        itemBean.setDisplayType("10");
                        itemBean.setShowSource(false);
                        if (item.getStyle() != null) {
                            itemBean.setTagsColor(item.getStyle().getTagColor());
                        }
                    }

                    mData.addAll(item.getContents());
                    break;
                }

                // Other categories dispatch on the node's viewType: plain module types add the
                // node itself, grouped types go through handleNode(), and the 9996 to 10008 codes
                // add the module bean fetched for them when it exists.
                switch (item.getViewType()) {

                    case "1":
                    case "2":
                    case "4":
                    case "5":
                    case "7":
                    case "9":
                    case "10":
                    case "13":
                    case "14":
                    case "15":
                    case "17":
                    case "20":
                    case "21":
                    case "24":
                    case "25":
                    case "26":
                    case "27":
                    case "28":
                    case "29":
                    case "30":
                    case "31":
                    case "32":
                    case "33":
                    case "34":
                    case "35":
                    case "36":
                    case "37":
                    case "588":
                    case "10000":
                        // On the news tabs, a viewType 1 node sets the top banner style when it is
                        // first, or second after a first node of viewType 22.
                        if (TextUtils.equals("1", item.getViewType()) && (TextUtils.equals("NewsFragment", mSource) || TextUtils.equals("MainNewsFragment", mSource))) {
                            NewBlueNewsColumnListEntity.DataBean.NodeListBean bean = mResultsBeans.getData().getNodeList().get(0);

                            if (i == 0) {
                                NavigationTopBgManager.getInstance().putTopBannerStyle(mNavigationId);
                            } else if (i == 1 && TextUtils.equals("22", bean.getViewType())) {
                                NavigationTopBgManager.getInstance().putTopBannerStyle(mNavigationId);
                            }
                        }

                        // viewType 14 contents get column type 14 and the navigation id, 26 only
                        // the id; 2 keeps the category type on the news tabs, and 28 starts the
                        // alpha video download for the node.
                        if ("14".equals(item.getViewType())) {
                            for (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean itemBean : item.getContents()) {
                                itemBean.setColumnType("14");
                                itemBean.setNavId(mNavigationId);
                            }
                        } else if ("26".equals(item.getViewType())) {

                            for (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean itemBean : item.getContents()) {

                                itemBean.setNavId(mNavigationId);
                            }

                        } else if ("2".equals(item.getViewType())) {
                            if ((TextUtils.equals("NewsFragment", mSource) || TextUtils.equals("MainNewsFragment", mSource))) {
                                item.setCategoryType(categoryType);
                            }
                        } else if (TextUtils.equals("28", item.getViewType())) {

                            CustomDownloadManager.getInstance().downloadNewsListAlphaVideo(item);
                        }

                        mData.add(item);
                        break;
                    // These types are split into single rows and grouped nodes by handleNode().
                    case "3":
                    case "6":
                    case "8":

                    case "12":
                    case "16":
                    case "39":
                        handleNode(item, i);
                        break;
                    // viewType 19 is a left-right grid: optional header, then all contents wrapped
                    // in one node.
                    case "19":
                        handleLeftRightGrid(item, true);

                        break;
                    // Module placeholders inserted by insertSortItem() resolve here; a module
                    // whose fetch failed adds nothing.
                    case "9996":
                        if (mBbtCategoryBean != null)
                            mData.add(mBbtCategoryBean);
                        break;
                    case "9998":
                        if (mTvColumnBean != null)
                            mData.add(mTvColumnBean);
                        break;
                    case "9999":
                        if (mVideoMediaChannel != null)
                            mData.add(mVideoMediaChannel);
                        break;
                    case "10001":
                        if (mGovAffairsBean != null)
                            mData.add(mGovAffairsBean);
                        break;
                    case "10002":
                        if (mFunctionsCategoryBean != null)
                            mData.add(mFunctionsCategoryBean);
                        break;
                    case "10003":
                        if (mUserCommentCardBean != null)
                            mData.add(mUserCommentCardBean);
                        break;
                    case "10004":
                        if (mTabbedListPannel != null) mData.add(mTabbedListPannel);
                        break;
                    case "10005":
                        if (mHotSearchBean != null) mData.add(mHotSearchBean);
                        break;
                    case "10006":
                        if (mVideoAreaBean != null) mData.add(mVideoAreaBean);
                        break;
                    case "10007":
                        if (mBGFBean != null)
                            mData.add(mBGFBean);
                        break;
                    case "10008":
                        if (mBGFInformationBean != null) mData.add(mBGFInformationBean);
                        break;
                    // viewType 22 is the marquee, grouped by newsSort.
                    case "22":
                        handleMarqueeData(item);
                        break;
                    // Unknown types add an optional header node and each content as a display type
                    // 1 row.
                    default:
                        addMoreHeaderHolder(item);
                        for (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean itemBean : item.getContents()) {
                            itemBean.setDisplayType("1");
                            itemBean.setNavId(mNavigationId);
                            mData.add(itemBean);
                        }
                        break;
                }


            }
            // The listener receives the entity as changed by handleIsExistMoreLoad() and the loop.
            if (onDateGetListener != null) {
                onDateGetListener.onDateGet(mResultsBeans);
            }
            int oldCount = mAdapter.getItemCount();
            //计算最新条数
            int newCount = 0;
            // Example: 10 stored ids and 10 new ids with 7 in common give newCount 10 - 7 = 3; on
            // the first load nothing is stored yet, so the count stays 0 and the ids are only
            // saved.
            if (mResultsBeans.getData().getPubIdList() != null && mResultsBeans.getData().getPubIdList().size() > 0) {
                if (mFirstPaeIds.size() > 0) {
                    //计算最新条数
                    int oldBeans = Math.max(mFirstPaeIds.size(), mResultsBeans.getData().getPubIdList().size());

                    //求交集
                    mFirstPaeIds.retainAll(mResultsBeans.getData().getPubIdList());

                    newCount = oldBeans - mFirstPaeIds.size();
                    mFirstPaeIds.clear();
                    mFirstPaeIds.addAll(mResultsBeans.getData().getPubIdList());
                } else {
                    mFirstPaeIds.addAll(mResultsBeans.getData().getPubIdList());
                }
            }

            // mData is handed to the adapter, a snapshot is saved for the default tab, and the
            // view gets the new-item count through stopRefresh().
            mAdapter.resetAll(mData);
            saveLocationListData(mData);
            notifyDataSetChanged(false, oldCount);
            mView.stopRefresh(newCount);
            mView.showContent(false);

            // The default tab passes the current path and the page-1 ids to the bottom-tab
            // counter.
            if (NavigationTopBgManager.getInstance().isDefaultFragment(mNavigationId)) {
                BottomHomeTabCountManager.getInstance().setData(mCurrentUrl, mFirstPaeIds);
            }


        } else {

            // Index of the last item before appending; -1 when mData was empty, which skips the
            // range notifications below.
            int tempSize = mData.size() - 1;

            // Later pages read only the first node of the response.
            ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> contentsBeans = this.mResultsBeans.getData().getNodeList().get(0).getContents();
            this.mResultsBeans.getData().getNodeList().get(0).setLastItem(false);

            if (contentsBeans != null && contentsBeans.size() > 0) {
                mLastPubId = contentsBeans.get(contentsBeans.size() - 1).getPubId();
            }

            // Flat lists (4, 9, 12) append contents directly; PopularShowFragment notifies the
            // RecyclerView's own adapter, the rest go through notifyDataSetChanged(true,
            // tempSize).
            if ("4".equals(categoryType) || "9".equals(categoryType) || "12".equals(categoryType)) {

                NewBlueNewsColumnListEntity.DataBean.NodeListBean item = this.mResultsBeans.getData().getNodeList().get(0);

                for (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean : item.getContents()) {
                    contentsBean.setNavId(mNavigationId);
                    contentsBean.setColumnType(categoryType);
                    if (StringUtil.isNotEmpty(mSource)) {
                        contentsBean.setPageSource(mSource);
                    }
                    if ("12".equals(categoryType)) {
                        contentsBean.setIsClientSubscribe("0");
                        contentsBean.setShowSource(false);
                        if ("/api/bmHotPlay".equals(mCurrentUrl)) {
                            contentsBean.setIsClientSubscribe("1");
                        }
                    }
                }
                NewBlueNewsColumnListEntity.DataBean.NodeListBean item1 = mResultsBeans.getData().getNodeList().get(0);
                // Nothing is notified when the page came back without contents.
                boolean existData = item1.getContents().size() > 0 ? true : false;
                item1.setLastItem(true);
                mData.addAll(item1.getContents());
                mAdapter.resetAll(mData);
                if (existData) {
                    if ("PopularShowFragment".equals(mSource)) {
                        if (tempSize != -1 && mAdapter.getItemCount() > tempSize) {
                            mView.getRecyclerView().getAdapter().notifyItemRangeChanged(tempSize, mAdapter.getItemCount());
                        }
                    } else {
                        if (tempSize != -1 && mAdapter.getItemCount() > tempSize) {
                            notifyDataSetChanged(true, tempSize);
                        }
                    }
                }
            } else if ("show_doufu".equals(categoryType)) {
                // show_doufu appends into the contents of the first adapter item, which page 1
                // built as a single node, and returns before the load-more listener.
                NewBlueNewsColumnListEntity.DataBean.NodeListBean item = this.mResultsBeans.getData().getNodeList().get(0);
                item.setLookType("12");
                item.setLastItem(false);
                ((NewBlueNewsColumnListEntity.DataBean.NodeListBean) mAdapter.getData().get(0)).getContents().addAll(item.getContents());
                mAdapter.notifyDataSetChanged();
                mView.stopLoadMore();
                return;

            } else if ("L_TEXT_R_PIC".equals(categoryType) || "BIG_PIC".equals(categoryType)) {
                // Picture lists append with the same display mapping as page 1 and return before
                // the load-more listener is called.
                NewBlueNewsColumnListEntity.DataBean.NodeListBean item = mResultsBeans.getData().getNodeList().get(0);

                for (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean itemBean : item.getContents()) {
                    itemBean.setDisplayType("L_TEXT_R_PIC".equals(categoryType) ? "1" : "_3");
                    itemBean.setShowSource(false);
                    addAudioList(itemBean);
                }

                mData.addAll(item.getContents());
                mAdapter.resetAll(mData);
                mAdapter.notifyDataSetChanged();
                mView.stopLoadMore();
                return;
            } else {//正常类型
                boolean existData = false;
                NewBlueNewsColumnListEntity.DataBean.NodeListBean item = null;
                // If the last existing item is a grouped node of viewType 12, 8 or 39, new
                // contents are merged into that node; otherwise they are appended as separate
                // rows.
                if (tempSize != -1 && mData.size() > tempSize) {
                    if (mData.get(tempSize) instanceof NewBlueNewsColumnListEntity.DataBean.NodeListBean) {
                        item = (NewBlueNewsColumnListEntity.DataBean.NodeListBean) mData.get(tempSize);
                    }
                }
                NewBlueNewsColumnListEntity.DataBean.NodeListBean subItem = mResultsBeans.getData().getNodeList().get(0);

                // The first node takes the lookType of page 1's last node.
                subItem.setLookType(mLastLookType);

                if (subItem.getContents().size() > 0) {


                    existData = true;
                    if ((item != null && (TextUtils.equals("12", item.getViewType()) || TextUtils.equals("8", item.getViewType()) || TextUtils.equals("39", item.getViewType())))) {

                        item.getContents().addAll(subItem.getContents());
                    } else {
                        // For viewType 16, display type 6 rows become looktype_16_6 and join the
                        // audio list, as on page 1.
                        if (TextUtils.equals("16", subItem.getViewType())) {

                            for (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentBean : subItem.getContents()) {

                                if (TextUtils.equals("6", contentBean.getDisplayType())) {
                                    contentBean.setDisplayType("looktype_16_6");

                                }

                                addAudioList(contentBean);
                            }
                        }
                        mData.addAll(subItem.getContents());

                    }
                }

                mAdapter.resetAll(mData);
                if (existData) {
                    if ("PopularShowFragment".equals(mSource)) {
                        if (tempSize != -1 && mAdapter.getItemCount() > tempSize) {
                            mView.getRecyclerView().getAdapter().notifyItemRangeChanged(tempSize, mAdapter.getItemCount());
                        }
                    } else {
                        if (tempSize != -1 && mAdapter.getItemCount() > tempSize) {
                            notifyDataSetChanged(true, tempSize);
                        }
                    }
                }
            }

            // Reached only by the flat-list and normal branches.
            if (mLoadMoreOverListener != null) {
                mLoadMoreOverListener.onLoadMore(mResultsBeans);
            }
        }


        // Every later page that reaches here ends the load-more state.
        if (mCurrentPage > 1) {
            mView.stopLoadMore();
        }


    }

    // 仅当列表以可分页的节点结尾时才允许加载更多，否则在末尾追加一个 588 节点
    private void handleIsExistMoreLoad(NewBlueNewsColumnListEntity entity) {

        // Load-more is reset and switched on first, so the early returns below leave it on:
        // more_list targets, later pages and short-video types 9 and 4.
        mView.stopLoadMore();
        mView.setEnableLoadMore(true);
        if (TextUtils.equals(mTarget, "more_list") || mCurrentPage > 1 || TextUtils.equals(categoryType, "9") || TextUtils.equals(categoryType, "4")) {
            return;
        }
        if (entity == null || entity.getData() == null || entity.getData().getNodeList() == null || entity.getData().getNodeList().size() == 0) {
            return;
        }
        List<NewBlueNewsColumnListEntity.DataBean.NodeListBean> nodeListBeans = entity.getData().getNodeList();
        String viewType = nodeListBeans.get(nodeListBeans.size() - 1).getViewType();
        if (StringUtil.isEmpty(viewType)) return;

        // Only a trailing node of viewType 8, 16 or 39 can page; any other ending turns load-more
        // off.
        boolean isExist = TextUtils.equals(viewType, "8") || TextUtils.equals(viewType, "16") || TextUtils.equals(viewType, "39");

        mView.setEnableLoadMore(isExist);
        if (!isExist) {
            // The appended node carries only lookType 588 and the navigation id.
            NewBlueNewsColumnListEntity.DataBean.NodeListBean nodeListBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean();
            nodeListBean.setLookType("588");
            nodeListBean.setNavigationId(mNavigationId);
            entity.getData().getNodeList().add(nodeListBean);
        }

    }

    /**
     * Groups consecutive contents with equal newsSort into wrapper ContentsBeans whose inner
     * contents hold each run, then adds the node with those wrappers. Example: sorts 1, 1, 2, 3, 3
     * give three wrappers of two, one and two items; a node without contents is skipped.
     */
    private void handleMarqueeData(NewBlueNewsColumnListEntity.DataBean.NodeListBean item) {
        if (item == null || item.getContents() == null || item.getContents().size() == 0)
            return;

        List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> contentsBeans = item.getContents();

        ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> newContentsBeans = new ArrayList<>();

        List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> sortContentsBeans = new ArrayList<>();
        for (int i = 0; i < contentsBeans.size(); i++) {

            NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = contentsBeans.get(i);
            // The final run is flushed when the last element is reached, after that element has
            // joined or started a run.
            boolean lastItem = i == contentsBeans.size() - 1;
            if (sortContentsBeans.size() == 0) {
                sortContentsBeans = new ArrayList<>();
                sortContentsBeans.add(contentsBean);
            } else if (sortContentsBeans.get(sortContentsBeans.size() - 1).getNewsSort() == contentsBean.getNewsSort()) {
                sortContentsBeans.add(contentsBean);
            } else {

                NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean entityBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
                List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> tempList = new ArrayList<>();
                // Each wrapper gets its own copy, because sortContentsBeans is cleared and reused
                // for the next run.
                tempList.addAll(sortContentsBeans);
                entityBean.setInnerContents(tempList);
                newContentsBeans.add(entityBean);

                sortContentsBeans.clear();
                sortContentsBeans.add(contentsBean);
            }

            if (lastItem) {

                NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean entityBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
                List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> tempList = new ArrayList<>();
                tempList.addAll(sortContentsBeans);
                entityBean.setInnerContents(tempList);
                newContentsBeans.add(entityBean);
            }
        }

        item.setContents(newContentsBeans);
        mData.add(item);



    }

    /**
     * Adds an optional header node, tags every content with the navigation id and wraps them all
     * in one node through addNodeBean(); with no contents only the header, if any, is added.
     */
    private void handleLeftRightGrid(NewBlueNewsColumnListEntity.DataBean.NodeListBean item, boolean needHandlerMore) {

        if (needHandlerMore) {
            addMoreHeaderHolder(item);
        }

        if (item.getContents() == null) return;
        ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> newContentsBeans = null;

        for (int i = 0; i < item.getContents().size(); i++) {
            if (newContentsBeans == null) {
                newContentsBeans = new ArrayList<>();
            }
            NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = item.getContents().get(i);
            contentsBean.setNavId(mNavigationId);
            newContentsBeans.add(contentsBean);
            // addNodeBean() returns null, so the accumulator would restart if more items followed.
            if (item.getContents().size() - 1 == i) {
                //到达最后一个item
                newContentsBeans = addNodeBean(true, item, newContentsBeans);
            }

        }
    }

    /**
     * Inserts placeholder nodes for app-configured modules into the page-1 node list. A module
     * qualifies when its sortInfo entry has an id equal to mId and status "1" and, except for the
     * card and government-affairs blocks, its data was fetched; each placeholder carries a
     * lookType code matching one of handlerData()'s module cases.
     */
    private void insertSortItem(List<NewBlueNewsColumnListEntity.DataBean.NodeListBean> nodeList) {

        List<NewBlueNewsColumnListEntity.DataBean.NodeListBean> sortList = new ArrayList<>();
        // Does nothing when mId is empty, which is the case when the response has no extNode.
        if (!TextUtils.isEmpty(mId) && NewsApplication.getAppConfig() != null && NewsApplication.getAppConfig().getData() != null && NewsApplication.getAppConfig().getData().getSortInfo() != null) {

            ConfigBean.DataBean.SortInfo.CardBean card = NewsApplication.getAppConfig().getData().getSortInfo().getCard();

            ConfigBean.DataBean.SortInfo.SubBean subBean = NewsApplication.getAppConfig().getData().getSortInfo().getSub();

            ConfigBean.DataBean.SortInfo.TvBean tvBean = NewsApplication.getAppConfig().getData().getSortInfo().getTv();

            ConfigBean.DataBean.SortInfo.BbtBean bbtBean = NewsApplication.getAppConfig().getData().getSortInfo().getBbt();

            ConfigBean.DataBean.SortInfo.AppRecArea appRecArea = NewsApplication.getAppConfig().getData().getSortInfo().getAppRecArea();

            ConfigBean.DataBean.SortInfo.CommonSortInfo commonSortInfo = NewsApplication.getAppConfig().getData().getSortInfo().getTabbedListPannel();
            ConfigBean.DataBean.SortInfo.UserCommentColumn userCommentColumn = NewsApplication.getAppConfig().getData().getSortInfo().getUserCommentColumn();
            ConfigBean.DataBean.SortInfo.BaseSortInfoBean hotSearchWordBlock = NewsApplication.getAppConfig().getData().getSortInfo().getHotSearchWordBlock();
            ConfigBean.DataBean.SortInfo.BaseSortInfoBean videoArea = NewsApplication.getAppConfig().getData().getSortInfo().getVideoArea();
            ConfigBean.DataBean.SortInfo.BaseSortInfoBean mFm93UIComponent1 = NewsApplication.getAppConfig().getData().getSortInfo().getFm93UIComponent1();

            if (card == null || !TextUtils.equals(card.getId(),
                    mId) || !TextUtils.equals("1", card.getStatus())) {

            } else {
                NewBlueNewsColumnListEntity.DataBean.NodeListBean tempNodeListBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean();

                tempNodeListBean.setLookType("10000");

                tempNodeListBean.setOriginLookType("10000");
                tempNodeListBean.setSort(card.getSort());
                tempNodeListBean.setNeedBlueHot(true);
                tempNodeListBean.setNavigationId(mNavigationId);
                sortList.add(tempNodeListBean);

            }

            if (subBean == null || !TextUtils.equals(subBean.getId(),
                    mId) || !TextUtils.equals("1", subBean.getStatus())) {

            } else {
                if (mVideoMediaChannel != null) {
                    NewBlueNewsColumnListEntity.DataBean.NodeListBean tempNodeListBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean();

                    tempNodeListBean.setLookType("9999");
                    tempNodeListBean.setOriginLookType("9999");


                    tempNodeListBean.setSort(subBean.getSort());
                    tempNodeListBean.setNavigationId(mNavigationId);
                    sortList.add(tempNodeListBean);
                }
            }


            if (tvBean == null || !TextUtils.equals(tvBean.getId(),
                    mId) || !TextUtils.equals("1", tvBean.getStatus())) {

            } else {
                if (mTvColumnBean != null) {
                    NewBlueNewsColumnListEntity.DataBean.NodeListBean tempNodeListBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean();

                    tempNodeListBean.setLookType("9998");
                    tempNodeListBean.setOriginLookType("9998");


                    tempNodeListBean.setSort(tvBean.getSort());
                    tempNodeListBean.setNavigationId(mNavigationId);
                    sortList.add(tempNodeListBean);
                }
            }


            if (bbtBean == null || !TextUtils.equals(bbtBean.getId(),
                    mId) || !TextUtils.equals("1", bbtBean.getStatus())) {

            } else {
                if (mBbtCategoryBean != null) {
                    NewBlueNewsColumnListEntity.DataBean.NodeListBean tempNodeListBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean();

                    tempNodeListBean.setLookType("9996");
                    tempNodeListBean.setOriginLookType("9996");


                    tempNodeListBean.setSort(bbtBean.getSort());
                    tempNodeListBean.setNavigationId(mNavigationId);
                    sortList.add(tempNodeListBean);
                }
            }

            if (appRecArea == null || !TextUtils.equals(appRecArea.getId(),
                    mId) || !TextUtils.equals("1", appRecArea.getStatus())) {

            } else {
                if (mBGFInformationBean != null) {
                    NewBlueNewsColumnListEntity.DataBean.NodeListBean tempNodeListBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean();

                    tempNodeListBean.setLookType("10008");
                    tempNodeListBean.setOriginLookType("10008");


                    tempNodeListBean.setSort(appRecArea.getSort());
                    tempNodeListBean.setNavigationId(mNavigationId);
                    sortList.add(tempNodeListBean);
                }
            }

            if (commonSortInfo == null || !TextUtils.equals(commonSortInfo.getId(),
                    mId) || !TextUtils.equals("1", commonSortInfo.getStatus())) {

            } else {
                if (mTabbedListPannel != null) {
                    NewBlueNewsColumnListEntity.DataBean.NodeListBean tempNodeListBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean();

                    tempNodeListBean.setLookType("10004");
                    tempNodeListBean.setOriginLookType("10004");


                    tempNodeListBean.setSort(commonSortInfo.getSort());
                    tempNodeListBean.setNavigationId(mNavigationId);
                    sortList.add(tempNodeListBean);
                }
            }
            if (userCommentColumn == null || !TextUtils.equals(userCommentColumn.getId(),
                    mId) || !TextUtils.equals("1", userCommentColumn.getStatus())) {

            } else {
                if (mUserCommentCardBean != null) {
                    NewBlueNewsColumnListEntity.DataBean.NodeListBean tempNodeListBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean();

                    tempNodeListBean.setLookType("10003");
                    tempNodeListBean.setOriginLookType("10003");


                    tempNodeListBean.setSort(userCommentColumn.getSort());
                    tempNodeListBean.setNavigationId(mNavigationId);
                    sortList.add(tempNodeListBean);
                }
            }

            if (hotSearchWordBlock == null || !TextUtils.equals(hotSearchWordBlock.getId(),
                    mId) || !TextUtils.equals("1", hotSearchWordBlock.getStatus())) {

            } else {
                if (mHotSearchBean != null) {
                    NewBlueNewsColumnListEntity.DataBean.NodeListBean tempNodeListBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean();

                    tempNodeListBean.setLookType("10005");
                    tempNodeListBean.setOriginLookType("10005");
                    tempNodeListBean.setSort(hotSearchWordBlock.getSort());
                    tempNodeListBean.setNavigationId(mNavigationId);
                    sortList.add(tempNodeListBean);
                }
            }

            if (mFm93UIComponent1 == null || !TextUtils.equals(mFm93UIComponent1.getId(),
                    mId) || !TextUtils.equals("1", mFm93UIComponent1.getStatus())) {

            } else {
                if (mBGFBean != null) {
                    NewBlueNewsColumnListEntity.DataBean.NodeListBean tempNodeListBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean();

                    tempNodeListBean.setLookType("10007");
                    tempNodeListBean.setOriginLookType("10007");
                    tempNodeListBean.setSort(mFm93UIComponent1.getSort());
                    tempNodeListBean.setNavigationId(mNavigationId);
                    sortList.add(tempNodeListBean);
                }
            }

            if (videoArea == null || !TextUtils.equals(videoArea.getId(),
                    mId) || !TextUtils.equals("1", videoArea.getStatus())) {

            } else {
                if (mVideoAreaBean != null) {
                    NewBlueNewsColumnListEntity.DataBean.NodeListBean tempNodeListBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean();

                    tempNodeListBean.setLookType("10006");
                    tempNodeListBean.setOriginLookType("10006");
                    tempNodeListBean.setSort(videoArea.getSort());
                    tempNodeListBean.setNavigationId(mNavigationId);
                    sortList.add(tempNodeListBean);
                }
            }

            // Government affairs matches on scopeChannelId instead and also stores the config bean
            // in mGovAffairsBean for handlerData().
            if (haveGovAffairsColumnData()) {
                ConfigBean.DataBean.GovAffairs tempNodeListBean = NewsApplication.getAppConfig().getData().getGovAffairs();
                mGovAffairsBean = tempNodeListBean;
                mGovAffairsBean.setNavigationId(mNavigationId);
                NewBlueNewsColumnListEntity.DataBean.NodeListBean tempNodeListBean2 = new NewBlueNewsColumnListEntity.DataBean.NodeListBean();

                tempNodeListBean2.setLookType("10001");
                tempNodeListBean2.setOriginLookType("10001");
                tempNodeListBean2.setSort(tempNodeListBean.getCollectSort());
                tempNodeListBean2.setNavigationId(mNavigationId);
                sortList.add(tempNodeListBean2);
            }

            try {

                // Placeholders are sorted by NodeListBean's own ordering, then each goes before
                // the first node at or after index a whose sort is not greater than its own.
                // Example: node sorts 10, 5, 1 and placeholder sort 6 give insertion at index 1,
                // and a becomes 1 for the next placeholder.
                Collections.sort(sortList);

                int a = 0;
                for (int t = 0; t < sortList.size(); t++) {
                    int sort = Integer.valueOf(sortList.get(t).getSort());

                    for (int i = a; i < nodeList.size(); i++) {

                        NewBlueNewsColumnListEntity.DataBean.NodeListBean node = nodeList.get(i);

                        // A placeholder whose sort is below every remaining node is not inserted;
                        // a non-numeric sort throws, and the catch drops all remaining
                        // placeholders.
                        if (sort - Integer.valueOf(node.getSort()) >= 0) {
                            nodeList.add(i, sortList.get(t));
                            a = i;
                            break;
                        }

                    }
                }
            } catch (Exception exception) {

            }
        }

    }

    /**
     * Handles grouped node types. viewType 16 becomes one row per content with underlines and a
     * closing "last" row; other types get a header when allowed and are split by buildNewType().
     */
    private void handleNode(NewBlueNewsColumnListEntity.DataBean.NodeListBean item, int position) {

        boolean lastItem = position == mResultsBeans.getData().getNodeList().size() - 1;
        boolean showMore = false;
        ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> contentsBeans = item.getContents();
        if (TextUtils.equals("8", item.getViewType()) || TextUtils.equals("16", item.getViewType()) || TextUtils.equals("39", item.getViewType()) || TextUtils.equals("39", item.getViewType())) {
            // For paging types, the last content of the final node supplies mLastPubId.
            if (lastItem && contentsBeans != null && contentsBeans.size() > 0) {
                //尾部加载
                mLastPubId = contentsBeans.get(contentsBeans.size() - 1).getPubId();
            }
        }

        // A viewType 16 node with its header shown gets a separate custom_header_38 node on page
        // 1; the node's own flag is set to "0" first, so the copied showHeader is "0" as well.
        if (TextUtils.equals("16", item.getViewType()) && TextUtils.equals("1", item.getShowHeader())) {
            item.setShowHeader("0");
            if (mCurrentPage == 1) {
                NewBlueNewsColumnListEntity.DataBean.NodeListBean nodeListBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean();
                nodeListBean.setLookType("custom_header_38");
                nodeListBean.setOriginLookType("custom_header_38");
                nodeListBean.setNavigationId(mNavigationId);
                nodeListBean.setShowHeader(item.getShowHeader());
                nodeListBean.setName(item.getName());
                nodeListBean.setSecondaryBackground(item.getSecondaryBackground());
                mData.add(nodeListBean);
            }
        }
        switch (item.getViewType()) {


            case "16":
                for (int i = 0; i < contentsBeans.size(); i++) {
                    NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentBean = contentsBeans.get(i);
                    if (TextUtils.equals(item.getViewType(), "16") && TextUtils.equals("6", contentBean.getDisplayType())) {
                        contentBean.setDisplayType("looktype_16_6");

                    }
                    // On page 1 with more nodes after it, every row but the last is underlined;
                    // for the final node and on later pages all rows are.
                    if (mCurrentPage == 1 && !lastItem) {
                        contentBean.setHaveDisplayUnderline(i != contentsBeans.size() - 1);
                    } else {
                        contentBean.setHaveDisplayUnderline(true);
                    }
                    contentBean.setNavId(mNavigationId);
                    addAudioList(contentBean);
                    mData.add(contentBean);

                }

                // A "last" spacer row closes the block unless this is the final node.
                if (!lastItem) {
                    NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean lastItemBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
                    lastItemBean.setNavId(mNavigationId);
                    lastItemBean.setDisplayType("last");
                    mData.add(lastItemBean);
                }
                break;
            default:
                // Only viewType 39 with showHeader "1" keeps a more-header; other nodes have their
                // header and show-more flags turned off.
                if (TextUtils.equals("1", item.getShowHeader()) && TextUtils.equals("39", item.getViewType())) {
                    showMore = true;
                }
                if (TextUtils.equals("8", item.getViewType()) && lastItem && showMore) {

                } else if (showMore) {
                    addMoreHeaderHolder(item);
                } else {
                    item.setShowHeader("0");
                    item.setCustomShowMore(false);
                }

                buildNewType(item);
                break;
        }


    }

    /**
     * Audio entries are keyed by the navigation id, or by the feed path when no id is set.
     */
    private void addAudioList(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentBean) {

        if (TextUtils.isEmpty(mNavigationId)) {
            setupAudioData(mCurrentUrl, contentBean);
        } else {
            setupAudioData(mNavigationId, contentBean);
        }

    }


    /**
     * Splits a node's contents: with type 8 all contents are grouped with tags shown; otherwise
     * display types 3 and 6 become separate rows (large unless the type is 6) and the rest are
     * grouped. The group becomes one node through addNodeBean().
     */
    private void buildNewType(NewBlueNewsColumnListEntity.DataBean.NodeListBean item) {

        // lookTypeJump holds the original type after addMoreHeaderHolder() replaced lookType with
        // 999.
        String type = item.getLookTypeJump() != null ? item.getLookTypeJump() : item.getLookType();

        boolean moreColorText = type.equals("8");
        // Nodes of original lookType 12 get default tag and title colors and default icon values
        // when their style leaves them empty.
        if ("12".equals(item.getOriginLookType())) {
            if (TextUtils.isEmpty(item.getStyle().getTagColor())) {
                item.getStyle().setTagColor("#D10E25");
                item.getStyle().setTitleColor("#D10E25");
            }

            if (TextUtils.isEmpty(item.getStyle().getPlayIcon())) {
                item.getStyle().setPlayIcon("2131690226");
                item.getStyle().setMoreIcon("2131690224");
            }
        }
        ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> newContentsBeans = null;
        for (int i = 0; i < item.getContents().size(); i++) {

            NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = item.getContents().get(i);
            contentsBean.setNavId(mNavigationId);
            if (contentsBean.getDisplayType().equals("3") || contentsBean.getDisplayType().equals("6")) {

                if (moreColorText) {
                    if (newContentsBeans == null) {
                        newContentsBeans = new ArrayList<>();
                    }
                    contentsBean.setShowTag(true);
                    contentsBean.setIconUrl(item.getStyle().getPlayIcon());
                    newContentsBeans.add(contentsBean);

                } else {
                    String itemType = item.getLookTypeJump() != null ? item.getLookTypeJump() : item.getLookType();
                    if (itemType.equals("6")) {
                        contentsBean.setLarge(false);
                    } else {
                        contentsBean.setLarge(true);
                    }
                    contentsBean.setTagsColor(item.getStyle().getTagColor());
                    contentsBean.setIconUrl(item.getStyle().getPlayIcon());
                    contentsBean.setCustomParentLookType(item.getLookType());
                    contentsBean.setCustomParentOriginLookType(item.getOriginLookType());
                    contentsBean.setCustomIsPureImageLayout(item.getIsPureImageLayout());

                    mData.add(contentsBean);
                }

            } else {
                if (newContentsBeans == null) {
                    newContentsBeans = new ArrayList<>();
                }
                if (moreColorText) {
                    contentsBean.setShowTag(true);
                }
                contentsBean.setIconUrl(item.getStyle().getPlayIcon());
                newContentsBeans.add(contentsBean);
            }


        }
        if (newContentsBeans != null) {
            newContentsBeans = addNodeBean(moreColorText, item, newContentsBeans);
        }

        // A node with exactly one content gets a "last" spacer row after it.
        if (item.getContents().size() == 1) {
            NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean lastItemBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
            lastItemBean.setNavId(mNavigationId);
            lastItemBean.setDisplayType("last");
            mData.add(lastItemBean);
        }
    }

    /**
     * Adds the node as a more-header row by moving its lookType to lookTypeJump and setting 999;
     * header-capable lookTypes with showHeader "0" are skipped.
     */
    private void addMoreHeaderHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean item) {

        if (DataBindingAdapter.isShowHeaderLookType(item)) {
            if (TextUtils.equals("0", item.getShowHeader())) {
                return;
            }
        }

        item.setLookTypeJump(item.getLookType());
        item.setLookType("999");
        mData.add(item);

    }


    /**
     * Wraps grouped contents into a new node of lookType 39 for original type 39, otherwise 12,
     * copying style, header, more and paging fields from the source, and adds it to mData. The
     * lastItem flag carries the moreColorText value. Always returns null, so callers reset their
     * accumulator.
     */
    private ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> addNodeBean(boolean moreColorText, NewBlueNewsColumnListEntity.DataBean.NodeListBean item, ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> newContentsBeans) {
        NewBlueNewsColumnListEntity.DataBean.NodeListBean nodeBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean();
        if ("39".equals(item.getOriginLookType())) {

            nodeBean.setLookType("39");
        } else {
            nodeBean.setLookType("12");
        }

        nodeBean.setNavigationId(mNavigationId);
        nodeBean.setCategoryType(categoryType);
        nodeBean.setOriginLookType(item.getOriginLookType());
        nodeBean.setIsDisplayUserSpecific(item.getDisplayUserSpecific());
        nodeBean.setActivityId(item.getActivityId());
        nodeBean.setContents(newContentsBeans);
        nodeBean.setStyle(item.getStyle());
        nodeBean.setLastItem(moreColorText);
        nodeBean.setPreviousLookType(item.getLookType());

        nodeBean.setShowHeader(item.getShowHeader());
        nodeBean.setIsShowMore(item.getIsShowMore());
        nodeBean.setNextUrl(item.getNextUrl());
        nodeBean.setMoreType(item.getMoreType());
        nodeBean.setIsPureImageLayout(item.getIsPureImageLayout());
        nodeBean.setName(item.getName());
        mData.add(nodeBean);
        newContentsBeans = null;
        return newContentsBeans;
    }


    @Override
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    /**
     * Range updates apply only to later pages; page 1 always rebinds everything. The count passed
     * is the full item count, starting at position.
     */
    public void notifyDataSetChanged(boolean isRange, int position) {
        if (isRange && mCurrentPage > 1) {
            mAdapter.notifyItemRangeChanged(position, mAdapter.getItemCount());
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载数据
     */
    private void getRecommendData() {

        // Runs on an io thread: on page 1 it fills module beans, then makes the list request
        // synchronously, filters and merges nodes and emits one entity; results and errors are
        // delivered on the main thread to handlerData() and handlerError().
        Observable.<NewBlueNewsColumnListEntity>create(emitter -> {

            try {
                if (mCurrentPage == 1) {

                    // Module fetches for category 17 run one after another before the list
                    // request, so their fields are set when insertSortItem() runs; each swallows
                    // its own failure.
                    if ("17".equals(categoryType)) {
                        getBbtCategoryData();

                        getVideoChannenls();

                        getTvColumnData();

                        getAppRecAreaData();

                        getTabbedListPannel();
                        getUserCommentColumnData();
                        getHotSearchList();
                        getVideoArea();
                    }


                    // These two module beans are recreated for every page-1 load, in any category.
                    mBGFBean = new BGFFunctionBean();
                    mBGFBean.setNavigationId(mNavigationId);
                    mBGFInformationBean = new BGFInformationBean();
                    mBGFInformationBean.setNavigationId(mNavigationId);


                }
            } catch (Exception exception) {

            }
            try {
                if (NavigationTopBgManager.getInstance().isDefaultFragment(mNavigationId)) {
                    BottomHomeTabCountManager.getInstance().refreshStartNewsList();
                }

                // Page 1 uses mCurrentUrl and later pages mNextUrl, both appended to the server
                // base and "/portal"; example: a next URL of /api/x on page 2 requests base +
                // "/portal/api/x".
                String url = CztvHttpRequest.SEVER + "/portal" + (mCurrentPage == 1 ? mCurrentUrl : mNextUrl);
                GetRequest getRequest = OkGo.get(url)
                        .params("clientVersion", versionCode)
                        .params("pubId", "" + mLastPubId)
                        .params("pageNum", "" + mCurrentPage)
                        .params("terminal", "1");
                // These two paths get a timestamp parameter; the subscription-list path also turns
                // needUser on for the rest of the presenter's life.
                if ("/api/getBMSubListInfo".equals(mCurrentUrl)) {
                    getRequest.params("ts", "" + System.currentTimeMillis());

                    needUser = true;
                }
                if ("/api/tvReplayListInfo".equals(mCurrentUrl)) {
                    getRequest.params("ts", "" + System.currentTimeMillis());
                }

                // User ids are added only when needUser is set and either the URL is not one of
                // the four listed endpoints or personalization is on.
                if (needUser && (!url.contains("api/column_news") && !url.contains("api/getShortVideo") && !url.contains("api/pageColumns") && !url.contains("api/getBlueVideo") || NewsApplication.getPersonalizeStatus())) {
                    getRequest.params("uuid", NewsApplication.getUUID())
                            .params("umid", NewsApplication.getUMID())
                            .params("userId", NewsApplication.getmUserID());
                }

                // siteId and sourceId are added unless the URL already has them after an
                // ampersand.
                if (!url.contains("&siteId")) {
                    getRequest.params("siteId", CztvHttpRequest.SITE_ID);
                }
                if (!url.contains("&sourceId")) {
                    getRequest.params("sourceId", "93");
                }
                // Blocking request; it runs on the io thread chosen by subscribeOn().
                okhttp3.Response response = getRequest.execute();
                String string = (response != null && response.body() != null) ? response.body().string() : null;
                if (StringUtil.isNotEmpty(string)) {

                    NewBlueNewsColumnListEntity columnListEntity = JSON.parseObject(string, NewBlueNewsColumnListEntity.class);

                    // An empty body, a missing or empty node list or a status other than "0" ends
                    // in onError, so handlerError() treats it like a network failure.
                    if (columnListEntity == null || columnListEntity.getData() == null || columnListEntity.getData().getNodeList() == null || columnListEntity.getData().getNodeList().size() == 0 || !TextUtils.equals("0", columnListEntity.getStatus())) {
                        // 无数据
                        emitter.onError(null);
                    } else {

                        //只有子节点超过0加载
                        boolean existData = columnListEntity.getData().getNodeList() != null && columnListEntity.getData().getNodeList().size() > 0;
                        if (existData) {
                            if (mCurrentPage == 1) {
                                List<NewBlueNewsColumnListEntity.DataBean.NodeListBean> nodeBeanList = columnListEntity.getData().getNodeList();
                                Map<String, String> lookTypePreDisplayMap = LookType.getLookTypeMap();
                                // On page 1, a node is dropped when its non-empty lookType is
                                // missing from LookType's map or when a user-specific node fails
                                // the per-activity visibility check; nodes with an empty lookType
                                // stay unless that check fails.
                                for (Iterator<NewBlueNewsColumnListEntity.DataBean.NodeListBean> it = nodeBeanList.iterator(); it.hasNext(); ) {
                                    NewBlueNewsColumnListEntity.DataBean.NodeListBean bean = it.next();
                                    String lookType = bean.getLookType();
                                    boolean haveSubmenu = true;
                                    //如果条件成立，则需要客户端验证
                                    if (bean.getIsDisplayUserSpecific()) {
                                        haveSubmenu = CztvHttpRequest.getLookTypeIsShow(bean.getActivityId());
                                    }

                                    if ((StringUtil.isNotEmpty(lookType)) && !lookTypePreDisplayMap.containsKey(lookType) || !haveSubmenu) {
                                        it.remove();
                                    }
                                }

                                // mId must be set before insertSortItem(), which matches module
                                // configs against it.
                                mId = columnListEntity.getData().getExtNode() != null ? columnListEntity.getData().getExtNode().getId() : "";
                                insertSortItem(columnListEntity.getData().getNodeList());
                                NavigationTopBgManager.getInstance().resert(mNavigationId);
                            } else {
                                // Later pages only tag the first node and its contents, which is
                                // all handlerData() reads for them.
                                columnListEntity.getData().getNodeList().get(0).setNavigationId(mNavigationId);
                                columnListEntity.getData().getNodeList().get(0).setCategoryType(categoryType);
                                List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> contents = columnListEntity.getData().getNodeList().get(0).getContents();
                                if (contents != null) {
                                    for (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean itemBean : contents) {
                                        itemBean.setNavId(mNavigationId);
                                    }
                                }

                            }
                        }

                        emitter.onNext(columnListEntity);
                    }


                } else {
                    // 无数据
                    emitter.onError(null);
                }
            } catch (Exception e) {
                emitter.onError(e);
            }

        })

                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<NewBlueNewsColumnListEntity>() {
            @Override
            public void onNext(NewBlueNewsColumnListEntity retObj) {
                // Runs on the main thread, so handlerData() can touch the adapter and view
                // directly.
                handlerData(retObj);
            }


            @Override
            public void onError(Throwable e) {
                handlerError();
            }
        });


    }

    /**
     * True when the configured government-affairs block has status "1" and is scoped to this
     * column's mId; any missing config returns false.
     */
    private boolean haveGovAffairsColumnData() {
        try {
            ConfigBean.DataBean.GovAffairs bean = NewsApplication.getAppConfig().getData().getGovAffairs();
            return bean != null && TextUtils.equals(bean.getScopeChannelId(), mId) && TextUtils.equals("1", bean.getStatus());
        } catch (Exception exception) {
            return false;
        }


    }

    /**
     * Fetches the selected-comments card, then user skins for its authors, decorating each comment
     * with quality-comment color, image and avatar skin. Runs synchronously on the calling thread;
     * a failure leaves the previous card in place.
     */
    private void getUserCommentColumnData() {

        try {
            ConfigBean.DataBean.SortInfo.UserCommentColumn userCommentColumn = NewsApplication.getAppConfig().getData().getSortInfo().getUserCommentColumn();
            if (userCommentColumn != null && TextUtils.equals("1", userCommentColumn.getStatus())) {
                String url = CztvHttpRequest.SEVER + "/portal/api/winnowComments?groupId=1" + "&t=" + System.currentTimeMillis();

                GetRequest getRequest = OkGo.get(url);
                getRequest.params("clientVersion", NewsApplication.getAppVersion());
                getRequest.params("siteId", CztvHttpRequest.SITE_ID);
                getRequest.params("sourceId", "93");
                getRequest.params("terminal", "1");
                okhttp3.Response execute = getRequest.execute();
                if (execute != null) {
                    String str = execute.body().string();
                    if (!TextUtils.isEmpty(str)) {
                        UserCommentCardBean df = new Gson().fromJson(str, UserCommentCardBean.class);
                        if (TextUtils.equals("0", df.getStatus())) {
                            if (df.getData() != null) {
                                mUserCommentCardBean = df;
                                mUserCommentCardBean.setNavigationId(mNavigationId);
                            }

                        }
                    }
                }

                //获得皮肤
                Map<String, String> params = new HashMap<>();
                // One skin request covers all authors; the map keys are their user ids.
                for (UserCommentCardBean.DataDTO dataBean : mUserCommentCardBean.getData()) {
                    params.put(dataBean.getUserId(), "1");
                }
                String skinStr = CztvHttpRequest.getSkinByUserIdsForMain(params);
                if (skinStr != null) {
                    NewSkinBean skinBean = JSONObject.parseObject(skinStr, NewSkinBean.class);
                    if (skinBean != null && TextUtils.equals("0", skinBean.getStatus()) && skinBean.getData() != null && skinBean.getData().size() > 0) {

                        for (UserCommentCardBean.DataDTO dataBean : mUserCommentCardBean.getData()) {
                            NewSkinBean.NewSkinChildBean skinChildBean = skinBean.getData().get(dataBean.getUserId());
                            if (skinChildBean != null && skinChildBean.getSkinInfo() != null) {
                                SkinDataBean.DataDTO.AppSkinsDTO.ExtraDTO object = skinChildBean.getSkinInfo();
                                if (object.getQualityCommentBackground() != null) {
                                    dataBean.setCustomQualityCommentColor(object.getQualityCommentBackground().getColor());
                                    dataBean.setCustomQualityCommentImage(object.getQualityCommentBackground().getPath());
                                }
                                dataBean.setCustomAvatarSkinUrl(object.getCommonScreen().getAvatar());
                            }

                        }

                    }
                }


            }
        } catch (Exception e) {

        }

    }

    /**
     * Right-slide recommendation data from group 1; only a status "0" response with data replaces
     * mFunctionsCategoryBean.
     */
    private void getAppRecAreaData() {

        try {
            ConfigBean.DataBean.SortInfo.AppRecArea appRecArea = NewsApplication.getAppConfig().getData().getSortInfo().getAppRecArea();
            if (appRecArea != null && TextUtils.equals("1", appRecArea.getStatus())) {
                String url = CztvHttpRequest.SEVER + "/portal/api/hRecommendRec?groupId=1" + "&t=" + System.currentTimeMillis();

                GetRequest getRequest = OkGo.get(url);
                getRequest.params("clientVersion", NewsApplication.getAppVersion());
                getRequest.params("siteId", CztvHttpRequest.SITE_ID);
                getRequest.params("sourceId", "93");
                getRequest.params("terminal", "1");
                okhttp3.Response execute = getRequest.execute();
                if (execute != null) {
                    String str = execute.body().string();
                    if (!TextUtils.isEmpty(str)) {
                        RightSlideData df = new Gson().fromJson(str, RightSlideData.class);
                        if (TextUtils.equals("0", df.getStatus())) {
                            if (df.getData() != null) {
                                mFunctionsCategoryBean = df.getData();
                                mFunctionsCategoryBean.setNavigationId(mNavigationId);
                            }

                        }
                    }
                }

            }
        } catch (Exception e) {

        }
    }

    /**
     * Tabbed list panel from group 4; only a status "0" response with data replaces the field.
     */
    private void getTabbedListPannel() {
        try {
            ConfigBean.DataBean.SortInfo.CommonSortInfo commonSortInfo = NewsApplication.getAppConfig().getData().getSortInfo().getTabbedListPannel();
            if (commonSortInfo != null && TextUtils.equals("1", commonSortInfo.getStatus())) {
                String url = CztvHttpRequest.SEVER + "/portal/api/hRecommendRec?groupId=4" + "&t=" + System.currentTimeMillis();

                GetRequest getRequest = OkGo.get(url);
                getRequest.params("clientVersion", NewsApplication.getAppVersion());
                getRequest.params("siteId", CztvHttpRequest.SITE_ID);
                getRequest.params("sourceId", "93");
                getRequest.params("terminal", "1");
                okhttp3.Response execute = getRequest.execute();
                if (execute != null) {
                    String str = execute.body().string();
                    if (!TextUtils.isEmpty(str)) {

                        FourTabListBean df = new Gson().fromJson(str, FourTabListBean.class);
                        if (TextUtils.equals("0", df.getStatus())) {
                            if (df.getData() != null) {
                                mTabbedListPannel = df.getData();
                                mTabbedListPannel.setNavigationId(mNavigationId);
                            }

                        }
                    }
                }
            }
        } catch (Exception exception) {

        }

    }

    /**
     * Hot search words; only a status "0" response with data replaces mHotSearchBean.
     */
    private void getHotSearchList() {

        try {
            ConfigBean.DataBean.SortInfo.BaseSortInfoBean hotSearchWordBlock = NewsApplication.getAppConfig().getData().getSortInfo().getHotSearchWordBlock();
            if (hotSearchWordBlock != null && TextUtils.equals("1", hotSearchWordBlock.getStatus())) {
                String url = CztvHttpRequest.SEVER + "/portal/api/hotSearch?t=" + System.currentTimeMillis();

                GetRequest getRequest = OkGo.get(url);
                getRequest.params("clientVersion", NewsApplication.getAppVersion());
                getRequest.params("siteId", CztvHttpRequest.SITE_ID);
                getRequest.params("sourceId", "93");
                getRequest.params("terminal", "1");
                okhttp3.Response execute = getRequest.execute();
                if (execute != null) {
                    String str = execute.body().string();
                    if (!TextUtils.isEmpty(str)) {

                        HotSearchBean df = new Gson().fromJson(str, HotSearchBean.class);
                        if (TextUtils.equals("0", df.getStatus())) {
                            if (df.getData() != null) {
                                mHotSearchBean = df;
                                mHotSearchBean.setNavigationId(mNavigationId);
                            }

                        }
                    }
                }
            }

        } catch (Exception exception) {

        }
    }


    /**
     * The video area is kept only when it has at least one broadcast channel.
     */
    private void getVideoArea() {

        try {
            ConfigBean.DataBean.SortInfo.BaseSortInfoBean videoArea = NewsApplication.getAppConfig().getData().getSortInfo().getVideoArea();
            if (videoArea != null && TextUtils.equals("1", videoArea.getStatus())) {
                String url = CztvHttpRequest.SEVER + "/portal/api/hReplayRecWithNews?t=" + System.currentTimeMillis();

                GetRequest getRequest = OkGo.get(url);
                getRequest.params("clientVersion", NewsApplication.getAppVersion());
                getRequest.params("siteId", CztvHttpRequest.SITE_ID);
                getRequest.params("sourceId", "93");
                getRequest.params("terminal", "1");
                okhttp3.Response execute = getRequest.execute();
                if (execute != null) {
                    String str = execute.body().string();
                    if (!TextUtils.isEmpty(str)) {

                        VideoAreaBean df = new Gson().fromJson(str, VideoAreaBean.class);
                        if (TextUtils.equals("0", df.getStatus())) {
                            if (df.getData() != null && df.getData().getBroadcastChannelList() != null && df.getData().getBroadcastChannelList().size() > 0) {
                                mVideoAreaBean = df.getData();
                                mVideoAreaBean.setNavigationId(mNavigationId);
                            }

                        }
                    }
                }
            }

        } catch (Exception exception) {

        }
    }

    /**
     * Category module from group 5; only a status "0" response with data replaces
     * mBbtCategoryBean.
     */
    private void getBbtCategoryData() {

        try {
            ConfigBean.DataBean.SortInfo.BbtBean bbtBean = NewsApplication.getAppConfig().getData().getSortInfo().getBbt();

            if (bbtBean != null && TextUtils.equals("1", bbtBean.getStatus())) {
                String url = CztvHttpRequest.SEVER + "/portal/api/hRecommendRec";
                GetRequest getRequest = OkGo.get(url);
                getRequest.params("clientVersion", NewsApplication.getAppVersion());
                getRequest.params("groupId", "5");
                getRequest.params("siteId", CztvHttpRequest.SITE_ID);
                getRequest.params("sourceId", "93");
                getRequest.params("terminal", "1");
                okhttp3.Response execute = getRequest.execute();
                if (execute != null) {
                    String str = execute.body().string();

                    if (!TextUtils.isEmpty(str)) {
                        BbtCategoryBean df = new Gson().fromJson(str, BbtCategoryBean.class);
                        if (TextUtils.equals("0", df.getStatus())) {
                            if (df.getData() != null) {
                                mBbtCategoryBean = df.getData();
                                mBbtCategoryBean.setNavigationId(mNavigationId);
                            }

                        }
                    }
                }


            }

        } catch (Exception exception) {

        }
    }

    /**
     * The TV column is kept only when it has at least one broadcast channel.
     */
    private void getTvColumnData() {

        try {
            ConfigBean.DataBean.SortInfo.TvBean tvBean = NewsApplication.getAppConfig().getData().getSortInfo().getTv();
            if (tvBean != null && TextUtils.equals("1", tvBean.getStatus())) {
                String url = CztvHttpRequest.SEVER + "/portal/api/hReplayRec";
                GetRequest getRequest = OkGo.get(url);
                getRequest.params("clientVersion", NewsApplication.getAppVersion());
                getRequest.params("siteId", CztvHttpRequest.SITE_ID);
                getRequest.params("sourceId", "93");
                getRequest.params("terminal", "1");
                okhttp3.Response execute = getRequest.execute();
                if (execute != null) {
                    String str = execute.body().string();

                    if (!TextUtils.isEmpty(str)) {
                        NewslistTvColumnBean df = new Gson().fromJson(str, NewslistTvColumnBean.class);
                        if (TextUtils.equals("0", df.getStatus())) {
                            if (df.getData() != null && df.getData().getBroadcastChannelList() != null && df.getData().getBroadcastChannelList().size() > 0) {
                                mTvColumnBean = df.getData();
                                mTvColumnBean.setNavigationId(mNavigationId);
                            }

                        }
                    }
                }


            }

        } catch (Exception exception) {

        }
    }


    /**
     * Parsed with fastjson rather than Gson; the channel list only has to be non-null, so an empty
     * list is still kept.
     */
    private void getVideoChannenls() {
        try {
            ConfigBean.DataBean.SortInfo.SubBean subBean = NewsApplication.getAppConfig().getData().getSortInfo().getSub();
            if (subBean != null && TextUtils.equals("1", subBean.getStatus())) {

                String url = CztvHttpRequest.SEVER + "/portal/api/hBmRec";

                GetRequest getRequest = OkGo.get(url);


                getRequest.params("siteId", CztvHttpRequest.SITE_ID);
                getRequest.params("sourceId", "93");
                getRequest.params("clientVersion", NewsApplication.getAppVersion());
                getRequest.params("terminal", "1");
                okhttp3.Response execute = getRequest.execute();
                if (execute != null) {
                    String strInfo = execute.body().string();
                    if (!TextUtils.isEmpty(strInfo)) {

                        VideoMediaChannel channel = JSONObject.parseObject(strInfo, VideoMediaChannel.class);
                        if ("0".equals(channel.getStatus())) {
                            if (channel.getData().getBroadcastChannelList() != null) {
                                mVideoMediaChannel = channel.getData();
                                mVideoMediaChannel.setNavigationId(mNavigationId);
                            }

                        }
                    }
                }


            }

        } catch (Exception exception) {

        }

    }

    /**
     * Handles failure or an empty response. A later page undoes the increment from onLoadMore();
     * on page 1 the failure view shows when nothing is listed, otherwise the old list stays and
     * stopRefresh gets -2 without network or -3 with it. The path is reported in every case.
     */
    private void handlerError() {

        // For the default tab the bottom counter is finished and the show-content event is posted.
        if (NavigationTopBgManager.getInstance().isDefaultFragment(mNavigationId)) {
            BottomHomeTabCountManager.getInstance().refreshFinishNewsList();
        }
        if (NavigationTopBgManager.getInstance().isDefaultFragment(mNavigationId)) {
            LiveEventBus.get("DEFAULT_NEWS_LIST_SHOWCONTENT").post(null);
        }
        if (mCurrentPage > 1) {
            mCurrentPage--;
            mView.stopRefresh(-1);
            mView.stopLoadMore();
            if (mResultsBeans == null) {
                ToastUtil.showShort(mView.getContext(), "没有更多数据了");
            }
        } else {
            //显示错误提示
            if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                mView.getDataFail();
                mView.stopRefresh(-1);
            } else {
                if (!SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
                    ToastUtil.showShort(mView.getContext(), "网络故障,请检查网络");
                    mView.stopRefresh(-2);
                } else {
                    mView.stopRefresh(-3);
                }
            }
        }
        CztvHttpRequest.reportError(mCurrentUrl);
    }

    @Override
    public void onLoadMore() {
        // Advances the page before getListData() checks mNextUrl; handlerError() rolls it back
        // when the request fails.
        mCurrentPage++;
        getListData();
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 1 with an empty pubId and stops any playing video through the
        // listener.
        mCurrentPage = 1;
        mLastPubId = "";
        if (mIBindingItemClickListener != null) {
            mIBindingItemClickListener.stopPlayer();
        }
        getListData();
    }


    /**
     * Called after a later page has been appended.
     */
    public interface OnLoadMoreOver {
        void onLoadMore(NewBlueNewsColumnListEntity data);
    }

    public NewBlueNewsColumnListLocationEntity getmLocationListEntity() {
        return mLocationListEntity;
    }

    /**
     * Guards onLocationRefresh() so the cache is shown at most once per presenter.
     */
    boolean isLoadedLocationRefresh = false;

    /**
     * One-shot cached display for the default tab: shows the saved list only if its navigation id
     * matches and the adapter is still empty, and returns true when it did. The cache needs at
     * least two items, since items 0 and 1 are read; otherwise the exception is swallowed and
     * false is returned.
     */
    public boolean onLocationRefresh() {

        if (!isLoadedLocationRefresh && NavigationTopBgManager.getInstance().isDefaultFragment(mNavigationId)) {
            mCurrentPage = 1;
            mLastPubId = "";
            try {

                // Set before reading, so a failed attempt is not retried.
                isLoadedLocationRefresh = true;
                //缓存数据
                NewBlueNewsColumnListLocationEntity blueNewsColumnListLocationEntity = NewsApplication.getDataSave().getObject("leadDefaultFragmentData", NewBlueNewsColumnListLocationEntity.class);
                if (blueNewsColumnListLocationEntity != null &&
                        mAdapter != null && mView != null && TextUtils.equals(mNavigationId, blueNewsColumnListLocationEntity.getNavigationId()) && (mAdapter.getData() == null || mAdapter.getData().size() == 0)) {
                    NavigationTopBgManager.getInstance().resert(mNavigationId);
                    ViewTypeItem bean = (ViewTypeItem) blueNewsColumnListLocationEntity.getList().get(0);
                    ViewTypeItem bean1 = (ViewTypeItem) blueNewsColumnListLocationEntity.getList().get(1);

                    // The banner style applies when the first cached item is viewType 1, or
                    // viewType 22 followed by viewType 1; those viewType 1 nodes are marked as
                    // cached data.
                    if (TextUtils.equals("1", bean.getViewType()) ||
                            (TextUtils.equals("22", bean.getViewType()) && TextUtils.equals("1", bean1.getViewType()))) {

                        NavigationTopBgManager.getInstance().putTopBannerStyle(mNavigationId);

                        if (TextUtils.equals("1", bean.getViewType())
                                && bean instanceof NewBlueNewsColumnListEntity.DataBean.NodeListBean) {
                            ((NewBlueNewsColumnListEntity.DataBean.NodeListBean) bean).setCustomLocationData(true);
                        }


                        if (TextUtils.equals("1", bean1.getViewType())
                                && bean1 instanceof NewBlueNewsColumnListEntity.DataBean.NodeListBean) {

                            ((NewBlueNewsColumnListEntity.DataBean.NodeListBean) bean1).setCustomLocationData(true);

                        }
                    }

                    isLoadedLocationRefresh = true;
                    mLocationListEntity = blueNewsColumnListLocationEntity;
                    mAdapter.resetAll(blueNewsColumnListLocationEntity.getList());
                    notifyDataSetChanged(false, 0);
                    mView.scrollRecyclerViewToPos(0);
                    mView.showContent(true);
                } else {
                    return false;
                }
                return true;

            } catch (Exception exception) {

            }

        }

        return false;
    }


    /**
     * Created lazily by saveLocationListData() and shut down in onDestroy().
     */
    ExecutorService executorService;

    //存储默认栏目的列表缓存数据
    private void saveLocationListData(List<ViewTypeItem> localList) {

        // Only the default tab is cached. The copy is taken on the main thread so later changes to
        // mData do not reach the background write, and the single-thread executor keeps writes in
        // order.
        if (localList != null && localList.size() > 0 && NavigationTopBgManager.getInstance().isDefaultFragment(mNavigationId)) {

            if (executorService == null) {
                executorService = Executors.newSingleThreadExecutor();
            }
            final List<ViewTypeItem> snapshot = new ArrayList<>(localList);
            executorService.submit(() -> {

                NewBlueNewsColumnListLocationEntity locationBeans = new NewBlueNewsColumnListLocationEntity();
                locationBeans.setNewBlueNewsColumnList(snapshot);
                locationBeans.setNavigationId(mNavigationId);
                NewsApplication.getDataSave().setObject("leadDefaultFragmentData", locationBeans);
            });
        }

    }

    /**
     * Called once page 1 has been processed, with the full entity.
     */
    public interface onDateGetListener {
        void onDateGet(NewBlueNewsColumnListEntity list);
    }

    /**
     * Read from the bundle's "Colorful" flag in start() and passed to the adapter.
     */
    private boolean mColorful;

    public void setKey(String key) {
        // mAdapter is declared as CategoryAdapter, so this check only skips a null adapter.
        if (mAdapter instanceof CategoryAdapter) {
            mAdapter.setListType(key);
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Receives item clicks and player stops; null until setIVideoStatusChange() runs after
     * start().
     */
    protected IBindingItemClickListener mIBindingItemClickListener;

    /**
     * The listener is kept only when start() has already created the adapter; earlier calls are
     * dropped.
     */
    public void setIVideoStatusChange(IBindingItemClickListener mIBindingItemClickListener) {
        if (mAdapter != null) {
            this.mIBindingItemClickListener = mIBindingItemClickListener;
            mAdapter.setIBindingItemClickListener(mIBindingItemClickListener);
        }

    }

    public void setOnDateGetListener(NewsColumnListPresenter.onDateGetListener onDateGetListener1) {
        onDateGetListener = onDateGetListener1;
    }

    /**
     * Read by getRecommendData() to add user ids; set by questWithUserInfo() and forced on by the
     * subscription-list path.
     */
    public boolean needUser = false;

    public void questWithUserInfo(boolean isNeed) {

        // Personalized parameters need both the caller's request and the app's personalization
        // setting.
        needUser = isNeed && NewsApplication.getPersonalizeStatus();
    }
}
