/*
 * Binds the header row of a list: it loads three category covers from the model's reporting
 * category list into three image views and wires each one to an upload screen opened through an
 * ARouter route. The tapped index and the whole list go to doOnClick, which checks login before
 * navigating. Another method attaches fixed web pages to four other nav views. The constructor
 * sets up a horizontal inner list and the animator that toEdge and expandFloatView share. Those
 * two methods slide the view off-screen or back, keeping the toEdge flag and an arrow image in
 * step with the current position.
 */
package com.fenmevik.chinabluenews.baoliao;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenmevik.chinabluenews.baoliao.model.BangBangCategory;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.ui.animation.XHAnim;
import com.fenmevik.chinabluenews.user.login.OneKeyLoginActivity;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.zenbefen.android.chinablue.databinding.BgfBaoliaobangTopBinding;
import com.xinlan.utilstools.ScreemUtils;
import com.soldemex.trafficsound.R;

import java.util.List;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class BGFBaoLiaoBangTopHolder extends CommonBindViewHolder<BangBangCategory.DataBean, BgfBaoliaobangTopBinding> {
    /**
     * Becomes true only when the slide-out animation in toEdge() ends, and is reset at the start
     * of expandFloatView(). While a slide-out is running it still reads false.
     */
    private boolean toEdge = false;

    public BGFBaoLiaoBangTopHolder(ViewGroup parent, int layoutId, IBindingItemClickListener iItemClick) {
        super(parent, layoutId);
        setBindingItemClickListener(iItemClick);
        // Horizontal orientation makes the inner bangbang list scroll sideways. It is set once
        // here rather than on every bind.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mHolderBinding.bangbangList.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHolderBinding.bangbangList.setLayoutManager(layoutManager);
        Utils.setGrayModel(mHolderBinding.getRoot());
        // Runs after super() so the binding exists. Both slide methods use this animator, so it
        // must be created before either is called.
        xhAnim = new XHAnim(mHolderBinding.getRoot().getContext());
    }

    @Override
    public void onBindViewHolder(BangBangCategory.DataBean model, int position) {
        // Needs at least three entries in the reporting category list: get(0) to get(2) throw with
        // fewer, and a null list fails here before doOnClick's null check is reached.
        GlideUtil.loadImageNoHolder(mHolderBinding.baoNav1.getContext(), model.getReportingCategoryList().get(0).getCover(), mHolderBinding.baoNav1);
        GlideUtil.loadImageNoHolder(mHolderBinding.baoNav1.getContext(), model.getReportingCategoryList().get(1).getCover(), mHolderBinding.baoNav2);
        GlideUtil.loadImageNoHolder(mHolderBinding.baoNav1.getContext(), model.getReportingCategoryList().get(2).getCover(), mHolderBinding.baoNav3);
        // The listeners are replaced on every bind and capture that bind's model, so a recycled
        // holder opens the category of the item it now shows.
        mHolderBinding.baoNav1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is the same one whose cover was loaded into this view, so the tap
                // opens the category the user sees.
                doOnClick(0, model.getReportingCategoryList());
            }
        });

        mHolderBinding.baoNav2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doOnClick(1, model.getReportingCategoryList());
            }
        });

        mHolderBinding.baoNav3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doOnClick(2, model.getReportingCategoryList());
            }
        });
    }

    /**
     * Requires a logged-in user; otherwise the login screen opens instead. channelList holds the
     * whole category list serialized as JSON (the reporter picker lists it), the tapped one by id and name.
     */
    private void doOnClick(int i, List<BangBangCategory.DataBean.ReportingCategoryListBean> reportingCategoryList) {
        // A null list also falls through to the login screen, even for a logged-in user.
        if (NewsApplication.getUser_info() != null && reportingCategoryList != null) {
            String channelList = JSON.toJSONString(reportingCategoryList);
            // i comes only from the three listeners, as 0, 1 or 2, and is checked against the list
            // only by the size the bind already required.
            BangBangCategory.DataBean.ReportingCategoryListBean itemData = reportingCategoryList.get(i);
            ARouter.getInstance().build("/interaction/bao_liao_upload_activity")
                    .withString("channelList", channelList)
                    .withString("channelId", itemData.getId())
                    .withString("channelName", itemData.getName())
                    .navigation();
        } else {
            OneKeyLoginActivity.start();
        }
    }

    private void setOnClick() {
        // Each of these listeners opens a fixed web page in the web activity with the "blank_h5"
        // type, and none of them checks login.
        mHolderBinding.bangNav2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DispatchActivity.launchToWebActivity("https://zlhj.luqiao.gov.cn:28080/zgl/index.html", mHolderBinding.getRoot().getContext(), "blank_h5");
            }
        });

        mHolderBinding.bangNav3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DispatchActivity.launchToWebActivity("https://m.news.example/h5/news/10197859", mHolderBinding.getRoot().getContext(), "blank_h5");
            }
        });

        mHolderBinding.bangNav5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DispatchActivity.launchToWebActivity("https://nltg.zj12580.cn/webapp/app-mobile/activity_page_new?activityPageName=qsnxljkzq&type=h5", mHolderBinding.getRoot().getContext(), "blank_h5");
            }
        });

        mHolderBinding.bangNav6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DispatchActivity.launchToWebActivity("https://h5.edu.example/#/?type=h5", mHolderBinding.getRoot().getContext(), "blank_h5");

            }
        });
    }

    /**
     * The method reference is bound to this holder, so the toEdge slide can be posted or scheduled
     * as a plain Runnable.
     */
    final Runnable mRunnable = this::toEdge;

    private XHAnim xhAnim;


    private void expandFloatView() {
        toEdge = false;
        // dip2px(0) is 0 px, so the view slides back to x = 0 over the same 500 used by toEdge.
        // The title's toY to -20 starts with the slide, and the jt1 arrow is set when it ends.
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

    public void toEdge() {
        // The target is minus the full screen width, which places the view just past the left
        // edge. For example, on a 1080 px wide screen the target is x = -1080.
        xhAnim.toX(-NewsApplication.getScreenWidth(), 500, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                toEdge = true;
                mHolderBinding.showDesc.setImageResource(R.mipmap.jt2);
                // The title's toY to 40 starts only after the slide-out ends, unlike
                // expandFloatView, which starts its title move together with the slide.
                xhAnim.toY(mHolderBinding.bgBangTitle, 40, 300);
            }
        });
    }
}
