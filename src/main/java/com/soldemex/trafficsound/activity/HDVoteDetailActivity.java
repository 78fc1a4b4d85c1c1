/*
 * Shows one voting activity: it reads the user and activity ids from the launching Intent, posts
 * them to the activity info endpoint, and fills a header view (image, title, status, countdown,
 * HTML body) plus a list of vote options from the first question. The header view is inflated by
 * hand and handed to HdVoteAdapter, so adapter positions are one ahead of indexes in options.
 * Location events arriving through EventBus trigger a single advert request for the current city.
 * Vote taps post to the vote endpoint and update the matching option in place. Server code 200
 * means success; 600 or 800 clears the session and opens login.
 */
package com.soldemex.trafficsound.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.amap.api.location.AMapLocation;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.adapter.HdVoteAdapter;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.api.AdvertApi;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.AdvertPicBean;
import com.soldemex.trafficsound.modle.WjdcDetailBean;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.utils.ShareCallback;
import com.soldemex.trafficsound.utils.ToastUtils;
import com.soldemex.trafficsound.widget.HeaderBar;
import com.soldemex.trafficsound.widget.RoundImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HDVoteDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    HeaderBar titlebar;
    /**
     * These views are looked up in the inflated headerView rather than the activity layout, so
     * they stay null until initViews has run.
     */
    FrameLayout advertPanel;
    ImageView backButton;
    ImageView closeAdvert;
    RoundImageView headerImage;
    TextView introduceView, dayView, hourView, minuteView, secondView;
    TextView titleView, timeView, statueView;
    RelativeLayout imageCut;
    WebView contentView;
    private View headerView;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private HdVoteAdapter voteAdapter;

    private String token;
    private int userId;
    private int activityId;
    /**
     * Stays null until the info request returns code 200; showShareDialog and submitVote both
     * check it before use.
     */
    WjdcDetailBean.DataBean detail;
    private CountDownTimer countDownTimer;
    /**
     * Given to the adapter in initRecyclerView; loadActivityInfo clears and refills this same list
     * instead of assigning a new one, then notifies the adapter.
     */
    List<WjdcDetailBean.DataBean.QuestionsBean.OptionsBean> options = new ArrayList<>();
    /**
     * The share dialog appends "?id=<activityId>&userid=<userId>" to this base page.
     */
    private String activityUrl = ApiConfig.webUrl + "traffic/activity/activity_1.html";
    private int shareSource = 5;
    /**
     * Makes only the first successful location fix trigger loadAdvert; later fixes just update
     * city.
     */
    private boolean firstLocate = true;
    private String logTag = "TAG";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hdbmdetail2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so location events are only received
        // while the screen exists.
        EventBus.getDefault().register(this);
        userId = getIntent().getIntExtra("userid", 0);
        activityId = getIntent().getIntExtra("activityId", 0);
        token = SharedPrefs.get("token");
        initTitleBar();

        // initViews must run first because it creates headerView, which the adapter needs, and
        // loadActivityInfo's callback writes into both headerView children and voteAdapter.
        initViews();
        initRecyclerView();
        loadActivityInfo();
    }

    private void initRecyclerView() {
        voteAdapter = new HdVoteAdapter(context, options, headerView);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        swipeTarget.setLayoutManager(manager);
        swipeTarget.setAdapter(voteAdapter);

        // Both gestures are turned off, so the layout only hosts the RecyclerView.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(false);

        voteAdapter.setOnItemClickListener(new HdVoteAdapter.OnVoteListener() {
            @Override
            public void onVote(String optionId, int position, int type) {
                // For type 1 the string argument is shown as text in a dialog; for any other type
                // it is sent to the server as the option id.
                if (type == 1) {
                    showContentDialog(optionId);
                } else {
                    submitVote(optionId, position);
                }
            }
        });
    }

    private void initViews() {
        LinearLayout mainPanel = (LinearLayout) findViewById(R.id.activity_hdbmdetail);
        // attachToRoot is false, so mainPanel only supplies layout params and the adapter decides
        // where the header is placed.
        headerView = LayoutInflater.from(context)
                .inflate(R.layout.item_hddetail_vote, mainPanel, false);
        advertPanel = (FrameLayout) headerView.findViewById(R.id.advert_panel);
        backButton = (ImageView) headerView.findViewById(R.id.map_titl_back);
        closeAdvert = (ImageView) headerView.findViewById(R.id.close_advert);
        headerImage = (RoundImageView) headerView.findViewById(R.id.rd_img);
        introduceView = (TextView) headerView.findViewById(R.id.tv_introduce);
        dayView = (TextView) headerView.findViewById(R.id.tv_day1);
        hourView = (TextView) headerView.findViewById(R.id.tv_hour1);
        minuteView = (TextView) headerView.findViewById(R.id.tv_minute1);
        secondView = (TextView) headerView.findViewById(R.id.tv_second1);
        titleView = (TextView) headerView.findViewById(R.id.tv_title);
        timeView = (TextView) headerView.findViewById(R.id.tv_time);
        statueView = (TextView) headerView.findViewById(R.id.tv_statue);
        imageCut = (RelativeLayout) headerView.findViewById(R.id.image_cut);
        contentView = (WebView) headerView.findViewById(R.id.tv_content);

        // backButton displays the advert image; the click opens imageUrl, which stays null until
        // loadAdvert has succeeded.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, StartWebviewActivity.class);
                intent.putExtra("url", imageUrl);
                startActivity(intent);
            }
        });
        closeAdvert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                advertPanel.setVisibility(View.GONE);
            }
        });

        imageCut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // expanded starts true, so the first tap shows the WebView and sets it false, and
                // the next tap hides it again.
                if (expanded) {
                    contentView.setVisibility(View.VISIBLE);
                    expanded = false;
                } else {
                    contentView.setVisibility(View.GONE);
                    expanded = true;
                }
            }
        });

        WebChromeClient webChromeClient = new WebChromeClient();
        WebViewClient webViewClient = new WebViewClient();
        WebSettings webSettings = contentView.getSettings();
        // JavaScript must be on for the script injected by adjustMediaWidth to run.
        webSettings.setJavaScriptEnabled(true); //支持js
        webSettings.setBuiltInZoomControls(true); //显示放大缩小 controler
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        contentView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        contentView.setWebChromeClient(webChromeClient);
        // This client, not the plain one built above, is the one installed, so every finished page
        // gets its images and videos resized.
        contentView.setWebViewClient(new PageWebViewClient());
        contentView.getSettings().setDefaultTextEncodingName("UTF-8");
        contentView.getSettings().setBlockNetworkImage(false);
        contentView.setFocusable(false);

        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebSettings set = contentView.getSettings();
            set.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * 调整网页中图片和视频的尺寸，使其宽度占满容器、高度自适应。
     */
    private void adjustMediaWidth(WebView webview) {
        int netWidth = webview.getWidth();
        String js = "javascript:(function(){var objs = document.getElementsByTagName('img');var videos = document.getElementsByTagName('video');for(var i=0;i<objs.length;i++)  {var img = objs[i];       img.style.width = '100%'; img.style.height = 'auto';  }" +
                "for(var i=0;i<videos.length;i++)  {var video = videos[i];       video.style.width = '100%'; video.style.height = 'auto';  }})()";
        // Loading a javascript: URL runs the script inside the current page, setting every img and
        // video to width 100% and height auto.
        webview.loadUrl(js);
    }

    private class PageWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //调整视频图片的尺寸
            adjustMediaWidth(view);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each link is loaded inside this same WebView, and returning true tells the platform
            // the navigation has been handled here.
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is emptied and destroyed, and the countdown is cancelled so onTick no longer
        // writes to this screen's views.
        if (contentView != null) {
            contentView.removeAllViews();
            contentView.destroy();
        }
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(AMapLocation loc) {
        // Fixes with a non-success error code are ignored, so city keeps its previous value.
        if (loc != null && loc.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            city = loc.getCity();
            if (firstLocate) {
                loadAdvert();
                firstLocate = false;
            }
        }
    }

    private void loadAdvert() {
        // The first three values are passed through as given; the city is the default or the
        // latest located one.
        AdvertApi.request(userId, token, 10, "浙江省", city, new AdvertApi.AdvertCallback() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        AdvertPicBean bannerBean = gson.fromJson(result, AdvertPicBean.class);
                        // Only the first advert is used; an empty data list throws here, and the
                        // catch below just prints it.
                        AdvertPicBean.DataBean banner = bannerBean.getData().get(0);
                        // A null image counts as empty, which hides the whole advert panel.
                        String img = banner.getImage() == null ? "" : banner.getImage();
                        imageUrl = banner.getImageUrl();
                        if (img.isEmpty()) {
                            advertPanel.setVisibility(View.GONE);
                        } else {
                            Glide.with(context).load(img).into(backButton);
                            closeAdvert.setVisibility(View.VISIBLE);
                            advertPanel.setVisibility(View.VISIBLE);
                        }
                    }
                    // Codes 600 and 800 clear the session and send the user to login.
                    if (json.getString("code").equals("600") || json.getString("code").equals("800")) {
                        SessionUtils.clearSession();
                        LoginHelper.redirectToLogin((BaseActivity) context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Written by loadAdvert and read by the advert click handler.
     */
    private String imageUrl;
    private void loadActivityInfo() {
        final String url = ApiConfig.apiUrl + "v1/activity/info";
        // POSTs a JSON body holding userId and activityId, with a 10-second connect timeout.
        RequestParams params = new RequestParams(url);
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("activityId", activityId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(json.toString());
        params.setConnectTimeout(10000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        WjdcDetailBean bean = gson.fromJson(result, WjdcDetailBean.class);
                        detail = bean.getData();
                        // Only the first question's options are listed; with no questions the
                        // options list keeps its old content.
                        List<WjdcDetailBean.DataBean.QuestionsBean> questions = detail == null ? null : detail.getQuestions();
                        if (questions != null && questions.size() != 0) {
                            List<WjdcDetailBean.DataBean.QuestionsBean.OptionsBean> optionsBeanList = questions.get(0).getOptions();
                            options.clear();
                            options.addAll(optionsBeanList);
                        }

                        if (detail != null) {
                            String img = detail.getImage();
                            Glide.with(context).load(img).into(headerImage);
                            long startTime = detail.getStartTime();
                            long endTime = detail.getEndTime();
                            long nowTime = new Date().getTime();
                            // Picks one of three states by time. Example: start 1000000, end
                            // 4600000, now 1000000 falls in the first branch and counts down
                            // (4600000−1000000)/1000 = 3600 seconds; now equal to end also lands
                            // here with 0 seconds.
                            if (endTime >= nowTime && startTime <= nowTime) {
                                long dValue = (endTime - nowTime) / 1000;
                                startCountdown(dValue);
                                statueView.setText("进行中");
                                introduceView.setText("距离结束时间还有");
                            } else if (startTime > nowTime) {
                                statueView.setText("即将开始");
                                long dValue = (startTime - nowTime) / 1000;
                                startCountdown(dValue);
                                introduceView.setText("距离开始时间还有");
                            } else if (nowTime > endTime) {
                                statueView.setText("已结束");
                                statueView.setBackground(getResources().getDrawable(R.drawable.shape_gray_rect3));
                                introduceView.setText("活动已结束");
                                dayView.setText("00");
                                hourView.setText("00");
                                minuteView.setText("00");
                                secondView.setText("00");
                            }

                            String time = detail.getShelfTime();
                            String title = detail.getTitle();
                            titleView.setText(title);
                            timeView.setText(time);

                            // Wraps the server HTML in a page whose style breaks long words, then
                            // loads it with an empty base URL.
                            String content = "<html><header><style type=\"text/css\">body {word-wrap:break-word;}</style></header>"
                                    + detail.getContent() + "</html>";
                            contentView.loadDataWithBaseURL("", content, "text/html", "UTF-8", null);
                        }

                        // Runs for every 200 response, even when detail is null.
                        voteAdapter.notifyDataSetChanged();
                    }
                    // Code 700 shows the server's result text and closes the screen.
                    if (json.getString("code").equals("700")) {
                        ToastUtils.show(context, json.getString("result"));
                        finish();
                    }
                    if (json.getString("code").equals("600") || json.getString("code").equals("800")) {
                        SessionUtils.clearSession();
                        LoginHelper.redirectToLogin((BaseActivity) context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void startCountdown(long pTime) {
        // pTime is in seconds; the timer runs pTime*1000 ms and ticks every second. It is stored
        // in a field so onDestroy can cancel it.
        countDownTimer = new CountDownTimer(pTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The separator is escaped because split treats its argument as a regular
                // expression.
                String[] counter = formatCountdown(millisUntilFinished).split("\\|");
                dayView.setText(counter[0]);
                hourView.setText(counter[1]);
                minuteView.setText(counter[2]);
                secondView.setText(counter[3]);
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    /**
     * Splits milliseconds into zero-padded day|hour|minute|second parts. Example: 90061000 ms =
     * 86400000 + 3600000 + 60000 + 1000 gives "01|01|01|01". A count of 100 days or more gives
     * three day digits.
     */
    public String formatCountdown(long t) {
        long dayPart = t / (1 * 24 * 60 * 60 * 1000);// 一天的毫秒数
        long hourPart = (t - dayPart * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);// 一小时的毫秒数
        long minutePart = (t - dayPart * 24 * 60 * 60 * 1000 - hourPart * 60 * 60 * 1000) / (60 * 1000);// 一分钟的毫秒数
        long secondPart = (t - dayPart * 24 * 60 * 60 * 1000
                - hourPart * 60 * 60 * 1000 - minutePart * 60 * 1000) / (1000);// 一秒的毫秒数
        long milliPart = t - dayPart * 24 * 60 * 60 * 1000 - hourPart
                * 60 * 60 * 1000 - minutePart * 60 * 1000 - secondPart * 1000;// 不足一秒的毫秒数
        String day = dayPart < 10 ? ("0" + dayPart) : (dayPart + "");
        String hour = hourPart < 10 ? ("0" + hourPart) : (hourPart + "");
        String minute = minutePart < 10 ? ("0" + minutePart)
                : (minutePart + "");
        String second;
        if (secondPart < 10) {
            second = "0" + secondPart;

        } else {
            second = secondPart + "";
        }
        String milli;
        if (milliPart < 10) {
            milli = "0" + milliPart;
        } else if (milliPart < 100) {
            milli = "0" + milliPart;
        } else {
            milli = milliPart + "";
        }
        return day + "|" + hour + "|" + minute + "|" + second;
    }

    boolean expanded = true;
    /**
     * Default city, used until a location fix replaces it.
     */
    private String city = "杭州市";

    private void initTitleBar() {
        titlebar.setTitle("投票详情");
        titlebar.setRightBtnSrc(R.drawable.fx3);
        titlebar.setOnRightBtnClickListener(new HeaderBar.OnCustonClickListener() {
            @Override
            public void customClick(View v) {
                showShareDialog();
            }
        });
    }

    private void showShareDialog() {
        // Taps before the info request succeeds do nothing.
        if (detail == null) {
            return;
        }
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize(); // 关闭sso授权
        oks.setTitle(detail.getTitle());
        oks.setTitleUrl(activityUrl + "?id=" + activityId + "&userid=" + userId);
        oks.setText("");
        String imgUrl = detail.getImage();
        // An image path containing "/sdcard/" is shared as a local file; any other non-null value
        // is shared as a URL.
        if (imgUrl != null && imgUrl.contains("/sdcard/")) {
            oks.setImagePath(imgUrl);
        } else if (imgUrl != null) {
            oks.setImageUrl(imgUrl);
        }
        oks.setUrl(activityUrl + "?id=" + activityId + "&userid=" + userId);
        oks.setComment(detail.getTitle());
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(activityUrl + "?id=" + activityId + "&userid=" + userId);

        // ShareCallback receives shareSource and activityId, which tell it what was shared.
        oks.setCallback(new ShareCallback(context, shareSource, activityId));
        oks.show(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated HDVoteDetailActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    private void showContentDialog(String content) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The text view is made 4/5 of the screen width, e.g. 1080 px gives 864 px.
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_detail_content, null);
        Dialog dialog = new Dialog(context, R.style.dialogActivity);

        TextView detail = (TextView) dialogView.findViewById(R.id.tv_content);
        // With a scrolling movement method, long option text scrolls inside the dialog.
        detail.setMovementMethod(new ScrollingMovementMethod());
        detail.setText(content);
        detail.setWidth(width * 4 / 5);
        dialog.setContentView(dialogView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    private void submitVote(final String id, final int position) {
        final String url = ApiConfig.apiUrl + "v1/activity/vote";
        RequestParams params = new RequestParams(url);
        JSONObject json = new JSONObject();

        // The subject id comes from the first question, matching the options shown; 0 is sent when
        // detail is null.
        int subjectId = detail == null ? 0 : detail.getQuestions().get(0).getSubjectId();
        try {
            json.put("activityId", activityId);
            json.put("userId", userId);
            json.put("subjectId", subjectId);
            json.put("optionId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.setBodyContent(json.toString());
        params.setConnectTimeout(10000);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    Log.e("result", result);
                    JSONObject json = new JSONObject(result);
                    String text = json.getString("result");
                    // The server's result text is shown for every response, whatever the code.
                    ToastHelper.show(context, text);

                    if (json.getString("code").equals("600") || json.getString("code").equals("800")) {
                        SessionUtils.clearSession();
                        LoginHelper.redirectToLogin((BaseActivity) context);
                    }

                    int isChoose = 0;
                    // The chosen flag comes from the message text: 0 if it contains "取消",
                    // otherwise 1.
                    if (text.contains("取消")) {
                        isChoose = 0;
                    } else {
                        isChoose = 1;
                    }
                    if (json.getString("code").equals("200")) {
                        int perNum = json.getInt("data");
                        // Adapter position 0 is the header, so position 1 maps to options.get(0).
                        // perNum is taken from the response's data field.
                        options.get(position - 1).setPerNum(perNum); //需减1，因为headerView也包括adapter的position中
                        options.get(position - 1).setIsChoose(isChoose);
                    }
                    // The row is redrawn even when the code is not 200; the option's data is then
                    // unchanged.
                    voteAdapter.notifyItemChanged(position);
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors and cancellations are only logged; the option row is not updated.
                Log.d(logTag, "onError: " + ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(logTag, "onCancelled: " + cex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
