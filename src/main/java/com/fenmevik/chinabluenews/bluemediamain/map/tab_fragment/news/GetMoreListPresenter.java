/*
 * Drives a paged news-column list for a fragment view. start() reads the column URL, site id,
 * short-video key and tag from the fragment bundle, then builds the adapter with a layout chosen
 * by the tag. onRefresh() and onLoadMore() both go through getListData(), which requests one page,
 * folds it into the shared mData list and pushes the whole list back into the adapter. Paging
 * state (mCurrentPage, mLastPubId, lastCount, mFirstPaeIds) persists between calls. start() must
 * run first: with no adapter, getListData() returns without requesting. Short-video cards also get
 * a subscribe button whose result restyles the button and refreshes the visible cards.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.AppCommonContract;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import com.fenmevik.chinabluenews.bluemediamain.map.mvp.BasePresenter;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.ShortVideoBindingNewHolder;
import com.fenmevik.chinabluenews.config.GlobalDataConfig;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.mine.address.TextDrawableUtil;
import com.fenmevik.chinabluenews.receiver.IVideoStatusChange2;
import com.fenmevik.chinabluenews.user.IntegralAddCallback;
import com.fenmevik.chinabluenews.utils.CustomViewToastUtils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.userlibrary.UserUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.SystemNetUtils;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import top.onecity.lxh.baselibrary.adapter.binding.BaseBindRecyclerViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.OnBindViewClickListener;
import top.onecity.lxh.baselibrary.ioc.ViewUtils;
import top.onecity.lxh.baselibrary.rxbus.MsgEvent;
import top.onecity.lxh.baselibrary.rxbus.RxBus;


/**
 * Presenter for the column list; it is also registered as a click listener, but its onClick does
 * nothing.
 */
public class GetMoreListPresenter extends BasePresenter<AppCommonContract.View> implements
        AppCommonContract.Presenter, View.OnClickListener {

    /**
     * Kept apart from attachView so the network callbacks can call the view directly.
     */
    private AppCommonContract.View mView;
    /**
     * Body of the last response whose first node had contents. onError uses its nullness to decide
     * whether to report a failure.
     */
    private NewBlueNewsColumnListEntity mResultsBeans;
    /**
     * Column URL from the bundle key "key_str1"; when empty, start() never creates the adapter.
     */
    private String mCurrentUrl = null;
    private String mSiteId;
    /**
     * One-based page number. Page 1 replaces the list; any higher page appends to it.
     */
    private int mCurrentPage = 1;
    private OnLoadMoreOver mLoadMoreOverListener;
    /**
     * Written into each short-video item as its page source; "GetMoreActivity" is used when this
     * is empty.
     */
    private  String mShortManagerKey = null;
    /**
     * Items accumulated across pages. resetAll hands the whole list to the adapter after every
     * page.
     */
    private List<ViewTypeItem> mData = new ArrayList<ViewTypeItem>();
    /**
     * Tag from "key_str2"; it picks the item layout and how a page is merged into mData.
     */
    private String mTag;
    /**
     * When true, the tag rather than the server's lookType drives the merge switch in
     * getListData().
     */
    boolean isUserOutFlag;

    private GetMoreAdapter mAdapter;
    /**
     * Pub ids of the previous first-page result, compared with the next refresh to count new
     * items.
     */
    private List<String> mFirstPaeIds = new ArrayList<>();
    /**
     * Adapter item count just before a load-more append; the insert range for short videos starts
     * here.
     */
    int lastCount;

    /**
     * Notified with the response body after each successful page.
     */
    public interface OnLoadMoreOver {
        void onLoadMore(NewBlueNewsColumnListEntity bean);
    }

    public NewBlueNewsColumnListEntity getResultsBeans(){
        return  mResultsBeans;
    }

    public void setLoadMoreOver(OnLoadMoreOver loadMore) {
        mLoadMoreOverListener = loadMore;
    }


    /**
     * Returns null until start() has created the adapter.
     */
    public List<ViewTypeItem> getData() {
        if (mAdapter != null) {
            return mAdapter.getData();
        }
        return null;
    }


    public GetMoreListPresenter(AppCommonContract.View view) {
        attachView(view);
        mView = view;
    }


    @Override
    public void onRefresh() {//下拉刷新
        // Page 1 sends a null cursor, so clearing mLastPubId only drops the old value.
        mCurrentPage = 1;
        lastCount = 0;
        mLastPubId="";
        getListData();
    }

    @Override
    public void onLoadMore() {//加载下一页
        // The next page is requested with mLastPubId, the last pub id of the previous page, as its
        // cursor.
        mCurrentPage++;
        getListData();
    }

    @Override
    public void onDestroy() {
        unSubscribe();
    }

    /**
     * Has no effect before start() creates the adapter, so call it afterwards.
     */
    public void setIVideoStatusChange(IVideoStatusChange2 iVideoStatusChange) {
        if (mAdapter != null) {
            mAdapter.setIVideoStatusChange(iVideoStatusChange);
        }
    }

    /**
     * Passed as the last argument of getMoreColumnNews on every page request.
     */
    public boolean needUser = false;
    public void questWithUserInfo(boolean need) {
       this.needUser = need;
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    public void start() {
        Bundle bundle = mView.getFragmentBundle();
        if (bundle != null) {
            mCurrentUrl = bundle.getString("key_str1");
            mSiteId = bundle.getString("site_id");
            mShortManagerKey = bundle.getString("shortKey");
            mTag = bundle.getString("key_str2");
        } else {
            // With no bundle the adapter stays null, so later refresh or load-more calls do
            // nothing.
            mView.getDataFail();
            return;
        }

        if (!StringUtil.isNotEmpty(mCurrentUrl)) {
            return;
        }

        // The first matching branch wins. For example, tag "6" takes the second branch (hot_top2
        // layout, flag true). An unmatched tag leaves layoutType at 0, and "20" sets it to -1.
        int layoutType = 0;
        if ("13".equals(mTag)) {// 服务
            isUserOutFlag = true;
            layoutType = R.layout.blue_item_content_more_service_item;
        } else if ("12".equals(mTag)
                || "8".equals(mTag)
                || "16".equals(mTag)
                || "3".equals(mTag)
                || "6".equals(mTag)
                || "15".equals(mTag)) {

            isUserOutFlag = true;
            layoutType = R.layout.blue_item_content_hot_top2;
        } else if ("7".equals(mTag)) { //专题
            isUserOutFlag = true;
            layoutType = R.layout.blue_item_content_more_subject_item;
        } else if ("3".equals(mTag)) { //推荐流 1左2右
            isUserOutFlag = true;
            layoutType = R.layout.blue_item_content_recommend_left_image;
        } else if ("8".equals(mTag)
                || "16".equals(mTag)
                || "6".equals(mTag)) { //图片
            isUserOutFlag = true;
            layoutType = R.layout.blue_item_content_recommend_left_image;
        } else if ("2".equals(mTag) || "13".equals(mTag)) { //图文、微热点
            isUserOutFlag = false;
            layoutType = R.layout.blue_item_content_recommend_three_image;
        } else if ("9".equals(mTag)) { //短视频
            isUserOutFlag = false;
            layoutType = R.layout.blue_item_short_video_new;

        } else if ("5".equals(mTag)) { //音频
            isUserOutFlag = false;
            layoutType = R.layout.blue_item_short_video;
        } else if ("6".equals(mTag)) { //视频
            isUserOutFlag = true;
            layoutType = R.layout.blue_item_short_video_new;
        } else if ("14".equals(mTag)) { //新推荐流
            isUserOutFlag = true;
            layoutType = R.layout.blue_item_content_more_new_recommend_item;
        } else if ("20".equals(mTag)) {
            isUserOutFlag = false;
            layoutType = -1;
        }


        mAdapter = new GetMoreAdapter(mView.getContext(), layoutType);
        mView.setRecyclerViewAdapter(mAdapter);
        // Only ShortVideoBindingNewHolder cards get a subscribe handler, and their item is cast to
        // ContentsBean.
        mAdapter.setOnBindViewClickListener(new OnBindViewClickListener<ViewTypeItem>() {
            @Override
            public void onBind(ViewTypeItem viewTypeEntity, BaseBindRecyclerViewHolder holder, int position) {
                if (holder instanceof ShortVideoBindingNewHolder) {
                    NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean = (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) viewTypeEntity;
                    ((ShortVideoBindingNewHolder) holder).mHolderBinding.tvSubscribeId.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A logged-in user with no subscription map entry has unknown state,
                            // so the tap is refused with a busy-network toast.
                            if (NewsApplication.isLogin() && GlobalDataConfig.sBlueVideoSubsribeMap.get(NewsApplication.getUser_info().getUserId()) == null) {
                                ToastUtils.show("网络繁忙,请稍后再试");
                                return;
                            }

                            // A guest counts as not subscribed and always sends "1". A logged-in
                            // user already subscribed to the channel sends "2".
                            boolean isSubscribe = NewsApplication.isLogin() ? GlobalDataConfig.isSubscribed(bean.getChannelId()) : false;
                            CztvHttpRequest.setSubscribeStatus(isSubscribe ? "2" : "1", bean.getChannelId(), new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {

                                    // The response may arrive after teardown, so it is dropped
                                    // when there is no adapter.
                                    if (mAdapter == null) {
                                        return;
                                    }

                                    try {
                                        JSONObject jsonObject = JSONObject.parseObject(response.body());
                                        // Only a TextView button can be restyled, so other views
                                        // end the handling here.
                                        if (!(v instanceof TextView)) {
                                            return;
                                        }

                                        TextView tvView = (TextView) v;
                                        // On status "0" the new state comes from the global
                                        // subscription map, not from the action sent. The map is
                                        // updated together with the button.
                                        if ("0".equals(jsonObject.getString("status"))) {
                                            if (GlobalDataConfig.isSubscribed(bean.getChannelId())) {//取消订阅
                                                setSubscribeStatus(tvView, false);
                                                GlobalDataConfig.addOrCancelBlueVideoSubscribe(false, bean.getChannelId());
                                                CustomViewToastUtils.showSubscribeResult(mView.getContext(), "取消订阅");
                                            } else {
                                                setSubscribeStatus(tvView, true);
                                                GlobalDataConfig.addOrCancelBlueVideoSubscribe(true, bean.getChannelId());
                                                CustomViewToastUtils.showSubscribeResult(mView.getContext(), "订阅成功");
                                                if (NewsApplication.getUser_info() != null) {
                                                    // The points action 34 is posted only when
                                                    // subscribing, never when unsubscribing.
                                                    v.post(() -> UserUtils.doAction(34, NewsApplication.getUser_info().getSessionId(), bean.getChannelId(), new IntegralAddCallback(34)));
                                                }
                                            }

                                            // Broadcasts event 2 on the bus, then rebinds the
                                            // nearby cards so they show the new subscription
                                            // state.
                                            RxBus.getInstanceBus().post(new MsgEvent(2, ""));
                                            refreshShortVideoForWindow();
                                        } else {

                                            // A nonzero status shows the server's msg. Parse
                                            // exceptions in this callback are silently swallowed.
                                            ToastUtils.show(jsonObject.getString("msg"));
                                        }
                                    } catch (Exception e) {

                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                }
                            });
                        }
                    });

                }
            }
        });
    }

    /**
     * Rebinds cards around the visible window. It runs only for tag "9" with a staggered grid,
     * found by id in the hosting activity.
     */
    public void refreshShortVideoForWindow() {
        if (mView == null) {
            return;
        }

        if (ViewUtils.findActivity(mView.getContext()).findViewById(R.id.recyclerView) == null) {
            return;
        }

        if (!TextUtils.equals(mTag, "9")) {
            return;
        }

        if (mAdapter == null) {
            return;
        }

        if (getData() == null) {
            return;
        }

        RecyclerView recyclerView = ViewUtils.findActivity(mView.getContext()).findViewById(R.id.recyclerView);
        if (!(recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager)) {
            return;
        }

        if (recyclerView == null) {
            return;
        }

        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();


        // Lists over ten items rebind the visible range plus four on each side. Example: visible
        // 12..18 of 40 gives start 8 and count 22-8=14. With the last visible at 18 of 20, 22>=20
        // clamps the end, so the count is 20-8=12.
        if (getData().size() > 10) {
            int[] outRange = getOutRange(layoutManager);//可见区域的item
            int start = 0;
            if ((outRange[0] - 4 >= 0)) {
                start = (outRange[0] - 4);
            }

            //刷新范围如果刷过头了 减少刷新范围
            int frCount = (outRange[1] + 4 >= mAdapter.getData().size() ? mAdapter.getData().size() : (outRange[1] + 4)) - start;
            mAdapter.notifyItemRangeChanged(start, frCount);
        } else {
            mAdapter.notifyDataSetChanged();
        }



    }

    /**
     * Returns the first visible position of span 0 and the highest last-visible position across
     * all spans. Sorting puts that maximum at the end of the array.
     */
    private int[] getOutRange(StaggeredGridLayoutManager layoutManager) {
        int[] rfBootm = new int[2];
        int[] firstVisibleItemPositions = new int[layoutManager.getSpanCount()];
        layoutManager.findFirstVisibleItemPositions(firstVisibleItemPositions);
        int[] lastVisibleItemPositions = new int[layoutManager.getSpanCount()];
        layoutManager.findLastVisibleItemPositions(lastVisibleItemPositions);
        rfBootm[0] = firstVisibleItemPositions[0];
        Arrays.sort(lastVisibleItemPositions);
        rfBootm[1] = lastVisibleItemPositions[lastVisibleItemPositions.length - 1];
        return rfBootm;
    }

    /**
     * Sets the icon, label and text colour of the subscribe button for the given state.
     */
    private void setSubscribeStatus(TextView textView, boolean isSubscribe) {
        TextDrawableUtil.setTextViewDrawPos(mView.getContext(), textView
                , isSubscribe ? R.mipmap.unsubscribe_icon : R.mipmap.subscribed_icon//订阅
                , "left", DisplayUtil.dip2px(mView.getContext(), 3));

        textView.setText(isSubscribe ? "已订阅" : "订阅");
        textView.setTextColor(mView.getContext().getResources().getColor(isSubscribe
                ? R.color.subscribe_seleted_text_color : R.color.subscribe_unseleted_text_color));
    }


    /**
     * Pub id of the last content item of the most recent page; it is sent as the cursor for pages
     * above 1.
     */
    private String mLastPubId;

    /**
     * Requests the current page and merges it into mData according to the tag or the server
     * lookType.
     */
    private void getListData() {
        if (mAdapter == null) {
            return;
        }
        // Detaches a playing video before the list is rebuilt under it.
        if (mAdapter.getmIVideoStatusChange() != null && mAdapter.getmIVideoStatusChange().isPlaying()) {
            mAdapter.getmIVideoStatusChange().detachFromList();
        }
        // Offline, the empty state is shown and no request is made. The page counter is left as
        // is.
        if (!SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
            mView.showEmpty();
            return;
        }
        if (TextUtils.isEmpty(mCurrentUrl)) {
            mView.stopRefresh(-1);
            mView.getDataFail();
            return;
        }


        // The page number goes as a string, with a null cursor on page 1. needUser is the last
        // argument.
        CztvHttpRequest.getMoreColumnNews(mCurrentUrl, mCurrentPage + "", mCurrentPage <= 1 ? null : mLastPubId, mSiteId, new JsonCallback<NewBlueNewsColumnListEntity>() {
            @Override
            public void onSuccess(Response<NewBlueNewsColumnListEntity> response) {
                // Responses that arrive after the view detached are ignored.
                if (!isViewAttached()) {
                    return;
                }
                if (response != null) {
                    // The view receives the raw body before any validation, so it may be null
                    // here.
                    mView.showAllContent(response.body());
                }

                // An empty first node means no data: page 1 shows the empty state, and later pages
                // just end the load-more.
                if (response == null
                        || response.body() == null
                        || response.body().getData() == null
                        || response.body().getData().getNodeList() == null
                        || response.body().getData().getNodeList().size() == 0
                        || response.body().getData().getNodeList().get(0).getContents() == null
                        || response.body().getData().getNodeList().get(0).getContents().size() == 0
                ) {
                    if (mCurrentPage == 1) {
                        mView.showEmpty();
                    } else {
                        mView.stopLoadMore();
                    }
                    return;
                }

                mResultsBeans = response.body();


                // Only status "0" is merged. Any other status falls to the failure branch below.
                if (mResultsBeans != null && mResultsBeans.getStatus().equals("0")) {
                    for (int i = 0; i < mResultsBeans.getData().getNodeList().size(); i++) {
                        // Turns off "show more" on every node before merging.
                        mResultsBeans.getData().getNodeList().get(i).setCustomShowMore(false);//设置是否显示更多
                    }

                    if (mCurrentPage == 1) {
                        List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> contentList = mResultsBeans.getData().getNodeList().get(0).getContents();
                        if (contentList != null && contentList.size() > 0) {
                            mLastPubId = contentList.get(contentList.size() - 1).getPubId();
                        }
                        // mData and the adapter are cleared only here, so a refresh replaces the
                        // list and load-more appends to it.
                        if (contentList.size() > 0) {
                            mData.clear();
                            mAdapter.clear();

                            int i = 0;
                            // Short-video pages are forced to lookType "5", and each item is
                            // tagged with its page source.
                            if (("9").equals(mTag)) {//短视频
                                mResultsBeans.getData().getNodeList().get(0).setLookType("5");
                                for (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean : mResultsBeans.getData().getNodeList().get(0).getContents()) {
                                    bean.setPageSource(StringUtil.isNotEmpty(mShortManagerKey) ? mShortManagerKey : "GetMoreActivity");
                                }
                            }
                            // For flagged tags the tag itself is switched on; otherwise the
                            // server's lookType of the first node is used.
                            String lookType = isUserOutFlag ? mTag : mResultsBeans.getData().getNodeList().get(0).getLookType();
                            switch (lookType) {
                                case "3":
                                case "6":
                                case "8":
                                case "12":
                                case "15":
                                case "16": {
                                    // These types add whole nodes as items, each rendered as
                                    // lookType "12" with subject and show-more off. i=1 then skips
                                    // adding the contents.
                                    mResultsBeans.getData().getNodeList().get(0).setLookType("12");

                                    mResultsBeans.getData().getNodeList().get(0).setSourceSubject(false);
                                    mResultsBeans.getData().getNodeList().get(0).setCustomShowMore(false);//设置是否显示更多
                                    mData.addAll(mResultsBeans.getData().getNodeList());
                                    i = 1;
                                    break;
                                }
                                case "9": {//短视频
                                    mData.addAll(mResultsBeans.getData().getNodeList());
                                    i = 1;
                                    break;
                                }
                                case "14": {//新推荐流
                                    // The new recommend flow reads the page-up/down flag from the
                                    // first node, then adds contents like the default case.
                                    mAdapter.setIsPageUpDown(TextUtils.equals("1", mResultsBeans.getData().getNodeList().get(0).getIsPageUpDown()));
                                    i = 0;
                                    break;
                                }

                                default: {
                                    i = 0;
                                }
                            }

                            // 已整体加入节点列表时，不再单独加入内容
                            if (i == 0) {
                                // Contents of a lookType "5" node are marked column type "9"
                                // before being added one by one.
                                if (mResultsBeans.getData().getNodeList().get(0).getLookType().equals("5")) {
                                    for (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean : mResultsBeans.getData().getNodeList().get(0).getContents()) {
                                        bean.setColumnType("9");
                                    }
                                }
                                mData.addAll(mResultsBeans.getData().getNodeList().get(0).getContents());
                            }
                        } else {
                            mView.showEmpty();
                        }

                        // Counts ids from the last refresh that are missing from this one.
                        // Example: 10 old ids with 7 still present gives 10-7=3. The first refresh
                        // reports 0, and a failed request sends -1.
                        int pubIdSize = 0;

                        if (mResultsBeans.getData().getPubIdList() != null && mResultsBeans.getData().getPubIdList().size() > 0) {
                            if (mFirstPaeIds.size() > 0) {
                                pubIdSize = mFirstPaeIds.size();
                                mFirstPaeIds.retainAll(mResultsBeans.getData().getPubIdList());
                                pubIdSize = pubIdSize - mFirstPaeIds.size();
                                mFirstPaeIds.clear();
                                mFirstPaeIds.addAll(mResultsBeans.getData().getPubIdList());
                            } else {
                                mFirstPaeIds.addAll(mResultsBeans.getData().getPubIdList());
                            }
                        }

                        mView.stopRefresh(pubIdSize);
                        mView.showContent();

                    } else {
                        // Load-more path: the count is saved before appending so the new rows can
                        // be inserted after it.
                        mView.stopLoadMore();
                        lastCount = mAdapter.getItemCount();

                        NewBlueNewsColumnListEntity.DataBean.NodeListBean bean = mResultsBeans.getData().getNodeList().get(0);
                        if (bean.getContents() != null && bean.getContents().size() > 0) {
                            // Moves the cursor to the last item of this page.
                            mLastPubId = bean.getContents().get(bean.getContents().size() - 1).getPubId();
                        }
                        if ("9".equals(mTag)) {//短视频
                            bean.setLookType("5");

                            for (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean child : bean.getContents()) {
                                child.setPageSource(StringUtil.isNotEmpty(mShortManagerKey) ? mShortManagerKey : "GetMoreActivity");
                            }
                        }
                        String lookType = isUserOutFlag ? mTag : mResultsBeans.getData().getNodeList().get(0).getLookType();

                        // Same grouping as page 1, without the "9" and "14" cases: grouped types
                        // append whole nodes, and anything else appends the contents.
                        switch (lookType) {
                            case "3":
                            case "6":
                            case "8":
                            case "12":
                            case "15":
                            case "16": {
                                bean.setLookType("12");
                                bean.setSourceSubject(false);
                                bean.setCustomShowMore(false);//设置是否显示更多
                                mData.addAll(mResultsBeans.getData().getNodeList());
                                break;
                            }
                            default: {
                                mData.addAll(bean.getContents());
                                break;
                            }

                        }
                    }

                    // The adapter is reset with the full accumulated list, not only the new page.
                    mAdapter.resetAll(mData);
                    if ("9".equals(mTag)) {//短视频
                        // Short-video load-more inserts only the new range; every other case
                        // redraws the whole list.
                        notifyDataSetChanged(mCurrentPage > 1, lastCount);
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                    if (mLoadMoreOverListener != null) {
                        mLoadMoreOverListener.onLoadMore(getResultsBeans());
                    }
                } else {
                    // A non-"0" status is reported only when mResultsBeans is set.
                    if (mResultsBeans != null) {
                        mView.getDataFail();
                    }
                }
            }

            @Override
            public void onError(Response<NewBlueNewsColumnListEntity> response) {
                super.onError(response);
                // A failed load-more only stops the spinner. A failed refresh stops it with -1.
                if (mCurrentPage > 1) {
                    mView.stopLoadMore();
                } else {
                    mView.stopRefresh(-1);
                }
                // A failure is reported only if no page has ever loaded, so earlier content stays
                // visible.
                if (mResultsBeans == null) {
                    mView.getDataFail();
                }
            }
        }, needUser);
    }

    /**
     * Example: lastPageIndex 20 with 30 items inserts positions 20..29, which is 10 items.
     */
    public void notifyDataSetChanged(boolean isLoad, int lastPageIndex) {

        if (isLoad) {
            mAdapter.notifyItemRangeInserted(lastPageIndex, mAdapter.getItemCount() - lastPageIndex);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }
}
