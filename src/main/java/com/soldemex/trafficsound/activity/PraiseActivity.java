/*
 * A screen listing what the user has liked, with a scrollable strip of five tabs over one fragment
 * container. initView sets the header title, creates the five fragments, then adds the tabs. Each
 * tab carries an integer tag, and the shared tab listener maps that tag to a fragment, swaps it
 * into the container and records the matching list type. The fragments must exist before the tabs
 * are added, because the listener only ever swaps in these prebuilt instances.
 */
package com.soldemex.trafficsound.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

import butterknife.BindView;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.frag.ZCurrentFragment;
import com.soldemex.trafficsound.frag.ZDongtaiFragment;
import com.soldemex.trafficsound.frag.ZFMFragment;
import com.soldemex.trafficsound.frag.ZNewsFragment;
import com.soldemex.trafficsound.frag.ZVideoFragment;
import com.soldemex.trafficsound.widget.HeaderBar;

public class PraiseActivity extends BaseActivity {

    /**
     * Tab labels in the order initTabs adds them, so index i is the text of tab i.
     */
    private String[] tabTitles = {"新闻", "节目", "主播动态","视频","评论"};
    /**
     * Static, so one value is shared by every instance of this activity and outlives each one. It
     * starts at 8, the news tab's tag, and is overwritten on every tab selection.
     */
    private static int selectedTabId = 8;
    private ZNewsFragment newsFragment;
    private ZFMFragment fmFragment;
    private ZDongtaiFragment dongtaiFragment;
    private ZVideoFragment videoFragment;
    private ZCurrentFragment currentFragment;
    /**
     * Names the list each tab shows, one constant per fragment, kept in step with the fragment in
     * the container.
     */
    enum ListType {
        ZNEWSLIST,ZFMLIST,ZDONGTAILIST,ZVIDEOLIST,ZCURRENTLIST
    }
    /**
     * Starts at the news list to match the fragment initFragments puts in the container first.
     */
    ListType currentListType = ListType.ZNEWSLIST;
    @BindView(R.id.hb_head)
    HeaderBar headerBar;//头
    @BindView(R.id.tlTabTitle)
    TabLayout tlTabTitle;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_praise;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initHeaderBar();
        // Fragments are built before initTabs runs. Adding the first tab to an empty TabLayout
        // selects it, which calls the listener and needs newsFragment to be non-null.
        initFragments();
        initTabs();
    }
    private void initTabs() {
        // The listener is attached before any tab exists, so it also receives the selection made
        // when the first tab is added.
        tlTabTitle.setOnTabSelectedListener(tabSelectedListener);
        tlTabTitle.setTabMode(TabLayout.MODE_SCROLLABLE);
        // each tab's tag is the id handled in the tab listener
        tlTabTitle.addTab(tlTabTitle.newTab().setText(tabTitles[0].toUpperCase()).setTag(8));
        tlTabTitle.addTab(tlTabTitle.newTab().setText(tabTitles[1]).setTag(9));
        tlTabTitle.addTab(tlTabTitle.newTab().setText(tabTitles[2]).setTag(11));
        tlTabTitle.addTab(tlTabTitle.newTab().setText(tabTitles[3]).setTag(12));
        tlTabTitle.addTab(tlTabTitle.newTab().setText(tabTitles[4]).setTag(13));
    }

    /**
     * Each fragment is created once here and the same instance is reused whenever its tab is
     * chosen again.
     */
    private void initFragments() {
        newsFragment = new ZNewsFragment();
        fmFragment = new ZFMFragment();
        dongtaiFragment = new ZDongtaiFragment();
        videoFragment = new ZVideoFragment();
        currentFragment = new ZCurrentFragment();
        // Shows the news list at once so the container is not empty before any tab event arrives.
        replaceFragment(R.id.fl_replace_pm, newsFragment);
    }
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // getTag returns an Object that is unboxed to int here. A tab with a null tag would
            // throw NullPointerException, and a non-Integer tag would throw ClassCastException.
            selectedTabId = (int) tab.getTag();
            // For example, choosing the fourth tab gives tag 12, so videoFragment is shown and the
            // list type becomes ZVIDEOLIST. A tag with no case leaves both the fragment and the
            // list type unchanged.
            switch (selectedTabId) {
                case 8:
                    replaceFragment(R.id.fl_replace_pm, newsFragment);
                    currentListType = ListType.ZNEWSLIST;
                    break;
                case 9:
                    replaceFragment(R.id.fl_replace_pm, fmFragment);
                    currentListType = ListType.ZFMLIST;
                    break;
                case 11:
                    replaceFragment(R.id.fl_replace_pm, dongtaiFragment);
                    currentListType = ListType.ZDONGTAILIST;
                    break;
                case 12:
                    replaceFragment(R.id.fl_replace_pm, videoFragment);
                    currentListType = ListType.ZVIDEOLIST;
                    break;
                case 13:
                    replaceFragment(R.id.fl_replace_pm, currentFragment);
                    currentListType = ListType.ZCURRENTLIST;
                    break;

            }
        }

        // Unselecting and reselecting do nothing, so tapping the current tab again does not reload
        // its fragment.
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };
    private void initHeaderBar() {
        headerBar.setTitle("我赞过的");
    }
}
