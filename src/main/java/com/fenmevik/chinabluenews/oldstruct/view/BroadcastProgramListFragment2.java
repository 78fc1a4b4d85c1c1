/*
 * Shows a dialog with a strip of date tabs from LastedSevenDateModel.getWeekDays() above a
 * vertical list of one radio channel's programmes for the selected date. requestProgramListData
 * records the channel and asks the presenter to load programmes for that channel and date. The
 * presenter answers through setProgramList, which fills or updates the content adapter, scrolls to
 * the selected line and reports the current programme to the listener. The needPlay flag carries a
 * play request from the request call to that callback. mPresenter and fragmentContainerHelper
 * exist only after onViewCreated has run initView, so requests must come after that.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenmevik.chinabluenews.bluehotranklist.CenterLayoutManager;
import com.fenmevik.chinabluenews.broadcast.RadioProgramListContentAdapter;
import com.fenmevik.chinabluenews.looktv.BaseCustomDialogFragment;
import com.fenmevik.chinabluenews.looktv.LastedSevenDateModel;
import com.fenmevik.chinabluenews.oldstruct.adapter.BroadcastProgramListDateAdapter;
import com.fenmevik.chinabluenews.oldstruct.contract.ProgramListContract;
import com.fenmevik.chinabluenews.oldstruct.model.BroadcastDetailModel;
import com.fenmevik.chinabluenews.oldstruct.model.tv.TvRadioChannelBean;
import com.fenmevik.chinabluenews.oldstruct.presenter.BroadcastProgramListPresenter;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinColorFlipPagerTitleView;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMagicIndicator;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinSimplePagerTitleView;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 广播节目单弹窗
 */
public class BroadcastProgramListFragment2 extends BaseCustomDialogFragment implements ProgramListContract.View<BroadcastDetailModel.LivePragramListBean> {

    @BindView(R.id.program_list)
    RecyclerView programList;
    @BindView(R.id.magicindicator)
    SkinMagicIndicator magicIndicator;
    @BindView(R.id.cancelId)
    ImageView mHideList;

    private BroadcastProgramListDateAdapter date_adapter;
    private RadioProgramListContentAdapter content_adapter;
    /**
     * Index into weekdays of the selected date tab; getCurDateStr reads it, so it must stay within
     * 0 to weekdays.size()-1.
     */
    private int curr_date_pos = 0;

    private OnProgramListItemClickListener mItemClickListener;
    private BroadcastDetailModel.LivePragramListBean mCurLivePragramListBean;
    public BroadcastDetailModel.LivePragramListBean getCurLivePragramListBean() {
        return mCurLivePragramListBean;
    }
    /**
     * Channel of the latest request; passing a different id to requestProgramListData resets the
     * date to the last tab.
     */
    private String mCurrChannelId;
    private List<BroadcastDetailModel.LivePragramListBean> mPragramListitems;
    private TvRadioChannelBean.DataBean mBroadcastDetailModel;
    private BroadcastProgramListPresenter mPresenter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }


    private void initView() {
        // The presenter takes the host activity as an RxAppCompatActivity, so a host of any other
        // type fails here with a ClassCastException.
        mPresenter = new BroadcastProgramListPresenter(this, ((RxAppCompatActivity) getActivity()));
        // Runs first so weekdays and fragmentContainerHelper are ready before any data request.
        initMagicIndicator();
        // 初始化列表
        CenterLayoutManager centerLayoutManager = new CenterLayoutManager(getActivity(),RecyclerView.VERTICAL,false);
        programList.setLayoutManager(centerLayoutManager);
        programList.setItemAnimator(new DefaultItemAnimator());
        // 点击关闭按钮消失
        mHideList.setOnClickListener(v -> dismiss());
        setInOutAnimation(R.anim.anim_top_in, R.anim.anim_top_out);
    }

    /**
     * Returns the list held by the content adapter, or null until the first setProgramList call
     * has created the adapter.
     */
    public List<BroadcastDetailModel.LivePragramListBean> getProgramListData(){
        if (content_adapter!=null){
            return content_adapter.getmData();
        }
        return null;
    }
    /**
     * Stores the channel data and drops any date adapter reference.
     */
    public void setDate(TvRadioChannelBean.DataBean data) {
        if (date_adapter!=null){
            date_adapter = null;
        }
        mBroadcastDetailModel = data;
    }

    /**
     * Filled once in initMagicIndicator; its last entry is the date selected by default and after
     * every channel change.
     */
    List<LastedSevenDateModel> weekdays = new ArrayList<>();

    /**
     * 初始化日期
     */
    FragmentContainerHelper fragmentContainerHelper;
    /**
     * Builds the date tab strip in adjust mode, one title view per weekdays entry. Tapping a tab
     * selects it and reloads the current channel for that date.
     */
    private void initMagicIndicator() {
        weekdays.addAll(LastedSevenDateModel.getWeekDays());
        CommonNavigator commonNavigator = new CommonNavigator(magicIndicator.getContext());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return weekdays.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SkinSimplePagerTitleView colorTransitionPagerTitleView = new SkinColorFlipPagerTitleView(context);
                // Guards the lookup so an index past the list gives a tab with no title instead of
                // an exception.
                if (weekdays.size()>index) {
                    colorTransitionPagerTitleView.setText(weekdays.get(index).getName() + "");
                }
                colorTransitionPagerTitleView.setGravity(Gravity.CENTER);
                colorTransitionPagerTitleView.setTextSize(13);
                colorTransitionPagerTitleView.setNormalColorRes(R.color.theme_969b9d_with_c9cacc);
                colorTransitionPagerTitleView.setSelectedColorRes(R.color.color_e9b20a);
                // The tag holds the tab index so the click lambda can tell which date was tapped.
                colorTransitionPagerTitleView.setTag(index);
                colorTransitionPagerTitleView.setOnClickListener(v -> {
                    curr_date_pos = (int) v.getTag();
                    fragmentContainerHelper.handlePageSelected(curr_date_pos, false);
                    // Passes the current channel id so the date is not reset, and false so a date
                    // change by itself does not ask for playback.
                    requestProgramListData(false,mCurrChannelId);
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 21));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(getActivity(), R.color.color_e9b20a));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Setting a listener makes the strip clickable, so taps on its empty area stop at the
        // strip instead of reaching views beneath it.
        magicIndicator.setOnClickListener(view -> {});
        fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        // Defaults to the newest date; with seven entries this is index 6.
        curr_date_pos = weekdays.size()-1;
        fragmentContainerHelper.handlePageSelected(curr_date_pos, false);
    }


    public static BroadcastProgramListFragment2 newInstance() {
        BroadcastProgramListFragment2 fragment = new BroadcastProgramListFragment2();
        return fragment;
    }

    public void setOnProgramListItemClickListener(OnProgramListItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * A null result becomes an empty list. The first call creates the adapter and wires item
     * clicks to the listener; later calls only replace its data. The listener is used without a
     * null check, so setOnProgramListItemClickListener must be called before the first result
     * arrives.
     */
    @Override
    public void setProgramList(List<BroadcastDetailModel.LivePragramListBean> pragramListBeans) {
        if (pragramListBeans == null) {
            pragramListBeans = new ArrayList<>();
        }
        this.mPragramListitems = pragramListBeans;
        if (content_adapter == null) {
            content_adapter = new RadioProgramListContentAdapter(getActivity(), mPragramListitems, getCurDateStr(),mCurrChannelId);
            content_adapter.setOnItemClickListener((view,pos) -> mItemClickListener.onItemClick(pos));
            programList.setAdapter(content_adapter);
        } else {
            content_adapter.setData(pragramListBeans,mCurrChannelId);
        }
        // A negative select line means no programme is marked. The scroll is posted so it runs
        // after the list has laid out the new data.
        if (content_adapter.getSelectLine() >= 0)
            programList.post(() -> programList.smoothScrollToPosition(content_adapter.getSelectLine()));
        // Reports the current programme together with the pending play request, then clears the
        // flag so later results that are not tied to a play request pass false.
        mItemClickListener.curPlayProgram(content_adapter.getCurrentPragram(),needPlay);
        needPlay = false;
    }

    /**
     * 请求节目单数据，切换频道时回到最后一个日期
     */
    public void requestProgramListData(boolean needPlay,String chid) {
        // chid must not be null. A new channel returns the date to the last tab: viewing index 2
        // of seven dates and switching channel selects index 6 before loading.
        if (!chid.equals(mCurrChannelId)) {
            curr_date_pos = weekdays.size()-1;
            fragmentContainerHelper.handlePageSelected(curr_date_pos);
        }
        mCurrChannelId = chid;
        mPresenter.loadNewsProgrames(mCurrChannelId, getCurDateStr());
        // Only a true argument sets the flag; a false call leaves an earlier pending true in
        // place.
        if (needPlay) {
            this.needPlay = true;
        }
    }

    public interface OnProgramListItemClickListener {
        void onItemClick(int position);

        void curPlayProgram(BroadcastDetailModel.LivePragramListBean livePragramListBean,boolean needPlay);
    }

    /**
     * Play request waiting for the next setProgramList call.
     */
    boolean needPlay = false;

    /**
     * Date string of the selected tab, sent to the presenter with each load and to the adapter
     * when it is created.
     */
    public String getCurDateStr(){
        return weekdays.get(curr_date_pos).getDate();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_program_list;
    }

    @Override
    public LoadingLayout getLoadingLayout() {
        return null;
    }
    private View.OnClickListener mOnDismiss;

    public void setOnDismiss(View.OnClickListener onDismiss) {
        this.mOnDismiss = onDismiss;
    }

    public void refreshData() {

    }

    /**
     * Forwards to the adapter; the call does nothing before the first result has created it.
     */
    public void setClickList(int num){
        if (content_adapter!=null) {
            content_adapter.setClickList(num);
        }
    }

    @Override
    public View getTablayoutMask() {
        return null;
    }

    @Override
    public void show() {
        super.show();
        // When the dialog is shown again, it scrolls back to the selected programme. The checks
        // skip this if the view or the data is not there yet.
        if (content_adapter!=null&&programList!=null&&content_adapter.getSelectLine()>=0){
            programList.post(() -> programList.smoothScrollToPosition(content_adapter.getSelectLine()));
        }
    }
}
