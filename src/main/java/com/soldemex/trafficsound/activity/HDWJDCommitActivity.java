/*
 * Shows one questionnaire activity and submits the user's answers. initView reads the user id and
 * token from shared preferences and the activity id from the launching intent, builds a header
 * view, hands the shared questionList to the adapter, then posts to the activity info endpoint; a
 * successful reply fills the header and appends entries to that list. The adapter's submit
 * callback sends the answers, and a successful reply marks every entry signed and closes the
 * screen about two seconds later. Separately, the first successful location event from EventBus
 * loads an advert into the header; the subscriber registered in initView is unregistered in
 * onDestroy.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.soldemex.trafficsound.adapter.WJDCommitAdapter;
import com.soldemex.trafficsound.api.AdvertApi;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.prefs.SharedPrefs;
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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.BaseParams;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 问卷调查
 */

public class HDWJDCommitActivity extends BaseActivity {
    /**
     * Zero means no logged-in user; in that case the submit listener sends the user to login
     * instead of submitting.
     */
    int userId = 0;
    private WJDCommitAdapter adapter;
    private View headerView;
    // 广告组件
    FrameLayout advertPanel;
    ImageView advertImage;
    ImageView closeAdvert;
    /**
     * Read from the launching intent's "activityId" extra, 0 when absent; it is sent with the info
     * request, the answers and the share links.
     */
    int activityId;
    String token;
    /**
     * Whether the HTML description WebView is shown; it starts false, so the description stays
     * hidden until the header toggle is tapped.
     */
    boolean contentVisible = false;
    /**
     * Null until the info request returns code 200; until then the share button does nothing and
     * the header stays empty.
     */
    private WjdcDetailBean.DataBean dataBean;
    /**
     * The adapter renders this same list instance, so entries are added here and the adapter is
     * only notified. It ends up as one type-4 entry, then the server questions, then one type-3
     * entry.
     */
    private List<WjdcDetailBean.DataBean.QuestionsBean> questionList = new ArrayList<>();

    // -------   设置头部   ---------------
    RoundImageView roundImage;
    TextView detailTitle;
    TextView timeText;
    RelativeLayout imageCut;
    private WebView contentWeb;

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.title)
    HeaderBar titlebar;
    /**
     * Prefix of the share link; the activity id and user id are appended when sharing.
     */
    private String baseUrl = ApiConfig.WEB_URL + "traffic/activity/activity_4.html?id=";


    private AdvertPicBean.DataBean advertData;
    /**
     * True until the first successful location fix has triggered loadAdvert; after that, location
     * updates only refresh city.
     */
    private boolean locationPending = true;
    /**
     * Overwritten by every successful location fix; loadAdvert is only reached after such a fix,
     * so the advert request carries the located city.
     */
    private String city="杭州市";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hdbmdetail2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //注册eventbus订阅者
        EventBus.getDefault().register(this);
        // These values must be read before the setup calls below, since loadActivityInfo sends
        // userId and activityId in its request body.
        userId = SharedPrefs.getInt("userid");
        Intent intent = getIntent();
        activityId = intent.getIntExtra("activityId",0);
        token = SharedPrefs.getString("token");
        initTitleBar();
        initViews();
        initAdapter();
        // Runs last because its callback writes into the header views and the adapter that the two
        // calls above create.
        loadActivityInfo();
    }

    private void initTitleBar() {
        titlebar.setTitle("问卷调查");
        titlebar.setRightBtnSrc(R.drawable.fx3);
        titlebar.setOnRightBtnClickListener(new HeaderBar.OnCustonClickListener() {
            @Override
            public void customClick(View v) {
                showShareDialog();
            }
        });
    }

    private void showShareDialog() {
        // Sharing needs the title and image from the info response, so the button is a no-op until
        // that response has arrived.
        if (dataBean == null) {
            return;
        }
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(dataBean.getTitle());
        // The same link is used for the title URL, the shared URL and the site URL; it is built
        // from baseUrl plus the activity id, the user id and type=8.
        oks.setTitleUrl(baseUrl + activityId + "&userid="+userId+"&type=8&data="+activityId+",userid"+userId);
        oks.setText("");
        String ImagePath = dataBean.getImage();
        // A path containing "/sdcard/" is treated as a local file and anything else as a remote
        // image URL; a null image shares no picture.
        if (ImagePath != null && ImagePath.contains("/sdcard/")) {
            oks.setImagePath(ImagePath);
        } else if (ImagePath != null) {
            oks.setImageUrl(ImagePath);
        }
        oks.setUrl(baseUrl + activityId + "&userid="+userId+"&type=8&data="+activityId+",userid"+userId);
        oks.setComment(dataBean.getTitle());
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(baseUrl + activityId + "&userid="+userId+"&type=8&data="+activityId+",userid"+userId);
        oks.setCallback(new ShareCallback(context,5,activityId));
        oks.show(this);
    }

    private void initViews() {
        // The header is inflated without a parent and handed to the adapter in initAdapter; its
        // views are looked up here rather than through view binding.
        headerView = LayoutInflater.from(context).inflate(R.layout.item_hddetail_wjdc, null);
        advertPanel = (FrameLayout) headerView.findViewById(R.id.advert_panel);
        advertImage = (ImageView) headerView.findViewById(R.id.map_titl_back);
        closeAdvert = (ImageView) headerView.findViewById(R.id.close_advert);
        roundImage = (RoundImageView) headerView.findViewById(R.id.rd_img);
        detailTitle = (TextView) headerView.findViewById(R.id.tv_detail_title);
        timeText = (TextView) headerView.findViewById(R.id.tv_time);
        imageCut = (RelativeLayout) headerView.findViewById(R.id.image_cut);
        contentWeb = (WebView) headerView.findViewById(R.id.tv_content);
        // contentVisible is still false at this point, so the description starts hidden.
        if (contentVisible){
            contentWeb.setVisibility(View.VISIBLE);
        }else {
            contentWeb.setVisibility(View.GONE);
        }

        advertPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // advertData is set only by a 200 advert response, so before that a tap on the
                // panel does nothing; after it, the advert's getImageUrl value opens in
                // StartWebviewActivity.
                if(advertData != null) {
                    String url = advertData.getImageUrl();
                    Intent it = new Intent(context, StartWebviewActivity.class);
                    it.putExtra("url", url);
                    startActivity(it);
                }
            }
        });

        closeAdvert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the whole panel, not just the button. Only loadAdvert makes it visible
                // again, and loadAdvert runs once.
                advertPanel.setVisibility(View.GONE);
            }
        });

        imageCut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the description between shown and hidden and keeps contentVisible in step
                // with the view's visibility.
                if(contentVisible){
                    contentWeb.setVisibility(View.GONE);
                    contentVisible = false;
                }else {
                    contentWeb.setVisibility(View.VISIBLE);
                    contentVisible = true;
                }
            }
        });

        WebChromeClient wvcc = new WebChromeClient();
        WebViewClient wvcc2 = new WebViewClient();
        WebSettings webSeting = contentWeb.getSettings();
        // JavaScript is needed for the image-scaling script that ContentWebViewClient injects
        // after each page finishes loading.
        webSeting.setJavaScriptEnabled(true);
        // Pinch zoom works, but the on-screen zoom buttons stay hidden.
        webSeting.setBuiltInZoomControls(true);
        webSeting.setDisplayZoomControls(false);
        contentWeb.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        contentWeb.setWebChromeClient(wvcc);
        contentWeb.setWebViewClient(new ContentWebViewClient());
        contentWeb.getSettings().setDefaultTextEncodingName("UTF-8");
        contentWeb.getSettings().setBlockNetworkImage(false);
        // Kept non-focusable so the embedded WebView does not grab focus inside the scrolling
        // list.
        contentWeb.setFocusable(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // http resources load inside https content. This setting exists only from Lollipop on.
            webSeting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /**
     * Posts {"userId","activityId"} as a JSON body with a 10-second connect timeout; the callback
     * branches on the response's "code" string.
     */
    private void loadActivityInfo() {
        String url = ApiConfig.API_URL + "v1/activity/info";
        RequestParams params = new RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("activityId", activityId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((BaseParams) params).setBodyContent(jsonObject.toString());
        params.setConnectTimeout(10000);
        x.http().post(
                params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jObject = new JSONObject(result);
                            // Codes are compared as strings. 200 fills the screen, 700 shows the
                            // server's "result" text and closes the screen, and 600 or 800 clear
                            // the session and open login; any other code changes nothing.
                            if (jObject.getString("code").equals("200")) {
                                WjdcDetailBean baseBean = new Gson().fromJson(result, WjdcDetailBean.class);
                                dataBean = baseBean.getData();
                                int isSign = dataBean.getIsSign();
                                // A missing or empty image falls back to a fixed URL. The text
                                // fields fall back to empty strings so that setText and the HTML
                                // never receive null.
                                String image =  dataBean.getImage() == null || dataBean.getImage().isEmpty() ? "https://ss1.bdstatic.com/5eN1bjq8AAUYm2zgoY3K/r/www/cache/static/protocol/https/home/img/qrcode/zbios_efde696.png" : dataBean.getImage();
                                String title = dataBean.getTitle() == null ? "":dataBean.getTitle();
                                String shelfTime = dataBean.getShelfTime() == null ? "":dataBean.getShelfTime();
                                String content = dataBean.getContent() == null ? "":dataBean.getContent();
                                //初始化头部数据
                                Glide.with(context).load(image).into(roundImage);
                                detailTitle.setText(title);
                                timeText.setText(shelfTime);
                                // The description fragment is wrapped in a minimal document whose
                                // style breaks long words, then loaded as UTF-8 HTML with an empty
                                // base URL.
                                String Mycontent = "<html><header><style type=\"text/css\">body {word-wrap:break-word;}</style></header>";
                                Mycontent = Mycontent + content + "</html>";
                                contentWeb.loadDataWithBaseURL("", Mycontent, "text/html", "UTF-8", null);

                                // questionList ends as [type-4 entry, server questions..., type-3
                                // entry]; for 3 questions that is 5 entries, at indices 0 to 4.
                                WjdcDetailBean.DataBean.QuestionsBean qnHeader = new WjdcDetailBean.DataBean.QuestionsBean();
                                qnHeader.setType(4);
                                questionList.add(qnHeader);
                                List<WjdcDetailBean.DataBean.QuestionsBean> questions = dataBean.getQuestions();
                                for (int i = 0; i < questions.size(); i++) {
                                    //设置标记是否已经签到
                                    questions.get(i).setIsSign(isSign);
                                    questionList.add(questions.get(i));
                                }
                                WjdcDetailBean.DataBean.QuestionsBean qnCommit = new WjdcDetailBean.DataBean.QuestionsBean();
                                qnCommit.setIsSign(isSign);
                                qnCommit.setType(3);
                                questionList.add(qnCommit);
                                // Needed because the list was changed in place and the adapter
                                // holds the same list.
                                adapter.notifyDataSetChanged();
                            }
                            if (jObject.getString("code").equals("700")) {
                                ToastUtils.show(context, jObject.getString("result"));
                                finish();
                            }
                            if (jObject.getString("code").equals("600") || jObject.getString("code").equals("800")) {
                                SessionUtils.clear();
                                LoginHelper.toLogin((BaseActivity) context);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // Network failures are only logged; the screen stays empty and nothing
                        // retries.
                        Log.d("", "onError: " + ex.getMessage());
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        Log.d("", "onCancelled: " + cex.getMessage());
                    }

                    @Override
                    public void onFinished() {

                    }
                }
        );
    }

    /**
     * Keeps clicked links inside this WebView and rescales media after each page load.
     */
    private class ContentWebViewClient extends WebViewClient {
        // 网页加载完毕后调用
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every finished load, including pages reached through links, so each page
            // gets the scaling script.
            injectImageScaleScript(view);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps navigation inside this WebView.
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Runs a javascript: URL in the page that sets every img and video to 100% width with
     * automatic height, so media fits the view's width and keeps its proportions.
     */
    private void injectImageScaleScript(WebView view) {
        int pageWidth = view.getWidth();
        String imgScaleJS = "javascript:(function(){var objs = document.getElementsByTagName('img');" +
                "var videos = document.getElementsByTagName('video');" +
                "for(var i=0;i<objs.length;i++)  " +
                "{var img = objs[i];       " +
                "img.style.width = '100%'; " +
                "img.style.height = 'auto';  " +
                "}" +
                "for(var i=0;i<videos.length;i++)  " +
                "{var video = videos[i];       " +
                "video.style.width = '100%'; " +
                "video.style.height = 'auto';  " +
                "}" +
                "})()";
        view.loadUrl(imgScaleJS);
    }

    private void initAdapter() {
        adapter = new WJDCommitAdapter(context, questionList, headerView);
        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.setAdapter(adapter);
        // Pull-to-refresh and load-more are both disabled; loadActivityInfo fills the list once.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(false);

        adapter.setOnItemClickListener(new WJDCommitAdapter.OnSubmitListener() {
            @Override
            public void onSubmit(int position, Map<Integer, Set<String>> selectedMap) {
                // Checks run in order: a missing user first, then completeness. selectedMap must
                // hold one key per server question; with 3 questions, 3 keys submit, while 2 keys
                // show the prompt instead.
                if (userId == 0) {
                    ToastHelper.show(context, "请先登录");
                    SessionUtils.clear();
                    LoginHelper.toLogin((BaseActivity) context);
                } else if (selectedMap.size() == dataBean.getQuestions().size()) {
                    submitAnswers(selectedMap);
                } else {
                    ToastUtils.show(context, "请选择或输入内容");
                }
            }
        });
    }

    /**
     * Counts runs of the close-after-success Runnable; starts at 0.
     */
    private int num = 0 ;

    /**
     * Sends {"activityId","userId","answer":[{"id":key,"answer":[values]}]}, with one answer
     * object per map key holding that key's set as a JSON array.
     */
    private void submitAnswers(Map<Integer, Set<String>> answerMap) {
        String url = ApiConfig.API_URL + "v1/activity/Questionnaire";
        RequestParams params = new RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            for (Integer key_id : answerMap.keySet()) {
                JSONObject item = new JSONObject();
                JSONArray answer = new JSONArray();
                Set<String> set = answerMap.get(key_id);
                for (String value : set) {
                    answer.put(value);
                }
                item.put("id", key_id);
                item.put("answer", answer);
                jsonArray.put(item);
            }
            jsonObject.put("activityId",activityId);
            jsonObject.put("userId", userId);
            jsonObject.put("answer", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //传递json
        ((BaseParams) params).setBodyContent(jsonObject.toString());
        params.setConnectTimeout(10000);
        x.http().post(
                params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jObject = new JSONObject(result);
                            String msg = jObject.getString("message");
                            // On 200, every entry, including the two non-question ones, is marked
                            // signed and the adapter is refreshed before the server message is
                            // shown.
                            if (jObject.getString("code").equals("200")) {
                                for (WjdcDetailBean.DataBean.QuestionsBean infoBean : questionList) {
                                    infoBean.setIsSign(1);
                                }
                                adapter.notifyDataSetChanged();
                                ToastUtils.show(context, msg);
                                // Runs directly once: num becomes 1, which is not above 1, so the
                                // Runnable reposts itself 2000 ms later. On that second run num is
                                // 2 and the activity finishes, about two seconds after the toast.
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        num++;
                                        if (num > 1) {
                                            finish();
                                            return;
                                        }
                                        new Handler().postDelayed(this, 2000);
                                    }
                                }.run();
                            }
                            // Session codes 600 and 800 clear the session and open login, as in
                            // the other requests.
                            if (jObject.getString("code").equals("600") || jObject.getString("code").equals("800")) {
                                SessionUtils.clear();
                                LoginHelper.toLogin((BaseActivity) context);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.d("", "onError: " + ex.getMessage());
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        Log.d("", "onCancelled: " + cex.getMessage());
                    }

                    @Override
                    public void onFinished() {

                    }
                }
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the description WebView created in initViews. Unregistering afterwards matches
        // the register call in initView; without it, the destroyed activity would keep receiving
        // location events.
        if (contentWeb != null) {
            contentWeb.removeAllViews();
            contentWeb.destroy();
        }
        //注销eventbus订阅者
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(AMapLocation event) {
        // Only successful fixes count. city is updated on every fix, but the advert loads once
        // because locationPending is cleared after the first call.
        if (event != null && event.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            city = event.getCity();
            if(locationPending) {
                loadAdvert();
                locationPending = false;
            }
        }
    }

    private void loadAdvert() {
        // Passes 10 and a fixed province, along with the located city.
        AdvertApi.getAdvert(userId, token, 10, "浙江省", city, new AdvertApi.AdvertCallback() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject jObject = new JSONObject(result);
                    if (jObject.getString("code").equals("200")) {
                        AdvertPicBean baseBean = new Gson().fromJson(result, AdvertPicBean.class);
                        // Only the first advert in the returned list is used. An empty image hides
                        // the panel; otherwise the image loads and the panel and close button
                        // become visible.
                        advertData = baseBean.getData().get(0);
                        if (advertData.getImage() != null && !advertData.getImage().isEmpty()) {
                            Glide.with(context).load(advertData.getImage()).into(advertImage);
                            advertPanel.setVisibility(View.VISIBLE);
                            closeAdvert.setVisibility(View.VISIBLE);
                        } else {
                            advertPanel.setVisibility(View.GONE);
                        }
                    }
                    if (jObject.getString("code").equals("600") || jObject.getString("code").equals("800")) {
                        SessionUtils.clear();
                        LoginHelper.toLogin((BaseActivity) context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields (list, swipe layout and title bar) from this activity's
        // content view through HDWJDCommitActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
