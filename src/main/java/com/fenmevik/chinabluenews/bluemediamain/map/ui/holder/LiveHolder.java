/*
 * Binds one feed card for a live-stream column: a header, a cover image, a share button, a
 * horizontal strip of the column's videos and, when enabled, a key-moment timeline.
 * onBindViewHolder resets the selection to the first video, fills the views and installs click
 * handlers that send the chosen index through setDanmukaData and the base holder's
 * onBindViewClicked. mSelect and positionPlay are shared by the strip, share and replay handlers,
 * so they always refer to the same video. The timeline path asks getBroadcastTimeline for the
 * content's current stream URL, writes it into the first video's first path, and restarts playback
 * on a timeline selection when the player is showing. performItemClickListener replays the current
 * selection and starts the timeline heartbeat, which onRemoveListPlay stops.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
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
import com.zenbefen.android.chinablue.databinding.BlueItemContentLiveBinding;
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
 * Recycled across card positions, so every bind must reset or overwrite whatever state an earlier
 * bind left behind: selection indices, header font and visibility, and click listeners.
 */
public class LiveHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean, BlueItemContentLiveBinding> {

    /**
     * Index of the strip entry drawn as selected; convert compares it with each row's position to
     * swap the selected and unselected overlays.
     */
    private int mSelect = 0;
    /**
     * Strip adapter, created on the first bind that reaches it and only fed new data after that,
     * so the layout manager and spacing decoration are attached once.
     */
    private CommonRecyclerAdapter adapter;
    private NewsLivingCategoryInfoAdapter broadcastChannelsAdapter;
    /**
     * Index of the video whose tips, share info and live status are used; it moves together with
     * mSelect on strip clicks.
     */
    private int positionPlay = 0;

    protected boolean mNeedshare = true;
    /**
     * Last bean bound here, returned by getCurPosData and passed to upDateUrl.
     */
    private NewBlueNewsColumnListEntity.DataBean.NodeListBean mCurPosData;
    private FragmentManager fragmentManager;
    private final Typeface mHeadNameTypeface;
    private final int mHeadMoreVisibility;

    /**
     * The header's initial typeface and visibility are captured here, before any bind changes
     * them, so binds of non-subject items can restore them on a recycled view. Gray mode is
     * applied once, to the header, cover, strip and share bar.
     */
    public LiveHolder(FragmentManager fragmentManager, ViewGroup parent, int layout_id, IBindingItemClickListener listener, boolean needshare, boolean gray) {
        super(parent, layout_id);
        setBindingItemClickListener(listener);
        this.fragmentManager = fragmentManager;
        mNeedshare = needshare;
        mHeadNameTypeface = mHolderBinding.layoutHeader.headName.getTypeface();
        mHeadMoreVisibility = mHolderBinding.layoutHeader.headMore.getVisibility();
        Utils.setGrayModel(mHolderBinding.layoutHeader.headName, gray);
        Utils.setGrayModel(mHolderBinding.layoutHeader.headMore, gray);
        Utils.setGrayModel(mHolderBinding.blueAdapterPlayerRecover, gray);
        Utils.setGrayModel(mHolderBinding.itemLiveList, gray);
        Utils.setGrayModel(mHolderBinding.needshare, gray);
    }

    public NewBlueNewsColumnListEntity.DataBean.NodeListBean getCurPosData() {
        return mCurPosData;
    }

    /**
     * Returns early, leaving the previous bind's views as they were, when the bean has no contents
     * or the first content has no videos; every later step reads contents index 0 and items index
     * 0.
     */
    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean pNodeListBean, int position) {
        if (pNodeListBean.getContents().size() == 0) {
            return;
        }

        List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.VideosBean> items = pNodeListBean.getContents()
                .get(0)
                .getAllVideos();

        if (items == null || items.size() == 0) {
            return;
        }

        // When the first video has a landscape full-screen stream and at least one path, that
        // stream overwrites the first path's play URL on the shared bean, so playback started
        // later from this bean uses it.
        if (!TextUtils.isEmpty(items.get(0).getLiveStreamFullScreenLandSpace())
                && items.get(0).getVideoPath() != null && !items.get(0).getVideoPath().isEmpty()) {
            items.get(0).getVideoPath().get(0).setPlayUrl(items.get(0).getLiveStreamFullScreenLandSpace());
        }
        mCurPosData = pNodeListBean;
        // Subject-source items get a font loaded from assets, chosen by the English flag, and
        // always show the "more" link; other items get back the values captured in the
        // constructor.
        if (pNodeListBean.isSourceSubject()) {
            mHolderBinding.layoutHeader.headName.setTypeface(Typeface.createFromAsset(itemView.getContext().getAssets(), pNodeListBean.getIsEn() ? "fonts/FZCYSJW.TTF" : "fonts/FZLTZHJW.TTF"));
            mHolderBinding.layoutHeader.headMore.setVisibility(View.VISIBLE);
        } else {
            mHolderBinding.layoutHeader.headName.setTypeface(mHeadNameTypeface);
            mHolderBinding.layoutHeader.headMore.setVisibility(mHeadMoreVisibility);
        }
        // Every content entry gets danmaku switch flag 1 on each bind.
        for (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean : pNodeListBean.getContents()) {
            contentsBean.setDanmaKuSwitchFlag(1);
        }
        // The card's displayed name becomes the first video's title before the bean is handed to
        // the layout binding.
        pNodeListBean.setName(items.get(0).getTitle());
        // binding variable id of the item bean
        mHolderBinding.setVariable(4, pNodeListBean);
        mHolderBinding.setGetMore(MoreClickHandler.getInstance());
        // Both indices go back to 0 because the holder may carry a selection from another card.
        mSelect = 0;
        positionPlay = 0;
        // The play icon is shown only when the first video has at least one path to play.
        boolean cutVideo = items.get(0).getVideoPath() != null && items.get(0).getVideoPath().size() > 0;
        if (cutVideo) {
            mHolderBinding.getRoot().findViewById(R.id.newslive_play_icon).setVisibility(View.VISIBLE);
        } else {
            mHolderBinding.getRoot().findViewById(R.id.newslive_play_icon).setVisibility(View.GONE);
        }
        // The share bar and the divider are mutually exclusive: without sharing the divider takes
        // its place.
        if (!mNeedshare) {
            mHolderBinding.getRoot().findViewById(R.id.needshare).setVisibility(View.GONE);
            mHolderBinding.getRoot().findViewById(R.id.div).setVisibility(View.VISIBLE);

        } else {
            mHolderBinding.getRoot().findViewById(R.id.needshare).setVisibility(View.VISIBLE);
            mHolderBinding.getRoot().findViewById(R.id.div).setVisibility(View.GONE);
        }

        TextView moreText = mHolderBinding.getRoot().findViewById(R.id.more_text);
        if (moreText != null) {
            moreText.setText("互动");
        }

        TextView danmaTextView = mHolderBinding.getRoot().findViewById(R.id.tv_time);
        // positionPlay is reset on bind together with mSelect, so the tips shown here come from
        // item 0.
        danmaTextView.setText(items.get(this.positionPlay).getTips());
        danmaTextView.setOnClickListener((view) -> {

        });
        //分享
        mHolderBinding.ivShare.loadCount(pNodeListBean.getContents().get(0).getAppForwardCount(),
                pNodeListBean.getContents().get(0).canShare(),
                pNodeListBean.isCustomIsProhibit());
        // Shareable content gets the normal share icon and a listener; otherwise only the
        // prohibition icon is set.
        if (pNodeListBean.getContents().get(0).canShare()) {
            mHolderBinding.ivShare.setImageResource(R.mipmap.theme_share_list_live48);
            mHolderBinding.ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A fresh ShareUtils is built on each click, with statistics and report
                    // parameters taken from the first content entry and the share info chosen by
                    // isExistFatherShare.
                    ShareUtils shareUtils = new ShareUtils(mHolderBinding.ivShare.getContext(),fragmentManager);
                    NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = pNodeListBean.getContents().get(0);
                    shareUtils.setNeedThird(true);
                    shareUtils.addShareStatisParam(contentsBean.getPubId(), contentsBean.getNewsType() + "", contentsBean.getChannelId(), contentsBean.getSiteId());
                    // true means the content-level share info is used; false means the share info
                    // of the video at positionPlay is used instead.
                    boolean exist = isExistFatherShare(contentsBean, items.get(positionPlay));
                    NewBlueNewsColumnListEntity.DataBean.NodeListBean.ShareInfoBean shareInfoBean = exist ? contentsBean.getShareInfo() : items.get(positionPlay).getShareInfoVo();
                    shareUtils.setReportUseParams(contentsBean.getPubId(), contentsBean.getNewsChannelId(), contentsBean.getChannelName(), shareInfoBean.getShareTitle(), shareInfoBean.getShareUrl());
                    shareUtils.setObjectId(pNodeListBean.getContents().get(0).getCommentUuid());
                    // The poster ("bill") option opens the share-bill screen through ARouter.
                    // is_boolead is true when the content-level share info is used, or else when
                    // the selected video's live status is "1".
                    shareUtils.setBillOnClickListener(view1 -> {
                        ARouter.getInstance().build("/news/share_bill_activity")
                                .withString("title", shareInfoBean.getShareTitle())
                                .withString("url", shareInfoBean.getShareUrl())
                                .withString("image", pNodeListBean.getContents().get(0).getThumbnail())
                                .withString("text", shareInfoBean.getSharePretext())
                                .withString("type", NewsType.LIVING_ROOM.getType() + "")
                                .withBoolean("is_boolead", TextUtils.equals("1", exist ? "1" : items.get(positionPlay).getLiveStatus()))
                                .withString("time", pNodeListBean.getContents().get(0).getPublishTime())
                                .withString("pub_id", pNodeListBean.getContents().get(0).getPubId())
                                .withString("comment_uuid", pNodeListBean.getContents().get(0).getCommentUuid())
                                .navigation(view1.getContext());
                    });
                    shareUtils.setSystemShareOnClickListener(() -> {
                    });
                    shareUtils.showShare(shareInfoBean.getShareUrl(), shareInfoBean.getSharePretext(), shareInfoBean.getSharePretext(), shareInfoBean.getShareIconUrl(), shareInfoBean.getShareTitle());
                }

                // Returns false when the content has no share URL. When the URL starts with one of
                // the live-page prefixes, it returns true only if the video's commentStream is not
                // "1"; any other non-empty URL returns true. Debug builds, detected through
                // AppUtil.isDebug, check a different host than release builds.
                private boolean isExistFatherShare(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean item, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.VideosBean videos) {
                    if (item.getShareInfo() == null || !StringUtil.isNotEmpty(item.getShareInfo().getShareUrl())) {
                        return false;
                    }
                    if (AppUtil.isDebug(NewsApplication.getAppContext())) {
                        if (item.getShareInfo().getShareUrl().startsWith("http://wap.staging-media.example/live")
                                || item.getShareInfo().getShareUrl().startsWith("http://wap.staging-media.example/newlive")
                                || item.getShareInfo().getShareUrl().startsWith("https://wap.staging-media.example/live")
                                || item.getShareInfo().getShareUrl().startsWith("https://wap.staging-media.example/newlive")) {
                            return !TextUtils.equals("1", videos.getCommentStream());
                        }
                        return true;
                    } else {
                        if (item.getShareInfo().getShareUrl().startsWith("http://wap.media-portal.example/live")
                                || item.getShareInfo().getShareUrl().startsWith("http://wap.media-portal.example/newlive")
                                || item.getShareInfo().getShareUrl().startsWith("https://wap.media-portal.example/live")
                                || item.getShareInfo().getShareUrl().startsWith("https://wap.media-portal.example/newlive")) {
                            return !TextUtils.equals("1", videos.getCommentStream());
                        }
                        return true;
                    }
                }
            });
        } else {
            mHolderBinding.ivShare.setImageResource(R.mipmap.theme_share_list_live_prohibition48);
        }

        // Kept as a local so the strip and cover click handlers below can retitle the header.
        TextView headView = itemView.findViewById(R.id.head_name);


        // The large cover starts as the first video's thumbnail; strip clicks replace it.
        if (items != null && items.size() > 0)
            GlideUtil.loadImage(itemView.getContext(), items.get(0).getVideoThumbnail(), mHolderBinding.blueTvVideoNewsImage);
        else
            mHolderBinding.blueTvVideoNewsImage.setVisibility(View.GONE);
        if (adapter == null) {
            // Each row shows its thumbnail and a tag chosen by live status: "2" and "0" each get
            // their own icon, and any other value gets the live icon.
            adapter = new CommonRecyclerAdapter<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.VideosBean>(
                    mHolderBinding.itemLiveList.getContext(), items, R.layout.blue_item_content_live_item) {
                @Override
                public void convert(ViewHolder holder, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.VideosBean bean) {

                    ImageView img = (ImageView) holder.getView(R.id.iv_blue_item_live_stream_image);
                    ImageView tagImg = (ImageView) holder.getView(R.id.iv_tag);
                    // The selection overlays are decided purely from mSelect, so a row is redrawn
                    // correctly only after notifyItemChanged rebinds it.
                    holder.getView(R.id.rl_unselect_lay).setVisibility(mSelect == holder.getPositsion() ? View.GONE : View.VISIBLE);
                    holder.getView(R.id.iv_blue_item_live_stream_image_select).setVisibility(mSelect == holder.getPositsion() ? View.VISIBLE : View.GONE);

                    GlideUtil.loadImage(img.getContext(), bean.getVideoThumbnail(), img);
                    if (bean.getLiveStatus().equals("2")) {
                        tagImg.setBackgroundResource(R.mipmap.ic_video_hf);
                    } else if (bean.getLiveStatus().equals("0")) {
                        tagImg.setBackgroundResource(R.mipmap.ic_video_yg);
                    } else {
                        tagImg.setBackgroundResource(R.mipmap.ic_live);
                    }
                }
            };

            LinearLayoutManager layoutManage = new LinearLayoutManager(mHolderBinding.itemLiveList.getContext());
            layoutManage.setOrientation(LinearLayoutManager.HORIZONTAL);
            mHolderBinding.itemLiveList.setLayoutManager(layoutManage);
            mHolderBinding.itemLiveList.setNestedScrollingEnabled(false);
            // Adds 3 dp, converted to pixels, to the right of each row; this runs only inside the
            // null check, so the spacing does not stack on rebinds.
            mHolderBinding.itemLiveList.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(mHolderBinding.itemLiveList.getContext(), 3)));
            mHolderBinding.itemLiveList.setAdapter(adapter);
        } else {
            adapter.updateData(items);
        }

        // Replaced on every bind so the lambda captures this bind's bean, items and header view.
        adapter.setOnItemClickListener(clickPosition -> {
            // Example: with 0 selected and a tap on 2, positionPlay becomes 2, rows 2 and 0 are
            // marked changed, then mSelect becomes 2. Both rows rebind later reading mSelect 2, so
            // row 0 loses the highlight and row 2 gains it.
            this.positionPlay = clickPosition;
            // cuted is true here, unlike the bind-time call, so the danmaku helper knows the video
            // was switched.
            setDanmukaData(pNodeListBean, clickPosition, true);
            danmaTextView.setText(items.get(this.positionPlay).getTips());
            adapter.notifyItemChanged(clickPosition);
            adapter.notifyItemChanged(mSelect);
            mSelect = clickPosition;
            GlideUtil.loadImage(itemView.getContext(), items.get(clickPosition).getVideoThumbnail(), mHolderBinding.blueTvVideoNewsImage);
            headView.setText(items.get(clickPosition).getTitle() + "");
            boolean cutVideo2 = items.get(this.positionPlay).getVideoPath() != null
                    && items.get(this.positionPlay).getVideoPath().size() > 0;
            if (cutVideo2) {
                mHolderBinding.getRoot().findViewById(R.id.newslive_play_icon).setVisibility(View.VISIBLE);
            } else {
                mHolderBinding.getRoot().findViewById(R.id.newslive_play_icon).setVisibility(View.GONE);
            }

            // The chosen index, the player container and the cover view go to the base holder's
            // onBindViewClicked, which handles the switch to the chosen video.
            onBindViewClicked(clickPosition, pNodeListBean, mHolderBinding.blueAdapterPlayVideo, mHolderBinding.blueAdapterPlayerRecover);
            Log.i("LiveHolder", "-----" + mHolderBinding.blueAdapterPlayVideo.getVisibility());
        });

        // The strip appears only with more than one video and the key-comment timeline disabled;
        // in that case the timeline view is hidden too. Otherwise the strip is hidden and the
        // block below decides the timeline.
        if (items.size() > 1 && !pNodeListBean.getContents().get(0).getLiveKeyCommentsEnabled()) {
            mHolderBinding.itemLiveList.setVisibility(View.VISIBLE);
            mHolderBinding.liveTimeLine.setVisibility(View.GONE);
        } else {
            mHolderBinding.itemLiveList.setVisibility(View.GONE);
        }

        // Tapping the cover plays the currently selected video, falling back to index 0 when
        // mSelect is -1, and retitles the header to match.
        mHolderBinding.blueAdapterPlayerRecover.setOnClickListener(view -> {
            onBindViewClicked(mSelect == -1 ? 0 : mSelect, pNodeListBean, mHolderBinding.blueAdapterPlayVideo, mHolderBinding.blueAdapterPlayerRecover);
            headView.setText(items.get(mSelect == -1 ? 0 : mSelect).getTitle() + "");
        });
        // mSelect was reset to 0 above, so this shows the first video's title.
        headView.setText(items.get(mSelect).getTitle() + "");
        // The timeline is shown when key comments are enabled and the first video's live status is
        // not "2". It is then filled from the key comments, and the first video's stream URL is
        // refreshed in the background.
        if (pNodeListBean.getContents().get(0).getLiveKeyCommentsEnabled()
                && !"2".equals(pNodeListBean.getContents().get(0).getAllVideos().get(0).getLiveStatus())) {
            mHolderBinding.liveTimeLine.setVisibility(View.VISIBLE);
            setLivingInfoView(pNodeListBean.getContents().get(0).getLiveKeyCommentsLists(), pNodeListBean);
            upDateUrl(mCurPosData);
        } else {
            mHolderBinding.liveTimeLine.setVisibility(View.GONE);
        }

        // Any exception from the danmaku setup is swallowed so the rest of the card still binds.
        try {
            setDanmukaData(pNodeListBean, positionPlay, false);
        } catch (Exception ignore) {
        }
        // Applies the night-mode look to this layout, taking the item's prohibit flag into
        // account.
        NewsListNightUtils.setNavigationIdForNight(R.layout.blue_item_content_live, pNodeListBean.isCustomIsProhibit(), mHolderBinding.getRoot());
    }

    /**
     * Only rewrites the data: when the server reports status "0" and returns a non-empty stream
     * URL that differs from the first path's play URL, that URL replaces it. Nothing is replayed,
     * unlike needUpdatePlayStream. Exceptions from the request call and from the callback, such as
     * missing videos or paths, are swallowed.
     */
    private void upDateUrl(NewBlueNewsColumnListEntity.DataBean.NodeListBean pCurPosData) {
        try {
            CztvHttpRequest.getBroadcastTimeline(pCurPosData.getContents().get(0).getPubId(), new JsonCallback<BroadcastTimelineBean>() {
                @Override
                public void onSuccess(Response<BroadcastTimelineBean> response) {
                    try {
                        if (response.body() != null && "0".equals(response.body().getStatus())) {
                            String url = response.body().getData().getStreamUrl();
                            if (!TextUtils.isEmpty(url)) {
                                if (!url.equals(pCurPosData.getContents().get(0).getAllVideos().get(0).getVideoPath().get(0).getPlayUrl())) {
                                    pCurPosData.getContents().get(0).getAllVideos().get(0).getVideoPath().get(0).setPlayUrl(url);
                                }
                            }
                        }
                    } catch (Exception ignore) {

                    }
                }
            });
        } catch (Exception ignore) {

        }
    }

    /**
     * Configures the activity's danmaku helper for the video at position, doing nothing unless the
     * content's barrage flag is "1" and the activity has a video-status listener with a player.
     */
    private void setDanmukaData(NewBlueNewsColumnListEntity.DataBean.NodeListBean pNodeListBean, int position, boolean cuted) {
        if (pNodeListBean == null || pNodeListBean.getContents() == null
                || pNodeListBean.getContents().size() == 0
                || pNodeListBean.getContents().get(0).getAllVideos() == null
                || pNodeListBean.getContents().get(0).getAllVideos().size() < position || itemView == null) {
            return;
        }
        if (NiceUtil.getAppCompActivity(itemView.getContext()) != null && (NiceUtil.getAppCompActivity(itemView.getContext()) instanceof AppCompatActivity)) {
            if (!TextUtils.equals("1", pNodeListBean.getContents().get(0).getBarrage())) {
                return;
            }
            // The context is cast straight to BaseActivity for its video-status listener.
            BaseActivity mActivity = ((BaseActivity) itemView.getContext());
            if (mActivity.getVideoStatusListen() == null) {
                return;
            }

            if (mActivity.getVideoStatusListen().getPlayer() == null) {
                return;
            }
            // The comment channel id joins the content's comment UUID and the chosen video's
            // custom stream id as plain text, for example "abc" and "7" give "abc7".
            String comment = pNodeListBean.getContents().get(0).getCommentUuid() +
                    pNodeListBean.getContents().get(0).getVideos(position).getCustomStreamId();
            mActivity.getVideoStatusListen()
                    .getDanmaKuHelper().getDataController()
                    .setCommentId(comment);
            mActivity.getVideoStatusListen().getDanmaKuHelper().setCutedVideo(cuted);

            // The danmaku switch listener is set again on each call, so toggling it starts or
            // stops the helper's running state.
            mActivity.getVideoStatusListen().getPlayer().getDanmakuSwitch()
                    .setOnCheckedChangeListener(new DanmaKuSwitch.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(DanmaKuSwitch dks, boolean isChecked) {
                            mActivity.getVideoStatusListen().getDanmaKuHelper().setDanmakuRunning(isChecked);
                        }

                    });

        }
    }

    /**
     * 点击上次播放
     */
    public void performItemClickListener() {
        // Replays the current selection: the strip click listener, installed on every bind, is
        // fired with mSelect; without a listener, a click on the cover does the same. Any failure,
        // such as a holder that was never fully bound, is swallowed.
        try {

            CommonRecyclerAdapter liveAdapter =
                    (CommonRecyclerAdapter) mHolderBinding.itemLiveList.getAdapter();
            if (liveAdapter.getmItemClickListener() != null) {
                liveAdapter.getmItemClickListener().onItemClick(mSelect);
            } else {
                mHolderBinding.blueAdapterPlayerRecover.performClick();
            }
            // The heartbeat starts only while the timeline is visible; onRemoveListPlay stops it.
            if (mHolderBinding.listLiveTimeLine.getVisibility() == View.VISIBLE) {
                mHolderBinding.listLiveTimeLine.startHeartTime();
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Puts a fixed gap to the right of every strip row and adds no other offsets.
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

    /**
     * 设置直播轴
     */
    public void setLivingInfoView(List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.liveKeyCommentsListsBean> pLiveKeyCommentsLists, NewBlueNewsColumnListEntity.DataBean.NodeListBean pNodeListBean) {
        // Works out which key moment is current. Example: time points 100, 200 and 300 with a
        // current time of 250 give position 1, the last point already passed. A current time of
        // 350 marks the broadcast over and gives 2. A current time of 50 leaves -1. A single entry
        // always stays at -1.
        if (pLiveKeyCommentsLists == null || pLiveKeyCommentsLists.isEmpty()) {
            return;
        }
        boolean isOver = false;
        int position = -1;
        // A time point that fails to parse aborts the search, leaving position at whatever was
        // found up to then.
        try {
            long current = System.currentTimeMillis();
            if (pLiveKeyCommentsLists.size() > 1) {
                for (int i = 0; i < pLiveKeyCommentsLists.size(); i++) {
                    if (Long.parseLong(pLiveKeyCommentsLists.get(i).getTimePointAt()) > current) {
                        position = i - 1;

                        break;
                    }
                }

                if (position == -1) {
                    if (Long.parseLong(pLiveKeyCommentsLists.get(pLiveKeyCommentsLists.size() - 1).getTimePointAt())
                            < current
                    ) {
                        isOver = true;
                        position = pLiveKeyCommentsLists.size() - 1;
                    }
                }
            }
        } catch (Exception ignore) {
        }

        // Like the loop above, these parses tolerate a non-numeric time point; that entry keeps
        // the array's default value.
        long[] timeStamps = new long[pLiveKeyCommentsLists.size()];
        for (int i = 0; i < pLiveKeyCommentsLists.size(); i++) {
            try {
                timeStamps[i] = Long.parseLong(pLiveKeyCommentsLists.get(i).getTimePointAt());
            } catch (NumberFormatException ignore) {
            }
        }

        if (isOver) {
            position = pLiveKeyCommentsLists.size() - 1;
        }
        // horizontal orientation
        final GalleryLayoutManager layoutManager = new GalleryLayoutManager(0);
        // A new adapter replaces any previous one; tapping an entry smooth-scrolls the gallery to
        // it.
        broadcastChannelsAdapter = new NewsLivingCategoryInfoAdapter(mHolderBinding.getRoot().getContext(), pLiveKeyCommentsLists);
        broadcastChannelsAdapter.setmOnItemClickListener((view, position1) -> layoutManager.smoothScrollToPosition(mHolderBinding.listLiveTimeLine, null, position1));
        mHolderBinding.listLiveTimeLine.setAdapter(broadcastChannelsAdapter);
        // The same computed position is used as the adapter's highlight, the view's tag and the
        // timeline's current position, so the three stay in step.
        broadcastChannelsAdapter.setHightLightPos(position);

        mHolderBinding.listLiveTimeLine.setTag(position);
        broadcastChannelsAdapter.notifyDataSetChanged();
        mHolderBinding.listLiveTimeLine.setData(timeStamps);
        mHolderBinding.listLiveTimeLine.setCurPos(position);
        // Tapping the three-dot line view scrolls the timeline.
        mHolderBinding.threeDotLineView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHolderBinding.listLiveTimeLine.smoothScrollToPosition();
            }
        });

        // The gallery is attached at the current moment, or at the first entry when none has
        // passed yet.
        if (position != -1) {
            layoutManager.attach(mHolderBinding.listLiveTimeLine, position);
        } else {
            layoutManager.attach(mHolderBinding.listLiveTimeLine, isOver ? pLiveKeyCommentsLists.size() - 1 : 0);
        }

        // Each time a timeline item is selected, the stream URL is fetched again and playback may
        // restart.
        mHolderBinding.listLiveTimeLine.setOnItemSelectedListener(new LivingTimeRecyclerView.OnItemSelectedListener() {
            @Override
            public void onItemSelected() {
                needUpdatePlayStream(pNodeListBean);
            }
        });
        mHolderBinding.listLiveTimeLine.setSmoo(mHolderBinding.threeDotLineView);
    }

    /**
     * When status is "0" and the URL is non-empty, and the player in the container's first child
     * is visible, the first path's play URL is set and the current strip selection is replayed, or
     * the cover is clicked, so playback restarts on the new stream. A card that is not playing is
     * left alone. Exceptions inside the callback are swallowed.
     */
    private void needUpdatePlayStream(NewBlueNewsColumnListEntity.DataBean.NodeListBean pNodeListBean) {
        CztvHttpRequest.getBroadcastTimeline(pNodeListBean.getContents().get(0).getPubId(), new JsonCallback<BroadcastTimelineBean>() {
            @Override
            public void onSuccess(Response<BroadcastTimelineBean> response) {
                try {
                    if (response.body() != null && "0".equals(response.body().getStatus())) {
                        String url = response.body().getData().getStreamUrl();
                        if (!TextUtils.isEmpty(url)) {
                            SuperPlayerView playerView = (SuperPlayerView) mHolderBinding.blueAdapterPlayVideo.getChildAt(0);
                            if (playerView != null) {
                                if (playerView.getVisibility() == View.VISIBLE) {
                                    pNodeListBean.getContents().get(0).getAllVideos().get(0).getVideoPath().get(0).setPlayUrl(url);
                                    if (((CommonRecyclerAdapter) mHolderBinding.itemLiveList.getAdapter()).getmItemClickListener() != null) {
                                        ((CommonRecyclerAdapter) mHolderBinding.itemLiveList.getAdapter()).getmItemClickListener().onItemClick(mSelect);
                                    } else {
                                        mHolderBinding.blueAdapterPlayerRecover.performClick();
                                    }
                                }
                            }
                        }
                    }

                } catch (Exception ignore) {

                }
            }
        });
    }

    /**
     * Stops the timeline heartbeat, but only while the timeline is visible, matching the condition
     * under which performItemClickListener starts it.
     */
    public void onRemoveListPlay() {
        if (mHolderBinding.listLiveTimeLine.getVisibility() == View.VISIBLE) {
            mHolderBinding.listLiveTimeLine.stopHeartTime();
        }
    }
}
