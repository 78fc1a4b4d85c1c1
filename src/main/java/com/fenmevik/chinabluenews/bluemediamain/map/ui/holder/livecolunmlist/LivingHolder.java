/*
 * Binds one live-module row as a banner of live items with a shared title and view-count line, a
 * total-count label and a page hint view. A row with no nodes collapses to zero size and the rest
 * of the bind is skipped. The banner loops and runs only when there is more than one node; a
 * single node is paused and cannot be swiped. During a swipe the text line fades toward mid-swipe
 * and switches to the page being approached, and each selected page updates the hint view.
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
import com.fenmevik.chinabluenews.oldstruct.model.livecolumnlist.LiveColumnListEntity;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.ItemNewsLivingBinding;
import com.soldemex.trafficsound.R;
import com.zhouwei.mzbanner.CustomViewPager;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class LivingHolder extends CommonBindViewHolder<LiveColumnListEntity.DataBean.ModuleListBean, ItemNewsLivingBinding> {

    /**
     * Node count of the last bound module, used to size the hint view.
     */
    private int count;

    public LivingHolder(@NonNull ViewGroup parent, int viewType, IBindingItemClickListener itemClickListener, boolean isgrayNews) {
        super(parent, viewType);
        setBindingItemClickListener(itemClickListener);
        // Gray mode is set once per holder, at construction, and not again on bind.
        Utils.setGrayModel(mHolderBinding.getRoot(), isgrayNews);
    }

    @Override
    public void onBindViewHolder(LiveColumnListEntity.DataBean.ModuleListBean data, int position) {
        super.onBindViewHolder(data, position);
        List<LiveColumnListEntity.DataBean.ModuleListBean.NodeListBean> nodeList = data.getNodeList();
        // A null or empty list collapses the row and returns, which guarantees nodeList.get(0)
        // below has an element.
        if (nodeList != null&&nodeList.size()>0) {
            setVisibleItem(itemView, true);
        }else {
            setVisibleItem(itemView, false);
            return;
        }
        count=nodeList.size();
        mHolderBinding.livingBannerHintviewId.initView(null,count);
        // Shows the node total with a unit, e.g. 5 nodes give 共5场; title and view count start from
        // node 0 to match the first page.
        mHolderBinding.livingAccountId.setText("共"+nodeList.size()+"场");
        mHolderBinding.livingTitleId.setText(nodeList.get(0).getNewsTitle());
        mHolderBinding.livingNumId.setText(nodeList.get(0).getNewsVisitNum()+"观看");
        mHolderBinding.livingBannerviewId.setVisibleBottomTitleBg(View.GONE);
        mHolderBinding.livingBannerviewId.setIndicatorVisible(false);
        // position1 is an index into nodeList; the node's fields are copied into a column-list
        // content bean for the shared news launcher.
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
            // A fresh LivingBannerViewHolder is created for each banner page.
            mHolderBinding.livingBannerviewId.setPages(nodeList, () -> new LivingBannerViewHolder());
        ViewPager viewPager = mHolderBinding.livingBannerviewId.getViewPager();
        // A single node cannot be swiped.
        if (viewPager instanceof CustomViewPager) {
            ((CustomViewPager) viewPager).setScroll(nodeList.size() > 1);
        }
        // One node turns looping off and pauses the banner; two or more turn looping on and start
        // it.
        if(nodeList.size()==1){
            mHolderBinding.livingBannerviewId.setCanLoop(false);
            mHolderBinding.livingBannerviewId.pause();
        }else{
            mHolderBinding.livingBannerviewId.setCanLoop(true);
            mHolderBinding.livingBannerviewId.start();
        }

        // Added again on each bind; it works on the captured nodeList and the holder fields
        // currPos, lastPos and isInit.
        mHolderBinding.livingBannerviewId.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (isInit) {
                    // Alpha is |offset - 0.5| / 0.5, so offset 0 gives 1, 0.5 gives 0 and 0.8
                    // gives 0.6: the text fades out until mid-swipe and back in.
                    float v = (float) (positionOffset - 0.5);
                    float v1 = (float) (Math.abs(v) / 0.5);

                    mHolderBinding.livingTitleId.setAlpha(v1);
                    mHolderBinding.livingNumItemId.setAlpha(v1);
                    // After mid-swipe the text takes the next page, wrapping past the last node to
                    // 0; e.g. with 4 nodes, position 3 and offset 0.6 give currPos 0.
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
                    // The text changes only when the target page differs from the one last shown.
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
                    // The first scroll callback only marks the listener ready and, with more than
                    // one node, starts the banner; it applies no fade.
                    isInit = true;
                    if(nodeList.size()!=1){
                        mHolderBinding.livingBannerviewId.start();
                    }

                }
            }

            @Override
            public void onPageSelected(int position) {
                // Moves the hint view's marker to the selected page.
                mHolderBinding.livingBannerHintviewId.setCurrent(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * Kept on the holder across binds, so a recycled holder starts a new module with the previous
     * values.
     */
    private int currPos=0;
    private int lastPos=0;
    private boolean isInit=false;

    /**
     * Hiding uses 0×0 layout params plus GONE so the row takes no space; showing restores full
     * width and content height.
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
     * Creates and fills one banner page; onBind relies on the views that createView caches.
     */
    public static class LivingBannerViewHolder implements MZViewHolder<LiveColumnListEntity.DataBean.ModuleListBean.NodeListBean> {

        private ImageView mImageView;
        private TextView title;
        private ImageView isVipImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.item_living_banner, null);
            mImageView = view.findViewById(R.id.iv_subject_item_new);
            title =  view.findViewById(R.id.tv_subject_title_new);
            // Views are looked up once and kept for onBind.
            isVipImageView =  view.findViewById(R.id.banner_item_padding_isvipId);
            return view;
        }

        @Override
        public void onBind(Context context, int position, LiveColumnListEntity.DataBean.ModuleListBean.NodeListBean data) {
            // 数据绑定
            title.setVisibility(View.GONE);
            if (data!=null){
                // The VIP badge is visible only for isVip "1"; null or any other value hides it.
                isVipImageView.setVisibility(TextUtils.equals("1", data.getIsVip()) ? View.VISIBLE : View.GONE);
            }
            if (data!=null&&data.getNewsImage()!=null&&data.getNewsImage().size()>0){
                // Loads only the first image, at screen width by width*375/211; e.g. 720 px wide
                // gives 720*375/211.0 = 1279.6, truncated to 1279.
                GlideUtil.loadImage(context,data.getNewsImage().get(0).getUrl(), mImageView,ScreenUtils.getScreenWidth(context),(int)(ScreenUtils.getScreenWidth(context)*375/211.0));

            }
        }
    }
}
