/*
 * Drives the rows of a TV live list: clicking a row plays its video, and each bottom row's button
 * toggles its channel subscription. The other bottom rows are then redrawn to match. The
 * constructor takes the WrapAdapter and casts its wrapped adapter to LookTvAdapter. start() must
 * run next to install the click and bind listeners on that adapter. After a play or subscribe
 * action, notifyRankItemRangeChangedExclude asks the wrapper to rebind every row between the first
 * and last bottom row found by getRankPlayListRange, skipping the acted-on position.
 */
package com.fenmevik.chinabluenews.looktv;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import com.fenmevik.chinabluenews.bluemediamain.map.mvp.BasePresenter;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.looktv.adapter.LookTvAdapter;
import com.fenmevik.chinabluenews.looktv.contract.LookTvLiveContract;
import com.fenmevik.chinabluenews.looktv.holder.LookTvNewsBottomHolder;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.WrapAdapter;
import com.fenmevik.chinabluenews.oldstruct.mine.address.TextDrawableUtil;
import com.fenmevik.chinabluenews.user.IntegralAddCallback;
import com.fenmevik.chinabluenews.utils.CustomViewToastUtils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.userlibrary.UserUtils;
import com.zenbefen.android.chinablue.databinding.ItemLookTvNewsBottomBinding;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

import top.onecity.lxh.baselibrary.adapter.binding.BaseBindRecyclerViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.OnBindItemClickListener;
import top.onecity.lxh.baselibrary.adapter.binding.OnBindViewClickListener;
import top.onecity.lxh.baselibrary.rxbus.MsgEvent;
import top.onecity.lxh.baselibrary.rxbus.RxBus;
import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class LookTvLiveViewPresenter extends BasePresenter<LookTvLiveContract.View> {

    /**
     * Outer adapter; range notifications go here, not to mAdapter.
     */
    WrapAdapter<RecyclerView.Adapter> mWrapAdapter;
    /**
     * Holds the data list that getRankPlayListRange scans and receives both listeners from
     * start().
     */
    LookTvAdapter mAdapter;
    private LookTvLiveContract.View mView;
    /**
     * May be null, in which case item clicks do nothing.
     */
    LookTvLiveController mLookTvLiveController;

    public LookTvLiveViewPresenter(LookTvLiveContract.View view, WrapAdapter<RecyclerView.Adapter> mWrapAdapter, LookTvLiveController mLookTvLiveController) {
        this.mWrapAdapter = mWrapAdapter;
        // The cast throws ClassCastException if the wrapper holds any adapter other than a
        // LookTvAdapter.
        this.mAdapter = (LookTvAdapter) mWrapAdapter.getWrappedAdapter();
        this.mView = view;
        this.mLookTvLiveController = mLookTvLiveController;
    }

    @Override
    public void start() {
        mAdapter.setOnItemClickListener(new OnBindItemClickListener<ViewTypeItem>() {
            @Override
            public void onClick(ViewTypeItem o, int position) {
                // Only ContentsBean items can start playback; clicks on any other item type are
                // ignored.
                if (mLookTvLiveController != null && o instanceof NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) {
                    try {
                        // Looks up the laid-out child at position + 1, not position. If that row
                        // is off screen, findViewByPosition returns null, getChildViewHolder then
                        // throws, and the empty catch drops the click.
                        RecyclerView.ViewHolder childViewHolder = mView.getRecyclerView().getChildViewHolder(mView.getRecyclerView().getLayoutManager().findViewByPosition(position + 1));
                        if (childViewHolder instanceof LookTvNewsBottomHolder) {
                            LookTvNewsBottomHolder holder = (LookTvNewsBottomHolder) childViewHolder;
                            NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) o;
                            // Passes the row's position, its player container, its recover view
                            // and the content bean to the controller.
                            mLookTvLiveController.playVideo(position, holder.mHolderBinding.blueAdapterPlayVideo, holder.mHolderBinding.blueAdapterPlayerRecover, contentsBean);
                            if (holder.mHolderBinding != null) {
                                // Shows the second title briefly, then rebinds every other bottom
                                // row around the clicked one.
                                handlerItemTitle2InVisible(holder.mHolderBinding);
                                notifyRankItemRangeChangedExclude(position, getRankPlayListRange());
                            }

                        }
                    } catch (Exception e) {

                    }
                }
            }

        });
        mAdapter.setOnBindViewClickListener(new OnBindViewClickListener<ViewTypeItem>() {
            @Override
            public void onBind(ViewTypeItem o, final BaseBindRecyclerViewHolder holder, final int position) {
                if (holder instanceof LookTvNewsBottomHolder) {
                    final LookTvNewsBottomHolder lookTvNewsBottomHolder = (LookTvNewsBottomHolder) holder;
                    final NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean = ((NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) o);
                    lookTvNewsBottomHolder.mHolderBinding.blueAdapterPlayerSubscribeId.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View view) {
                            // Follow status "1" means subscribed, as setSubscribeStatus treats it.
                            // The request therefore asks for "2" to unsubscribe, and for "1" from
                            // any other value, including null.
                            final String requestedStatus = TextUtils.equals(bean.getFollowStatus(), "1") ? "2" : "1";
                            CztvHttpRequest.setSubscribeStatus(requestedStatus, bean.getChannelId(), new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (lookTvNewsBottomHolder != null && lookTvNewsBottomHolder.mHolderBinding != null) {
                                        try {
                                            // Only a body whose status field is "0" counts as
                                            // success. Any other status leaves the bean and button
                                            // unchanged, and a body that fails to parse throws
                                            // into the empty catch.
                                            if (TextUtils.equals("0", JSONObject.parseObject(response.body()).getString("status"))) {
                                                if (TextUtils.equals(requestedStatus, "2")) {
                                                    //取消订阅成功
                                                    bean.setFollowStatus("2");
                                                    // The status is written to the bean first because
                                                    // the button's state is read back from it here.
                                                    setSubscribeStatus(lookTvNewsBottomHolder.mHolderBinding, bean,  TextUtils.equals(bean.getFollowStatus(), "1"));
                                                    CustomViewToastUtils.showSubscribeResult(mView.getContext(), "取消订阅");
                                                } else {
                                                    //订阅成功
                                                    bean.setFollowStatus("1");
                                                    setSubscribeStatus(lookTvNewsBottomHolder.mHolderBinding, bean,  TextUtils.equals(bean.getFollowStatus(), "1"));
                                                    CustomViewToastUtils.showSubscribeResult(mView.getContext(), "订阅成功");
                                                    // Action 34 is sent one second later, posted on the
                                                    // clicked view, and only when a user is logged in.
                                                    if (NewsApplication.getUser_info() != null) {
                                                        view.postDelayed(() -> {
                                                            UserUtils.doAction(34, NewsApplication.getUser_info().getSessionId(), bean.getChannelId(), new IntegralAddCallback(34));
                                                        }, 1000);
                                                    }

                                                }
                                                // Posts MsgEvent 2 on the RxBus. It then copies the
                                                // new status to every item in the view's rank play
                                                // list with the same channel id, so all rows for one
                                                // channel show the same state.
                                                RxBus.getInstanceBus().post(new MsgEvent(2, ""));
                                                for (int i = 0; i < mView.geRrankPlayNodeList().size(); i++) {
                                                    if (mView.geRrankPlayNodeList().get(i) instanceof NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) {
                                                        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean1 = (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) mView.geRrankPlayNodeList().get(i);
                                                        if (TextUtils.equals(bean1.getChannelId(), bean.getChannelId())) {
                                                            bean1.setFollowStatus(bean.getFollowStatus());
                                                        }
                                                    }
                                                }
                                                // Rebinds the other bottom rows; the tapped row was
                                                // already updated directly above.
                                                notifyRankItemRangeChangedExclude(position, getRankPlayListRange());
                                            }

                                        } catch (Exception e) {
                                        }
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    // On a failed request only a retry-later toast is shown, and
                                    // the bean keeps its old status.
                                    ToastUtil.showShort(mView.getContext(), "稍后再试");
                                }
                            });
                        }
                    });
                }
            }

        });
    }

    /**
     * Refresh and load-more both do nothing in this presenter.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }


    /**
     * 获取列表中底部新闻条目（66666_look_tv_news_bottom）的位置
     */
    private List<Integer> getRankPlayListRange() {
        // Collects, in ascending order, the indices in the adapter data whose item is a
        // ContentsBean with the bottom-row display type. Items of other types are skipped, so an
        // empty list means no bottom rows.
        List<Integer> subscribeIdList = new ArrayList<>();

        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i) instanceof NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) {
                if (TextUtils.equals("66666_look_tv_news_bottom", ((NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) mAdapter.getData().get(i)).getDisplayType())) {
                    subscribeIdList.add(i);
                }
            }
        }
        return subscribeIdList;
    }


    /**
     * Makes the second title visible and hides it again 3000 ms later through a post on the same
     * view. The null check guards the delayed run.
     */
    public void handlerItemTitle2InVisible(final ItemLookTvNewsBottomBinding itemHotPlayRankBinding) {
        itemHotPlayRankBinding.tvItemTitle2.setVisibility(View.VISIBLE);
        itemHotPlayRankBinding.tvItemTitle2.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (itemHotPlayRankBinding != null && itemHotPlayRankBinding.tvItemTitle2 != null) {
                    itemHotPlayRankBinding.tvItemTitle2.setVisibility(View.GONE);
                }
            }
        }, 3000);
    }

    private void notifyRankItemRangeChangedExclude(int position, List<Integer> hotPlayRankPositionList) {
        // Needs at least two bottom rows; with zero or one, nothing is notified.
        if (mAdapter != null && mWrapAdapter != null && hotPlayRankPositionList.size() >= 2) {
            int start = hotPlayRankPositionList.get(0);
            int end = hotPlayRankPositionList.get(hotPlayRankPositionList.size() - 1);
            // With bottom rows at [3, 4, 5, 6] and position 3, this notifies positions 4 to 6; at
            // position 6, positions 3 to 5. Every position between start and end is counted,
            // whether or not it is a bottom row.
            if (position == start) {
                mWrapAdapter.notifyItemRangeChanged(start + 1, end - start);
            } else if (position == end) {
                mWrapAdapter.notifyItemRangeChanged(start, end - start);
            } else {
                //其它位置Item
                mWrapAdapter.notifyItemRangeChanged(start, position - start);
                mWrapAdapter.notifyItemRangeChanged(position + 1, end - position);
            }
        }
    }

    /**
     * true shows the unsubscribe_icon drawable on the left with text 已订阅 and the selected color.
     * false shows subscribed_icon with 订阅 and the unselected color. The 3 dp value is converted to
     * pixels before being passed on.
     */
    private void setSubscribeStatus(ItemLookTvNewsBottomBinding itemHotPlayRankBinding, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean, boolean subscribeStatus) {
        TextDrawableUtil.setTextViewDrawPos(mView.getContext(), itemHotPlayRankBinding.blueAdapterPlayerSubscribeId, subscribeStatus?R.mipmap.unsubscribe_icon:R.mipmap.subscribed_icon, "left", DisplayUtil.dip2px(mView.getContext(), 3f));
        itemHotPlayRankBinding.blueAdapterPlayerSubscribeId.setText(subscribeStatus ? "已订阅" : "订阅");
        itemHotPlayRankBinding.blueAdapterPlayerSubscribeId.setTextColor(mView.getContext().getResources().getColor(subscribeStatus ? R.color.subscribe_seleted_text_color : R.color.subscribe_unseleted_text_color ));
    }
}
