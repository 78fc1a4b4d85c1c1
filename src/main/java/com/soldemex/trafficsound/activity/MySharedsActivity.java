/*
 * Shows a screen with a scrollable strip of eight titled tabs above one fragment container. Each
 * tab carries an integer tag. Selecting a tab swaps the matching fragment into the container and
 * records which list is showing. initView sets the header, then builds all eight fragments and
 * shows the news one, then adds the tabs. Every tag set in initTabs must have a matching case
 * label in tabListener, because a tag with no case leaves both the container and currentList
 * unchanged.
 */
package com.soldemex.trafficsound.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

import butterknife.BindView;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.frag.ActivityFragment;
import com.soldemex.trafficsound.frag.ChoiceFragment;
import com.soldemex.trafficsound.frag.FMFragment;
import com.soldemex.trafficsound.frag.NewsFragment;
import com.soldemex.trafficsound.frag.OutSideVideoFragment;
import com.soldemex.trafficsound.frag.PlayBackFragment;
import com.soldemex.trafficsound.frag.RecordVideoFragment;
import com.soldemex.trafficsound.frag.TopicFragment;
import com.soldemex.trafficsound.widget.HeaderBar;

public class MySharedsActivity extends BaseActivity {

    /**
     * Holds the tag of the last selected tab and starts at 3, the news tag. Being static, it is
     * shared by every instance of this activity in the process and keeps its value after one
     * instance finishes.
     */
    private static int currentTab = 3;

    @BindView(R.id.head_bar)
    HeaderBar headerBar;

    @BindView(R.id.tlTabTitle)
    TabLayout mTitles;

    private NewsFragment newsFragment;
    private FMFragment fmFragment;
    private ChoiceFragment choiceFragment;
    private RecordVideoFragment recordVideoFragment;
    private ActivityFragment activityFragment;
    private OutSideVideoFragment outsideVideoFragment;
    private PlayBackFragment playbackFragment;
    private TopicFragment topicFragment;

    /**
     * Tabs are added in this array's index order, so index 0 is the first tab. Each index is
     * paired with its tag in initTabs, not here.
     */
    private String[] titles = {"新闻", "专题", "节目", "精选节目",
            "活动", "直播视频", "回播视频", "精彩视频"};

    /**
     * One value per fragment that the tab listener can show.
     */
    enum ListType {
        NEWSLIST, TOPICLIST, FMLIST,
        CHOICEFMLIST, ACTIVITYLIST, OUTSIDEVIDEOLIST,
        PLAYBACKLIST, RECORDVIDEOLIST
    }

    /**
     * Starts as NEWSLIST because initFragments shows newsFragment first.
     */
    ListType currentList = ListType.NEWSLIST;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_shareds;
    }

    /**
     * The fragments are created before initTabs because adding the first tab can select it and
     * fire tabListener, which passes these fields to replaceFragment. If they were still null at
     * that point, the swap would fail.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        initHeader();
        initFragments();
        initTabs();
    }

    /**
     * All eight fragments are built once, so switching tabs reuses the same instances rather than
     * creating new ones on each switch.
     */
    private void initFragments() {
        newsFragment = new NewsFragment();
        fmFragment = new FMFragment();
        choiceFragment = new ChoiceFragment();
        recordVideoFragment = new RecordVideoFragment();
        activityFragment = new ActivityFragment();
        outsideVideoFragment = new OutSideVideoFragment();
        playbackFragment = new PlayBackFragment();
        topicFragment = new TopicFragment();

        replaceFragment(R.id.fl_replace_pm, newsFragment);
    }

    private TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The tag is unboxed from Integer, so a tab added without a tag would throw here. For
            // example, the third tab has tag 4, so it goes to case 4 and shows fmFragment with
            // FMLIST.
            currentTab = (int) tab.getTag();
            switch (currentTab) {
                case 3:
                    replaceFragment(R.id.fl_replace_pm, newsFragment);
                    currentList = ListType.NEWSLIST;
                    break;
                case 20:
                    replaceFragment(R.id.fl_replace_pm, outsideVideoFragment);
                    currentList = ListType.OUTSIDEVIDEOLIST;
                    break;

                case 22:
                    replaceFragment(R.id.fl_replace_pm, topicFragment);
                    currentList = ListType.TOPICLIST;
                    break;

                case 5:
                    replaceFragment(R.id.fl_replace_pm, choiceFragment);
                    currentList = ListType.CHOICEFMLIST;
                    break;

                case 4:
                    replaceFragment(R.id.fl_replace_pm, fmFragment);
                    currentList = ListType.FMLIST;
                    break;

                case 7:
                    replaceFragment(R.id.fl_replace_pm, activityFragment);
                    currentList = ListType.ACTIVITYLIST;
                    break;

                case 21:
                    replaceFragment(R.id.fl_replace_pm, playbackFragment);
                    currentList = ListType.PLAYBACKLIST;
                    break;

                case 6:
                    replaceFragment(R.id.fl_replace_pm, recordVideoFragment);
                    currentList = ListType.RECORDVIDEOLIST;
                    break;
            }
        }

        // Reselecting the current tab does nothing, so the shown fragment is not replaced a second
        // time.
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    private void initTabs() {
        // The listener is attached before any tab is added, so a selection made while the tabs are
        // being added is still delivered to it.
        mTitles.setOnTabSelectedListener(tabListener);
        // Scrollable mode lets all eight titles keep their natural width instead of being squeezed
        // to fit the screen.
        mTitles.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Each tab's tag selects the fragment shown in tabListener
        mTitles.addTab(mTitles.newTab().setText(titles[0].toUpperCase()).setTag(3));
        mTitles.addTab(mTitles.newTab().setText(titles[1]).setTag(22));
        mTitles.addTab(mTitles.newTab().setText(titles[2]).setTag(4));
        mTitles.addTab(mTitles.newTab().setText(titles[3]).setTag(5));
        mTitles.addTab(mTitles.newTab().setText(titles[4]).setTag(7));
        mTitles.addTab(mTitles.newTab().setText(titles[5]).setTag(20));
        mTitles.addTab(mTitles.newTab().setText(titles[6]).setTag(21));
        mTitles.addTab(mTitles.newTab().setText(titles[7]).setTag(6));

    }

    /**
     * The header title is a fixed string here rather than a string resource.
     */
    private void initHeader() {
        headerBar.setTitle("我的分享");
    }
}
