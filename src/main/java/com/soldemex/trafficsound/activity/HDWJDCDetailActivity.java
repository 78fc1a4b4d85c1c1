/*
 * Shows one questionnaire activity and collects the user's answers to it. Startup posts the user
 * and activity ids for the activity's details; a 200 reply stores the parsed detail and sends
 * handler message 1, which runs showQuestions. showQuestions splits questions into type-1 choice
 * questions and all others, and builds one list with a header (title, HTML content, advert), the
 * choice rows, and a footer holding the other questions and the submit button. Checkbox listeners
 * and text watchers write into the shared answers map, which the submit click checks and
 * submitAnswers serialises. The advert request waits until both the header and a located city
 * exist, and locationPending makes it run once.
 */
package com.soldemex.trafficsound.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.api.AdvertApi;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.AdvertPicBean;
import com.soldemex.trafficsound.modle.WjdcDetailBean;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.utils.ShareCallback;
import com.soldemex.trafficsound.utils.ToastUtils;
import com.soldemex.trafficsound.widget.HeaderBar;
import com.soldemex.trafficsound.widget.RoundImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 问卷调查
 */

public class HDWJDCDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    HeaderBar titlebar;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    /**
     * Used only as an argument to ShareCallback, together with activityId.
     */
    private int defaultLimit = 5;
    List<AdvertPicBean.DataBean> adverts = new ArrayList<>();
    /**
     * Filled by splitQuestions. The choice list backs the main rows and the other list backs the
     * footer rows.
     */
    List<WjdcDetailBean.DataBean.QuestionsBean> choiceQuestions = new ArrayList<>();
    List<WjdcDetailBean.DataBean.QuestionsBean> otherQuestions = new ArrayList<>();
    private CommonAdapter<WjdcDetailBean.DataBean.QuestionsBean> choiceAdapter;
    private CommonAdapter<WjdcDetailBean.DataBean.QuestionsBean> otherAdapter;
    /**
     * Reassigned on every bind of a choice row, so it holds only the adapter of the row bound most
     * recently.
     */
    private CommonAdapter<WjdcDetailBean.DataBean.QuestionsBean.OptionsBean> optionsAdapter;
    private int userId;
    private String token;
    private int activityId;
    /**
     * Reset to false on each submit tap and set to true when a choice question has no entry in
     * answers.
     */
    boolean submitBlocked = false;
    private String logTag = "HDWJDCDetailActivity";
    /**
     * Kept as a field so that showQuestions can reapply the state the image-line toggle last left
     * the content in.
     */
    boolean webViewHidden = false;
    /**
     * Null until requestActivityInfo gets a 200 reply. share() and the handler both check it
     * before use.
     */
    WjdcDetailBean.DataBean detail;
    Map<Integer, HashSet<String>> unusedAnswers = new HashMap<Integer, HashSet<String>>();
    /**
     * The activity id and user id are appended to this. For example, activityId 12 and userId 34
     * give "...activity_4.html?id=12&userid=34".
     */
    private String activityUrl = ApiConfig.WEB_URL + "traffic/activity/activity_4.html?id=";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hdbmdetail2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy. Registering is what lets onLocationChanged
        // receive AMapLocation events.
        EventBus.getDefault().register(this);
        initTitleBar();
        initParams();
    }

    private void initTitleBar() {
        titlebar.setTitle("问卷调查");
        titlebar.setRightBtnSrc(R.drawable.righttop_share);
        titlebar.setOnRightBtnClickListener(new HeaderBar.OnCustonClickListener() {
            @Override
            public void customClick(View v) {
                share();
            }
        });
    }

    /**
     * Does nothing until the detail has loaded. An image path containing "/sdcard/" is shared as a
     * local file, any other non-null image as a URL, and a null image sets neither. The same link
     * built from activityUrl is used for the title URL, the URL and the site URL.
     */
    private void share() {
        if (detail == null) {
            return;
        }
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(getString(R.string.app_name));
        oks.setTitleUrl(activityUrl + activityId + "&userid=" + userId);
        oks.setText(detail.getTitle());
        String image = detail.getImage();
        if (image != null && image.contains("/sdcard/")) {
            oks.setImagePath(image);
        } else if (image != null) {
            oks.setImageUrl(image);
        }
        oks.setUrl(activityUrl + activityId + "&userid=" + userId);
        oks.setComment(detail.getTitle());
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(activityUrl + activityId + "&userid=" + userId);
        oks.setCallback(new ShareCallback(context, defaultLimit, activityId));
        oks.show(HDWJDCDetailActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only successful fixes update city. The advert is requested here only when showQuestions has
     * already built the header (advertPanel non-null). Otherwise showQuestions makes the request
     * itself once city is known, and clearing locationPending stops a second request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(AMapLocation getData) {
        if (getData != null) {
            if (getData.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                city = getData.getCity();
                if (locationPending && advertPanel != null) {
                    requestAdvert();
                    locationPending = false;
                }
            }
        }
    }

    /**
     * userId falls back to 0 when the extra is missing, and the submit click treats 0 as not
     * logged in. The details request is asynchronous, so the list stays empty until its reply
     * arrives. Refresh and load-more are switched off because the content is loaded only once.
     */
    private void initParams() {
        userId = getIntent().getIntExtra("userid", 0);
        activityId = getIntent().getIntExtra("activityId", 0);
        token = SharedPrefs.getString("token");

        requestActivityInfo();

        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(false);
    }

    /**
     * Type 1 goes to the choice list and every other type to the other list. Server order is kept
     * within each list. Items are appended to whatever the lists already hold.
     */
    private void splitQuestions() {
        List<WjdcDetailBean.DataBean.QuestionsBean> questions = detail.getQuestions();

        for (int i = 0; i < questions.size(); i++) {
            WjdcDetailBean.DataBean.QuestionsBean question = questions.get(i);
            if (question.getType() == 1) {
                choiceQuestions.add(question);
            } else {
                otherQuestions.add(question);
            }
        }
    }

    /**
     * Expects detail to be non-null, which the handler checks before calling this.
     */
    private void showQuestions() {
        splitQuestions();
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(false);


        // Each choice row shows its title and a nested list of its options. Selections are written
        // to answers under the question's subject id.
        choiceAdapter = new CommonAdapter<WjdcDetailBean.DataBean.QuestionsBean>(context, R.layout.item_wjdc_list, choiceQuestions) {

            @Override
            protected void convert(ViewHolder holder, final WjdcDetailBean.DataBean.QuestionsBean element, final int position) {
                final int subjectId = element.getSubjectId();
                holder.setText(R.id.tv_title, element.getExamTitle());
                int type = element.getSelect_type();
                final List<WjdcDetailBean.DataBean.QuestionsBean.OptionsBean> options = element.getOptions();

                // A fresh options adapter is built on each bind of a choice row, bound to that
                // question's option list.
                optionsAdapter = new CommonAdapter<WjdcDetailBean.DataBean.QuestionsBean.OptionsBean>(context, R.layout.item_wjdc_options,options) {

                    @Override
                    protected void convert(ViewHolder holder, final WjdcDetailBean.DataBean.QuestionsBean.OptionsBean element, final int position) {

                        holder.setText(R.id.cb_option,element.getOptionName());
                        final CheckBox box = (CheckBox)holder.getView(R.id.cb_option);
                        final int optionId = element.getOptionId();
                        int isChoose = element.getIsChoose();

                        // Pre-checks only the options the server marks with isChoose 1.
                        if (isChoose == 1) {
                            box.setChecked(true);
                        }

                        // When isSign is 1 the checkbox is disabled, matching the disabled submit
                        // button in the footer.
                        if (detail != null && detail.getIsSign() == 1) {
                            box.setEnabled(false);
                        }

                        holder.getView(R.id.cb_option).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The click listener runs after the CheckBox has already toggled
                                // itself, so isChecked gives the new state.
                                boolean checked = box.isChecked();
                                String selectId = String.valueOf(element.getOptionId());

                                try {
                                    // When checked, the subject's existing set is reused (or a new
                                    // one is created) and the option id is added. Ticking options
                                    // 5 and then 7 under subject 3 gives answers {3: {"5","7"}}.
                                    if (checked) {
                                        if (!answers.containsKey(subjectId)) {
                                            currentAnswers = new HashSet<String>();
                                        }

                                        if (answers.containsKey(subjectId)) {
                                            currentAnswers = answers.get(subjectId);
                                            answers.remove(subjectId);
                                            if (position > 0) {
                                                detail.getQuestions().get(position-1).setCheck(false);
                                            }
                                        }

                                        currentAnswers.add(selectId);
                                        answers.put(subjectId,currentAnswers);

                                    } else {
                                        // When unchecked, the option id is removed and the set is
                                        // put back under the subject, even if it is now empty.
                                        HashSet<String> prevAnswers = answers.get(subjectId);
                                        prevAnswers.remove(selectId);
                                        answers.remove(subjectId);
                                        answers.put(subjectId,prevAnswers);
                                    }
                                }catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                };

                // The nested RecyclerView gets its own vertical layout manager and the adapter
                // just built.
                RecyclerView rcOptions = (RecyclerView)holder.getView(R.id.rc_options);
                rcOptions.setLayoutManager(new LinearLayoutManager(context));
                rcOptions.setAdapter(optionsAdapter);
            }
        };


        swipeTarget.setLayoutManager(new LinearLayoutManager(this.context));
        // The wrapper places the header view above the choice rows and the footer view below them,
        // all inside swipeTarget.
        HeaderAndFooterWrapper headerAndFooterWrapper = new HeaderAndFooterWrapper(choiceAdapter);
        View headerView = LayoutInflater.from(this.context).inflate(R.layout.item_hddetail_wjdc, null);
        advertPanel = (FrameLayout) headerView.findViewById(R.id.advert_panel);
        advertImage = (ImageView) headerView.findViewById(R.id.map_titl_back);
        closeAdvert = (ImageView) headerView.findViewById(R.id.close_advert);
        RoundImageView titleImage = (RoundImageView) headerView.findViewById(R.id.rd_img);
        TextView title = (TextView) headerView.findViewById(R.id.tv_detail_title);
        TextView time = (TextView) headerView.findViewById(R.id.tv_time);
        webView = (WebView) headerView.findViewById(R.id.tv_content);
        RelativeLayout imageLine = (RelativeLayout) headerView.findViewById(R.id.image_cut);

        // Reapplies the saved content visibility, because the header is inflated anew on each
        // call.
        if (webViewHidden) {
            webView.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.VISIBLE);
        }

        // Tapping the image line toggles the HTML content and records the new state in
        // webViewHidden.
        imageLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webViewHidden) {
                    webView.setVisibility(View.VISIBLE);
                    webViewHidden = false;
                } else {
                    webView.setVisibility(View.GONE);
                    webViewHidden = true;
                }
            }
        });

        WebChromeClient wvcc = new WebChromeClient();
        WebViewClient wvc = new WebViewClient();
        WebSettings webSettings = webView.getSettings();

        // JavaScript must be on for fitMediaToWidth's injected script to run after each page load.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebChromeClient(wvcc);
        // WebClient resizes media when a page finishes loading and keeps link navigation inside
        // this WebView.
        webView.setWebViewClient(new WebClient());
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setBlockNetworkImage(false);
        webView.setFocusable(false);

        // setMixedContentMode exists only from API 21 (LOLLIPOP), so older devices skip it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Uses the first advert in adverts if there is one. Otherwise the panel starts hidden, and
        // only requestAdvert's reply can show it.
        if (adverts.size() != 0) {
            AdvertPicBean.DataBean advert = adverts.get(0);
            String advertUrl = advert.getImageUrl();

            if (!"".equals(advert.getImage())) {
                String advertPicUrl = advert.getImage();
                Glide.with(context).load(advertPicUrl).into(advertImage);
                closeAdvert.setVisibility(View.VISIBLE);
                advertPanel.setVisibility(View.VISIBLE);
            }

            // The click opens StartWebviewActivity with the link captured from this first advert.
            advertPanel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent webViewIntent = new Intent(context, StartWebviewActivity.class);
                    webViewIntent.putExtra("url", advertUrl);
                    startActivity(webViewIntent);
                }
            });
        } else {
            advertPanel.setVisibility(View.GONE);
        }

        closeAdvert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                advertPanel.setVisibility(View.GONE);
            }
        });

        // The header now exists. If a location event has already supplied the city, the advert is
        // requested here instead of in onLocationChanged.
        if (locationPending && city != null) {
            requestAdvert();
            locationPending = false;
        }

        // Skips Glide only for an exactly empty image string.
        if (!"".equals(detail.getImage())) {
            Glide.with(context)
                    .load(detail.getImage())
                    .into(titleImage);
        }

        title.setText(detail.getTitle());
        time.setText(detail.getShelfTime());
        // Wraps the server HTML with a style that forces long words to wrap, then loads it with an
        // empty base URL as UTF-8 text.
        String tag = "<html><header><style type=\"text/css\">body {word-wrap:break-word;}</style></header>";
        tag += detail.getContent() + "</html>";
        webView.loadDataWithBaseURL("", tag, "text/html", "UTF-8", null);
        // Header and footer are inflated with a null parent, so their XML layout params are not
        // applied. The title and submit button are therefore sized to the screen width explicitly.
        int screenWidth =((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        title.setWidth(screenWidth);
        View footerView = LayoutInflater.from(this.context).inflate(R.layout.item_footer_wjdc, null);
        RecyclerView rcSubject = (RecyclerView)footerView.findViewById(R.id.recy_subject);
        TextView textView = (TextView) footerView.findViewById(R.id.tv_submit);
        textView.setWidth(screenWidth);
        // When isSign is 1 the submit button is disabled and greyed.
        if (detail != null && detail.getIsSign() == 1) {
            textView.setEnabled(false);
            textView.setBackgroundResource(R.color.base_gray);
        }

        // Each footer row holds a free-text question whose EditText writes its text into answers.
        otherAdapter = new CommonAdapter<WjdcDetailBean.DataBean.QuestionsBean>(context, R.layout.item_wjdc_list2, otherQuestions) {

            @Override
            protected void convert(ViewHolder holder, WjdcDetailBean.DataBean.QuestionsBean element, final int position) {
                final int subjectId = element.getSubjectId();
                holder.setText(R.id.tv_title, element.getExamTitle());
                final EditText getData = (EditText)holder.getView(R.id.et_input);
                int type = element.getSelect_type();
                // Recycled rows keep the watcher from their previous bind, stored under the
                // et_input tag. It is removed before setText so the prefill is not recorded under
                // the old row's subject.
                if (getData.getTag(R.id.et_input) instanceof TextWatcher) {
                    getData.removeTextChangedListener((TextWatcher) getData.getTag(R.id.et_input));
                }
                // Prefills the first element of the user's saved answer. A null first element
                // gives an empty field.
                if (element.getUserAswer() != null) {
                    getData.setText(element.getUserAswer().get(0) == null ? "" : (String) element.getUserAswer().get(0));
                }

                if (detail != null && detail.getIsSign()  == 1) {
                    getData.setEnabled(false);
                }

                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String answer = getData.getText().toString().trim();

                        if (answers.containsKey(subjectId)) {
                            answers.remove(subjectId);
                        }

                        currentAnswers = new HashSet<String>();
                        currentAnswers.add(answer);
                        answers.put(subjectId,currentAnswers);
                    }
                };
                // The watcher is saved on the view so the next bind of this recycled row can
                // remove it.
                getData.setTag(R.id.et_input, watcher);
                getData.addTextChangedListener(watcher);


            }
        };

        rcSubject.setLayoutManager(new LinearLayoutManager(this.context));
        rcSubject.setAdapter(otherAdapter);

        // Only choice questions are required to have an entry in answers; free-text questions are
        // not checked. A userId of 0 clears the session and opens login instead of submitting.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.show(context,userId+"");
                submitBlocked = false;

                for (int i = 0; i < choiceQuestions.size(); i++) {
                    int key = choiceQuestions.get(i).getSubjectId();

                    if (answers.get(key) == null) {
                        submitBlocked = true;
                        ToastUtils.show(context, "请选择或输入内容");
                        return;
                    }
                }

                if (submitBlocked == true) {
                    return;
                } else if (userId == 0) {
                    ToastHelper.show(context, "请先登录");
                    SessionUtils.clear();
                    LoginHelper.openLogin((BaseActivity)context);
                    return;
                }

                submitAnswers();
            }
        });

        headerAndFooterWrapper.addHeaderView(headerView);
        headerAndFooterWrapper.addFootView(footerView);
        swipeTarget.setAdapter(headerAndFooterWrapper);
    }

    /**
     * After each page load, images and videos are scaled to the view's width. Every clicked link
     * is loaded inside the same WebView, and returning true stops the system from handling it.
     */
    private class WebClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            fitMediaToWidth(view);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Injects a script that sets width 100% and height auto on every img and video element, so
     * media scales to the WebView's width.
     */
    private void fitMediaToWidth(WebView webView) {
        int webViewWidth = webView.getWidth();

        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img');" +
                "var videos = document.getElementsByTagName('video');" +
                "for(var i=0;i<objs.length;i++) " +
                " {" +
                "var img = objs[i];       " +
                "img.style.width = '100%'; img.style.height = 'auto';  " +
                "}" +
                "for(var i=0;i<videos.length;i++) " +
                " {" +
                "var video = videos[i];       " +
                "video.style.width = '100%'; video.style.height = 'auto';  " +
                "}" +
                "})()");
    }


    /**
     * Requests adverts for the located city. On code 200 it takes the first item, stores its link
     * in advertUrl, and shows the panel only when the image is non-null and non-empty. Codes 600
     * and 800 clear the session and open login. Parse failures are printed.
     */
    private void requestAdvert() {
        AdvertApi.getAdverts(userId, token, 10, "浙江省", city, new AdvertApi.AdvertCallback() {
            @Override
            public void onResult(String getData) {
                try {
                    JSONObject jsonObject = new JSONObject(getData);

                    if (jsonObject.getString("code").equals("200")) {
                        AdvertPicBean advertObject = new Gson().fromJson(getData,AdvertPicBean.class);
                        AdvertPicBean.DataBean advert = advertObject.getData().get(0);
                        String advertPicUrl = advert.getImage() == null ? "" : advert.getImage();
                        advertUrl = advert.getImageUrl();

                        if (advertPicUrl.isEmpty()) {
                            advertPanel.setVisibility(View.GONE);
                        } else {
                            Glide.with(context).load(advertPicUrl).into(advertImage);
                            closeAdvert.setVisibility(View.VISIBLE);
                            advertPanel.setVisibility(View.VISIBLE);
                        }
                    }

                    if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
                        SessionUtils.clear();
                        LoginHelper.openLogin((BaseActivity)context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts a JSON body of userId and activityId with a connect timeout of 10000 ms (10 s).
     * Network errors and cancellation are only logged, so the screen stays without content.
     */
    private void requestActivityInfo() {
        String getData = ApiConfig.API_URL + "v1/activity/info";
        RequestParams params = new RequestParams(getData);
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
            public void onSuccess(String getData) {
                try {
                    JSONObject jsonObject = new JSONObject(getData);

                    // On code 200 the reply is parsed into detail, and message 1 is sent so
                    // showQuestions runs through the handler.
                    if (jsonObject.getString("code").equals("200")) {
                        WjdcDetailBean detailBean = new Gson().fromJson(getData,WjdcDetailBean.class);
                        detail = detailBean.getData();

                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);

                    }

                    // Codes 600 and 800 clear the stored session and open the login screen.
                    if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
                        SessionUtils.clear();
                        LoginHelper.openLogin((BaseActivity)context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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

    /**
     * Serialises answers as a list of subject id and answer pairs. For example {3: {"5","7"}} with
     * activity 12 and user 34 gives
     * {"activityId":12,"userId":34,"answer":[{"id":3,"answer":["5","7"]}]}. HashMap and HashSet
     * iteration sets the order.
     */
    private void submitAnswers() {
        String getData = ApiConfig.API_URL + "v1/activity/Questionnaire";
        RequestParams params = new RequestParams(getData);
        JSONObject json = new JSONObject();
        JSONArray answerArray = new JSONArray();

        try {
            for (Integer subjectId : answers.keySet()) {
                JSONObject answerObject = new JSONObject();
                JSONArray optionsArray = new JSONArray();
                HashSet<String> options = answers.get(subjectId);

                for (String optionId : options) {
                    optionsArray.put(optionId);
                }

                answerObject.put("id", subjectId);
                answerObject.put("answer", optionsArray);
                answerArray.put(answerObject);
            }
            json.put("activityId", activityId);
            json.put("userId", userId);
            json.put("answer", answerArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.setBodyContent(json.toString());
        params.setConnectTimeout(10000);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String getData) {
                try {
                    JSONObject jsonObject = new JSONObject(getData);
                    // A reply without a message field raises JSONException here, before the code
                    // is read. The exception is caught and printed, so neither branch below runs.
                    String message = jsonObject.getString("message");

                    // Success shows the server's message and closes the screen.
                    if (jsonObject.getString("code").equals("200")) {
                        ToastUtils.show(context, message);
                        finish();
                    }

                    if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
                        SessionUtils.clear();
                        LoginHelper.openLogin((BaseActivity)context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(logTag, "onError: " + ex.getMessage());
                // Network failure shows a toast and keeps the screen, so the answers are still in
                // place for another tap.
                ToastUtils.show(context, "提交失败，请检查网络");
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

    /**
     * Set by showQuestions from the header view. It stays null until then, which onLocationChanged
     * uses to tell that the header is not built yet.
     */
    private FrameLayout advertPanel;
    private ImageView advertImage;
    private ImageView closeAdvert;
    /**
     * Written by requestAdvert's reply.
     */
    private String advertUrl;
    /**
     * Filled only from a successful location fix in onLocationChanged.
     */
    private String city;
    private WebView webView;
    /**
     * Stays true until the first advert request is issued from either onLocationChanged or
     * showQuestions.
     */
    private boolean locationPending = true;
    /**
     * Handles only message 1, sent after the details arrive. It re-checks detail before building
     * the list.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    if (detail != null) {
                        showQuestions();
                    }
                    break;
            }
        }
    };
    /**
     * Maps each subject id to the chosen option ids, or to a one-element set holding free text.
     * Checkbox listeners and text watchers write it; the submit check and submitAnswers read it.
     */
    Map<Integer, HashSet<String>> answers = new HashMap<>();
    /**
     * Scratch set shared by all checkbox listeners and text watchers. Each one either assigns it a
     * new or existing set before using it.
     */
    HashSet<String> currentAnswers = new HashSet<>();
}
