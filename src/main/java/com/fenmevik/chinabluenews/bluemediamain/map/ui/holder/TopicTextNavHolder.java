/*
 * Shows a node's contents as a ViewPager with a TabLayout above it, one custom tab per content
 * item. Each bind first detaches the tab listener from the previous bind, or clears pager and tabs
 * when there is nothing to show. It then builds a TopicTextNavAdapter, links the tab layout, and
 * replaces the generated tabs with custom views. updateTabView restyles a tab when it becomes
 * selected or unselected. The records map lives as long as the holder. Every adapter it creates
 * receives the same map and writes into it through its callback, keyed by title id.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.bean.TopicTextNavTitleBean;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter.TopicTextNavAdapter;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.utils.Utils;
import com.google.android.material.tabs.TabLayout;
import com.zenbefen.android.chinablue.databinding.BlueItemContentTopicTextNavBinding;
import com.soldemex.trafficsound.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

/**
 * 话题样式holder
 */
public class TopicTextNavHolder extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean, BlueItemContentTopicTextNavBinding> {

    /**
     * Not cleared between binds. Entries put by one node's adapter stay visible to adapters
     * created for later nodes.
     */
    Map<String, TopicTextNavTitleBean> records = new HashMap<>();

    /**
     * Kept only so the next bind can remove it. Without that, old listeners would pile up and keep
     * restyling tabs.
     */
    private TabLayout.OnTabSelectedListener mTabSelectedListener;


    public TopicTextNavHolder(ViewGroup container, int layoutResId, IBindingItemClickListener iBindingItemClickListener, boolean customIsProhibit) {
        super(container, layoutResId);
        setBindingItemClickListener(iBindingItemClickListener);
        Utils.setGrayModel(mHolderBinding.getRoot(), customIsProhibit);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean bean, int position) {
        super.onBindViewHolder(bean, position);
        List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> contents = bean.getContents();
        if (mTabSelectedListener != null) {
            mHolderBinding.itemTopicTextNavTablayoutId.removeOnTabSelectedListener(mTabSelectedListener);
            mTabSelectedListener = null;
        }
        // Null or empty contents clear the pager and tabs left by the previous bind.
        if (null == contents || contents.size() == 0) {
            mHolderBinding.itemTopicTextNavViewpagerId.setAdapter(null);
            mHolderBinding.itemTopicTextNavTablayoutId.removeAllTabs();
            return;
        }
        TopicTextNavAdapter topicTextNavAdapter = new TopicTextNavAdapter(contents, records, bean.getNavigationId());
        topicTextNavAdapter.setOnCallBackListener((titleId, bean1) -> records.put(titleId, bean1));
        mHolderBinding.itemTopicTextNavViewpagerId.setAdapter(topicTextNavAdapter);
        // setupWithViewPager fills tabs from the adapter. removeAllTabs then drops them so the
        // loop below can add custom-view tabs in their place.
        mHolderBinding.itemTopicTextNavTablayoutId.setupWithViewPager(mHolderBinding.itemTopicTextNavViewpagerId);
        mHolderBinding.itemTopicTextNavTablayoutId.removeAllTabs();
        for (int i = 0; i < contents.size(); i++) {
            TabLayout.Tab tab = mHolderBinding.itemTopicTextNavTablayoutId.newTab();
            // Inflated without a parent, so the layout params come from the TabLayout when the
            // view is set on the tab.
            View customView = LayoutInflater.from(mHolderBinding.getRoot().getContext()).inflate(R.layout.item_tab_topic_text_nav, null);
            NewsListNightUtils.setNavigationIdForNight(R.layout.item_tab_topic_text_nav, bean.isCustomIsProhibit(), customView);
            CustomSkinTextView tabTextView = customView.findViewById(R.id.item_tab_topic_text_nav_tabId);
            tabTextView.setText(bean.getContents().get(i).getTitle());
            // The first tab is styled as selected here directly, because the selection listener is
            // only attached after the loop and would not see it being selected on add.
            updateTabView(customView, i == 0);
            tab.setCustomView(customView);
            mHolderBinding.itemTopicTextNavTablayoutId.addTab(tab);
        }
        // The assignment inside the call stores the listener so the next bind can detach it.
        mHolderBinding.itemTopicTextNavTablayoutId.addOnTabSelectedListener(mTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabView(tab.getCustomView(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabView(tab.getCustomView(), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        NewsListNightUtils.setNavigationIdForNight(R.layout.blue_item_content_topic_text_nav, bean.isCustomIsProhibit(), mHolderBinding.getRoot());
    }


    /**
     * Returns early for tabs without a custom view. Otherwise it assumes both the text view and
     * the image view exist in the inflated tab layout.
     */
    private void updateTabView(View customView, boolean isSelect) {
        if (customView == null) {
            return;
        }
        CustomSkinTextView tabTextView = customView.findViewById(R.id.item_tab_topic_text_nav_tabId);  //通过tab获取Item的布局View
        ImageView tabImageView = customView.findViewById(R.id.item_tab_topic_text_nav_imgId);
        if (isSelect) {
            tabTextView.setBackgroundResource(R.drawable.topic_text_nav_selected_yuanjiao);  //选中tab的背景
            // White comes from another module's R class, while the unselected colour is a theme
            // resource from this module.
            tabTextView.setSkinTextColorResource(com.rich.oauth.R.color.white);
            tabImageView.setVisibility(View.VISIBLE);

        } else {
            tabTextView.setBackgroundResource(R.drawable.theme_topic_text_nav_unselected_yuanjiao);
            tabTextView.setSkinTextColorResource(R.color.theme_151F27_with_c9cacc);
            tabImageView.setVisibility(View.INVISIBLE);
        }
    }
}
