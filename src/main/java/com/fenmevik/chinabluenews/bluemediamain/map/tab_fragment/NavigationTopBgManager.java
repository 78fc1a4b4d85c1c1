/*
 * Keeps per-tab state for the top background of the news home screen, keyed by navId in one shared
 * instance: the banner style, the saved height of the large background, the saved visibility of
 * the large and small backgrounds, and whether the tab has been set up. initView sets up a tab's
 * header views once, or again when forced, and sizes the large background from the first node of
 * the column data. onPageSelected reapplies the saved height, then sends news-list tabs with an
 * attached fragment to onNewsListPageSelected and all other tabs to onOthersPageSelected.
 * refreshImgVisible works out the small background's visibility from the scroll position and saves
 * it. In this class only putTopBannerStyle writes style entries, so a tab counts as big style only
 * after it has been put and before resert removes it.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cjt2325.cameralibrary.util.ScreenUtils;
import com.fenmevik.chinabluenews.algorithm_api.NewsNavigation;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.NewsColumnListFragmentBlue;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.SecondFloorView;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.oldstruct.adapter.NewsNavigationAdapter;
import com.fenmevik.chinabluenews.oldstruct.model.HomeIndexManager;
import com.fenmevik.chinabluenews.pretaskload.preloader.NewBlueNewsColumnListLocationEntity;
import com.fenmevik.chinabluenews.ui.BigNavigationBgView;
import com.fenmevik.chinabluenews.ui.CustomClassicsHeader;
import com.fenmevik.chinabluenews.ui.NavigationBgView;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.ScreenNewUtils;
import com.fenmevik.chinabluenews.ui.verticaltablayout.util.DisplayUtil;
import com.fenmevik.chinabluenews.utils.SkinDownloadManager;
import com.fenmevik.chinabluenews.utils.StatusBarUtil;
import com.fenmevik.chinabluenews.utils.ThemeManager;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import skin.support.widget.SkinCompatRelativeLayout;

public class NavigationTopBgManager {

    private static NavigationTopBgManager navigationTopBgManager;

    /**
     * Lazy holder pattern: the first call reads Instance's static field, which the JVM creates
     * once when Instance is loaded, and caches it in the outer static field.
     */
    public static NavigationTopBgManager getInstance() {
        if (navigationTopBgManager == null) {
            navigationTopBgManager = NavigationTopBgManager.Instance.navigationTopBgManager;
        }
        return navigationTopBgManager;
    }

    private static class Instance {
        private static NavigationTopBgManager navigationTopBgManager = new NavigationTopBgManager();
    }


    /**
     * Maps navId to "1" (big banner style) or "2" (big style with festival look); a missing entry
     * means normal style.
     */
    private  HashMap<String, String> bannerTopStyles = new HashMap<>();

    /**
     * Maps navId to the node's dark-colour flag; setData fills it only for news-list category
     * types, and nothing in this class reads it.
     */
    private  HashMap<String, String> darkMaps = new HashMap<>();

    /**
     * Saved visibility of the small background per tab; refreshImgVisible writes it and
     * onOthersPageSelected restores it. Unknown tabs read as VISIBLE.
     */
    private  HashMap<String,Integer> mImageBgVisibles = new HashMap<>();

    private  HashMap<String,Integer> mBigImageBgVisibles = new HashMap<>();

    /**
     * Saved large-background height in px per tab; 0 (the read default) means the layout height is
     * left alone.
     */
    private  HashMap<String,Integer> mBigImageBgHeights = new HashMap<>();

    private  HashMap<String,Boolean> mInits = new HashMap<>();

    /**
     * Server top style; "1" turns on the festival look when isOpenFestivalStyle's other conditions
     * also hold.
     */
    private String topStyle = "0";

    /**
     * Returns false without touching views when the tab is already set up and isForce is false, or
     * when both entities are null. Past those guards it returns true, even if a step inside the
     * try throws and is swallowed.
     */
    public boolean initView(boolean isForce, View postRootView, String navId, Context context, SecondFloorView recyclerViewSwipeHeader, BigNavigationBgView mBigImageBg, NavigationBgView mImageBg, View mNewsListParentBgView, NewBlueNewsColumnListEntity indexEntity, NewBlueNewsColumnListLocationEntity locationEntity) {
        if(isInit(navId)&& !isForce){
            return false;
        }
        if((indexEntity==null && locationEntity==null)){
            return false;
        }
        try {
            if (mNewsListParentBgView != null) {
                mNewsListParentBgView.setBackgroundColor(Color.TRANSPARENT);
            }
            View fresh_second_header_bottomwhiteId = recyclerViewSwipeHeader.findViewById(R.id.fresh_second_header_bottomwhiteId);
            // Big style: the large background is shown opaque, the swipe header is made
            // transparent and the small background is hidden. The computed height and both
            // visibilities are then saved, so a later page switch can restore them.
            if (isTopBannerBigStyle(navId)) {
                mBigImageBg.setVisibility(View.VISIBLE);
                mBigImageBg.setAlpha(1f);
                recyclerViewSwipeHeader.setAlpha(0);
                if (fresh_second_header_bottomwhiteId != null) {
                    fresh_second_header_bottomwhiteId.setVisibility(View.INVISIBLE);
                }
                mImageBg.setVisibility(View.INVISIBLE);
                int height = getTerminalHeight(context, mBigImageBg, indexEntity, locationEntity);
                Log.i("DevLog", "initView:width="+ ScreenNewUtils.getScreenWidth(context)+",terminalHeight="+height);
                setmBigImageBgHeight(navId, height, mBigImageBg);
                setmBigImageBgVisible(navId,mBigImageBg.getVisibility());
                setmImageBgVisible(navId,mImageBg.getVisibility());
            } else {
                if (fresh_second_header_bottomwhiteId != null) {
                    fresh_second_header_bottomwhiteId.setVisibility(View.VISIBLE);
                }
                mBigImageBg.setVisibility(View.INVISIBLE);
                mImageBg.setVisibility(View.VISIBLE);
                recyclerViewSwipeHeader.setAlpha(1);
            }
            if (postRootView != null) {
                // An empty, non-null list is passed, so the loading header gets the big-style
                // background exactly when the tab is big style.
                setLoadingBackgroundForTopBannerBigStyle(postRootView.findViewById(R.id.fresh_header), navId, new ArrayList<>());
            }
            // Only reached when no step threw, so a failed setup is tried again on the next call
            // even without isForce.
            setInit(navId,true);
        } catch (Exception e) {

        }
        return true;
    }

    /**
     * Passes true only for a big-style tab with a non-null list; an empty list still counts as
     * true.
     */
    public void setLoadingBackgroundForTopBannerBigStyle(View headerView, String navId, List<ViewTypeItem> viewTypeBeans) {
        if (headerView != null && headerView instanceof CustomClassicsHeader) {
            ((CustomClassicsHeader) headerView).setLoadingBackgroundForTopBannerBigStyle(isTopBannerBigStyle(navId)&&!(viewTypeBeans == null));
        }
    }


    /**
     * Any exception, such as a position past the adapter's data, is swallowed, so a bad position
     * leaves the views as they were.
     */
    public void onPageSelected(NewsNavigationAdapter mFragmentAdapter,int position, View rootView) {
        try {
            NewsNavigation.DataBean.NewsNodesBean item = mFragmentAdapter.getData().get(position);
            BigNavigationBgView mBigImageBg = rootView.findViewById(R.id.item_navigation_bg_big);
            // Writes the saved height back and applies it to the view. A tab never set up reads 0,
            // which setmBigImageBgHeight stores without changing the layout.
            setmBigImageBgHeight(item.getNavId(),getmBigImageBgHeight(item.getNavId()),mBigImageBg);
            if (getInstance().isNewsListFragment(item.getCategoryType())) {
                Fragment current = mFragmentAdapter.getRegisteredFragment(position);
                // Only an attached NewsColumnListFragmentBlue can report its list data and scroll
                // state; a detached or other fragment falls back to the restore path.
                if (current != null && current instanceof NewsColumnListFragmentBlue && current.isAdded()) {
                    NewsColumnListFragmentBlue currentNewsFragment = (NewsColumnListFragmentBlue) current;
                    onNewsListPageSelected(rootView,currentNewsFragment.getView(),true,item.getNavId(),currentNewsFragment.mPresenter.getData());
                }else {
                    NavigationTopBgManager.getInstance().onOthersPageSelected(item.getNavId(),rootView);
                }
            }else {
                NavigationTopBgManager.getInstance().onOthersPageSelected(item.getNavId(),rootView);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sets the header alpha and the background resource, then lets refreshImgVisible decide the
     * visibility of both backgrounds from the current scroll. Exceptions from here reach
     * onPageSelected's catch.
     */
    private void onNewsListPageSelected(View rootView,View currentView,boolean isFirst,String navId,List<ViewTypeItem> viewTypeBeans){
        if (rootView == null) {
            return;
        }
        View mNewsListParentBgView = rootView.findViewById(R.id.navigation_really_itemId);
        SecondFloorView secondfloorviewId = rootView.findViewById(R.id.secondfloorviewId);
        BigNavigationBgView mBigImageBg = rootView.findViewById(R.id.item_navigation_bg_big);
        NavigationBgView mImageBg = rootView.findViewById(R.id.item_navigation_bg);
        if (mImageBg == null || mBigImageBg == null) {
            return;
        }
        if (mNewsListParentBgView != null) {
            mNewsListParentBgView.setBackgroundColor(Color.TRANSPARENT);
        }
        View fresh_second_header_bottomwhiteId = secondfloorviewId.findViewById(R.id.fresh_second_header_bottomwhiteId);
        SkinCompatRelativeLayout mNvtsRlBgId = rootView.findViewById(R.id.news_fragment_bgId);
        if (mNvtsRlBgId != null) {
            // White when NewsListNightUtils.isCustomIsProhibit(false, navId) is true, otherwise
            // the themed colour resource.
            mNvtsRlBgId.setBackgroundResource(NewsListNightUtils.isCustomIsProhibit(false,navId)?com.rich.oauth.R.color.white:R.color.theme_white_with_1d1e20);
        }
        if (isTopBannerBigStyle(navId)) {
            if (fresh_second_header_bottomwhiteId != null) {
                fresh_second_header_bottomwhiteId.setVisibility(View.INVISIBLE);
            }
            secondfloorviewId.setAlpha(0);
        } else {
            if (fresh_second_header_bottomwhiteId != null) {
                fresh_second_header_bottomwhiteId.setVisibility(View.VISIBLE);
                fresh_second_header_bottomwhiteId.setAlpha(1);
            }
            secondfloorviewId.setAlpha(1);
        }

        View baseLoadingView = currentView.findViewById(R.id.base_loading_view);
        // isFirst is passed straight through; with false, refreshImgVisible returns before
        // changing anything.
        refreshImgVisible(isFirst, mBigImageBg, mImageBg, currentView.findViewById(R.id.recyclerView), navId, viewTypeBeans);

        if(baseLoadingView!=null && baseLoadingView.findViewById(R.id.fresh_header)!=null){
            View mHeaderView = baseLoadingView.findViewById(R.id.fresh_header);
            NavigationTopBgManager.getInstance().setLoadingBackgroundForTopBannerBigStyle(mHeaderView,navId,viewTypeBeans);
        }
    }

    /**
     * Unlike the news-list path, this does not measure scroll: for a big-style tab it restores the
     * visibilities last saved by initView or refreshImgVisible.
     */
    private void onOthersPageSelected(String navId,View rootView){
        if (rootView == null) {
            return;
        }
        View mNewsListParentBgView = rootView.findViewById(R.id.navigation_really_itemId);
        SecondFloorView secondfloorviewId = rootView.findViewById(R.id.secondfloorviewId);
        BigNavigationBgView mBigImageBg = rootView.findViewById(R.id.item_navigation_bg_big);
        NavigationBgView mImageBg = rootView.findViewById(R.id.item_navigation_bg);
        if (mImageBg == null || mBigImageBg == null) {
            return;
        }
        if (mNewsListParentBgView != null) {
            mNewsListParentBgView.setBackgroundColor(Color.TRANSPARENT);
        }
        View fresh_second_header_bottomwhiteId = secondfloorviewId.findViewById(R.id.fresh_second_header_bottomwhiteId);
        SkinCompatRelativeLayout mBgView = rootView.findViewById(R.id.news_fragment_bgId);
        if (mBgView != null) {
            mBgView.setBackgroundResource(NewsListNightUtils.isCustomIsProhibit(false, navId) ? com.rich.oauth.R.color.white : R.color.theme_white_with_1d1e20);
        }
        if (isTopBannerBigStyle(navId)) {
            if (fresh_second_header_bottomwhiteId != null) {
                fresh_second_header_bottomwhiteId.setVisibility(View.INVISIBLE);
            }
            secondfloorviewId.setAlpha(0);
            // Restores the saved states; a tab with none saved shows both backgrounds, because
            // both getters default to VISIBLE.
            mBigImageBg.setVisibility(getmBigImageBgVisible(navId));
            mBigImageBg.setAlpha(1);
            mImageBg.setVisibility(getmImageBgVisible(navId));

        } else {
            if (fresh_second_header_bottomwhiteId != null) {
                fresh_second_header_bottomwhiteId.setVisibility(View.VISIBLE);
                fresh_second_header_bottomwhiteId.setAlpha(1);
            }
            secondfloorviewId.setAlpha(1);
            mImageBg.setVisibility(View.VISIBLE);
            mBigImageBg.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Acts only when isFirst is true. A normal-style tab gets the small background shown and the
     * large one hidden. A big-style tab needs non-empty data and a LinearLayoutManager; otherwise
     * it returns with views and saved state unchanged.
     */
    public void refreshImgVisible(boolean isFirst, BigNavigationBgView img, NavigationBgView logo, RecyclerView rv, String tab, List<ViewTypeItem> mData) {
        if (img == null || logo == null) {
            return;
        }
        try {
            if (!isFirst) {
                return;
            }
            boolean topBannerBigStyle = NavigationTopBgManager.getInstance().isTopBannerBigStyle(tab);
            if (!topBannerBigStyle) {
                logo.setVisibility(View.VISIBLE);
                img.setVisibility(View.INVISIBLE);
                return;
            }
            // An empty or null list leaves the visibilities as they were, for example while data
            // is still loading.
            if (mData == null || mData.size() == 0) {
                return;
            }

            if (rv.getLayoutManager() == null) {
                return;
            } else {
                if (rv.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) rv.getLayoutManager();
                    int firstPosition = manager.findFirstVisibleItemPosition();
                    // position of the first item with view type "1", or -1 if there is none
                    int index = -1;
                    for (int i = 0; i < mData.size(); i++) {
                        if (TextUtils.equals(mData.get(i).getViewType(), "1")) {
                            index = i;
                            break;
                        }
                    }
                    // The small-background state comes from how far the type-"1" item has scrolled
                    // above the top of the list, when its view is laid out.
                    if(manager.findViewByPosition(index)!=null) {
                        View childAt = manager.findViewByPosition(index);
                        if (childAt != null) {
                            if ((childAt.getTop() < 0)) {
                                // Fraction of the item scrolled off the top, capped at 1. Example:
                                // height 500, top -10 gives v = 0.02, and 1 - v = 0.98 > 0.96
                                // hides the small background; top -100 gives v = 0.2, which shows
                                // it.
                                float v = Math.abs(childAt.getTop()) / (childAt.getHeight() * 1f);
                                if (v > 1) {
                                    v = 1;
                                }
                                int visibility = ((1 - v) > 0.96) ? View.INVISIBLE : View.VISIBLE;
                                setmImageBgVisible(tab,visibility);
                            } else {
                                // An item whose top is at or below the list top keeps the small
                                // background hidden.
                                setmImageBgVisible(tab,View.INVISIBLE);
                            }
                        }
                    }else{
                        // No laid-out view for that index: the small background is hidden only
                        // when index is 1 and the first visible position is 0, and shown in every
                        // other case.
                        if(index==1 && firstPosition==0){
                            setmImageBgVisible(tab,View.INVISIBLE);
                        }else{
                            setmImageBgVisible(tab,View.VISIBLE);
                        }
                    }
                    // Whenever this branch runs, the large background ends visible and opaque;
                    // only the small one varies with scroll.
                    setmBigImageBgVisible(tab,View.VISIBLE);

                    img.setVisibility(getmBigImageBgVisible(tab));
                    logo.setVisibility(getmImageBgVisible(tab));
                    img.setAlpha(1);

                }
            }

        } catch (Exception e) {

        }


    }



    /**
     * Category types whose pages are news-list fragments. Because the switch is on a String, a
     * null categoryType throws NullPointerException.
     */
    public boolean isNewsListFragment(String categoryType) {
        switch (categoryType) {
            case "TOPIC_LIST":
            case "4":
            case "7":
            case "8":
            case "9":
            case "12":
            case "100":
            case "BIG_PIC":
            case "show_doufu":
            case "L_TEXT_R_PIC":
            case "SubjectFusionActivity":
                return true;
            default:
                return false;
        }
    }

    /**
     * Expects the whole chain (data, top theme, nodes) to be non-null. Stores the top style first,
     * so isOpenFestivalStyle sees the new value, then records dark flags for news-list nodes.
     */
    public void setData(NewsNavigation body) {
        setTopStyle(body.getData().getTopTheme().getStyle());
        for (NewsNavigation.DataBean.NewsNodesBean newsNodesBean : body.getData().getNewsNodes()) {
            if (isNewsListFragment(newsNodesBean.getCategoryType())) {
                getDarkMaps().put(newsNodesBean.getNavId(), newsNodesBean.getEnableDarkColor());
            }
        }
    }

    /**
     * Style "2" is a variant of big style, so both values count here;
     * isTopBannerBigStyleAndFestival picks out "2" alone.
     */
    public boolean isTopBannerBigStyle(String navId) {
        return TextUtils.equals("1", getBannerTopStyles().get(navId)) || TextUtils.equals("2", getBannerTopStyles().get(navId));
    }

    public boolean isTopBannerBigStyleAndFestival(String navId) {
        return TextUtils.equals("2", getBannerTopStyles().get(navId));
    }

    public boolean isDefaultFragment(String navId) {
        return TextUtils.equals(navId, HomeIndexManager.getInstance().getHomepageDefaultNavigationId());
    }

    /**
     * Festival look only when night mode is off, the skin data is not complete, and the server top
     * style is "1".
     */
    public boolean isOpenFestivalStyle() {
        return !ThemeManager.getInstance().isShowingNightMode()
                && !SkinDownloadManager.getInstance().isSkinDataComplete() && TextUtils.equals("1", getTopStyle());
    }

    /**
     * The festival check runs at put time; later changes to night mode or skin state do not change
     * an already stored entry until it is put again.
     */
    public void putTopBannerStyle(String navId) {
        if (isOpenFestivalStyle()) {
            getBannerTopStyles().put(navId, "2");
        } else {
            getBannerTopStyles().put(navId, "1");
        }
    }

    /**
     * Removing the entry makes the tab read as normal style. The saved visibility, height and
     * set-up flags stay, so initView still skips the tab unless forced.
     */
    public void resert(String navId) {
        if(StringUtil.isNotEmpty(navId) && getBannerTopStyles().containsKey(navId)){
            getBannerTopStyles().remove(navId);
        }
    }

    /**
     * Recreates the map if the field was ever nulled, so callers always get a usable map.
     */
    public HashMap<String,String> getBannerTopStyles(){
        if(bannerTopStyles==null){
            bannerTopStyles=new HashMap<>();
        }
        return bannerTopStyles;
    }


    public HashMap<String,String> getDarkMaps(){
        if(darkMaps==null){
            darkMaps=new HashMap<>();
        }
        return darkMaps;
    }

    public String getTopStyle() {
        return topStyle;
    }

    public void setTopStyle(String topStyle) {
        this.topStyle = topStyle;
    }

    /**
     * Empty or unknown navId, or any failure while reading, yields VISIBLE.
     */
    public int getmImageBgVisible(String navId) {
        try {
            if(StringUtil.isNotEmpty(navId) && mImageBgVisibles.get(navId)!=null){
                return mImageBgVisibles.get(navId);
            }
        }catch (Exception e){

        }
        return View.VISIBLE;
    }

    public void setmImageBgVisible(String navId,int visible) {
        if(mImageBgVisibles!=null) {
            mImageBgVisibles.put(navId,visible);
        }
    }


    public int getmBigImageBgVisible(String navId) {
        try {
            if(StringUtil.isNotEmpty(navId) && mBigImageBgVisibles.get(navId)!=null){
                return mBigImageBgVisibles.get(navId);
            }
        }catch (Exception e){
        }
        return View.VISIBLE;
    }

    public void setmBigImageBgVisible(String navId,int visible) {
        if(mBigImageBgVisibles!=null) {
            mBigImageBgVisibles.put(navId,visible);
        }
    }

    /**
     * Empty or unknown navId yields 0, which setmBigImageBgHeight treats as "do not resize".
     */
    private int getmBigImageBgHeight(String navId) {
        try {
            if(StringUtil.isNotEmpty(navId) && mBigImageBgHeights.get(navId)!=null){
                return mBigImageBgHeights.get(navId);
            }
        }catch (Exception e){

        }
        return 0;
    }

    /**
     * The height is stored even when it is 0 or negative, but only a positive value is applied.
     * Layout params must be RelativeLayout params, or the cast fails and is swallowed.
     * setLayoutParams is called only when the height actually changes, which avoids a needless
     * relayout.
     */
    public void setmBigImageBgHeight(String navId,int height,BigNavigationBgView mBigImageBg) {
        mBigImageBgHeights.put(navId,height);
        if(height>0){
            try {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBigImageBg.getLayoutParams();
                if (height != layoutParams.height) {
                    layoutParams.height = height;
                    mBigImageBg.setLayoutParams(layoutParams);
                }
            } catch (Exception e) {

            }
        }
    }

    // navigation area + optional marquee block (view type "22") + 16:9 banner
    private int getTerminalHeight(Context context, BigNavigationBgView mBigImageBg,  NewBlueNewsColumnListEntity indexEntity,  NewBlueNewsColumnListLocationEntity locationEntity){
        // The first node comes from indexEntity when present, else from locationEntity; the caller
        // guarantees one is non-null. Banner example: width 1080 px with a 48 px margin gives
        // (1080 - 96) * 9 / 16 = 553.5, truncated to 553, plus 17 dp.
        int height = 0;
        NewBlueNewsColumnListEntity.DataBean.NodeListBean dataBean=null;
        NewBlueNewsColumnListEntity.DataBean.NodeListBean listBean=null;
        if(indexEntity!=null) {
            dataBean = indexEntity.getData().getNodeList().get(0);
        }else {
            listBean = locationEntity.getList().get(0);
        }
        // View type 1 uses the navigation_bg_height dimen and any other type uses
        // bgf_home_navigation_bg_height; the status bar height is added in both cases.
        if(mBigImageBg.getType()== 1) {
            height = (int) (StatusBarUtil.getStatusBarHeightForBigScreen(context) + context.getResources().getDimension(R.dimen.navigation_bg_height));
        }else{
            height = (int) (StatusBarUtil.getStatusBarHeightForBigScreen(context) + context.getResources().getDimension(R.dimen.bgf_home_navigation_bg_height));
        }
        // A marquee node adds 14 dp plus one marquee row height per content item, so three items
        // add three row heights.
        if (TextUtils.equals("22", (dataBean!=null?dataBean.getViewType():listBean.getViewType()))) {
            height = height + (int) (DisplayUtil.dp2px(context, 14) + (dataBean!=null?dataBean.getContents():listBean.getContents()).size() * context.getResources().getDimension(R.dimen.item_marquee_height_no_padding));
        }
        height = height + (int) ((ScreenUtils.getScreenWidth(context) -2*context.getResources().getDimension(R.dimen.blue_item_banner_margin_horizontal))*9.0f / 16) + DisplayUtil.dp2px(context, 17);

        return height;
    }


    /**
     * False for an empty or unknown navId; true only after setInit stored true.
     */
    public boolean isInit(String navId) {
        try {
            if(StringUtil.isNotEmpty(navId) && mInits.get(navId)!=null){
                return Boolean.TRUE.equals(mInits.get(navId));
            }
        }catch (Exception e){

        }
        return false;
    }

    /**
     * Stores the flag under any key, including null or empty. isInit never reports such keys as
     * set up.
     */
    public void setInit(String navId, boolean init) {
        if( mInits!=null){
            mInits.put(navId,init);
        }
    }
}
