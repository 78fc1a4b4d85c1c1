/*
 * Binds a card that holds a horizontally scrolling list of channels. The constructor sets up the
 * list layout and gray mode once. Each onBindViewHolder call builds a new CommonRecyclerAdapter
 * over the bean's broadcastChannelList. Each tile shows a logo, a corner badge, a name and a
 * subscribe toggle: tapping the logo or name opens the channel's news list, and a long press may
 * post the channel on LiveEventBus. The toggle calls CztvHttpRequest.setSubscribeStatus and, when
 * the server answers with status "0", updates the icon, the list entry and RxBus listeners; the
 * header's more link and an optional hot-comment entry from the app config are wired on the same
 * bind.
 */
package com.fenmevik.chinabluenews.bluemediamain.bluemedia.holder;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.UserUtils;
import com.zenbefen.android.chinablue.databinding.BlueMediaChannelNumberContentFindChannelBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;

import java.util.List;

import top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.ViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;
import top.onecity.lxh.baselibrary.rxbus.MsgEvent;
import top.onecity.lxh.baselibrary.rxbus.RxBus;
import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class BlueMediaChannelNumberChannelHolder extends CommonBindViewHolder<BlueMediaChannel.DataBean, BlueMediaChannelNumberContentFindChannelBinding> {


    /**
     * Runs once per holder, so list layout, spacing and gray mode are set here rather than on
     * every bind; the horizontal LinearLayoutManager makes the tiles scroll sideways.
     */
    public BlueMediaChannelNumberChannelHolder(ViewGroup parent, int layoutId, IBindingItemClickListener clickListener, boolean isGray) {
        super(parent, layoutId);
        setBindingItemClickListener(clickListener);
        LinearLayoutManager manager = new LinearLayoutManager(mHolderBinding.serviceList.getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHolderBinding.serviceList.setLayoutManager(manager);
        mHolderBinding.serviceList.addItemDecoration(new BlueMediaChannelHolder.SpaceItemDecoration(1));
        Utils.setGrayModel(mHolderBinding.getRoot(), isGray);
    }

    @Override
    public void onBindViewHolder(BlueMediaChannel.DataBean item, int position) {
        // Kept final so the subscribe callbacks below can write the new follow status back into
        // this list, the same list the adapter is given.
        final List<BlueMediaChannel.DataBean.BroadcastChannelListBean> broadcastChannelList = item.getBroadcastChannelList();
        CommonRecyclerAdapter<BlueMediaChannel.DataBean.BroadcastChannelListBean> adapter = new CommonRecyclerAdapter<BlueMediaChannel.DataBean.BroadcastChannelListBean>
                (mHolderBinding.serviceList.getContext(), broadcastChannelList, R.layout.blue_media_plus_item_content_find_channel_item) {
            @Override
            public void convert(ViewHolder holder, BlueMediaChannel.DataBean.BroadcastChannelListBean item) {
                ImageView imageView = holder.getView(R.id.iv_service);
                ImageView service_corner = holder.getView(R.id.iv_service_corner);
                // Entries that are null or have no channel id return before any text, image or
                // listener is set, so the tile keeps whatever the layout or an earlier bind left.
                if (item == null || TextUtils.isEmpty(item.getChannelId())) return;

                service_corner.setVisibility(View.VISIBLE);
                // The type "group_channel" gets the channel corner icon; any other type gets the
                // blue-media corner.
                if ("group_channel".equals(item.getType())) {
                    service_corner.setImageResource(R.mipmap.ic_channel_corner);
                } else {
                    service_corner.setImageResource(R.mipmap.ic_blue_media_corner);
                }
                holder.setText(R.id.tv_service_name, BlueUtils.applyRules2(item.getChannelName()));
                // Shared by the logo and the name so both open the same channel news list, with
                // "100" as the fixed third argument.
                View.OnClickListener onClickListener = v -> {
                    DispatchActivity.launchBlueChannelNewsListActivity(item.getNewsDetailUrl(), item.getChannelName(), "100",
                            v.getContext(), item.getChannelId());
                };
                // This only hides the VIP badge; when isVip is "1" the badge keeps the visibility
                // given by the layout.
                if (!"1".equals(item.getIsVip())) {
                    holder.setViewVisibility(R.id.iv_service_vip, View.GONE);
                }

                imageView.setOnClickListener(onClickListener);
                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    private AlertDialog mSetHomePageDialog;

                    // Returning true consumes the long press, so the logo's short-click listener
                    // does not also fire; the item is posted only when forbidSubNavigation is "0".
                    @Override
                    public boolean onLongClick(View v) {
                        if ("0".equals(item.getForbidSubNavigation())) {
                            LiveEventBus.get("key_toggle_blueMedia_longclick").post(item);
                        }
                        return true;
                    }

                });

                TextView title = holder.getView(R.id.tv_service_name);
                title.setOnClickListener(onClickListener);   //标题点击

                GlideUtil.loadImage(imageView.getContext(), item.getChannelLogo(), imageView, R.drawable.user_pic_login);

                ImageView goSubscribe = holder.getView(R.id.tv_service_concern);
                goSubscribe.setVisibility(View.VISIBLE);
                // position is the card's onBindViewHolder argument, so every tile in one card
                // shares it; for example, status "1" on a card at position 3 gives the tag "13".
                goSubscribe.setTag(item.getFollowStatus() + position);
                //是否已订阅
                goSubscribe.setOnClickListener(view -> {
                    // Requests the opposite of the current state: "2" when followStatus is "1",
                    // otherwise "1". The icon and list change only after the server answers.
                    CztvHttpRequest.setSubscribeStatus((item.getFollowStatus().equals("1")) ? "2" : "1", item.getChannelId(), new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                String status = JSONObject.parseObject(response.body()).getString("status");
                                // Only status "0" in the JSON body counts as success; any other
                                // status leaves the icon and list as they were.
                                if ("0".equals(status)) {
                                    // Branches on the state from before the request: a "1" item
                                    // becomes "2" with the unchecked icon, and anything else
                                    // becomes "1" with the checked icon.
                                    if (item.getFollowStatus().equals("1")) {
                                        goSubscribe.setImageResource(R.mipmap.subscribe_check);
                                        broadcastChannelList.get(holder.getPositsion()).setFollowStatus("2");
                                        CustomViewToastUtils.showSubscribeResult(goSubscribe.getContext(), "取消订阅");
                                    } else {
                                        goSubscribe.setImageResource(R.mipmap.subscribe_checked);
                                        broadcastChannelList.get(holder.getPositsion()).setFollowStatus("1");
                                        CustomViewToastUtils.showSubscribeResult(goSubscribe.getContext(), "订阅成功");
                                        // Points are requested only for a logged-in user, one
                                        // second later, with action code 34 and the channel id
                                        // re-read from the list at the holder's position.
                                        if (NewsApplication.getUser_info() != null) {
                                            //订阅栏目加积分
                                            goSubscribe.postDelayed(() -> UserUtils.doAction(34, NewsApplication.getUser_info().getSessionId(), broadcastChannelList.get(holder.getPositsion()).getChannelId(), new IntegralAddCallback(34)), 1000);
                                        }
                                    }

                                    // Posted after every successful toggle in either direction,
                                    // with event code 2 and an empty payload.
                                    RxBus.getInstanceBus().post(new MsgEvent<>(2, ""));
                                }
                            } catch (Exception e) {
                                // A body that fails to parse is dropped silently, with no toast
                                // and no state change.
                                return;
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            ToastUtil.showShort(goSubscribe.getContext(), "稍后再试");
                        }
                    });
                });
                // The icon is set after the toggle listener on purpose, so that for states other
                // than "1" and "2" the branch below can replace that listener with a toast-only
                // one.
                if ("1".equals(item.getFollowStatus())) {
                    goSubscribe.setImageResource(R.mipmap.subscribe_checked);
                } else if ("2".equals(item.getFollowStatus())) {
                    goSubscribe.setImageResource(R.mipmap.subscribe_check);
                } else {
                    goSubscribe.setImageResource(R.mipmap.subscribe_check);
                    goSubscribe.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ToastUtil.showShort(goSubscribe.getContext(), "还未入驻，敬请期待...");
                        }
                    });
                }
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            // Using the position as the view type gives each position its own type, so
            // RecyclerView never reuses one tile's holder at another position.
            @Override
            public int getItemViewType(int position) {
                return position;
            }
        };
        mHolderBinding.serviceList.setAdapter(adapter);
        // The header's more link opens the plus-channel page with a fixed path and channelId 0.
        mHolderBinding.headMore.setOnClickListener(v -> {
            DispatchActivity.launchChannelBlueMediaPlusActivity("/portal/api/getMoreGovernmentNum?channelId=0", v.getContext());
        });
        //评论入口
        if (NewsApplication.getAppConfig() != null && NewsApplication.getAppConfig().getData() != null
                && NewsApplication.getAppConfig().getData().getLmhHotCommentInfo() != null
                && NewsApplication.getAppConfig().getData().getLmhHotCommentInfo().getLmhDisplayHotComment()) {
            // Shown only when the config, its data, the hot-comment info and its display flag are
            // all present and the flag is true; the else branch hides it so a reused card does not
            // keep it.
            mHolderBinding.blueCommentHot.setVisibility(View.VISIBLE);
            mHolderBinding.blueCommentHot.setOnClickListener(v -> {
                String id = NewsApplication.getAppConfig().getData().getLmhHotCommentInfo().getLmhHotCommentUrl();
                // When the configured id is empty or UrlUtil.decodeUrl returns true, the routing
                // below is skipped, but the report call still runs.
                if (!TextUtils.isEmpty(id) && !UrlUtil.decodeUrl(itemView.getContext(), id)) {
                    // The id is appended as the query of a placeholder URL so parameters inside it
                    // can be read; for example, id "55&title=Hot&moreType=4" gives title "Hot" and
                    // moreType "4", which selects BIG_PIC.
                    Uri uri = Uri.parse("http://_bank?id=" + id);
                    String title = uri.getQueryParameter("title");
                    String moreType = uri.getQueryParameter("moreType");
                    if (TextUtils.isEmpty(title)) {
                        title = "";
                    }

                    // Used for any moreType the switch does not list, and when moreType is
                    // missing.
                    String style = "L_TEXT_R_PIC";
                    if (!TextUtils.isEmpty(moreType)) {
                        switch (moreType) {
                            case "3":
                                style = "show_doufu";
                                break;
                            case "4":
                                style = "BIG_PIC";
                                break;
                            case "22":
                                style = "TOPIC_LIST";
                                break;
                        }
                    }

                    // The whole configured id, including its extra parameters, goes into the
                    // request path.
                    String url = "/api/column_news" + "?id=" + id;

                    // moreType "22" opens the more activity with type "7" and moreType "5" with
                    // type "9"; every other value goes through ARouter to the news list with the
                    // chosen style.
                    if ("22".equals(moreType)) {
                        DispatchActivity.launchBlueMediaMoreActivity(url, title, "7", NewsApplication.getAppConfig().getData().getLmhHotCommentInfo().getLmhHotCommentNeedUserInfo(), v.getContext());
                    } else if ("5".equals(moreType)) {
                        DispatchActivity.launchBlueMediaMoreActivity(url, title, "9", NewsApplication.getAppConfig().getData().getLmhHotCommentInfo().getLmhHotCommentNeedUserInfo(), v.getContext());
                    } else {
                        ARouter.getInstance().build("/news/news_list_activity")
                                .withString("id", url)
                                .withString("name", title)
                                .withString("type", style)
                                .withString("target_param", "more_list")
                                .withBoolean("needUser", NewsApplication.getAppConfig().getData().getLmhHotCommentInfo().getLmhHotCommentNeedUserInfo())
                                .navigation(itemView.getContext());
                    }
                }
                // Reported on every tap, whether or not navigation happened.
                CztvHttpRequest.reportData("LmhInnerCard");
            });
        } else {
            mHolderBinding.blueCommentHot.setVisibility(View.GONE);
        }
    }
}
