/*
 * Binds one live-module row of a RecyclerView: a paged banner of the module's live items, a shared
 * title and view-count line under it, a total-count label and a horizontal gallery strip. When the
 * module has no nodes, the row collapses to zero size and nothing else is bound. While the banner
 * is swiped, the text line fades out toward mid-swipe and switches to the page being approached. A
 * selected banner page scrolls the gallery to the same index, and setLivingInfoView, when called,
 * wires the other direction so that a gallery selection sets the banner page.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.livecolunmlist;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cjt2325.cameralibrary.util.ScreenUtils;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter.NewsLivingCategoryInfoAdapter;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.banner.NewLivingCategoryInfo;
import com.fenmevik.chinabluenews.oldstruct.model.livecolumnlist.LiveColumnListEntity;
import com.fenmevik.chinabluenews.ui.gallery.GalleryLayoutManager;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.ItemNewsLivingCategoryBinding;
import com.soldemex.trafficsound.R;
import com.zhouwei.mzbanner.CustomViewPager;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

/**
 * The type parameters tie the holder to a module bean and the generated item binding;
 * mHolderBinding, used throughout, is inherited from the base holder.
 */
public class LivingCategoryHolder extends CommonBindViewHolder<LiveColumnListEntity.DataBean.ModuleListBean, ItemNewsLivingCategoryBinding> {

    /**
     * Node count of the last bound module; the banner hint view is sized from it.
     */
    private int count;

    public LivingCategoryHolder(@NonNull ViewGroup parent, int viewType , IBindingItemClickListener itemClickListener, boolean isgrayNews) {
        super(parent, viewType);
        setBindingItemClickListener(itemClickListener);
        // Gray mode is applied once, at construction, to the whole row, so it holds for every
        // later bind of this holder.
        Utils.setGrayModel(mHolderBinding.getRoot(), isgrayNews);
    }

    @Override
    public void onBindViewHolder(LiveColumnListEntity.DataBean.ModuleListBean data, int position) {
        super.onBindViewHolder(data, position);
        List<LiveColumnListEntity.DataBean.ModuleListBean.NodeListBean> nodeList = data.getNodeList();
        // A null or empty node list hides the row and returns early, so every later nodeList.get
        // call has at least one element to read.
        if (nodeList != null&&nodeList.size()>0) {
            setVisibleItem(itemView, true);
        }else {
            setVisibleItem(itemView, false);
            return;
        }
        count=nodeList.size();
        mHolderBinding.livingBannerHintviewId.initView(null,count);
        // The label is the node total with a unit, e.g. 3 nodes give 共3场; the title and view count
        // start on the first node to match page 0.
        mHolderBinding.livingAccountId.setText("共"+nodeList.size()+"场");
        mHolderBinding.livingTitleId.setText(nodeList.get(0).getNewsTitle());
        mHolderBinding.livingNumId.setText(nodeList.get(0).getNewsVisitNum()+"观看");
        // The banner's own bottom title background and indicator are switched off, since this row
        // shows its own text line and hint view.
        mHolderBinding.livingBannerviewId.setVisibleBottomTitleBg(View.GONE);
        mHolderBinding.livingBannerviewId.setIndicatorVisible(false);
        // position1 indexes nodeList; the tapped node's fields are copied into a column-list
        // content bean so the shared news launcher can open it.
        mHolderBinding.livingBannerviewId.setBannerPageClickListener((view,position1)->{
            LiveColumnListEntity.DataBean.ModuleListBean.NodeListBean nodeListBean = nodeList.get(position1);

                NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
                contentsBean.setNewsType(nodeListBean.getNewsType());
                contentsBean.setPubId(nodeListBean.getPubId());
                contentsBean.setIsVip(nodeListBean.getIsVip());
                contentsBean.setSubType(nodeListBean.getSubType());
                contentsBean.setNewsChannelId(nodeListBean.getChannelId());
                contentsBean.setChannelName(nodeListBean.getChannelName());
                contentsBean.setTitle(nodeListBean.getNewsTitle());

                StartNewsActivityUtils.StartNewsActivity(itemView.getContext(), contentsBean, "0");

        });

        // Each banner page gets a new LivingBannerViewHolder from the supplied factory.
        mHolderBinding.livingBannerviewId.setPages(nodeList, () -> new LivingBannerViewHolder());
        ViewPager viewPager = mHolderBinding.livingBannerviewId.getViewPager();
        // Swiping is switched off when there is only one node.
        if (viewPager instanceof CustomViewPager) {
            ((CustomViewPager) viewPager).setScroll(nodeList.size() > 1);
        }
        int size = nodeList.size();

        // The listener is added on each bind; it reads the nodeList captured here and the holder
        // fields currPos, lastPos and isInit.
        mHolderBinding.livingBannerviewId.addPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The first scroll callback only sets isInit, so no fade or text swap is applied
                // on it.
                if (isInit) {
                    // Alpha is |offset - 0.5| / 0.5: offset 0 gives 1, 0.25 gives 0.5, 0.5 gives 0
                    // and 0.9 gives 0.8, so the text fades out until mid-swipe and back in after
                    // it.
                    float v = (float) (positionOffset - 0.5);
                    float v1 = (float) (Math.abs(v) / 0.5);

                    mHolderBinding.livingTitleId.setAlpha(v1);
                    mHolderBinding.livingNumItemId.setAlpha(v1);
                    // Past the halfway point the text follows the next page, wrapping to 0 after
                    // the last node; before it, the text stays on the current page. E.g. with 3
                    // nodes, position 2 and offset 0.7 give currPos 0.
                    if (v > 0) {
                        currPos = position + 1;
                        if (currPos == nodeList.size()) {
                            currPos = 0;
                        }
                    } else {
                        currPos = position;
                        if (currPos < 0) {
                            currPos = (nodeList.size()-1);
                        }
                    }
                    // Text is rewritten only when the target page changes, not on every scroll
                    // frame.
                    if (currPos != lastPos) {
                        lastPos = currPos;
                        mHolderBinding.livingTitleId.setText( nodeList.get(currPos).getNewsTitle());
                        mHolderBinding.livingNumId.setText( nodeList.get(currPos).getNewsVisitNum()+"观看");
                    }
                        if (positionOffset > 1) {
                            return;
                        }

                        int targetPosition = position == 0 ? count : position;
                        if (targetPosition > count) {
                            targetPosition = 1;
                        }
                        int nextPosition = (targetPosition + 1) % count;

                } else {
                    isInit = true;
                }


            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the gallery strip on the same index as the banner page.
                scrollToPositionAndCenter(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }
    /**
     * These fields belong to the holder, not to one bind, so their values carry over when a
     * recycled holder binds another module.
     */
    private int currPos=0;
    private int lastPos=0;
    private boolean isInit=false;



    /** 让选中的ITEM居中显示 */
    private void scrollToPositionAndCenter(int position) {
        // The cast expects the GalleryLayoutManager that setLivingInfoView installs; a null
        // manager passes the cast and the posted step then does nothing. Posting runs the scroll
        // on a later pass of the view's message queue.
        GalleryLayoutManager layoutManager = (GalleryLayoutManager)
                mHolderBinding.curLivingChannels.getLayoutManager();
        mHolderBinding.curLivingChannels.post(() -> {
            if (layoutManager != null) {
                layoutManager
                        .smoothScrollToPosition(mHolderBinding.curLivingChannels, null, position);
            }
        });
    }


    /**
     * Hiding sets 0×0 layout params as well as GONE so the row takes no space in the list; showing
     * restores full width and content height.
     */
    public void setVisibleItem(View view, boolean flag) {
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        if (flag) {//显示
            lp.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            lp.width = RecyclerView.LayoutParams.MATCH_PARENT;
            view.setVisibility(View.VISIBLE);
        } else {//影藏
            lp.height = 0;
            lp.width = 0;
            view.setVisibility(View.GONE);

        }
        view.setLayoutParams(lp);
    }


    /**
     * Builds and fills one banner page; createView must run before onBind, because onBind uses the
     * views it caches.
     */
    public static class LivingBannerViewHolder implements MZViewHolder<LiveColumnListEntity.DataBean.ModuleListBean.NodeListBean> {

        private ImageView mImageView;
        private TextView title;
        private ImageView isVipImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.item_living_banner, null);
            // Views are looked up once per page and kept in fields for onBind.
            mImageView = view.findViewById(R.id.iv_subject_item_new);
            title =  view.findViewById(R.id.tv_subject_title_new);
            isVipImageView =  view.findViewById(R.id.banner_item_padding_isvipId);
            return view;
        }

        @Override
        public void onBind(Context context, int position, LiveColumnListEntity.DataBean.ModuleListBean.NodeListBean data) {
            // 数据绑定
            title.setVisibility(View.GONE);
            if (data!=null){
                // The VIP badge shows only when isVip equals "1"; a null isVip hides it.
                isVipImageView.setVisibility(TextUtils.equals("1", data.getIsVip()) ? View.VISIBLE : View.GONE);
            }
            if (data!=null&&data.getNewsImage()!=null&&data.getNewsImage().size()>0){
                // Only the first image is loaded, requested at screen width by width*375/211, e.g.
                // 1080 px wide gives 1080*375/211.0 = 1919.4, truncated to 1919.
                GlideUtil.loadImage(context,data.getNewsImage().get(0).getUrl(), mImageView,ScreenUtils.getScreenWidth(context),(int)(ScreenUtils.getScreenWidth(context)*375/211.0));

            }
        }
    }
    /**
     * Sets up the gallery strip for two-way sync with the banner: tapping a gallery item
     * smooth-scrolls the gallery to it, and the selected item sets the banner page.
     */
    public void setLivingInfoView(int count) {
        List<NewLivingCategoryInfo> dataList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            NewLivingCategoryInfo info = new NewLivingCategoryInfo();
            info.setTime("11:2" + i);
            info.setTitle("精彩中国" + i);
            dataList.add(info);
        }

        GalleryLayoutManager mLayoutManager;

        mLayoutManager = new GalleryLayoutManager(0);
        NewsLivingCategoryInfoAdapter newsLivingView = new NewsLivingCategoryInfoAdapter(mHolderBinding.getRoot().getContext(), null);
        newsLivingView.setmOnItemClickListener((view, position) ->
                mLayoutManager.smoothScrollToPosition(mHolderBinding.curLivingChannels, null, position));
        mHolderBinding.curLivingChannels.setAdapter(newsLivingView);
        mLayoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
            View lastItemView;
            @Override
            public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                lastItemView = item;
                // Moves the banner to the selected gallery index; the banner's onPageSelected then
                // recenters the gallery on that index, so both stay aligned.
                mHolderBinding.livingBannerviewId.getViewPager().setCurrentItem(position);
            }
        });
        mLayoutManager.attach(mHolderBinding.curLivingChannels, 1);
    }
}
