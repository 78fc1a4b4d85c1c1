/*
 * Shows the user's collections under five scrollable tabs, each backed by its own fragment swapped
 * into one container. Each tab's tag holds a numeric type code; the tab listener stores that tag
 * in currentTab and puts the matching fragment in the container. The header's right text asks for
 * confirmation, then posts a clear request. On code 200 the handler calls onRefresh on the
 * fragment that matches currentTab. The clear request sends the token and user id read at start.
 */
package com.soldemex.trafficsound.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.frag.CollActivityFragment;
import com.soldemex.trafficsound.frag.CollFMFragment;
import com.soldemex.trafficsound.frag.CollNewsFragment;
import com.soldemex.trafficsound.frag.CollVideoForChoiceFragment;
import com.soldemex.trafficsound.frag.CollVideoFragment;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.widget.HeaderBar;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * @function 我的收藏
 */
public class MyCollectionActivity extends BaseActivity {

    private static String logTag = MyCollectionActivity.class.getSimpleName();
    @BindView(R.id.hb_collection)
    HeaderBar headerBar;
    @BindView(R.id.ColletTabTitle)
    TabLayout mTitles;
    private CollNewsFragment newsFragment;
    private CollFMFragment fmFragment;
    private CollActivityFragment activityFragment;
    private CollVideoFragment videoFragment;
    private CollVideoForChoiceFragment choiceVideoFragment;
    private String token;
    private int userId;
    /**
     * Titles in tab order; setupTabs pairs each one with a tag.
     */
    private String[] tabTitles = {"新闻", "精选节目", "活动", "回播视频", "精彩视频"};
    /**
     * Static, so one value is shared by every instance and outlives the activity; selecting the
     * first tab during setup sets it again.
     */
    private static int currentTab = 14;//新闻-14,精选节目-16,活动-17,回播视频-18,精彩视频-19
    /**
     * Updated together with currentTab on each tab change; nothing in this class reads it.
     */
    ListType listType = ListType.NEWSLIST;

    enum ListType {
        NEWSLIST,
        CHOICEFMLIST,
        ACTIVITYLIST,
        RECORDLIST,
        CHOICEVIDEOLIST
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Read once, so a clear request sends whatever was stored when the activity was created.
        token = SharedPrefs.getString("token");
        userId = SharedPrefs.getInt("userid");

        setupHeader();
        // The fragments are created before the tabs, so they already exist when the listener
        // handles the first tab's selection.
        initFragments();
        setupTabs();
    }

    private void setupTabs() {
        // The listener is attached before any tab is added. The first addTab selects that tab, so
        // the listener already sets currentTab to 14 and shows the news fragment.
        mTitles.setOnTabSelectedListener(tabListener);
        mTitles.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Tag values must match the cases in tabListener and the handler; a tag with no case
        // changes nothing.
        mTitles.addTab(mTitles.newTab()
                .setText(tabTitles[0].toUpperCase())
                .setTag(14));
        mTitles.addTab(mTitles.newTab()
                .setText(tabTitles[1])
                .setTag(16));
        mTitles.addTab(mTitles.newTab()
                .setText(tabTitles[2])
                .setTag(17));
        mTitles.addTab(mTitles.newTab()
                .setText(tabTitles[3])
                .setTag(18));
        mTitles.addTab(mTitles.newTab()
                .setText(tabTitles[4])
                .setTag(19));
    }

    private void initFragments() {
        newsFragment = new CollNewsFragment();
        fmFragment = new CollFMFragment();
        activityFragment = new CollActivityFragment();
        videoFragment = new CollVideoFragment();
        choiceVideoFragment = new CollVideoForChoiceFragment();
        // News is shown at once; selecting the first tab then puts the same fragment in the
        // container again.
        replaceFragment(R.id.fl_replace_collection, newsFragment);
    }

    private void setupHeader() {
        headerBar.setTitle("我的收藏");
        headerBar.setAndShowRightTitle(getString(R.string.clear));
        // Clearing takes two taps: the header text, then the dialog's confirm button.
        headerBar.setOnRightTextClickListsner(new HeaderBar.OnCustonClickListener() {
            @Override
            public void customClick(View v) {
                ToastHelper.showConfirmDialog(context, "是否清空数据？", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clearCollection();
                    }
                });
            }
        });
    }

    /**
     * @function 清空收藏
     */
    private void clearCollection() {
        String clearURL = ApiConfig.BASE_URL + "v1/account/clearCollection";
        RequestParams params = new RequestParams(clearURL);
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("userToken", token);
            object.put("messageId", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(object.toString());
        params.setConnectTimeout(10000);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String content) {
                JSONObject dataObj = null;
                try {
                    dataObj = new JSONObject(content);
                    String message = dataObj.getString("result");
                    ToastHelper.show(context, message);
                    // On success the refresh goes through the handler rather than running here.
                    if (dataObj.getString("code").equals("200")) {

                        //发消息刷新
                        Message msg = new Message();
                        msg.what = 1;
                        handler.sendMessage(msg);
                    }

                    // Codes 600 and 800 show the result toast a second time, clear the session and
                    // open login.
                    if (dataObj.getString("code").equals("600") || dataObj.getString("code").equals("800")) {
                        ToastHelper.show(context, message);
                        SessionUtils.clearSession();
                        LoginHelper.toLogin((BaseActivity) context);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failure is only logged, with no toast.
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
     * Only the fragment for currentTab refreshes; the other tabs' fragments are not told about the
     * clear.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {

            if (msg.what == 1) {//删除收藏
                // A currentTab value with no case is ignored.
                switch (currentTab) {
                    //新闻
                    case 14:
                        newsFragment.onRefresh();
                        break;
                    //精选节目
                    case 16:
                        fmFragment.onRefresh();
                        break;
                    //活动
                    case 17:
                        activityFragment.onRefresh();
                        break;
                    case 18:
                        videoFragment.onRefresh();
                        break;
                    case 19:
                        choiceVideoFragment.onRefresh();
                        break;
                }
            }
        }

    };

    private TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The tag is cast and unboxed to int; every tab added in setupTabs carries an Integer
            // tag.
            currentTab = ((int) tab.getTag());
            switch (currentTab) {
                case 14:
                    replaceFragment(R.id.fl_replace_collection, newsFragment);
                    listType = ListType.NEWSLIST;
                    break;
                //精选节目
                case 16:
                    replaceFragment(R.id.fl_replace_collection, fmFragment);
                    listType = ListType.CHOICEFMLIST;
                    break;
                case 17:
                    replaceFragment(R.id.fl_replace_collection, activityFragment);
                    listType = ListType.ACTIVITYLIST;
                    break;
                case 18:
                    replaceFragment(R.id.fl_replace_collection, videoFragment);
                    listType = ListType.RECORDLIST;
                    break;
                case 19:
                    replaceFragment(R.id.fl_replace_collection, choiceVideoFragment);
                    listType = ListType.CHOICEVIDEOLIST;
                    break;
            }

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        // Reselecting the current tab does nothing, so its fragment is not reloaded.
        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };
}
