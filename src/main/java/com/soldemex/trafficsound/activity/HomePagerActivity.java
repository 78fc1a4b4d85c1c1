/*
 * Splash screen that shows a server-supplied startup image, counts down and then routes to the
 * login or main screen. initView registers for location events, resets "isHost" and refreshes it
 * from the server, schedules loadStartPage after 500 ms and starts mHandler's one-second
 * countdown. When the countdown reaches 0 without a skip, the stored phone and password are used
 * to log in and the result picks the next screen; tapping the skip text routes at once by whether
 * a password is stored. Tapping the image opens a web page and sets adClicked, which holds back
 * the countdown's navigation; onResume then navigates by loginState when returnFlag is 1.
 */
package com.soldemex.trafficsound.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.soldemex.trafficsound.AppContext;
import com.soldemex.trafficsound.AppState;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.api.CommentApi2;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.HomePagerBean;
import com.soldemex.trafficsound.modle.UserBean;
import com.soldemex.trafficsound.modle.UserInfoBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.SessionUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class HomePagerActivity extends BaseActivity {

    /**
     * Public and static, so other classes can set it; onResume acts only when it is 1, and resets
     * it to 0 before navigating.
     */
    public static int returnFlag = 0;
    @BindView(R.id.activity_home_pager)
    RelativeLayout mLayout;
    @BindView(R.id.tv_homepager)
    TextView textView;
    /**
     * Set by toMain; the countdown and the login callback check it so they do not navigate a
     * second time after a skip.
     */
    private boolean mSkipped = false;
    /**
     * Each tick decrements first: ticks after 1 s, 2 s and 3 s show 3, 2 and 1; the tick after 4 s
     * reaches 0 and starts the routing.
     */
    private int countdown = 4;
    private String TAG = "HomePagerActivity";
    /**
     * Replaced in initView by the intent's "city" extra, which is null when the extra is absent.
     */
    private String city = "杭州市";
    private String imageUrl = "";
    /**
     * Reset to 0 in every onResume, so it stays 1 only while the ad page covers this screen.
     */
    private int adClicked = 0;  //标识启动图是否被点击
    /**
     * Becomes 1 only after a login reply with code "200"; onResume uses it to choose between the
     * main and the login screen.
     */
    private int loginState = 0; //标识是否登录成功

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_pager;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; without it onLocationChanged would receive no
        // events.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        city = getIntent().getStringExtra("city");
        // Reset before the request, so a failed or non-200 user-info reply leaves "isHost" at 0,
        // not at the previous session's value.
        SharedPrefs.put("isHost",0);
        fetchUserInfo(SharedPrefs.getString("token"));
        // The delay gives onLocationChanged a chance to fill AppState's province and city, which
        // loadStartPage sends, before the request is built.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadStartPage();
            }
        }, 500);

        // 全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 发送延时消息，倒计时
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Fills each AppState field only while it is empty, so the first successful location wins and
     * later fixes do not change it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(AMapLocation location) {
        if (location != null) {
            if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                if (TextUtils.isEmpty(AppState.city)) {
                    AppState.city = location.getCity();
                }
                if (TextUtils.isEmpty(AppState.province)) {
                    AppState.province = location.getProvince();
                }
            }
        }
    }

    /**
     * The stored token is sent as "id"; only a "200" reply updates "isHost", and errors and
     * cancellations are ignored.
     */
    private void fetchUserInfo(String id) {
        String url = ApiConfig.BASE_URL + "user/getUserInfo";
        RequestParams params = new RequestParams(url);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((org.xutils.http.BaseParams) params).setBodyContent(jsonObject.toString());
        params.setConnectTimeout(10000);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String ex) {
                try {
                    JSONObject jo = new JSONObject(ex);
                    String code = jo.getString("code");
                    if (code.equals("200")) {
                        Gson gson = new Gson();
                        UserInfoBean uib = gson.fromJson(ex, UserInfoBean.class);
                        int lastIsHost = uib.getData().getIsHost();
                        SharedPrefs.put("isHost",lastIsHost);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending countdown ticks and the delayed loadStartPage call, so none of them
        // touches views or navigates after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * 倒计时的Handler
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            countdown--;
            // 如果计时器没到0
            if (countdown > 0) {
                // 显示计时
                textView.setText(countdown + getString(R.string.start_outof));
                // 发送延时消息
                mHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                // 倒计时结束，未点击跳过时自动登录并跳转
                if (!mSkipped) {
                    final String password = SharedPrefs.getString("password");
                    final String phone = SharedPrefs.getString("phone");
                    // No stored password means no login attempt; navigation is skipped only while
                    // the ad page is open, and onResume then sends the user to the login screen
                    // because loginState is 0.
                    if ("".equals(password)) {
                        loginState = 0;
                        if (adClicked == 0)
                        {
                            navigateTo(LoginActivity.class);
                            finish();
                        }
                    } else {
                        // Asynchronous: the countdown is over, but the user can still tap skip or
                        // the image before the reply arrives, which is why the callback checks
                        // adClicked and mSkipped again.
                        CommentApi2.login(phone, password, 1, AppContext.getDeviceInfo(),
                                AppContext.getSystemVersion(),
                                "v" + SessionUtils.getVersionName((Context) HomePagerActivity.this), AppState.province, AppState.city, new CommentApi2.ApiCallback() {
                            @Override
                            public void onSuccess(String json) {
                                try {
                                    JSONObject jo = new JSONObject(json);
                                    String msg = jo.getString("result");
                                    String code = jo.getString("code");
                                    if (code.equals("200")) {
                                        ToastHelper.show(context, msg);
                                        Gson gson = new Gson();
                                        UserBean ub = gson.fromJson(json, UserBean.class);
                                        UserBean.DataBean db = ub.getData();
                                        // Phone and password are written back, and the new token
                                        // and user id replace the old ones for later requests.
                                        SharedPrefs.put("phone", phone);
                                        SharedPrefs.put("password", password);
                                        SharedPrefs.put("token", db.getUserToken());
                                        SharedPrefs.put("userid", db.getUserId());

                                        loginState = 1;
                                        if (adClicked == 0 && !mSkipped)
                                        {
                                            navigateTo(MainActivity.class);
                                            finish();
                                        }
                                    } else {
                                        // A non-200 reply counts as a failed login, so the stored
                                        // credentials are not used further and the login screen is
                                        // shown.
                                        loginState = 0;
                                        if (adClicked == 0 && !mSkipped)
                                        {
                                            navigateTo(LoginActivity.class);
                                            finish();
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // An unparsable reply is treated like a failed login.
                                    loginState = 0;
                                    if (adClicked == 0 && !mSkipped)
                                    {
                                        navigateTo(LoginActivity.class);
                                        finish();
                                    }
                                }
                            }
                        });
                    }
                }
            }
        }
    };

    /**
     * 点击跳过了
     */
    @OnClick(R.id.tv_homepager)
    public void toMain() {
        // Set first, so a countdown tick or login reply that comes after the skip does not
        // navigate as well.
        mSkipped = true;
        final String password = SharedPrefs.getString("password");
        // Decides only by whether a password is stored, without logging in: any stored password
        // leads to the main screen.
        if ("".equals(password)) {
                navigateTo(LoginActivity.class);
                finish();
        } else {
                navigateTo(MainActivity.class);
                finish();
        }
    }

    /**
     * Requests the startup images as type "2" for the current user and location; on success the
     * first image becomes the background and is made clickable.
     */
    private void loadStartPage() {
        String url = ApiConfig.BASE_URL + "v1/pics";
        RequestParams params = new RequestParams(url);
        JSONObject jsonParams = new JSONObject();
        int userid = SharedPrefs.getInt("userid");
        String userIdStr = "";
        // A stored user id of 0 means no logged-in user and is sent as an empty string instead of
        // "0".
        if (userid != 0) {
            userIdStr = userid + "";
        }
        String token = SharedPrefs.getString("token");
        try {
            jsonParams.put("userId", userIdStr);
            jsonParams.put("userToken", token);
            jsonParams.put("type", "2");
            // Province and city are sent only as a pair: if either is empty, both are replaced by
            // the fixed defaults, so a half-known location is never sent.
            if (!TextUtils.isEmpty(AppState.city) && !TextUtils.isEmpty(AppState.province)) {
                jsonParams.put("provice", AppState.province);
                jsonParams.put("city", AppState.city);
            } else {
                jsonParams.put("provice", "浙江省");
                jsonParams.put("city", "杭州市");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ((org.xutils.http.BaseParams) params).setBodyContent(jsonParams.toString());
        params.setConnectTimeout(10000);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    Gson gson = new Gson();
                    JSONObject jo = new JSONObject(result);
                    String code = jo.getString("code");
                    if ("200".equals(code)) {
                        HomePagerBean hpb = gson.fromJson(result, HomePagerBean.class);
                        String imageSrc = "";
                        // Only the first entry is used; with an empty list imageSrc stays "",
                        // nothing loads and the saved "startimage" keeps its previous value.
                        if (hpb.getData().size() > 0) {
                            imageSrc = hpb.getData().get(0).getImage();
                            imageUrl = hpb.getData().get(0).getImageUrl();
                            SharedPrefs.put("startimage", imageSrc);//接口中取得的图片地址,仅图片
                        }
                        if (!TextUtils.isEmpty(imageSrc)) {
                            // Loads asynchronously; the background and the click listener are set
                            // only once the bitmap arrives, so the layout cannot be tapped before
                            // the image shows.
                            ImageLoader.getInstance().loadImage(imageSrc, new com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener() {
                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                    super.onLoadingComplete(imageUri, view, loadedImage);
                                    BitmapDrawable bd = new BitmapDrawable(loadedImage);
                                    mLayout.setBackgroundDrawable(bd);

                                    mLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // A tap does nothing when the entry has no target
                                            // address; otherwise the web page opens and adClicked
                                            // blocks the countdown's navigation until the user
                                            // comes back.
                                            if (imageUrl != null && !imageUrl.equals("")) {
                                                Intent intent = new Intent(context, StartWebviewActivity.class);
                                                intent.putExtra("url", imageUrl);
                                                intent.putExtra("fromHomePager", 1);
                                                startActivity(intent);
                                                adClicked = 1;
                                            }
                                        }
                                    });
                                }
                            });
                        }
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
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                Log.d(TAG, "onCancelled: " + cex.getMessage());
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on the first resume too, where adClicked is already 0; after returning from the ad
        // page it lets later login replies navigate again.
        adClicked = 0;
        if (returnFlag == 1) {
            returnFlag = 0;
            // Uses whatever login state exists on return: for example, if the login succeeded
            // while the ad page was open, loginState is 1 and the main screen opens; if the
            // request is still pending, loginState is 0 and the login screen opens.
            if (loginState == 0) {
                navigateTo(LoginActivity.class);
                finish();
            } else if (loginState == 1) {
                navigateTo(MainActivity.class);
                finish();
            }
        }
    }


}
