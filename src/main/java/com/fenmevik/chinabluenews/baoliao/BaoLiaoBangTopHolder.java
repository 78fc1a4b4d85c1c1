/*
 * Binds the tip-off page header. For the categories of the bound DataBean it builds one TextView
 * each at bind time, all in one row with equal widths. A tap routes to the upload page with that
 * category when a user is logged in, and starts one-key login otherwise.
 */
package com.fenmevik.chinabluenews.baoliao;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenmevik.chinabluenews.baoliao.model.BangBangCategory;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.user.login.OneKeyLoginActivity;
import com.zenbefen.android.chinablue.databinding.BaoliaobangTopBinding;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

/**
 * Plain header of the tip-off page: one entry per category in a row; tapping one opens the upload
 * page for it (after login).
 */
public class BaoLiaoBangTopHolder extends CommonBindViewHolder<BangBangCategory.DataBean, BaoliaobangTopBinding> {

    public BaoLiaoBangTopHolder(ViewGroup parent, int layoutId, IBindingItemClickListener iItemClick) {
        super(parent, layoutId);
        setBindingItemClickListener(iItemClick);
    }

    @Override
    public void onBindViewHolder(BangBangCategory.DataBean model, int position) {
        LinearLayout root = (LinearLayout) mHolderBinding.getRoot();
        // The holder can be bound again for another item, so old views are cleared first; without
        // this, each bind would add another row.
        root.removeAllViews();
        LinearLayout row = new LinearLayout(root.getContext());
        root.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (model.getReportingCategoryList() == null) return;
        // 12dp in pixels: at density 3 that is 36 px on every side.
        int padding = (int) (12 * root.getResources().getDisplayMetrics().density);
        for (BangBangCategory.DataBean.ReportingCategoryListBean item : model.getReportingCategoryList()) {
            TextView entry = new TextView(root.getContext());
            entry.setGravity(Gravity.CENTER);
            entry.setPadding(padding, padding, padding, padding);
            entry.setText(item.getName());
            entry.setOnClickListener(v -> {
                // Login is checked when an entry is tapped, not when it is bound, so logging in
                // later makes the same entries work.
                if (NewsApplication.getUser_info() != null) {
                    // The category goes along whole as JSON and also as separate id and name
                    // extras, the three fields the upload screen reads.
                    ARouter.getInstance().build("/interaction/bao_liao_upload_activity")
                            .withString("channelList", JSON.toJSONString(item))
                            .withString("channelId", item.getId())
                            .withString("channelName", item.getName())
                            .navigation();
                } else {
                    OneKeyLoginActivity.start();
                }
            });
            // Width 0 with weight 1 splits the row evenly: four categories get a quarter each.
            row.addView(entry, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
