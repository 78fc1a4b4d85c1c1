/*
 * Binds one live-broadcast list item: a cover image and title for the chosen stream, a horizontal
 * strip of the item's streams, a share button, and an optional timeline of key comments.
 * onBindViewHolder reads the item's stream list, resets the highlighted stream, then builds or
 * refreshes the strip adapter. It wires click listeners that switch the title, cover, tips text
 * and danmaku comment id to the picked stream and hand playback to the inherited
 * onBindViewClicked. The fields mSelect and positionPlay carry the chosen stream between those
 * listeners and across later binds of the same holder. With key comments enabled, a timeline is
 * built from their time points, and broadcast-timeline requests may replace the first stream's
 * play URL. performItemClickListener and onRemoveListPlay let the enclosing list start playback
 * and stop the timeline heartbeat.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.base.NiceUtil;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.BroadcastTimelineBean;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter.NewsLivingCategoryInfoAdapter;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.ui.LivingTimeRecyclerView;
import com.fenmevik.chinabluenews.ui.gallery.GalleryLayoutManager;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.zenbefen.android.chinablue.databinding.ItemYinshiLiveBinding;
import com.lzy.okgo.model.Response;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.ui.view.DanmaKuSwitch;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

import top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.ViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;
import top.onecity.lxh.baselibrary.utils.AppUtil;

/**
 * One holder is reused for many items, so every per-item listener is set again on each bind, and
 * the strip adapter is created only once.
 */
public class YinshiLiveHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean, ItemYinshiLiveBinding> {
    /**
     * Item from the latest bind that had at least one stream; an empty bind leaves it pointing at
     * the earlier item. upDateUrl reads it.
     */
    private NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean mCurPosData;

    /**
     * Copied from the constructor's needShare argument and not read elsewhere in this class.
     */
    protected boolean mNeedshare = true;
    /**
     * Created on the first bind that has streams and reused afterwards through updateData, so the
     * layout manager and spacing decoration are attached only once.
     */
    private CommonRecyclerAdapter adapter;
    /**
     * Index of the highlighted entry in the stream strip; convert compares each row's position
     * with it. Each bind resets it to 0 and a strip click moves it.
     */
    private int mSelect = 0;
    /**
     * Index of the stream whose tips, share info and danmaku id are used. It survives rebinds and
     * is reset only when out of range: if the previous item left it at 2 and the new item has 2
     * streams, it becomes 0.
     */
    private int positionPlay = 0;

    /**
     * Gray mode is applied here, once per holder, to the player cover, the strip, the share area
     * and the header, so it covers every later bind of this holder.
     */
    public YinshiLiveHolder(ViewGroup root, int layoutid, IBindingItemClickListener listener, boolean needShare, boolean grayModel) {
        super(root, layoutid);
        setBindingItemClickListener(listener);
        this.mNeedshare = needShare;
        Utils.setGrayModel(mHolderBinding.blueAdapterPlayerRecover, grayModel);
        Utils.setGrayModel(mHolderBinding.itemLiveList, grayModel);
        Utils.setGrayModel(mHolderBinding.needshare, grayModel);
        Utils.setGrayModel(mHolderBinding.justColumnContentHead.headerItemId, grayModel);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data, int position) {
        super.onBindViewHolder(data, position);
        mHolderBinding.setVariable(4, data);

        // The divider is looked up by id and may be missing from the inflated layout, hence the
        // null check before hiding or showing it.
        if (mHolderBinding.getRoot().findViewById(R.id.lineId) != null) {
            mHolderBinding.getRoot().findViewById(R.id.lineId).setVisibility(data.isHideLiveTopLine() ? View.GONE : View.VISIBLE);
        }
        this.mHolderBinding.needshare.setClickable(true);
        List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.VideosBean> allVideos1 = data.getAllVideos();
        // With no videos the method returns here after clearing the share, list and player
        // listeners from the previous bind. mCurPosData is not updated.
        if (allVideos1 == null || allVideos1.size() == 0) {
            mHolderBinding.ivShare.setOnClickListener(null);
            mHolderBinding.blueAdapterPlayerRecover.setOnClickListener(null);
            if (adapter != null) adapter.setOnItemClickListener(null);
            return;
        }
        mCurPosData = data;
        // These two writes change the bound item itself: its danmaku switch flag is set and its
        // name becomes the first stream's title.
        data.setDanmaKuSwitchFlag(1);
        data.setName(allVideos1.get(0).getTitle());
        mHolderBinding.setGetMore(MoreClickHandler.getInstance());
        mSelect = 0;
        // Keeps positionPlay usable as an index into this item's list before the tips text and
        // share handler read it.
        if (positionPlay >= allVideos1.size()) positionPlay = 0;
        // The play icon shows only when the first stream has at least one video path; the strip
        // click listener repeats this test for the picked stream.
        final boolean videoPathPic = allVideos1.get(0).getVideoPath() != null && allVideos1.get(0).getVideoPath().size() > 0;
        if (videoPathPic) {
            mHolderBinding.getRoot().findViewById(R.id.newslive_play_icon).setVisibility(View.VISIBLE);
        } else {
            mHolderBinding.getRoot().findViewById(R.id.newslive_play_icon).setVisibility(View.GONE);
        }
        TextView view = mHolderBinding.getRoot().findViewById(R.id.tv_time);
        // Tips come from positionPlay while the title below uses mSelect, which was just reset to
        // 0, so after a rebind the two can describe different streams.
        view.setText(allVideos1.get(positionPlay).getTips());
        view.setClickable(true);

        // Share count and enabled state are loaded in both cases. Only a shareable item gets a
        // click handler; otherwise only the prohibition icon is set.
        mHolderBinding.ivShare.loadCount(data.getAppForwardCount(), data.canShare(), data.isCustomIsProhibit());
        if (data.canShare()) {
            mHolderBinding.ivShare.setImageResource(R.mipmap.theme_share_list_live48);
            mHolderBinding.ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A fresh ShareUtils is built on each tap, using the fragment manager of the
                    // activity reached from the item's context.
                    ShareUtils util = new ShareUtils(mHolderBinding.ivShare.getContext(), NiceUtil.getAppCompActivity(itemView.getContext()).getSupportFragmentManager());
                    util.setNeedThird(true);//第三方分享
                    util.addShareStatisParam(data.getPubId(), data.getNewsType() + "", data.getChannelId(), data.getSiteId());//统计参数
                    if (data != null && data.getShareInfo() != null) {
                        util.setReportUseParams(data.getPubId(), data.getNewsChannelId(), data.getChannelName(), data.getTitle(), data.getShareInfo().getShareUrl());
                    }
                    // The item-level share info is used when isExistFatherShare says so; otherwise
                    // the share info of the stream at positionPlay is used.
                    boolean isExistFatherShare = isExistFatherShare(data, allVideos1.get(positionPlay));
                    NewBlueNewsColumnListEntity.DataBean.NodeListBean.ShareInfoBean shareInfo = isExistFatherShare ? data.getShareInfo() : allVideos1.get(positionPlay).getShareInfoVo();
                    util.setObjectId(data.getCommentUuid());
                    util.setBillOnClickListener(new ShareUtils.BillOnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the share-poster screen. is_boolead is true when the
                            // item-level share info is used, or when the picked stream's live
                            // status is "1".
                            ARouter.getInstance()
                                    .build("/news/share_bill_activity")
                                    .withString("title", shareInfo.getShareTitle())//分享的标题
                                    .withString("url", shareInfo.getShareUrl())//分享的url
                                    .withString("image", data.getThumbnail())//分享icon
                                    .withString("text", shareInfo.getSharePretext())//分享的内容
                                    .withString("type", NewsType.LIVING_ROOM.getType()+"")//话题type
                                    .withBoolean("is_boolead", TextUtils.equals("1",isExistFatherShare ? "1" : allVideos1.get(positionPlay).getLiveStatus())) //是否是直播 boolean
                                    .withString("time", data.getPublishTime())//title time
                                    .withString("pub_id", data.getPubId())//topic pubid
                                    .withString("comment_uuid", data.getCommentUuid())//commentuuid
                                    .navigation(v.getContext());
                        }
                    });
                    // System sharing is given an empty handler, so that path does nothing extra
                    // here.
                    util.setSystemShareOnClickListener(new ShareUtils.ShareSystemOnClickListener() {
                        @Override
                        public void onSystemShare() {

                        }
                    });
                    // The share pretext is passed for both of the two text arguments.
                    util.showShare(shareInfo.getShareUrl(), shareInfo.getSharePretext(),
                            shareInfo.getSharePretext(), shareInfo.getShareIconUrl(), shareInfo.getShareTitle());
                }

                // Returns false when the item has no share URL. Otherwise it returns true, unless
                // the URL starts with one of the live-page prefixes (debug builds check one host,
                // release builds another). In that case it returns true only if the stream's
                // comment-stream flag is not "1". Example: a live-page URL with commentStream "1"
                // gives false, so the stream's own share info is used.
                private boolean isExistFatherShare(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.VideosBean videosBean) {
                    if (data.getShareInfo() != null && StringUtil.isNotEmpty(data.getShareInfo().getShareUrl())) {
                        if (AppUtil.isDebug(NewsApplication.getAppContext())) {
                            if (data.getShareInfo().getShareUrl().startsWith("http://wap.newsportal-test.example/live") || data.getShareInfo().getShareUrl().startsWith("http://wap.newsportal-test.example/newlive")
                                    || data.getShareInfo().getShareUrl().startsWith("https://wap.newsportal-test.example/live") || data.getShareInfo().getShareUrl().startsWith("https://wap.newsportal-test.example/newlive")) {
                                return !TextUtils.equals("1", videosBean.getCommentStream());
                            }
                            else return true;
                        } else {
                            if (data.getShareInfo().getShareUrl().startsWith("http://wap.newsportal.example/live") || data.getShareInfo().getShareUrl().startsWith("http://wap.newsportal.example/newlive")
                                    || data.getShareInfo().getShareUrl().startsWith("https://wap.newsportal.example/live") || data.getShareInfo().getShareUrl().startsWith("https://wap.newsportal.example/newlive")) {
                                return !TextUtils.equals("1", videosBean.getCommentStream());
                            }else return true;
                        }
                    }
                    return false;
                }
            });
        } else {
            mHolderBinding.ivShare.setImageResource(R.mipmap.theme_share_list_live_prohibition48);
        }
        TextView mHeadName = itemView.findViewById(R.id.head_name);
        // After the early return the list holds at least one entry, so this branch runs and loads
        // the first stream's thumbnail as the cover.
        if (allVideos1 != null && allVideos1.size() > 0 ) {
            mHolderBinding.blueTvVideoNewsImage.setVisibility(View.VISIBLE);
            GlideUtil.loadImage(itemView.getContext(), allVideos1.get(0).getVideoThumbnail(), mHolderBinding.blueTvVideoNewsImage);
        } else {
            mHolderBinding.blueTvVideoNewsImage.setVisibility(View.GONE);
        }
        // First bind only: a horizontal LinearLayoutManager, a 3 dp right gap per entry and nested
        // scrolling off. Later binds just swap the data, which avoids stacking a second decoration
        // on the same RecyclerView.
        if (adapter == null) {
            adapter = new CommonRecyclerAdapter<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.VideosBean>(mHolderBinding.itemLiveList.getContext(), allVideos1, R.layout.blue_item_content_live_item) {
                @Override
                public void convert(ViewHolder holder, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.VideosBean videosBean) {
                    ImageView view = holder.getView(R.id.iv_blue_item_live_stream_image);
                    ImageView liveIconImg = holder.getView(R.id.iv_tag);
                    // The highlighted entry hides its unselected layer and shows the selection
                    // overlay; every other entry does the reverse.
                    holder.getView(R.id.rl_unselect_lay).setVisibility(mSelect == holder.getPositsion() ? View.GONE : View.VISIBLE);
                    holder.getView(R.id.iv_blue_item_live_stream_image_select).setVisibility(mSelect == holder.getPositsion() ? View.VISIBLE : View.GONE);
                    GlideUtil.loadImage(view.getContext(), videosBean.getVideoThumbnail(), view);

                    // Chooses the badge from the live status: "2" and "0" each get their own icon,
                    // and any other value gets the live icon. equals is called on the status, so
                    // it must not be null.
                    if (videosBean.getLiveStatus().equals("2")) {
                        liveIconImg.setBackgroundResource(R.mipmap.ic_video_hf);
                    } else if (videosBean.getLiveStatus().equals("0")) {
                        liveIconImg.setBackgroundResource(R.mipmap.ic_video_yg);
                    } else {
                        liveIconImg.setBackgroundResource(R.mipmap.ic_live);
                    }
                }
            };
            final LinearLayoutManager layout = new LinearLayoutManager(mHolderBinding.itemLiveList.getContext());
            layout.setOrientation(LinearLayoutManager.HORIZONTAL);
            mHolderBinding.itemLiveList.setLayoutManager(layout);
            mHolderBinding.itemLiveList.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(mHolderBinding.itemLiveList.getContext(), 3.0F)));
            mHolderBinding.itemLiveList.setAdapter(adapter);
            mHolderBinding.itemLiveList.setNestedScrollingEnabled(false);
            adapter.notifyDataSetChanged();
        } else {
            adapter.updateData(allVideos1);
        }

        // Replaced on every bind so the listener captures this bind's item, stream list and tips
        // view rather than an earlier item's.
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // positionPlay is set first because setDanmukaData and the tips text below read
                // the new index.
                positionPlay = pos;
                setDanmukaData(data, positionPlay, true);
                view.setText(allVideos1.get(positionPlay).getTips());
                final boolean videoPathPic = allVideos1.get(positionPlay).getVideoPath() != null && allVideos1.get(positionPlay).getVideoPath().size() > 0;
                if (videoPathPic) {
                    mHolderBinding.getRoot().findViewById(R.id.newslive_play_icon).setVisibility(View.VISIBLE);
                } else {
                    mHolderBinding.getRoot().findViewById(R.id.newslive_play_icon).setVisibility(View.GONE);
                }

                // Both the new entry and the old mSelect entry are refreshed before mSelect
                // changes. Example: with mSelect 0 and a tap on 2, rows 2 and 0 are redrawn, then
                // mSelect becomes 2, so convert moves the highlight.
                adapter.notifyItemChanged(pos);
                adapter.notifyItemChanged(mSelect);
                mSelect = pos;
                GlideUtil.loadImage(itemView.getContext(), allVideos1.get(pos).getVideoThumbnail(), mHolderBinding.blueTvVideoNewsImage);
                // The picked index, the item, the player container and the cover are handed to the
                // inherited onBindViewClicked; the title is updated afterwards.
                onBindViewClicked(pos, data, mHolderBinding.blueAdapterPlayVideo, mHolderBinding.blueAdapterPlayerRecover);
                mHeadName.setText(allVideos1.get(pos).getTitle() + "");
            }
        });
        mHeadName.setText(allVideos1.get(mSelect).getTitle() + "");
        // The stream strip shows only for more than one video and when the key-comment timeline is
        // off. The timeline is hidden here and shown again below when key comments are on.
        if (allVideos1.size() > 1 && !data.getLiveKeyCommentsEnabled()) {
            mHolderBinding.itemLiveList.setVisibility(View.VISIBLE);
            mHolderBinding.liveTimeLine.setVisibility(View.GONE);
        } else {
            mHolderBinding.itemLiveList.setVisibility(View.GONE);
            mHolderBinding.liveTimeLine.setVisibility(View.GONE);
        }

        // Tapping the cover plays the highlighted stream, using index 0 when mSelect is -1, and
        // shows that stream's title.
        mHolderBinding.blueAdapterPlayerRecover.setOnClickListener(v -> {
            if (allVideos1 != null && allVideos1.size() > 0) {

            }
            onBindViewClicked(mSelect == -1 ? 0 : mSelect, data, mHolderBinding.blueAdapterPlayVideo, mHolderBinding.blueAdapterPlayerRecover);
            mHeadName.setText(allVideos1.get(mSelect == -1 ? 0 : mSelect).getTitle() + "");
        });
        // Each bind that reaches this point asks the item click listener to stop its player.
        if (mIBindingItemClickListener != null) {
            mIBindingItemClickListener.stopPlayer();
        }
        // Shows the key-comment timeline, builds it through the two-argument setLivingInfoView,
        // and asks upDateUrl to refresh the first stream's play URL.
        if (data.getLiveKeyCommentsEnabled()) {
            mHolderBinding.liveTimeLine.setVisibility(View.VISIBLE);
            setLivingInfoView(data.getLiveKeyCommentsLists(), data);
            upDateUrl(mCurPosData);
        }
        // Called with isCutedVideo false at bind time. Any failure is ignored, including a host
        // context that is not a BaseActivity.
        try {
            setDanmukaData(data,positionPlay,false);
        } catch (Exception ignored) {}
        // Applies night-mode styling to this layout, taking the item's prohibit flag into account.
        NewsListNightUtils.setNavigationIdForNight(R.layout.item_yinshi_live,data.isCustomIsProhibit(),mHolderBinding.getRoot());
    }

    /**
     * Fetches the broadcast timeline for the item's pubId. On status "0", a non-empty stream URL
     * that differs from the first stream's first video path is written into the data. The player
     * is not restarted here, and any exception, such as a stream without video paths, is
     * swallowed.
     */
    private void upDateUrl(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean curPosData) {
        try {
            CztvHttpRequest.getBroadcastTimeline(curPosData.getPubId(), new JsonCallback<BroadcastTimelineBean>() {
                @Override
                public void onSuccess(Response<BroadcastTimelineBean> response) {
                    try {
                        if (response.body() != null && "0".equals(response.body().getStatus())) {
                            final String PlayUrl = response.body().getData().getStreamUrl();
                            if (!TextUtils.isEmpty(PlayUrl) && !PlayUrl.equals(curPosData.getAllVideos().get(0).getVideoPath().get(0).getPlayUrl())) {
                                curPosData.getAllVideos().get(0).getVideoPath().get(0).setPlayUrl(PlayUrl);
                            }
                        }
                    } catch (Exception ignored) { }
                }
            });
        } catch (Exception ignored) { }
    }

    /**
     * Does nothing unless the item's barrage flag is "1", or when the host activity has no video
     * status listener or player. The comment id joins the item's comment uuid and the stream's
     * custom stream id: "abc" and "7" give "abc7". isCutedVideo is true only when called from a
     * strip click.
     */
    private void setDanmukaData(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data, int position,boolean isCutedVideo) {

        if(!TextUtils.equals("1", data.getBarrage())){//是否开通弹幕
            return;
        }

        BaseActivity activity = (BaseActivity) itemView.getContext();

        if (activity.getVideoStatusListen() != null && activity.getVideoStatusListen().getPlayer() != null) {
            String commentId = data.getCommentUuid() + data.getVideos(position).getCustomStreamId();
            activity.getVideoStatusListen().getDanmaKuHelper().getDataController().setCommentId(commentId);
            activity.getVideoStatusListen().getDanmaKuHelper().setCutedVideo(isCutedVideo);
            // The switch listener is replaced on every call; toggling it starts or stops the
            // danmaku display.
            activity.getVideoStatusListen().getPlayer().getDanmakuSwitch().setOnCheckedChangeListener(new DanmaKuSwitch.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(DanmaKuSwitch dks, boolean isChecked) {
                    activity.getVideoStatusListen().getDanmaKuHelper().setDanmakuRunning(isChecked);
                }
            });
        }
    }

    /**
     * Replays a strip click on mSelect when the adapter has a click listener; after an empty bind
     * cleared it, the cover is clicked instead. Either path reaches onBindViewClicked. The
     * timeline heartbeat is started only while the timeline is visible. Exceptions are printed,
     * not thrown.
     */
    public void performItemClickListener() {
        try {
            if (((CommonRecyclerAdapter) mHolderBinding.itemLiveList.getAdapter()).getmItemClickListener() != null) {
                ((CommonRecyclerAdapter) mHolderBinding.itemLiveList.getAdapter()).getmItemClickListener().onItemClick(mSelect);
            } else {
                mHolderBinding.blueAdapterPlayerRecover.performClick();
            }
            if(mHolderBinding.listLiveTimeLine.getVisibility() == View.VISIBLE){
                mHolderBinding.listLiveTimeLine.startHeartTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the entry just before the first time point later than now. With times 100, 200, 300:
     * now 250 gives 1; now 350 passes all of them, so the last index 2 is chosen as after the end;
     * now 50 gives -1, and the gallery attaches at 0. A single entry skips the search, and a time
     * that fails to parse leaves -1.
     */
    public void setLivingInfoView(List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.liveKeyCommentsListsBean> liveKeyCommentsLists) {
        if (liveKeyCommentsLists == null || liveKeyCommentsLists.isEmpty()) return;
        int mSelectedChannelPos = -1;
        boolean isAfterTheEndLiving = false;
        try {
            long nowTime = System.currentTimeMillis();
            if (liveKeyCommentsLists.size() > 1) { // last time point that is not after now
                for (int i = 0; i < liveKeyCommentsLists.size(); ++i) {
                    if (Long.parseLong(liveKeyCommentsLists.get(i).getTimePointAt()) > nowTime) {
                        mSelectedChannelPos = i - 1;
                        break;
                    }
                    // Reset on every pass, so only the break leaves a value other than -1.
                    mSelectedChannelPos = -1;
                }
                // If now equals the last time point exactly, the last one is neither later nor
                // earlier than now, so the position stays -1 and the gallery attaches at 0.
                if (mSelectedChannelPos == -1) {
                    long lastVideoTime = Long.parseLong(liveKeyCommentsLists.get(liveKeyCommentsLists.size() - 1).getTimePointAt());
                    if (lastVideoTime < nowTime) {
                        isAfterTheEndLiving = true;
                        mSelectedChannelPos = liveKeyCommentsLists.size() - 1;
                    }
                }
            }
        } catch (Exception e) {
            mSelectedChannelPos = -1;
        }
        GalleryLayoutManager layoutManager = new GalleryLayoutManager(
                LinearLayoutManager.HORIZONTAL);
        NewsLivingCategoryInfoAdapter timeAdapter = new NewsLivingCategoryInfoAdapter(mHolderBinding.getRoot().getContext(), liveKeyCommentsLists);
        timeAdapter.setmOnItemClickListener((view, position) -> {
            layoutManager.smoothScrollToPosition(mHolderBinding.listLiveTimeLine, null, position);
        });
        mHolderBinding.listLiveTimeLine.setAdapter(timeAdapter);
        // isAfterTheEndLiving already set mSelectedChannelPos to the last index, so this equals
        // mSelectedChannelPos in every case.
        final int finalMSelectedChannelPos = isAfterTheEndLiving ? liveKeyCommentsLists.size() - 1 : mSelectedChannelPos;
        mHolderBinding.threeDotLineView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (finalMSelectedChannelPos != -1)
                    mHolderBinding.listLiveTimeLine.smoothScrollToPosition(finalMSelectedChannelPos);
            }
        });
        // Only when a position was found does the gallery recolour items on selection: the
        // selected title and time get one colour and the previous item's revert to the other.
        if (mSelectedChannelPos != -1) {
            layoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
                View lastItemView;

                @Override
                public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                    // Re-selecting the same view is skipped so it is not recoloured twice.
                    if (lastItemView == item) return;

                    TextView current_title = item.findViewById(R.id.cur_live_title);
                    TextView current_time = item.findViewById(R.id.cur_live_time);
                    current_title.setTextColor(Color.parseColor("#507BD0"));
                    current_time.setTextColor(Color.parseColor("#507BD0"));
                    if (lastItemView != null) {
                        current_title = lastItemView.findViewById(R.id.cur_live_title);
                        current_time = lastItemView.findViewById(R.id.cur_live_time);
                        current_title.setTextColor(Color.parseColor("#878787"));
                        current_time.setTextColor(Color.parseColor("#878787"));
                    }
                    lastItemView = item;
                }
            });
            layoutManager.attach(mHolderBinding.listLiveTimeLine, mSelectedChannelPos);
        } else
            layoutManager.attach(mHolderBinding.listLiveTimeLine, isAfterTheEndLiving ? (liveKeyCommentsLists.size() - 1) : 0);
    }

    /**
     * Variant used by onBindViewHolder. It uses the same position search, also feeds the parsed
     * time points and the current index into LivingTimeRecyclerView, and highlights that index in
     * the adapter.
     */
    public void setLivingInfoView(List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.liveKeyCommentsListsBean> liveKeyCommentsLists, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data) {
        if (liveKeyCommentsLists == null || liveKeyCommentsLists.isEmpty()) return;
        int mSelectedChannelPos = -1;
        boolean isAfterTheEndLiving = false;
        try {
            long nowTime = System.currentTimeMillis();
            if (liveKeyCommentsLists.size() > 1) { // last time point that is not after now
                for (int i = 0; i < liveKeyCommentsLists.size(); ++i) {
                    if (Long.parseLong(liveKeyCommentsLists.get(i).getTimePointAt()) > nowTime) {
                        mSelectedChannelPos = i - 1;
                        break;
                    }
                    mSelectedChannelPos = -1;
                }
                if (mSelectedChannelPos == -1) {
                    long lastVideoTime = Long.parseLong(liveKeyCommentsLists.get(liveKeyCommentsLists.size() - 1).getTimePointAt());
                    if (lastVideoTime < nowTime) {
                        isAfterTheEndLiving = true;
                        mSelectedChannelPos = liveKeyCommentsLists.size() - 1;
                    }
                }
            }
        } catch (Exception e) {
            mSelectedChannelPos = -1;
        }
        // Like the selection loop above, this parse tolerates a time point that is not a plain
        // number; that entry keeps the array's default value.
        long timePointArray[] = new long[liveKeyCommentsLists.size()];
        for (int i = 0; i < liveKeyCommentsLists.size(); ++i) {
            try {
                long time = Long.parseLong(liveKeyCommentsLists.get(i).getTimePointAt());
                timePointArray[i] = time;
            } catch (NumberFormatException ignored) { }
        }
        // Equal to mSelectedChannelPos, so -1 when no time point is passed yet or parsing failed;
        // that value goes to the highlight and to setCurPos.
        int curPos = isAfterTheEndLiving ? (liveKeyCommentsLists.size() - 1) : mSelectedChannelPos;

        GalleryLayoutManager layoutManager = new GalleryLayoutManager(
                LinearLayoutManager.HORIZONTAL);
        NewsLivingCategoryInfoAdapter timeAdapter = new NewsLivingCategoryInfoAdapter(mHolderBinding.getRoot().getContext(), liveKeyCommentsLists);
        timeAdapter.setHightLightPos(curPos);
        timeAdapter.setmOnItemClickListener((view, position) -> {
            layoutManager.smoothScrollToPosition(mHolderBinding.listLiveTimeLine, null, position);
        });
        mHolderBinding.listLiveTimeLine.setAdapter(timeAdapter);
        mHolderBinding.listLiveTimeLine.setData(timePointArray);
        mHolderBinding.listLiveTimeLine.setCurPos(curPos);
        // The three-dot control scrolls through the timeline view's own no-argument
        // smoothScrollToPosition, not through a stored index.
        mHolderBinding.threeDotLineView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHolderBinding.listLiveTimeLine.smoothScrollToPosition();
            }
        });

        if (mSelectedChannelPos != -1) {
            layoutManager.attach(mHolderBinding.listLiveTimeLine, mSelectedChannelPos);
        } else
            layoutManager.attach(mHolderBinding.listLiveTimeLine, isAfterTheEndLiving ? (liveKeyCommentsLists.size() - 1) : 0);
        // Each selection reported by the timeline view triggers a fresh stream-URL request for
        // this item.
        mHolderBinding.listLiveTimeLine.setOnItemSelectedListener(new LivingTimeRecyclerView.OnItemSelectedListener() {
            @Override
            public void onItemSelected() {
                needUpatePlayStream(data);
            }
        });
    }

    /**
     * On status "0" with a non-empty URL, and only while the SuperPlayerView in the player
     * container is visible, the URL is written into the first stream's first video path. Unlike
     * upDateUrl it is written even when unchanged. After 1000 ms a strip click on mSelect, or a
     * cover click, is replayed so playback restarts with the stored URL.
     */
    private void needUpatePlayStream(final NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data) {
        CztvHttpRequest.getBroadcastTimeline(data.getPubId(), new JsonCallback<BroadcastTimelineBean>() {
            @Override
            public void onSuccess(Response<BroadcastTimelineBean> bodyResponse) {
                try {
                    if (bodyResponse.body() != null && "0".equals(bodyResponse.body().getStatus())) {
                        final String PlayUrl = bodyResponse.body().getData().getStreamUrl();
                        if (!TextUtils.isEmpty(PlayUrl)) {
                            // The player is taken as the container's first child; when the
                            // container is empty this is null and nothing happens.
                            SuperPlayerView view = (SuperPlayerView) mHolderBinding.blueAdapterPlayVideo.getChildAt(0);
                            if (view != null && view.getVisibility() == View.VISIBLE) {
                                data.getAllVideos().get(0).getVideoPath().get(0).setPlayUrl(PlayUrl);
                                // Posted on the strip view; the delayed task reads the adapter's
                                // listener when it runs, so a rebind in between changes which item
                                // gets played.
                                mHolderBinding.itemLiveList.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (((CommonRecyclerAdapter) mHolderBinding.itemLiveList.getAdapter()).getmItemClickListener() != null) {
                                                ((CommonRecyclerAdapter) mHolderBinding.itemLiveList.getAdapter()).getmItemClickListener().onItemClick(mSelect);
                                            } else {
                                                mHolderBinding.blueAdapterPlayerRecover.performClick();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, 1000);
                            }
                        }
                    }
                } catch (Exception ignored) {

                }
            }
        });
    }

    /**
     * Stops the timeline heartbeat that performItemClickListener starts, again only while the
     * timeline is visible.
     */
    public void onRemoveListPlay() {
        if(mHolderBinding.listLiveTimeLine.getVisibility() == View.VISIBLE){
            mHolderBinding.listLiveTimeLine.stopHeartTime();
        }
    }

    /**
     * Only the right offset is set, so every strip entry, the last one included, gets the gap on
     * its right; RecyclerView passes a zeroed Rect, so the other sides stay 0.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.right = space;
        }

    }
}
