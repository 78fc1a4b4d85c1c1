/*
 * A bottom dialog that shows a channel's program list. Its top row holds channel tabs, and below
 * it a date strip drives a pager with one page per day. The host must call setData before show().
 * setData stores the channel list, the selected channel and the date index, and resets two static
 * maps on ProgramListPageViewAdapter. show() then builds the tabs, the pager adapter and the date
 * strip. After layout it posts setIsTabChannelSuccess, which styles the tabs and jumps to the
 * chosen date. Tab taps and program clicks go back to the host through OnProgramListListenner, and
 * the host may answer by calling setIsTabChannelSuccess again.
 */
package com.fenmevik.chinabluenews.looktv;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmevik.chinabluenews.bluehotranklist.NoScrollViewPager;
import com.fenmevik.chinabluenews.looktv.Entity.TVLiveChannelListItem;
import com.fenmevik.chinabluenews.looktv.adapter.ProgramListPageViewAdapter;
import com.fenmevik.chinabluenews.oldstruct.model.tv.TvRadioChannelBean;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinColorFlipPagerTitleView;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMagicIndicator;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinSimplePagerTitleView;
import com.fenmevik.loadimage.image.GlideUtil;
import com.google.android.material.tabs.TabLayout;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class ProgramListDialogFragment extends BaseCustomDialogFragment implements ProgramListContentFragment.OnProgramListItemClickListener {

  @BindView(R.id.tv_broadcast_channel_tab)
  TabLayout channelTabLayout;
  private ProgramListPageViewAdapter adapter;

  @BindView(R.id.magicindicatorId)
  SkinMagicIndicator magicIndicator;
  @BindView(R.id.viewpagerId)
  NoScrollViewPager viewPager;
  @BindView(R.id.dismiss_root)
  FrameLayout mDismissRoot;
  /**
   * When false, the cancel button does nothing, so the dialog can only be closed from code.
   */
  private boolean mCanCancel = true;
  @BindView(R.id.topId)
  RelativeLayout mChannelTabLayoutRoot;
  /**
   * Channel list passed in setData; every tab and page lookup indexes into its
   * getTvRadioChannelList().
   */
  private TvRadioChannelBean.DataBean dataBean;
  private boolean isViewCreated;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    isViewCreated = true;
  }

  private void handlerPosition(){
    // Posting defers the work until the tab layout has laid out its tabs. Any exception is
    // ignored, such as the one from get(-1) when no channel was selected.
    channelTabLayout.post(()->{
      try {
        setIsTabChannelSuccess(true, dataBean.getTvRadioChannelList().get(mCurrentSelectedChannelPos).getBlueCoreChannelId(),true);
      }catch (Exception e){}
    });
  }

  @Override
  public void show() {
    super.show();
    // initView and handlerPosition both use the adapter and tabs, so these steps must run in this
    // order.
    initTablayout();
    initView();
    if (!isLoadedMagicIndicator) {
      initMagicIndicator();
    }
    handlerPosition();
  }

  public void setChannelTabLayoutRootVisible(boolean visible) {
    mChannelTabLayoutRoot.setVisibility(View.GONE);
  }

  private List<LastedSevenDateModel> weekdays = new ArrayList<>();

  /**
   * Hides the channel tab row, then attaches or refreshes the pager adapter for the selected
   * channel.
   */
  private void initView() {
    setChannelTabLayoutRootVisible(false);
    // With no selected channel there is no channel bean to build pages from, so the pager is left
    // untouched.
    if (mCurrentSelectedChannelPos == -1) return;
    if (weekdays.size() == 0) {
      weekdays.addAll(LastedSevenDateModel.getWeekDays());
    }
    final TvRadioChannelBean.DataBean.TvRadioChannelListBean channelBean = dataBean.getTvRadioChannelList().get(mCurrentSelectedChannelPos);
    // The adapter is created once per instance; a later show() reuses it and only swaps its data.
    if(adapter==null) {
      adapter = new ProgramListPageViewAdapter(getChildFragmentManager(), channelBean, weekdays, listener);
      viewPager.setAdapter(adapter);
    }else {
      adapter.setData(weekdays, channelBean, listener);
      adapter.notifyDataSetChanged();
    }
    // Removing first keeps repeated show() calls from registering the same listener more than
    // once.
    if (pageChangeListener != null) {
      viewPager.removeOnPageChangeListener(pageChangeListener);
    }
    viewPager.addOnPageChangeListener(pageChangeListener);


  }

  private boolean isLoadedMagicIndicator = false;


  private void initTablayout() {

    // The fonts are reloaded from assets on every show(), before setIsTabChannelSuccess needs
    // them.
    unSelectedTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/FZBIAOYSJW.TTF");
    selectedTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/FZCYSJW.TTF");

    // Tabs are built only on the first show(), one per channel plus a final tab whose view gets no
    // text or icon. With 5 channels there are 6 tabs, at positions 0 to 5.
    if (channelTabLayout.getTabCount() == 0) {
      for (TvRadioChannelBean.DataBean.TvRadioChannelListBean tvRadioChannelListBean : dataBean.getTvRadioChannelList()) {
        TabLayout.Tab tab = channelTabLayout.newTab();
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_tv_nav_tab_two, null);
        tab.setCustomView(inflate);
        TextView tabTextView = (TextView) inflate.findViewById(R.id.tv_tab_item);
        tabTextView.setText(tvRadioChannelListBean.getChannelName());
        ImageView tabIcon = (ImageView) inflate.findViewById(R.id.iv_tab);
        GlideUtil.loadGrayImageNoHolder(getContext(), tvRadioChannelListBean.getLogo(), tabIcon);
        // Adding with false leaves the tab unselected, so building the tabs fires no selection
        // callback.
        channelTabLayout.addTab(tab, false);
      }
      TabLayout.Tab tab = channelTabLayout.newTab();
      View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_tv_nav_tab_two, null);
      tab.setCustomView(inflate);
      channelTabLayout.addTab(tab, false);
    }
    if (tabSelectedListener != null) {
      channelTabLayout.removeOnTabSelectedListener(tabSelectedListener);
    }
    channelTabLayout.addOnTabSelectedListener(tabSelectedListener);
  }



  Typeface unSelectedTypeface,selectedTypeface;
  private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
      // The tab position goes to the host as is. It may be the blank final tab, whose position
      // equals the channel count.
      if (listener != null) listener.onTabSelected(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
  };

  private void initMagicIndicator() {

    // The date strip is built once per instance; later show() calls reuse it, since it reads
    // weekdays on demand.
    isLoadedMagicIndicator = true;

    magicIndicator.setBackgroundResource(R.color.theme_ffffff_with_353639);
    CommonNavigator commonNavigator = new CommonNavigator(getContext());
    commonNavigator.setScrollPivotX(0.65f);
    commonNavigator.setAdjustMode(false);
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        // One title per day in weekdays. This matches the pager pages because the same list is
        // handed to the adapter.
        return weekdays.size();
      }

      @Override
      public IPagerTitleView getTitleView(final Context context, final int index) {
        SkinSimplePagerTitleView simplePagerTitleView = new SkinColorFlipPagerTitleView(context);
        simplePagerTitleView.setPadding(UIUtil.dip2px(context, 12), 0, UIUtil.dip2px(context, 12), UIUtil.dip2px(context,0));
        // Guards against index falling outside weekdays.
        if (weekdays.size() > index) {
          simplePagerTitleView.setText(""+weekdays.get(index).getName());
        }
        simplePagerTitleView.setTextSize(13f);
        simplePagerTitleView.setGravity(Gravity.CENTER);
        simplePagerTitleView.setNormalColorRes(R.color.theme_969b9d_with_c9cacc);
        simplePagerTitleView.setSelectedColorRes(R.color.text_732_color_selected);
        // Titles switch pages without animation.
        simplePagerTitleView.setOnClickListener(v-> viewPager.setCurrentItem(index,false));
        return simplePagerTitleView;
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3f));
        indicator.setLineWidth(UIUtil.dip2px(context, 21f));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2f));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(ContextCompat.getColor(getActivity(), R.color.color_e9b20a));
        return indicator;
      }
    });

    magicIndicator.setNavigator(commonNavigator);

    ViewPagerHelper.bind(magicIndicator, viewPager);
  }

  private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
      // The page's fragment may not be created yet, in which case the lookup returns null and
      // nothing is refreshed.
      ProgramListContentFragment programListContentFragment = (ProgramListContentFragment) adapter.getRegisteredFragment(position);
      if (programListContentFragment != null) {
        programListContentFragment.refreshData();
      }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
  };

  //选择的日期
  int mIndexSelectedDatePos = -1;

  /**
   * Must run before show(). It stores the channel list and position, clears the static per-channel
   * appointment cache, and records the playing program's content id for this channel.
   */
  public void setData(TvRadioChannelBean.DataBean dataBean, String blueCoreChannelId, int currentSelectedChannelPos, String selectDate, TVLiveChannelListItem.LivePragramListBean currentProgram) {
    this.dataBean = dataBean;
    mCurrentSelectedChannelPos = currentSelectedChannelPos;
    ProgramListPageViewAdapter.allChannelProgramAppoints.clear();

    // A program flagged as live ("直播") is treated like no program: the map entry for the channel
    // becomes null, so no replayed item is marked.
    boolean isLiving = currentProgram != null && TextUtils.equals(currentProgram.getLiveFlag(), "直播");

    ProgramListPageViewAdapter.currentPlayContMap.put(blueCoreChannelId, isLiving||currentProgram==null ? null : currentProgram.getContId());

    // The date list is rebuilt, then the first day whose date equals selectDate sets
    // mIndexSelectedDatePos. If no day matches, the index keeps its previous value.
    weekdays.clear();
    weekdays.addAll(LastedSevenDateModel.getWeekDays());
    for (int i = 0; i < weekdays.size(); i++) {
      if (TextUtils.equals(weekdays.get(i).getDate(), selectDate)) {
        mIndexSelectedDatePos = i;
        break;
      }
    }

  }


  @Override
  public int getLayoutId() {
    return R.layout.dialog_program_list;
  }

  @OnClick({R.id.cancelId})
  public void onClick(View view) {

    switch (view.getId()) {
      case R.id.cancelId:
        if (mCanCancel) dismiss();
        break;
    }

  }

  /**
   * -1 means no channel chosen; initView returns early and handlerPosition fails quietly in that
   * state.
   */
  int mCurrentSelectedChannelPos = -1;

  @Override
  public void onItemClick(TVLiveChannelListItem.LivePragramListBean item, String channelId) {
    if (listener != null) listener.onProgramListClick(item, channelId);
  }

  /**
   * On success, only the tab whose channel id matches gets the selected font, color and full-color
   * logo, and the pager reloads for that channel; every other channel tab gets the gray look. On
   * failure, the previously selected tab is reselected, which fires onTabSelected again.
   */
  public void setIsTabChannelSuccess(boolean isSuccess, String currentChannelId,boolean reDate) {
    if (dataBean == null) return;
    if (isSuccess) {
      // The loop bound is the channel count, so the blank final tab is never styled.
      for (int i = 0; i < dataBean.getTvRadioChannelList().size(); i++) {
        TvRadioChannelBean.DataBean.TvRadioChannelListBean channelItem = dataBean.getTvRadioChannelList().get(i);
        TabLayout.Tab tabAt = channelTabLayout.getTabAt(i);
        TextView tabTextView = (TextView) tabAt.getCustomView().findViewById(R.id.tv_tab_item);
        ImageView tabIcon = (ImageView) tabAt.getCustomView().findViewById(R.id.iv_tab);
        if (TextUtils.equals(currentChannelId, channelItem.getBlueCoreChannelId())) {
          mCurrentSelectedChannelPos = i;
          // A plain channel switch (reDate false) drops the channel's playing-content entry and
          // the date choice, so the pager falls back to the last page.
          if (!reDate){
            ProgramListPageViewAdapter.currentPlayContMap.remove(channelItem.getBlueCoreChannelId());
            mIndexSelectedDatePos = -1;
          }
          ProgramListPageViewAdapter.allChannelProgramAppoints.remove(channelItem.getBlueCoreChannelId());
          tabTextView.setTypeface(selectedTypeface);
          tabTextView.setTextColor(getContext().getResources().getColor(R.color.text_732_color_tv_tab_selected));
          GlideUtil.loadImage(getContext(), channelItem.getLogo(), tabIcon);

          adapter.setData(weekdays, channelItem, listener);
          adapter.notifyDataSetChanged();
          // Uses the saved date page when it is set and in range, otherwise the last page. With 7
          // pages and index -1, page 6 is shown.
          if (adapter.getCount() > mIndexSelectedDatePos && mIndexSelectedDatePos!=-1) {
            viewPager.setCurrentItem(mIndexSelectedDatePos, false);
          } else {
            viewPager.setCurrentItem(adapter.getCount() - 1, false);
          }

        } else {
          tabTextView.setTypeface(unSelectedTypeface);
          tabTextView.setTextColor(getContext().getResources().getColor(R.color.text_732_color_tv_tab_unselected));
          GlideUtil.loadGrayImageNoHolder(getContext(), channelItem.getLogo(), tabIcon);
        }
      }
    } else {
      channelTabLayout.getTabAt(mCurrentSelectedChannelPos).select();
    }

    // Scrolls the tab strip so the selected channel tab is in view.
    channelTabLayout.setScrollPosition(mCurrentSelectedChannelPos, 0f, true);
  }

  public void setCancelable(boolean canCancel) {
    mCanCancel = canCancel;
    // Setting true again does not make the dismiss area visible again.
    if (!canCancel) {
      mDismissRoot.setVisibility(View.GONE);
    }
  }

  OnProgramListListenner listener;

  public void setOnProgramListListenner(OnProgramListListenner listener) {
    this.listener = listener;
  }


  @Override
  public void onDestroyView() {
    // Clears the adapter's pages before the view hierarchy is torn down.
    if (adapter != null) adapter.removeAll();
    super.onDestroyView();
  }

  public interface OnProgramListListenner {

    /**
     * Receives the tapped tab's position, not a channel id.
     */
    public void onTabSelected(int objIndex);

    public void onProgramListClick(TVLiveChannelListItem.LivePragramListBean item, String channelID);
  }
}
