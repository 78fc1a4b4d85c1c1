/*
 * Runs the app's main screen: a three-page pager driven by a bottom tab bar, a side drawer with a
 * user header and a menu list, an overlay panel for the interact tab, and a first-run guide layer.
 * initView sets these up in order: the guide check, a comment-count request, the pager, the drawer
 * menu, the menu download and push alias, the user info, and then the routing of any incoming
 * link. Login state is read from SharedPrefs each time, as a non-empty "token" plus "userid". The
 * user-info and comment-count requests are repeated on restart and resume so the drawer counts
 * stay current. The panel's visibility is kept in step across the tab callbacks, the panel
 * buttons, back press and resume.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabReselectListener;
import com.roughike.bottombar.OnTabSelectListener;
import com.soldemex.trafficsound.AppState;
import com.soldemex.trafficsound.EventBusManager;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.adapter.LeftMenuAdapter;
import com.soldemex.trafficsound.api.ApiClient;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.frag.BaseFragment;
import com.soldemex.trafficsound.frag.NewsFrag;
import com.soldemex.trafficsound.frag.ServicesFrag;
import com.soldemex.trafficsound.frag.TravelFrag;
import com.soldemex.trafficsound.helper.CollectionNotifier;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.https.ApiCallback;
import com.soldemex.trafficsound.https.ApiRequestHandler;
import com.soldemex.trafficsound.https.UserInfoService;
import com.soldemex.trafficsound.jpush.JPushResultHandler;
import com.soldemex.trafficsound.modle.MessageEventBusBean;
import com.soldemex.trafficsound.modle.req.ReqUserInfo;
import com.soldemex.trafficsound.modle.resp.MenuInfo;
import com.soldemex.trafficsound.modle.resp.UserInfo;
import com.soldemex.trafficsound.modle.wrapper.MyCommentBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.utils.ToastUtils;
import com.soldemex.trafficsound.widget.CustomViewPager;
import com.soldemex.trafficsound.widget.OvalCornerImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.BaseParams;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, OnTabSelectListener, OnTabReselectListener {

    /**
     * Page index used when the pager is attached and when the first-page request returns a code
     * other than 200. loadMenuAndPush sets it from the "firstpage" preference: "2" gives 1,
     * anything else gives 0. initView calls setupPager before loadMenuAndPush.
     */
    int defaultPage = 0;

    @BindView(R.id.avatar_iv)
    OvalCornerImageView avatarIv;

    @BindView(R.id.user_tv)
    TextView userTv;

    @BindView(R.id.version)
    TextView version;

    @BindView(R.id.red_dot)
    View red_dot;

    @BindView(R.id.tv_attention)
    TextView attentionTv;

    @BindView(R.id.tv_msg)
    TextView msgTv;

    @BindView(R.id.tv_collection)
    TextView collectionTv;

    /**
     * Filled in setupPager. pagerAdapter reads it only once it is attached, so the list must exist
     * before setAdapter. Index 0 is travel, 1 is news and 2 is services.
     */
    List<BaseFragment> fragments;
    /**
     * Filled by initInject through the app component and used only by loadUserInfo.
     */
    @Inject
    UserInfoService userInfoService;
    /**
     * One request object reused for every user-info call; loadUserInfo overwrites its fields
     * before each fetch.
     */
    @Inject
    ReqUserInfo userInfoRequest;

    @BindView(R.id.drawerlayout_main)
    DrawerLayout drawerLayout;

    /**
     * This is read in initView and again in onResume. A value of 0 is treated as a guest by the click handlers,
     * which clear the session and open login. The local userId variables in other methods shadow
     * this field.
     */
    int userId;

    @BindView(R.id.recycle_left_menu)
    RecyclerView leftMenu;

    @BindView(R.id.bottom_navigation_bar)
    BottomBar bottomNavigationBar;

    @BindView(R.id.main_load)
    FrameLayout mainLoad;

    @BindView(R.id.main_index)
    LinearLayout mainIndex;

    @BindView(R.id.hd_panel)
    LinearLayout hdPanel;

    @BindView(R.id.pages)
    CustomViewPager pages;

    /**
     * Counts taps on the guide's jump control. onJump uses it both as the index of the next guide
     * image and as the threshold for leaving the guide.
     */
    private int jumpCount = 0;
    /**
     * Last total seen from the comment request. It starts at -1 so the first successful response
     * always differs and refreshes the menu.
     */
    private int lastCommentCount = -1;
    /**
     * Static, so its value outlives this activity instance. setupLeftMenu passes the value held at
     * that moment to the LeftMenuAdapter constructor, and loadCommentCount updates it.
     */
    public static int commentCount;
    private LeftMenuAdapter leftMenuAdapter;

    /**
     * Nine guide drawables, filled in checkFirstInstall and shown one per tap by onJump.
     */
    private int[] guideImages;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle state) {
        // Read before any click handler can run, so the guest checks see the stored id from the
        // first tap.
        userId = SharedPrefs.getInt("userid");

        /**
         * 根据是否首次安装APP，进入引导页
         */
        checkFirstInstall();
        // The comment count is requested only when a token is stored; the id comes from a local
        // read, not from the field.
        if (!"".equals(SharedPrefs.getString("token"))) {
            userToken = SharedPrefs.getString("token");
            int userId = SharedPrefs.getInt("userid");
            loadCommentCount(userToken, userId);
        }

        // setupLeftMenu creates leftMenuAdapter, which the callbacks of loadMenuAndPush and
        // loadCommentCount call into.
        setupPager();
        setupLeftMenu();
        loadMenuAndPush();
        refreshUserInfo();
        // The panel starts hidden and is shown only by the interact tab or by resume.
        hdPanel.setVisibility(View.GONE);
        // Runs last, so any linked screen opens on top of a fully set-up main screen.
        handleDeepLink();
    }

    /**
     * Takes the launch intent's data string, keeps the text after "deeplink.example/", and
     * dispatches on its "type" value, with "data" carrying the target id. For example, the path
     * "type6,data42" gives type 6 and data 42, and opens the news details screen with id 42.
     */
    private void handleDeepLink() {
        String url = getIntent().getDataString();
        if (url != null) {
            String[] tmp = url.split("deeplink.example/");
            // A URL without the marker splits into a single element and is ignored.
            if (tmp.length < 2) {
                return;
            }
            String path = tmp[1];
            // A missing or non-numeric type parses to -1, matches no case, and opens nothing.
            switch (parseIntParam(path, "type")) {
                case 1:
                {
                    Intent intent = new Intent();
                    intent.putExtra("pmTypeKey", 1);
                    navigateTo(PMActivity.class, intent);
                    break;
                }
                // Types 1 and 2 open the same screen as the onFM93 and onFM104_5 buttons, with
                // pmTypeKey 1 or 2.
                case 2: // 104.5
                {
                    Intent intent = new Intent();
                    intent.putExtra("pmTypeKey", 2);
                    navigateTo(PMActivity.class, intent);
                    break;
                }
                // Types 3 to 5 map to objectType 1 to 3 by subtracting 2; for example, type 4
                // becomes objectType 2 for DirectPlayActivity.
                case 3:
                case 4:
                case 5:
                {
                    Intent intent = new Intent();
                    intent.putExtra("objectType", parseIntParam(path, "type") - 2);
                    intent.putExtra("id", parseIntParam(path, "data"));
                    navigateTo(DirectPlayActivity.class, intent);
                    break;
                }
                case 6: // 新闻
                {
                    // From here on, the cases build explicit intents and call startActivity
                    // directly instead of navigateTo.
                    Intent intent = new Intent(context, NewsDetailsActivity.class);
                    intent.putExtra("id", parseIntParam(path, "data"));
                    startActivity(intent);
                    break;
                }
                case 7: // 互动-投票
                {
                    Intent intent = new Intent(context, HDTPDetailActivity.class);
                    intent.putExtra("activityId", parseIntParam(path, "data"));
                    startActivity(intent);
                    break;
                }
                case 8: // 互动-问卷调查
                {
                    Intent intent = new Intent(context, HDWJDCommitActivity.class);
                    intent.putExtra("activityId", parseIntParam(path, "data"));
                    startActivity(intent);
                    break;
                }
                case 9: // 互动-报名
                {
                    Intent intent = new Intent(context, HDBMDetailActivity.class);
                    intent.putExtra("activityId", parseIntParam(path, "data"));
                    startActivity(intent);
                    break;
                }
                case 10: //专题新闻
                {
                    Intent intent = new Intent(context, ZTNewsActivity.class);
                    intent.putExtra("topicid", parseIntParam(path, "data"));
                    startActivity(intent);
                    break;
                }
                case 11:
                {
                    Intent intent = new Intent(context, PMDetailActivity.class);
                    intent.putExtra("id", parseIntParam(path, "data"));
                    startActivity(intent);
                    break;
                }
            }
        }
    }

    /**
     * Finds the first occurrence of key and parses the digits that follow it, up to the next
     * comma. The value must come straight after the key: "type12,data7" gives 12 for "type" and 7
     * for "data". It returns -1 when the key is absent or the text is not an integer.
     */
    private int parseIntParam(String url, String key) {
        int start = url.indexOf(key);
        if (start < 0) {
            return -1;
        }
        String tmp = url.substring(start + key.length());
        try {
            // A separator such as "=" between key and value, or trailing text, makes valueOf
            // throw, which is caught and turned into -1.
            return Integer.valueOf(tmp.split(",")[0]);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    protected void initInject() {
        // Fills userInfoService and userInfoRequest, which loadUserInfo needs.
        getAppComponent().inject(this);
    }

    /**
     * 检查第一次安装
     */
    private void checkFirstInstall() {
        // An empty "isFirstInstall" marks a first launch. The method then records "no" and shows
        // the guide layer (mainLoad); on later launches it shows the main content instead.
        // "isStart" is written, read and reset within this one call.
        guideImages = new int[]{
                R.drawable.first_start_p1, R.drawable.first_start_p2, R.drawable.first_start_p3,
                R.drawable.first_start_p4, R.drawable.first_start_p5, R.drawable.first_start_p6,
                R.drawable.first_start_p7, R.drawable.first_start_p8, R.drawable.first_start_p9};

        if (SharedPrefs.getString("isFirstInstall").equals("")) {
            SharedPrefs.putBoolean("isStart", true);
            SharedPrefs.putString("isFirstInstall", "no");
        } else {
            SharedPrefs.putBoolean("isStart", false);
        }
        if (SharedPrefs.getBoolean("isStart")) {
            mainLoad.setVisibility(View.VISIBLE);
        } else {
            mainLoad.setVisibility(View.GONE);
            mainIndex.setVisibility(View.VISIBLE);
        }
        // Resetting here means "isStart" never stays true after this method returns.
        SharedPrefs.putBoolean("isStart", false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the stored voice id, as a confirmed double back press also does.
        SharedPrefs.putInt("voiceid", 0);
    }

    /**
     * Loads the drawer's user info only when a token is stored.
     */
    private void refreshUserInfo() {
        if (!"".equals(SharedPrefs.getString("token"))) {
            userToken = SharedPrefs.getString("token");
            int userId = SharedPrefs.getInt("userid");
            loadUserInfo(userToken, userId);
        }
    }

    public boolean isHdPanelShowing() {
        return hdPanel.getVisibility() == View.VISIBLE;
    }

    /**
     * Hides the panel and re-selects the tab that matches the visible page. Page 1 maps to tab
     * position 2, page 2 to position 3, and anything else to 0, so position 1 is never chosen
     * here. For example, with the news page showing, tab 2 is selected.
     */
    public void hideHdPanel() {
        hdPanel.setVisibility(View.GONE);
        int index = 0;
        if (pages.getCurrentItem() == 1) {
            index = 2;
        } else if (pages.getCurrentItem() == 2) {
            index = 3;
        }
        bottomNavigationBar.selectTabAtPosition(index);
    }

    @OnClick(R.id.hd_panel)
    public void onHdPanel() {
        hideHdPanel();
    }

    @OnClick(R.id.fm9_3)
    public void onFM93() {
        // Each panel button opens its screen and then hides the panel, without changing the page
        // or the tab.
        Intent intent = new Intent();
        intent.putExtra("pmTypeKey", 1);
        navigateTo(PMActivity.class, intent);
        hdPanel.setVisibility(View.GONE);
    }

    @OnClick(R.id.fm104_5)
    public void onFM104_5() {
        Intent intent = new Intent();
        intent.putExtra("pmTypeKey", 2);
        navigateTo(PMActivity.class, intent);
        hdPanel.setVisibility(View.GONE);
    }

    @OnClick(R.id.direct)
    public void onDirect() {
        navigateTo(LiveListActivity.class);
        hdPanel.setVisibility(View.GONE);
    }

    @OnClick(R.id.sign_up)
    public void onSignup() {
        navigateTo(HDActivity.class);
        hdPanel.setVisibility(View.GONE);
    }

    /**
     * Lays out the drawer menu. Any tap by a guest (userId 0) shows a toast, clears the session
     * and opens login; otherwise the tapped item picks the screen to open.
     */
    private void setupLeftMenu() {
        leftMenu.setLayoutManager(new LinearLayoutManager(context));
        leftMenuAdapter = new LeftMenuAdapter(commentCount);
        leftMenu.setAdapter(leftMenuAdapter);
        leftMenu.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 游客访问，去登录页
                if (userId == 0) {
                    ToastHelper.show(context, "请先登录");
                    SessionUtils.clear();
                    LoginHelper.launchLogin((BaseActivity) context);
                } else {
                    // The switch uses MenuInfo.position from the loaded menu data, not the row
                    // index, so rows can be reordered without remapping. Values outside 0 to 8
                    // open nothing.
                    MenuInfo item = leftMenuAdapter.getItem(position);
                    if (item != null) {
                        switch (item.position) {
                            case 0: // 我的评论
                                navigateTo(CommentActivity.class);
                                break;
                            case 1:
                                navigateTo(MyIntegrationActivity.class);
                                break;
                            case 2: // 我的爆料
                                navigateTo(BoomNewsActivity.class);
                                break;
                            case 3: // 我的报名
                                navigateTo(MyRegistrationActivity.class);
                                break;
                            case 4:
                                navigateTo(MyDangshangActivity.class);
                                break;
                            case 5:
                                navigateTo(MyCircleActivity.class);
                                break;
                            case 6: // 我的粉丝
                                navigateTo(MyFansActivity.class);
                                break;
                            case 7: // 我的转发
                                navigateTo(MySharedsActivity.class);
                                break;
                            case 8:
                                navigateTo(MyFindActivity.class);
                                break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Built when the activity object is constructed, before fragments exists. It is safe only
     * because getItem and getCount are first called after setAdapter in setupPager.
     */
    FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    };

    void setupPager() {

        fragments = new ArrayList<>();
        fragments.add(new TravelFrag());
        fragments.add(new NewsFrag());
        fragments.add(new ServicesFrag());

        // lock scroll
        pages.setNoScroll(true);
        // The offscreen limit equals the page count, so all three fragments stay alive when
        // switching pages.
        pages.setOffscreenPageLimit(fragments.size());
        pages.setAdapter(pagerAdapter);
        pages.setCurrentItem(defaultPage);

        // Lets the server choose the start page. Data "1" shows page 0, and data "2" shows page 1
        // and selects tab position 2. Other data leaves the page unchanged, and a code other than
        // 200 returns to defaultPage. Parse failures are only printed.
        ApiClient.fetchFirstPage(SharedPrefs.getInt("userid"), new ApiClient.FirstPageCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getString("code").equals("200")) {
                        String data = jsonObject.getString("data");
                        if (data.equals("1")) {
                            pages.setCurrentItem(0);
                        } else if (data.equals("2")) {
                            pages.setCurrentItem(1);
                            // Tab position 2 pairs with page 1, the same mapping that hideHdPanel
                            // uses.
                            bottomNavigationBar.selectTabAtPosition(2);
                        }
                    } else {
                        pages.setCurrentItem(defaultPage);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // The listeners are registered after the adapter is attached, because their callbacks move
        // the pager.
        bottomNavigationBar.setOnTabSelectListener(this);
        bottomNavigationBar.setOnTabReselectListener(this);
    }

    private String userToken;

    @Override
    public void onClick(View view) {
    }

    /**
     * Switches on the tab's resource id. The three content tabs move the pager and hide the panel;
     * the interact tab only shows the panel, so the page underneath stays as it was.
     */
    @Override
    public void onTabSelected(int i) {
        switch (i) {
            case R.id.nav_traffic:
                pages.setCurrentItem(0);
                hdPanel.setVisibility(View.GONE);
                break;
            case R.id.nav_news:
                pages.setCurrentItem(1);
                hdPanel.setVisibility(View.GONE);
                break;
            case R.id.nav_service:
                pages.setCurrentItem(2);
                hdPanel.setVisibility(View.GONE);
                break;
            case R.id.nav_interact:
                hdPanel.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Posts a JSON body holding userId and userToken to v1/account/myComment. On code "200" it
     * stores data.total in commentCount and refreshes the menu only when the total changed. For
     * example, a first total of 3 differs from -1 and refreshes the menu; a second total of 3 does
     * not. Errors and cancellations are ignored.
     */
    private void loadCommentCount(String userToken, int userId) {
        String url = ApiConfig.baseUrl + "v1/account/myComment";
        RequestParams params = new RequestParams(url);
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("userToken", userToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((BaseParams) params).setBodyContent(json.toString());
        // The connect timeout is 10000 ms, which is 10 seconds.
        params.setConnectTimeout(10000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    // Other codes leave commentCount and the menu untouched.
                    if (obj.getString("code").equals("200")) {
                        MyCommentBean commentBean = new Gson().fromJson(result, MyCommentBean.class);
                        commentCount = commentBean.getData().getTotal();
                        if (lastCommentCount != commentCount) {
                            leftMenuAdapter.notifyDataSetChanged();
                        }
                        lastCommentCount = commentCount;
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

    /**
     * Tapping the already selected interact tab reopens the panel after a back press or a tap on
     * the panel has hidden it.
     */
    @Override
    public void onTabReSelected(int tabId) {
        if (tabId == R.id.nav_interact) {
            hdPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles back in order: first an open drawer, then a showing panel, and only then the
     * double-press exit check.
     */
    @Override
    public void onBackPressed() {
        // drawer should close first
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawers();
            return;
        }
        // exit message
        if (!isHdPanelShowing()) {
            long now = System.currentTimeMillis();
            // A second press within AppState.backPressInterval of the recorded one clears the
            // voice id and releases EventBusManager. Otherwise the press time is recorded and the
            // quit hint is shown.
            if (now - AppState.lastBackPressTime <= AppState.backPressInterval) {
                SharedPrefs.putInt("voiceid", 0);
                EventBusManager.getInstance().release();
            } else {
                AppState.lastBackPressTime = now;
                ToastHelper.show(this, getString(R.string.quit_app));
            }
        } else {
            hideHdPanel();
        }
    }

    @OnClick(R.id.ll_attention)
    public void onAttentionClick() {
        if (userId == 0) {
            ToastHelper.show(context, "请先登录");
            SessionUtils.clear();
            LoginHelper.launchLogin((BaseActivity) context);
        } else {
            navigateTo(MyAttentionActivity.class);
        }
    }

    @OnClick(R.id.ll_msg)
    public void oFansClick() {
        if (userId == 0) {
            ToastHelper.show(context, "请先登录");
            SessionUtils.clear();
            LoginHelper.launchLogin((BaseActivity) context);
        } else {
            navigateTo(MessageActivity.class);
        }
    }

    @OnClick(R.id.ll_collection)
    public void onCollectionClick() {
        if (userId == 0) {
            ToastHelper.show(context, "请先登录");
            SessionUtils.clear();
            LoginHelper.launchLogin((BaseActivity) context);
        } else {
            CollectionNotifier.notifyChanged(0);
            navigateTo(MyCollectionActivity.class);
        }
    }


    /**
     * This no-argument onClick is a separate overload bound to textView3 and opens settings; it is
     * not the empty onClick(View).
     */
    @OnClick(R.id.textView3)
    public void onClick() {
        navigateTo(SetUpActivity.class);
    }

    @OnClick(R.id.rl_personal)
    public void onUserInfoClick() {
        if (userId == 0) {
            ToastHelper.show(context, "请先登录");
            SessionUtils.clear();
            LoginHelper.launchLogin((BaseActivity) context);
        } else {
            navigateTo(UserInformationActivity.class);
        }
    }

    /**
     * Each tap advances the guide. Taps 1 to 8 show guideImages[1] to guideImages[8], and the
     * ninth tap (jumpCount 9) hides the guide layer and shows the main content, so the index never
     * passes 8.
     */
    @OnClick(R.id.jump)
    public void onJump() {
        jumpCount++;
        if (jumpCount > 8) {
            mainLoad.setVisibility(View.INVISIBLE);
            mainIndex.setVisibility(View.VISIBLE);
            drawerLayout.setClickable(true);
        } else {
            mainLoad.setBackgroundResource(guideImages[jumpCount]);
        }
    }

    /**
     * Exposes the tab bar so other code can read or select tabs.
     */
    public BottomBar getBottomBar() {
        return bottomNavigationBar;
    }

    public void openDrawer() {
        drawerLayout.openDrawer(Gravity.START);
    }

    /**
     * Sets defaultPage from the saved preference, requests the drawer menu, and registers the push
     * alias under the stored user id.
     */
    private void loadMenuAndPush() {

        String fp = SharedPrefs.getString("firstpage");
        if (fp.equals("1")) {
            defaultPage = 0;
        } else if (fp.equals("2")) {
            defaultPage = 1;
        } else {
            defaultPage = 0;
        }

        // A stored "isHost" of 1 counts as a host and is passed to the menu request.
        boolean isHost = (SharedPrefs.getInt("isHost") == 1);

        // load menu
        MenuInfo.getMenuData(isHost, new ApiRequestHandler<>(this, new ApiCallback<List<MenuInfo>>() {
            @Override
            public void onSuccess(List<MenuInfo> menuData) {
                leftMenuAdapter.setNewData(menuData);
            }
        }, false));

        // set alias
        String userId = Integer.toString(SharedPrefs.getInt("userid"));
        JPushResultHandler.PushParams params = new JPushResultHandler.PushParams();
        params.action = 2;
        // requestId is static and incremented before each send, so every push request gets a new
        // id.
        JPushResultHandler.requestId += 1;
        params.userId = userId;
        params.enabled = true;
        JPushResultHandler.getInstance().send(getApplicationContext(), JPushResultHandler.requestId, params);
    }

    /**
     * Loads the profile for the drawer. On success it fills the attention, collection and unread
     * counts, and toggles the red dot. It posts "messageCount" or "nomessageCount" on EventBus so
     * subscribers can update their badges. On failure it shows a toast and then runs the handler's
     * default error path.
     */
    private void loadUserInfo(String userToken, int userId) {
        userInfoRequest.userId = userId;
        userInfoRequest.userToken = userToken;
        userInfoRequest.messageId = "";
        userInfoService.fetchUserInfo(this, userInfoRequest, new ApiRequestHandler<UserInfo>(this, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                int attentionCount = userInfo.getAttentionCount();
                int collectionCount = userInfo.getCollectionCount();
                userInfo.getMessageCount();

                String avatar = userInfo.getUserImg();
                String nickName = userInfo.getUserName();

                int msgCount = userInfo.getUnreadMessageCount();
                // Any unread message shows the dot; zero hides it but keeps its layout space
                // (INVISIBLE).
                if (msgCount > 0) {
                    red_dot.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new MessageEventBusBean("messageCount"));
                } else {
                    red_dot.setVisibility(View.INVISIBLE);
                    EventBus.getDefault().post(new MessageEventBusBean("nomessageCount"));
                }

                attentionTv.setText(String.valueOf(attentionCount));
                collectionTv.setText(String.valueOf(collectionCount));
                msgTv.setText(String.valueOf(msgCount));

                // An empty avatar or name leaves the current image and text in place.
                if (!"".equals(avatar)) {
                    Glide.with(context).load(avatar).apply(com.bumptech.glide.request.RequestOptions.placeholderOf(R.drawable.img_user_header)).into(avatarIv);
                }
                if (!"".equals(nickName)) {
                    userTv.setText(nickName);
                }
            }

            @Override
            public void onError(Throwable t) {
                ToastUtils.show("网络连接失败");
                super.onError(t);
            }
        }));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (!"".equals(SharedPrefs.getString("token"))) {
            userToken = SharedPrefs.getString("token");
            int userId = SharedPrefs.getInt("userid");
            loadUserInfo(userToken, userId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the id so a login or logout done on another screen takes effect for the guest
        // checks.
        userId = SharedPrefs.getInt("userid");
        if (!"".equals(SharedPrefs.getString("token"))) {
            userToken = SharedPrefs.getString("token");
            int userId = SharedPrefs.getInt("userid");
            loadUserInfo(userToken, userId);
            loadCommentCount(userToken, userId);
        }
        // Returning with the interact tab selected brings the panel back, since leaving may have
        // hidden it.
        if (bottomNavigationBar.getCurrentTabId() == R.id.nav_interact) {
            hdPanel.setVisibility(View.VISIBLE);
        }
    }

}
