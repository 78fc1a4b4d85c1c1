/*
 * Shows a message box with three tabs. Each tab is backed by its own fragment, created once in
 * initView and swapped into the same container when its header is tapped. selectTab highlights one
 * header and shows only its matching view, and currentTab records the tab in front, starting with
 * the road tab. The header bar's right text opens a confirm dialog. On confirm, if a token is
 * stored, the user id and token are sent to the server to delete all messages, which then either
 * posts an EventBus "clear" event or, for codes 600 and 800, sends the user to login.
 */
package com.soldemex.trafficsound.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.frag.MyBoomNewsFragment;
import com.soldemex.trafficsound.frag.MyBoomRoadFragment;
import com.soldemex.trafficsound.frag.MyBoomWeiQuanFragment;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.EventBusBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.widget.HeaderBar;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/*
消息盒子
 */
public class BoomNewsActivity extends BaseActivity {

    @BindView(R.id.hb_boom)
    HeaderBar headerBar;
    @BindView(R.id.v_road_case)
    View v_RoadCase;
    @BindView(R.id.tv_road_case)
    TextView tv_RoadCase;
    @BindView(R.id.v_news)
    View v_News;
    @BindView(R.id.tv_news)
    TextView tv_News;
    @BindView(R.id.v_weiquan)
    View v_Wq;
    @BindView(R.id.tv_weiquan)
    TextView tv_Wq;

    /**
     * Each fragment is created once and reused, so returning to a tab puts the same instance back
     * into the container.
     */
    private MyBoomRoadFragment roadFragment;
    private MyBoomNewsFragment newsFragment;
    private MyBoomWeiQuanFragment weiquanFragment;
    /**
     * token and userId are filled only when the clear dialog is confirmed, just before
     * deleteAllNews reads them.
     */
    private String token;
    private int userId;
    private String TAG = "BoomNewsActivity";
    private TextView[] tabTextViews;
    private View[] tabViews;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boom_news;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initHeaderBar();
        initFragments();
    }

    private void initFragments() {
        roadFragment = new MyBoomRoadFragment();
        newsFragment = new MyBoomNewsFragment();
        weiquanFragment = new MyBoomWeiQuanFragment();
        // Array order fixes the indices used by selectTab: 0 road, 1 news, 2 weiquan.
        tabTextViews = new TextView[]{tv_RoadCase, tv_News, tv_Wq};
        tabViews = new View[]{v_RoadCase, v_News, v_Wq, };
        // The road fragment goes in first, matching currentTab's start value BOOMROAD; selectTab
        // isn't called here, so the headers keep their layout look until a tab is tapped.
        replaceFragment(R.id.fl_replace_boom, roadFragment);
    }

    //默认显示路况
    BoomTab currentTab = BoomTab.BOOMROAD;

    @OnClick(R.id.v_road_case)
    public void onRoadCaseClick() {
        selectTab(0);
        replaceFragment(R.id.fl_replace_boom, roadFragment);
        currentTab = BoomTab.BOOMROAD;
    }

    @OnClick(R.id.v_news)
    public void onNewsClick() {
        selectTab(1);
        replaceFragment(R.id.fl_replace_boom, newsFragment);
        currentTab = BoomTab.BOOMNEWS;
    }

    @OnClick(R.id.v_weiquan)
    public void onWeiQuanClick() {
        selectTab(2);
        replaceFragment(R.id.fl_replace_boom, weiquanFragment);
        currentTab = BoomTab.BOOMWEIQUN;
    }

    /**
     * Resets all three headers to base_white text with hidden views, then marks only the given
     * index; for example, selectTab(1) turns tv_News white and makes v_News visible while the
     * other two stay invisible. index must be 0 to 2.
     */
    private void selectTab(int index) {
        for (int i = 0; i < tabTextViews.length; i++) {
            tabTextViews[i].setTextColor(getResources().getColor(R.color.base_white));
            tabViews[i].setVisibility(View.INVISIBLE);
        }
        tabTextViews[index].setTextColor(getResources().getColor(R.color.white));
        tabViews[index].setVisibility(View.VISIBLE);
    }

    /**
     * 初始化顶部标题头.
     */
    private void initHeaderBar() {
        headerBar.setTitle(getString(R.string.bl_title));
        headerBar.setAndShowRightTitle(getString(R.string.clear));
        headerBar.setOnRightTextClickListsner(new HeaderBar.OnCustonClickListener() {
            @Override
            public void customClick(View view) {
                ToastHelper.showConfirmDialog(context, "是否清空数据？", "清空", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty stored token is treated as not logged in, so no request is
                        // sent.
                        if (!"".equals(SharedPrefs.getString("token"))) {
                            userId = SharedPrefs.getInt("userid");
                            token = SharedPrefs.getString("token");
                            deleteAllNews();
                        }
                    }
                });
            }
        });
    }

    //清除所有消息
    private void deleteAllNews() {
        // userId and userToken travel in a JSON body rather than as query parameters.
        String urlinfo = ApiConfig.BASE_URL + "v1/account/news/deleteAll";
        RequestParams requestParams = new RequestParams(urlinfo);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("userToken", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((org.xutils.http.BaseParams) requestParams).setBodyContent(jsonObject.toString());
        // Connect timeout of 10000 ms, that is 10 seconds.
        requestParams.setConnectTimeout(10000);
        org.xutils.x.http().post(requestParams, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // code is read as a string; on "200" the server's result text is shown and an
                    // EventBusBean carrying "clear" is posted on the default bus.
                    if (jsonObject.getString("code").equals("200")) {
                        ToastHelper.showToast(BoomNewsActivity.this.context, jsonObject.getString("result"));
                        EventBus.getDefault().post(new EventBusBean("clear"));
                    }
                    // Codes 600 and 800 are treated as a session failure: stored user info is
                    // wiped and the login screen opened. Any other code is ignored without a
                    // message.
                    if (jsonObject.getString("code").equals("600") || jsonObject.getString("code").equals("800")) {
                        ToastHelper.showToast(BoomNewsActivity.this.context, jsonObject.getString("result"));
                        SessionUtils.clearUserInfo();
                        // BaseActivity.onCreate set context to this activity, so the cast holds.
                        LoginHelper.goToLogin((BaseActivity) BoomNewsActivity.this.context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                // Network errors are only logged; the user sees no message.
                Log.d(TAG, "onError: " + throwable.getMessage());
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {
                Log.d(TAG, "onCancelled: " + e.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /*
     * 所有的Tab枚举类
     */
    enum BoomTab {
        BOOMROAD,
        BOOMNEWS,
        BOOMWEIQUN
    }
}
