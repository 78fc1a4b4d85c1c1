/*
 * Builds a bottom navigation bar of four equal-width tabs, in orders 1 to 4, from the icons the
 * config manager supplies. Icons are kept in mBottomIcons by order, and the tab for order n is
 * always container child n-1. Taps and external calls go through selectTabViewByOrder. It reads
 * each tab's router key to decide whether to move the highlight and notify the listener, fire a
 * blank-jump callback, or show a toast. mCurrentOrder is the selection state that every method
 * reads. The tab keyed "bgf_homepage" also shows an update count fed by BottomHomeTabCountManager.
 */
package com.fenmevik.chinabluenews.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmevik.chinabluenews.base.ConfigBeanManager;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.BottomHomeTabCountManager;
import com.fenmevik.chinabluenews.oldstruct.model.ConfigBean;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import skin.support.widget.SkinCompatLinearLayout;
import skin.support.widget.SkinCompatSupportable;

/**
 * 描述：底部
 */

public class BlueNewsBottomBar extends FrameLayout implements SkinCompatSupportable {

    /**
     * One-based order of the highlighted tab. It starts at 1, so the first tab is built selected,
     * and only selectTabViewByOrder changes it.
     */
    private int mCurrentOrder = 1;
    /**
     * Holds only config icons with orders 1 to 4. Placeholder icons for missing orders are never
     * put here, so lookups for those orders return null and the listener calls that need them are
     * skipped.
     */
    Map<Integer, ConfigBean.DataBean.BottomIcons.Icons> mBottomIcons=new HashMap<>();

    /**
     * May be null; every use checks it first.
     */
    private OnTabSelectedListener mListener;

    /**
     * Assigned by the generated binding when initView calls ButterKnife.bind.
     */
    @BindView(R.id.item_bottom_bar_containerId)
    SkinCompatLinearLayout containerView;


    public BlueNewsBottomBar(Context context) {
        super(context);
        initView();
    }

    public BlueNewsBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BlueNewsBottomBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Binding must come before handlerData, because handlerData adds the tabs to containerView.
     * initHomeUpdate runs last because it looks up the built home tab.
     */
    private void initView() {
        this.removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_bottom_bar, this, true);
        ButterKnife.bind(this, view);
        getRoot().setBackgroundResource(R.color.theme_ffffff_with_262626);
        handlerData();

        initHomeUpdate();

    }

    /**
     * Returns early when icons are already loaded, so tabs are only built into an empty map state.
     */
    private void handlerData(){
        if (mBottomIcons!=null&&mBottomIcons.size()>0){
            //说明有数据了，不需要再new空数据了，都默认有数据了
            return;
        }
        // Any exception from the config lookup is swallowed. The map then stays empty, and four
        // placeholder tabs are built.
        try {
            List<ConfigBean.DataBean.BottomIcons.Icons> icons = ConfigBeanManager.getInstance().getBgfIcons(true);
            for (ConfigBean.DataBean.BottomIcons.Icons icon : icons) {
                // Orders outside 1 to 4 are dropped. If two icons share an order, the later one in
                // the list wins.
                if (icon.getOrder() > 0 && icon.getOrder() < 5) {
                    mBottomIcons.put(icon.getOrder(), icon);
                }
            }
        }catch (Exception e){

        }
        // Always adds exactly four tabs, so order i sits at child index i-1, which getItem and
        // getItemByKey rely on.
        for (int i=1;i< 5;i++){
            ConfigBean.DataBean.BottomIcons.Icons icons = mBottomIcons.get(i);
            if (icons==null){
                icons=new ConfigBean.DataBean.BottomIcons.Icons();
            }
            boolean isDefaultSelect=i==mCurrentOrder?true:false;
            final BlueNewsBottomBarTab bottomTab = new BlueNewsBottomBarTab(getContext(), icons, isDefaultSelect);
            // A width of 0 with weight 1 splits the row evenly among the four tabs. The height is
            // 46dp converted to pixels.
            LinearLayout.LayoutParams pa = new LinearLayout.LayoutParams(0,  DisplayUtil.dip2px(getContext(),46));
            pa.gravity = Gravity.CENTER;
            pa.weight = 1;
            containerView.addView(bottomTab, pa);
            //add click
            final int location_order=i;
            bottomTab.setOnClickListener(view -> {
                // A second tap on the current tab within 500 ms also fires onDoubleTabReselected.
                // For example, taps at 1000 and 1300 ms give a delta of 300 and fire it, and a
                // further tap at 1900 gives 600 and does not. previousTabTime is updated only on
                // taps of the current tab. selectTabViewByOrder then still runs and reports
                // onTabReselected.
                if (mCurrentOrder == location_order) {
                    long nowTime = System.currentTimeMillis();
                    long deltaTime = nowTime - previousTabTime;
                    if (deltaTime < 500L) {
                        if (null != mListener && mBottomIcons.get(location_order)!= null) {
                            mListener.onDoubleTabReselected(location_order, mBottomIcons.get(location_order).getKey());
                        }
                    }
                    previousTabTime = nowTime;
                }
                selectTabViewByOrder(location_order);
            });
        }
        // Syncs the visibility of every mapped tab with the initial selection.
        refreshView(mCurrentOrder);
    }



    /**
     * Visits only orders present in the map, so placeholder tabs keep the state their constructor
     * gave them.
     */
    private void refreshView(int order) {
        for (Map.Entry<Integer, ConfigBean.DataBean.BottomIcons.Icons> entry : mBottomIcons.entrySet()) {
            BlueNewsBottomBarTab tab = (BlueNewsBottomBarTab) getItem(entry.getKey());
            boolean isSelected = entry.getKey() == order;
            tab.selectTab(isSelected);
        }
    }

    /**
     * The first order whose key equals the argument is selected. If no key matches, nothing
     * happens.
     */
    public void selectTabViewByRouterKey(String originalRouterKey) {
        if (mBottomIcons!=null) {
            for (Map.Entry<Integer, ConfigBean.DataBean.BottomIcons.Icons> entry : mBottomIcons.entrySet()) {
                if (TextUtils.equals(originalRouterKey, entry.getValue().getKey())) {
                    selectTabViewByOrder(entry.getKey());
                    break;
                }
            }
        }
    }
    long previousTabTime;
    /**
     * Runs in this order: reselect check, onTabUnselected for the old tab, then validation and
     * dispatch by the target's key.
     */
    public void selectTabViewByOrder(int order) {
        if (mCurrentOrder == order) {
            if (null != mListener && mBottomIcons.get(order)!=null) {
                mListener.onTabReselected(order, mBottomIcons.get(order).getKey());
            }
            return;
        }

        // Fires before the target is checked, so the listener gets onTabUnselected even when the
        // switch is then refused by a missing icon, empty key or unknown key.
        if (null != mListener && mBottomIcons.get(mCurrentOrder)!=null) {
            mListener.onTabUnselected(mCurrentOrder, mBottomIcons.get(mCurrentOrder).getKey());
        }
        if (mBottomIcons.get(order)==null) {return;}
        String key = mBottomIcons.get(order).getKey();
        if (StringUtil.isEmpty(key)){
            ToastUtils.show("路由为空",getContext());
            return;
        }
      // Only these three keys move the highlight and update mCurrentOrder.
      if (TextUtils.equals(key, "bgf_homepage") || TextUtils.equals(key, "bgf_information")
                        || TextUtils.equals(key, "my")
               ) {
            String lastKey = "";
            if (mBottomIcons.get(mCurrentOrder)!=null){
                lastKey =mBottomIcons.get(mCurrentOrder).getKey();
            }
           // The listener receives the old order and key, because mCurrentOrder is still unchanged
           // at this point.
           if (null != mListener) { mListener.onTabSelected(order, key, mCurrentOrder, lastKey);}
            (( BlueNewsBottomBarTab)getItem(mCurrentOrder)).selectTab(false);
            ((BlueNewsBottomBarTab)getItem(order)).selectTab(true);

            mCurrentOrder = order;
        }else if (TextUtils.equals(key,"bgf_program_interaction")){
            if (null != mListener){ mListener.onTabSelectedForBlankJump(order, key);};
        } else {
            ToastUtils.show("请更新至最新版客户端",getContext());
        }
    }


    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    /**
     * 切换模式是更新
     */
    @Override
    public void applySkin() {
        // After a skin change, reapplies the themed background and reloads each tab's icons. It
        // then re-registers the home update listener and badge color.
        getRoot().setBackgroundResource(R.color.theme_ffffff_with_262626);
        if (containerView != null && containerView.getChildCount() > 0) {
            final int count = containerView.getChildCount();
            int i;
            for (i = 0; i < count; i++) {
                BlueNewsBottomBarTab item = (BlueNewsBottomBarTab) containerView.getChildAt(i);
                item.initImageResource();
            }
        }
        initHomeUpdate();
    }

    /**
     * 刷新未签到提示
     */
    public void refreshUnSignTip(int status) {
        // Does nothing when no tab is keyed "my".
        BlueNewsBottomBarTab tab = (BlueNewsBottomBarTab) getItemByKey("my");
        if (tab != null) {
            tab.refreshUnSignTip(status);
        }
    }

    /**
     * 刷新首页刷新提示
     */
    public void refreshHomeUpdateSize() {
        // The count arrives through the manager's callback. If no tab is keyed "bgf_homepage", the
        // resulting exception is swallowed. The badge's selected look depends on whether that tab
        // is current.
        BottomHomeTabCountManager.getInstance().getUpdateList(count -> {
            try {
                BlueNewsBottomBarTab item = (BlueNewsBottomBarTab) getItemByKey("bgf_homepage");
                item.showCountView(count, mCurrentOrder == item.mTabItem.getOrder());
            } catch (Exception e) {
            }
        });
    }

    //region 读取资讯更新条数逻辑
    private void initHomeUpdate() {
        try {
            // Registered on the singleton manager. When it reports a refresh, the home badge is
            // hidden and the icons are restored for mCurrentOrder.
            BottomHomeTabCountManager.getInstance().setOnRefreshStatusListener(() -> {
                try {
                    BlueNewsBottomBarTab item = (BlueNewsBottomBarTab) getItemByKey("bgf_homepage");
                    item.hideCountView(mCurrentOrder);
                } catch (Exception e) {
                }
            });
            // Only the order-1 tab owns a point view. If the homepage tab sits elsewhere, this is
            // null, and the exception skips the color setup.
            BottomTabRigTopPointView imgRigTopPointView = (
                    (BlueNewsBottomBarTab) getItemByKey("bgf_homepage") ).getImgRigTopPointView();
            int parseColor = Color.parseColor("#FC7A23");
            imgRigTopPointView.setBgColor(parseColor);
            imgRigTopPointView.setColorFilter(parseColor);
        } catch (Exception e) {

        }
    }
    public ViewGroup getItem(int order) {
        // Order 0, a negative order, or one past the child count returns null.
        int index = order - 1; // item 的顺序是从1开始的
        if (null != containerView) {
            if (containerView.getChildCount() > index && index >= 0) {
                return (ViewGroup) containerView.getChildAt(index);
            }
        }
        return null;
    }
    public ViewGroup getItemByKey(String key) {
        if (null != containerView && containerView.getChildCount() > 0) {
            final int count = containerView.getChildCount();
            int i;
            for (i = 0; i < count; i++) {
                // Assumes child i holds order i+1, as handlerData builds it.
                int order = i + 1;
                if (TextUtils.equals(getRouterKeyByOrder(order), key)) {
                    return (ViewGroup) containerView.getChildAt(i);
                }
            }
        }
        return null;
    }

    /**
     * Orders absent from the map report "bgf_homepage". With no config loaded, every order reports
     * it, so getItemByKey("bgf_homepage") returns child 0.
     */
    public String getRouterKeyByOrder(int order){
        if (mBottomIcons!=null&&mBottomIcons.containsKey(order)){
            return    mBottomIcons.get(order).getKey();
        }
        return "bgf_homepage";
    }
    public String getCurrentItemKey(){
        return getRouterKeyByOrder(mCurrentOrder);
    }
    //endregion

    public LinearLayout getRoot() {
        return containerView;
    }


    /**
     * Positions passed to every callback are 1-based tab orders.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(int position, String routerKey, int lastPosition, String lasterKey);
        void onTabSelectedForBlankJump( int position, String routerKey);
        void onTabUnselected(int position, String routerKey);

        void onTabReselected(int position, String routerKey);

        void onDoubleTabReselected(int position, String routerKey);
    }

    /**
     * Returns the live map, so changes made by a caller are seen by the bar.
     */
    public Map<Integer, ConfigBean.DataBean.BottomIcons.Icons> getmBottomIcons() {
        return mBottomIcons;
    }
}
