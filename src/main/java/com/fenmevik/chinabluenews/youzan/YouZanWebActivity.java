/*
 * Shows a store page in a YouzanBrowser and ties it to the app's login. onCreate binds views and
 * calls initWebView, which loads the "url" extra only when the network is available. On each
 * resume, a logged-out user is sent to one-key login once and the activity finishes if they come
 * back still logged out. A logged-in user's store identity is fetched through
 * UserUtils.youZanSync. initLogin then signs the SDK in, syncs the token into the browser, and
 * subscribes to the page's share and file-chooser events. Chosen files come back through
 * onActivityResult to receiveFile, and onDestroy tears down the browser and logs the SDK out.
 */
package com.fenmevik.chinabluenews.youzan;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.user.login.OneKeyLoginActivity;
import com.fenmevik.chinabluenews.youzan.share.ShareUtil;
import com.fenmevik.userlibrary.UserUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.sdk.ValueCallback;
import com.xinlan.utilstools.StringUtil;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.YzLoginCallback;
import com.youzan.androidsdk.basic.YouzanBrowser;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsChooserEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.model.goods.GoodsShareModel;
import com.soldemex.trafficsound.R;

import java.util.HashMap;

import top.onecity.lxh.baselibrary.utils.NetworkUtils;

public class YouZanWebActivity extends BaseActivity {

    /**
     * Stays null when the device was offline during creation, and is set to null once back
     * navigation destroys it; the back, destroy and result paths check for null first.
     */
    private YouzanBrowser mYouzanBrowser;
    /**
     * Share fields start empty (the intro as a single space) and are overwritten by each share
     * event from the page.
     */
    private String shareTitle = "";
    private String shareIntro = " ";
    private String shareUrl = "";
    /**
     * A share event only triggers sharing when this is non-empty, and it is reset to empty after
     * any dispatch so one choice shares once.
     */
    private String selectTitle;
    private Bitmap shareBitmap;
    private TextView titleView;
    private ImageView go_back_btn;
    private RelativeLayout rl_group;

    private ValueCallback<Uri> uploadFile;
    private ValueCallback<Uri[]> uploadFiles;

    /**
     * Passed to all four share calls; only success shows a toast, while errors and cancels are
     * silent.
     */
    public final PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            ToastUtils.show("分享成功");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(Platform platform, int i) {

        }
    };
    /**
     * Records that the login screen was already launched, so the next resume while still logged
     * out closes the activity instead of opening login again.
     */
    private Boolean showLogin = false;
    private ActivityResultLauncher<Intent> activityLauncher;

    public YouZanWebActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youzan_web);
        ARouter.getInstance().inject(this);
        rl_group = (RelativeLayout) findViewById(R.id.rl_group);
        go_back_btn = (ImageView) findViewById(R.id.go_back_btn);
        ButterKnife.bind(this);
        initWebView();
    }

    private void initWebView() {
        // When offline, hides the loading indicator and content group and returns before the
        // browser is looked up, which leaves mYouzanBrowser null.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            findViewById(R.id.loading_view).setVisibility(View.GONE);
            rl_group.setVisibility(View.GONE);
            return;
        }
        rl_group.setVisibility(View.VISIBLE);
        go_back_btn.setVisibility(View.VISIBLE);
        // The URL and title come from the launching Intent's extras; the title is shown only when
        // it is non-empty.
        mUrl = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
        titleView = findViewById(com.tencent.tmfmini.sdk.R.id.tv_title);
        if (StringUtil.isNotEmpty(mTitle)) {
            titleView.setText(mTitle);
        }
        mYouzanBrowser = findViewById(R.id.wv_web_news);
        // JavaScript is enabled and the bridge is added before loadUrl so the first loaded page
        // can already reach it.
        mYouzanBrowser.getSettings().setJavaScriptEnabled(true);
        mYouzanBrowser.addJavascriptInterface(new InJavaScriptLocalObj(), "java_obj"); // JS调用Android
        mYouzanBrowser.loadUrl(mUrl);
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        });
    }


    private String mUrl;
    private String mTitle;

    /**
     * Signs the SDK in with the user id, avatar and nickname (the other two arguments are empty),
     * then registers the browser's event subscriptions.
     */
    private void initLogin(String userId, String avatar, String nickName) {
        YouzanSDK.yzlogin(userId, avatar, "", nickName, "", new YzLoginCallback() {
            /**
             * 调用结果
             *
             */
            @Override
            public void onSuccess(YouzanToken token) {
                // Copied to a local and checked, because the callback may arrive after back
                // navigation has destroyed the browser and nulled the field.
                final YouzanBrowser browser = mYouzanBrowser;
                if (browser == null) {
                    return;
                }
                // post queues the sync on the view's message queue, so it runs on the UI thread
                // whichever thread delivered the callback.
                browser.post(new Runnable() {
                    @Override
                    public void run() {
                        browser.sync(token);
                    }
                });
            }

            /**
             * 调用结果
             */
            @Override
            public void onFail(String msg) {
            }
        });

        mYouzanBrowser.subscribe(new AbsAuthEvent() {
            @Override
            public void call(Context context, boolean login) {
            }
        });
        mYouzanBrowser.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
        // The page supplies title, description and link; they are stored in the fields that the
        // share helpers read.
        mYouzanBrowser.subscribe(new AbsShareEvent() {
            @Override
            public void call(Context context, GoodsShareModel goodsShareModel) {
                String desc = goodsShareModel.getDesc();
                shareIntro = desc;
                shareTitle = goodsShareModel.getTitle();
                shareUrl = goodsShareModel.getLink();

                // For example, with selectTitle "QQ" the handler calls shareQQ and then clears it;
                // an unrecognised value is just cleared without sharing.
                if (!TextUtils.isEmpty(selectTitle)) {
                    switch (selectTitle) {
                        case "微信":
                            shareWeChat();
                            selectTitle = "";
                            break;
                        case "朋友圈":
                            shareWeChatMoment();
                            selectTitle = "";
                            break;
                        case "微博":
                            shareWeibo();
                            selectTitle = "";
                            break;
                        case "QQ":
                            shareQQ();
                            selectTitle = "";
                            break;
                        default:
                            selectTitle = "";
                            break;
                    }
                }
            }
        });
        // Ignores the page's intent and opens a generic picker for any content type, reusing the
        // page's requestCode so onActivityResult can hand the result back to the browser.
        mYouzanBrowser.subscribe(new AbsChooserEvent() {
            @Override
            public void call(Context context, Intent intent, int requestCode) throws ActivityNotFoundException {
                final Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.setType("*/*");
                i.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(i, requestCode);
            }
        });
    }

    private void shareWeChat() {
        ShareUtil.shareToWechat(this, shareTitle, shareIntro, shareUrl, shareBitmap, platformActionListener);
    }

    private void shareWeChatMoment() {
        ShareUtil.shareToWechatMoment(this, shareTitle, shareIntro, shareUrl, shareBitmap, platformActionListener);
    }

    private void shareWeibo() {
        // This target gets only the link, not the title, intro or image.
        ShareUtil.shareToWeibo(shareUrl, platformActionListener);
    }

    private void shareQQ() {
        // Passes a fixed icon address instead of shareBitmap.
        ShareUtil.shareQQ(this, shareTitle, shareIntro, shareUrl, "http://static.example/images/share_icon.png", platformActionListener);
    }

    @Override
    public void onBackPressed() {
        // 回退事件
        if (mYouzanBrowser != null) {
            // Back first walks the browser history; only on the first page is the browser
            // destroyed and the activity finished.
            if (mYouzanBrowser.canGoBack()) {
                mYouzanBrowser.goBack();
                return;
            }
            if (mYouzanBrowser != null) {
                mYouzanBrowser.destroy();
                // With the field nulled, onDestroy later skips its own cleanup, including the SDK
                // logout.
                mYouzanBrowser = null;
            }
        }
        finish();
    }


    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showErrorInfo(String msger) {
        }
    }

    @OnClick(R.id.go_back_btn)
    public void onViewClicked() {
        // Takes the same path as the system back key, so history navigation applies here too.
        this.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (mYouzanBrowser != null) {
            // Views are removed before destroy, and the SDK session is logged out only when a
            // browser still exists.
            mYouzanBrowser.removeAllViews();
            mYouzanBrowser.destroy();
            YouzanSDK.userLogout(this);
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only successful results are forwarded, with the request code passed through so the
        // browser can match it to its chooser; cancelled picks are dropped.
        if (resultCode == RESULT_OK && mYouzanBrowser != null) {
            mYouzanBrowser.receiveFile(requestCode, intent);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Login gate: the first logged-out resume opens one-key login, and a resume while still
        // logged out after that finishes the activity.
        if (!NewsApplication.isLogin()) {
            if (!showLogin) {
                OneKeyLoginActivity.start();
                showLogin = true;
            } else {
                finish();
            }
        } else {
            // Runs on every resume while logged in, so the store identity is fetched and initLogin
            // runs again each time.
            UserUtils.youZanSync(new JsonCallback<String>() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        JSONObject object = JSON.parseObject(response.body());
                        // Only a code of 200 proceeds; a missing data object or a parse failure
                        // throws inside the try and is only printed.
                        if (object.getIntValue("code") == 200) {
                            JSONObject jsonObject = object.getJSONObject("data");
                            String userId = jsonObject.getString("bgfUserId");
                            String avatar = jsonObject.getString("avtar");
                            String nickName = jsonObject.getString("nickName");
                            initLogin(userId, avatar, nickName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
