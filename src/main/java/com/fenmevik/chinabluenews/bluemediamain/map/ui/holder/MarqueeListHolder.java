/*
 * Shows a vertical list of marquee rows, where each row's flipper cycles through the titles of one
 * content entry, and keeps those rows moving in step. One control flipper in the binding acts as
 * the shared clock. Item flippers never auto-start. On each control page change, every item
 * flipper still laid out is advanced once, but only when every row's current title has finished
 * scrolling or fits its width. Each title view reports back through its callback, which restarts
 * or stops the control flipper using the same all-finished check. The adapter field is rebuilt on
 * every bind and is the state that both the check and the control listener read.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.NavigationTopBgManager;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.MarqueeHolderImageView;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.MarqueeHolderTextView;
import com.fenmevik.chinabluenews.ui.CustomMarqueeTextView;
import com.fenmevik.chinabluenews.ui.MyViewFlipper;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.ScreenNewUtils;
import com.fenmevik.chinabluenews.ui.verticaltablayout.util.DisplayUtil;
import com.fenmevik.chinabluenews.utils.SkinDownloadManager;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.zenbefen.android.chinablue.databinding.ItemMarqueeListBinding;
import com.soldemex.trafficsound.R;

import skin.support.widget.SkinCompatImageView;

import top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.ViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

/**
 * The two typefaces are loaded once per holder, and each title picks one of them by its bold flag.
 */
public class MarqueeListHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean, ItemMarqueeListBinding> {
    Typeface typeface, boldTypeface;
    CommonRecyclerAdapter commonRecyclerAdapter;

    public MarqueeListHolder(ViewGroup parent, int layoutId, IBindingItemClickListener mIBindingItemClickListener, boolean isGray) {
        super(parent, layoutId);
        setBindingItemClickListener(mIBindingItemClickListener);
        Utils.setGrayModel(mHolderBinding.getRoot(), isGray);

        typeface = Typeface.createFromAsset(mHolderBinding.getRoot().getContext().getAssets(), "fonts/FZBIAOYSJW.TTF");
        boldTypeface = Typeface.createFromAsset(mHolderBinding.getRoot().getContext().getAssets(), "fonts/FZCYSJW.TTF");
    }

    @Override
    public void onBindViewHolder(final NewBlueNewsColumnListEntity.DataBean.NodeListBean bean, final int position) {
        super.onBindViewHolder(bean, position);
        mHolderBinding.itemMarqueeListRecyId.setLayoutManager(new LinearLayoutManager(mHolderBinding.getRoot().getContext()));
        // A new adapter is made on every bind. The check method and the control listener read this
        // field, so they always see the current row data.
        commonRecyclerAdapter = new CommonRecyclerAdapter<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean>
                (mHolderBinding.getRoot().getContext(), bean.getContents(), R.layout.item_news_list_marquee) {


            @Override
            public void convert(ViewHolder holder, NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean) {

                MyViewFlipper control_viewflipperId = (MyViewFlipper) holder.getView(R.id.item_viewflipperId);
                // Clearing first matters because recycled row views would otherwise keep the pages
                // of their previous content.
                control_viewflipperId.removeAllViews();


                // An empty inner list adds no pages, and a list of two or more adds one page per
                // title in order.
                boolean isSingleMode = contentsBean.getInnerContents().size() == 1;
                control_viewflipperId.setSingleMode(isSingleMode);

                // a single title is added twice so the flipper still has two pages
                for (int index = 0; index < (isSingleMode ? 2 : contentsBean.getInnerContents().size()); index++) {
                    int realTitlePostion = isSingleMode ? 0 : index;
                    View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_news_list_marquee_item, null);
                    MarqueeHolderTextView tv_customMarqueeTextViewId = rootView.findViewById(R.id.item_viewflipper_textviewId);
                    tv_customMarqueeTextViewId.setData(bean.getNavigationId(), position);
                    // The title gets a leading space, except in the first row when this
                    // navigation's top banner uses the big style; that same condition also picks
                    // the icon, color and padding below.
                    String title = NavigationTopBgManager.getInstance().isTopBannerBigStyle(bean.getNavigationId()) && position == 0 ?
                            "" : " ";

                    title += contentsBean.getInnerContents().get(realTitlePostion).getTitle();
                    // The title is treated as too wide when its measured width exceeds the screen
                    // width minus 22dp. For example, a 1080px screen at density 3 gives 1080 − 66
                    // = 1014px, so a title measuring 1100px is over width and will scroll.
                    int windowWidth = ScreenNewUtils.getScreenWidth(mHolderBinding.getRoot().getContext())
                            - DisplayUtil.dp2px(itemView.getContext(), 22);
                    tv_customMarqueeTextViewId.setOverWidth(windowWidth < tv_customMarqueeTextViewId.getPaint().measureText(title));
                    // The bold typeface is used only when the title's bold flag is exactly "1";
                    // any other value, including null, uses the regular one.
                    tv_customMarqueeTextViewId.setTypeface(TextUtils.equals("1", contentsBean.getInnerContents().get(realTitlePostion).getTitleBoldEnabled()) ? boldTypeface : typeface);
                    tv_customMarqueeTextViewId.setText(title);

                    // "#ffffff" is used only in the big-style first row while a skin or the
                    // festival style is active; every other case uses "#171F26".
                    tv_customMarqueeTextViewId.setTextColor(NavigationTopBgManager.getInstance().isTopBannerBigStyle(bean.getNavigationId())
                            && position == 0
                            && (SkinDownloadManager.getInstance().isSkinApplyed() ||
                            NavigationTopBgManager.getInstance().isOpenFestivalStyle()) ?
                            Color.parseColor("#ffffff") : Color.parseColor("#171F26"));

                    int finalRealTitlePostion = realTitlePostion;
                    tv_customMarqueeTextViewId.setOnClickListener(view -> StartNewsActivityUtils.StartNewsActivity(mContext, contentsBean.getInnerContents().get(finalRealTitlePostion)));
                    // Each time a title reports back, the control flipper is restarted if every
                    // row is finished and stopped otherwise, so a long title holds back all rows
                    // until it ends.
                    tv_customMarqueeTextViewId.setOnCallBack(view -> {
                        if (isCurrentViewAllScrollEnd(mHolderBinding)) {
                            mHolderBinding.controlViewflipperId.startFlipping();
                        } else {
                            mHolderBinding.controlViewflipperId.stopFlipping();
                        }
                    });

                    control_viewflipperId.addView(rootView);
                }

                // With auto start off and no startFlipping call, this flipper moves only when the
                // control listener calls showNext.
                control_viewflipperId.setAutoStart(false);
                control_viewflipperId.setFlipInterval(5000);
                control_viewflipperId.setInAnimation(mContext, R.anim.anim_alpha_in);
                control_viewflipperId.setOutAnimation(mContext, R.anim.anim_alpha_out);
                // On each page change, the marquee on the outgoing title is stopped and the one on
                // the incoming title is started, so only the visible title scrolls.
                control_viewflipperId.addOnPageChangeListener(new MyViewFlipper.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(View preView, View v) {
                        if (preView instanceof CustomMarqueeTextView && v instanceof CustomMarqueeTextView) {
                            CustomMarqueeTextView preViewV = (CustomMarqueeTextView) preView;
                            CustomMarqueeTextView currentViewV = (CustomMarqueeTextView) v;
                            preViewV.stopCustomMarquee();
                            currentViewV.startCustomCMarquee();
                        }
                    }
                });

                boolean isBigStyle = NavigationTopBgManager.getInstance().isTopBannerBigStyle(bean.getNavigationId())
                        && position == 0;

                SkinCompatImageView left_viewId = (SkinCompatImageView) holder.getView(R.id.normal_left_viewId);
                MarqueeHolderImageView topbannerstyle_left_viewId = (MarqueeHolderImageView) holder.getView(R.id.topbannerstyle_left_viewId);
                topbannerstyle_left_viewId.setData(bean.getNavigationId(), position);

                // The row icon depends on whether the service agreement was accepted.
                left_viewId.setImageResource(OverallConfig.getInstance().isServiceAgree() ?
                        R.drawable.marquee_left_icon : R.drawable.marquee_left_youke_icon);
                left_viewId.setVisibility(isBigStyle ? View.GONE : View.VISIBLE);
                topbannerstyle_left_viewId.setVisibility(isBigStyle ? View.VISIBLE : View.GONE);
                // Left padding is 28dp beside the big-style icon and 10dp beside the normal icon,
                // and right padding is always 12dp.
                control_viewflipperId.setPadding(DisplayUtil.dp2px(mContext, isBigStyle ? 28 : 10), 0, DisplayUtil.dp2px(mContext, 12), 0);
            }
        };


        // The divider line below the list is shown only while the service agreement has not been
        // accepted.
        mHolderBinding.itemMarqueeListLineId.setVisibility(OverallConfig.getInstance().isServiceAgree() ?
                View.GONE : View.VISIBLE);

        mHolderBinding.itemMarqueeListRecyId.setAdapter(commonRecyclerAdapter);

        mHolderBinding.controlViewflipperId.setFlipInterval(5000);
        // Stopping before starting restarts the control flipper's 5000ms timer from this bind.
        mHolderBinding.controlViewflipperId.stopFlipping();
        mHolderBinding.controlViewflipperId.startFlipping();

        // the control flipper drives all item flippers once every marquee has finished scrolling
        mHolderBinding.controlViewflipperId.addOnPageChangeListener(new MyViewFlipper.OnPageChangeListener() {
            @Override
            public void onPageSelected(View preView, View v) {
                if (mHolderBinding == null || mHolderBinding.controlViewflipperId == null) {
                    return;
                }
                // The control flipper is stopped first, so it stays stopped unless every row is
                // found to be finished.
                mHolderBinding.controlViewflipperId.stopFlipping();
                if (isCurrentViewAllScrollEnd(mHolderBinding)) {
                    // Rows with no laid-out view holder are skipped here, and they also make the
                    // check below return false.
                    for (int i = 0; i < commonRecyclerAdapter.getData().size(); i++) {
                        RecyclerView.ViewHolder viewHolder = mHolderBinding.itemMarqueeListRecyId.findViewHolderForAdapterPosition(i);
                        if (viewHolder == null || viewHolder.itemView == null) {
                            continue;
                        }
                        MyViewFlipper viewflipper = viewHolder.itemView.findViewById(R.id.item_viewflipperId);
                        if (viewflipper == null) {
                            continue;
                        }
                        viewflipper.showNext();
                    }
                    mHolderBinding.controlViewflipperId.startFlipping();
                } else {
                    mHolderBinding.controlViewflipperId.stopFlipping();
                }
            }
        });
    }

    /**
     * Counts the rows whose current page is a custom marquee title that either fits its width or
     * has finished scrolling. It returns true only when that count equals the data size. A null or
     * empty data list returns false, and so does any row that is not laid out or whose current
     * page is some other view.
     */
    private boolean isCurrentViewAllScrollEnd(ItemMarqueeListBinding binding) {
        if (commonRecyclerAdapter == null
                || commonRecyclerAdapter.getData() == null
                || commonRecyclerAdapter.getData().size() == 0) {
            return false;
        }
        int scrollEndCount = 0;

        for (int i = 0; i < commonRecyclerAdapter.getData().size(); i++) {
            RecyclerView.ViewHolder viewHolder = binding.itemMarqueeListRecyId.findViewHolderForAdapterPosition(i);
            if (viewHolder == null || viewHolder.itemView == null) {
                continue;
            }
            MyViewFlipper viewflipper = viewHolder.itemView.findViewById(R.id.item_viewflipperId);
            if (viewflipper == null || viewflipper.getCurrentView() == null) {
                continue;
            }
            if (viewflipper.getCurrentView() instanceof CustomMarqueeTextView) {
                CustomMarqueeTextView tv = (CustomMarqueeTextView) viewflipper.getCurrentView();
                if (!tv.isOverWidth() || tv.isScrollEnd()) {
                    scrollEndCount++;
                }
            }
        }
        // For example, with three rows, two finished and one off screen, the count is 2 and not 3,
        // so the result is false.
        return scrollEndCount == commonRecyclerAdapter.getData().size();
    }
}
