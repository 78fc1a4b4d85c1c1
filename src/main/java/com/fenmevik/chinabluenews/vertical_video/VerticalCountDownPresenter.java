/*
 * Drives the pre-start countdown on a vertical live page. handlerCountDownView first checks that
 * the live item has not started and its play time is still ahead. If so, it hides the tab strip,
 * stream list and drag layout, shows the countdown panel and starts a one-second timer. The
 * reservation count label and the reserve button share state through their view tags. The count
 * label's tag holds the current number, and the button's tag holds the server's reserved flag,
 * which subscribe reads to choose between adding and deleting a reservation. When the timer
 * finishes, startLoadData refetches the item and hands it to the owning fragment, and onDestroy
 * stops the timer.
 */
package com.fenmevik.chinabluenews.vertical_video;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.CommonResponse;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluehotranklist.NoScrollViewPager;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.interceptor.LoginInterceptor;
import com.fenmevik.chinabluenews.oldstruct.datamodel.LiveMoreLinesItem;
import com.fenmevik.chinabluenews.ui.countdowntimer.CountDownTimerSupport;
import com.fenmevik.chinabluenews.ui.countdowntimer.OnCountDownTimerListener;
import com.fenmevik.chinabluenews.user.login.OneKeyLoginActivity;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.fenmevik.userlibrary.entity.BaseEntity;
import com.google.android.material.tabs.TabLayout;
import com.hjq.toast.ToastUtils;
import com.igexin.sdk.PushManager;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public class VerticalCountDownPresenter {

    /**
     * Replaced by each startCountDown call after the previous one is stopped, and stopped again by
     * onDestroy.
     */
    private CountDownTimerSupport mTimer;
    /**
     * Used only to check isDestroyed before timer callbacks touch views.
     */
    private AppCompatActivity mcontext;
    private SimpleDateFormat mDateFormat;

    /**
     * 1分钟以内不能预约
     */
    private static final long CHANGE_STATE_TOME = 1000 * 60;
    /* 倒计时每隔一秒刷新一次 */
    private static final long COUNT_DOWN_INTERVAL = 1000 * 1;
    /* 十秒 */
    private static final long REFRESH_TIME = 10000;

    /**
     * Live item data, read for the fallback reservation count, play time, ids and title, and
     * replaced by the body that startLoadData receives.
     */
    private LiveMoreLinesItem mNewsLiveItems;
    /**
     * Root view for every findViewById in this class; when it is null, handlerCountDownView,
     * subscribe and the count callbacks do nothing.
     */
    private View mView;
    VerVideoFragment newsLiveFragment;

    /**
     * Selects the VIP detail endpoint and login requirement in startLoadData, and sends type "3"
     * instead of "2" when reserving.
     */
    private boolean mIsVip;
    /**
     * Id used by the count request and the detail refetch; the reservation calls use the item's
     * own pub id instead.
     */
    private String mPubId;

    /**
     * Only stores references; no view or network work happens until handlerCountDownView is
     * called.
     */
    public VerticalCountDownPresenter(AppCompatActivity context, View mView, LiveMoreLinesItem mNewsLiveItems
            , VerVideoFragment newsLiveFragment, boolean isVip, String pubId) {
        this.mcontext = context;
        this.mNewsLiveItems = mNewsLiveItems;
        this.mView = mView;
        this.newsLiveFragment = newsLiveFragment;
        this.mIsVip = isVip;
        this.mPubId = pubId;
    }


    /**
     * 请求预约人数
     */
    public void requestData() {

        // Fetches the reservation count. The result is stored both as text and as the label's tag,
        // so subscribe can later add or subtract one from the tag.
        CztvHttpRequest.predictAppointNum(mPubId, new JsonCallback<BaseEntity>() {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                if (mView == null) return;
                TextView mTitle = mView.findViewById(R.id.countdown_appointId);
                // A status of "0" uses the server's number, for example data 12 gives tag 12 and
                // text "12人已预约". Any other status or a null body falls back to the appointment
                // number in the item data.
                if (response != null && response.body() != null && TextUtils.equals("0", response.body().getStatus())) {
                    mTitle.setTag(response.body().getData());
                    mTitle.setText(response.body().getData() + "人已预约");
                } else {
                    mTitle.setTag(mNewsLiveItems.getData().getLiveNewsDetail().getAppointmentNum());
                    mTitle.setText(mNewsLiveItems.getData().getLiveNewsDetail().getAppointmentNum() + "人已预约");
                }
            }

            @Override
            public void onError(Response<BaseEntity> response) {
                super.onError(response);
                if (mView == null) return;
                TextView mTitle = mView.findViewById(R.id.countdown_appointId);
                // An error takes the same fallback as a non-"0" status.
                mTitle.setTag(mNewsLiveItems.getData().getLiveNewsDetail().getAppointmentNum());
                mTitle.setText(mNewsLiveItems.getData().getLiveNewsDetail().getAppointmentNum() + "人已预约");
            }
        });
    }

    /**
     * 设置倒计时状态显示
     */
    public void handlerCountDownView() {
        // The whole setup runs only when the view and the nested live detail are present;
        // otherwise the layout is left unchanged.
        if (mView != null && this.mNewsLiveItems != null &&
                this.mNewsLiveItems.getData() != null && this.mNewsLiveItems.getData().getLiveNewsDetail() != null) {

            TabLayout mTabLayout = mView.findViewById(R.id.tab);
            RecyclerView mStreamList = mView.findViewById(R.id.stream_list);
            ViewGroup mRlCountDownLayout = mView.findViewById(R.id.countdown_itemId);
            TextView mTitle = mView.findViewById(R.id.countdown_appointId);
            TextView stateTextView = mView.findViewById(R.id.countdown_stateId);
            NoScrollViewPager mViewPager = mView.findViewById(R.id.vp_live);
            ViewGroup fragmentNewsLiveDraglayoutGroup = mView.findViewById(R.id.fragment_news_live_draglayoutId);

            // The click listener is attached whether or not the countdown is shown, but subscribe
            // rechecks data and login on each click.
            stateTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    subscribe(v);
                }
            });

            LiveMoreLinesItem.DataBean.LiveNewsDetailBean liveNewsDetail = mNewsLiveItems.getData().getLiveNewsDetail();

            long currentTime = System.currentTimeMillis();

            /* 判断当前直播是否倒计时状态 */
            boolean isCountDown = TextUtils.equals("0", liveNewsDetail.getLiveStatus())
                    && (liveNewsDetail.getPlayTime() > currentTime);

            // Countdown mode needs live status "0" and a play time later than now, both in epoch
            // milliseconds. A play time equal to or before now skips all of this.
            if (isCountDown) {
                fragmentNewsLiveDraglayoutGroup.setVisibility(View.GONE);
                // The remaining time becomes the timer length; for example a play time 90,000 ms
                // ahead starts a 90-second countdown.
                startCountDown(liveNewsDetail.getPlayTime() - currentTime);

                /*开始倒计时UI处理*/
                if (mTabLayout != null) {//底部竖线
                    mTabLayout.setVisibility(View.GONE);
                }
                if (mStreamList != null) {//右侧标清等信息
                    mStreamList.setVisibility(View.GONE);
                }

                /* 显示倒计时布局*/
                mRlCountDownLayout.setVisibility(View.VISIBLE);

                requestData();

                if (mViewPager != null) {
                    mViewPager.setScroll(false); //禁止左右滑动
                }

                /* 判断展示的状态是否是预约或者已预约 */
                long temDiff = liveNewsDetail.getPlayTime() - currentTime;
                //如果1分钟以内无法预约
                if (temDiff <= CHANGE_STATE_TOME) {
                    // The one-minute cutoff decides the button. For example, 45,000 ms left is at
                    // most 60,000, so the button is disabled here. With 90,000 ms left, the user's
                    // state is requested from the server instead.
                    stateTextView.setText("即将开始");
                    stateTextView.setEnabled(false);
                    stateTextView.setBackgroundResource(R.drawable.bg_gray_yuanjiao);
                } else {/*判断当前用户是否预约过*/
                    // Until the server replies, the button keeps its layout text and has no tag.
                    requestSubscribeState(stateTextView);
                }
            }

        }

    }


    /**
     * 请求用户是否预约过
     */
    private void requestSubscribeState(final TextView stateTextView) {

        // Asks whether the current user has reserved this live; only a "0" status changes the
        // button.
        final LiveMoreLinesItem.DataBean.LiveNewsDetailBean item = mNewsLiveItems.getData().getLiveNewsDetail();

        CztvHttpRequest.isAppoint(item.getPubId(), item.getNewsChannelId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = null;
                try {
                    if (response != null && response.body() != null) {
                        jsonObject = (JSONObject) JSONObject.parse(response.body());
                        if (!TextUtils.equals("0", jsonObject.getString("status"))) {
                            return;
                        }

                        // The remaining time is checked again on reply. A response arriving after
                        // the one-minute mark therefore cannot re-enable a button the timer has
                        // already disabled.
                        if ((item.getPlayTime() - System.currentTimeMillis()) <= CHANGE_STATE_TOME) {
                            return;
                        }

                        String data = jsonObject.getString("data");
                        boolean isSubscribe = TextUtils.equals("1", data);

                        // The raw data value becomes the tag that subscribe compares with "1".
                        stateTextView.setTag(data);

                        if (isSubscribe) { //已经预约了
                            stateTextView.setText("已预约");
                            stateTextView.setEnabled(true);
                            stateTextView.setBackgroundResource(R.drawable.bg_gray_yuanjiao);
                        } else { //没预约
                            stateTextView.setText("预约");
                            stateTextView.setEnabled(true);
                            stateTextView.setBackgroundResource(R.drawable.bg_yellow_yuanjiao);
                        }

                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 订阅
     */
    private void subscribe(final View view) {

        // Returns without action when data is missing, when LoginInterceptor.loginCheck returns
        // false, or when the clicked view is not a TextView.
        if (mView == null || mNewsLiveItems == null || mNewsLiveItems.getData() == null || mNewsLiveItems.getData().getLiveNewsDetail() == null) {
            return;
        }

        if (!LoginInterceptor.loginCheck()) {
            return;
        }

        if (!(view instanceof TextView)) {
            return;
        }

        final TextView stateTextView = (TextView) view;

        final LiveMoreLinesItem.DataBean.LiveNewsDetailBean liveNewsDetail = mNewsLiveItems.getData().getLiveNewsDetail();
        // A null tag becomes an empty string, which counts as not reserved, so a click before
        // requestSubscribeState replies takes the add branch.
        String state = (stateTextView.getTag() == null ? "" : stateTextView.getTag()).toString();
        boolean isSubscribe = TextUtils.equals("1", state);

        if (isSubscribe) {

            // Cancels the reservation. On code "0" the tag becomes "2", which subscribe treats as
            // not reserved, and the count drops by one.
            CztvHttpRequest.delLiveAppoint(liveNewsDetail.getNewsChannelId(), liveNewsDetail.getPubId(), new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String code = CommonResponse.getResponseCode(response, null);
                    if ("0".equals(code)) {

                        stateTextView.setTag("2");
                        stateTextView.setText("预约");
                        stateTextView.setEnabled(true);
                        stateTextView.setBackgroundResource(R.drawable.bg_yellow_yuanjiao);
                        TextView mTitle = mView.findViewById(R.id.countdown_appointId);
                        try {
                            // The count tag is parsed as an integer, for example 12 becomes 11. A
                            // tag that does not parse, such as null read as "null", throws and
                            // leaves the label as it was.
                            mTitle.setTag(Integer.valueOf("" + mTitle.getTag()) - 1);
                            mTitle.setText(mTitle.getTag() + "人已预约");
                        } catch (Exception e) {

                        }
                        ToastUtils.show("取消预约");
                    }
                }
            });

        } else {

            // Adds a reservation carrying the push client id from PushManager and the play time as
            // a decimal string. The last argument is "3" for VIP lives and "2" otherwise.
            CztvHttpRequest.addLiveAppoint(
                    liveNewsDetail.getNewsChannelId(),
                    "直播预告",
                    PushManager.getInstance().getClientid(view.getContext()),
                    liveNewsDetail.getNewsType(),
                    "" + liveNewsDetail.getPlayTime(),
                    liveNewsDetail.getPubId(),
                    liveNewsDetail.getTitle(), mIsVip ? "3" : "2", new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                String code = CommonResponse.getResponseCode(response, null);
                                if ("0".equals(code)) {
                                    stateTextView.setTag("1");
                                    stateTextView.setEnabled(true);
                                    stateTextView.setBackgroundResource(R.drawable.bg_gray_yuanjiao);
                                    stateTextView.setText("已预约");
                                    TextView mTitle = mView.findViewById(R.id.countdown_appointId);
                                    try {
                                        // Increments the count tag, for example 12 becomes 13; a
                                        // tag that fails to parse leaves the label unchanged.
                                        mTitle.setTag(Integer.valueOf("" + mTitle.getTag()) + 1);
                                        mTitle.setText(mTitle.getTag() + "人已预约");
                                    } catch (Exception e) {

                                    }
                                    ToastUtils.show(mTitle.getContext().getResources().getString(R.string.live_pre_success_message));
                                } else {
                                    // On a non-"0" code the body is parsed for msg. A message
                                    // containing "已预约" switches the button to the reserved state
                                    // without changing the count.
                                    JSONObject jsonObject = (JSONObject) JSONObject.parse(response.body());
                                    String msg = jsonObject.getString("msg");
                                    if (msg != null && msg.contains("已预约")) {
                                        ToastUtils.show(msg);
                                        stateTextView.setTag("1");
                                        stateTextView.setEnabled(true);
                                        stateTextView.setBackgroundResource(R.drawable.bg_gray_yuanjiao);
                                        stateTextView.setText("已预约");
                                    }
                                }

                            } catch (Exception e) {
                            }
                        }
                    });
        }


    }


    /**
     * Formats milliseconds as two-digit hours, minutes and seconds, dropping partial seconds. For
     * example, 3,725,500 ms gives hour 1, remainder 125,500, minute 2, remainder 5,500 and seconds
     * 5, so "01:02:05". Hours do not wrap at 24, so 90,000,000 ms gives "25:00:00".
     */
    private String getTime(long ms) {
        int hour = (int) Math.floor(ms / 1000/ 3600);
        long l = ms - hour * 3600L *1000;
        int mine = (int) Math.floor(l / 1000 / 60);
        long l1 = l - mine * 60 * 1000;
        int seconds = (int) (l1 / 1000);
        DecimalFormat df=new DecimalFormat("00");
        return df.format(hour)+":"+df.format(mine)+":"+df.format(seconds);
    }

    /**
     * 开始倒计时
     *
     * @param ms
     */
    private void startCountDown(long ms) {
        // These views are looked up once and captured by the listener, so the callbacks update the
        // views present when the timer started.
        TabLayout mTabLayout = mView.findViewById(R.id.tab);
        RecyclerView mStreamList = mView.findViewById(R.id.stream_list);
        ViewGroup mRlCountDownLayout = mView.findViewById(R.id.countdown_itemId);
        TextView stateTextView = mView.findViewById(R.id.countdown_stateId);

        TextView tvTime = mView.findViewById(R.id.countdown_timeId);
        if (mDateFormat == null) {
            mDateFormat = new SimpleDateFormat("HH:mm:ss");
        }
        // Stopping any earlier timer keeps repeated calls from leaving two timers writing to the
        // same views.
        if (mTimer != null) {
            mTimer.stop();
            mTimer = null;
        }

        mTimer = new CountDownTimerSupport(ms, COUNT_DOWN_INTERVAL);

        mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {

            @Override
            public void onTick(long millisUntilFinished) {
                // 判断当前界面是否在当前活动的activity
                if (!(mcontext == null || mcontext.isDestroyed() || newsLiveFragment == null || newsLiveFragment.isDetached()))  {//判断当前界面是否在当前活动的activity
                    // Ticks update views only while the activity is alive and the fragment
                    // attached; otherwise the tick is skipped but the timer keeps running.
                    tvTime.setText(getTime(millisUntilFinished));
                    // Crossing the one-minute mark during the countdown disables the button,
                    // matching the cutoff used at setup.
                    if (millisUntilFinished <= CHANGE_STATE_TOME) {
                        stateTextView.setText("即将开始");
                        stateTextView.setEnabled(false);
                        stateTextView.setBackgroundResource(R.drawable.bg_gray_yuanjiao);
                    }
                }


            }

            @Override
            public void onFinish() {

                // With the screen still alive, the normal controls return, the countdown panel
                // hides and the live detail is refetched.
                if (!(mcontext == null || mcontext.isDestroyed() || newsLiveFragment == null || newsLiveFragment.isDetached()))  {//判断当前界面是否在当前活动的activity
                    if (mTabLayout != null) {//底部竖线
                        mTabLayout.setVisibility(View.VISIBLE);
                    }
                    if (mStreamList != null) {//右侧标清等信息
                        mStreamList.setVisibility(View.VISIBLE);
                    }
                    if (mRlCountDownLayout != null) {
                        mRlCountDownLayout.setVisibility(View.GONE);
                    }
                    startLoadData();
                }


            }

            @Override
            public void onCancel() {
                // Restores the same views as onFinish, but without the lifecycle check and without
                // refetching.
                if (mTabLayout != null) {
                    mTabLayout.setVisibility(View.VISIBLE);
                }
                if (mStreamList != null) {
                    mStreamList.setVisibility(View.VISIBLE);
                }
                if (mRlCountDownLayout != null) {
                    mRlCountDownLayout.setVisibility(View.GONE);
                }
            }

        });

        mTimer.start();

    }

    /**
     * Refetches the live detail after the countdown. VIP lives need login; when not logged in, the
     * login screen opens and nothing is fetched. On success the new body replaces mNewsLiveItems,
     * and on error the existing item is passed back, so the fragment is refreshed in both cases.
     */
    public void startLoadData() {
        if (mIsVip) {
            if (!NewsApplication.isLogin()) {
                OneKeyLoginActivity.start();
            } else {

                CztvHttpRequest.getBroadcastVipDetail(mPubId, new JsonCallback<LiveMoreLinesItem>() {
                    @Override
                    public void onSuccess(Response<LiveMoreLinesItem> response) {
                        try {
                            mNewsLiveItems = response.body();
                            if (newsLiveFragment != null) {
                                newsLiveFragment.refreshFrament(mNewsLiveItems);
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Response<LiveMoreLinesItem> response) {
                        super.onError(response);
                        if (newsLiveFragment != null) {
                            newsLiveFragment.refreshFrament(mNewsLiveItems);
                        }
                    }
                });
            }

        } else {

            // Non-VIP path, with the same success and error handling and no login check.
            CztvHttpRequest.getBroadcastDetail(mPubId, new JsonCallback<LiveMoreLinesItem>() {
                @Override
                public void onSuccess(Response<LiveMoreLinesItem> response) {
                    try {
                        mNewsLiveItems = response.body();
                        if (newsLiveFragment != null) {
                            newsLiveFragment.refreshFrament(mNewsLiveItems);
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onError(Response<LiveMoreLinesItem> response) {
                    super.onError(response);
                    if (newsLiveFragment != null) {
                        newsLiveFragment.refreshFrament(mNewsLiveItems);
                    }
                }
            });
        }
    }

    /**
     * Stops the timer so it no longer ticks; the owner calls this when tearing down the screen.
     */
    public void onDestroy() {
        if (mTimer != null) {
            mTimer.stop();
        }
    }
}
