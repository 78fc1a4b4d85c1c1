/*
 * Binds TV replay channel rows, each with a name, a rounded logo and an optional subscribe toggle
 * icon. Tapping the icon asks the server for the opposite follow status. The bean's status and
 * icon flip only when the reply has status "0". A successful reply also shows a toast and posts an
 * RxBus MsgEvent of type 2. When a channel is newly subscribed and user info is present, user
 * action 34 is reported one second later.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.oldstruct.model.tv.TvDemandChannelBean;
import com.fenmevik.chinabluenews.user.IntegralAddCallback;
import com.fenmevik.userlibrary.UserUtils;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;

import java.util.List;

import top.onecity.lxh.baselibrary.rxbus.MsgEvent;
import top.onecity.lxh.baselibrary.rxbus.RxBus;
import top.onecity.lxh.baselibrary.utils.ToastUtil;

/**
 * 电视台回播
 */

public class OnDemandViewListAdapter extends BaseRecycleQuickAdapter<TvDemandChannelBean.DataBean.TvRadioReplayListBean> {

    public OnDemandViewListAdapter(Context mContext, List<TvDemandChannelBean.DataBean.TvRadioReplayListBean> tvDemandChannelBeans) {
        super(mContext,tvDemandChannelBeans);
        // mContext is read later in the success callback to load the subscribe success message.
        this.mContext = mContext;
    }

    /**
     * Appends rows through the base adapter's addAll.
     */
    public void addMoreData(List<TvDemandChannelBean.DataBean.TvRadioReplayListBean> tvDemandChannelData) {
        addAll(tvDemandChannelData);
    }

    @Override
    protected int getItemViewType(int position, TvDemandChannelBean.DataBean.TvRadioReplayListBean dataBean) {
        // Every row uses this single layout, so the switch in bindData has only one case.
        return R.layout.item_ondemand;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, TvDemandChannelBean.DataBean.TvRadioReplayListBean dataBean) {
        switch (holder.getCurLayoutId()){
            case R.layout.item_ondemand:
                holder.setText(R.id.program_name,dataBean.getChannelName())
                        .setRoundImageUrl(R.id.program_logo,dataBean.getChannelLogo());
                ImageView goSubscribe = holder.getImageView(R.id.program_subscrible);
                if (dataBean.isShowSubscribe()){
                    goSubscribe.setVisibility(View.VISIBLE);
                    // "1" means subscribed. Any other value, including null, shows the
                    // unsubscribed icon.
                    goSubscribe.setImageResource("1".equals(dataBean.getFollowStatus()) ? R.mipmap.tv_subscrible_list_sub : R.mipmap.tv_subscrible_list_unsub);
                    goSubscribe.setOnClickListener(v -> {
                        // Sends the opposite status: "2" when currently "1", otherwise "1". Like
                        // the icon check above, a null follow status counts as not subscribed.
                        CztvHttpRequest.setSubscribeStatus("1".equals(dataBean.getFollowStatus()) ? "2" : "1", dataBean.getChannelId(), new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    // A body that fails to parse, or that lacks a status, is
                                    // swallowed by the catch below, leaving the icon and the bean
                                    // unchanged.
                                    JSONObject jsonObject = JSONObject.parseObject(response.body());
                                    if ("0".equals(jsonObject.getString("status"))) {
                                        // The bean still holds its pre-request status here, so
                                        // this branch handles a completed unsubscribe.
                                        if ("1".equals(dataBean.getFollowStatus())) {
                                            goSubscribe.setImageResource(R.mipmap.tv_subscrible_list_unsub);
                                            dataBean.setFollowStatus("2");
                                            ToastUtils.show("取消订阅");
                                        } else {
                                            goSubscribe.setImageResource(R.mipmap.tv_subscrible_list_sub);
                                            dataBean.setFollowStatus("1");
                                            ToastUtils.show(mContext.getResources().getString(R.string.program_subscribe_success_message));
                                            if (NewsApplication.getUser_info() != null) {
                                                // Runs 1000 ms later on the icon view. User info is
                                                // checked now and read again when the action runs.
                                                goSubscribe.postDelayed((() -> {
                                                    UserUtils.doAction(34, NewsApplication.getUser_info()
                                                            .getSessionId(), dataBean.getChannelId(), new IntegralAddCallback(34));
                                                }), 1000);
                                            }
                                        }
                                        // Posted after both subscribe and unsubscribe succeed.
                                        RxBus.getInstanceBus().post(new MsgEvent(2, ""));

                                    }
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // A network failure only shows a retry toast; the follow status is
                                // not touched.
                                ToastUtil.showShort(goSubscribe.getContext(), "稍后再试");
                            }
                        });
                    });

                }else {
                    // GONE means the hidden icon takes no room in the row.
                    goSubscribe.setVisibility(View.GONE);
                }

                break;
        }
    }
}
