/*
 * Shows morning briefings as a list of daily issues. A header card for the selected issue carries
 * its audio player and a date line with Gregorian and lunar dates. loadData fetches issues around
 * mRequestDate, and the mLoadNew and mSelDate flags tell setList whether results are appended,
 * prepended or replace the list. Pulling at the start asks for the day after the first item,
 * pulling at the end asks for the day before the last, and a calendar pick replaces everything.
 * onItemClick copies the chosen issue into mCurContent, which the header tap and the audio holder
 * both read.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.bluemediamain.BlueMediaOrder;
import com.fenmevik.chinabluenews.bluemediamain.bean.MorningNewsListEntity;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.OrderTypeIcon;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.morningnews.MorningNewsSubjectActivity;
import com.fenmevik.chinabluenews.morningnews.MorningPlayAudioHolder;
import com.fenmevik.chinabluenews.morningnews.single.CalendarDialogFragment;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.oldstruct.adapter.MorningListAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.subscrible.SubscribeInfo;
import com.fenmevik.chinabluenews.ui.HorizontalLoadMoreStyle;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.utils.InstantDateUtils;
import com.fenmevik.chinabluenews.utils.PlayAudioUtils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.LunarCalendar;
import com.zenbefen.android.chinablue.databinding.ActivityMoriningNewsListBinding;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.DateUtils;
import com.xinlan.utilstools.FinalStatusBarUtil;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class MorningNewsListActivity extends BaseActivity implements BaseRecycleQuickAdapter.OnItemClickListener {


    @BindView(R.id.iv_subscribe_channel)
    ImageView iv_right_subscribe;
    @BindView(R.id.iv_jump_main)
    View mHomeView;

    @BindView(R.id.go_back_btn)
    ImageView go_back_btn;
    String categoryTpye;
    String name;
    boolean needUser;
    String target;
    String id = "";
    LoadingLayout mLoadingLayout;
    private MorningListAdapter adapter;
    private List<MorningNewsListEntity.DataDTO.ContentsDTO> mDataList = new ArrayList<>();
    private String mChannelId;
    private boolean mCanClientSubscribe = false;
    /**
     * true means results go at the end, as for load-more and calendar picks. false means they go
     * at the front, as for the header pull. The flag is also passed to the request.
     */
    private boolean mLoadNew = true;
    /**
     * Set only by a calendar pick. It makes setList replace the list and select item 0, and it is
     * cleared in onFinish and after the scroll in onItemClick.
     */
    private boolean mSelDate = false;
    private String mRequestDate;
    MorningPlayAudioHolder mMorningPlayAudioHolder;
    /**
     * Offset in pixels (12dp) for scrollToPositionWithOffset after a date pick.
     */
    private int mOffset;
    private String mTopTitle1_left;
    private String mTopTitle1_right;

    @Override
    public void initSwipeBackFinish() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view is inflated through data binding before setContentView, so the later
        // ButterKnife.bind(this) finds the same views in the content view.
        mDataBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_morining_news_list, null, false);

        setContentView(mDataBinding.getRoot());
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        FinalStatusBarUtil.setLightMode(this);

        mLoadingLayout = findViewById(R.id.loading_layout);
        mLoadingLayout.setErrorImage(R.mipmap.empty_blue_default);
        mLoadingLayout.setEmptyImage(R.drawable.empty_data_img);
        // The loading state stays up until the first response, when loadData's callbacks switch to
        // content, empty or error.
        mLoadingLayout.showLoading();
        mLoadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        go_back_btn.setOnClickListener(v -> onBackPressed());
        /***
         * 点击item区域进入晨报详情
         * **/
        mDataBinding.goMorningDetail.setOnClickListener(v -> {
            // mCurContent stays null until onItemClick first succeeds, so taps before the first
            // load do nothing.
            if (null != mCurContent) {
                MorningNewsSubjectActivity.StartSubjectActivity(v.getContext(), mCurContent.getPubId(),
                        false);
                CztvHttpRequest.addClickCount(mCurContent.getPubId(), NewsType.MORNING_NEWS.getType(), this.mChannelId, mCurContent.getSiteId());
            }

        });

        // The decoration leaves 8dp after each item and a 12dp inset before the first item.
        mDataBinding.subjectList.addItemDecoration(new SpaceItemDecoration2(DisplayUtil.dip2px(this, 8)));

        initListener();

        // The first request is for today, with mLoadNew still true.
        mRequestDate = DateUtils.getCurrentDayStr();
        loadData();
        mOffset = DisplayUtil.dip2px(this, 12);
    }

    private void loadData() {
        // One method serves the first load, both pull directions and calendar picks, so
        // mRequestDate and mLoadNew must be set before each call.
        CztvHttpRequest.getMorPaperTopicDate(mRequestDate, mLoadNew, new JsonCallback<MorningNewsListEntity>() {
            @Override
            public void onSuccess(Response<MorningNewsListEntity> response) {
                //隐藏加载中的界面
                mLoadingLayout.showContent();
                if (response != null && null != response.body()) {
                    // Only status "0" with a data object counts as success. Every other outcome
                    // falls through to the error check below.
                    if (TextUtils.equals("0", response.body().getStatus()) && response.body().getData() != null) {
                        List<MorningNewsListEntity.DataDTO.ContentsDTO> contents = response.body().getData().getContents();
                        // An empty result shows the empty page when nothing is listed yet.
                        // Otherwise it shows a toast saying everything is loaded, which is
                        // suppressed when the request came from a calendar pick.
                        if (contents == null || contents.size() == 0) {
                            if (mDataList.size() == 0) {
                                mLoadingLayout.showEmpty();
                                return;
                            } else {
                                if (!mSelDate) {
                                    ToastUtils.show("已加载全部数据", MorningNewsListActivity.this);
                                }
                                return;
                            }
                        }
                        // The channel id and the subscribe permission are refreshed from every
                        // non-empty response before setList, which reads them for the subscribe
                        // button.
                        mCanClientSubscribe = response.body().getData().canClientSubscribe();
                        mChannelId = response.body().getData().getId();
                        setList(response.body().getData().getContents());
                        return;
                    }
                }

                // The error page appears only when the list is empty, so items already on screen
                // stay visible after a failed pull.
                if (mDataList.size() == 0) {
                    mLoadingLayout.showError();
                }

            }

            @Override
            public void onError(Response<MorningNewsListEntity> response) {
                super.onError(response);
                if (mDataList.size() == 0)
                    mLoadingLayout.showError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and error, so the refresh or load-more indicator always
                // stops and a date pick never outlives its own request.
                mSelDate = false;
                mDataBinding.refreshLayout.refreshComplete();
            }
        });
    }

    private void addMore(List<MorningNewsListEntity.DataDTO.ContentsDTO> list) {
        adapter.getItemCount();
        adapter.addMoreData(list);
        adapter.notifyDataSetChanged();
    }

    private void setList(List<MorningNewsListEntity.DataDTO.ContentsDTO> data) {

        if (data == null || data.size() == 0) {
            return;
        }
        // The subscribe icon is shown only when the response gave a channel id and allowed client
        // subscription. setSubscribeButton then asks the server for the current state.
        if (iv_right_subscribe != null && StringUtil.isNotEmpty(mChannelId) && mCanClientSubscribe) {
            setSubscribeButton();
            iv_right_subscribe.setVisibility(View.VISIBLE);
        } else {
            iv_right_subscribe.setVisibility(View.GONE);
        }

        // The first non-empty result creates the adapter around that same list object, and later
        // results go through the branches below.
        if (adapter == null) {
            mDataList = data;
            adapter = new MorningListAdapter(this, mDataList);
            adapter.setOnItemClickListener(this);
            mDataBinding.subjectList.setAdapter(adapter);
        } else {
            // The calendar pick is checked before mLoadNew because a pick also sets mLoadNew to
            // true; without this order a picked date would be appended instead of replacing the
            // list.
            if (mSelDate) {
                mDataList = data;
                adapter.replaceAll(data);
            } else if (mLoadNew) {
                mDataList.addAll(data);
                adapter.addMoreData(data);
            } else {
                mDataList.addAll(0, data);
                adapter.addAllToFirst(data);

            }
            adapter.notifyDataSetChanged();

        }

        // After the first load or a date pick, item 0 is selected so that the header card shows
        // content. mFirst stays true until onItemClick first gets past its header updates.
        if (mSelDate || mFirst) {
            onItemClick(null, 0, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removal uses the key stored in initListener rather than recomputing it, because
        // mChannelId may have changed since then.
        PlayAudioUtils.getInstance().removeListPresenter(mListPresenterKey);

    }

    private String mListPresenterKey;

    private String getCurNavId() {
        // initListener calls this before any response arrives, while mChannelId is still null, so
        // the stored key is "morningNews:null".
        return "morningNews:" + mChannelId;
    }

    @Override
    protected void onStop() {
        super.onStop();
        mMorningPlayAudioHolder.onStopView();
    }

    private void initListener() {
        // The audio holder is created here, before loadData runs in onCreate, so onItemClick
        // always has a holder to bind to.
        setAudioInfo();

        mListPresenterKey = getCurNavId();
        PlayAudioUtils.getInstance().addListPresenter(mListPresenterKey, null);

        mDataBinding.ivSubscribeChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        Drawable drawable = mDataBinding.tvTitle.getResources().getDrawable(R.mipmap.ic_morning_list_calendar);
        // 点击标题右侧的日历图标时弹出日期选择
        mDataBinding.tvTitle.setOnTouchListener((v, event) -> {
            // Only touches on the calendar drawable at the right edge open the picker. For
            // example, with a title 600px wide and a 48px drawable, x must be above 552. Returning
            // false lets the TextView handle the touch as usual.
            if (event.getX() > v.getWidth() - drawable.getIntrinsicWidth()) {

                // The picker always opens on today's date, not on the date currently shown.
                CalendarDialogFragment calendarDialogFragment = CalendarDialogFragment.getInstance(DateUtils.getCurrentDayStr());
                calendarDialogFragment.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                    @Override
                    public void onCalendarOutOfRange(Calendar calendar) {

                    }

                    @Override
                    public void onCalendarSelect(Calendar calendar, boolean b) {
                        // Only a selection the user clicked (second argument true) triggers a
                        // load.
                        if (b) {
                            // Month and day are zero-padded, so month 3 becomes "03" and month 11
                            // stays "11", giving a year-MM-dd request string.
                            String month = calendar.getMonth() > 9 ? "" + calendar.getMonth() : "0" + calendar.getMonth();
                            String day = calendar.getDay() < 10 ? "0" + calendar.getDay() : calendar.getDay() + "";
                            mRequestDate = calendar.getYear() + "-" + month + "-" + day;
                            mLoadNew = true;
                            mSelDate = true;
                            loadData();
                            calendarDialogFragment.dismiss();
                        }
                    }
                });
                calendarDialogFragment.show(getSupportFragmentManager(), "morning_calendar");
            }

            return false;
        });

        // On touch down the parent is told not to intercept, so drags that start on the list stay
        // with the list. Interception is allowed again on touch up.
        mDataBinding.subjectList.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {

            private float downX;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = e.getX();
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        Math.abs(e.getX() - downX);
                        rv.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });

        HorizontalLoadMoreStyle footerStyle = new HorizontalLoadMoreStyle<>(mDataBinding.refreshLayout.getContext(), false);
        HorizontalLoadMoreStyle headerStyle = new HorizontalLoadMoreStyle<>(mDataBinding.refreshLayout.getContext(), true);

        mDataBinding.refreshLayout.setFooterView(footerStyle);
        mDataBinding.refreshLayout.setHeaderView(headerStyle);
        mDataBinding.refreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefreshing() {
                mLoadNew = false;
                // The header pull asks for the day after the first, newest item, and the results
                // are prepended. This relies on at least one item already being loaded.
                mRequestDate = InstantDateUtils.getNextDay(mDataList.get(0).getDateTime());
                loadData();
            }

            @Override
            public void onLoadingMore() {
                //滚动到该方向尽头时触发
                mLoadNew = true;
                // The footer pull asks for the day before the last, oldest item, and the results
                // are appended.
                mRequestDate = InstantDateUtils.getPreviousDay(mDataList.get(mDataList.size() - 1).getDateTime());
                loadData();
            }
        });

    }

    private void setAudioInfo() {
        mMorningPlayAudioHolder = new MorningPlayAudioHolder(mDataBinding);
    }


    /**
     * 点击事件
     */
    @OnClick({R.id.iv_jump_main})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_jump_main:

                Intent i = new Intent(this, MainActivity.class);//这里的this不能换成getApplicationContext()否则跳转失败
                i.putExtra("key", "bgf_information");
                // CLEAR_TOP brings an existing MainActivity to the front and finishes the
                // activities above it. The two extras are passed along for it to read.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("type", NewsType.MAIN_ACTIVITY_INDEX.getType() + "");//传参数到另一个界面
                startActivity(i);
                break;
            default:
                break;
        }
    }


    private void setSubscribeButton() {

        CztvHttpRequest.isSubscribe(mChannelId, new JsonCallback<SubscribeInfo>() {
            @Override
            public void onSuccess(Response<SubscribeInfo> response) {
                // The callback acts only when the status is "0". It then hands the channel id and
                // the returned getIsPraise value to BlueMediaOrder, together with the subscribe
                // icon.
                String status = response.body().getStatus();
                if ("0".equals(status)) {

                    if (iv_right_subscribe != null) {
                        iv_right_subscribe.setTag("");
                    }
                    BlueMediaOrder.getInstance().setBlueMediaOrder(mChannelId, response.body().getData().getIsPraise(), "", OrderTypeIcon.MORNING_LIST_SUBSCRIBLE, iv_right_subscribe, iv_right_subscribe);
                }

            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * A column-content bean built from the selected briefing, shared by the header tap, the
     * click-count call and the audio holder.
     */
    NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean mCurContent;

    @Override
    public void onItemClick(View view, int position, Object obj) {

        try {
            // position indexes the adapter's data, and view and obj are not read. The outer catch
            // swallows any failure, such as an empty list, leaving the previous header in place.
            MorningNewsListEntity.DataDTO.ContentsDTO dto = adapter.getmData().get(position);
            mCurContent = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
            mCurContent.setContentAudioUrl(dto.getContentAudioUrl());
            mCurContent.setContentAudioDuration(dto.getAudioStatus());
            mCurContent.setDesc(dto.getDesc());
            // The site id is fixed at "1", and the header tap sends it with the click count.
            mCurContent.setSiteId("1");
            mCurContent.setPubId(dto.getPubId());

            mDataBinding.tvItemTitle.setText(dto.getTitle());
            GlideUtil.loadImage(this, dto.getThumbnail(), mDataBinding.ivLeftImage);
            mMorningPlayAudioHolder.onBindViewHolder(mCurContent);
            try {

                // The date part of publishTime, taken before its first space, is split on "-". For
                // example, "yyyy-03-07 08:00" gives month 3 and day 7.
                String s = this.getDate(dto.getPublishTime());
                String[] split = s.split("-");
                Calendar calendar = new Calendar();
                calendar.setYear(Integer.parseInt(split[0]));
                calendar.setMonth(Integer.parseInt(split[1]));
                calendar.setDay(Integer.parseInt(split[2]));
                // The lunar tables are initialised before setupLunarCalendar fills in the lunar
                // data and the weekday.
                LunarCalendar.init(this);
                LunarCalendar.setupLunarCalendar(calendar);

                String[] ss = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
                mTopTitle1_left = calendar.getMonth() + "月" + calendar.getDay() + "日";
                // The weekday array starts at Sunday and is indexed by calendar.getWeek().
                mTopTitle1_right = ss[calendar.getWeek()];
                mDataBinding.dayYear.setText(mTopTitle1_left, mTopTitle1_right, calendar.getYear() + "年", "农历" + LunarCalendar.getLunarText(calendar));
                mDataBinding.dayYear.getCustomWidth();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The first selection passes an empty string to updatePosView, and later ones pass the
            // item's date time.
            if (mFirst) {
                adapter.updatePosView("");
                mFirst = false;
            } else {
                adapter.updatePosView(dto.getDateTime());
            }
            // After a date pick, the selected item scrolls to 12dp from the start and the flag is
            // cleared. A position of -1 returns early, so the flag stays set.
            if (mSelDate) {
                if (position == -1) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) mDataBinding.subjectList.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(position, mOffset);
                }
                mSelDate = false;
            }
        } catch (Exception e) {

        }
    }

    public String getDate(String s) {
        // Returns the text before the first space, or the whole string if it has no space. A null
        // argument throws, which onItemClick's catch absorbs.
        return s.split(" ")[0];
    }

    private boolean mFirst = true;
    private ActivityMoriningNewsListBinding mDataBinding;

    /**
     * Adds a right gap after every item, plus a 12dp left inset before the first item only.
     */
    private static class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration2(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = DisplayUtil.dip2px(view.getContext(), 12);
            }
            outRect.right = space;
        }
    }

}
