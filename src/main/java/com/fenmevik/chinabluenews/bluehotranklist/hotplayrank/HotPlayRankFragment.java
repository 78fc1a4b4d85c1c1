/*
 * Shows a ranking list of videos loaded by getHotPlayData and plays one row at a time through
 * BlueNewsListController, which receives the chosen row's position, item and player container
 * views. Loading starts from bindData, the retry button or refresh. A successful load fills the
 * adapter from the first node's contents and taps row 0 after 500 ms. Row taps and each scroll
 * stop choose the row to play, and every other row is then rebound with
 * notifyItemRangeChangedExclude. The isItemClike flag links the tap handler to the scroll
 * listener, and mPercentage, set from outside, steers the choice near the top.
 */
package com.fenmevik.chinabluenews.bluehotranklist.hotplayrank;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluehotranklist.CenterLayoutManager;
import com.fenmevik.chinabluenews.bluemediamain.BlueNewsListController;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.WrapAdapter;
import com.fenmevik.chinabluenews.oldstruct.mine.address.TextDrawableUtil;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.user.IntegralAddCallback;
import com.fenmevik.chinabluenews.utils.CustomViewToastUtils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.userlibrary.UserUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.zenbefen.android.chinablue.databinding.ItemHotPlayRankBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.BaseBindRecyclerViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.OnBindItemClickListener;
import top.onecity.lxh.baselibrary.adapter.binding.OnBindViewClickListener;
import top.onecity.lxh.baselibrary.rxbus.MsgEvent;
import top.onecity.lxh.baselibrary.rxbus.RxBus;
import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class HotPlayRankFragment extends BaseFragment {
    @BindView(R.id.fragment_hot_rank_recycleviewId)
    public RecyclerView recyclerView;
    @BindView(R.id.fragment_hot_rank_refreshId)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fragment_hot_rank_loadingId)
    LoadingLayout loadingLayout;


    HotPlayRankAdapter adapter;
    /**
     * Wraps adapter so that a footer can follow the rows; change notifications in this class are
     * sent through the wrapper.
     */
    WrapAdapter<RecyclerView.Adapter> mWrapAdapter;
    public BlueNewsListController mBlueNewsListController;
    /**
     * Set by a row tap just before smooth scrolling to that row, so the idle state that follows
     * skips auto-selection and the tapped row keeps playing; the scroll listener clears it.
     */
    boolean isItemClike = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blue_hot_head_play_rank;
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        ARouter.getInstance().inject(this);

        // The second argument is stored as the adapter's other layout id, but createHolder ignores
        // it and builds item_hot_play_rank rows.
        adapter = new HotPlayRankAdapter(getActivity(), R.layout.blue_item_content_recommend_video);
        mWrapAdapter = new WrapAdapter(adapter);
        // Inflated without a parent and added as the list footer with its separator shown; no
        // header is added.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_rank_foot, null);
        headerView.findViewById(R.id.separatorId).setVisibility(View.VISIBLE);
        mWrapAdapter.addFooterView(headerView);
        loadingLayout.setEmptyImage(R.drawable.empty_data_img);
        loadingLayout.setErrorImage(R.mipmap.theme_error_default);
        // Both pull gestures are switched off, so loading runs through bindData and the retry
        // button.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        CenterLayoutManager mLayout = new CenterLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayout);
        recyclerView.setAdapter(mWrapAdapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Runs on every bind, so the subscribe button's listener is replaced each time and
        // captures the bean, holder and position of that bind.
        adapter.setOnBindViewClickListener(new OnBindViewClickListener<ViewTypeItem>() {
            @Override
            public void onBind(ViewTypeItem models, BaseBindRecyclerViewHolder holder, int position) {
                if (!(holder instanceof HotPlayRankHolder)) {
                    return;
                }
                HotPlayRankHolder hotPlayRankHolder = (HotPlayRankHolder) holder;
                // The cast assumes that every model bound to a HotPlayRankHolder is a
                // ContentsBean.
                NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean = (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) models;
                ItemHotPlayRankBinding binding = hotPlayRankHolder.mHolderBinding;
                binding.blueAdapterPlayerSubscribeId.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A follow status of 1 sends 2 and any other value sends 1, so the request
                        // always asks for the opposite of the current state.
                        String subscribeStatus = "2";
                        if (TextUtils.equals(bean.getFollowStatus(), "1")) {
                            subscribeStatus = "2";
                        } else {
                            subscribeStatus = "1";
                        }
                        CztvHttpRequest.setSubscribeStatus(subscribeStatus, bean.getChannelId(), new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // The holder and binding are checked before use. A body that fails
                                // to parse leaves jsonObject null, and the tap then has no effect.
                                if (hotPlayRankHolder == null || hotPlayRankHolder.mHolderBinding == null) {
                                    return;
                                }
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = JSONObject.parseObject(response.body());
                                } catch (Exception e) {

                                }
                                if (jsonObject == null) {
                                    return;
                                }
                                String status = jsonObject.getString("status");
                                // Only status 0 changes local state: the bean's status flips only
                                // after the server confirms, and the tapped row's button is
                                // redrawn directly.
                                if ("0".equals(status)) {
                                    if (TextUtils.equals(bean.getFollowStatus(), "1")) {
                                        bean.setFollowStatus("2");
                                        setSubscribeStatus(hotPlayRankHolder.mHolderBinding, bean, TextUtils.equals(bean.getFollowStatus(), "1"));
                                        CustomViewToastUtils.showSubscribeResult(getActivity(), "\u53d6\u6d88\u8ba2\u9605");
                                    } else {
                                        bean.setFollowStatus("1");
                                        setSubscribeStatus(hotPlayRankHolder.mHolderBinding, bean, TextUtils.equals(bean.getFollowStatus(), "1"));
                                        CustomViewToastUtils.showSubscribeResult(getActivity(), "\u8ba2\u9605\u6210\u529f");
                                        // Only a logged-in user triggers action 34 with the
                                        // channel id, one second after a successful follow;
                                        // unfollowing sends nothing.
                                        if (NewsApplication.getUser_info() != null) {
                                            view.postDelayed(() -> UserUtils.doAction(34, NewsApplication.getUser_info().getSessionId(), bean.getChannelId(), new IntegralAddCallback(34)), 1000);
                                        }
                                    }
                                    RxBus.getInstanceBus().post(new MsgEvent<>(2, ""));
                                    // Sync the follow status of every item from the same channel
                                    for (int i = 0; i < adapter.getData().size(); i++) {
                                        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean cb = (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) adapter.getData().get(i);
                                        if (TextUtils.equals(cb.getChannelId(), bean.getChannelId())) {
                                            cb.setFollowStatus(bean.getFollowStatus());
                                        }
                                    }
                                    // The tapped row was redrawn above, so only the other rows are
                                    // rebound to show the synced status.
                                    notifyItemRangeChangedExclude(position);
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // On a failed request the bean and button stay unchanged and only
                                // a short toast is shown.
                                ToastUtil.showShort(getActivity(), "\u7a0d\u540e\u518d\u8bd5");
                            }
                        });
                    }
                });
            }
        });

        // A tap plays the row: its holder supplies the video container and recover views to the
        // controller, and the list then scrolls the row into place.
        adapter.setOnItemClickListener(new OnBindItemClickListener<ViewTypeItem>() {
            @Override
            public void onClick(ViewTypeItem models, int position) {
                if (mBlueNewsListController == null) {
                    return;
                }
                if (!(models instanceof NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean)) {
                    return;
                }
                try {
                    // If the row has no laid-out view, the lookup throws and the empty catch drops
                    // the tap, so nothing plays and isItemClike is not set.
                    View findViewByPosition = mLayout.findViewByPosition(position);
                    RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(findViewByPosition);
                    if (childViewHolder instanceof HotPlayRankHolder) {
                        HotPlayRankHolder hotPlayRankHolder = (HotPlayRankHolder) childViewHolder;
                        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean tmpBean = (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) models;
                        mBlueNewsListController.onItemClicked(position, tmpBean, hotPlayRankHolder.mHolderBinding.blueAdapterPlayVideo, hotPlayRankHolder.mHolderBinding.blueAdapterPlayerRecover);
                        if (hotPlayRankHolder.mHolderBinding != null) {
                            handlerItemTitle2InVisible(hotPlayRankHolder.mHolderBinding);
                            notifyItemRangeChangedExclude(position);
                        }
                    }
                    // Marks the coming scroll as tap-driven, so the scroll listener does not pick
                    // a different row when it stops.
                    isItemClike = true;
                    recyclerView.smoothScrollToPosition(position);
                } catch (Exception e) {
                }
            }
        });
        // Needs a BaseActivity host. The controller is created after the click listeners are
        // registered, which is why the tap handler checks it for null, and before it is handed to
        // the adapter below as the holders' click listener.
        mBlueNewsListController = new BlueNewsListController(getContext(), ((BaseActivity) getActivity()).getVideoStatusListen());
        setRecyclerView();
        adapter.setIBindingItemClickListener(mBlueNewsListController);

        // Retry shows the loading state before re-requesting, because requestData itself never
        // shows it.
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingLayout.showLoading();
                requestData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData();
            }
        });

        ((BaseActivity) getActivity()).getVideoStatusListen().getPlayer().getmNormalPlayer().setClickable(true);
    }

    /**
     * Refreshes every item except the one at the given position.
     */
    private void notifyItemRangeChangedExclude(int position) {
        // With fewer than two rows there is nothing besides the excluded one to refresh.
        if (adapter == null || mWrapAdapter == null || adapter.getData().size() < 2) {
            return;
        }
        // The first and last positions each need only one range.
        if (position == 0) {
            mWrapAdapter.notifyItemRangeChanged(1, adapter.getData().size());
            return;
        } else if (position == adapter.getData().size() - 1) {
            mWrapAdapter.notifyItemRangeChanged(0, adapter.getData().size() - 1);
            return;
        }
        // Calls take a start and a count: with five rows and position 2 they are (0, 2) and (3,
        // 5).
        mWrapAdapter.notifyItemRangeChanged(0, position);
        mWrapAdapter.notifyItemRangeChanged(position + 1, adapter.getData().size());
    }

    /**
     * Updates icon, text and color of the subscribe button.
     */
    private void setSubscribeStatus(ItemHotPlayRankBinding binding, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean, boolean isSubscribe) {
        // The icon sits left of the text with 3 dp of padding converted to pixels. The icon, text
        // and color depend only on isSubscribe; bean is not read.
        TextDrawableUtil.setTextViewDrawPos(getActivity(), binding.blueAdapterPlayerSubscribeId, isSubscribe ? R.mipmap.unsubscribe_icon : R.mipmap.subscribed_icon, "left", DisplayUtil.dip2px(getActivity(), 3.0F));
        binding.blueAdapterPlayerSubscribeId.setText(isSubscribe ? "\u5df2\u8ba2\u9605" : "\u8ba2\u9605");
        binding.blueAdapterPlayerSubscribeId.setTextColor(getActivity().getResources().getColor(isSubscribe ? R.color.subscribe_seleted_text_color : R.color.subscribe_unseleted_text_color));
    }

    /**
     * Shows the second title line at once and hides it 3000 ms later. A later call posts another
     * delayed hide without cancelling earlier ones.
     */
    public void handlerItemTitle2InVisible(ItemHotPlayRankBinding itemHotPlayRankBinding) {
        itemHotPlayRankBinding.tvItemTitle2.setVisibility(View.VISIBLE);
        itemHotPlayRankBinding.tvItemTitle2.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (itemHotPlayRankBinding == null || itemHotPlayRankBinding.tvItemTitle2 == null) {
                    return;
                }
                itemHotPlayRankBinding.tvItemTitle2.setVisibility(View.GONE);
            }
        }, 3000);
    }

    public void setRecyclerView() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // A staggered grid only gets its span assignments invalidated, and no row is
                // chosen.
                if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    staggeredGridLayoutManager.invalidateSpanAssignments();
                    return;
                }

                // In picture-in-picture mode every scroll state change, not only idle, posts a
                // pause action.
                if (AppPlayerManager.isInPictureInPictureMode) {
                    LiveEventBus.get("PictureInPictureActions").post("pause");
                }

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // A tap already chose and scrolled to its row, so the stop that ends that
                    // scroll is ignored once and the flag is reset.
                    if (isItemClike) {
                        isItemClike = false;
                        return;
                    }
                    if (mBlueNewsListController == null) {
                        return;
                    }
                    if (recyclerView == null) {
                        return;
                    }
                    // Choose the item near the middle of the fully visible range to auto-play
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    // The cast relies on the layout manager being a LinearLayoutManager. The
                    // completely visible range drives the choice, while the partly visible ends
                    // are used only to step away from a clipped playing row.
                    int firstComPosition = manager.findFirstCompletelyVisibleItemPosition();
                    int firstPos1 = manager.findFirstVisibleItemPosition();
                    int lastComPosition = manager.findLastCompletelyVisibleItemPosition();
                    int lastPos = manager.findLastVisibleItemPosition();
                    boolean bigCenter = false;
                    int center;
                    // bigCenter is true when the playing row is fully visible.
                    if (mBlueNewsListController.getPlayingPos() >= firstComPosition && mBlueNewsListController.getPlayingPos() <= lastComPosition) {
                        bigCenter = true;
                    }
                    // With fully visible rows 2 to 5, midPosition is 1.5, which Math.round turns
                    // into 2, so center is 4, while floorPostion is 1 + 2 = 3.
                    float midPosition = (lastComPosition - firstComPosition) * 1.0f / 2;
                    int roundMidPosition = Math.round(midPosition);
                    center = roundMidPosition + firstComPosition;

                    double floorMidPosition = (lastComPosition - firstComPosition) * 1.0 / 2;
                    int floorPostion = (int) Math.floor(floorMidPosition) + firstComPosition;

                    int temPostion = floorPostion;
                    // temPostion is an offset, not a position: it is the floor offset when the
                    // playing row is nearer floorPostion than center, else the rounded one. With
                    // playing row 1, |1 - 4| = 3 beats |1 - 3| = 2, so the offset is 1.
                    if (Math.abs(mBlueNewsListController.getPlayingPos() - center) > Math.abs(mBlueNewsListController.getPlayingPos() - floorPostion)) {
                        temPostion = (int) Math.floor(floorMidPosition);
                    } else {
                        temPostion = Math.round(midPosition);
                    }

                    int needSelectPostion = firstComPosition;
                    // The biased offset is used only when the playing row sits right next to
                    // either edge of the fully visible range; otherwise the rounded middle is
                    // taken. With rows 2 to 5, playing row 1 gives 2 + 1 = 3, and playing row 6
                    // gives 2 + 2 = 4.
                    if (Math.abs(mBlueNewsListController.getPlayingPos() - firstComPosition) == 1 || Math.abs(mBlueNewsListController.getPlayingPos() - lastComPosition) == 1) {
                        needSelectPostion = firstComPosition;
                        needSelectPostion += temPostion;
                    } else {
                        needSelectPostion = firstComPosition;
                        needSelectPostion += Math.round(midPosition);
                    }

                    // The playing item is still fully visible, keep it
                    if (needSelectPostion > 1) {
                        // Picks of 0 or 1 never return here, so near the top a fully visible
                        // playing row can still be replaced.
                        if (bigCenter) {
                            return;
                        }
                    }

                    // An mPercentage of -1 means it was never set. At pick 1, a playing row 1 is
                    // kept and a percentage below 0.7 moves the pick to row 0. Otherwise a playing
                    // row clipped at the top or bottom edge moves the pick one row inward.
                    if (needSelectPostion == 1 && mPercentage != -1) {
                        if (mBlueNewsListController.getPlayingPos() == 1) {
                            needSelectPostion = 1;
                        } else if (mPercentage < 0.7) {
                            needSelectPostion = 0;
                        }
                    } else if (mBlueNewsListController.getPlayingPos() == firstPos1) {
                        needSelectPostion = firstPos1 + 1;
                    } else if (mBlueNewsListController.getPlayingPos() == lastPos) {
                        needSelectPostion = lastPos - 1;
                    }
                    // A pick without a laid-out view is dropped. Only rows of the
                    // item_hot_play_rank type held by a HotPlayRankHolder are played, so rows of
                    // any other type are skipped.
                    View needView = manager.findViewByPosition(needSelectPostion);

                    if (needView != null) {
                        try {
                            RecyclerView.ViewHolder needViewHolder = recyclerView.getChildViewHolder(needView);
                            if (needViewHolder.getItemViewType() == R.layout.item_hot_play_rank) {
                                if (needViewHolder instanceof HotPlayRankHolder) {
                                    HotPlayRankHolder hotPlayRankHolder = (HotPlayRankHolder) needViewHolder;
                                    if (mBlueNewsListController != null) {
                                        // The size check stops a pick beyond the data, but the
                                        // title flash and the rebinding of other rows still run in
                                        // that case.
                                        if (adapter.getData().size() > needSelectPostion) {
                                            mBlueNewsListController.onItemClicked(needSelectPostion, adapter.getData().get(needSelectPostion), hotPlayRankHolder.mHolderBinding.blueAdapterPlayVideo, hotPlayRankHolder.mHolderBinding.blueAdapterPlayerRecover);
                                        }

                                        handlerItemTitle2InVisible(hotPlayRankHolder.mHolderBinding);
                                        notifyItemRangeChangedExclude(needSelectPostion);
                                    }
                                }
                            }
                        } catch (Exception e) {

                        }
                    }


                }
            }
        });
    }

    @Override
    public void bindData() {
        // Shows the loading state before the first request; a result or error replaces it.
        loadingLayout.showLoading();
        requestData();
    }


    /**
     * Stops the current video and clears the playing position. Then, if the fragment is visible,
     * it taps row 0 so that row starts. Any failure, such as row 0 not being laid out, is
     * swallowed.
     */
    public void setItemClickFirst() {
        try {
            ((BaseActivity) getActivity()).getVideoStatusListen().getPlayer().releasePlayer();
            mBlueNewsListController.setPlayingPos(-1);
            if (!getUserVisibleHint()) {
                return;
            }

            if (mBlueNewsListController != null && mBlueNewsListController.getPlayingPos() == 0) {
                return;
            }
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            View firstView = layoutManager.findViewByPosition(0);
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(firstView);
            viewHolder.itemView.performClick();
        } catch (Exception e) {

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only hiding pauses the player; becoming visible starts nothing here. The checks return
        // when no activity is attached or it has no video status listener.
        if (isVisibleToUser == false) {
            if (getActivity() == null) {
                return;
            }
            if (((BaseActivity) getActivity()).getVideoStatusListen() == null) {
                return;
            }
            ((BaseActivity) getActivity()).getVideoStatusListen().getPlayer().onPause();
        }
    }

    private void requestData() {
        CztvHttpRequest.getHotPlayData(new JsonCallback<NewBlueNewsColumnListEntity>() {
            @Override
            public void onSuccess(Response<NewBlueNewsColumnListEntity> response) {
                // Returns without touching the list when the bound views are null.
                if (loadingLayout == null) {
                    return;
                }
                loadingLayout.showContent();
                // Old rows are cleared before the body is checked, so a failed or empty response
                // leaves the list without rows.
                adapter.clear();
                refreshLayout.finishRefresh();
                if (response != null && response.body() != null && TextUtils.equals(response.body().getStatus(), "0") && response.body().getData() != null) {
                    NewBlueNewsColumnListEntity newBlueNewsColumnListEntity = response.body();
                    // Only the first node's contents are shown. A missing or empty node list, or a
                    // first node without contents, counts as empty data.
                    if (newBlueNewsColumnListEntity.getData().getNodeList() == null || newBlueNewsColumnListEntity.getData().getNodeList().size() == 0 || newBlueNewsColumnListEntity.getData().getNodeList().get(0).getContents() == null || newBlueNewsColumnListEntity.getData().getNodeList().get(0).getContents().size() == 0) {
                        loadingLayout.showEmpty();
                    } else {
                        loadingLayout.setVisibility(View.GONE);
                        adapter.getData().addAll(newBlueNewsColumnListEntity.getData().getNodeList().get(0).getContents());
                        mWrapAdapter.notifyDataSetChanged();
                        // Auto-play the first item once the list is laid out
                        recyclerView.postDelayed(() -> {
                            try {
                                // The 500 ms delay gives the list time to lay out row 0, and
                                // performClick then runs row 0's click handling. The tap is
                                // skipped when the fragment is hidden, and a missing row view is
                                // swallowed by the catch.
                                if (!getUserVisibleHint()) {
                                    return;
                                }
                                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                                View firstView = layoutManager.findViewByPosition(0);
                                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(firstView);
                                viewHolder.itemView.performClick();
                            } catch (Exception e) {

                            }
                        }, 500);
                    }
                } else {
                    // A status other than 0 or missing data shows the error state.
                    loadingLayout.showError();
                }
            }

            @Override
            public void onError(Response<NewBlueNewsColumnListEntity> response) {
                super.onError(response);
                if (loadingLayout == null) {
                    return;
                }
                loadingLayout.showError();
                refreshLayout.finishRefresh();

            }
        });
    }

    /**
     * -1 means no app bar percentage has been reported. Scroll selection at row 1 compares it with
     * 0.7.
     */
    float mPercentage = -1;

    public void setAppBarLayoutPercentage(float percentage) {
        mPercentage = percentage;
    }

    @Override
    public void onStop() {
        super.onStop();

        // Only a visible fragment acts on stop. If the share view's tag is 1, the player keeps
        // going. Otherwise a video not at END is stopped and the controller's rank position is
        // cleared. A missing share view or tag leaves the player as it is.
        if (!getUserVisibleHint()) {
            return;
        }
        if (mBlueNewsListController != null && getActivity() != null && getActivity() instanceof BaseActivity) {
            if (((BaseActivity) getActivity()).getVideoStatusListen() != null) {
                SuperPlayerView player = ((BaseActivity) getActivity()).getVideoStatusListen().getPlayer();
                if (player != null && player.getShareView2() != null && player.getShareView2().getTag() != null) {
                    if (TextUtils.equals(player.getShareView2().getTag().toString(), "1")) {
                        return;
                    } else {
                        if (player.getPlayerState() != SuperPlayerDef.PlayerState.END) {
                            mBlueNewsListController.setmCurrentRankPos(-1);
                            mBlueNewsListController.stopPlayer();
                        }
                    }
                }
            }
        }
    }
}
