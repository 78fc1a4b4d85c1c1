/*
 * Builds one pager page per navigation node. Each node's category type picks an ARouter fragment
 * route, and the node's fields, the shared source string and the top margin are passed as
 * arguments. Live pages are tracked by position through weak references: instantiateItem records
 * them, destroyItem drops them, and getRegisteredFragment reads them. Because getItemPosition
 * always answers POSITION_NONE, every notifyDataSetChanged rebuilds all pages from mData. When
 * source is "NewsFragment", inserts and removals also recompute the homepage default navigation in
 * HomeIndexManager. Short-video pages report their two-level refresh state through this adapter to
 * the listener given at construction.
 */
package com.fenmevik.chinabluenews.oldstruct.adapter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.algorithm_api.NewsNavigation;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.NewsColumnListFragmentBlue;
import com.fenmevik.chinabluenews.justcolumnnewslist.JustColumnNewsListFragment;
import com.fenmevik.chinabluenews.oldstruct.model.HomeIndexManager;
import com.fenmevik.chinabluenews.oldstruct.view.BlueMediaSubscribeFragment;
import com.fenmevik.chinabluenews.oldstruct.view.NavigationSubscribeFragment;
import com.fenmevik.chinabluenews.shortvideo.OnShortVideoTwoLevelStateListener;
import com.fenmevik.chinabluenews.shortvideo.ShortVideoTxPlayerFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NewsNavigationAdapter extends FragmentStatePagerAdapter implements OnShortVideoTwoLevelStateListener {

    private String source;
    /**
     * Receives refresh-state changes forwarded from short-video pages. It stays null when one of
     * the shorter constructors is used, and onStateChanged then drops the events.
     */
    OnShortVideoTwoLevelStateListener mShortVideoTwoLevelStateListener;
    private List<NewsNavigation.DataBean.NewsNodesBean> mData;
    /**
     * Maps a pager position to its currently instantiated page. The reference is weak so this map
     * does not keep a fragment alive, which means get() on an entry can return null.
     */
    SparseArray<WeakReference<Fragment>> registeredFragments = new SparseArray<>();

    /**
     * Sent to every page as "margin_to_top". It stays 0 unless the five-argument constructor is
     * used.
     */
    private int marginTop;
    private NewsColumnListFragmentBlue.CustomOnTouchListenes customOnTouchListenes;

    /**
     * The listener is copied into list pages only inside getItem, so it must be set before those
     * pages are created. Pages built earlier keep whatever value they received, possibly null.
     */
    public void setOnTouch(NewsColumnListFragmentBlue.CustomOnTouchListenes customOnTouchListenes){
        this.customOnTouchListenes=customOnTouchListenes;
    }

    /**
     * Leaves mData null, so getCount reports 0 until setData supplies a list.
     */
    public NewsNavigationAdapter(FragmentManager fm) {
        super(fm);
    }

    public NewsNavigationAdapter(String source, FragmentManager fm, List<NewsNavigation.DataBean.NewsNodesBean> mData) {
        this(fm);
        this.source = source;
        this.mData = mData;
    }

    public NewsNavigationAdapter(String source, FragmentManager fm, List<NewsNavigation.DataBean.NewsNodesBean> mData, int marginTop, OnShortVideoTwoLevelStateListener mShortVideoTwoLevelStateListener) {
        this(fm);
        this.mShortVideoTwoLevelStateListener = mShortVideoTwoLevelStateListener;
        this.mData = mData;
        this.source = source;
        this.marginTop = marginTop;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Assumes position is inside mData; getItem below relies on the same bounds.
        return mData.get(position).getTitle();
    }

    @Override
    public Fragment getItem(int position) {
        // A null category type makes the String switch throw NullPointerException. Any value that
        // is not listed below falls to the default just-column list page.
        String categoryType = mData.get(position).getCategoryType();
        switch (categoryType) {
            case "2":
                return (Fragment) ARouter.getInstance().build("/news/live_column_list_fragment")
                        .withBoolean("needUser", mData.get(position).isNeedUserInfo())
                        .withString("source", source)
                        .withInt("margin_to_top", marginTop)
                        .withString("id", mData.get(position).getId())
                        .withString("navigation_id", mData.get(position).getNavId())
                        .withBoolean("Colorful", mData.get(position).isColorful())
                        .navigation();
            case "1":
                return (Fragment) ARouter.getInstance().build("/bluemedia/blue_media_main_fragment")
                        .withString("source", source)
                        .withInt("margin_to_top", marginTop)
                        .withString("id", mData.get(position).getId())
                        .withString("navigation_id", mData.get(position).getNavId())
                        .withBoolean("Colorful", mData.get(position).isColorful())
                        .navigation();
            case "3":
                return (Fragment) ARouter.getInstance().build("/news/populars_show_fragment")
                        .withString("id", mData.get(position).getId())
                        .withBoolean("Colorful", mData.get(position).isColorful())
                        .withInt("margin_to_top", marginTop)
                        .navigation();
            case "6":
                // Passes only the node URL and a fixed label as key_str1 and key_str2. No id,
                // navigation id or source is sent.
                return (Fragment) ARouter.getInstance()
                        .build("/news/findMainColumnListFragmentBlue_fragment")
                        .withInt("margin_to_top", marginTop)
                        .withString("key_str1", mData.get(position).getUrl())
                        .withString("key_str2", "发现")
                        .navigation();
            case "TOPIC_LIST":
            case "4":
            case "7":
            case "8":
            case "9":
            case "12":
            case "17":
            case "18":
            case "100":
            case "BIG_PIC":
            case "CUSTOM_ALL_SHORT_VIDEO":
            case "show_doufu":
            case "L_TEXT_R_PIC":
            case "SubjectFusionActivity":
                // Every type listed above shares the generic news list route. The raw category
                // type goes along as "type" and the pager position as "position". The cast
                // requires the route to resolve to NewsColumnListFragmentBlue.
                NewsColumnListFragmentBlue newsColumnListFragment = (NewsColumnListFragmentBlue) ARouter.getInstance()
                        .build("/news/news_list_fragment")

                        .withString("name", mData.get(position).getTitle())

                        .withString("url", mData.get(position).getUrl())
                        .withString("id", mData.get(position).getId())
                        .withString("navigation_id", mData.get(position).getNavId())
                        .withBoolean("needUser", mData.get(position).isNeedUserInfo())
                        .withString("type", mData.get(position).getCategoryType())
                        .withInt("margin_to_top", marginTop)
                        .withInt("position", position)
                        .withString("source", source)
                        .withBoolean("Colorful", mData.get(position).isColorful())
                        .navigation();
                // The touch listener is not a route argument, so it is attached after creation.
                newsColumnListFragment.setOnTouch(customOnTouchListenes);
                return newsColumnListFragment;
            case "11"://短视频
                ShortVideoTxPlayerFragment fragment = (ShortVideoTxPlayerFragment) ARouter.getInstance()
                        .build("/short_video/tx_player_fragment")
                        .withString("url", mData.get(position).getUrl())
                        .withString("navigation_id", mData.get(position).getNavId())
                        .withInt("margin_to_top", marginTop)
                        .withBoolean("needUser", mData.get(position).isNeedUserInfo())
                        .withBoolean("Colorful", mData.get(position).isColorful())
                        .navigation();
                // Registers this adapter rather than the outer listener, so events pass through
                // onStateChanged, which skips forwarding when no outer listener was supplied.
                fragment.setOnShortVideoTwoLevelStateListener(this);
                return fragment;

            case "14"://订阅
                return (BlueMediaSubscribeFragment) ARouter.getInstance()
                        .build("/mine/short_video_subscribe_list_fragment")
                        .withInt("margin_to_top", marginTop)
                        .navigation();
            case "16":
                //我的关注
                return (NavigationSubscribeFragment) ARouter.getInstance()
                        .build("/mine/navigation_subscribe_list_fragment")
                        .withString("url", mData.get(position).getUrl())
                        .withString("id", mData.get(position).getId())
                        .withBoolean("needUser", mData.get(position).isNeedUserInfo())
                        .withBoolean("isEn", mData.get(position).getIsEn())
                        .withString("navigation_id", mData.get(position).getNavId())
                        .withString("source", source)
                        .withInt("margin_to_top", marginTop)
                        .withInt("position", position)
                        .withBoolean("Colorful", mData.get(position).isColorful())
                        .navigation();


            case "13":
                // The snapshot page always receives type "2".
                return (Fragment) ARouter.getInstance().build("/interaction/snapshot_fragment")
                        .withString("type", "2")//第二种类型的cell
                        .withString("url", mData.get(position).getUrl())
                        .withInt("margin_to_top", marginTop)
                        .withBoolean("Colorful", mData.get(position).isColorful())
                        .navigation();

            case "15"://宣传页
                // Sends the whole node as the serializable "data" extra, together with its
                // full-screen flag.
                Fragment fragment2 = (Fragment) ARouter.getInstance().build("/news/h5_fragment")
                        .withString("navigation_id", mData.get(position).getNavId())
                        .withSerializable("data", mData.get(position))
                        .withBoolean("Colorful", mData.get(position).isColorful())
                        .withBoolean("is_boolead", mData.get(position).isCustomH5FullScreen())
                        .withInt("margin_to_top", marginTop)
                        .navigation();
                return fragment2;
            default:
                // Category types not matched by any case get the just-column list page. It is
                // given the same touch listener as the generic list page.
                JustColumnNewsListFragment justColumnNewsListFragment2 = (JustColumnNewsListFragment) ARouter.getInstance()
                        .build("/news/news_just_column_list_fragment")
                        .withString("url", mData.get(position).getUrl())
                        .withString("id", mData.get(position).getId())
                        .withBoolean("needUser", mData.get(position).isNeedUserInfo())
                        .withBoolean("isEn", mData.get(position).getIsEn())
                        .withString("navigation_id", mData.get(position).getNavId())
                        .withString("source", source)
                        .withInt("margin_to_top", marginTop)
                        .withInt("position", position)
                        .withBoolean("Colorful", mData.get(position).isColorful())
                        .navigation();
                justColumnNewsListFragment2.setOnTouch(customOnTouchListenes);
                return justColumnNewsListFragment2;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class either returns an existing fragment or builds one through getItem. In
        // both cases it is recorded under this position, replacing any older entry.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        WeakReference<Fragment> fragmentWeakReference = new WeakReference<>(fragment);
        registeredFragments.put(position, fragmentWeakReference);
        return fragment;
    }

    @Override
    public int getCount() {
        // A null list counts as an empty pager.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every existing page as gone on each data change. All pages are therefore recreated
        // from getItem, which keeps the position-to-node pairing correct after inserts and
        // removals.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is removed first so getRegisteredFragment returns null for a page that is
        // being torn down.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * Does not notify the pager; the caller must call notifyDataSetChanged. Indexes after pos
     * shift down by one. For example, a default node at 3 is stored as index 2 after removing
     * index 1. If no node has isDefault "1", HomeIndexManager is left unchanged.
     */
    public void remove(int pos) {
        mData.remove(pos);
        if (TextUtils.equals(source, "NewsFragment")) {
            for (int j = 0; j < mData.size(); j++) {
                if (TextUtils.equals("1", mData.get(j).getIsDefault())) {
                    HomeIndexManager.getInstance().setHomepageDefaultNavigationId(mData.get(j).getNavId());
                    HomeIndexManager.getInstance().setHomepageDefaultIndex(j);
                    break;
                }
            }
        }
    }

    /**
     * Returns null when nothing is registered at this position or when the fragment has already
     * been collected.
     */
    public Fragment getRegisteredFragment(int position) {
        if (registeredFragments.size() > 0) {
            if (registeredFragments.get(position) != null) {
                return registeredFragments.get(position).get();
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Swaps the list reference only. The caller must notify for the pager to see the change.
     */
    public void setData(List<NewsNavigation.DataBean.NewsNodesBean> data) {
        mData = data;
    }

    /**
     * Inserts only when pos is below the current size. With 5 nodes, pos 5 is ignored, as is any
     * call on a null list. On success the homepage default is recomputed as in remove, and then
     * the pager is notified.
     */
    public void addDataToPosition(NewsNavigation.DataBean.NewsNodesBean dataBean, int pos) {
        if (mData != null && mData.size() > pos) {
            mData.add(pos, dataBean);
            if (TextUtils.equals(source, "NewsFragment")) {
                for (int j = 0; j < mData.size(); j++) {
                    if (TextUtils.equals("1", mData.get(j).getIsDefault())) {
                        HomeIndexManager.getInstance().setHomepageDefaultNavigationId(mData.get(j).getNavId());
                        HomeIndexManager.getInstance().setHomepageDefaultIndex(j);
                        break;
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    public List<NewsNavigation.DataBean.NewsNodesBean> getData() {
        // An empty or null list yields a new detached list, so adding to that result does not
        // reach the adapter. Otherwise the live list is returned.
        if (mData != null && mData.size() > 0) {
            return mData;
        } else {
            return new ArrayList<>();
        }
    }

    public NewsNavigation.DataBean.NewsNodesBean getDataByIndex(int index) {
        // When index is at or past the end, or the list is null, a blank bean is returned instead
        // of null.
        if (mData != null && mData.size() > index) {
            return mData.get(index);
        } else {
            return new NewsNavigation.DataBean.NewsNodesBean();
        }
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Relays the short-video page's state change to the outer listener, if one was given.
        if (null != mShortVideoTwoLevelStateListener)
            mShortVideoTwoLevelStateListener.onStateChanged(refreshLayout, oldState, newState);
    }
}
