/*
 * Shows the signed-in user's points center: a notice marquee, cumulative points, today's task list
 * and today's points total. Every load starts from onResume or a retry: loadData fires the notice,
 * cumulative-points and task-rule requests. The task response is grouped by action code and
 * ordered by two fixed arrays. It also checks two sets of completion flags and may post actions 32
 * and 10082. After rendering, the activity calls its own onSuccess to fetch today's total and
 * animate the score. The isFront flag, set in onResume and cleared in onStop, decides whether a
 * finished task response is drawn.
 */
package com.fenmevik.chinabluenews.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter.CategoryAdapter;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.activity.CommonWebActivity;
import com.fenmevik.chinabluenews.oldstruct.contract.CommomListContract;
import com.fenmevik.chinabluenews.oldstruct.datamodel.NewsSpecial;
import com.fenmevik.chinabluenews.oldstruct.listener.AppBarLayoutStateChangeListener;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.ui.CustomMarqueeTextView;
import com.fenmevik.chinabluenews.ui.LoadingLayoutWithBack;
import com.fenmevik.chinabluenews.utils.ThemeManager;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.userlibrary.UserUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.FinalStatusBarUtil;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.SystemNetUtils;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import skin.support.widget.SkinCompatImageView;

import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

/**
 * Of the contract methods, only showView, retry, showNoData and onSuccess do any work. The
 * activity is also handed to IntegralAddCallback as the target when it posts actions 32 and 10082.
 */
public class UserIntegrationActivity extends BaseActivity implements CommomListContract.View<NewsSpecial>, IntegralAddCallback.OnIntegralSuccessCallback {
    @BindView(R.id.go_back_btn)
    SkinCompatImageView go_back_btn;
    @BindView(R.id.center_title)
    CustomSkinTextView centerTitle;
    @BindView(R.id.abl)
    AppBarLayout abl;
    /**
     * Despite its id, this is the score TextView. loadData resets it to "0" and onSuccess later
     * fills it with today's total.
     */
    @BindView(R.id.iv_special)
    TextView score;
    @BindView(R.id.integrationHistory)
    TextView integrationHistoryView;
    /**
     * Created lazily on the first non-empty task list. Later loads clear and refill this same
     * adapter.
     */
    private CategoryAdapter sectionedAdapter;
    private LoadingLayoutWithBack mLoadingLayout;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    /**
     * Taken from the user info at the start of each loadData; it keeps its previous value,
     * possibly null, when no user info exists. Both the task-rule and today-points requests send
     * it.
     */
    private String sessionId;
    /**
     * Set true in onResume before loadData, and false in onStop, so a task response that arrives
     * while the screen is hidden is not drawn.
     */
    private boolean isFront = true; //页面是否处于前台
    /**
     * Built on the first successful today-points response and reused after that, so every later
     * response animates the same helper.
     */
    private DancingNumberHelper mDancingNumberHelper;

    /**
     * Intent extra read from the incoming intent and forwarded unchanged to the points detail
     * page; it is null if the caller never set it.
     */
    public static final String KEY_TOTAL_INTEGRAL = "total_integral";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_center);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        FinalStatusBarUtil.setDarkMode(this);

        initView();
        initData();
        initListener();
        initNetWorkState();
    }

    /**
     * Holds the "path" value of a code-200 getZcode response and stays null until one arrives. It
     * is read whenever the download dialog is built.
     */
    private String mZcodeBitmap;

    /**
     * Retry reloads only while the network is connected; otherwise the click does nothing and the
     * empty view stays. showContent runs straight after the requests start, not after they return.
     */
    private void initNetWorkState() {
        mLoadingLayout.setEmptyImage(R.mipmap.theme_error_default);
        mLoadingLayout.setOnRetryClickListener(v -> {
            if (SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
                loadData();
                mLoadingLayout.showContent();
            }
        });
        mLoadingLayout.setOnFinishClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a network it shows a toast and the empty view but still calls loadData, so the
        // requests still go out.
        if (!SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
            ToastUtils.show("网络不可用，请检查网络后再试。", this);
            if (mLoadingLayout != null)
                mLoadingLayout.showEmpty();
        }
        isFront = true;
        loadData();
    }

    private void initListener() {
        // When expanded, the title is white, the back icon white and the status bar dark. When
        // collapsed, the icon turns black and the title takes the theme color, and the status bar
        // switches to light mode only while the light theme is showing. Any other state changes
        // nothing.
        abl.addOnOffsetChangedListener(new AppBarLayoutStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    case EXPANDED:
                        go_back_btn.setBackgroundResource(R.mipmap.back_white);
                        FinalStatusBarUtil.setDarkMode(UserIntegrationActivity.this);
                        centerTitle.setSkinTextColorResource(com.rich.oauth.R.color.white);
                        break;
                    case COLLAPSED:
                        go_back_btn.setBackgroundResource(R.mipmap.theme_back_black);
                        if (ThemeManager.getInstance().isShowingLightMode()) {
                            FinalStatusBarUtil.setLightMode(UserIntegrationActivity.this);
                        }
                        centerTitle.setSkinTextColorResource(R.color.theme_first_textcolor_with_c9cacc);
                        break;

                    default:
                        break;
                }
            }
        });

        findViewById(R.id.tv_intergral_detail).setOnClickListener(
                v -> ARouter.getInstance()
                        .build("/mine/integral_detail_activity")
                        .withString(KEY_TOTAL_INTEGRAL, getIntent().getStringExtra(KEY_TOTAL_INTEGRAL))
                        .navigation(this));
        ImageView goMarket = findViewById(R.id.go_market);
        // If any link in the config chain is null, the button keeps its layout visibility and gets
        // no listener. The click handler reads the config again when tapped and opens the web page
        // only for a non-empty mall link.
        if (NewsApplication.getAppConfig() != null && NewsApplication.getAppConfig().getData() != null
                && NewsApplication.getAppConfig().getData().getOnOrOff() != null) {
            if (!NewsApplication.getAppConfig().getData().getOnOrOff().showIntegralMall()) {
                goMarket.setVisibility(View.GONE);
            } else {
                goMarket.setVisibility(View.VISIBLE);
                goMarket.setOnClickListener(v -> {
                    if (NewsApplication.getAppConfig() != null &&
                            NewsApplication.getAppConfig().getData() != null) {
                        final String integralMallLink = NewsApplication.getAppConfig().getData()
                                .getIntegralMallLink();
                        if (StringUtil.isNotEmpty(integralMallLink)) {
                            Intent intent = new Intent(v.getContext(), CommonWebActivity.class);
                            intent.putExtra("title", "积分商城");
                            intent.putExtra("isAddUser", "0");
                            intent.putExtra("url", integralMallLink);
                            v.getContext().startActivity(intent);
                        }
                    }
                });
            }
        }

    }

    @OnClick({R.id.go_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_back_btn:
                finish();
                break;
        }
    }

    String xxlFloatModeParams;

    private void initData() {
        // Builds the invitation link from the current user id with a from=app query; getZcode then
        // requests a code for it.
        String url = "http://wap.news.example/task/invitation/link/f_uid/" + NewsApplication.getUser_info().getUserId() + "?from=app";
        UserUtils.getZcode(url, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    if (response != null && !TextUtils.isEmpty(response.body())) {
                        // Any parse failure is swallowed, so mZcodeBitmap keeps whatever value it
                        // had.
                        final JSONObject responseBodyJson = (JSONObject) JSONObject.parse(response.body());
                        final String responseCode = responseBodyJson.getString("code");
                        if (!TextUtils.isEmpty(responseCode) && "200".equals(responseCode)) {
                            mZcodeBitmap = responseBodyJson.getString("path");
                        }
                    }
                } catch (Exception exception) {
                    // nothing
                }
            }
        });

        // The observer is bound to this activity's lifecycle. Each "app_download" event builds a
        // new dialog using the current mZcodeBitmap, which may still be null if the code response
        // has not arrived.
        LiveEventBus.get("app_download", String.class).observe(this, d -> {
            final DownLoadTipDialog cstDailog = new DownLoadTipDialog(this,
                    NewsApplication.getUser_info().getNickName(),
                    mZcodeBitmap);
            // Refreshes DisplayUtil's static screen metrics just before the dialog is created and
            // shown.
            initDisplayOpinion();
            cstDailog.setDialogCloseable(true);
            cstDailog.setBackViewColor(Color.parseColor("#AA333333"))
                    .setOverScreen(true)
                    .setOnCloseClickListener(v -> {
                    });
            cstDailog.showAdDialog(-11);
        });
    }

    /**
     * Copies density, densityDpi and pixel sizes into DisplayUtil's static fields. The dip sizes
     * are derived from the same pixel sizes through px2dip.
     */
    private void initDisplayOpinion() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        DisplayUtil.density = dm.density;
        DisplayUtil.densityDPI = dm.densityDpi;
        DisplayUtil.screenWidthPx = dm.widthPixels;
        DisplayUtil.screenhightPx = dm.heightPixels;
        DisplayUtil.screenWidthDip = DisplayUtil.px2dip(getApplicationContext(), dm.widthPixels);
        DisplayUtil.screenHightDip = DisplayUtil.px2dip(getApplicationContext(), dm.heightPixels);
    }

    /**
     * Starts three independent requests: the notice column, cumulative points and today's task
     * rules. It then sets the score and today-change texts to "0". The callbacks run later, so
     * these placeholders show until the responses overwrite them.
     */
    private void loadData() {
        if (NewsApplication.getUser_info() != null) {
            sessionId = NewsApplication.getUser_info().getSessionId();
        }
        //信息通知
        CztvHttpRequest.getColumnNews("13678", "", new JsonCallback<NewBlueNewsColumnListEntity>() {
            // Uses only the first node and its first content item. A missing data, node list or
            // content entry throws, and the catch hides the whole notice row. An empty description
            // hides the row but still lets the draw entry below be shown.
            @Override
            public void onSuccess(Response<NewBlueNewsColumnListEntity> response) {
                View root = findViewById(R.id.notice_root);
                try {
                    NewBlueNewsColumnListEntity.DataBean.NodeListBean nodeListBean = response.body().getData().getNodeList().get(0);
                    CustomMarqueeTextView tv_news_notice = findViewById(R.id.tv_news_notice);
                    final List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> contents = nodeListBean.getContents();
                    if (!TextUtils.isEmpty(contents.get(0).getDesc())) {
                        tv_news_notice.setText(contents.get(0).getDesc());
                        tv_news_notice.requestFocus();
                    } else {
                        root.setVisibility(View.GONE);
                    }
                    View everyDayDraw = findViewById(R.id.every_day_chou);
                    // The draw entry is visible only when the first content item has a detail URL.
                    // The click reads that URL from the captured list when tapped.
                    if (!TextUtils.isEmpty(contents.get(0).getNewsDetailUrl())) {
                        everyDayDraw.setVisibility(View.VISIBLE);
                        everyDayDraw.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(UserIntegrationActivity.this, CommonWebActivity.class);
                                intent.putExtra("title", "每日抽奖");
                                intent.putExtra("isAddUser", "0");
                                intent.putExtra("url", contents.get(0).getNewsDetailUrl());
                                startActivity(intent);
                            }
                        });
                    } else {
                        everyDayDraw.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    root.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response<NewBlueNewsColumnListEntity> response) {
                super.onError(response);
                // On a failed request the notice row is hidden, the same as for a malformed
                // response.
                findViewById(R.id.notice_root).setVisibility(View.GONE);
            }
        });

        queryUserPoints();

        // A null response or body shows the empty state. A response whose code is not "200" leaves
        // the list and today's total untouched and shows no empty state.
        UserUtils.queryMyPointsRuleToday(sessionId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    if (response == null || response.body() == null) {
                        showNoData();
                        return;
                    }
                    IntegralBean bean = JSON.parseObject(response.body(), IntegralBean.class);


                    List<IntegralBean.DataBean> data = bean.getData();

                    // commListt collects the daily-task actions and commLists the advanced-task
                    // actions; each is ordered separately below.
                    List<IntegralBean.DataBean> commListt = new ArrayList<>(10);
                    List<IntegralBean.DataBean> commLists = new ArrayList<>(5);

                    if (bean != null && "200".equals(bean.getCode())) {
                        // All flags start false, so a task missing from the response counts as
                        // unfinished. tempMapNormal must be all true to post action 32.
                        // tempMapSpecial, with 10082 ignored, must also be all true to post 10082.
                        Map<Integer, Boolean> tempMapNormal = new HashMap<>(7);
                        Map<Integer, Boolean> tempMapSpecial = new HashMap<>(7);
                        tempMapNormal.put(1, false);
                        tempMapNormal.put(2, false);
                        tempMapNormal.put(5, false);
                        tempMapNormal.put(4, false);
                        tempMapNormal.put(10050, false);
                        tempMapSpecial.put(10078, false);
                        tempMapSpecial.put(10079, false);
                        tempMapSpecial.put(10080, false);
                        tempMapSpecial.put(10027, false);
                        tempMapSpecial.put(10413, false);
                        tempMapSpecial.put(10082, false);

                        // The -1 indexes mean "not seen". For 15, 29, 10073, 34 and 10008, a later
                        // entry with the same code replaces an earlier one.
                        IntegralBean.DataBean tempData29 = null;
                        IntegralBean.DataBean tempData15 = null;
                        IntegralBean.DataBean tempData34 = null;
                        IntegralBean.DataBean tempData10073 = null;
                        int index10073 = -1;
                        int index15 = -1;
                        int index29 = -1;
                        for (int i = 0; i < data.size(); i++) {
                            IntegralBean.DataBean dataBean = data.get(i);
                            // A non-numeric action throws NumberFormatException, which the outer
                            // catch only logs. Nothing is then rendered.
                            int action = Integer.parseInt(dataBean.getAction());
                            if (action == 1
                                    || action == 2
                                    || action == 4
                                    || action == 5
                                    || action == 32
                                    || action == 10050
                                    || action == 10079) {
                                // A task counts as complete when points equals maxPoints. A null
                                // maxPoints throws, and the catch below then drops the whole list.
                                // 10079 is listed with the daily tasks but counts toward 10082.
                                if (dataBean.getMaxPoints().equals(dataBean.getPoints())) {
                                    (action == 10079 ? tempMapSpecial : tempMapNormal).put(action, true);
                                }
                                commListt.add(dataBean);
                            } else if (action == 10027
                                    || action == 10078
                                    || action == 10080
                                    || action == 10082
                                    || action == 10413) {

                                // The completion flag is set before the quiz switch is checked, so
                                // 10027 counts toward 10082 even when it is hidden from the list.
                                if (dataBean.getMaxPoints().equals(dataBean.getPoints())) {
                                    tempMapSpecial.put(action, true);
                                }
                                if (10027 == action) {
                                    //受 showQuizChallengeH5 开关控制
                                    if (NewsApplication.getAppConfig() != null && NewsApplication.getAppConfig().getData() != null) {
                                        if (NewsApplication.getAppConfig().getData().getOnOrOff() != null
                                                && NewsApplication.getAppConfig().getData().getOnOrOff().showQuizChallengeH5()) {
                                            commLists.add(dataBean);
                                        }
                                    }
                                } else {
                                    commLists.add(dataBean);
                                }
                            } else if (34 == action) {
                                tempData34 = dataBean;
                            } else if (10008 == action) {
                                // mStepData is a field, not a local. It keeps an earlier load's
                                // value when a later response has no 10008 entry, and that value
                                // is still appended below.
                                mStepData = dataBean;
                            } else if (15 == action) {
                                index15 = i;
                            } else if (29 == action) {
                                index29 = i;
                            } else if (10073 == action) {
                                index10073 = i;
                            }
                        }
                        // sort
                        final int responseDatasLength = IntegralType.DAILY_TASK.length;
                        List<IntegralBean.DataBean> tempNormalPoints = new ArrayList<IntegralBean.DataBean>(
                                responseDatasLength) {
                            @Override
                            public boolean add(IntegralBean.DataBean d) {
                                if (!contains(d)) { // 排重
                                    return super.add(d);
                                }
                                return false;
                            }
                        };
                        for (int i = 0; i < responseDatasLength; i++) {
                            for (int j = 0; j < commListt.size(); j++) {
                                IntegralBean.DataBean nb = commListt.get(j);
                                if (Integer.parseInt(nb.getAction()) == IntegralType.DAILY_TASK[i])
                                    tempNormalPoints.add(nb);
                            }
                        }
                        // sort
                        List<IntegralBean.DataBean> tempLocalcolumnPoints = new ArrayList<IntegralBean.DataBean>(IntegralType.ADVANDCED_TASK.length);
                        for (int i = 0; i < IntegralType.ADVANDCED_TASK.length; i++) {
                            for (int j = 0; j < commLists.size(); j++) {
                                if (Integer.parseInt(commLists.get(j).getAction()) == IntegralType.ADVANDCED_TASK[i]) {
                                    tempLocalcolumnPoints.add(commLists.get(j));
                                }
                            }
                        }
                        // ArrayList.addAll copies the elements directly rather than calling add,
                        // so advanced entries skip the duplicate check. The single entries
                        // appended after them go through the overridden add.
                        tempNormalPoints.addAll(tempLocalcolumnPoints);

                        // Final order: sorted daily tasks, sorted advanced tasks, then 34, 10008,
                        // 10073, 15 and 29, each only if present.
                        if (tempData34 != null) {
                            tempNormalPoints.add(tempData34);
                        }
                        if (mStepData != null) {
                            tempNormalPoints.add(mStepData);
                        }
                        if (index10073 >= 0) {
                            tempData10073 = data.get(index10073);
                        }
                        if (tempData10073 != null) {
                            tempNormalPoints.add(tempData10073);
                        }
                        if (index15 >= 0) {
                            tempData15 = data.get(index15);
                        }
                        if (tempData15 != null) {
                            tempNormalPoints.add(tempData15);
                        }
                        if (index29 >= 0) {
                            tempData29 = data.get(index29);
                        }
                        if (tempData29 != null) {
                            tempNormalPoints.add(tempData29);
                        }
                        // A completed action 32 was also put into tempMapNormal as true, so it
                        // never blocks this check. Whenever every flag is true on a load, action
                        // 32 is posted again through doAction.
                        boolean finishTemp1 = true;
                        Iterator<Integer> keys1 = tempMapNormal.keySet().iterator();
                        while (keys1.hasNext()) {
                            boolean b = tempMapNormal.get(keys1.next());
                            if (b == false) {
                                finishTemp1 = false;
                                break;
                            }
                        }
                        if (finishTemp1) {
                            IntegralAddCallback callback = new IntegralAddCallback(32);
                            callback.setCallback(UserIntegrationActivity.this);
                            UserUtils.doAction(32, NewsApplication.getUser_info().getSessionId(), "", callback);
                        }

                        // 10082 is skipped because it is the action posted here. It is posted only
                        // when the daily check above also passed.
                        boolean finishTemp2 = true;
                        Iterator<Integer> keys2 = tempMapSpecial.keySet().iterator();
                        while (keys2.hasNext()) {
                            Integer action = keys2.next();
                            if (action == 10082) {
                                continue;
                            }
                            boolean b = tempMapSpecial.get(action);
                            if (b == false) {
                                finishTemp2 = false;
                                break;
                            }
                        }
                        if (finishTemp1 && finishTemp2) {
                            IntegralAddCallback callback = new IntegralAddCallback(10082);
                            callback.setCallback(UserIntegrationActivity.this);
                            UserUtils.doAction(10082, NewsApplication.getUser_info().getSessionId(), "", callback);
                        }
                        // onSuccess(null) fetches today's total even when showViewWithData
                        // returned early because the screen was hidden.
                        showViewWithData(tempNormalPoints);
                        UserIntegrationActivity.this.onSuccess(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        ((TextView) findViewById(R.id.iv_special)).setText("0");
        ((TextView) findViewById(R.id.tv_news_intro)).setText("今日变动 " + "0");

    }

    /**
     * Nothing is requested for a logged-out user. Responses arriving after the activity is
     * destroyed are ignored, and parse errors are swallowed, leaving the label unchanged.
     */
    private void queryUserPoints() {
        if (!NewsApplication.isLogin()) {
            return;
        }
        UserUtils.queryMyPoints(NewsApplication.getUser_info().getSessionId(),
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (isDestroyed()) {
                            return;
                        }
                        try {
                            final String body = response.body();
                            if (!TextUtils.isEmpty(body)) {
                                JSONObject totalData = JSONObject.parseObject(body);
                                final String codes = totalData.getString("code");
                                if ("200".equals(codes)) {
                                    JSONObject data = totalData.getJSONObject("data");
                                    String integralHistory = data.getString("integrationHistory");
                                    if (StringUtil.isNotEmpty(integralHistory)) {
                                        // Updated only for code "200" with a non-empty
                                        // integrationHistory value; otherwise the view keeps its
                                        // previous text.
                                        integrationHistoryView.setText("累计获得积分：" + integralHistory);
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    IntegralBean.DataBean mStepData = null;

    @Override
    protected void onStop() {
        super.onStop();
        isFront = false;
    }

    /**
     * Returns without drawing when the screen is not in front or the list is empty, so an empty
     * response keeps the old list. On first use it creates the adapter with a listener whose
     * callbacks do nothing, then attaches a vertical LinearLayoutManager. Later calls clear the
     * adapter's data, notify the change, then refill it.
     */
    private void showViewWithData(List<IntegralBean.DataBean> dataBeans) {
        if (!isFront) return;
        if (dataBeans == null || dataBeans.size() == 0) {
            return;
        }
        if (sectionedAdapter == null) {
            sectionedAdapter = new CategoryAdapter(this);
            sectionedAdapter.setXxlFloatModeParams(xxlFloatModeParams);
            sectionedAdapter.setIBindingItemClickListener(new IBindingItemClickListener(){

                @Override
                public void onItemClicked(int position, Object object) {

                }

                @Override
                public void onItemClicked(int position, Object object, RecyclerView.Adapter adapter) {

                }

                @Override
                public void onItemClicked(int position, Object object, ViewGroup view, ViewGroup itemViewRoot) {

                }

                @Override
                public void stopPlayer() {

                }

                @Override
                public void handlerChildViewDetached(RecyclerView parent, View child) {

                }
            });
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(sectionedAdapter);

            sectionedAdapter.getData().addAll(dataBeans);
        } else {
            sectionedAdapter.clear();
            sectionedAdapter.notifyDataSetChanged();

            sectionedAdapter.getData().addAll(dataBeans);
        }
        // Marks positions 0 up to the new list size as changed, after the data has been replaced
        // in either branch.
        sectionedAdapter.notifyItemRangeChanged(0, dataBeans.size());
    }

    /**
     * Must run before initNetWorkState and any load, because those methods use mLoadingLayout and
     * recyclerView.
     */
    private void initView() {
        mLoadingLayout = findViewById(R.id.loading_layout);
        recyclerView = findViewById(R.id.pinnedListView);
    }

    /**
     * This and the contract callbacks down to setPresenter have empty bodies and do nothing on
     * this screen.
     */
    @Override
    public void showNoNetwork() {

    }

    @Override
    public void addToList(NewsSpecial newsSpecial) {

    }

    @Override
    public void setList(NewsSpecial newsSpecial) {

    }

    @Override
    public void setList(List<NewsSpecial> list) {

    }

    @Override
    public void applySkin() {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showView() {
        mLoadingLayout.showContent();
    }

    @Override
    public void retry() {
        // Repeats the full load, including the task-rule request that may post actions 32 and
        // 10082.
        loadData();
    }

    @Override
    public void showNoData() {
        mLoadingLayout.showEmpty();
    }

    @Override
    public void onSuccess(Response<String> stringResponse) {
        UserUtils.getTodayPointsInfo(sessionId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    if (response == null || response.body() == null) {
                        return;
                    }
                    TodayPointsBean bean = JSON.parseObject(response.body(), TodayPointsBean.class);


                    if (bean != null && "200".equals(bean.getCode())) {

                        //积分抖动动画相关
                        if (mDancingNumberHelper == null) {
                            mDancingNumberHelper = new DancingNumberHelper(score);
                        }

                        String total = bean.getData().getPoints();
                        // Totals longer than five characters shrink the score to 0.8 scale:
                        // "123456" has six characters and is scaled, while "12345" is not. Nothing
                        // in this class sets the scale back to 1.
                        if (!TextUtils.isEmpty(total) && total.length() > 5) {
                            score.setScaleX(0.8f);
                            score.setScaleY(0.8f);
                        }
                        score.setText(total);
                        // The text is set before dance runs, so the animation uses the new total.
                        mDancingNumberHelper.dance();

                        //积分抖动动画相关 end

                        ((TextView) findViewById(R.id.tv_news_intro)).setText("今日变动 " + bean.getData().getCustomTodayChange());
                    }
                } catch (Exception e) {
                }
            }
        });
    }
}
