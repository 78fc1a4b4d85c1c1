/*
 * Shows two tabs of followed items, each backed by a fragment swapped into one container, plus a
 * text link whose label depends on the user's follow count. initView loads stored credentials,
 * which fetches user info when a token exists. It then sets the title, shows the live-show
 * fragment and listens for tab changes. The radio listener sets currentTab, which decides whether
 * the link opens AnchorListActivity or ProgramListActivity. Reply codes 600 or 800 clear the
 * session and go to login.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.frag.LiveShowFragment;
import com.soldemex.trafficsound.frag.PMFragment;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.modle.OurInfoBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.widget.HeaderBar;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 我的关注
 * <p>
 * 说明：
 * 我的感兴趣的主播和节目列表。
 * <p/>
 */
public class MyAttentionActivity extends BaseActivity {
    // 标题
    @BindView(R.id.hb_attention)
    HeaderBar headerBar;

    // 顶部选择项
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    @BindView(R.id.rb_left)
    RadioButton left;

    @BindView(R.id.rb_right)
    RadioButton right;

    private LiveShowFragment liveFragment;

    private PMFragment pmFragment;

    @BindView(R.id.attention)
    TextView attention;

    /**
     * 列表类型.
     */
    enum ListType {ANACTORLIST, PROGRAMLIST}

    /**
     * Starts at ANACTORLIST to match the live-show fragment that setupFragments shows first; only
     * the radio listener changes it.
     */
    ListType currentTab = ListType.ANACTORLIST;

    private String token;
    private int userId;

    private String logTag = MyAttentionActivity.class.getSimpleName();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_attention;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loadCredentials();

        initHeader();

        setupFragments();

        setupTabSwitch();
    }
    private void loadCredentials() {
        if (!"".equals(SharedPrefs.getString("token"))) {
            token = SharedPrefs.getString("token");
            userId = SharedPrefs.getInt("userid");

            // The user-info request runs only with a non-empty token; otherwise the attention
            // label keeps whatever text the layout gives it.
            fetchUserInfo();
        }
    }

    /**
     * Both fragments are created once here, and tab switches reuse these same instances.
     */
    private void setupFragments() {
        liveFragment = new LiveShowFragment();
        pmFragment = new PMFragment();

        // The first fragment shown is the live-show list, which matches the initial currentTab.
        replaceFragment(R.id.fl_replace_pm, liveFragment );
    }

    private void setupTabSwitch() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button's text turns white and the other's turns base blue. Ids other
                // than the two buttons are ignored.
                switch (checkedId) {
                    case R.id.rb_left:
                        left.setTextColor(getResources().getColor(R.color.white));
                        right.setTextColor(getResources().getColor(R.color.base_blue));
                        replaceFragment(R.id.fl_replace_pm, liveFragment);
                        currentTab = ListType.ANACTORLIST;
                        break;
                    case R.id.rb_right:
                        left.setTextColor(getResources().getColor(R.color.base_blue));
                        right.setTextColor(getResources().getColor(R.color.white));
                        replaceFragment(R.id.fl_replace_pm, pmFragment);
                        currentTab = ListType.PROGRAMLIST;
                        break;
                }
            }
        });
    }

    /**
     * 设置页面标题
     * <p>
     * 费逻辑方法.
     */
    private void initHeader() {
        headerBar.setTitle(getString(R.string.my_attention));
    }

    @OnClick(R.id.attention)
    public void onClick() {
            Intent intent = new Intent();

            if (currentTab == ListType.ANACTORLIST) {
                // Putting the same key a second time replaces the first value, so the intent
                // carries pmTypeKey 1 and type 2.
                intent.putExtra("pmTypeKey", 3);

                intent.putExtra("pmTypeKey", 1);

                intent.putExtra("type", 2);

                navigateTo(AnchorListActivity.class, intent);

            } else {
                // This branch sends the same extras as the anchor branch; only the target activity
                // differs.
                intent.putExtra("pmTypeKey", 3);

                intent.putExtra("pmTypeKey", 1);

                intent.putExtra("type", 2);

                navigateTo(ProgramListActivity.class, intent);
            }
    }
    /**
     * 获取用户信息.
     */
    private void fetchUserInfo() {
        String uri = ApiConfig.baseUrl + "v1/account/user/info";

        RequestParams params = new RequestParams(uri);
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("userToken", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(json.toString());

        params.setConnectTimeout(10 * 1000);

        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    if(json.getString("code").equals("200")){
                        OurInfoBean ourInfoBean = new Gson().fromJson(result,OurInfoBean.class);
                        OurInfoBean.DataBean data = ourInfoBean.getData();
                        int attentionCount = data.getAttentionCount();
                        // A count of 0 sets the label "去关注"; any other count sets "关注更多".
                        if(attentionCount==0){
                            attention.setText("去关注");
                        }else{
                            attention.setText("关注更多");
                        }
                    }
                    // For codes 600 and 800, this screen clears the session and opens login
                    // without first showing a toast.
                    if(json.getString("code").equals("600")||json.getString("code").equals("800")){
                        SessionUtils.clearSession();
                        LoginHelper.navigateToLogin((BaseActivity)context);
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
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                Log.d(logTag, "onCancelled: " + cex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }

}
