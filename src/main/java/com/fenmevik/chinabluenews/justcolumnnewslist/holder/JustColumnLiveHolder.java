/*
 * Binds one live-broadcast list item that holds several videos: a main thumbnail with a play icon,
 * a horizontal strip for picking a video, a title and tips line, and a share button.
 * onBindViewHolder resets the selection to the first video, fills the views, builds or refreshes
 * the strip's adapter, and wires click handlers. Those handlers read the shared mSelect and
 * positionPlay fields when they fire, so share and replay follow the latest pick. Picking a video
 * updates the thumbnail, title, tips and play icon, repoints the danmaku comment id through
 * setDanmukaData, and hands playback to onBindViewClicked. performItemClickListener lets the owner
 * replay the current selection from outside.
 */
package com.fenmevik.chinabluenews.justcolumnnewslist.holder;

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
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.JustcolumnContentLiveBinding;
import com.tencent.liteav.demo.superplayer.ui.view.DanmaKuSwitch;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

import top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.ViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;
import top.onecity.lxh.baselibrary.utils.AppUtil;

public class JustColumnLiveHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean, JustcolumnContentLiveBinding> {
    /**
     * Built on the first bind and reused afterwards; later binds only swap its data, so the layout
     * manager and spacing decoration are added once.
     */
    private CommonRecyclerAdapter adapter;
    /**
     * Index of the highlighted video in the strip; convert compares each row's position with it to
     * choose the selected or unselected look.
     */
    private int mSelect = 0;
    /**
     * Index of the video whose tips, share data and danmaku id are in use; the strip click sets it
     * together with mSelect, and each bind resets both to 0.
     */
    private int positionPlay = 0;

    /**
     * Gray mode is applied to the player cover, the strip, the share area and the header once,
     * before any bind.
     */
    public JustColumnLiveHolder(ViewGroup container, int id, IBindingItemClickListener listener, boolean isGrayMode) {
        super(container, id);
        setBindingItemClickListener(listener);
        Utils.setGrayModel(mHolderBinding.blueAdapterPlayerRecover, isGrayMode);
        Utils.setGrayModel(mHolderBinding.itemLiveList, isGrayMode);
        Utils.setGrayModel(mHolderBinding.needshare, isGrayMode);
        Utils.setGrayModel(mHolderBinding.justColumnContentHead.headerItemId, isGrayMode);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean, int position) {
        super.onBindViewHolder(bean, position);
        // The divider exists only in some layouts, so it is looked up first and hidden when the
        // bean asks for no top line.
        if (mHolderBinding.getRoot().findViewById(R.id.lineId) != null) {
            mHolderBinding.getRoot().findViewById(R.id.lineId).setVisibility(bean.isHideLiveTopLine() ? View.GONE : View.VISIBLE);
        }
        mHolderBinding.needshare.setClickable(true);

        //设置一些值
        List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.VideosBean> allVideos = bean.getAllVideos();
        // With no videos the method stops here, so the binding variables, listeners and strip keep
        // whatever an earlier bind left.
        if (allVideos == null || allVideos.size() == 0) {
            return;
        }
        // The bean's name is replaced by the first video's title before the bean is pushed into
        // the binding.
        bean.setDanmaKuSwitchFlag(1);
        bean.setName(allVideos.get(0).getTitle());
        mHolderBinding.setVariable(4, bean);
        mHolderBinding.setGetMore(MoreClickHandler.getInstance());
        mSelect = 0;
        positionPlay = 0;

        //处理播放提示
        boolean isRoadTips;
        // The play icon shows only when the first video has at least one path; the strip click
        // repeats this test for the chosen video.
        if (allVideos.get(0).getVideoPath() != null && allVideos.get(0).getVideoPath().size() > 0) {
            isRoadTips = true;
        } else {
            isRoadTips = false;
        }
        if (isRoadTips) {
            mHolderBinding.getRoot().findViewById(R.id.newslive_play_icon).setVisibility(View.VISIBLE);
        } else {
            mHolderBinding.getRoot().findViewById(R.id.newslive_play_icon).setVisibility(View.GONE);
        }

        TextView tvTime = mHolderBinding.getRoot().findViewById(R.id.tv_time);
        tvTime.setText(allVideos.get(positionPlay).getTips());
        tvTime.setClickable(true);

        if (bean.canShare()) {
            mHolderBinding.ivShare.setClickable(true);
            mHolderBinding.ivShare.setImageResource(R.drawable.ic_share_gray);
            // The listener reads positionPlay when tapped, not when bound, so sharing uses
            // whichever video was picked last.
            mHolderBinding.ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShareUtils shareUtils = new ShareUtils(mHolderBinding.ivShare.getContext(), NiceUtil.getAppCompActivity(itemView.getContext()).getSupportFragmentManager());
                    shareUtils.addShareStatisParam(bean.getPubId(), bean.getNewsType() + "", bean.getChannelId(), bean.getSiteId());
                    shareUtils.setNeedThird(true);

                    boolean isExistFatherShare = isExistFatherShare(bean, allVideos.get(positionPlay));
                    // Parent-level share info is used when isExistFatherShare says so; otherwise
                    // the selected video's own share info is used.
                    NewBlueNewsColumnListEntity.DataBean.NodeListBean.ShareInfoBean shareInfoBean = isExistFatherShare ? bean.getShareInfo() : allVideos.get(positionPlay).getShareInfoVo();
                    shareUtils.setReportUseParams(bean.getPubId(), bean.getNewsChannelId(), bean.getChannelName(), shareInfoBean.getShareTitle(), shareInfoBean.getShareUrl());
                    shareUtils.setObjectId(bean.getCommentUuid());

                    shareUtils.setBillOnClickListener(new ShareUtils.BillOnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The poster screen gets the live flag as true whenever parent share
                            // info is used, otherwise only when the video's live status is "1".
                            ARouter.getInstance().build("/news/share_bill_activity")
                                    .withString("title", shareInfoBean.getShareTitle())
                                    .withString("url", shareInfoBean.getShareUrl())
                                    .withString("image", bean.getThumbnail())
                                    .withString("text", shareInfoBean.getSharePretext())
                                    .withString("type", NewsType.LIVING_ROOM.getType() + "")
                                    .withBoolean("is_boolead", TextUtils.equals("1", isExistFatherShare ? "1" : allVideos.get(positionPlay).getLiveStatus()))
                                    .withString("time", bean.getPublishTime())
                                    .withString("pub_id", bean.getPubId())
                                    .withString("comment_uuid", bean.getCommentUuid())
                                    .navigation(view.getContext());
                        }
                    });
                    shareUtils.setSystemShareOnClickListener(() -> {
                    });
                    shareUtils.showShare(shareInfoBean.getShareUrl(), shareInfoBean.getSharePretext(), shareInfoBean.getSharePretext(), shareInfoBean.getShareIconUrl(), shareInfoBean.getShareTitle());
                }

                // Returns false when the parent has no share URL. When that URL begins with one of
                // the live-page prefixes (the debug set in a debug build, the release set
                // otherwise), the parent is used only if the video's comment stream is not "1".
                // Any other non-empty parent URL is always used.
                private boolean isExistFatherShare(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.VideosBean videosBean) {
                    if (bean.getShareInfo() == null || !StringUtil.isNotEmpty(bean.getShareInfo().getShareUrl())) {
                        return false;
                    }

                    if (AppUtil.isDebug(NewsApplication.getAppContext())) {
                        if (bean.getShareInfo().getShareUrl().startsWith("http://wap.news-test.example/live") ||
                                bean.getShareInfo().getShareUrl().startsWith("http://wap.news-test.example/newlive") ||
                                bean.getShareInfo().getShareUrl().startsWith("https://wap.news-test.example/live") ||
                                bean.getShareInfo().getShareUrl().startsWith("https://wap.news-test.example/newlive")) {
                            return !TextUtils.equals("1", videosBean.getCommentStream());
                        }
                    } else {
                        if (bean.getShareInfo().getShareUrl().startsWith("http://wap.news.example/live") ||
                                bean.getShareInfo().getShareUrl().startsWith("http://wap.news.example/newlive") ||
                                bean.getShareInfo().getShareUrl().startsWith("https://wap.news.example/live") ||
                                bean.getShareInfo().getShareUrl().startsWith("https://wap.news.example/newlive")) {
                            return !TextUtils.equals("1", videosBean.getCommentStream());
                        }
                    }
                    return true;
                }
            });
        } else {
            mHolderBinding.ivShare.setImageResource(R.mipmap.unshare);
            mHolderBinding.ivShare.setClickable(false);
        }


        TextView tvHeadText = (TextView) itemView.findViewById(R.id.head_name);

        if (allVideos != null && allVideos.size() > 0) {
            mHolderBinding.blueTvVideoNewsImage.setVisibility(View.VISIBLE);
            GlideUtil.loadImage(itemView.getContext(), allVideos.get(0).getVideoThumbnail(), mHolderBinding.blueTvVideoNewsImage);
        } else {
            mHolderBinding.blueTvVideoNewsImage.setVisibility(View.GONE);
        }
        if (adapter == null) {
            adapter = new CommonRecyclerAdapter<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.VideosBean>(mHolderBinding.itemLiveList.getContext(), allVideos, R.layout.blue_item_content_live_item) {
                @Override
                public void convert(ViewHolder holder, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean.VideosBean videosBean) {
                    ImageView iv = (ImageView) holder.getView(R.id.iv_blue_item_live_stream_image);
                    ImageView itemIndex = (ImageView) holder.getView(R.id.iv_tag);

                    // After notifyItemChanged, rows are rebound against the current mSelect and
                    // switch between the unselected overlay and the selected frame.
                    holder.getView(R.id.rl_unselect_lay).setVisibility(mSelect == holder.getPositsion() ? View.GONE : View.VISIBLE);
                    holder.getView(R.id.iv_blue_item_live_stream_image_select).setVisibility(mSelect == holder.getPositsion() ? View.VISIBLE : View.GONE);

                    GlideUtil.loadImage(iv.getContext(), videosBean.getVideoThumbnail(), iv);
                    // Status "2" and "0" get their own tag images; any other value falls back to
                    // ic_live.
                    if (videosBean.getLiveStatus().equals("2")) {
                        itemIndex.setBackgroundResource(R.mipmap.ic_video_hf);
                    } else if (videosBean.getLiveStatus().equals("0")) {
                        itemIndex.setBackgroundResource(R.mipmap.ic_video_yg);
                    } else {
                        itemIndex.setBackgroundResource(R.mipmap.ic_live);
                    }
                }
            };
            LinearLayoutManager layoutManager = new LinearLayoutManager(mHolderBinding.itemLiveList.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mHolderBinding.itemLiveList.setLayoutManager(layoutManager);
            mHolderBinding.itemLiveList.setNestedScrollingEnabled(false);
            // Adds 3dp to the right of each strip item; it runs only when the adapter is first
            // built, so decorations do not stack on rebinding.
            mHolderBinding.itemLiveList.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(mHolderBinding.itemLiveList.getContext(), 3)));
            mHolderBinding.itemLiveList.setAdapter(adapter);

        } else {
            adapter.updateData(allVideos);
        }
        // Set again on every bind so the lambda captures the current bean, allVideos, tvTime and
        // tvHeadText.
        adapter.setOnItemClickListener(position1 -> {
            positionPlay = position1;
            setDanmukaData(bean, position1, true);
            tvTime.setText(allVideos.get(positionPlay).getTips());
            boolean isRoadTips1;
            if (allVideos.get(positionPlay).getVideoPath() != null && allVideos.get(positionPlay).getVideoPath().size() > 0) {
                isRoadTips1 = true;
            } else {
                isRoadTips1 = false;
            }
            if (isRoadTips1) {
                mHolderBinding.getRoot().findViewById(R.id.newslive_play_icon).setVisibility(View.VISIBLE);
            } else {
                mHolderBinding.getRoot().findViewById(R.id.newslive_play_icon).setVisibility(View.GONE);
            }
            // Both the new and the old row are refreshed before mSelect moves. For example, going
            // from 0 to 2 notifies rows 2 and 0, and both rebind against mSelect 2 on the next
            // layout pass.
            adapter.notifyItemChanged(position1);
            adapter.notifyItemChanged(mSelect);
            mSelect = position1;
            GlideUtil.loadImage(itemView.getContext(), allVideos.get(position1).getVideoThumbnail(), mHolderBinding.blueTvVideoNewsImage);

            // onBindViewClicked receives the picked index so playback starts on that video in the
            // player container.
            onBindViewClicked(position1, bean, mHolderBinding.blueAdapterPlayVideo, mHolderBinding.blueAdapterPlayerRecover);
            tvHeadText.setText("" + allVideos.get(position1).getTitle());
        });
        tvHeadText.setText("" + allVideos.get(mSelect).getTitle());
        // The strip is shown only when there is more than one video to choose between.
        if (allVideos.size() > 1) {
            mHolderBinding.itemLiveList.setVisibility(View.VISIBLE);
        } else {
            mHolderBinding.itemLiveList.setVisibility(View.GONE);
        }
        mHolderBinding.blueAdapterPlayerRecover.setOnClickListener(v -> {
            // Tapping the cover plays the current selection, using index 0 if mSelect is -1.
            onBindViewClicked(mSelect == -1 ? 0 : mSelect, bean, mHolderBinding.blueAdapterPlayVideo, mHolderBinding.blueAdapterPlayerRecover);
            tvHeadText.setText(allVideos.get(mSelect == -1 ? 0 : mSelect).getTitle() + "");
        });
        // Each bind asks the listener to stop its player before the danmaku setup runs.
        if (mIBindingItemClickListener != null) {
            mIBindingItemClickListener.stopPlayer();
        }
        // Exceptions from the danmaku setup are swallowed, so the night display step below still
        // runs.
        try {
            setDanmukaData(bean, positionPlay, false);
        } catch (Exception e) {
        }
        NewsListNightUtils.setNavigationIdForNightDisplayType(R.layout.justcolumn_content_live, bean.isCustomIsProhibit(), mHolderBinding.getRoot());
    }

    /**
     * Acts only when the bean's barrage flag is "1" and the hosting activity has a video listener
     * with a player. The cast assumes the item view's context is a BaseActivity.
     */
    private void setDanmukaData(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean, int position, boolean isCutedVideo) {
        if (!TextUtils.equals("1", bean.getBarrage())) {
            return;
        }
        BaseActivity baseActivity = (BaseActivity) itemView.getContext();
        if (baseActivity.getVideoStatusListen() == null || baseActivity.getVideoStatusListen().getPlayer() == null) {
            return;
        }

        // The id is the bean's comment uuid followed by the chosen video's custom stream id. For
        // example, "u1" and "s2" give "u1s2", so different videos of one item get different ids.
        String cutId = bean.getCommentUuid() + bean.getVideos(position).getCustomStreamId();
        baseActivity.getVideoStatusListen().getDanmaKuHelper().getDataController().setCommentId(cutId);
        baseActivity.getVideoStatusListen().getDanmaKuHelper().setCutedVideo(isCutedVideo);
        // The danmaku switch starts or stops the helper; its listener is replaced on every call.
        baseActivity.getVideoStatusListen().getPlayer().getDanmakuSwitch().setOnCheckedChangeListener(new DanmaKuSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(DanmaKuSwitch checkBox, boolean isChecked) {
                baseActivity.getVideoStatusListen().getDanmaKuHelper().setDanmakuRunning(isChecked);
            }
        });
    }

    /**
     * Replays a strip click on mSelect when the adapter has a click listener, which runs the full
     * selection path; otherwise it taps the cover. Any exception, such as a null or differently
     * typed adapter, is ignored.
     */
    public void performItemClickListener() {
        try {
            if (((CommonRecyclerAdapter) mHolderBinding.itemLiveList.getAdapter()).getmItemClickListener() != null) {
                ((CommonRecyclerAdapter) mHolderBinding.itemLiveList.getAdapter()).getmItemClickListener().onItemClick(mSelect);
            } else {
                mHolderBinding.blueAdapterPlayerRecover.performClick();
            }
        } catch (Exception ex) {
            //ignore
        }

    }

    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the right edge gets space, so items are separated and the strip has no leading
            // gap.
            outRect.right = space;
        }
    }
}
