/*
 * Binds a card whose tab strip and view pager show one page per broadcast channel, with
 * image-based custom tabs. Each bind builds a new pager adapter from the channel list and the
 * records map. The adapter passes (navigationId, bean) pairs back through a callback that writes
 * into that map, so the map outlives single binds of this holder. The tab strip is linked to the
 * pager and its default tabs are replaced by inflated custom views. One shared selection listener
 * restyles those views, and night mode is applied last.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenmevik.chinabluenews.bluemediamain.bean.TopicTextNavTitleBean;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter.CardTopicTextNavAdapter;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.oldstruct.model.FourTabListBean;
import com.fenmevik.chinabluenews.ui.ToggleNetImageView;
import com.fenmevik.chinabluenews.utils.Utils;
import com.google.android.material.tabs.TabLayout;
import com.zenbefen.android.chinablue.databinding.BlueItemContentCardTopicTextNavBinding;
import com.soldemex.trafficsound.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class CardTopicTextNavHolder extends CommonBindViewHolder<FourTabListBean.DataDTO, BlueItemContentCardTopicTextNavBinding> {


    //当前页面选中的频道
    Map<String, TopicTextNavTitleBean> records = new HashMap<>();

    /**
     * Reused across binds; it only restyles the custom view of a tab that gained or lost
     * selection, while paging itself follows the tab-pager link set up in onBindViewHolder.
     */
    private final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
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
    };


    public CardTopicTextNavHolder(ViewGroup parent, int layoutRes, IBindingItemClickListener listener, boolean gray) {
        super(parent, layoutRes);
        setBindingItemClickListener(listener);
        Utils.setGrayModel(mHolderBinding.getRoot(), gray);
    }

    @Override
    public void onBindViewHolder(FourTabListBean.DataDTO dataBean, int position) {
        super.onBindViewHolder(dataBean, position);
        List<FourTabListBean.DataDTO.BroadcastChannelListDTO> broadcastChannelList = dataBean.getBroadcastChannelList();
        // With no channels the pager and tabs are cleared, night mode is applied to the root, and
        // the bind returns early.
        if (broadcastChannelList == null || broadcastChannelList.size() == 0) {
            mHolderBinding.itemTopicTextNavViewpagerId.setAdapter(null);
            mHolderBinding.itemTopicTextNavTablayoutId.removeAllTabs();
            NewsListNightUtils.setNavigationIdForNight(R.layout.blue_item_content_card_topic_text_nav, dataBean.isCustomIsProhibit(), mHolderBinding.getRoot());
            return;
        }
        // The same map is given to the adapter and filled by its callback under the navigation id,
        // so an entry stored while this card was bound is still there when the holder is bound
        // again.
        CardTopicTextNavAdapter pagerAdapter = new CardTopicTextNavAdapter(broadcastChannelList, records, dataBean.getNavigationId());
        pagerAdapter.setOnCallBackListener((navigationId, bean) -> records.put(navigationId, bean));

        mHolderBinding.itemTopicTextNavViewpagerId.setAdapter(pagerAdapter);
        // setupWithViewPager creates tabs from the adapter, so removeAllTabs follows to clear them
        // before the loop adds the custom-view tabs for the same pages.
        mHolderBinding.itemTopicTextNavTablayoutId.setupWithViewPager(mHolderBinding.itemTopicTextNavViewpagerId);
        mHolderBinding.itemTopicTextNavTablayoutId.removeAllTabs();
        for (int i = 0; i < broadcastChannelList.size(); i++) {
            TabLayout.Tab tab = mHolderBinding.itemTopicTextNavTablayoutId.newTab();

            // Each tab view is inflated on its own with no parent, so night mode is applied to it
            // separately from the root.
            View tabContentView = LayoutInflater.from(mHolderBinding.getRoot().getContext()).inflate(R.layout.item_tab_card_topic_text_nav, null);
            NewsListNightUtils.setNavigationIdForNight(R.layout.item_tab_card_topic_text_nav, dataBean.isCustomIsProhibit(), tabContentView);
            ToggleNetImageView tabTitle = tabContentView.findViewById(R.id.item_tab_topic_text_nav_tabId);
            tabTitle.setImageUrls(Arrays.asList(broadcastChannelList.get(i).getSpecialTabListViewBgImg(), broadcastChannelList.get(i).getChannelLogo()));
            // The first tab is marked selected by hand because the tab strip selects the first
            // added tab without calling tabSelectedListener, which is only attached after the
            // loop.
            updateTabView(tabContentView, i == 0);
            tab.setCustomView(tabContentView);
            mHolderBinding.itemTopicTextNavTablayoutId.addTab(tab);
        }

        // Removing before adding keeps a single registration of the listener when a recycled
        // holder is bound again.
        mHolderBinding.itemTopicTextNavTablayoutId.removeOnTabSelectedListener(tabSelectedListener);
        mHolderBinding.itemTopicTextNavTablayoutId.addOnTabSelectedListener(tabSelectedListener);

        NewsListNightUtils.setNavigationIdForNight(R.layout.blue_item_content_card_topic_text_nav, dataBean.isCustomIsProhibit(), mHolderBinding.getRoot());
    }

    private void updateTabView(View contentView, boolean state) {
        if (contentView == null) {
            return;
        }
        ToggleNetImageView tab = contentView.findViewById(R.id.item_tab_topic_text_nav_tabId);
        ImageView img = contentView.findViewById(R.id.item_tab_topic_text_nav_imgId);
        // Unselected tabs use INVISIBLE rather than GONE, so the indicator image keeps its space
        // and the tab width does not change with selection.
        if (state) {
            tab.setSelected(true);
            img.setVisibility(View.VISIBLE);
        } else {
            tab.setSelected(false);
            img.setVisibility(View.INVISIBLE);
        }
    }


}
