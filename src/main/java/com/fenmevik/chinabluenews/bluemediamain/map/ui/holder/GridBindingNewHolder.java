/*
 * Binds one short-video item into a card whose thumbnail aspect ratio follows the video's
 * orientation. Each bind rewrites the card's ConstraintSet ratio, pushes the bean into data
 * binding and loads the thumbnail with Glide. It then wires the item tap to open the news page and
 * the channel row to the channel-detail route, and finally sets the counters, icons and visibility
 * states by hand. executePendingBindings runs before those manual settings, so they are applied
 * after the binding expressions.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.shortvideo.channeldetail.ShortVideoChannelActivity;
import com.fenmevik.chinabluenews.shortvideo.fullscreenplay.ShortVideoManager;
import com.fenmevik.chinabluenews.utils.NewsHistoryUtils;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.BlueItemShortVideoNewBinding;
import com.soldemex.trafficsound.R;

import java.util.HashMap;
import java.util.Random;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class GridBindingNewHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean, BlueItemShortVideoNewBinding> {
    private boolean mByLookType;
    private Random random;
    private HashMap<Integer, Integer> imageHeightMap;

    public GridBindingNewHolder(ViewGroup viewGroup, int layoutId, IBindingItemClickListener listener, boolean isProhibit) {
        super(viewGroup, layoutId);
        random = new Random();
        imageHeightMap = new HashMap<>();
        setBindingItemClickListener(listener);
        Utils.setGrayModel(mHolderBinding.getRoot(), isProhibit);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean, int position) {
        // The title color depends on whether the item's pubId is already in the reading history.
        mHolderBinding.tvItemTitle.setHistoryTextColor(NewsHistoryUtils.judgeIsInHistory(bean.getPubId()));
        //2:3 112:178        16:9  254:178

        String dimensionRatio = "254:178";
        if (bean.getThumbnailWidth() < bean.getThumbnailHeight()) {
            dimensionRatio = "112:178";
        }

        // The ratio is a constraint on cardView inside constraintLayout, so it is changed by
        // clone, edit and apply; this runs on every bind because recycled holders keep the last
        // ratio.
        ConstraintSet set = new ConstraintSet();
        set.clone(mHolderBinding.constraintLayout);
        set.setDimensionRatio(mHolderBinding.cardView.getId(), dimensionRatio);
        set.applyTo(mHolderBinding.constraintLayout);

        mHolderBinding.setVariable(4, bean);

        GlideUtil.loadImage(itemView.getContext(), bean.getThumbnail(), mHolderBinding.videoThumbnail);

        View.OnClickListener moreClick = null;

        // Inside ShortVideoChannelActivity the listener stays null, so the channel row's earlier
        // listener is cleared instead of being reused.
        if (!(itemView.getContext() instanceof ShortVideoChannelActivity)) {
            moreClick = view -> {
                // Stores the adapter position in the ShortVideoManager singleton before routing,
                // and the route gets COLUMN_EWS joined with the bean's channel id as its "url".
                ShortVideoManager.getInstance().setIndex(position);
                ARouter.getInstance().build("/short_video/channel_detail_activity")
                        .withString("url", CztvHttpRequest.COLUMN_EWS + bean.getChannelId())
                        .navigation();
            };
        }
        mHolderBinding.llChannelInfo.setOnClickListener(moreClick);

        // A tap on the whole card opens the news page for this bean, with the fixed argument "1".
        itemView.setOnClickListener(view -> StartNewsActivityUtils.StartNewsActivity(itemView.getContext(), bean, "1"));

        // Applies pending binding expressions now, so the explicit view settings below win over
        // them.
        mHolderBinding.executePendingBindings();
        mHolderBinding.tvPvNum2.setText(bean.getPv1() + "在看");
        mHolderBinding.tvSubscribeId.setVisibility(bean.isShowSubscribe() ? View.VISIBLE : View.INVISIBLE);
        mHolderBinding.tvPvNum.setVisibility(View.VISIBLE);
        mHolderBinding.tvPvNum.setText(bean.getPv1() + (bean.getIsEn() ? "" : ""));
        mHolderBinding.imgHeart.setVisibility(View.VISIBLE);
        mHolderBinding.imgEyes.setVisibility(View.VISIBLE);
        mHolderBinding.llChannelInfo.setVisibility(View.GONE);
        mHolderBinding.tvTime2Id.setVisibility(View.GONE);
        mHolderBinding.llTagInfo.setVisibility(View.GONE);

        // Items whose pageSource is "NewsFragment" hide the title and show delv; all other items
        // do the reverse.
        if (TextUtils.equals(bean.getPageSource(), "NewsFragment")) {
            mHolderBinding.tvItemTitle.setVisibility(View.GONE);
            mHolderBinding.delv.setVisibility(View.VISIBLE);
        } else {
            mHolderBinding.tvItemTitle.setVisibility(View.VISIBLE);
            mHolderBinding.delv.setVisibility(View.GONE);

        }
        // When praising is forbidden, the heart icon changes and the like count is hidden.
        if (bean.isForbidPraising()) {

            mHolderBinding.imgHeart.setImageResource(R.mipmap.popular_forbid_praise);
            mHolderBinding.tvHeartNum.setVisibility(View.GONE);
        } else {

            mHolderBinding.imgHeart.setImageResource(R.mipmap.ic_popularshow_heart);
            mHolderBinding.tvHeartNum.setVisibility(View.VISIBLE);
        }

    }
}
