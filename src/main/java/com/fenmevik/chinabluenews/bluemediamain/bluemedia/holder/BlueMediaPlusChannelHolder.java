/*
 * Binds a card that holds a horizontal list of channels and shows a more tile in the first slot.
 * The constructor sets the horizontal layout, the nested SpaceItemDecoration and gray mode once.
 * Each onBindViewHolder call builds a new CommonRecyclerAdapter over the bean's
 * broadcastChannelList. Tapping a channel's logo or name opens its detail list, passing id, name,
 * description, logo and VIP flag. The subscribe toggle calls CztvHttpRequest.setSubscribeStatus
 * and, on status "0", updates the icon, the list entry and RxBus listeners.
 */
package com.fenmevik.chinabluenews.bluemediamain.bluemedia.holder;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.BlueMediaChannel;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.user.IntegralAddCallback;
import com.fenmevik.chinabluenews.utils.BlueUtils;
import com.fenmevik.chinabluenews.utils.CustomViewToastUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.UserUtils;
import com.zenbefen.android.chinablue.databinding.BlueMediaPlusItemContentFindChannelBinding;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;

import java.util.List;

import skin.support.widget.SkinCompatImageView;

import top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.ViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;
import top.onecity.lxh.baselibrary.rxbus.MsgEvent;
import top.onecity.lxh.baselibrary.rxbus.RxBus;
import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class BlueMediaPlusChannelHolder extends CommonBindViewHolder<BlueMediaChannel.DataBean, BlueMediaPlusItemContentFindChannelBinding> {

    public BlueMediaPlusChannelHolder(ViewGroup parent, int layoutId, IBindingItemClickListener clickListener, boolean isGray) {
        super(parent, layoutId);
        setBindingItemClickListener(clickListener);
        LinearLayoutManager manager = new LinearLayoutManager(mHolderBinding.serviceList.getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHolderBinding.serviceList.setLayoutManager(manager);
        mHolderBinding.serviceList.addItemDecoration(new SpaceItemDecoration(1));
        Utils.setGrayModel(mHolderBinding.getRoot(), isGray);
    }

    /**
     * Gives every tile a horizontal gap and gives the child at layout position 0 a left padding of
     * 20 px; with space 1, two neighbouring tiles sit 2 px apart.
     */
    static class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The padding is set on the child view itself, while outRect carries the gap on both
            // sides.
            if (parent.getChildLayoutPosition(view) == 0)
                view.setPadding(20, 0, 0, 0);
            outRect.left = space;
            outRect.right = space;
        }
    }

    @Override
    public void onBindViewHolder(BlueMediaChannel.DataBean item, int position) {
        final List<BlueMediaChannel.DataBean.BroadcastChannelListBean> broadcastChannelList = item.getBroadcastChannelList();
        CommonRecyclerAdapter<BlueMediaChannel.DataBean.BroadcastChannelListBean> adapter = new CommonRecyclerAdapter<BlueMediaChannel.DataBean.BroadcastChannelListBean>
                (mHolderBinding.serviceList.getContext(), broadcastChannelList, R.layout.blue_media_plus_item_content_find_channel_item) {
            @Override
            public void convert(ViewHolder holder, BlueMediaChannel.DataBean.BroadcastChannelListBean item) {
                SkinCompatImageView imageView = holder.getView(R.id.iv_service);
                ImageView service_corner = holder.getView(R.id.iv_service_corner);
                // Adapter position 0 always becomes the more tile: the first list entry's own data
                // is not displayed, and its subscribe icon and corner are hidden.
                if (holder.getAdapterPosition() == 0) {
                    holder.setText(R.id.tv_service_name, "更多");
                    imageView.setImageResource(R.mipmap.more_blue_media);
                    ImageView goSubscribe = holder.getView(R.id.tv_service_concern);
                    goSubscribe.setVisibility(View.GONE);
                    service_corner.setVisibility(View.GONE);
                    TextView moreTitle = holder.getView(R.id.tv_service_name);
                    // Clears a name listener that a reused holder may carry, so on this tile only
                    // the icon opens the more page.
                    moreTitle.setOnClickListener(null);
                    imageView.setOnClickListener(v -> {
                        DispatchActivity.launchChannelBlueMediaPlusActivity("/portal/api/getMoreGovernmentNum?channelId=0", mContext);
                    });
                    return;
                }

                if (item == null || TextUtils.isEmpty(item.getChannelId())) return;

                // Corner and subscribe icon are made visible again because a holder reused from
                // position 0 has them hidden.
                service_corner.setVisibility(View.VISIBLE);
                service_corner.setImageResource(R.mipmap.ic_gov_corner);
                holder.setText(R.id.tv_service_name, BlueUtils.applyRules(item.getChannelName()));
                String desc = item.getChannelDesc();
                View.OnClickListener onClickListener = v -> {
                    DispatchActivity.launchBlueMediaPlusDetailListActivity(item.getChannelId(), item.getChannelName(), desc,
                            item.getChannelLogo(), item.getIsVip(), v.getContext());
                };
                // Both branches set the badge, because holders are reused across positions.
                if (!"1".equals(item.getIsVip())) {
                    holder.setViewVisibility(R.id.iv_service_vip, View.GONE);
                } else {
                    holder.setViewVisibility(R.id.iv_service_vip, View.VISIBLE);
                }

                imageView.setOnClickListener(onClickListener);
                TextView title = holder.getView(R.id.tv_service_name);
                title.setOnClickListener(onClickListener);

                GlideUtil.loadImage(imageView.getContext(), item.getChannelLogo(), imageView, R.drawable.user_pic_login);

                ImageView goSubscribe = holder.getView(R.id.tv_service_concern);
                goSubscribe.setVisibility(View.VISIBLE);
                // position is the card's onBindViewHolder argument, not the tile's; for example,
                // status "2" on a card at position 5 gives the tag "25".
                goSubscribe.setTag(item.getFollowStatus() + position);
                //是否已订阅
                goSubscribe.setOnClickListener(view -> {
                    // Requests "2" when followStatus is "1" and "1" otherwise; nothing on screen
                    // changes until the server answers.
                    CztvHttpRequest.setSubscribeStatus((item.getFollowStatus().equals("1")) ? "2" : "1", item.getChannelId(), new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                String status = JSONObject.parseObject(response.body()).getString("status");
                                // Only status "0" counts; a state of "1" flips to "2" with the
                                // unchecked icon, and any other state flips to "1" with the
                                // checked icon.
                                if ("0".equals(status)) {
                                    if (item.getFollowStatus().equals("1")) {
                                        goSubscribe.setImageResource(R.mipmap.subscribe_check);
                                        broadcastChannelList.get(holder.getPositsion()).setFollowStatus("2");
                                        CustomViewToastUtils.showSubscribeResult(goSubscribe.getContext(), "取消订阅");
                                    } else {
                                        goSubscribe.setImageResource(R.mipmap.subscribe_checked);
                                        broadcastChannelList.get(holder.getPositsion()).setFollowStatus("1");
                                        CustomViewToastUtils.showSubscribeResult(goSubscribe.getContext(), "订阅成功");
                                        // For a logged-in user, points with action code 34 are
                                        // requested one second later for this item's channel id.
                                        if (NewsApplication.getUser_info() != null) {
                                            //订阅栏目加积分
                                            goSubscribe.postDelayed(() -> UserUtils.doAction(34, NewsApplication.getUser_info().getSessionId(), item.getChannelId(), new IntegralAddCallback(34)), 1000);
                                        }
                                    }

                                    // Posted after every successful toggle in either direction,
                                    // with event code 2.
                                    RxBus.getInstanceBus().post(new MsgEvent<>(2, ""));
                                }
                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            ToastUtil.showShort(goSubscribe.getContext(), "稍后再试");
                        }
                    });
                });
                // Runs after the toggle listener is set, so for states other than "1" and "2" the
                // toast-only listener replaces it.
                if ("1".equals(item.getFollowStatus())) {
                    goSubscribe.setImageResource(R.mipmap.subscribe_checked);
                } else if ("2".equals(item.getFollowStatus())) {
                    goSubscribe.setImageResource(R.mipmap.subscribe_check);
                } else {
                    goSubscribe.setImageResource(R.mipmap.subscribe_check);
                    goSubscribe.setOnClickListener(v -> {
                        ToastUtil.showShort(goSubscribe.getContext(), "还未入驻，敬请期待...");
                    });
                }
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

        };
        // A new adapter is attached on every bind, so the tiles reflect the bean's current list.
        mHolderBinding.serviceList.setAdapter(adapter);

        //设置更多
        mHolderBinding.headMore.setOnClickListener(v -> {
            DispatchActivity.launchChannelBlueMediaPlusActivity("/portal/api/getMoreGovernmentNum?channelId=0", v.getContext());
        });
    }
}
