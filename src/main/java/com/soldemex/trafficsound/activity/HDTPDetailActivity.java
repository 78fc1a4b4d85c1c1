/*
 * Shows one voting activity and lets the user vote on it. On start it reads the stored user id and
 * token and posts the activity id to the info endpoint. It keeps the first question's options, and
 * through the handler it rebuilds a RecyclerView whose header holds the title, the HTML content,
 * an advert and a countdown. The first successful location event from EventBus requests adverts
 * once, and that result rebuilds the list through the handler too. A vote posts the chosen option
 * and, on success, reloads the info so the rows show the server's values. The share button builds
 * a link from the activity and user ids.
 */
package com.soldemex.trafficsound.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.amap.api.location.AMapLocation;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.SwipeLayoutHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.AdvertPicBean;
import com.soldemex.trafficsound.modle.WjdcDetailBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.HtmlImageGetter;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.utils.ShareCallback;
import com.soldemex.trafficsound.widget.HeaderBar;
import com.soldemex.trafficsound.widget.RoundImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.BaseParams;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HDTPDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    HeaderBar titlebar;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    /**
     * Both network loaders report here: what 0 comes from the advert request and what 1 from the
     * activity info request, and both lead to the same rebuild. The rebuild waits until dataBean
     * is set, because showDetail reads it without null checks. Adverts that arrive before the info
     * stay in advers and appear once the info arrives.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                case 1:
                    if (dataBean != null) {
                        showDetail(false);
                    }
                    break;
            }
        }
    };
    private String TAG = "HDTPDetailActivity";
    private Context mContext = this;
    /**
     * 0 means not logged in; the vote button checks for this value before it sends anything.
     */
    private int userId = 0;
    /**
     * Passed to ShareCallback together with actId when a share is started.
     */
    private int shareType = 5;
    //配置分享链接地址
    private String activityPageUrl = ApiConfig.WEB_URL + "traffic/activity/activity_1.html";
    //投票项
    List<WjdcDetailBean.DataBean.QuestionsBean.OptionsBean> vitems = new ArrayList<>();
    //广告信息
    List<AdvertPicBean.DataBean> advers = new ArrayList<>();
    /**
     * Comes from the "activityId" intent extra, which defaults to 0. It is sent in the info, vote
     * and share requests.
     */
    private int actId;
    private String token;
    /**
     * Subject id of the first question. It is set by loadActivityInfo and sent with every vote.
     */
    private int qid;
    /**
     * Stays null until the info request succeeds; until then share() returns early and the handler
     * skips the rebuild.
     */
    WjdcDetailBean.DataBean dataBean;
    private CommonAdapter mAdapter;
    /**
     * The only running countdown. startCountdown replaces it, and onDestroy cancels it.
     */
    private CountDownTimer mCountDown;
    /**
     * Every showDetail call points these at the freshly inflated header, so timer ticks always
     * write into the current header.
     */
    TextView tv_day, tv_hour, tv_minute, tv_second;
    /**
     * City from the latest successful location fix, sent with the advert request.
     */
    private String city;

    /**
     * Makes adverts load only on the first successful fix; later fixes just update city.
     */
    private boolean needGetData = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hdbmdetail2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This registration is paired with the unregister in onDestroy, and it must happen before
        // location events can be delivered to onLocationChanged.
        EventBus.getDefault().register(this);
        // Starts the info request, which in the end leads to the first showDetail.
        initParams();

        setTitle();


    }

    /**
     * Sets the header title and puts a share button on the right that calls share().
     */
    private void setTitle() {

        titlebar.setTitle("投票详情");
        titlebar.setRightBtnSrc(R.drawable.righttop_share);
        titlebar.setOnRightBtnClickListener(new HeaderBar.OnCustonClickListener() {
            @Override
            public void customClick(View v) {

                share();
            }
        });
    }

    /**
     * Cancelling the timer stops ticks from writing into views of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mCountDown != null) {
            mCountDown.cancel();
        }
    }

    /**
     * Runs on the main thread. Null events and failed fixes are ignored. Every successful fix
     * updates city, but only the first one requests adverts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                city = amapLocation.getCity();
                if (needGetData) {
                    loadAdverts();
                    needGetData = false;
                }

            }
        }
    }

    /**
     * userId and token must be read before loadActivityInfo, because they go into the request
     * bodies.
     */
    private void initParams() {
        //读取共享参数
        userId = SharedPrefs.getInt("userid");
        actId = getIntent().getIntExtra("activityId", 0);
        token = SharedPrefs.getString("token");
        //得到投票详情
        loadActivityInfo();
    }

    boolean isexpand = false;

    /**
     * Rebuilds everything from scratch on each call: the adapter, the layout manager and a newly
     * inflated header. isexpand is reset, so the content starts collapsed after every reload. The
     * handler always passes false for isInit.
     */
    private void showDetail(final boolean isInit) {
        isexpand = false;


        // Disables refresh and load-more on the swipe layout before the list is rebuilt.
        setload();
        // Rows are bound straight to vitems, so replacing that list before this call decides which
        // options appear.
        mAdapter = new CommonAdapter<WjdcDetailBean.DataBean.QuestionsBean.OptionsBean>(mContext,
                R.layout.item_vote_list, vitems) {


            @Override
            protected void convert(ViewHolder holder, final WjdcDetailBean.DataBean.QuestionsBean.OptionsBean o, final int position) {
                // The option image loads only when its string is not empty; otherwise the row
                // keeps the image from its layout.
                if (!"".equals(o.getOptionImg())) {
                    ImageView imageView = (ImageView) holder.getView(R.id.iv_pic);
                    Glide.with(mContext).load(o.getOptionImg())
                            .into(imageView);
                }

                //描述
                holder.setText(R.id.tv_content, o.getOptionName());

                //查看详情
                holder.getView(R.id.tv_see_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //查看详情
                        showContentDialog(o.getOptionName());
                    }
                });

                // With userId 0 the user is told to log in, the session is cleared and the login
                // screen opens. Otherwise the option id is posted through voteOption.
                holder.getView(R.id.tv_vote).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //参与投票
                        if (userId == 0) {

                            ToastHelper.show(mContext, "请先登录");
                            SessionUtils.clearLoginInfo();
                            LoginHelper.toLogin((BaseActivity) mContext);
                        } else {

                            int optionId = o.getOptionId();
                            voteOption(optionId, holder, position);

                        }
                    }
                });


                //投票次数
                int isChoose = o.getIsChoose();
                int perNum = o.getPerNum();
                // isChoose 0 gives a blue button, and any other value gives gray. The label shows
                // perNum in both cases. The click listener above is set either way.
                if (isChoose == 0) {
                    holder.getView(R.id.tv_vote)
                            .setBackgroundColor(getResources().getColor(R.color.base_blue));
                    ((TextView) (holder.getView(R.id.tv_vote)))
                            .setText("投一票（" + String.valueOf(perNum) + "）");
                } else {
                    holder.getView(R.id.tv_vote).setBackgroundColor(getResources().getColor(R.color.gray));
                    ((TextView) (holder.getView(R.id.tv_vote)))
                            .setText("投一票（" + String.valueOf(perNum) + "）");
                }


            }
        };
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        // Stacking from the end makes the list open at its bottom rows.
        if (isInit) {
            mLayoutManager.setStackFromEnd(true);
        }

        swipeTarget.setLayoutManager(mLayoutManager);
        // The wrapper puts headview above the option rows without changing mAdapter.
        HeaderAndFooterWrapper headerAndFooterWrapper = new HeaderAndFooterWrapper(mAdapter);


        final View headview = LayoutInflater.from(mContext).inflate(R.layout.item_hddetail_vote, null);
        //动态广告
        final FrameLayout advertPanel = (FrameLayout) headview.findViewById(R.id.advert_panel);
        TextView tv_statuei = (TextView) headview.findViewById(R.id.tv_statue);
        final TextView tv_content = (TextView) headview.findViewById(R.id.tv_content);
        ImageView map_titl_back = (ImageView) headview.findViewById(R.id.map_titl_back);
        ImageView close_advert = (ImageView) headview.findViewById(R.id.close_advert);
        RelativeLayout image_cut = (RelativeLayout) headview.findViewById(R.id.image_cut);
        // isexpand was just reset to false at the top of showDetail, so this always starts with
        // the content hidden.
        if (isexpand) {
            tv_content.setVisibility(View.VISIBLE);

        } else {
            tv_content.setVisibility(View.GONE);

        }
        // Tapping this area toggles the content and the flag together, so the next tap does the
        // opposite.
        image_cut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isexpand) {
                    isexpand = false;

                    tv_content.setVisibility(View.GONE);
                } else {
                    isexpand = true;
                    tv_content.setVisibility(View.VISIBLE);
                }
            }
        });
        // Only the first advert is shown, and the panel is hidden when there are none. The picture
        // comes from getImage, while a tap opens getImageUrl in StartWebviewActivity.
        if (advers.size() != 0) {
            final AdvertPicBean.DataBean advert = advers.get(0);
            final String imageUrl = advert.getImageUrl();
            if (!"".equals(advert.getImage())) {
                String urlString = advert.getImage();
                Glide.with(mContext).load(urlString)
                        .apply(com.bumptech.glide.request.RequestOptions.placeholderOf(R.mipmap.ic_launcher))
                        .into(map_titl_back);

            }

            map_titl_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent in = new Intent(mContext, StartWebviewActivity.class);
                    in.putExtra("url", imageUrl);
                    startActivity(in);
                }
            });

        } else {
            advertPanel.setVisibility(View.GONE);
        }

        // Hides the panel in this header only; the next rebuild creates a new header, and the
        // panel shows again if adverts exist.
        close_advert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏
                advertPanel.setVisibility(View.GONE);
            }
        });


        //根据内容时间判断活动状态
        long endTime1 = dataBean.getEndTime();
        long startTime1 = dataBean.getStartTime();
        // Compared with the device clock in epoch milliseconds. The range from start to end, both
        // ends included, counts down to the end, a future start counts down to the start, and a
        // past end shows zeros with no timer.
        long ctime = new Date().getTime();

        TextView tv_introduce = (TextView) headview.findViewById(R.id.tv_introduce);
        tv_day = (TextView) headview.findViewById(R.id.tv_day1);
        tv_hour = (TextView) headview.findViewById(R.id.tv_hour1);
        tv_minute = (TextView) headview.findViewById(R.id.tv_minute1);
        tv_second = (TextView) headview.findViewById(R.id.tv_second1);
        //活动状态：进行中/已结束

        if (endTime1 >= ctime && startTime1 <= ctime) {
            // Converted to whole seconds for startCountdown; for example, an end 3,600,500 ms away
            // gives 3600, which is a one-hour countdown.
            long day1 = (endTime1 - ctime) / 1000;


            startCountdown(day1);

            tv_statuei.setText("进行中");
            tv_introduce.setText("距离结束时间还有");
        } else if (startTime1 > ctime) {

            tv_statuei.setText("即将开始");
            long day2 = (startTime1 - ctime) / 1000;
            startCountdown(day2);
            tv_introduce.setText("距离开始时间还有");
        } else if (ctime > endTime1) {
            tv_statuei.setText("已结束");
            // The ended state also swaps the status badge's background to the gray shape.
            Drawable dr = getResources().getDrawable(R.drawable.shape_gray_rect3);
            tv_statuei.setBackground(dr);
            tv_introduce.setText("活动已结束");

            tv_day.setText("00");
            tv_hour.setText("00");
            tv_minute.setText("00");
            tv_second.setText("00");


        }


        //设置投票标签

        TextView tv_title = (TextView) headview.findViewById(R.id.tv_title);
        tv_title.setText(dataBean.getTitle());
        // The content is HTML; HtmlImageGetter is given tv_content and the context to supply its
        // images.
        tv_content.setText(Html.fromHtml(dataBean.getContent(), new HtmlImageGetter(tv_content, mContext), null));

        TextView tv_time = (TextView) headview.findViewById(R.id.tv_time);
        tv_time.setText(dataBean.getShelfTime());

        RoundImageView rd_img = (RoundImageView) headview.findViewById(R.id.rd_img);
        if (!"".equals(dataBean.getImage())) {
            String urlString = dataBean.getImage();
            Glide.with(mContext).load(urlString)
                    .into(rd_img);
        }
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);


        // Stretches the title to the default display's full width.
        tv_title.setWidth(wm.getDefaultDisplay().getWidth());

        if (!"".equals(dataBean.getImage())) {
            String urlString = dataBean.getImage();
            Glide.with(mContext).load(urlString)
                    .into(rd_img);

        }
        tv_title.setText(dataBean.getTitle());
        tv_time.setText(dataBean.getShelfTime());


        // The header is added before the wrapper is set as the adapter, so the first layout
        // already includes it.
        headerAndFooterWrapper.addHeaderView(headview);
        swipeTarget.setAdapter(headerAndFooterWrapper);

    }


    /**
     * Turns off both swipe gestures, then lets SwipeLayoutHelper configure the layout.
     */
    private void setload() {
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(false);

        SwipeLayoutHelper.setup(swipeToLoadLayout);

        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // canScrollVertically with direction 1 is false at the bottom edge, so
                // loading-more is cleared once scrolling stops there.
                if (newState == RecyclerView.SCROLL_STATE_IDLE // if scroll stopped
                        && !ViewCompat.canScrollVertically(recyclerView, 1)) { // if no more to scroll bottom
                    swipeToLoadLayout.setLoadingMore(false);
                }

            }
        });
    }


    /**
     * 广告图片
     */
    private void loadAdverts() {
        // Posts a JSON body with the user id, token, advert type, province and city. A code of 200
        // appends the data to advers and sends what 0; 600 or 800 clears the session and opens
        // login.
        String url = ApiConfig.API_URL + "v1/pics";

        RequestParams params = new RequestParams(url);
        JSONObject ob = new JSONObject();
        try {
            ob.put("userId", userId);
            ob.put("userToken", token);
            ob.put("type", 10);//广告类型
            ob.put("provice", "浙江省");
            ob.put("city", city);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ((BaseParams) params).setBodyContent(ob.toString());
        // The connection times out after 10,000 ms, which is the same for all three requests here.
        params.setConnectTimeout(10 * 1000);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // getString throws a JSONException when "code" is missing; the catch below
                    // only prints it.
                    if (object.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        AdvertPicBean apb = gson.fromJson(result, AdvertPicBean.class);
                        List<AdvertPicBean.DataBean> datas = apb.getData();
                        // Appends rather than replaces. Because needGetData lets this request run
                        // only once, the list is filled once.
                        advers.addAll(datas);

                        Message message = new Message();
                        message.what = 0;
                        mHandler.sendMessage(message);
                    }
                    if (object.getString("code").equals("600") || object.getString("code").equals("800")) {
                        SessionUtils.clearLoginInfo();
                        LoginHelper.toLogin((BaseActivity) mContext);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are only logged, and the advert panel stays hidden until some later
                // rebuild has adverts.
                Log.d(TAG, "onError: " + ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(TAG, "onCancelled: " + cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    //开始倒计时
    private void startCountdown(long time) {
        // time is in seconds and is turned into milliseconds, with one tick per second. The old
        // timer is cancelled first so that two timers never write the same fields.
        if (mCountDown != null) {
            mCountDown.cancel();
        }
        mCountDown = new CountDownTimer(time * 1000, 1000) {

            public void onTick(long millisUntilFinished) {

                // formatDuration returns "dd|hh|mm|ss", and the pipe is escaped because split
                // takes a regex; for example, 90,061,000 ms gives "01|01|01|01".
                String s = formatDuration(millisUntilFinished);
                String[] split = s.split("\\|");
                String day = split[0];
                String hour = split[1];
                String minute = split[2];
                String second = split[3];
                tv_day.setText(day);
                tv_hour.setText(hour);
                tv_minute.setText(minute);
                tv_second.setText(second);
            }

            // Nothing happens at the end, so the values from the last tick stay on screen.
            public void onFinish() {
            }
        }.start();

    }

    /**
     * Strips whole days, then hours, then minutes from the milliseconds. For example, 90,061,000
     * minus 86,400,000 leaves 3,661,000, which gives 1 hour, then 61,000 gives 1 minute and 1
     * second. Values under 10 get a leading zero, while larger day counts print all their digits.
     */
    public String formatDuration(long duration) {
        long days = duration / (1000 * 60 * 60 * 24);


        long hours = (duration - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);


        long minutes = (duration - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);


        long second = (duration - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)
                - minutes * (1000 * 60)) / (1000);

        //取得毫秒数


        long millisecond = duration - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)
                - minutes * (1000 * 60) - second * (1000);

        // Only these four parts go into the returned string.
        String dayStr = (days < 10) ? "0" + days : "" + days;
        String hourStr = (hours < 10) ? "0" + hours : "" + hours;
        String minuStr = (minutes < 10) ? "0" + minutes : "" + minutes;
        String secStr = (second < 10) ? "0" + second : "" + second;

        String millisecondStr = "";
        if (millisecond < 10) {
            millisecondStr = "0" + millisecond;
        } else {
            millisecondStr = "" + millisecond;
        }

        if (millisecond < 100) {
            millisecondStr = "0" + millisecondStr;
        } else {
            millisecondStr = "" + millisecondStr;
        }
        return dayStr + "|" + hourStr + "|" + minuStr + "|" + secStr;
    }

    /**
     * Does nothing until the info has loaded. The title link, share link and site link all use one
     * URL built from actId and userId.
     */
    private void share() {
        if (dataBean == null) {
            return;
        }

        // The SDK is initialised before OnekeyShare is built.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // 标题
        oks.setTitle(getString(R.string.app_name));
        // 标题链接
        oks.setTitleUrl(activityPageUrl + "?id=" + actId + "&userid=" + userId + "&type=" + "7" + "&data=" + actId + ",userid" + userId);//将活动详情地址拼进去  取id
        // 分享文本
        oks.setText(dataBean.getTitle());


        //标题的图片

        String s = dataBean.getImage();
        // A string containing "/sdcard/" is passed as a local file path, any other non-null string
        // as a URL, and null adds no image.
        if (s != null && s.contains("/sdcard/")) {
            oks.setImagePath(s);
        } else if (s != null) {
            oks.setImageUrl(s);
        }
        // 分享链接
        oks.setUrl(activityPageUrl + "?id=" + actId + "&userid=" + userId + "&type=" + "7" + "&data=" + actId + ",userid" + userId);//将活动详情地址拼进去  取id
        // 评论
        oks.setComment(dataBean.getTitle());

        // 网站名称
        oks.setSite(getString(R.string.app_name));
        // 网站地址
        oks.setSiteUrl(activityPageUrl + "?id=" + actId + "&userid=" + userId + "&type=" + "7" + "&data=" + actId + ",userid" + userId);//将活动详情地址拼进去  取id

        // 启动分享GUI
        oks.setCallback(new ShareCallback(mContext, shareType, actId));
        // ShareCallback receives the share type and activity id so it can handle the result.
        oks.show(this);
    }

    /**
     * Posts userId and activityId. A code of 200 stores dataBean, uses only the first question,
     * and sends what 1 so the list is rebuilt; 600 or 800 clears the session and opens login.
     */
    private void loadActivityInfo() {


        String url = ApiConfig.API_URL + "v1/activity/info";
        RequestParams params = new RequestParams(url);
        JSONObject ob = new JSONObject();
        try {
            ob.put("userId", userId);
            ob.put("activityId", actId);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((BaseParams) params).setBodyContent(ob.toString());
        params.setConnectTimeout(10 * 1000);
        x.http().post(params, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getString("code").equals("200")) {
                        Gson gson = new Gson();
                        WjdcDetailBean bean = gson.fromJson(result, WjdcDetailBean.class);
                        dataBean = bean.getData();
                        //活动问题
                        WjdcDetailBean.DataBean.QuestionsBean questionsBean = dataBean.getQuestions().get(0);
                        qid = questionsBean.getSubjectId();
                        //活动选项
                        List<WjdcDetailBean.DataBean.QuestionsBean.OptionsBean> optionsBeen = questionsBean.getOptions();
                        // Clearing before adding lets the reload after a vote replace the rows
                        // instead of appending duplicates.
                        vitems.clear();
                        vitems.addAll(optionsBeen);

                        Message message = new Message();
                        message.what = 1;
                        mHandler.sendMessage(message);
                    }
                    if (object.getString("code").equals("600") || object.getString("code").equals("800")) {
                        SessionUtils.clearLoginInfo();
                        LoginHelper.toLogin((BaseActivity) mContext);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "onError: " + ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(TAG, "onCancelled: " + cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Shows the given text in a centered, scrollable dialog sized to 4/5 of the screen width; for
     * example, 1080 px gives 864 px.
     */
    private void showContentDialog(String content) {
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int hight = dm.heightPixels;
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_detail_content, null);
        Dialog d1 = new Dialog(mContext, R.style.dialogActivity);
        TextView textView = (TextView) view.findViewById(R.id.tv_content);
        textView.setMovementMethod(new ScrollingMovementMethod());
        textView.setText(content);
        textView.setWidth(width * 4 / 5);
        d1.setContentView(view);
        d1.getWindow().setGravity(Gravity.CENTER);
        d1.show();

    }

    /**
     * 进行投票
     *
     * @param optionId
     */
    private void voteOption(int optionId, final ViewHolder holder, final int position) {

        // The body carries the activity, user, subject (qid) and option ids; qid must already have
        // been set by a successful info load.
        String url = ApiConfig.API_URL + "v1/activity/vote";
        RequestParams params = new RequestParams(url);
        JSONObject ob = new JSONObject();
        try {
            ob.put("activityId", actId);
            ob.put("userId", userId);
            ob.put("subjectId", qid);
            ob.put("optionId", optionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((BaseParams) params).setBodyContent(ob.toString());
        params.setConnectTimeout(10 * 1000);
        x.http().post(params, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // result must be present; otherwise the catch skips the toast and the
                    // refresh. The toast shows the server's message whatever the code.
                    String msg = object.getString("result");
                    int data = object.optInt("data");//投票计数
                    ToastHelper.show(mContext, msg);

                    // Only on 200 the activity info is loaded again, which rebuilds the rows with
                    // the server's option values.
                    if (object.getString("code").equals("200")) {

                        //刷新列表

                        loadActivityInfo();
                    }
                    // As in the other requests, 600 or 800 clears the session and sends the user
                    // to log in.
                    if (object.getString("code").equals("600") || object.getString("code").equals("800")) {
                        SessionUtils.clearLoginInfo();
                        LoginHelper.toLogin((BaseActivity) mContext);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "onError: " + ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(TAG, "onCancelled: " + cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }


}
