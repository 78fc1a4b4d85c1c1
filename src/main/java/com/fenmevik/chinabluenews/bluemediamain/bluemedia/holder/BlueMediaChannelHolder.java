/*
 * Binds one card of a channel feed: a horizontal row of channel entries plus an optional
 * hot-comment banner driven by the app config. The constructor sets up the row's layout manager
 * and spacing once per holder, and onBindViewHolder builds a new row adapter for each bind from
 * the item's broadcast channel list. Taps open the channel's news list, a long tap can post the
 * channel on LiveEventBus, and the subscribe icon toggles follow status through a network request.
 * The list's beans are changed in place when a toggle succeeds, so later binds of the same data
 * show the new state.
 */
package com.fenmevik.chinabluenews.bluemediamain.bluemedia.holder;

import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.BlueMediaChannel;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.user.IntegralAddCallback;
import com.fenmevik.chinabluenews.utils.BlueUtils;
import com.fenmevik.chinabluenews.utils.CustomViewToastUtils;
import com.fenmevik.chinabluenews.utils.UrlUtil;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.UserUtils;
import com.zenbefen.android.chinablue.databinding.BlueMediaItemContentFindChannelBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.ScreemUtils;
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

/**
 * Holder for a channel group item; the binding's serviceList hosts the per-channel row and
 * headMore, blueCommentHot and the divider are switched on or off per bind.
 */
public class BlueMediaChannelHolder extends CommonBindViewHolder<BlueMediaChannel.DataBean, BlueMediaItemContentFindChannelBinding> {

    /**
     * Layout manager and decoration are set here rather than on bind, so repeated binds of this
     * holder never stack extra decorations. The gray-mode flag is applied to the whole root once,
     * at creation.
     */
    public BlueMediaChannelHolder(ViewGroup parent, int layoutId, IBindingItemClickListener itemClickListener, boolean isGrayMode) {
        super(parent, layoutId);
        setBindingItemClickListener(itemClickListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mHolderBinding.serviceList.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHolderBinding.serviceList.setLayoutManager(linearLayoutManager);
        mHolderBinding.serviceList.addItemDecoration(new SpaceItemDecoration(1));
        Utils.setGrayModel(mHolderBinding.getRoot(), isGrayMode);
    }

    /**
     * Each bind replaces the row adapter, so row state lives only in the beans of
     * broadcastChannelList, which the click handlers capture and update.
     */
    @Override
    public void onBindViewHolder(BlueMediaChannel.DataBean data, int position) {
        List<BlueMediaChannel.DataBean.BroadcastChannelListBean> broadcastChannelList = data.getBroadcastChannelList();
        CommonRecyclerAdapter<BlueMediaChannel.DataBean.BroadcastChannelListBean> commonRecyclerAdapter
                = new CommonRecyclerAdapter<BlueMediaChannel.DataBean.BroadcastChannelListBean>(mHolderBinding.serviceList.getContext(), broadcastChannelList, R.layout.blue_media_plus_item_content_find_channel_item) {
            @Override
            public void convert(ViewHolder holder, BlueMediaChannel.DataBean.BroadcastChannelListBean item) {
                SkinCompatImageView imageView = (SkinCompatImageView) holder.getView(R.id.iv_service);
                ImageView cornerView = (ImageView) holder.getView(R.id.iv_service_corner);
                // Adapter position 0 always renders the fixed "more" entry, whatever the item
                // there holds, and returns before any channel binding.
                if (holder.getAdapterPosition() == 0) {
                    holder.setText(R.id.tv_service_name, "更多");
                    imageView.setImageResource(R.mipmap.more_blue_media);
                    ImageView subscribeView = (ImageView) holder.getView(R.id.tv_service_concern);
                    subscribeView.setVisibility(View.GONE);
                    cornerView.setVisibility(View.GONE);
                    imageView.setOnClickListener(v -> {
                        ARouter.getInstance()
                                .build("/blue_media/map_activity")
                                .navigation(v.getContext());
                    });
                    return;
                }
                // A null item or one without a channel id gets no binding at all, so its views
                // keep whatever the layout or an earlier bind left in them.
                if (item != null && !TextUtils.isEmpty(item.getChannelId())) {
                    cornerView.setVisibility(View.VISIBLE);
                    // Only type "group_channel" gets the channel corner badge; every other type,
                    // including null, gets the blue media badge.
                    if ("group_channel".equals(item.getType())) {
                        cornerView.setImageResource(R.mipmap.ic_channel_corner);
                    } else {
                        cornerView.setImageResource(R.mipmap.ic_blue_media_corner);
                    }

                    holder.setText(R.id.tv_service_name, BlueUtils.applyRules2(item.getChannelName()));
                    View.OnClickListener clickListener = v -> DispatchActivity.launchBlueChannelNewsListActivity(item.getNewsDetailUrl(), item.getChannelName(), "100", v.getContext(), item.getChannelId());
                    // The VIP badge is only ever hidden here, when isVip is anything but "1"; no
                    // branch makes it visible.
                    if (!"1".equals(item.getIsVip())) {
                        holder.setViewVisibility(R.id.iv_service_vip, View.GONE);
                    }

                    imageView.setOnClickListener(clickListener);
                    // Returning true consumes the long press, so the plain click listener does not
                    // also fire. The event is posted only when forbidSubNavigation is exactly "0".
                    imageView.setOnLongClickListener(new View.OnLongClickListener() {
                        AlertDialog mSetHomePageDialog;

                        @Override
                        public boolean onLongClick(View v) {
                            if ("0".equals(item.getForbidSubNavigation())) {
                                LiveEventBus.get("key_toggle_blueMedia_longclick").post(item);
                            }
                            return true;
                        }
                    });

                    TextView textServerName = (TextView) holder.getView(R.id.tv_service_name);
                    textServerName.setOnClickListener(clickListener);
                    GlideUtil.loadImage(imageView.getContext(), item.getChannelLogo(), imageView, R.drawable.user_pic_login);
                    //关注
                    ImageView goSubscribe = (ImageView) holder.getView(R.id.tv_service_concern);
                    goSubscribe.setVisibility(View.VISIBLE);
                    // The tag is the string concatenation of the follow status and the outer bind
                    // position, for example "1" and 3 give "13".
                    goSubscribe.setTag(item.getFollowStatus() + position);
                    goSubscribe.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Requests the opposite state: a current status of "1" sends "2", and
                            // any other value sends "1".
                            CztvHttpRequest.setSubscribeStatus(item.getFollowStatus().equals("1") ? "2" : "1", item.getChannelId(), new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    try {
                                        JSONObject jsonObject = JSONObject.parseObject(response.body());
                                        String status = jsonObject.getString("status");
                                        // Only a response whose status field is "0" changes
                                        // anything; other statuses, and any parse or runtime
                                        // exception, leave icon, bean and toasts untouched.
                                        if ("0".equals(status)) {
                                            // The branch is chosen from the status before the
                                            // toggle, so "1" means the channel was just
                                            // unsubscribed: the icon switches to the unchecked
                                            // image and the bean is set to "2".
                                            if (item.getFollowStatus().equals("1")) {
                                                goSubscribe.setImageResource(R.mipmap.subscribe_check);
                                                broadcastChannelList.get(holder.getPositsion()).setFollowStatus("2");
                                                CustomViewToastUtils.showSubscribeResult(goSubscribe.getContext(), "取消订阅");
                                            } else {
                                                goSubscribe.setImageResource(R.mipmap.subscribe_checked);
                                                broadcastChannelList.get(holder.getPositsion()).setFollowStatus("1");
                                                CustomViewToastUtils.showSubscribeResult(goSubscribe.getContext(), "订阅成功");
                                                if (NewsApplication.getUser_info() != null) {
                                                    // After a successful subscribe by a signed-in user,
                                                    // user action 34 is sent one second later for the
                                                    // channel at this holder's position, with an
                                                    // IntegralAddCallback for the same action code.
                                                    goSubscribe.postDelayed(() -> UserUtils.doAction(34,
                                                            NewsApplication.getUser_info().getSessionId(), broadcastChannelList.get(holder.getPositsion()).getChannelId(),
                                                            new IntegralAddCallback(34)), 1000);
                                                }
                                            }
                                            //订阅状态变更后发送通知事件
                                            RxBus.getInstanceBus().post(new MsgEvent<>(2, ""));

                                        }
                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    // A failed request only shows a retry toast; the icon and
                                    // follow status stay as they were.
                                    ToastUtil.showShort(goSubscribe.getContext(), "稍后再试");
                                }
                            });
                        }
                    });
                    // Status "1" shows the subscribed icon and "2" the unsubscribed one. Any other
                    // value also shows the unsubscribed icon but replaces the toggle listener set
                    // above, so a tap only shows a not-yet-available toast.
                    if ("1".equals(item.getFollowStatus())) {
                        goSubscribe.setImageResource(R.mipmap.subscribe_checked);
                    } else if ("2".equals(item.getFollowStatus())) {
                        goSubscribe.setImageResource(R.mipmap.subscribe_check);
                    } else {
                        goSubscribe.setImageResource(R.mipmap.subscribe_check);
                        goSubscribe.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ToastUtil.showShort(goSubscribe.getContext(), "还未入驻，敬请期待...");
                            }
                        });
                    }
                }
            }

            // Ids equal positions, so an id says nothing about which channel sits at that slot.
            @Override
            public long getItemId(int position) {

                return position;
            }

            // Each position gets its own view type, so the row's RecyclerView never reuses a view
            // made for one slot at a different slot, and the "more" view at slot 0 never turns up
            // as a channel view.
            @Override
            public int getItemViewType(int position) {

                return position;
            }
        };

        mHolderBinding.serviceList.setAdapter(commonRecyclerAdapter);
        // The header's more button always opens the same fixed path with channelId=0, independent
        // of the bound data.
        mHolderBinding.headMore.setOnClickListener(v -> {
            DispatchActivity.launchChannelBlueMediaPlusActivity("/portal/api/getMoreGovernmentNum?channelId=0", v.getContext());
        });
        // The banner shows only when the app config, its data, the hot-comment info and its
        // display flag are all present and true; otherwise it is hidden and the divider shown
        // instead.
        if (NewsApplication.getAppConfig() != null && NewsApplication.getAppConfig().getData() != null
                && NewsApplication.getAppConfig().getData().getLmhHotCommentInfo() != null
                && NewsApplication.getAppConfig().getData().getLmhHotCommentInfo().getLmhDisplayHotComment()) {
            mHolderBinding.blueCommentHot.setVisibility(View.VISIBLE);
            mHolderBinding.imgHotcommentDivider.setVisibility(View.GONE);
            ViewGroup.LayoutParams hotLayoutParams = mHolderBinding.blueItemContentTop2HotCommentIcon.getLayoutParams();
            // The banner defaults to 82dp tall and is replaced below when the config gives a
            // nonzero ratio.
            hotLayoutParams.height = DisplayUtil.dip2px(mHolderBinding.blueCommentHot.getContext(), 82);
            try {
                // The try block covers a missing picture-info object, in which case the 82dp
                // default stays.
                int imageRatio = NewsApplication.getAppConfig().getData().getLmhHotCommentInfo().getLmhHotCommentPicInfo().getImageRatio();
                if (imageRatio != 0) {
                    // Height is screen width minus 24dp of margins, divided by the integer ratio;
                    // on a 1080px-wide screen at density 3, (1080 - 72) / 2 gives 504px.
                    hotLayoutParams.height = (ScreemUtils.getWidthInPx() - DisplayUtil.dip2px(mHolderBinding.blueCommentHot.getContext(), 24)) / imageRatio;
                }
            } catch (Exception e) {

            }
            GlideUtil.loadImage(itemView.getContext(), NewsApplication.getAppConfig().getData().getLmhHotCommentInfo().getLmhHotCommentPicUrl(),
                    mHolderBinding.blueItemContentTop2HotCommentIcon,
                    R.mipmap.list_hot_comment_default_icon);

            mHolderBinding.blueCommentHot.setOnClickListener(v -> {
                String lmhHotCommentUrl = NewsApplication.getAppConfig().getData().getLmhHotCommentInfo().getLmhHotCommentUrl();
                if (!TextUtils.isEmpty(lmhHotCommentUrl)) {
                    // Local routing runs only when UrlUtil.decodeUrl returns false for this URL.
                    if (!UrlUtil.decodeUrl(itemView.getContext(), lmhHotCommentUrl)) {
                        // The configured value is appended after "?id=" under a fixed scheme and
                        // host only so Uri can read the title and moreType query parameters from
                        // it; a missing title becomes an empty string.
                        Uri uri = Uri.parse("http://_bank?id=" + lmhHotCommentUrl);
                        String title = uri.getQueryParameter("title");
                        String item_type = uri.getQueryParameter("moreType");
                        if (TextUtils.isEmpty(title)) {
                            title = "";
                        }
                        String type = "L_TEXT_R_PIC";
                        if (!TextUtils.isEmpty(item_type)) {
                            // moreType maps to a list style: "3", "4" and "22" have their own
                            // styles, while "2", any other value and a missing value all give
                            // L_TEXT_R_PIC.
                            switch (item_type) {
                                case "2":
                                default:
                                    type = "L_TEXT_R_PIC";
                                    break;
                                case "3":
                                    type = "show_doufu";
                                    break;
                                case "4":
                                    type = "BIG_PIC";
                                    break;
                                case "22":
                                    type = "TOPIC_LIST";
                                    break;
                            }
                        }
                        String url = "/api/column_news" + "?id=" + lmhHotCommentUrl;
                        // Types "22" and "5" open the more-list screen with modes "7" and "9";
                        // every other type goes through ARouter to the news list with the style
                        // chosen above and a more_list target.
                        if ("22".equals(item_type)) {
                            DispatchActivity.launchBlueMediaMoreActivity(url, title, "7", NewsApplication.getAppConfig().getData().getLmhHotCommentInfo().getLmhHotCommentNeedUserInfo(), v.getContext());
                        }else if ("5".equals(item_type)){
                            DispatchActivity.launchBlueMediaMoreActivity(url, title, "9", NewsApplication.getAppConfig().getData().getLmhHotCommentInfo().getLmhHotCommentNeedUserInfo(), v.getContext());
                        }
                        else {
                            ARouter.getInstance()
                                    .build("/news/news_list_activity")
                                    .withString("id", url).withString("name", title)
                                    .withString("type", type).withString("target_param", "more_list")
                                    .withBoolean("needUser", NewsApplication.getAppConfig().getData().getLmhHotCommentInfo().getLmhHotCommentNeedUserInfo())
                                    .navigation(itemView.getContext());
                        }
                    }
                }
                // The report is sent on every banner tap, including when the URL is empty and
                // nothing opens.
                CztvHttpRequest.reportData("LmhInnerCard");
            });
        } else {
            mHolderBinding.blueCommentHot.setVisibility(View.GONE);
            mHolderBinding.imgHotcommentDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Gives every child a horizontal margin of space pixels on both sides and extra left padding
     * on the first child.
     */
    static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Padding is reset to zero for every other child so a view keeps no padding from an
            // earlier layout pass; the 20 is raw pixels, not dp.
            if (parent.getChildLayoutPosition(view) == 0) {
                view.setPadding(20, 0, 0, 0);
            } else {
                view.setPadding(0, 0, 0, 0);
            }
            // With the space of 1 used in the constructor, adjacent items end up 2px apart, and
            // the row gets 1px at each end.
            outRect.left = space;
            outRect.right = space;
        }
    }
}
