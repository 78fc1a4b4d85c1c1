/*
 * Drives the waiting screen shown before a live broadcast starts, inside the fragment's root view
 * mView. handlerCountDownView checks whether the live item has status "0" and a play time still in
 * the future. If so it hides the tabs and stream list, shows the countdown panel and starts a
 * one-second timer, then asks the server for the booking count and this user's booking state.
 * Tapping the state button goes through subscribe, which books or cancels and adjusts the count
 * kept in view tags. When the timer finishes, the live views return and startLoadData reloads the
 * broadcast detail into the fragment; onDestroy stops the timer.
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

public class IMVerticalCountDownPresenter {
    /**
     * The one countdown in use. startCountDown stops any earlier timer before creating a new one,
     * so only one timer at a time writes to the countdown labels.
     */
    private CountDownTimerSupport  mTimer;
    private SimpleDateFormat       mDateFormat;
    IMVerVideoFragment     newsLiveFragment;
    private AppCompatActivity    activity;
    private LiveMoreLinesItem    mNewsLiveItems;
    private View                 mView;
    /**
     * Tick period of one second, so the HH:mm:ss label changes once per second.
     */
    private static final long COUNT_DOWN_INTERVAL = 1000L;
    private static final long REFRESH_TIME        = 10 * 1000;
    /**
     * When 60,000 ms or less remain, the state button shows "即将开始" and is disabled. Booking-state
     * replies that arrive inside this window are ignored so they cannot turn the button back on.
     */
    private static final long CHANGE_STATE_TOME   = 60 * 1000;//1分钟，直播开始倒计时
    /**
     * Picks the VIP detail endpoint in startLoadData and the "3" flag instead of "2" when booking.
     */
    private boolean mIsVip;
    private String mPubId;

    /**
     * mView is the root that every view id is looked up in. newsLiveItems supplies the status,
     * play time, ids and the fallback booking count.
     */
    public IMVerticalCountDownPresenter(AppCompatActivity activity, View mView, LiveMoreLinesItem newsLiveItems, IMVerVideoFragment newsLiveFragment, boolean mIsVip, String mPubId) {
        this.activity = activity;
        this.mNewsLiveItems = newsLiveItems;
        this.mView = mView;
        this.newsLiveFragment = newsLiveFragment;
        this.mIsVip = mIsVip;
        this.mPubId = mPubId;
    }

    /**
     * Fetches the booking count for mPubId and shows it as "N人已预约". The number is also stored as
     * the label's tag so subscribe can later add or subtract one without another request.
     */
    public void requestData() {
        CztvHttpRequest.predictAppointNum(mPubId, new JsonCallback<BaseEntity>() {

            @Override
            public void onSuccess(Response<BaseEntity> response) {
                if (mView == null) return;
                TextView countdown_appointId = mView.findViewById(R.id.countdown_appointId);
                // Only a body with status "0" counts as success. Any other status, or a missing
                // body, falls back to the appointment number carried in the live item.
                if (response != null && response.body() != null && TextUtils.equals("0", response.body().getStatus())) {
                    countdown_appointId.setTag(response.body().getData());
                    countdown_appointId.setText((response.body().getData()) + "人已预约");
                } else {
                    countdown_appointId.setTag(mNewsLiveItems.getData().getLiveNewsDetail().getAppointmentNum());
                    countdown_appointId.setText((mNewsLiveItems.getData().getLiveNewsDetail().getAppointmentNum()) + "人已预约");
                }
            }

            @Override
            public void onError(Response<BaseEntity> response) {
                super.onError(response);
                if (mView == null) return;
                // A failed request uses the same fallback count as a non-zero status.
                TextView countdown_appointId = mView.findViewById(R.id.countdown_appointId);
                countdown_appointId.setTag(mNewsLiveItems.getData().getLiveNewsDetail().getAppointmentNum());
                countdown_appointId.setText((mNewsLiveItems.getData().getLiveNewsDetail().getAppointmentNum()) + "人已预约");
            }
        });
    }
    /**
     * Returns early unless the view and live detail exist. It changes the screen only when the
     * live status is "0" and the play time is after now; otherwise the view is left as it is.
     */
    public void handlerCountDownView() {
        if (mView == null || mNewsLiveItems == null || mNewsLiveItems.getData() == null || mNewsLiveItems.getData().getLiveNewsDetail() == null) {
            return;
        }
        TabLayout tabLayout = mView.findViewById(R.id.tab);
        RecyclerView recyclerView = mView.findViewById(R.id.stream_list);
        ViewGroup countdown_itemId = mView.findViewById(R.id.countdown_itemId);
        TextView countdown_appointId = mView.findViewById(R.id.countdown_appointId);
        TextView countdown_stateId = mView.findViewById(R.id.countdown_stateId);
        NoScrollViewPager viewPager = mView.findViewById(R.id.vp_live);
        ViewGroup newLayout = mView.findViewById(R.id.fragment_news_live_draglayoutId);

        countdown_stateId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subscribe(v);
            }
        });

        LiveMoreLinesItem.DataBean.LiveNewsDetailBean item = mNewsLiveItems.getData().getLiveNewsDetail();
        long currentTimeMillis = System.currentTimeMillis();
        // Both checks use one snapshot of the clock. Example: a play time 90,000 ms ahead starts a
        // 90 s countdown and, being over 60 s, asks for the booking state. At 45,000 ms ahead the
        // button is set to "即将开始" at once and no booking state is requested.
        if (TextUtils.equals("0", item.getLiveStatus()) && item.getPlayTime() > currentTimeMillis) {
            newLayout.setVisibility(View.GONE);
            startCountDown(item.getPlayTime() - currentTimeMillis);
            //隐藏直播view
            if (tabLayout != null) {
                tabLayout.setVisibility(View.GONE);
            }
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
            //显示倒计时
            countdown_itemId.setVisibility(View.VISIBLE);
            requestData();//查询预约人数
            if (viewPager != null) {
                viewPager.setScroll(false);
            }
            if (item.getPlayTime() - currentTimeMillis <= CHANGE_STATE_TOME) {//即将开始
                countdown_stateId.setText("即将开始");
                countdown_stateId.setEnabled(false);
                countdown_stateId.setBackgroundResource(R.drawable.bg_gray_yuanjiao);
            } else {
                requestSubscribeState(countdown_stateId);//查询预约状态
            }

        }
    }
    /**
     * Asks whether the user has booked this pubId and channel. A "data" of "1" shows a gray "已预约";
     * anything else shows a yellow "预约". The button stays enabled in both cases so a tap can
     * cancel or book. The raw value goes into the tag, which subscribe reads.
     */
    private void requestSubscribeState(TextView countdown_stateId) {
        LiveMoreLinesItem.DataBean.LiveNewsDetailBean item = mNewsLiveItems.getData().getLiveNewsDetail();

        CztvHttpRequest.isAppoint(item.getPubId(), item.getNewsChannelId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    if (response != null && response.body() != null) {
                        // If the body is not valid JSON, the exception is swallowed and the button
                        // keeps its current look.
                        JSONObject jsonObject = (JSONObject) JSONObject.parse(response.body());
                        if (TextUtils.equals("0", jsonObject.getString("status"))) {
                            //处理按钮状态，开播前1分钟内不再更新
                            if (item.getPlayTime() - System.currentTimeMillis() > CHANGE_STATE_TOME) {
                                String data = jsonObject.getString("data");//是否预约状态 1.已预约
                                boolean state = TextUtils.equals("1", data);
                                countdown_stateId.setTag(data);
                                if (state) {
                                    countdown_stateId.setText("已预约");//已预约
                                    countdown_stateId.setEnabled(true);
                                    countdown_stateId.setBackgroundResource(R.drawable.bg_gray_yuanjiao);
                                } else {
                                    countdown_stateId.setText("预约");
                                    countdown_stateId.setEnabled(true);
                                    countdown_stateId.setBackgroundResource(R.drawable.bg_yellow_yuanjiao);

                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Does nothing unless the live detail is present, loginCheck passes and the clicked view is a
     * TextView. A tag of "1" means already booked, so the tap cancels; any other tag books.
     */
    private void subscribe(View v) {
        if (mView == null || mNewsLiveItems == null || mNewsLiveItems.getData() == null || mNewsLiveItems.getData().getLiveNewsDetail() == null) {
            return;
        }
        if (!LoginInterceptor.loginCheck()) return;
        if (!(v instanceof TextView)) return;

        final TextView countdown_stateId = (TextView) v;

        LiveMoreLinesItem.DataBean.LiveNewsDetailBean newsData = mNewsLiveItems.getData().getLiveNewsDetail();
        // A null tag is read as "", which counts as not booked, so the tap sends a booking
        // request.
        if (TextUtils.equals("1", countdown_stateId.getTag() == null ? "" : countdown_stateId.getTag().toString())) {
            CztvHttpRequest.delLiveAppoint(newsData.getNewsChannelId(), newsData.getPubId(), new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // A response code of "0" means the cancel worked. The tag becomes "2", which
                    // is not "1", so the next tap books again, and the shown count drops by one.
                    if ("0".equals(CommonResponse.getResponseCode(response, null))) { //取消预约

                        countdown_stateId.setTag("2");
                        countdown_stateId.setText("预约");
                        countdown_stateId.setEnabled(true);
                        countdown_stateId.setBackgroundResource(R.drawable.bg_yellow_yuanjiao);
                        TextView countdown_appointId = mView.findViewById(R.id.countdown_appointId);
                        try {
                            // Example: a count tag of 12 becomes 11 and reads "11人已预约". If the tag
                            // is not an integer, the parse throws, the catch swallows it and the
                            // count stays unchanged.
                            countdown_appointId.setTag(Integer.valueOf(countdown_appointId.getTag() + "") - 1);
                            countdown_appointId.setText(countdown_appointId.getTag() + "人已预约");
                        } catch (Exception e) {
                        }
                        ToastUtils.show("取消预约");
                    }
                }
            });
        } else {
            // Sends the channel id, the fixed label "直播预告", this device's push client id, the news
            // type, the play time as a string, the pub id, the title, and "3" for VIP or "2"
            // otherwise.
            CztvHttpRequest.addLiveAppoint(newsData.getNewsChannelId(), "直播预告", PushManager.getInstance().getClientid(v.getContext()), newsData.getNewsType(), newsData.getPlayTime() + "", newsData.getPubId(), newsData.getTitle(), mIsVip ? "3" : "2", new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    try {
                        if ("0".equals(CommonResponse.getResponseCode(response, null))) {

                            countdown_stateId.setTag("1");
                            countdown_stateId.setEnabled(true);
                            countdown_stateId.setBackgroundResource(R.drawable.bg_gray_yuanjiao);
                            countdown_stateId.setText("已预约");
                            TextView countdown_appointId = mView.findViewById(R.id.countdown_appointId);
                            try {
                                // On success the count goes up by one, for example 12 to 13. A
                                // non-integer tag leaves it as it was.
                                countdown_appointId.setTag(Integer.valueOf(countdown_appointId.getTag() + "") + 1);
                                countdown_appointId.setText(countdown_appointId.getTag() + "人已预约");
                            } catch (Exception e) {
                            }

                            ToastUtils.show(countdown_appointId.getContext().getResources().getString(R.string.live_pre_success_message));
                        } else {
                            // On a non-zero code the body's "msg" is checked. If it contains
                            // "已预约", the server says the booking already exists, so the button is
                            // marked booked without changing the count. Any other failure leaves
                            // the button untouched.
                            JSONObject jsonObject = (JSONObject) JSONObject.parse(response.body());
                            String msg = jsonObject.getString("msg");

                            if (msg != null && msg.contains("已预约")) {
                                ToastUtils.show(msg);
                                countdown_stateId.setTag("1");
                                countdown_stateId.setEnabled(true);
                                countdown_stateId.setBackgroundResource(R.drawable.bg_gray_yuanjiao);
                                countdown_stateId.setText("已预约");
                            }
                        }
                    } catch (Exception e) {
                    }


                }
            });
        }
    }


    /**
     * 开始倒计时
     *
     * @param millisInFuture 毫秒
     */
    private void startCountDown(long millisInFuture) {
        //直播view
        TabLayout tabLayout = mView.findViewById(R.id.tab);
        // These views are looked up once here and captured by the timer callbacks below.
        RecyclerView recyclerView = mView.findViewById(R.id.stream_list);
        //倒计时view
        ViewGroup countdown_itemId = mView.findViewById(R.id.countdown_itemId);
        TextView countdown_stateId = mView.findViewById(R.id.countdown_stateId);
        TextView countdown_timeId = mView.findViewById(R.id.countdown_timeId);

        if (mDateFormat == null) {
            mDateFormat = new SimpleDateFormat("HH:mm:ss");
        }

        // Stops any earlier timer so two timers never update the same labels.
        if (mTimer != null) {
            mTimer.stop();
            mTimer = null;
        }

        mTimer = new CountDownTimerSupport(millisInFuture, COUNT_DOWN_INTERVAL);
        mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks are skipped once the activity is destroyed or the fragment is detached, so
                // no views are touched after teardown.
                if (null == activity || activity.isDestroyed() || newsLiveFragment == null || newsLiveFragment.isDetached()) {
                    return;
                }
                //处理倒计时
                countdown_timeId.setText(getTime(millisUntilFinished));
                //当剩余1分钟时，提示即将开播，不能预约
                if (millisUntilFinished <= CHANGE_STATE_TOME) {
                    // From the last minute on, each tick sets the disabled "即将开始" state again,
                    // even if the user had booked.
                    countdown_stateId.setText("即将开始");
                    countdown_stateId.setEnabled(false);
                    countdown_stateId.setBackgroundResource(R.drawable.bg_gray_yuanjiao);
                }
            }

            // On finish, unless the screen is already gone, the tabs and stream list come back,
            // the countdown panel hides and startLoadData fetches fresh detail so the fragment can
            // show the live content.
            @Override
            public void onFinish() {
                if (null == activity || activity.isDestroyed() || newsLiveFragment == null || newsLiveFragment.isDetached()) {
                    return;
                }
                //倒计时结束，显示直播数据
                if (tabLayout != null) {
                    tabLayout.setVisibility(View.VISIBLE);
                }
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                if (countdown_itemId != null) {
                    countdown_itemId.setVisibility(View.GONE);
                }
                startLoadData();
            }

            // On cancel the same views are restored, but no data is reloaded and the lifecycle
            // check is not applied.
            @Override
            public void onCancel() {
                if (tabLayout != null) {
                    tabLayout.setVisibility(View.VISIBLE);
                }
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                if (countdown_itemId != null) {
                    countdown_itemId.setVisibility(View.GONE);
                }
            }
        });
        mTimer.start();
    }

    /**
     * 获取时间
     *
     * @param millisInFuture 毫秒
     */
    private String getTime(long millisInFuture) {
        // Splits the milliseconds into whole hours, minutes and seconds. Example: 3,725,000 gives
        // 1 hour, leaving 125,000; then 2 minutes, leaving 5,000; then 5 seconds, so the result is
        // "01:02:05". The "00" pattern only pads, so 100 hours prints as "100:00:00".
        DecimalFormat myformat = new DecimalFormat("00");

        int hours = (int) Math.floor(millisInFuture / 1000L / 3600);
        millisInFuture -= hours * 3600L * 1000;
        int minutes = (int) Math.floor(millisInFuture / 1000L / 60);
        millisInFuture -= minutes * 60 * 1000;
        int seconds = (int) (millisInFuture / 1000L);

        return myformat.format(hours) + ":" + myformat.format(minutes) + ":" + myformat.format(seconds);
    }

    /**
     * VIP content requires login. If the user is not logged in, the login screen is started and
     * the method returns, so the fragment is not refreshed. Otherwise it loads the VIP or normal
     * detail for mPubId.
     */
    public void startLoadData() {
        if (mIsVip) {
            if (!NewsApplication.isLogin()) {
                OneKeyLoginActivity.start();
                return;
            }
            CztvHttpRequest.getBroadcastVipDetail(mPubId, new JsonCallback<LiveMoreLinesItem>() {
                @Override
                public void onSuccess(Response<LiveMoreLinesItem> response) {
                    try {
                        // The reply replaces the stored item, so later handlerCountDownView calls
                        // use the fresh status and play time. Exceptions here are swallowed.
                        mNewsLiveItems = response.body();
                        if (newsLiveFragment != null) {
                            newsLiveFragment.refreshFragment(mNewsLiveItems);
                        }
                    } catch (Exception e) {
                    }

                }

                @Override
                public void onError(Response<LiveMoreLinesItem> response) {
                    // On a failed request the fragment is still refreshed, using the item it
                    // already had.
                    super.onError(response);
                    if (newsLiveFragment != null) {
                        newsLiveFragment.refreshFragment(mNewsLiveItems);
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
                            newsLiveFragment.refreshFragment(mNewsLiveItems);
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onError(Response<LiveMoreLinesItem> response) {
                    super.onError(response);
                    if (newsLiveFragment != null) {
                        newsLiveFragment.refreshFragment(mNewsLiveItems);
                    }
                }

            });
        }
    }

    /**
     * Stops the timer if one was started; the owner should call this when the screen goes away.
     */
    public void onDestroy() {
        if (mTimer!=null){
            mTimer.stop();
        }
    }
}
