/*
 * Shows one activity's detail screen. onCreate reads the id extra, and initView attaches a pooled
 * X5 web view, then starts loadData, whose success callback hands the returned DataBean to
 * setView. setView stores it in mData, reports a click, fills the header views, sends the cleaned
 * HTML content through setDetails into the web view, and styles the sign-up button by status.
 * mData is the state shared with onClick, doShare and applySkin, which check it before acting, so
 * taps before the request returns do nothing for sharing or sign-up. A sign-up tap routes by
 * status, login requirement and target to Alipay, a UGC upload screen, a WeChat mini program, a
 * toast or an in-app web page.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.interaction.activity.ActivityDetailBean;
import com.fenmevik.chinabluenews.oldstruct.contract.ActivityDetailContract;
import com.fenmevik.chinabluenews.oldstruct.datamodel.ActivityDetailItems;
import com.fenmevik.chinabluenews.oldstruct.view.ALiPayDialogFragment;
import com.fenmevik.chinabluenews.oldstruct.view.WeChatDialogFragment;
import com.fenmevik.chinabluenews.user.login.OneKeyLoginActivity;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.fenmevik.chinabluenews.utils.UrlUtil;
import com.fenmevik.chinabluenews.web.HtmlWebViewPool;
import com.fenmevik.chinabluenews.web.NewHtmlHelper;
import com.fenmevik.chinabluenews.web.x5.HtmlX5WebView;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.SystemNetUtils;
import com.xinlan.utilstools.statistics.ToDBCUtil;
import com.soldemex.trafficsound.R;

import java.util.List;

import org.jsoup.nodes.Document;

import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class ActivityDetailActivity extends BaseActivity implements ActivityDetailContract.View<ActivityDetailItems> {

    @BindView(R.id.iv_activity_detail_image)
    ImageView ivActivityDetailImage;
    @BindView(R.id.tv_activity_sign_up_title)
    TextView tvActivityTitle;
    @BindView(R.id.tv_activity_sign_up_time)
    TextView tvActivityTime;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_activity_detail_scrollerId)
    NestedScrollView mScrollView;
    /**
     * Read from the "activity_url" extra and used both as the detail request key and as the share
     * object id.
     */
    private String mAcitvityId;

    @BindView(R.id.html_detail_web_view)
    FrameLayout webContainer;
    /**
     * Taken from HtmlWebViewPool in initView rather than bound, so it is null until initView runs.
     */
    HtmlX5WebView newsX5WebView;

    @BindView(R.id.tv_simple_sign_up)
    TextView tv_simple_sign_up;
    @BindView(com.tencent.tmfmini.sdk.R.id.tv_title)
    TextView tv_title;
    /**
     * Last loaded detail; null until the request succeeds, which is what onClick, doShare and
     * applySkin guard on.
     */
    private ActivityDetailBean.DataBean mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_layout);
        // Binding has to come before initView, which uses webContainer and tv_title right away.
        ButterKnife.bind(this);
        mAcitvityId = getIntent().getStringExtra("activity_url");
        initView();
    }

    private void initView() {
        newsX5WebView = HtmlWebViewPool.Companion.getInstance().getWebView(this);
        newsX5WebView.setLifecycleOwner(this);

        // A pooled view may already sit in this container; only when it is absent (-1) is the
        // container cleared and the view added at full width with height wrapping its content.
        int index = webContainer.indexOfChild(newsX5WebView);
        if (index == -1) {
            webContainer.removeAllViews();
            webContainer.addView(newsX5WebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        tv_title.setText("活动详情");
        ivRight.setVisibility(View.VISIBLE);
        // Loading starts only after the web view is in place, because setView ends by writing
        // content into newsX5WebView.
        loadData();
    }

    private void loadData() {
        CztvHttpRequest.getActivityDetail(mAcitvityId, new JsonCallback<ActivityDetailBean>() {
            @Override
            public void onSuccess(Response<ActivityDetailBean> response) {
                // A null response ends the callback without touching the views, so the screen
                // keeps its empty layout.
                if (response == null) {
                    return;
                }
                setView(response.body().getData());
            }

            @Override
            public void onError(Response<ActivityDetailBean> response) {
                super.onError(response);
                showError();
            }
        });
    }


    private void showError() {
        SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext());
    }

    private void setView(ActivityDetailBean.DataBean item) {
        // Stored before anything else so the status styling below and the later click handlers
        // read the same object.
        mData = item;
        //添加新的点击量接口
        CztvHttpRequest.addClickCount(
                item.getActivityId(),
                NewsType.ACTIVITY.getType(),
                mData.getActivityId(),
                mData.getSiteId()
        );

        GlideUtil.loadImage(this, item.getImageUrl(), ivActivityDetailImage);
        tvActivityTitle.setText(item.getTitle());
        tvActivityTime.setText("活动时间：" + item.getTime());
        tvActivityTime.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FZLTXHJW.TTF"));
        String detailData = item.getContent();
        if (detailData == null) {
            detailData = "";
        }
        // Only content holding the two-character sequence backslash-n goes through ToDBCUtil.ToDBC
        // and has each such sequence turned into a real newline; other content passes unchanged.
        detailData =
                detailData.contains("\\n") ? ToDBCUtil.ToDBC(detailData).replace("\\n", "\n") : detailData;
        // With empty content neither the web view nor the sign-up button is updated, so the button
        // keeps its layout defaults.
        if (StringUtil.isNotEmpty(detailData)) {
            setDetails(detailData);

            // 设置活动状态显示
            if (mData.getStatus().equals("0")) {
                // Status "0" clears the label and shows the ended background, "1" shows the join
                // label in white, and every other value, including "2", shows the coming-soon
                // label.
                tv_simple_sign_up.setText(null);
                tv_simple_sign_up.setBackgroundResource(R.drawable.activity_end_round_img);
            } else if (mData.getStatus().equals("1")) {
                tv_simple_sign_up.setBackgroundResource(R.drawable.activity_ing_round);
                tv_simple_sign_up.setText("立即参与");
                tv_simple_sign_up.setTextColor(getColor(com.rich.oauth.R.color.white));
            } else {
                tv_simple_sign_up.setText("敬请期待");
                tv_simple_sign_up.setTextColor(getColor(com.rich.oauth.R.color.white));
                tv_simple_sign_up.setBackgroundResource(R.drawable.activity_pre_round);
            }
        }
    }

    public void setDetails(String data) {
        if (StringUtil.isEmpty(data)) {
            return;
        }
        // Every newline, including those setView made from backslash-n sequences, is removed
        // before the HTML is parsed.
        data = data.replace("\n", "");
        // Images are processed first, the resulting body's video list is handed to the web view's
        // script bridge through init, and only then is the body HTML loaded.
        Document document = NewHtmlHelper.getInstance().handlerDocumentImg(this, this, data);
        List<String> videoList = NewHtmlHelper.getInstance().getVideoList(document.body().html());
        newsX5WebView.getNewsDetailAndroidScript().init(this, videoList, null);
        newsX5WebView.loadContent(document.body().html());
    }

    /**
     * Required by ActivityDetailContract.View; this screen fills itself through loadData instead,
     * so the body is empty.
     */
    @Override
    public void setData(ActivityDetailItems itemList) {

    }

    /**
     * ActivityDetailActivity_ViewBinding wires the back button, share icon and sign-up label to
     * this method through debouncing listeners.
     */
    @OnClick({R.id.go_back_btn,
            R.id.iv_right, R.id.tv_simple_sign_up})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back_btn:
                finish();
                break;
            case R.id.iv_right:
                if (mData != null) {
                    // The share icon does nothing until data has loaded; type 1 selects the branch
                    // in showShare that sets a pub id and the browser and copy listeners.
                    doShare(1);
                }
                break;
            case R.id.tv_simple_sign_up:

                if (mData == null) return;
                // Statuses "1" and "0" both go on to the jump logic, so an ended activity can
                // still be opened; "2" only shows a toast and any other value does nothing.
                if (TextUtils.equals(mData.getStatus(), "1")
                        ||
                        TextUtils.equals(mData.getStatus(), "0")) {
                    // When login is required ("1") and no user is stored, the login screen opens
                    // and the tap ends there.
                    if ("1".equals(mData.getMustLogin())
                            && NewsApplication.getUser_info() == null) {
                        OneKeyLoginActivity.start();
                        return;
                    }
                    //判断跳转方式
                    if (TextUtils.equals("alipay", mData.getTarget())) {
                        // Alipay target: a routed confirm dialog is shown, and on confirm the path
                        // from WeChatInfo is opened as a URI and the dialog is dismissed.
                        ALiPayDialogFragment fragment = (ALiPayDialogFragment) ARouter.getInstance()
                                .build("/mine/alipay_tip_fragment")
                                .navigation();
                        fragment.setOnConfirmListenner(() -> {
                            openALiPay(mData.getWeChatInfo().getPath());
                            fragment.dismiss();
                        });
                        fragment.show(getSupportFragmentManager(), "ALIPAY_DIALOG");
                        return;
                    }
                    //判断跳转方式
                    else if ("ugc".equals(mData.getTarget())) {
                        // The ugc target opens the snapshot upload screen, passing "2".
                        DispatchActivity.launchSnapShotUploadActivity("2", this);
                        return;
                    }
                    //判断跳转方式
                    else if ("wechat".equals(mData.getTarget())) {
                        // WeChat target: on confirm the routed dialog launches the mini program
                        // described by WeChatInfo, then dismisses itself.
                        WeChatDialogFragment fragment = (WeChatDialogFragment) ARouter.getInstance()
                                .build("/mine/wechat_tip_fragment")
                                .navigation();
                        fragment.setOnConfirmListenner(() -> {
                            jumpApplet(this, mData.getWeChatInfo());
                            fragment.dismiss();
                        });
                        fragment.show(getSupportFragmentManager(), "CONFIRM_DIALOG");
                        return;
                    }
                    //判断跳转方式
                    else if ("blank".equals(mData.getTarget())) {
                        // The blank target only shows a toast saying the window is closed.
                        ToastUtil.showShort(this, "窗口已关闭");
                        return;
                    }

                    // For any other target UrlUtil.decodeUrl gets the first chance to handle the
                    // URL; when it returns false the URL opens in the in-app web activity, with
                    // target "Hide" when none is set.
                    if (!UrlUtil.decodeUrl(this, mData.getActivityUrl())) {

                        DispatchActivity.launchToWebActivity(mData.getActivityUrl(), this, TextUtils.isEmpty(mData.getTarget()) ? "Hide" : mData.getTarget(), "activity");
                    }
                } else if (TextUtils.equals(mData.getStatus(), "2")) {
                    ToastUtil.showShort(this, "即将开始，敬请期待");
                }
                break;
            default:
                break;
        }
    }


    private void openALiPay(String path) {
        try {
            // A failure in either Uri.parse or startActivity, for example no app handling the URI,
            // lands in the catch, which asks the user to install the latest Alipay.
            Uri uri = Uri.parse(path);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show("请先下载最新版支付宝");
        }
    }

    /**
     * 跳转微信小程序
     */
    private void jumpApplet(Context context, ActivityDetailBean.DataBean.WeChatInfoBean info) {
        // A null info does nothing.
        if (info != null) {
            String wxAppId = "YOUR_WECHAT_APP_ID";
            IWXAPI api = WXAPIFactory.createWXAPI(context, wxAppId);
            // Without WeChat installed a toast is shown and no request is sent.
            if (!api.isWXAppInstalled()) {
                ToastUtil.showLong(context, "请先安装微信客户端");
                return;
            }
            WXLaunchMiniProgram.Req reqStore = new WXLaunchMiniProgram.Req();
            reqStore.userName = info.getOriginId(); //拉取的小程序的username
            String url = info.getPath();

            // The device UUID is added as a query parameter, joined with & when the path already
            // has a query: "pages/a?x=1" becomes "pages/a?x=1&uuid=<id>", and "pages/a" becomes
            // "pages/a?uuid=<id>"; an empty path stays empty.
            if (!TextUtils.isEmpty(url)) {
                if (url.contains("?")) {
                    url += "&uuid=" + NewsApplication.getUUID();
                } else {
                    url += "?uuid=" + NewsApplication.getUUID();
                }
            }

            reqStore.path = url;                      //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
            reqStore.miniprogramType = 0;// 0-正式版；1-测试版；2-体验版
            api.sendReq(reqStore);
        }
    }

    private void doShare(int shareType) {
        // Nothing happens when the data carries no share info; the share title is passed both as
        // contentTitle and as text.
        if (mData.getShareInfo() != null) {
            showShare(mData.getShareInfo().getShareUrl(), mData.getShareInfo().getSharePretext(),
                    mData.getShareInfo().getShareTitle(), mData.getShareInfo().getShareIconUrl(),
                    mData.getShareInfo().getShareTitle(), shareType, mData.getShareInfo().canShare());
        }
    }

    private void showShare(String shareUrl, String textContent, String contentTitle, String imageUrl,
                           String text, int mSelectedReturn, boolean needThrid) {
        ShareUtils shareUtils = new ShareUtils(this, getSupportFragmentManager());
        shareUtils.setNeedThird(needThrid);
        shareUtils.setObjectId(mAcitvityId);
        // Only type 1 sets a pub id and installs browser and copy listeners with empty bodies;
        // other types clear the pub id.
        if (mSelectedReturn == 1) {
            shareUtils.setPubId("ActivityDetailActivity");
            shareUtils.setUserBrowserOnClickListener(v -> {
            });
            shareUtils.setCopyOnClickListener(v -> {
            });
        } else {
            shareUtils.setPubId(null);
        }
        shareUtils.showShare(shareUrl, textContent, contentTitle, imageUrl, text);
    }

    @Override
    public void onBackPressed() {
        // When the web view's script bridge exists it handles back by itself and super is not
        // called, so leaving the screen is up to the bridge; otherwise the default back behaviour
        // applies.
        if (newsX5WebView.getNewsDetailAndroidScript() != null) {
            newsX5WebView.getNewsDetailAndroidScript().onBackPressed(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void applySkin() {
        super.applySkin();
        // The web view's skin is reapplied only after data has loaded.
        if (mData != null) {
            if (newsX5WebView != null) {
                newsX5WebView.applySkin();
            }
        }
    }
}
