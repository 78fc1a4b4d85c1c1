/*
 * Binds the top card of a feed list. The card holds a horizontally scrolling category list, two
 * half-arc gauges whose values come from the app config, a description, and a flipper of headlines
 * taken from the first node of the subject detail. A toggle button slides the description off to
 * the left edge or back in through the shared XHAnim. The toEdge flag is shared by the toggle
 * click, toEdge() and expandFloatView(), and it decides which of the two animations the next click
 * runs. Four nav buttons each open a fixed web page.
 */
package com.fenmevik.chinabluenews.baoliao;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmevik.chinabluenews.baoliao.model.BangBangCategory;
import com.fenmevik.chinabluenews.baoliao.view.HalfArcGradientProgressBar;
import com.fenmevik.chinabluenews.base.ConfigBeanManager;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter.BaoLiaoBangTopAutoPollAdapter;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.ui.animation.XHAnim;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.zenbefen.android.chinablue.databinding.NewBaoliaobangTopBinding;
import com.xinlan.utilstools.ScreemUtils;
import com.soldemex.trafficsound.R;

import skin.support.widget.SkinCompatTextView;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

/**
 * 榜榜
 */

public class NewBaoLiaoBangTopHolder extends CommonBindViewHolder<BangBangCategory.DataBean, NewBaoliaobangTopBinding> {
    /**
     * True once the description has been slid to the left edge. It is set only when that animation
     * ends, so a click during the slide-out still reads false and starts toEdge() again.
     */
    private boolean toEdge = false;
    final Runnable mRunnable = () -> toEdge();

    /**
     * Created once per holder and pointed at descText again on every bind.
     */
    private XHAnim xhAnim;

    /**
     * The layout manager is set up once here, so each bind only swaps the adapter. Gray styling is
     * applied to the root once, when the holder is created.
     */
    public NewBaoLiaoBangTopHolder(ViewGroup parent, int viewType, IBindingItemClickListener clickListener) {
        super(parent, viewType);
        setBindingItemClickListener(clickListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mHolderBinding.bangbangList.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHolderBinding.bangbangList.setLayoutManager(linearLayoutManager);
        Utils.setGrayModel(mHolderBinding.getRoot());
        xhAnim =  new XHAnim(mHolderBinding.getRoot().getContext());
    }

    @Override
    public void onBindViewHolder(BangBangCategory.DataBean bean, int position) {
        // A fresh adapter is built on every bind from the bean's category list.
        mHolderBinding.bangbangList.setAdapter(new BaoLiaoBangTopAutoPollAdapter(mHolderBinding.getRoot().getContext(), bean.getReportingCategoryList()));
        // Posted so the scroll runs after the list has been laid out. By then the bean or the
        // layout manager may be null, hence the checks. The start offset comes from the list's
        // getStartPosition for the current item count.
        mHolderBinding.bangbangList.post(new Runnable() {
            @Override
            public void run() {
                if (bean != null && bean.getReportingCategoryList() != null && mHolderBinding.bangbangList != null && mHolderBinding.bangbangList.getLayoutManager() != null) {
                    if (mHolderBinding.bangbangList.getLayoutManager() instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) mHolderBinding.bangbangList.getLayoutManager()).scrollToPositionWithOffset(mHolderBinding.bangbangList.getStartPosition(bean.getReportingCategoryList().size()), 0);
                    }
                }
            }
        });
        mHolderBinding.bangbangList.setScrollDirection(-1);

        HalfArcGradientProgressBar acceptProgressBar = mHolderBinding.halfArcGradientProgressBar;
        // The gauge gradient runs from a light colour to a darker one.
        acceptProgressBar.setProgressColor(Color.parseColor("#ffCAD3FA"), Color.parseColor("#ff899BEE"));
        acceptProgressBar.setTitle("接受率");
        try {
            // The config string is parsed as a float, so "82.5" gives 82.5f and an empty string
            // falls back to 76. Any exception, such as a null in the getter chain or text that is
            // not a number, is swallowed. In that case the gauge keeps whatever progress it
            // already had.
            String bbtAcceptRate = ConfigBeanManager.getInstance().getAppConfig().getData().getBbtAcceptRate();
            if(!bbtAcceptRate.isEmpty()){
                acceptProgressBar.setProgress(Float.parseFloat(bbtAcceptRate));
            }else{
                acceptProgressBar.setProgress(76);
            }
        } catch (Exception e) {
        }

        HalfArcGradientProgressBar resolveProgressBar = mHolderBinding.halfArcGradientProgressBar1;
        resolveProgressBar.setProgressColor(Color.parseColor("#ffDBC9FA"), Color.parseColor("#ffC1A3F7"));
        resolveProgressBar.setTitle("解决率");
        try {
            // Same handling as the acceptance gauge, with 89 as the fallback for an empty string.
            String resolveRate = ConfigBeanManager.getInstance().getAppConfig().getData().getBbtResolveRate();
            if(!resolveRate.isEmpty()){
                resolveProgressBar.setProgress(Float.parseFloat(resolveRate));
            }else{
                resolveProgressBar.setProgress(89);

            }
        } catch (Exception e) {
        }

        // When the subject detail is null, descText is left untouched and keeps the text from an
        // earlier bind of this recycled holder.
        if (bean.getSubjectDetailBeanDataBean() != null) {
            mHolderBinding.descText.setText(bean.getSubjectDetailBeanDataBean().getTopicExtraInfo().getDesc());
        }

        // Only the first node's contents feed the headline and the flipper. topNews shows the
        // title of that node's first item.
        if (bean.getSubjectDetailBeanDataBean() != null && bean.getSubjectDetailBeanDataBean().getNodeList().size() > 0) {
            if (!bean.getSubjectDetailBeanDataBean().getNodeList().get(0).getContents().isEmpty()) {
                mHolderBinding.topNews.setText(bean.getSubjectDetailBeanDataBean().getNodeList().get(0).getContents().get(0).getTitle());
            }
            // The number of flipper pages equals the number of contents in the first node.
            int count = bean.getSubjectDetailBeanDataBean().getNodeList().get(0).getContents().size();
            // Clearing first stops pages piling up when a recycled holder is bound again.
            mHolderBinding.textFlipper.removeAllViews();
            for (int i = 0; i < count; i++) {
                NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = bean.getSubjectDetailBeanDataBean().getNodeList().get(0).getContents().get(i);
                // Inflated with no parent; the view is attached by the addView call below.
                View inflate = LayoutInflater.from(mHolderBinding.topNews.getContext()).inflate(R.layout.blue_item_content_kuaixun_text, null);
                SkinCompatTextView titleTextView = inflate.findViewById(R.id.tv_quick_news_title);
                // Each page captures its own contentsBean, so clicking a title opens that item and
                // not the last one in the loop.
                titleTextView.setOnClickListener(v ->
                        StartNewsActivityUtils.StartNewsActivity(mHolderBinding.topNews.getContext(), contentsBean));
                titleTextView.setText(contentsBean.getTitle());
                mHolderBinding.textFlipper.addView(inflate);
                // With one item the flipper is stopped so it never cycles; with two or more it
                // flips. When count is 0 the loop does not run, so the flipping state is left as
                // it was.
                if (count == 1) {
                    mHolderBinding.textFlipper.stopFlipping();
                } else {
                    mHolderBinding.textFlipper.startFlipping();
                }
            }
        }

        // Alternates between sliding out and sliding back in, choosing by the current toEdge flag.
        mHolderBinding.showDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (toEdge) {
                    expandFloatView();
                } else {
                    toEdge();
                }
            }
        });

        xhAnim.setView(mHolderBinding.descText);

        setOnClick();
    }

    /**
     * Each nav button opens its own fixed page through DispatchActivity in "blank_h5" mode. Every
     * bind replaces the previous listeners.
     */
    private void setOnClick(){
        mHolderBinding.bangNav2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DispatchActivity.launchToWebActivity(
                        "https://zlhj.luqiao.gov.cn:28080/zgl/index.html",
                        mHolderBinding.getRoot().getContext(),
                        "blank_h5");

            }
        });

        mHolderBinding.bangNav3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DispatchActivity.launchToWebActivity(
                        "https://news.example/h5/news/10197859",
                        mHolderBinding.getRoot().getContext(), "blank_h5");

            }
        });

        mHolderBinding.bangNav5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DispatchActivity.launchToWebActivity(
                        "https://nltg.zj12580.cn/webapp/app-mobile/activity_page_new?activityPageName=qsnxljkzq&type=h5",
                        mHolderBinding.getRoot().getContext(),
                        "blank_h5");

            }
        });

        mHolderBinding.bangNav6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DispatchActivity.launchToWebActivity(
                        "https://pazjh5.peixue100.cn/#/?type=h5",
                        mHolderBinding.getRoot().getContext(), "blank_h5");
            }
        });


    }


    /**
     * Clears the flag at once, unlike toEdge(), which sets it only after its animation ends. The
     * description slides back to x = 0 over 500 ms. When that starts, the title moves to y = -20
     * over 300 ms, and when it ends the toggle icon switches to jt1.
     */
    private void expandFloatView() {
        toEdge = false;
        xhAnim.toX(ScreemUtils.dip2px(0), 500, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                xhAnim.toY(mHolderBinding.bgBangTitle, -20, 300);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mHolderBinding.showDesc.setImageResource(R.mipmap.jt1);
            }
        });
    }

    /**
     * Slides the description left by the full screen width over 500 ms. Only when the slide ends
     * does it set the flag, switch the icon to jt2 and move the title to y = 40 over 300 ms.
     */
    public void toEdge() {
        xhAnim.toX(-NewsApplication.getScreenWidth(), 500, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                toEdge = true;
                mHolderBinding.showDesc.setImageResource(R.mipmap.jt2);
                xhAnim.toY(mHolderBinding.bgBangTitle, 40, 300);
            }
        });
    }
}
