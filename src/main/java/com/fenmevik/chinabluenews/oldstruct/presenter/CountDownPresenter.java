/*
 * Runs a pre-broadcast countdown for a live program inside a view tree the caller supplies.
 * handlerCountDownView acts when the program's live status is "0" and its play time is still
 * ahead. It hides the tab, stream list and drag layout, shows the countdown block, starts a
 * one-second timer, loads the appointment count and, when more than a minute remains, loads the
 * user's appointment state. Tapping the state button goes to subscribe, which adds or cancels an
 * appointment. That path keeps the button's tag ("1" for appointed) and the count view's tag (a
 * number) in step with server replies. When the timer finishes, startLoadData fetches the program
 * detail again from the VIP or the regular endpoint and passes it to
 * NewsLiveFragment.refreshFrament. onDestroy stops the timer.
 */
package com.fenmevik.chinabluenews.oldstruct.presenter;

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
import com.fenmevik.chinabluenews.oldstruct.view.NewsLiveFragment;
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

public class CountDownPresenter {

    /**
     * Tick period of one second, which is the step the displayed HH:mm:ss moves by.
     */
    private static final long COUNT_DOWN_INTERVAL = 1000;
    private static final long REFRESH_TIME = 10000;
    /**
     * 60-second threshold. At or below it the button reads "即将开始" and is disabled; above it the
     * button shows the appointment state.
     */
    private static final long CHANGE_STATE_TOME = 60000;
    /**
     * 页面所在的Activity，用于判断页面是否已销毁
     */
    private AppCompatActivity activity;
    /**
     * 页面需要显示的业务数据
     */
    private LiveMoreLinesItem mNewsLiveItems;
    /**
     * 从哪里获取倒计时TextView相关间接
     */
    private View mView;
    /**
     * 倒计时结束后以供重新填充数据
     */
    NewsLiveFragment newsLiveFragment;

    /**
     * 当前业务的卷册ID，请求业务数据时需要使用
     */
    private String mPubId;
    /**
     * 是否以VIP元数据请求页面业务数据
     */
    private boolean mIsVip;
    private SimpleDateFormat mDateFormat;
    /**
     * 倒计时支持类，实际的倒数计时(每间隔{@link #COUNT_DOWN_INTERVAL}时间)由该类实现
     */
    private CountDownTimerSupport mTimer;

    /**
     * Only stores references. No view is looked up and no request is made until
     * handlerCountDownView or startLoadData is called.
     */
    public CountDownPresenter(AppCompatActivity activity, View view, LiveMoreLinesItem newsLiveItems, NewsLiveFragment newsLiveFragment, boolean isVip, String pubId) {
        this.activity = activity;
        mNewsLiveItems = newsLiveItems;
        mView = view;
        this.newsLiveFragment = newsLiveFragment;
        this.mIsVip = isVip;
        this.mPubId = pubId;
    }

    /**
     * 请求预约数据
     */
    public void requestData() {

        // Fills the appointment-count view. If the reply status is not "0", or the request fails,
        // it falls back to the count held in the program detail.
        CztvHttpRequest.predictAppointNum(mPubId, new JsonCallback<BaseEntity>() {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                if (mView == null) {
                    return;
                }
                TextView countdown_appointIdTV = mView.findViewById(R.id.countdown_appointId);
                if (response != null && response.body() != null && TextUtils.equals("0", response.body().getStatus())) {//接口调用成功
                    // The tag keeps the count so that subscribe can later add or subtract one
                    // without another request.
                    countdown_appointIdTV.setTag(response.body().getData());
                    countdown_appointIdTV.setText(response.body().getData() + "人已预约");
                } else {//调用后端出错
                    countdown_appointIdTV.setTag(mNewsLiveItems.getData().getLiveNewsDetail().getAppointmentNum());
                    countdown_appointIdTV.setText(mNewsLiveItems.getData().getLiveNewsDetail().getAppointmentNum() + "人已预约");
                }
            }

            @Override
            public void onError(Response<BaseEntity> response) {
                super.onError(response);
                if (mView == null) {
                    return;
                }
                TextView countdown_appointIdTV = mView.findViewById(R.id.countdown_appointId);
                countdown_appointIdTV.setTag(mNewsLiveItems.getData().getLiveNewsDetail().getAppointmentNum());
                countdown_appointIdTV.setText(mNewsLiveItems.getData().getLiveNewsDetail().getAppointmentNum() + "人已预约");
            }
        });
    }

    /**
     * 节目未开播时显示预约倒计时
     */
    public void handlerCountDownView() {
        // Returns silently when the view or the program detail is missing, so nothing is shown and
        // no timer starts.
        if (mView == null || mNewsLiveItems == null || mNewsLiveItems.getData() == null ||
                mNewsLiveItems.getData().getLiveNewsDetail() == null) {
            return;
        }

        TabLayout tab = mView.findViewById(R.id.tab);
        RecyclerView stream_list = mView.findViewById(R.id.stream_list);
        ViewGroup countdown_item = mView.findViewById(R.id.countdown_itemId);
        TextView countdown_appoint = mView.findViewById(R.id.countdown_appointId);
        TextView countdown_state = mView.findViewById(R.id.countdown_stateId);
        NoScrollViewPager vp_live = mView.findViewById(R.id.vp_live);
        ViewGroup fragment_news_live_draglayout = mView.findViewById(R.id.fragment_news_live_draglayoutId);

        // The click listener is attached before the status check, so the button responds even when
        // no countdown is shown.
        countdown_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subscribe(view);
            }
        });
        LiveMoreLinesItem.DataBean.LiveNewsDetailBean item = mNewsLiveItems.getData().getLiveNewsDetail();
        long time = System.currentTimeMillis();

        //判断该节目是否为预约节目
        if (TextUtils.equals("0", item.getLiveStatus()) && item.getPlayTime() > time) {//预约
            fragment_news_live_draglayout.setVisibility(View.GONE);
            startCountDown((item.getPlayTime() - time));
            tab.setVisibility(View.GONE);
            stream_list.setVisibility(View.GONE);
            countdown_item.setVisibility(View.VISIBLE);

            //请求预约数
            requestData();
            vp_live.setScroll(false);

            //根据时间判断预约的状态
            // 60000 ms = 1 min
            if (item.getPlayTime() - time <= CHANGE_STATE_TOME/*60秒 */) {
                countdown_state.setText("即将开始");
                countdown_state.setEnabled(false);
                countdown_state.setBackgroundResource(R.drawable.bg_gray_yuanjiao);
            } else {
                //请求该节目的订阅状态
                requestSubscribeState(countdown_state);
            }
        }
    }

    /**
     * 设置该节目的订阅状态
     *
     * @param state 订阅状态对应的View
     */
    private void requestSubscribeState(TextView state) {
        LiveMoreLinesItem.DataBean.LiveNewsDetailBean item = mNewsLiveItems.getData().getLiveNewsDetail();

        // Queries whether the current user has an appointment for this program and channel.
        CztvHttpRequest.isAppoint(item.getPubId(), item.getNewsChannelId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    if (response == null || response.body() == null) {
                        return;
                    }
                    // Any parse or cast failure is caught below and leaves the button unchanged.
                    JSONObject resp = (JSONObject) JSONObject.parse(response.body());
                    // The remaining time is checked again when the reply arrives. If the
                    // one-minute mark has passed in the meantime, onTick has already disabled the
                    // button and this update must not re-enable it.
                    if (TextUtils.equals("0", resp.getString("status")) && (item.getPlayTime() - System.currentTimeMillis()) > CHANGE_STATE_TOME/*60秒 */) {
                        String s = resp.getString("data");
                        boolean isOrder = TextUtils.equals("1", s);
                        // subscribe reads this tag: "1" chooses cancellation, and any other value
                        // chooses adding.
                        state.setTag(s);
                        if (isOrder) {
                            state.setText("已预约");
                            state.setEnabled(true);
                            state.setBackgroundResource(R.drawable.bg_gray_yuanjiao);
                        } else {
                            state.setText("预约");
                            state.setEnabled(true);
                            state.setBackgroundResource(R.drawable.bg_yellow_yuanjiao);
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * 订阅该节目
     *
     * @param v
     */
    private void subscribe(View v) {
        // Also requires LoginInterceptor.loginCheck to pass and the clicked view to be a TextView;
        // otherwise no request is sent.
        if (mView == null || mNewsLiveItems == null || mNewsLiveItems.getData() == null ||
                mNewsLiveItems.getData().getLiveNewsDetail() == null || !LoginInterceptor.loginCheck() || !(v instanceof TextView)) {
            return;
        }

        TextView state = (TextView) v;
        // A null tag becomes "", and like "0" or "2" it leads to the add branch.
        String tag = state.getTag() == null ? "" : state.getTag().toString();
        LiveMoreLinesItem.DataBean.LiveNewsDetailBean item = mNewsLiveItems.getData().getLiveNewsDetail();

        //节目是否已经在预约状态
        if (TextUtils.equals("1", tag)) {//取消预约
            CztvHttpRequest.delLiveAppoint(item.getNewsChannelId(), item.getPubId(), new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String code = CommonResponse.getResponseCode(response, null);
                    if ("0".equals(code)) {
                        // "2" marks a cancelled appointment, so the next tap sends an add request.
                        state.setTag("2");
                        // Text and color change only while more than a minute remains, so the
                        // disabled "about to start" state is kept.
                        if ((item.getPlayTime() - System.currentTimeMillis()) > CHANGE_STATE_TOME/*60秒 */) {
                            state.setText("预约");
                            state.setEnabled(true);
                            state.setBackgroundResource(R.drawable.bg_yellow_yuanjiao);
                        }
                        //显示预约人数
                        TextView countdown_appointIdTV = mView.findViewById(R.id.countdown_appointId);
                        try {
                            // The tag may be a String from the server or an Integer from an
                            // earlier update, and "" + tag lets Integer.valueOf parse either. For
                            // example, "12" becomes the Integer 11. A tag that is not a number
                            // throws, and the count stays as it was.
                            countdown_appointIdTV.setTag(Integer.valueOf("" + countdown_appointIdTV.getTag()) - 1);
                            countdown_appointIdTV.setText(countdown_appointIdTV.getTag() + "人已预约");
                        } catch (Exception ignored) {
                        }
                        ToastUtils.show("取消预约");
                    }
                }
            });
        } else {//与之相反，该节目处于未预约状态，进行预约并刷新
            // Passes the push client id, the play time as a string, and "3" for VIP or "2" for
            // regular programs.
            CztvHttpRequest.addLiveAppoint(item.getNewsChannelId(), "直播预告", PushManager.getInstance().getClientid(
                    v.getContext()), item.getNewsType(), item.getPlayTime() + "", item.getPubId(),
                    item.getTitle(), mIsVip ? "3" : "2", new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                String code = CommonResponse.getResponseCode(response, null);
                                if ("0".equals(code)) {
                                    // Stores "1" so that the next tap on this button cancels the
                                    // appointment.
                                    state.setTag("1");
                                    if ((item.getPlayTime() - System.currentTimeMillis()) > CHANGE_STATE_TOME/*60秒 */) {
                                        state.setEnabled(true);
                                        state.setBackgroundResource(R.drawable.bg_gray_yuanjiao);
                                        state.setText("已预约");
                                    }
                                    //显示预约人数
                                    TextView countdown_appointIdTV = mView.findViewById(R.id.countdown_appointId);
                                    try {
                                        // Same parsing as the cancel path, but adds one. For
                                        // example, "12" becomes 13.
                                        countdown_appointIdTV.setTag(Integer.valueOf("" + countdown_appointIdTV.getTag()) + 1);
                                        countdown_appointIdTV.setText(countdown_appointIdTV.getTag() + "人已预约");
                                    } catch (Exception ignored) {
                                    }
                                    ToastUtils.show(countdown_appointIdTV.getContext().getResources()
                                            .getString(R.string.live_pre_success_message));
                                } else {
                                    // On a non-"0" code, a message containing "已预约" means the
                                    // server already holds the appointment. The button then
                                    // switches to appointed without changing the count.
                                    JSONObject resp = (JSONObject) JSONObject.parse(response.body());
                                    String msg = resp.getString("msg");
                                    if (msg != null && msg.contains("已预约")) {
                                        ToastUtils.show(msg);
                                        state.setTag("1");
                                        if ((item.getPlayTime() - System.currentTimeMillis()) > CHANGE_STATE_TOME/*60秒 */) {
                                            state.setEnabled(true);
                                            state.setBackgroundResource(R.drawable.bg_gray_yuanjiao);
                                            state.setText("已预约");
                                        }
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    });
        }
    }

    /**
     * 开始倒计时
     *
     * @param rest 倒计时总时长
     */
    private void startCountDown(long rest) {

        // The views are looked up once and captured by the listener below, so later ticks do not
        // search the tree again.
        TabLayout tab = mView.findViewById(R.id.tab);
        ViewGroup countdown_item = mView.findViewById(R.id.countdown_itemId);
        TextView countdown_state = mView.findViewById(R.id.countdown_stateId);
        TextView countdown_time = mView.findViewById(R.id.countdown_timeId);

        if (mDateFormat == null) {
            mDateFormat = new SimpleDateFormat("HH:mm:ss");
        }

        // Stops any earlier timer first, so that only one timer drives these views when
        // handlerCountDownView runs again.
        if (mTimer != null) {
            mTimer.stop();
            mTimer = null;
        }

        mTimer = new CountDownTimerSupport(rest, COUNT_DOWN_INTERVAL);
        mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skips the UI update when the activity is destroyed or the fragment is detached
                // or missing; the timer itself keeps running.
                if (activity == null || activity.isDestroyed() || (newsLiveFragment == null || newsLiveFragment.isDetached())) {
                    return;
                }
                countdown_time.setText(getTime(millisUntilFinished));
                // Runs on every tick once 60 s or less remain, which disables the button even if
                // it was enabled before.
                if (millisUntilFinished <= CHANGE_STATE_TOME) {
                    countdown_state.setText("即将开始");
                    countdown_state.setEnabled(false);
                    countdown_state.setBackgroundResource(R.drawable.bg_gray_yuanjiao);
                }
            }

            @Override
            public void onFinish() {
                if (activity == null || activity.isDestroyed() || (newsLiveFragment == null || newsLiveFragment.isDetached())) {
                    return;
                }

                //预约倒计时结束后刷新业务数据
                tab.setVisibility(View.VISIBLE);
                countdown_item.setVisibility(View.GONE);
                startLoadData();
            }

            @Override
            public void onCancel() {
                tab.setVisibility(View.VISIBLE);
                countdown_item.setVisibility(View.GONE);
            }
        });
        mTimer.start();
    }

    /**
     * 将毫秒转化为 HH:mm:ss 形式的时间
     *
     * @param millisUntilFinished 毫秒形式的时间
     */
    private String getTime(long millisUntilFinished) {
        // Example: 3725000 ms gives hour = floor(1.0347) = 1, minute = floor(125000 / 60000) = 2
        // and second = 5000 / 1000 = 5, so the result is "01:02:05". The "00" pattern pads to two
        // digits at least, so 100 hours prints as "100".
        int hour;
        int minute;
        int second;

        hour = (int) Math.floor(millisUntilFinished / 1000f / 3600f);
        minute = (int) Math.floor((millisUntilFinished - (hour * 3600f) * 1000) / 1000f / 60f);
        second = (int) ((millisUntilFinished - hour * 3600f * 1000 - minute * 60f * 1000) / 1000f);
        DecimalFormat decimalFormat = new DecimalFormat("00");
        return decimalFormat.format(hour) + ":" + decimalFormat.format(minute) + ":" + decimalFormat.format(second);
    }

    /**
     * 请求卷册业务数据
     */
    public void startLoadData() {
        // VIP detail needs a signed-in user. Without one, the one-key login screen opens and no
        // refresh takes place.
        if (mIsVip) {
            if (!NewsApplication.isLogin()) {
                OneKeyLoginActivity.start();
                return;
            }
            CztvHttpRequest.getBroadcastVipDetail(mPubId, new JsonCallback<LiveMoreLinesItem>() {
                @Override
                public void onSuccess(Response<LiveMoreLinesItem> response) {
                    try {
                        // Replaces the held data with the new body, so later subscribe calls read
                        // the refreshed detail.
                        mNewsLiveItems = response.body();
                        if (newsLiveFragment != null) {
                            newsLiveFragment.refreshFrament(mNewsLiveItems);
                        }
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onError(Response<LiveMoreLinesItem> response) {
                    // On failure the fragment is still refreshed, using the data held before the
                    // request.
                    super.onError(response);
                    if (newsLiveFragment != null) {
                        newsLiveFragment.refreshFrament(mNewsLiveItems);
                    }
                }
            });
        } else {
            CztvHttpRequest.getBroadcastDetail(mPubId, new JsonCallback<LiveMoreLinesItem>() {
                @Override
                public void onSuccess(Response<LiveMoreLinesItem> response) {
                    try {
                        mNewsLiveItems = response.body();
                        if (newsLiveFragment != null) {
                            newsLiveFragment.refreshFrament(mNewsLiveItems);
                        }
                    } catch (Exception ignored) {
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
     * Stops the timer if one was started. The other fields, including mTimer, keep their values.
     */
    public void onDestroy(){
        if(mTimer != null){
            mTimer.stop();
        }
    }
}
