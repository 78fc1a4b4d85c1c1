/*
 * Binds one short-video card from a content bean, coming back for it on each bind. The thumbnail's
 * aspect ratio follows the bean's thumbnail size. A non-scrolling tag row is shown when the bean
 * has tags, and tapping the card or channel row records the position in the shared
 * ShortVideoManager before navigating. The bean's page source string then picks the card's layout:
 * view count, subscribe badge, channel row, publish date and like icons. Subscription state comes
 * from the global subscribe map for the logged-in user, through setSubscribeStatus.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean;
import com.fenmevik.chinabluenews.config.GlobalDataConfig;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.adapter.ShortVideoTagsListAdapter;
import com.fenmevik.chinabluenews.oldstruct.mine.address.TextDrawableUtil;
import com.fenmevik.chinabluenews.shortvideo.channeldetail.ShortVideoChannelActivity;
import com.fenmevik.chinabluenews.shortvideo.fullscreenplay.ShortVideoManager;
import com.fenmevik.chinabluenews.shortvideo.fullscreenplay.ShortVideoTxPlayerActivity;
import com.fenmevik.chinabluenews.utils.NewsHistoryUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.BlueItemShortVideoNewBinding;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class ShortVideoBindingNewHolder extends CommonBindViewHolder<ContentsBean, BlueItemShortVideoNewBinding> {


    private HashMap<Integer, Integer> imageHeightMap;
    private Random random;

    public ShortVideoBindingNewHolder(ViewGroup parent, int layoutResId, IBindingItemClickListener bindingItemClickListener, boolean grayModel) {
        super(parent, layoutResId);
        setBindingItemClickListener(bindingItemClickListener);
        random = new Random();
        imageHeightMap = new HashMap<>();
        Utils.setGrayModel(mHolderBinding.getRoot(), grayModel);
    }

    @Override
    public void onBindViewHolder(ContentsBean bean, int pos) {
        mHolderBinding.tvItemTitle.setHistoryTextColor(NewsHistoryUtils.judgeIsInHistory(bean.getPubId()));
        // Landscape or square thumbnails get a wide card and portrait ones a tall card: 1280x720
        // gives "254:178", 720x1280 gives "112:178", and 500x500 counts as landscape.
        String wh = bean.getThumbnailWidth() >= bean.getThumbnailHeight() ? "254:178" : "112:178";
        // The constraints are cloned from the current layout, so only the card's ratio changes and
        // the other constraints are kept.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mHolderBinding.constraintLayout);
        constraintSet.setDimensionRatio(mHolderBinding.cardView.getId(), wh);
        constraintSet.applyTo(mHolderBinding.constraintLayout);
        // 4 is the generated binding variable id for the item bean
        mHolderBinding.setVariable(4, bean);
        GlideUtil.loadImage(itemView.getContext(), bean.getThumbnail(), mHolderBinding.videoThumbnail);
        List<String> tagList = new ArrayList<>();
        // Tags with an empty text are dropped, so a bean whose tags are all blank hides the tag
        // row.
        for (ContentsBean.NewsTagsBean newsTag : bean.getNewsTags()) {
            if (!newsTag.getTag().isEmpty()) {
                tagList.add(newsTag.getTag());
            }
        }
        if (tagList.size() > 0) {
            mHolderBinding.tagList.setVisibility(View.VISIBLE);
            // Turning off horizontal scrolling keeps the tag row fixed. Tags that overflow its
            // width can't be reached by swiping, and horizontal drags are not handled by the row.
            LinearLayoutManager layoutManager = new LinearLayoutManager((mHolderBinding.tagList).getContext()) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mHolderBinding.tagList.setLayoutManager(layoutManager);
            ShortVideoTagsListAdapter adapter = new ShortVideoTagsListAdapter((mHolderBinding.tagList).getContext(), tagList);
            mHolderBinding.tagList.setAdapter(adapter);
            mHolderBinding.tagList.setNestedScrollingEnabled(false);
        } else {
            mHolderBinding.tagList.setVisibility(View.GONE);
        }
        // The channel link is only wired when the card is not already hosted in the channel page
        // itself, so it never opens the same channel page again.
        if (!(itemView.getContext() instanceof ShortVideoChannelActivity)) {
            View.OnClickListener clickListener = view -> {
                // The position is stored in the shared manager before navigating, the same as in
                // the card's own click listener below.
                ShortVideoManager.getInstance().setIndex(pos);
                ARouter.getInstance().build("/short_video/channel_detail_activity").
                        withString("url", CztvHttpRequest.COLUMN_EWS + bean.getChannelId()).navigation(); //跳到频道详情页
            };
            mHolderBinding.llChannelInfo.setOnClickListener(clickListener);
        }
        itemView.setOnClickListener(v -> {
            ShortVideoManager.getInstance().setIndex(pos);
            // The host context's simple class name is passed along, for example "MainActivity"
            // when the list sits in that activity.
            ShortVideoTxPlayerActivity.start(itemView.getContext().getClass().getSimpleName(), itemView.getContext());
        });
        // Forcing the pending bindings here runs the layout's binding expressions now. The
        // explicit text and visibility changes below are then applied after them rather than being
        // replaced on the next frame.
        mHolderBinding.executePendingBindings();
        mHolderBinding.tvPvNum2.setText(bean.getPv1() + "在看");
        // The page source string picks one of four layouts. These five sources show the channel
        // row and subscribe badge, and they hide both the publish date and the tag info.
        if (TextUtils.equals(bean.getPageSource(), "AllAndSubscribeFragment")
                || TextUtils.equals(bean.getPageSource(), "BlueVideoFragment")
                || TextUtils.equals(bean.getPageSource(), "GetMoreActivity")
                || TextUtils.equals(bean.getPageSource(), "NewsColumnListActivityBlue")
                || TextUtils.equals(bean.getPageSource(), "ScrollNewsActivity")
        ) {
            //在看文案 栏目 是否订阅 是否英文
            mHolderBinding.tvSubscribeId.setVisibility(bean.isShowSubscribe() ? View.VISIBLE : View.INVISIBLE);
            mHolderBinding.tvPvNum.setVisibility(View.VISIBLE);
            // The view count has no space before the suffix, so a pv1 of "120" shows "120views"
            // for English content and "120在看" otherwise.
            mHolderBinding.tvPvNum.setText(bean.getPv1() + (bean.getIsEn() ? "views" : "在看"));
            mHolderBinding.llChannelInfo.setVisibility(View.VISIBLE);
            mHolderBinding.tvTime2Id.setVisibility(View.GONE);
            mHolderBinding.llTagInfo.setVisibility(View.GONE);
            //是否已订阅
            if (NewsApplication.isLogin()
                    && GlobalDataConfig.sBlueVideoSubsribeMap.get(NewsApplication.getUser_info().getUserId()) != null) {
                setSubscribeStatus(GlobalDataConfig.isSubscribed(bean.getChannelId()));
            } else {
                setSubscribeStatus(false);
            }
        } else if (TextUtils.equals(bean.getPageSource(), "BlueVideoFragment/BlueMediaSubscribeFragment")) { //蓝色视频订阅
            mHolderBinding.tvSubscribeId.setVisibility(View.INVISIBLE);
            mHolderBinding.tvPvNum.setVisibility(View.VISIBLE);
            mHolderBinding.tvPvNum.setText(bean.getPv1() + (bean.getIsEn() ? "views" : "在看"));
            mHolderBinding.llChannelInfo.setVisibility(View.VISIBLE);
            mHolderBinding.llTagInfo.setVisibility(View.GONE);
            // substring(0, 10) keeps the date part of a "yyyy-MM-dd HH:mm:ss" string. A null or
            // shorter value throws; it is caught so binding continues, and the view's text is
            // cleared.
            try {
                mHolderBinding.tvTime2Id.setVisibility(View.VISIBLE);
                mHolderBinding.tvTime2Id.setText(bean.getPublishTime().substring(0, 10));
            } catch (Exception e) {
                e.printStackTrace();
                mHolderBinding.tvTime2Id.setText("");
            }
            //是否已订阅
            if (NewsApplication.isLogin()
                    && GlobalDataConfig.sBlueVideoSubsribeMap.get(NewsApplication.getUser_info().getUserId()) != null) {
                setSubscribeStatus(GlobalDataConfig.isSubscribed(bean.getChannelId()));
            } else {
                setSubscribeStatus(false);
            }

        } else if (TextUtils.equals(bean.getPageSource(), "PopularShowFragment") || TextUtils.equals(bean.getPageSource(), "NewsFragment")
        ) {          //微短视频 没有发布时间
            // Micro short videos show the eye and heart icons with a bare count, and no channel
            // row or date.
            mHolderBinding.tvSubscribeId.setVisibility(bean.isShowSubscribe() ? View.VISIBLE : View.INVISIBLE);
            mHolderBinding.tvPvNum.setVisibility(View.VISIBLE);
            // Concatenating with "" only turns pv1 into text, with no suffix.
            mHolderBinding.tvPvNum.setText("" + bean.getPv1());
            mHolderBinding.imgHeart.setVisibility(View.VISIBLE);//心
            mHolderBinding.imgEyes.setVisibility(View.VISIBLE);//眼睛
            mHolderBinding.llChannelInfo.setVisibility(View.GONE);
            mHolderBinding.tvTime2Id.setVisibility(View.GONE);
            mHolderBinding.llTagInfo.setVisibility(View.GONE);
            // From NewsFragment the title is hidden and delv is shown in its place; the other
            // source in this branch does the reverse.
            if (TextUtils.equals(bean.getPageSource(), "NewsFragment")){
                mHolderBinding.tvItemTitle.setVisibility(View.GONE);
                mHolderBinding.delv.setVisibility(View.VISIBLE);
            }else {
                mHolderBinding.tvItemTitle.setVisibility(View.VISIBLE);
                mHolderBinding.delv.setVisibility(View.GONE);
            }
            // When praising is forbidden, the heart is swapped for the forbidden icon and its
            // count is hidden.
            if(bean.isForbidPraising()) {
                mHolderBinding.imgHeart.setImageResource(R.mipmap.popular_forbid_praise);
                mHolderBinding.tvHeartNum.setVisibility(View.GONE);
            } else {
                mHolderBinding.imgHeart.setImageResource(R.mipmap.ic_popularshow_heart);
                mHolderBinding.tvHeartNum.setVisibility(View.VISIBLE);
            }
        } else {//其他频道
            mHolderBinding.tvPvNum2.setText(bean.getPv1()+"在看");
            mHolderBinding.tvPvNum.setVisibility(View.GONE);
            mHolderBinding.llChannelInfo.setVisibility(View.GONE);
            // The full publish time is set straight away, and this posted task replaces it on the
            // next message-loop pass with the first 10 characters. If that substring throws, the
            // full string stays on screen.
            mHolderBinding.tvTimeId.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        mHolderBinding.tvTimeId.setText(bean.getPublishTime().substring(0, 10));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            mHolderBinding.tvTimeId.setText(bean.getPublishTime());
            mHolderBinding.llTagInfo.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Sets the badge's left drawable with 3dp padding, plus its text and colour, to match
     * isSubscribed: "已订阅" and the selected colour when subscribed, "订阅" and the unselected colour
     * otherwise.
     */
    private void setSubscribeStatus(boolean isSubscribed) {
        TextDrawableUtil.setTextViewDrawPos(itemView.getContext(),
                mHolderBinding.tvSubscribeId,
                isSubscribed ? R.mipmap.unsubscribe_icon
                        : R.mipmap.subscribed_icon,
                "left",
                DisplayUtil.dip2px(itemView.getContext(), 3));
        mHolderBinding.tvSubscribeId.setText(isSubscribed ? "已订阅" : "订阅");
        mHolderBinding.tvSubscribeId.setTextColor(
                itemView.getContext().getResources()
                        .getColor(isSubscribed ? R.color.subscribe_seleted_text_color
                                : R.color.subscribe_unseleted_text_color));
    }
}
