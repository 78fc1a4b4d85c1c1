/*
 * Shows one message fetched by the id in the launching intent, marks it read when a token is
 * stored, and offers a button that opens a screen chosen by the message type. initView reads the
 * id, starts loadMessage and, if logged in, markAsRead. Both post JSON bodies through xUtils and
 * handle replies in callbacks. loadMessage fills objectId, type and videoUrl, which onBTClick
 * later reads. Until that reply arrives, type keeps its default 0, so a click does nothing. A
 * reply code of 600 or 800 in either request clears the session and sends the user to login.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.LoginHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.MessageDetailBean;
import com.soldemex.trafficsound.prefs.SharedPrefs;
import com.soldemex.trafficsound.utils.SessionUtils;
import com.soldemex.trafficsound.widget.HeaderBar;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class MessageDetailActivity extends BaseActivity {
    @BindView(R.id.head_bar)
    HeaderBar headerBar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_onit)
    Button btnOnit;
    private int userId;
    private String token;
    private int objectId;
    private String videoUrl;
    private int type;
    private String logTag = MessageDetailActivity.class.getSimpleName();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 设置标题
        initHeader();
        // 获取到消息的id
        int id = getIntent().getIntExtra("id", 0);
        // The load is started before credentials are read and sends only messageId, so it runs
        // whether or not a token is stored. A missing extra gives id 0, which is sent unchanged.
        loadMessage(id);
        // 将消息设置为已读
        if (!"".equals(SharedPrefs.getString("token"))) {
            token = SharedPrefs.getString("token");
            userId = SharedPrefs.getInt("userid");

            markAsRead(id);
        }
    }
    /**
     * 设置页面标题
     * <p>
     * 费逻辑方法.
     */
    private void initHeader() {
        headerBar.setTitle("消息详情");
    }

    /**
     * Posts userId, userToken and messageId. Apart from the session codes, the reply body is
     * ignored, and network errors or cancellation are only logged.
     */
    private void markAsRead(int id) {
        String uri = ApiConfig.baseUrl + "v1/account/message/read";
        RequestParams params = new RequestParams(uri);
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("userToken", token);
            json.put("messageId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(json.toString());
        params.setConnectTimeout(10000);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    String result_ = json.getString("result");
                    // For codes 600 and 800, the server's result text is toasted before the
                    // session is cleared and login opens. The cast requires context to be a
                    // BaseActivity.
                    if(json.getString("code").equals("600")||json.getString("code").equals("800")){
                        ToastHelper.showToast(context,result_);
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

    /**
     * Fetches the message by id without credentials and, on code 200, fills the fields that drive
     * the content text, the button visibility and the button's target.
     */
    private void loadMessage(int id) {
        String uri = ApiConfig.baseUrl + "v1/account/getByMessageId";
        RequestParams params = new RequestParams(uri);
        JSONObject json = new JSONObject();
        try {
            json.put("messageId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(json.toString());
        params.setConnectTimeout(10000);
        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    String result_ = json.getString("result");
                    if(json.getString("code").equals("200")){
                        // The reply is parsed twice: first as a JSONObject to read the code, then
                        // with Gson into MessageDetailBean to read the data.
                        MessageDetailBean messageDetailBean = new Gson().fromJson(result,MessageDetailBean.class);
                        MessageDetailBean.DataBean data = messageDetailBean.getData();
                        // A null video URL becomes an empty string, so case 5 in onBTClick never
                        // passes a null videoUrl extra.
                        videoUrl = data.getVideoUrl()==null?"":data.getVideoUrl();
                        String msg = data.getContent();
                        objectId = data.getObjectId();
                        type = data.getType();
                        tvContent.setText(msg);
                        // Type 0 has no target screen, so the button is hidden. Any other type,
                        // including codes the switch does not handle, leaves it visible.
                        if (type == 0) {
                            btnOnit.setVisibility(View.GONE);
                        }
                    }
                    // This check is separate from the 200 branch, so a session-expired reply is
                    // handled even though no content was shown.
                    if(json.getString("code").equals("600")||json.getString("code").equals("800")){
                        ToastHelper.showToast(context,result_);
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

    @OnClick(R.id.btn_onit)
    public void onBTClick() {
        // The intent names no component; navigateTo receives the target class. Each case puts the
        // extra keys that its target screen reads, mostly objectId under different names.
        Intent intent = new Intent();// 0 其他 1 新视界 2 我的评论 3 我的话题 4 活动 5 直播列表
        switch (type) {
            case 1://1 新视界
                intent.putExtra("id", objectId);
                intent.putExtra("userid", userId);
                intent.putExtra("province", "");
                intent.putExtra("city", "");
                // For every message, province and city are sent empty and isShelf is sent as 1.
                intent.putExtra("isShelf", 1);
                navigateTo(NewsDetailsActivity.class, intent);
                break;
            case 2://2 我的评论
                intent.putExtra("id", objectId);
                navigateTo(PMDetailActivity.class, intent);
                break;
            case 3://3 我的话题
                intent.putExtra("programId", objectId);
                navigateTo(MyCircleDynamicsActivity.class,intent);
                break;
            case 4://4 活动
                intent.putExtra("userid", userId);
                intent.putExtra("activityId", objectId);
                navigateTo(HDBMDetailActivity.class, intent);
                break;
            case 5:// 5 直播列表
                intent.putExtra("objectType", 1);
                intent.putExtra("videoUrl", videoUrl);
                intent.putExtra("id", objectId);
                navigateTo(DirectPlayActivity.class, intent);
                break;
            // The default label is placed before case 0, so any unknown type code falls into the
            // same empty branch and the click does nothing.
            default:
            case 0://0 其他
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs after super.onCreate returns and assigns the annotated view fields
        // and the button's click handler.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
