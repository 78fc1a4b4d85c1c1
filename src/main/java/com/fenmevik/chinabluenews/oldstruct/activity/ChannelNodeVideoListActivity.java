/*
 * Shows one TV channel's on-demand replays: a player at the top, a list fragment below it that
 * loads programs for a chosen date, a channel header, a like/subscribe/share bar and comment entry
 * points. The route parameters (channel id, title, source, vid) are injected in onCreate and
 * passed to the fragment. From then on the fragment drives the screen through its callbacks, which
 * play items, fill the header from the channel's ext info and show a cover when a date has no
 * data. Year, Month and Day hold the last requested date, and mExtInfo holds channel data that
 * comments, sharing and the bar all need, so those stay inert until the first detail callback
 * arrives.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.CommonResponse;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.contract.AddVisitContract;
import com.fenmevik.chinabluenews.oldstruct.contract.NewsDetailContract;
import com.fenmevik.chinabluenews.oldstruct.datamodel.HotCommentModel;
import com.fenmevik.chinabluenews.oldstruct.datamodel.PostCommentResult;
import com.fenmevik.chinabluenews.oldstruct.model.NewsDetail;
import com.fenmevik.chinabluenews.oldstruct.model.PraiseStatusEntity;
import com.fenmevik.chinabluenews.oldstruct.model.SevenDateModel;
import com.fenmevik.chinabluenews.oldstruct.model.tv.TvChannelVideoBean;
import com.fenmevik.chinabluenews.oldstruct.model.tv.TvReplayDetailBean;
import com.fenmevik.chinabluenews.oldstruct.view.ChannelNodeVideoListFragment;
import com.fenmevik.chinabluenews.oldstruct.view.EditCommentDialog;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.subscrible.ChannelPraiseSubscribeStatus;
import com.fenmevik.chinabluenews.subscrible.SubscribeInfo;
import com.fenmevik.chinabluenews.ui.SkinAvatarView;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.BottomCommentListDialogFragment;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.BottomCommentListParam;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.OnDeleteComment;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.OnSendComment;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.ScreenNewUtils;
import com.fenmevik.chinabluenews.utils.CustomViewToastUtils;
import com.fenmevik.chinabluenews.utils.DoCollectUtil;
import com.fenmevik.chinabluenews.utils.PlayerConverterUtil;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.fenmevik.chinabluenews.utils.TextSelect732Util;
import com.fenmevik.chinabluenews.utils.datahandler.CommentReportParam;
import com.fenmevik.chinabluenews.utils.datahandler.HandlerCommentBeanUtil;
import com.fenmevik.chinabluenews.utils.datahandler.LvReportUtils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.fenmevik.userlibrary.comment.CommentRequest;
import com.fenmevik.userlibrary.comment.CommentUtil;
import com.fenmevik.userlibrary.comment.ListCommentBean;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.model.Response;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.VideoSourceType;
import com.tencent.liteav.demo.superplayer.interal.LookTvIntegralManager;
import com.tencent.liteav.demo.superplayer.model.VideoPopupRateType;
import com.tencent.liteav.demo.superplayer.ui.view.VodDetailReplayView;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import skin.support.widget.SkinCompatImageView;
import skin.support.widget.SkinCompatTextView;

import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class ChannelNodeVideoListActivity extends BaseActivity implements NewsDetailContract.View, AddVisitContract.View, ChannelNodeVideoListFragment.ICallback {

    /**
     * Last date sent to the fragment, with Month 0-based as in Calendar. All three are zero before
     * any date is chosen and after the "all" button resets them, so the next date request is never
     * skipped as a duplicate.
     */
    private int Day;
    private int Month;
    private int Year;
    @BindView(R.id.go_back_btn)
    ImageView back;
    @BindView(R.id.ll_top)
    View llTopView;
    @BindView(R.id.channel_logo)
    ImageView channel_logo;
    @BindView(R.id.channel_name)
    TextView channel_name;
    @BindView(R.id.channel_des)
    TextView channel_des;
    @BindView(R.id.iv_comment)
    SkinCompatImageView iv_comment;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tab)
    TabLayout dateTimeSelectTab;
    @BindView(R.id.tabroot)
    View tabContainerView;
    @BindView(R.id.share_conllect_lineId)
    View lineView;
    /**
     * One entry per date tab, in the same order as the tabs, so a tab position indexes straight
     * into this list.
     */
    private ArrayList<SevenDateModel> mDateModelArrayList;
    private ChannelNodeVideoListFragment mChannelNodeVideoListFragment;

    @Autowired(name = "id")
    String mChannelId;
    @Autowired(name = "title")
    String mTitle;
    @Autowired(name = "source")
    String mType;
    @Autowired(name = "vid")
    String mVid;
    @BindView(R.id.live_play_video_coverId)
    ImageView coverImageView;

    @BindView(R.id.channel_node_video_list_allId)
    CustomSkinTextView allShowTextView;
    @BindView(R.id.user_avatorId)
    SkinAvatarView avator;
    @BindView(R.id.show_des)
    SkinCompatTextView mShowDes; //简介是否展开

    private TabLayout.OnTabSelectedListener tabSelectedListener;
    /**
     * True between onResume and onPause; the player's first-frame hook reads it to pause playback
     * that starts while the screen is not in front.
     */
    boolean isFont;
    @BindView(R.id.show_comment)
    TextView showComment;
    private EditCommentDialog mEditCommentDialog;
    @BindView(R.id.on_demand_video_containerId)
    FrameLayout videoContainerView;
    @BindView(R.id.integral_copunt_view_container)
    FrameLayout integralCountContainer;
    private TvChannelVideoBean.DataBean.TvReplayOrderListBean mTvReplayOrderListBean;
    /**
     * Full line count of the description, measured once after layout, so the expand toggle can
     * restore every line after it has been clamped to one.
     */
    private int mDesLines = 1;
    VodDetailReplayView vodDetailReplayView;
    BottomCommentListDialogFragment bottomCommentListDialog;

    private View mZanView;
    @BindView(R.id.share_conllect)
    LinearLayout mShareConllectZanRoot;
    /**
     * Channel-level data from the fragment's detail callback; null until that callback runs, and
     * most comment and share paths return early or throw while it is null.
     */
    TvChannelVideoBean.DataBean.ExtInfoBean mExtInfo;
    DoCollectUtil mDoCollectUtils;

    /**
     * Route injection must run before initView, because the fragment is created there with
     * mChannelId, mVid and mType. ButterKnife must bind before any view field is touched.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_channel_node_video_list);
        ButterKnife.bind(this);
        // Places the player in this layout's container when the base activity supplies a status
        // listener; without one, getPlayer returns null and every player step below is skipped.
        if (getVideoStatusListen() != null) {
            getVideoStatusListen().attachToList(videoContainerView);
        }
        initView();

        // Reports the channel id with "1" as the second argument; any exception is swallowed so a
        // failed report cannot stop the screen from opening.
        try {
            CztvHttpRequest.sendChannelId(mChannelId, "1");
        } catch (Exception e) {

        }

        // Observed with this activity as lifecycle owner, so a login refresh reloads the comment
        // count only while the screen is alive.
        LiveEventBus.get("login_refresh_two_level", Object.class).observe(this, o -> loadComment());
    }


    private ShareUtils shareUtils;

    /**
     * Set from the ext info's allowComment flag ("1" means allowed); gates the comment dialogs,
     * the count badge and the comment icon style.
     */
    boolean isAllowComment = false;

    /**
     * Builds the date picker and the five date tabs, creates the list fragment in "all" mode,
     * wires its callbacks and the player, then adds the fragment. The tab listener must exist
     * before selectAllShow(true), which returns early without it.
     */
    private void initView() {
        ivRight.setVisibility(View.VISIBLE);

        //设置日历选择监听
        DatePickerDialog.OnDateSetListener mOnDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Builds the picked date without zero padding, so it matches the "yyyy-M-d"
                // strings stored by getLastFiveDay. For example, month index 2 and day 7 give
                // "...-3-7", where the month has already been shifted from 0-based to 1-based.
                StringBuilder sb = new StringBuilder();
                int clickMonth = month + 1;
                int clickDay = dayOfMonth;
                sb.append(year).append("-").append(clickMonth).append("-").append(clickDay);
                String a = sb.toString();
                // Only restyles the current tab as unselected by calling the listener by hand;
                // TabLayout still counts it as selected, so choosing it again goes through
                // onTabReselected.
                TabLayout.Tab selectedTab = dateTimeSelectTab.getTabAt(dateTimeSelectTab.getSelectedTabPosition());
                if (selectedTab != null) {
                    if (selectedTab.isSelected()) {
                        tabSelectedListener.onTabUnselected(selectedTab);
                    }
                }
                int i = 0;
                // If the picked date is one of the tabs, selecting that tab lets the tab listener
                // load it. Only dates outside the five tabs fall through to load directly with the
                // "all" button cleared.
                for (SevenDateModel item : mDateModelArrayList) {//确认当前日期是否存在
                    if (item.getDate().equals(a)) {
                        TabLayout.Tab tab = dateTimeSelectTab.getTabAt(i);
                        tab.select();
                        return;
                    }
                    i++;
                }
                selectAllShow(false);
                getDataByDate(year, month, dayOfMonth);
            }

        };
        Calendar ca = Calendar.getInstance();
        // The picker opens on today's date.
        mDatePicker = new DatePickerDialog(this, mOnDateListener, ca.get(Calendar.YEAR), ca.get(Calendar.MONTH), ca.get(Calendar.DAY_OF_MONTH));
        getLastFiveDay();
        dateTimeSelectTab.addOnTabSelectedListener(tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Splits the stored "yyyy-M-d" date and subtracts 1 from the month to get back the
                // 0-based form that getDataByDate compares against.
                String date = mDateModelArrayList.get(tab.getPosition()).getDate();
                String[] split = date.split("-");
                getDataByDate(Integer.valueOf(split[0]), Integer.valueOf(split[1]) - 1, Integer.valueOf(split[2]));
                TextSelect732Util.textSelectedForNodeList((CustomSkinTextView) (tab.getCustomView()));
                selectAllShow(false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextSelect732Util.textUnselected((CustomSkinTextView) (tab.getCustomView()));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Same steps as onTabSelected. This path matters because the date picker and the
                // "all" button only restyle the selected tab, so tapping it again fires
                // reselection rather than selection.
                String date = mDateModelArrayList.get(tab.getPosition()).getDate();
                String[] split = date.split("-");
                getDataByDate(Integer.valueOf(split[0]), Integer.valueOf(split[1]) - 1, Integer.valueOf(split[2]));
                TextSelect732Util.textSelectedForNodeList((CustomSkinTextView) (tab.getCustomView()));
                selectAllShow(false);
            }
        });
        selectAllShow(true);
        // Year, Month and Day are still zero here, so the date string comes out as "0-01-00". The
        // true flag puts the fragment in its default "all" list.
        mChannelNodeVideoListFragment = ChannelNodeVideoListFragment.newInstance(
                new StringBuilder().append(Year).append("-")
                        .append(Month + 1 < 10 ? "0" + (Month + 1) : Integer.toString(Month + 1)).append("-")
                        .append(Day < 10 ? "0" + Day : Integer.toString(Day)).toString(),
                true, mChannelId, this, mVid, mType);
        mChannelNodeVideoListFragment.setmOnFinishLoadData(new ChannelNodeVideoListFragment.onFinishLoadData() {
            @Override
            public void onItemClick(TvChannelVideoBean.DataBean.TvReplayOrderListBean bean, int postion) {
                // Any exception below, such as mExtInfo not loaded yet or an empty video path
                // list, is swallowed and ends the method. Nothing plays and the bean is not
                // stored.
                if (bean == null)
                    return;
                try {
                    // The comment JSON is set before playback, so a null mExtInfo stops the click
                    // before anything plays.
                    CommentRequest.setCommentJsonForChannelId(mExtInfo.getCommentUuid(), NewsApplication.getUUID(), NewsApplication.getSname(), mChannelNodeVideoListFragment.getPubID(),
                            NewsType.ONDEMAND.getType() + "", mExtInfo.getName(), mExtInfo.getChannelId());
                    String videoTitle = bean.getTitle();


                    // The whole path list builds the player's rate model. The first path's URL is
                    // passed only so playVideo can skip a URL that is already playing.
                    playVideo(new VideoPopupRateType<>(
                                    ChannelNodeVideoListActivity.this,
                                    bean.getVideo().getVideoPath()
                            ),
                            bean.getVideo().getVideoPath().get(0).getPlayUrl(),
                            videoTitle);
                    if (coverImageView != null) {
                        // The cover stays up for 300 ms so the player can draw a first frame
                        // before it is uncovered; the destroyed check covers the activity closing
                        // in that gap.
                        coverImageView.postDelayed(() -> {//延迟300ms隐藏图片 解决没有加载出一帧就隐藏
                            if (isDestroyed() || coverImageView == null) {
                                return;
                            }
                            coverImageView.setVisibility(View.GONE);
                        }, 300);
                    }

                    // A new collect helper is made for each clicked item, so the share dialog's
                    // collect button always acts on the item playing now.
                    mDoCollectUtils = new DoCollectUtil(ChannelNodeVideoListActivity.this, null, bean.getPubId(), String.valueOf(NewsType.ONDEMAND.getType()));
                    mDoCollectUtils.setReportUseParams(bean.getPubId(),bean.getNewsChannelId(),bean.getChannelName(),bean.getTitle(),bean.getShareUrl());




                    // Copies channel logo, name and id from the ext info onto the item before
                    // storing it.
                    bean.setChannelLogo(mExtInfo.getCover());
                    bean.setChannelName(mExtInfo.getName());
                    bean.setChannelId(mExtInfo.getChannelId());
                    mTvReplayOrderListBean = bean;

                } catch (Exception e) {

                }
            }

            @Override
            public void onFinishVidLoadData(TvReplayDetailBean dataBean) {
                try {
                    String videoTitle = dataBean.getData().getTitle();

                    // Plays the detail loaded for the routed vid, with the same duplicate-URL
                    // check and delayed cover hiding as a list click. Exceptions, such as an empty
                    // path list, are swallowed.
                    playVideo(new VideoPopupRateType<>(
                                    ChannelNodeVideoListActivity.this,
                                    dataBean.getData().getVideo().getVideoPath()
                            ),
                            dataBean.getData().getVideo().getVideoPath().get(0).getPlayUrl(),
                            videoTitle);
                    if (coverImageView != null) {
                        coverImageView.postDelayed(() -> {//延迟300ms隐藏图片 解决没有加载出一帧就隐藏
                            if (isDestroyed() || coverImageView == null) {
                                return;
                            }
                            coverImageView.setVisibility(View.GONE);
                        }, 300);
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onFinishLoadDataDetail(TvChannelVideoBean.DataBean dataBean) {
                if (isDestroyed()) {
                    return;
                }
                // Without ext info nothing on the header changes, and mExtInfo keeps its previous
                // value.
                if (dataBean.getExtInfo() == null) {
                    return;
                }
                // Channels that deny day programs hide the whole date strip.
                tabContainerView.setVisibility(dataBean.getExtInfo().denyDayProgram() ? View.GONE : View.VISIBLE);

                isAllowComment = TextUtils.equals("1", dataBean.getExtInfo().getAllowComment());
                if (showComment != null) {
                    showComment.setVisibility(isAllowComment ? View.VISIBLE : View.GONE);
                }

                if (iv_comment != null) {
                    iv_comment.setBackgroundResource(isAllowComment ? R.mipmap.theme_blue_comment_icon9 : R.mipmap.theme_no_allow_blue_comment_icon9);
                }

                mExtInfo = dataBean.getExtInfo();
                channel_name.setText(mExtInfo.getName());
                if (TextUtils.isEmpty(mExtInfo.getDesc())) {
                    channel_des.setVisibility(View.GONE);
                    mShowDes.setCompoundDrawables(null, null, null, null);
                } else {
                    // Once the description text has been filled, later detail callbacks return
                    // here. The comment JSON, logo, share bar and comment count below then run
                    // only on the first load that carries a description.
                    if (!TextUtils.isEmpty(channel_des.getText().toString())) {
                        return;
                    }
                    channel_des.setVisibility(View.VISIBLE);
                    channel_des.setText("简介: " + mExtInfo.getDesc() + "   ");
                    mShowDes.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                            getDrawable(R.mipmap.theme_desc_show), null);
                    mShowDes.setTag("hide");
                    // The description is measured after a 100 ms delay so that layout has run and
                    // getLineCount is meaningful; it is then clamped to one line. A one-line text
                    // hides the expand arrow, and longer text gets 20 px of right padding next to
                    // it.
                    mShowDes.postDelayed(() -> {
                        if (isDestroyed()) {
                            return;
                        }
                        mDesLines = channel_des.getLineCount();
                        channel_des.setLines(1);

                        if (mDesLines == 1) {
                            mShowDes.setVisibility(View.GONE);
                        } else {
                            channel_des.setPadding(0, 0, 20, 0);
                            mShowDes.setVisibility(View.VISIBLE);
                        }
                    }, 100);
                    mShowDes.setOnClickListener(view -> {
                        // The view's tag holds the state. "hide" means the text is collapsed, so a
                        // tap expands it to mDesLines lines and flips the tag to "show"; the other
                        // branch collapses it again.
                        if ("hide".equals(view.getTag() + "")) {
                            channel_des.setLines(mDesLines);
                            channel_des.setPadding(0, 0, 0, 0);
                            mShowDes.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                                    getDrawable(R.mipmap.desc_hide), null);
                            mShowDes.setTag("show");
                        } else {
                            channel_des.setLines(1);
                            channel_des.setPadding(0, 0, 20, 0);
                            mShowDes.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                                    getDrawable(R.mipmap.theme_desc_show), null);
                            mShowDes.setTag("hide");
                        }
                    });
                }

                CommentRequest.setCommentJson(mExtInfo.getCommentUuid(), NewsApplication.getUUID(), NewsApplication.getSname(), mExtInfo.getChannelId(),
                        NewsType.ONDEMAND.getType() + "", mExtInfo.getName());
                GlideUtil.loadRoundImage(ChannelNodeVideoListActivity.this, mExtInfo.getCover(),
                        channel_logo);
                // Rebuilds the like/subscribe/share bar for the channel and then refreshes the
                // comment count, both of which need mExtInfo set just above.
                addShareConllectZanView(mExtInfo);

                loadComment();

            }

            /**
             * 当前无数据加载时
             */
            @Override
            public void onEmptyLoadData(String coverUri) {
                // When a date has no programs, the channel cover is shown in place of the video
                // and the player is released; failures are ignored.
                try {
                    coverImageView.setVisibility(View.VISIBLE);
                    GlideUtil.loadImage(ChannelNodeVideoListActivity.this, coverUri, coverImageView);
                    getPlayer().releasePlayer();
                } catch (Exception e) {
                }
            }
        });
        // The player is set up before the fragment is committed, so its listeners are in place
        // before the fragment's first callbacks can play anything.
        initPlayer();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(com.tencent.tmfmini.sdk.R.id.fragment_container, mChannelNodeVideoListFragment);
        fragmentTransaction.commit();

    }

    /**
     * Switches the "all" button's highlight. When it is selected, the current date tab is only
     * restyled as unselected, not deselected. Nothing happens if any of the three views or the
     * listener is still null.
     */
    private void selectAllShow(boolean selected) {
        if (allShowTextView == null || dateTimeSelectTab == null || tabSelectedListener == null) {
            return;
        }
        if (selected) {
            allShowTextView.setSkinTextColorResource(R.color.color_ba9e83);
            allShowTextView.setSelected(true);
            TabLayout.Tab selectedTab = dateTimeSelectTab.getTabAt(dateTimeSelectTab.getSelectedTabPosition());
            if (selectedTab != null) {
                if (selectedTab.isSelected()) {
                    tabSelectedListener.onTabUnselected(selectedTab);
                }
            }
        } else {
            allShowTextView.setSkinTextColorResource(R.color.theme_abb3ba_with_c9cacc);
            allShowTextView.setSelected(false);
        }
    }


    /**
     * 通过日期获取数据
     */
    private void getDataByDate(int year, int month, int day) {
        // Returns early when the date equals the last one requested, so reselecting the same tab
        // does not reload the list.
        if (Year == year && Month == month && Day == day) {
            return;
        }
        Day = day;
        Year = year;
        Month = month;
        StringBuilder sb = new StringBuilder();
        // Zero-pads month and day for the fragment. For example, month index 0 and day 5 give
        // "...-01-05", whereas the tab list stores "...-1-5".
        String a = sb.append(year).append("-").append(month + 1 < 10 ? "0" + (month + 1) : Integer.toString(month + 1)).append("-").append(day < 10 ? "0" + day : Integer.toString(day)).toString();
        mChannelNodeVideoListFragment.resetFragmentData(a, false);
    }


    /**
     * 获取最近五天日期
     */
    private void getLastFiveDay() {
        // Unpadded format, matching the string the date picker builds for comparison.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
        int count = 5;
        mDateModelArrayList = new ArrayList<>(count);

        // i runs 4, 3, 2, 1, 0 and the list and tabs are appended in that same order, so list
        // index and tab position stay equal.
        for (int i = count - 1; i > -1; i--) {
            SevenDateModel t = new SevenDateModel();
            t.setDate(SevenDateModel.getPastDate(i, format));//保存日期
            mDateModelArrayList.add(t);//增加到数据源中
            // The label is the part after the first "-", so the year is dropped from the tab text.
            int a = t.getDate().indexOf("-");
            TabLayout.Tab tab = dateTimeSelectTab.newTab();
            CustomSkinTextView view = new CustomSkinTextView(this);
            view.setText(t.getDate().substring(a + 1));
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 36);
            TextSelect732Util.textUnselected(view);
            tab.setCustomView(view);
            // Tabs are added unselected, so no listener fires while the strip is built.
            dateTimeSelectTab.addTab(tab, false);
        }
    }


    /**
     * 初始化播放器
     */
    private void initPlayer() {

        if (getPlayer() == null) {
            return;
        }

        if (getPlayer().getmNormalPlayer() != null) {
            // Asks the parent not to intercept touches on the player so a scrolling container
            // cannot take its gestures. Returning false lets the player handle the touch itself.
            getPlayer().getmNormalPlayer().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (getPlayer().getmNormalPlayer() != null) {
                        getPlayer().getmNormalPlayer().getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return false;
                }
            });
        }
        getPlayer().setLive(false);
        getPlayer().showVideoQuality(true);
        // If playback starts while the screen is not in front (isFont false), it is paused at the
        // first frame.
        getPlayer().onPlayBeginFrame(() -> {
            if (!isFont && getPlayer() != null) {
                getPlayer().onPause();
            }
        });
        final ViewGroup superPlayerViewGroup = (ViewGroup) getPlayer().customFindViewById(
                R.id.superplayer_ll_replay_vod_detail_replay_item);
        //填充布局
        superPlayerViewGroup.removeAllViews();
        if (vodDetailReplayView == null) {
            vodDetailReplayView = new VodDetailReplayView(this);
        }
        superPlayerViewGroup.addView(vodDetailReplayView);

        vodDetailReplayView.setOnCallBack(new VodDetailReplayView.OnCallBack() {
            @Override
            public void onPlayNextVideo() {
                playNextVideo();
            }

            @Override
            public void onReplay() {
                //隐藏回播推荐页面
                vodDetailReplayView.setVisibility(View.GONE);
                getPlayer().reStart();
            }

            @Override
            public void onCountFinish() {
                //倒计时结束且播放已完成时，自动播放下一个
                if (getPlayer() == null) {
                    return;
                }
                // After the countdown, the next item plays only if the player has really ended; a
                // restarted or still playing video is left alone.
                if (getPlayer().getPlayerState() == SuperPlayerDef.PlayerState.END) {
                    playNextVideo();
                }
            }

        });
        // On completion, the default replay icon is restored first. The branches below then decide
        // whether the five-second next-video countdown replaces it.
        getPlayer().setOnComplete(() -> {
            if (isDestroyed()) {
                return;
            }
            setCompleteMode(false);
            if (mChannelNodeVideoListFragment == null || vodDetailReplayView == null) {
                return;
            }
            if (isDestroyed()) {
                return;
            }
            //在节点内，vid不在 播放列表中，重新播放
            if (StringUtil.isNotEmpty(mVid)) {
                // For a routed vid that is not in the loaded list, there is no next item to count
                // down to, so only the replay icon is shown.
                if (!mChannelNodeVideoListFragment.isContainSelectedVid(mChannelNodeVideoListFragment.getDataList())) {
                    getPlayer().customFindViewById(R.id.superplayer_iv_replay).setVisibility(View.VISIBLE);
                    return;
                }
            }
            if (AppPlayerManager.NEED_SHOW && mNeedShow) {
                if (AppPlayerManager.getInstance().getPlayingType() == AppPlayerManager.PLAY_TYPE_TV_DEMAND) {
                    getPlayer().customFindViewById(R.id.superplayer_iv_replay).setVisibility(View.VISIBLE);
                    return;
                }
            }

            // On the last item there is no next video, so the default replay icon stays. For
            // example, with 4 items the countdown is skipped when the current position is 3.
            boolean isLast = mChannelNodeVideoListFragment.getCurr_position() == mChannelNodeVideoListFragment.getDataList().size() - 1;
            if (isLast) {  //判断为最后一个 ，不显示回播倒计时
                return;
            }
            setCompleteMode(true);
            getPlayer().customFindViewById(R.id.superplayer_iv_replay).setVisibility(View.GONE);
        });
    }

    /**
     * 完播样式 里面进行
     * 设置倒计时和自己定义的播放完成的回播样式
     *
     * @param needCompleteMode true 自定义完播样式
     */
    private void setCompleteMode(boolean needCompleteMode) {
        if (vodDetailReplayView == null || getPlayer() == null) {
            return;
        }
        if (needCompleteMode) {
            vodDetailReplayView.setVisibility(View.VISIBLE);
            vodDetailReplayView.startCountView(5);
            getPlayer().customFindViewById(R.id.superplayer_iv_replay).setVisibility(View.GONE);
        } else {
            vodDetailReplayView.setVisibility(View.GONE);
            vodDetailReplayView.stopCountView();
            getPlayer().customFindViewById(R.id.superplayer_iv_replay).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Advances by routing the next list item through the fragment's own click handler, so
     * selection and playback follow the usual path. For example, with 3 items and current position
     * 1 it plays index 2; at position 2 it does nothing.
     */
    private void playNextVideo() {
        if (vodDetailReplayView != null) {
            vodDetailReplayView.setVisibility(View.GONE);
        }

        if (mChannelNodeVideoListFragment.getDataList().size() > mChannelNodeVideoListFragment.getCurr_position() + 1) {
            mChannelNodeVideoListFragment.onItemClick(null, (mChannelNodeVideoListFragment.getCurr_position() + 1),
                    mChannelNodeVideoListFragment.getDataList().get(mChannelNodeVideoListFragment.getCurr_position() + 1));

        }
    }

    @OnClick({R.id.channel_node_video_list_allId, R.id.do_select_time, R.id.go_back_btn, R.id.go_edit_comment,
            R.id.iv_right, R.id.show_comment_count})
    public void onClick(View v) {
        // One handler covers the six bound buttons.
        switch (v.getId()) {
            case R.id.channel_node_video_list_allId:  //查看初始默认列表
                // Tapping "all" while it is already selected does nothing. Otherwise the date
                // fields are zeroed so a later tab or picker date is not mistaken for a duplicate,
                // and the fragment reloads its default list.
                if (allShowTextView.isSelected())
                    return;
                selectAllShow(true);
                Year = 0;
                Month = 0;
                Day = 0;
                if (mChannelNodeVideoListFragment != null) {
                    mChannelNodeVideoListFragment.resetFragmentData(null, true);
                }
                break;
            case R.id.do_select_time: //时间选择
                showDatePicker();
                break;
            case R.id.go_back_btn:
                onBackPressed();
                break;
            case R.id.go_edit_comment:  //评论
                showEditComment();
                break;
            case R.id.iv_right:
                if (mChannelNodeVideoListFragment != null) {
                    // The top-right share passes false, so the share dialog also gets the collect
                    // button when an item has been played.
                    showShare(mChannelNodeVideoListFragment.getShareUrl(), mChannelNodeVideoListFragment.getSharePreText(),
                            mChannelNodeVideoListFragment.getWeiboShareText(), mChannelNodeVideoListFragment.getShareIconUrl(),
                            mChannelNodeVideoListFragment.getName(), false);
                }
                break;
            case R.id.show_comment_count:  //查看评论
                openBottomCommentListDialog();
                break;
        }
    }

    private DatePickerDialog mDatePicker;

    private void showDatePicker() { //弹出时间选择框
        mDatePicker.show();
    }

    /**
     * 播放视频
     */
    public void playVideo(VideoPopupRateType type, String url, String title) {
        if (getPlayer() == null) {
            return;
        }
        if (TextUtils.equals(url, getPlayer().getCurrentPlayUrl())) {
            return;
        }
        String surl = null;
        try {
            surl = NewsApplication.getAppConfig().getData().getCdnVo().getCdnPlayUrl();
        } catch (Exception e) {

        }
        SuperPlayerModel model = PlayerConverterUtil.getVideoPop(type);

        model.playSource = VideoSourceType.NODE_LIST_VOD_MODE.getType();
        model.configCdnUrl = surl;
        getPlayer().playWithModel(model);
        getPlayer().setNeedLeBoPush(getSupportFragmentManager(), "");
        getPlayer().setPlayingTitle(title);
    }

    private void showShare(String url, String sharePreText, String weiboShareText, String shareIconUrl, String name, boolean canJustShareItem) {
        // Sharing needs a URL from the fragment; without one, a toast asks the user to pick
        // content first.
        if (StringUtil.isEmpty(url)) {
            ToastUtil.showShort(this, "请选择内容进行分享");
            return;
        }

        shareUtils = new ShareUtils(this, getSupportFragmentManager());
        shareUtils.setObjectId(mChannelNodeVideoListFragment.getPubID());
        shareUtils.addShareStatisParam(mChannelNodeVideoListFragment.getPubID(), NewsType.ONDEMAND.getType()+"",mChannelNodeVideoListFragment.getChannelId(),mChannelNodeVideoListFragment.getSiteId());

        shareUtils.setReportUseParams(
                mChannelNodeVideoListFragment.getPubID(),
                mChannelNodeVideoListFragment.getChannelId(),
                null,
                mChannelNodeVideoListFragment.getName(),
                mChannelNodeVideoListFragment.getShareUrl()
        );

        // Collect handling is wired only for a full share (not share-item-only) and only after an
        // item has been played, because mDoCollectUtils is created in onItemClick.
        if (!canJustShareItem && mDoCollectUtils!=null) {
            shareUtils.setUserCollectOnClickListener(view -> {
                mDoCollectUtils.updateStatus(new DoCollectUtil.CollectStatusCallback() {
                    @Override
                    public void callback(boolean isCollect) {

                        // After toggling, the dialog's collect state is read back from the helper,
                        // and a toast reports whether the item was collected or uncollected.
                        shareUtils.getmShareDialog().updateCollectStatus(mDoCollectUtils.getCollectStatus());
                        CustomViewToastUtils.showCollectResult(ChannelNodeVideoListActivity.this, isCollect ? "收藏成功" : "收藏已取消");
                    }
                });

            });
            shareUtils.setUserBrowserOnClickListener(view -> {

            });
            shareUtils.setCopyOnClickListener(view -> {

            });
            shareUtils.getmShareDialog().updateCollectStatus(mDoCollectUtils.getCollectStatus());
        }

        shareUtils.setSystemShareOnClickListener(() -> {
        });

        shareUtils.showShare(url, sharePreText, weiboShareText, shareIconUrl, name);

    }


    @Override
    protected void onResume() {
        // Marked as in front before the player resumes, so the first-frame hook does not pause it.
        isFont = true;
        if (avator != null) {
            avator.loadImageForYourSelf(true);
        }
        // Rebuilding the bar re-queries like and subscribe state, so changes made on other screens
        // show on return; it does nothing until mExtInfo has loaded.
        addShareConllectZanView(mExtInfo);
        super.onResume();
        if (vodDetailReplayView != null) {
            vodDetailReplayView.resumeCountView();
        }
        if (getPlayer() != null) {
            getPlayer().onResume();
        }
        // Tells a picture-in-picture player to pause and pauses the floating player if it is
        // visible, so only this screen's player keeps playing.
        if (AppPlayerManager.isInPictureInPictureMode) {
            LiveEventBus.get("PictureInPictureActions").post("pause");
        }
        if (AppPlayerManager.NEED_SHOW && AppPlayerManager.getInstance().getVisibilityStatus()) {
            AppPlayerManager.getInstance().pause();
        }
        LookTvIntegralManager.getInstance().onResume(integralCountContainer, this);
    }

    /**
     * Rebuilds the bar from scratch each call: like, optional subscribe, then share. Each item has
     * width 0 and weight 1 against a weight sum of 3 or 2, so the items split the row evenly.
     */
    private void addShareConllectZanView(TvChannelVideoBean.DataBean.ExtInfoBean extInfo) {
        if (extInfo == null) {
            return;
        }
        mShareConllectZanRoot.removeAllViews();
        if (!TextUtils.isEmpty(extInfo.getIsSub()) && "1".equals(extInfo.getIsSub())) {
            //点赞 订阅 分享 3个
            mShareConllectZanRoot.setWeightSum(3);
        } else {
            //点赞 分享 2个
            mShareConllectZanRoot.setWeightSum(2);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        mZanView = getLayoutInflater().inflate(R.layout.view_zan_sub_share_, null);
        mShareConllectZanRoot.addView(mZanView, layoutParams);
        // The margin is set after addView, but the child holds this same params object, so the
        // margin still applies at the next layout.
        layoutParams.rightMargin = DisplayUtil.dip2px(mZanView.getContext(), 12);
        CustomSkinTextView count = mZanView.findViewById(R.id.ic_text);
        count.setText("点赞");

        //查询点赞状态
        CztvHttpRequest.getChannelPraiseStatus(mChannelId, new JsonCallback<PraiseStatusEntity>() {
            @Override
            public void onSuccess(Response<PraiseStatusEntity> response) {
                // Status "0" counts as success. A non-empty, non-zero praise count replaces the
                // "点赞" label, and the helper is bound with type "1" (like) and the current praise
                // flag.
                if ("0".equals(response.body().getStatus())) {
                    String praiseNum = response.body().getData().getPraiseNum();
                    if (!TextUtils.isEmpty(praiseNum) && !"0".equals(praiseNum)) {
                        count.setText(praiseNum);
                    }

                    new ChannelPraiseSubscribeStatus(mZanView, extInfo.getChannelId(),
                            "1".equals(response.body().getData().getIsPraise()),
                            "1", NewsType.ONDEMAND.getType());//1--》type 1为点赞

                }
            }
        });

        //订阅 是否显示
        if (!TextUtils.isEmpty(extInfo.getIsSub()) && "1".equals(extInfo.getIsSub())) {
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            View collectionSubscribeView = getLayoutInflater().inflate(R.layout.view_zan_sub_share_, null);
            mShareConllectZanRoot.addView(collectionSubscribeView, layoutParams2);
            layoutParams2.rightMargin = DisplayUtil.dip2px(collectionSubscribeView.getContext(), 12);
            ImageView subscribleICon = collectionSubscribeView.findViewById(R.id.ic_view);
            TextView subscribleText = collectionSubscribeView.findViewById(R.id.ic_text);
            subscribleText.setText("订阅");
            subscribleICon.setVisibility(View.VISIBLE);
            //查询订阅状态
            CztvHttpRequest.isSubscribe(extInfo.getChannelId(), new JsonCallback<SubscribeInfo>() {
                @Override
                public void onSuccess(Response<SubscribeInfo> response) {
                    // Same flow as the like query, but bound with type "2" (subscribe) and reading
                    // the subscribed flag from the isPraise field.
                    if ("0".equals(response.body().getStatus())) {
                        String praiseNum = response.body().getData().getPraiseNum();
                        if (!TextUtils.isEmpty(praiseNum) && !"0".equals(praiseNum)) {
                            subscribleText.setText(praiseNum);
                        }
                        new ChannelPraiseSubscribeStatus(collectionSubscribeView,
                                extInfo.getChannelId(),
                                "1".equals(response.body().getData().getIsPraise()),
                                "2", NewsType.ONDEMAND.getType());//2--》type 2为订阅

                    }
                }
            });
        }

        //分享
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        View shareView = getLayoutInflater().inflate(R.layout.view_zan_sub_share_, null);
        mShareConllectZanRoot.addView(shareView, layoutParams3);
        ImageView shareICon = shareView.findViewById(R.id.ic_view);
        TextView shareText = shareView.findViewById(R.id.ic_text);
        shareICon.setImageResource(R.mipmap.share_demand_detail);
        shareText.setText("分享");
        // The bar's share passes true, so only the item itself is shared and the collect button is
        // not wired.
        shareView.setOnClickListener((view) -> {//分享只分享本身
            if (mChannelNodeVideoListFragment != null) {
                showShare(mChannelNodeVideoListFragment.getShareUrl(), mChannelNodeVideoListFragment.getSharePreText(),
                        mChannelNodeVideoListFragment.getWeiboShareText(), mChannelNodeVideoListFragment.getShareIconUrl(),
                        mChannelNodeVideoListFragment.getName(), true);
            }
        });
        lineView.setVisibility(View.VISIBLE);
    }


    private boolean mNeedShow = false;

    public void openBottomCommentListDialog() {
        // Comments closed for this channel show a toast instead of the list.
        if (!isAllowComment) {
            ToastUtils.show("当前稿件禁止评论", NewsApplication.getAppContext());
            return;
        }
        // The dialog is built once, only after mExtInfo has loaded, and reused on later taps.
        // Before that, taps do nothing.
        if (bottomCommentListDialog == null) {
            if (mExtInfo != null) {
                BottomCommentListParam commentListParam = new BottomCommentListParam();
                commentListParam.setCommentUuid(mExtInfo.getCommentUuid());
                commentListParam.setIsEn("0");
                commentListParam.setTitle(mExtInfo.getName());
                commentListParam.setChannelId(mExtInfo.getChannelId());
                commentListParam.setNewsType(NewsType.ONDEMAND.getType() + "");
                int totalHeight = llTopView.getHeight();
                // The dialog starts just below the 16:9 player and the top bar. For example, width
                // 1080 and bar 150 give 1080 * 9 / 16 + 150 = 757.5, cast to 757.
                int dialogTop = (int) (ScreenNewUtils.getScreenWidth(this) * 9f / 16 + totalHeight);  //播放器高度加顶部栏高度
                commentListParam.setTopOffset(dialogTop);
                bottomCommentListDialog = (BottomCommentListDialogFragment) ARouter.getInstance()
                        .build("/news/comment_list_dialog_fragment")
                        .withSerializable("data", commentListParam)
                        .navigation();
                // Sending or deleting a comment in the list refreshes the count badge on this
                // screen.
                bottomCommentListDialog.setOnSendComment(new OnSendComment() {
                    @Override
                    public void onSend() {
                        loadComment();
                    }
                });
                bottomCommentListDialog.setOnDeleteComment(new OnDeleteComment() {
                    @Override
                    public void onDelete(ListCommentBean.DataBean.ListBean bean) {
                        loadComment();
                    }
                });
                bottomCommentListDialog.show(getSupportFragmentManager(), "COMMENT_LIST");
            }
        } else {
            bottomCommentListDialog.show(getSupportFragmentManager(), "COMMENT_LIST");
        }
    }

    private void showEditComment() {
        if (!isAllowComment) {
            ToastUtils.show("当前稿件禁止评论", NewsApplication.getAppContext());
            return;
        }

        // Needs mExtInfo for the comment uuid used when sending.
        if (mExtInfo == null)
            return;
        if (mEditCommentDialog == null) {
            // The edit dialog is created once; the emotion keyboard is set up again on every show.
            initCommentDialog();
        }
        mEditCommentDialog.initEmotionKeyboard(this);
        mEditCommentDialog.show();
        mEditCommentDialog.getEtContent().requestFocus();
        //强制弹出键盘
        mEditCommentDialog.getEtContent().postDelayed(() -> {
            InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(mEditCommentDialog.getEtContent(), InputMethodManager.SHOW_FORCED);

        }, 100);

    }


    private void initCommentDialog() {
        mEditCommentDialog = new EditCommentDialog(this, R.style.CustomDialogNew, false);
        mEditCommentDialog.setSendListener(() -> {
            // Empty content is refused with a toast and the dialog stays open.
            if (TextUtils.isEmpty(mEditCommentDialog.getContent())) {
                ToastUtil.showShort(this, "请输入内容");
                return;
            }
            // Publishes with the channel's comment uuid, the user id, the session id and the
            // device UUID; the string response goes to handlerCommentResponse.
            CommentUtil.handlerPublishComment(null, mEditCommentDialog.getContent(), mExtInfo.getCommentUuid(),
                    NewsApplication.getmUserID(), NewsApplication.getUser_info().getSessionId(),
                    NewsApplication.getUUID(), (response, bean) -> handlerCommentResponse(response)
            );

        });
        mEditCommentDialog.initEmotionKeyboard(this);
    }

    /**
     * Returns without dismissing if mExtInfo is gone. Otherwise it toasts the server result and,
     * only on code "200", clears the draft, reloads the count and reports the comment. The dialog
     * is dismissed whether or not the post succeeded.
     */
    private void handlerCommentResponse(Response<String> response) {
        if (mExtInfo == null) {
            return;
        }

        CommonResponse.showToast(this, response, false, mExtInfo.getCommentUuid());
        if ("200".equals(CommonResponse.getResponseCode(response, mExtInfo.getCommentUuid()))) {//成功
            mEditCommentDialog.clearContent();//发表评论后，清空内容
            loadComment();

            //评论成功 上报
            LvReportUtils.reportComment(new CommentReportParam(
                    null,
                    mExtInfo.getChannelId(),
                    null,
                    null,
                    null,
                    NewsType.ONDEMAND.getType() + "", //itemType
                    null,
                    null,
                    "1",
                    mExtInfo.getCommentUuid(),
                    true,
                    CommonResponse.getResponseAddMsgSn(response)
            ));
        }
        mEditCommentDialog.dismiss();
    }

    /**
     * Fetches page "1" of the comment list only to update the count badge. A missing user gives an
     * empty session id. Nothing happens until mExtInfo has loaded.
     */
    public void loadComment() {

        String sessionId = NewsApplication.getUser_info() != null ? NewsApplication.getUser_info().getSessionId() : "";
        if (mExtInfo == null)
            return;
        HandlerCommentBeanUtil.queryCommentListAndSkin(mExtInfo.getCommentUuid(),
                "1", sessionId, NewsApplication.getmUserID(), new HandlerCommentBeanUtil.CommentCallback() {
                    @Override
                    public void onSuccess(ListCommentBean listCommentBean) {
                        if (isDestroyed()) {
                            return;
                        }
                        if (listCommentBean == null) {
                            return;
                        }
                        try {
                            // Only a "200" reply on a channel that allows comments updates the
                            // badge. A total of "0" hides it and clears its text. Parse errors are
                            // swallowed.
                            if (!"200".equals(listCommentBean.getCode())) return;
                            //是否允许评论
                            if (!isAllowComment) return;
                            showComment.setVisibility(TextUtils.equals("0", listCommentBean.getData().getRealTotalCount())
                                    ? View.GONE : View.VISIBLE);
                            showComment.setText("0".equals(listCommentBean.getData().getRealTotalCount())
                                    ? "" : listCommentBean.getData().getRealTotalCount());
                        } catch (Exception e) {

                        }
                    }
                }

        );
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared after super.onPause so a video that starts from here on is paused at its first
        // frame.
        isFont = false;
    }

    @Override
    protected void onStop() {
        // Pauses the next-video countdown and the watch-time integral tracking while the screen is
        // hidden; onResume resumes both.
        super.onStop();
        if (vodDetailReplayView != null) {
            vodDetailReplayView.pauseCountView();
        }
        LookTvIntegralManager.getInstance().onStop(integralCountContainer, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (vodDetailReplayView != null) {
            vodDetailReplayView.stopCountView();
        }

    }

    /**
     * Returns null when the base activity has no status listener or the listener has no player;
     * every caller checks for null.
     */
    private SuperPlayerView getPlayer() {
        if (getVideoStatusListen() != null && getVideoStatusListen().getPlayer() != null) {
            return getVideoStatusListen().getPlayer();
        }
        return null;
    }

    /**
     * The contract callbacks below have empty bodies, so calls to them have no effect; this screen
     * takes its data from the fragment callbacks instead.
     */
    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void retry() {

    }


    @Override
    public void getTitle(String tag) {

    }


    @Override
    public void setHotComment(HotCommentModel model) {

    }

    @Override
    public void setData(NewsDetail newsDetail) {

    }

    @Override
    public void PostCommentView(PostCommentResult result) {

    }

    @Override
    public void showNoNetWork() {

    }


    @Override
    public void setFavourite(boolean status) {

    }

    @Override
    public void showView() {

    }

    @Override
    public void showError() {

    }

}
