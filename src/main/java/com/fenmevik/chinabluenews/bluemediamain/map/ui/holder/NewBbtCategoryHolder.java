/*
 * Binds a fixed card of five entries. Four entries open fixed web addresses through
 * DispatchActivity with the "blank_h5" type, and the fifth navigates through ARouter to the report
 * screen route. The bound bean is read only for its prohibit flag, which drives night styling. The
 * constructor applies the gray model once to the whole card.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.BbtCategoryBean;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.utils.Utils;
import com.zenbefen.android.chinablue.databinding.BlueItemContentCardNewBbtBinding;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;

public class NewBbtCategoryHolder extends CommonBindViewHolder<BbtCategoryBean.DataDTO, BlueItemContentCardNewBbtBinding> {


    public NewBbtCategoryHolder(ViewGroup parent, int layoutId,  boolean isGray) {
        super(parent, layoutId);
        Utils.setGrayModel(mHolderBinding.getRoot(), isGray);
    }

    @Override
    public void onBindViewHolder(BbtCategoryBean.DataDTO bean, int position) {

        // Each of the four web entries builds its target from a hard-coded address and the root
        // view's context.
        mHolderBinding.xunRen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DispatchActivity.launchToWebActivity("https://portal-a.example:28080/zgl/index.html", mHolderBinding.getRoot().getContext(),
                        "blank_h5");
            }
        });
        mHolderBinding.jiuYi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DispatchActivity.launchToWebActivity("https://news-portal.example/h5/news/10197859", mHolderBinding.getRoot().getContext(),
                        "blank_h5");
            }
        });
        mHolderBinding.jieYou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DispatchActivity.launchToWebActivity("https://portal-b.example/webapp/app-mobile/activity_page_new?activityPageName=qsnxljkzq&type=h5", mHolderBinding.getRoot().getContext(),
                        "blank_h5");
            }
        });
        mHolderBinding.tiaoJie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DispatchActivity.launchToWebActivity("https://portal-c.example/#/?type=h5", mHolderBinding.getRoot().getContext(),
                        "blank_h5");
            }
        });

        mHolderBinding.chinaBlueBbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation uses the clicked view's context and the route path string, so that
                // path must match a registered route.
                ARouter.getInstance().build("/news/bao_liao_activity").navigation(view.getContext());
            }
        });

        // Night styling is selected by this card's layout id together with the bean's prohibit
        // flag.
        NewsListNightUtils.setNavigationIdForNight(R.layout.blue_item_content_card_new_bbt, bean.isCustomIsProhibit(), mHolderBinding.getRoot());

    }



}
