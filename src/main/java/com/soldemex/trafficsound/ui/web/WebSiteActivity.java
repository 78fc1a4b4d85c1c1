/*
 * Shows a web page inside the app and links it to native features. initVariables reads the launch
 * bundle, initView binds the views and builds the share button, and initWebView sets up the
 * WebView and finally calls loadWebUrl, which picks a URL by jump_type and adds user tokens when
 * the URL is on the own site. Page script calls the bridge to set share fields, ask for app info,
 * download files or open login and routes; the login, route, chat-app and download calls act only
 * when pageUrl is on the own site. The WebViewClient sends custom schemes to other apps or the
 * router and pushes tokens into each finished page. EventBus events resend tokens after login and
 * pass a chat login result on to be bound.
 */
package com.soldemex.trafficsound.ui.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.ApproveNewsRequest;
import cn.com.zenvifen.network.model.request.ServicePointRequest;
import cn.com.zenvifen.network.model.response.DownloadFileInfoBean;
import cn.com.zenvifen.network.model.response.EventResponse;
import cn.com.zenvifen.network.model.response.H5Model;
import cn.com.zenvifen.network.model.response.JsAppInfoBean;
import cn.com.zenvifen.network.model.response.NormalResponse;
import cn.com.zenvifen.network.model.response.ServicePointResponse;
import cn.com.zenvifen.network.model.response.WebShareInfoBean;
import cn.com.zenvifen.util.BitmapUtil;
import cn.com.zenvifen.util.GsonUtil;
import cn.com.zenvifen.util.ImageLoader;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.soldemex.common.util.ExtensionsKt;
import com.soldemex.common.util.ToastUtil;
import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.common.Event;
import com.soldemex.trafficsound.tool.RouterManager;
import com.soldemex.trafficsound.tool.ToastSameIosUtil;
import com.soldemex.trafficsound.tool.WeChatUtil;
import com.soldemex.trafficsound.ui.login.LoginActivity;
import com.soldemex.trafficsound.ui.login.listener.GetServicePointListener;
import com.soldemex.trafficsound.ui.login.listener.ThirdLoginListener;
import com.soldemex.trafficsound.ui.login.presenter.GetServicePointPresenter;
import com.soldemex.trafficsound.ui.login.presenter.ThirdLoginPresenter;
import com.soldemex.trafficsound.ui.message.listener.GetApproveNewsListener;
import com.soldemex.trafficsound.ui.message.presenter.GetApproveNewsPresenter;
import com.soldemex.trafficsound.ui.share.ShareNewsDialog;
import com.soldemex.trafficsound.ui.share.ShareNewsInfo;
import com.soldemex.trafficsound.ui.share.ShareOtherDialog;
import com.soldemex.trafficsound.ui.share.ShareUtil;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebSiteActivity extends MutualBaseActivity implements GetApproveNewsListener,
    GetServicePointListener, ThirdLoginListener {

  @BindView(R.id.webview)
  WebView webView;
  @BindView(R.id.iv_left)
  ImageView ivLeft;
  @BindView(R.id.iv_right)
  ImageView ivRight;
  @BindView(R.id.progressBar)
  ProgressBar progressBar;

  private Unbinder unbinder;
  /**
   * Copied from AppUserInfoManager.getIsCheck in initView; 0 versus non-zero picks which share
   * dialog a newsDetail page gets.
   */
  private int isChecker;
  /**
   * Read by loadWebUrl and by the share callback, which both switch on it, so it must be non-null
   * before they run: a switch on a null String throws NullPointerException.
   */
  private String jumpType;
  private String linkUrl;
  /**
   * requestCode comes from the intent extras rather than the bundle, defaults to -1, and is handed
   * to setResult in onDestroy.
   */
  private int newsId, programId, requestCode;
  private String imgUrl, topicListUrl, detailH5url, checkUrl;
  private String activityDetailUrl, programNoticeUrl, serviceMark;
  private final GetServicePointPresenter getServicePointPresenter = new GetServicePointPresenter(
      this);
  private final GetApproveNewsPresenter getApproveNewsPresenter = new GetApproveNewsPresenter(
      this);
  private final ThirdLoginPresenter thirdLoginPresenter = new ThirdLoginPresenter(this);
  ShareNewsDialog shareNewsDialog;
  private Bitmap shareBitmap;
  private ShareOtherDialog shareOtherDialog;
  /**
   * The share fields are written from several places: the bundle, the bridge, onReceivedTitle and
   * the share switch. Whichever write comes last is the value a share click uses.
   */
  private String className, shareTitle = "", shareTime = "";
  /**
   * shareIntro starts as a single space rather than an empty string, and setShareInfo or a
   * newsDetail share overwrites it.
   */
  private String shareIntro = " ", shareUrl = "";
  private String shareNewsIntro = "";

  /**
   * Holds the last Referer header seen by shouldInterceptRequest. It is reused as the referer
   * header when the payment host is loaded.
   */
  private String refer;
  /** The page the web view shows, set as each page starts; the bridge acts only for the app's own site. */
  private volatile String pageUrl;
  /**
   * Stays empty until putCustomHeader runs after a login event, so own-site loads before that send
   * no extra headers.
   */
  private final Map<String, String> customHeader = new HashMap<>(3);

  /**
   * Exposed to page script under the name "android". The WebView calls these methods on a
   * background thread, not the UI thread.
   */
  private final JsBridgeCallback jsBridgeCallback = new JsBridgeCallback() {

    @JavascriptInterface
    @Override
    public void jsToNews(String json) {
      H5Model fromJson = GsonUtil.fromJson(json, H5Model.class);
      // Keeps the content as HTML; initTitleBar strips it to plain text only for a newsDetail
      // share by a non-checker.
      shareNewsIntro = fromJson.getContent();

    }

    @JavascriptInterface
    @Override
    public void setShareInfo(String json) {
      WebShareInfoBean shareInfo = GsonUtil.fromJson(json, WebShareInfoBean.class);
      // Share fields change only when the JSON parses; a null bean leaves the earlier values in
      // place.
      if (shareInfo != null) {
        shareTitle = shareInfo.getTitle();
        shareIntro = shareInfo.getDescription();
        shareUrl = shareInfo.getUrl();
      }
    }

    @JavascriptInterface
    @Override
    public void getAppInfo() {
      // Page script asks for app info, and injectAppInfo answers by calling back into the page.
      injectAppInfo();
    }

    @JavascriptInterface
    @Override
    public void setTitle(String title) {
      shareTitle = title;
    }

    @JavascriptInterface
    @Override
    public void setShareUrl(String url) {
      shareUrl = url;
    }

    @JavascriptInterface
    @Override
    public void downloadFile(String json) {
      DownloadFileInfoBean fileInfo = GsonUtil.fromJson(json, DownloadFileInfoBean.class);
      // Type 1 gets a .png suffix and type 2 gets .mp4; any other type gets none. The copy is
      // named by the current time in milliseconds, for example Downloads/<millis>.mp4.
      if (fileInfo != null && isOwnSite(pageUrl)) {
        // There is no observeOn, so both the download and the copy run on an io scheduler thread.
        Disposable disposable = Observable.just(fileInfo.getUrl())
            .subscribeOn(Schedulers.io())
            .map(url -> ImageLoader.download(WebSiteActivity.this, url))
            .subscribe(file -> {
              // Nothing is copied when the download did not produce an existing regular file.
              if (file.exists() && file.isFile()) {
                String extraSuffix = "";
                if (fileInfo.getType() == 1) {
                  extraSuffix = ".png";
                } else if (fileInfo.getType() == 2) {
                  extraSuffix = ".mp4";
                }
                String destPath = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    .getAbsolutePath()
                    + "/" + System.currentTimeMillis() + extraSuffix;
                File destFile = new File(destPath);
                FileUtils.copy(file, destFile);
                FileUtils.notifySystemToScan(destFile);
                ToastUtil.show(WebSiteActivity.this, "保存成功");
              }
            }, Throwable::printStackTrace);
        // The subscription is kept with the activity's disposables through addDisposable.
        addDisposable(disposable);
      }
    }

    @JavascriptInterface
    @Override
    public void jumpLogin() {
      if (!isOwnSite(pageUrl)) {
        return;
      }
      // className is the same tag that onMessageEvent compares EventResponse messages against.
      LoginActivity.openActivity(WebSiteActivity.this, className);
    }

    @JavascriptInterface
    @Override
    public void jumpPage(String url) {
      if (!isOwnSite(pageUrl)) {
        return;
      }
      RouterManager.go(WebSiteActivity.this, url);
    }

    /**
     * 跳转到微信
     */
    @JavascriptInterface
    @Override
    public void jumpToWx() {
      // Does nothing unless the page is on the own site and the chat app is installed.
      if (isOwnSite(pageUrl) && WeChatUtil.getInstance(WebSiteActivity.this)
          .isWeiXinAppInstall()) {
        WeChatUtil.loginToWx(WebSiteActivity.this);
      }

    }

    @Override
    public void linkpay(String orderInfo) {
      JsBridgeCallback.super.linkpay(orderInfo);
    }
  };

  /**
   * 在onResume时设置WebView的状态
   */
  @Override
  protected void onResume() {
    super.onResume();
    webView.onResume();
  }

  /**
   * 在onPause时设置WebView的状态
   */
  @Override
  protected void onPause() {
    super.onPause();
    webView.onPause();
  }

  @Override
  protected void onDestroy() {
    // Reports the launch requestCode extra as the result code, which is -1 when that extra was
    // absent.
    setResult(requestCode);

    // Stops and destroys the WebView before super.onDestroy so that no page work continues after
    // teardown.
    if (webView != null) {
      webView.stopLoading();
      webView.destroy();
    }
    if (unbinder != null) {
      unbinder.unbind();
    }
    // Matches the register call at the end of initView.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    // A non-empty service_mark makes back always close the screen instead of stepping back through
    // the page history.
    if (webView.canGoBack() && TextUtils.isEmpty(serviceMark)) {
      webView.goBack();
    } else {
      finish();
    }
  }

  private void injectAppInfo() {
    // Bridge calls arrive off the UI thread, and evaluateJavascript must run on it. The JSON is
    // placed inside single quotes as the argument of the page's setAppInfo.
    runOnUiThread(() -> {
      JsAppInfoBean appInfo = new JsAppInfoBean("3.1.17");
      webView.evaluateJavascript("javascript:setAppInfo('" + GsonUtil.toJson(appInfo) + "')", null);
    });
  }

  /**
   * The bundle goes in under the key "bundle", which is where initVariables looks for it. No
   * requestCode extra is set here.
   */
  public static void start(Context context, Bundle bundle) {
    context.startActivity(new Intent(context, WebSiteActivity.class).putExtra("bundle", bundle));
  }

  /** Whether the url is a page of the app's own site (m.radio.example), the only host given the user's tokens. */
  private static boolean isOwnSite(String url) {
    return url != null && "m.radio.example".equals(Uri.parse(url).getHost());
  }

  /**
   * Hands the access token, user id and user token to the page's callJS function, as three
   * single-quoted arguments in that order. Called from onPageFinished and after a login event; it
   * does nothing for any page off the own site.
   */
  public static void setCookieForJs(WebView webView) {
    if (!isOwnSite(webView.getUrl())) {
      return;
    }
    String accessToken = AppUserInfoManager.getInstance().getAccessToken();
    String userId = AppUserInfoManager.getInstance().getUserId();
    String userToken = AppUserInfoManager.getInstance().getUserToken();
    String js = "javascript:callJS('" + accessToken + "','" + userId + "','" + userToken + "')";
    webView.evaluateJavascript(js, null);
  }

  private void initTitleBar() {
    ivLeft.setOnClickListener(v -> finish());
    // This bitmap is the thumbnail for the two chat-app shares.
    shareBitmap = BitmapUtil
        .drawable2Bitmap(WebSiteActivity.this, R.drawable.icon_share_logo);
    // Default share URL; the bridge, the page title and the per-type switch below may replace it.
    shareUrl = linkUrl;
    ivRight.setOnClickListener(v ->
        shareOtherDialog = new ShareOtherDialog(WebSiteActivity.this, where -> {
          //根据每个类型设置不同的分享链接
          switch (jumpType) {
            case "program":
              shareUrl = "https://m.radio.example/#/other/liveAnnouncemeny?programId=" + programId;
              break;
            case "newsDetail":
              // Checkers never reach this path, because the block below swaps their click listener
              // for the news dialog.
              if (isChecker == 0) {
                shareIntro = Html.fromHtml(shareNewsIntro).toString();
                shareUrl = "https://m.radio.example/#/news/share?id=" + newsId;
              }
              break;
            case "activity":
              // Cuts everything from the first '&', which removes the token parameters added by
              // getUrlWithUserInfo: "/page?id=5&userId=7&accessToken=x" becomes "/page?id=5".
              shareUrl = webView.getUrl().split("&")[0];
              break;
            case "topicList":
              shareUrl = "https://m.radio.example/#/special/list?objectId=" + newsId;
              break;
            case "graphic":
              shareUrl = "https://m.radio.example/#/imageTextLive?objectId=" + newsId + "&objectType=1";
              break;
            case "programNotice":
              shareUrl = "https://m.radio.example" + programNoticeUrl;
              break;
            default:
              break;
          }
          // The dialog reports the target as 0 to 4, and any other value shares nothing.
          switch (where) {
            case 0:
              shareWeChat();
              break;
            case 1:
              shareWeChatMoment();
              break;
            case 2:
              shareWeibo();
              break;
            case 3:
              shareQQ();
              break;
            case 4:
              shareQQZone();
              break;
            default:
              break;
          }
        }));
    // Runs after the general listener is set, so for checkers on newsDetail this listener replaces
    // it.
    if ("newsDetail".equals(jumpType)) {
      if (isChecker != 0) {
        shareUrl = "https://m.radio.example/#/news/share?id=" + newsId;
        ivRight.setOnClickListener(v -> {
          ShareNewsInfo info = new ShareNewsInfo();
          info.setTitle(shareTitle);
          info.setUrl(shareUrl);
          info.setTime(shareTime);
          info.setContent(shareNewsIntro);
          shareNewsDialog = new ShareNewsDialog(WebSiteActivity.this, info);
        });
      }
    } else if ("newsReview".equals(jumpType)) {
      // The negative button sends status 2 and the positive button sends status 3. Both finish at
      // once, without waiting for the presenter's reply.
      ivRight.setOnClickListener(v -> new AlertDialog.Builder(this,
          R.style.Theme_AppCompat_Light_Dialog_Alert)
          .setMessage("是否审核通过")
          .setNegativeButton("通过", (dialog, which) -> {
            ApproveNewsRequest request = new ApproveNewsRequest();
            request.setNewsId(newsId);
            request.setStatus(2);
            getApproveNewsPresenter.approveNews(request);
            finish();
          })
          .setPositiveButton("不通过", (dialog, which) -> {
            ApproveNewsRequest request = new ApproveNewsRequest();
            request.setNewsId(newsId);
            request.setStatus(3);
            getApproveNewsPresenter.approveNews(request);
            finish();
          }).show());
    }
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    // Views must be bound before initTitleBar and initWebView touch them, and both of those read
    // the fields that initVariables fills.
    setContentView(R.layout.activity_web_site);
    unbinder = ButterKnife.bind(this);
    className = getClass().getSimpleName();
    isChecker = AppUserInfoManager.getInstance().getIsCheck();
    initTitleBar();
    initWebView();
    // Registration happens after the WebView starts loading, so events posted earlier are not
    // received.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void initVariables() {
    super.initVariables();
    Intent intent = getIntent();
    if (intent == null) {
      return;
    }
    Bundle bundle = intent.getBundleExtra("bundle");
    if (bundle == null) {
      return;
    }
    requestCode = intent.getIntExtra("requestCode", -1);
    newsId = bundle.getInt("news_id");
    programId = bundle.getInt("program_id");
    jumpType = bundle.getString("jump_type");
    linkUrl = bundle.getString("LINK_URL");
    imgUrl = bundle.getString("image_url");
    topicListUrl = bundle.getString("package_H5url");
    detailH5url = bundle.getString("detail_url");
    checkUrl = bundle.getString("check_url");
    activityDetailUrl = bundle.getString("activity_detail");
    programNoticeUrl = bundle.getString("program_notice");
    serviceMark = bundle.getString("service_mark");
    shareTitle = bundle.getString("share_name");
    shareTime = bundle.getString("share_time");
    // registerForActivityResult must be called before the activity is started. The parsed result
    // is null when the chooser is cancelled, and clearing the callback lets the next chooser
    // request set a new one.
    fileChooserLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
      if (fileChooserCallback != null) {
        Uri[] uris = WebChromeClient.FileChooserParams.parseResult(result.getResultCode(), result.getData());
        fileChooserCallback.onReceiveValue(uris);
        fileChooserCallback = null;
      }
    });
  }

  /**
   * Builds a signed entry URL for the partner mall. The query holds v=2, the phone, a timestamp
   * and the URL-encoded target, then s, the upper-case MD5 hex of phone + timestamp + sign key. If
   * encoding fails, the raw URL is used.
   */
  public static String wrapRedirectUrl(String phone, String url) {

    String idjcurl = url;
    try {
      idjcurl = URLEncoder.encode(url, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    // The timestamp has one-second resolution, and the signature depends on it.
    String date = TimeUtils.date2String(new Date(), "yyyyMMddHHmmss");
    String str = "";
    str += "v=2";
    str += "&p=" + phone;
    str += "&d=" + date;
    str += "&url=" + idjcurl;
    String md5 = EncryptUtils.encryptMD5ToString(phone + date + "YOUR_SIGN_SECRET");
    str += "&s=" + md5.toUpperCase();
    String head = "http://mall.partner.example/appuser.aspx?";
    return head + str;
  }

  private boolean parseScheme(String url) {
    if (url.contains("platformapi/startapp")) {
      return true;
    } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && url.contains("platformapi") && url
        .contains("startapp")) {
      return true;
    }
    return false;
  }

  @Override
  protected void loadData() {
    super.loadData();
    // Only a link to the partner mall's default page sends a type-8 service point request for the
    // current user.
    if (!TextUtils.isEmpty(linkUrl) && linkUrl.contains("mall.partner.example/default.aspx")) {
      ServicePointRequest request = new ServicePointRequest();
      request.setUserId(AppUserInfoManager.getInstance().getUserId());
      request.setType(8);
      getServicePointPresenter.servicePoint(request);
    }

  }

  @Override
  public void getApproveNewsSuccess(NormalResponse response) {
    showToast(response.getResult());
  }

  @Override
  public void basicFailure(String errorMsg) {
    showToast(errorMsg);
  }

  @Override
  public void getServicePointSuccess(ServicePointResponse response) {
    // A toast appears only when the returned score is non-zero, and it shows that score with a
    // plus sign.
    if (response.getData().getScore().getScore() != 0) {
      ToastSameIosUtil.show(this, "积分+" + response.getData().getScore().getScore(), true);
    }
  }

  private void shareWeChat() {
    // Every share method reads the share fields when it is called, so the switch in the share
    // callback must run first.
    ShareUtil.shareToWechat(this, shareTitle, shareIntro, shareUrl, shareBitmap, platformActionListener);
  }

  private void shareWeChatMoment() {
    ShareUtil.shareToWechatMoment(this, shareTitle, shareIntro, shareUrl, shareBitmap, platformActionListener);
  }

  private void shareWeibo() {
    // The Weibo share sends only the URL; the title, intro and bitmap are not used.
    ShareUtil.shareToWeibo(shareUrl, platformActionListener);
  }

  private void shareQQ() {
    ShareUtil.shareQQ(this, shareTitle, shareIntro, shareUrl,
        "http://assets.example/share/logo.png", platformActionListener);
  }

  private void shareQQZone() {
    // shareUrl is passed twice here, once for each URL parameter of shareQQZone.
    ShareUtil.shareQQZone(this, shareTitle, shareIntro, shareUrl, shareUrl,
        "http://assets.example/share/logo.png", platformActionListener);
  }

  /**
   * Only success gives feedback: it shows a toast and dismisses shareOtherDialog. Errors and
   * cancels are silent.
   */
  public final PlatformActionListener platformActionListener = new PlatformActionListener() {
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
      showToast("分享成功");
      shareOtherDialog.dismiss();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
    }

    @Override
    public void onCancel(Platform platform, int i) {
    }
  };

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(Object object) {
    if (object instanceof EventResponse) {
      EventResponse eventResponse = (EventResponse) object;
      // A login result tagged with this class name resends tokens to the current page and fills
      // customHeader for later own-site loads.
      if (eventResponse.getMessage().equals(className)) {
        setCookieForJs(webView);
        putCustomHeader();
      }
    }
    if (object instanceof Event) {
      //微信登录返回
      Event messageEvent = (Event) object;
      // Flag 1004 carries a chat login result to bindWx; when that succeeds, the reply comes back
      // through bindWxSuccess.
      if (messageEvent.flag == 1004) {
        thirdLoginPresenter.bindWx(messageEvent.getData());
      }
    }

  }

  /**
   * For example, newsDetail with detail_url "/news/detail" and newsId 42 gives "<own
   * site>/#/news/detail?id=42&objectId=42&objectType=1". Tokens are then appended because the host
   * is the own site.
   */
  private void loadWebUrl() {
    String url;
    switch (jumpType) {
      case "newsDetail":
        url = "https://m.radio.example/#" + detailH5url + "?id=" + newsId + "&objectId=" + newsId
            + "&objectType=1";
        break;
      case "activityDetail":
        url = "https://m.radio.example/#" + activityDetailUrl;
        break;
      case "program":
        url = "https://m.radio.example" + linkUrl + "?programId=" + programId;
        break;
      case "programNotice":
        url = "https://m.radio.example" + programNoticeUrl;
        break;
      case "graphic":
        url = "https://m.radio.example/#" + imgUrl + "?objectId=" + newsId + "&objectType=1";
        break;
      case "activity":
        url = "https://m.radio.example" + linkUrl;
        break;
      case "userAgreement":
        url = "https://m.radio.example" + linkUrl;
        break;
      case "aboutUs":
        url = "https://m.radio.example" + linkUrl;
        break;
      case "feedBack":
        url = "https://m.radio.example" + linkUrl;
        break;
      case "privacyPolicy":
        url = "https://m.radio.example" + linkUrl;
        break;
      case "topicList":
        url = "https://m.radio.example/#" + topicListUrl + "?objectId=" + newsId;
        break;
      case "newsReview":
        url = "https://m.radio.example/#" + checkUrl + "?id=" + newsId;
        break;
      default:
        // Unknown types load linkUrl unchanged, and tokens are added only if it is on the own
        // site.
        url = linkUrl;
        break;
    }
    final String formattedUrl = isOwnSite(url) ? getUrlWithUserInfo(url) : url;
    // On the first load customHeader is usually still empty.
    webView.loadUrl(formattedUrl, customHeader);
  }

  private void putCustomHeader() {
    // Overwrites the same three keys each time, so repeated logins never add more entries.
    customHeader.put("accessToken", AppUserInfoManager.getInstance().getAccessToken());
    customHeader.put("userToken", AppUserInfoManager.getInstance().getUserToken());
    customHeader.put("userId", AppUserInfoManager.getInstance().getUserId());
  }

  private String getUrlWithUserInfo(String url) {
    // A URL already holding both accessToken= and userId= is returned unchanged. Otherwise the
    // separator follows any existing '?': "/#/a?id=1" becomes
    // "/#/a?id=1&userId=U&accessToken=A&userToken=T".
    if (url.contains("accessToken=") && url.contains("userId=")) {
      return url;
    }
    if (url.contains("?")) {
      url += "&";
    } else {
      url += "?";
    }
    url += "userId=" + AppUserInfoManager.getInstance().getUserId()
        + "&accessToken=" + AppUserInfoManager.getInstance().getAccessToken()
        + "&userToken=" + AppUserInfoManager.getInstance().getUserToken();
    return url;
  }

  @Override
  public void bindWxSuccess(String data) {
    // The bind result is passed to the page's callBindJS function as one single-quoted string.
    String callBindJs = "javascript:callBindJS('" + data + "')";
    webView.evaluateJavascript(callBindJs, null);
  }


  private void initWebView() {

    WebSettings webSettings = webView.getSettings();
    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    // The suffix is added to the user agent string so pages can tell they are inside this app.
    webSettings.setUserAgentString(
        webView.getSettings().getUserAgentString() + "app_apollo");
    webSettings.setDomStorageEnabled(true);
    webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    //支持js
    webView.getSettings().setJavaScriptEnabled(true);

    // This second call overrides the compatibility mode set above.
    webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    //向JS暴露接口名
    webView.addJavascriptInterface(jsBridgeCallback, "android");
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling makes any page with a certificate error fail to load.
        handler.cancel();
      }
      @Override
      public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Runs on a background thread for every request, so refer holds the Referer of the most
        // recent request that had one.
        if (request.getRequestHeaders().containsKey("Referer")) {
          refer = request.getRequestHeaders().get("Referer");
        }
        return super.shouldInterceptRequest(view, request);
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();

        // "app" scheme links go to the in-app router and are not loaded.
        if (!TextUtils.isEmpty(scheme) && "app".equals(scheme)) {
          RouterManager.go(WebSiteActivity.this, url);
          return true;
        }
        // Returning true keeps the WebView from loading the pay scheme itself, even when no app
        // handles it.
        if (url.startsWith("weixin://wap/pay?")) {
          // 拉拉起微信APP
          final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
          try {
            startActivity(intent);
          } catch (ActivityNotFoundException e) {
            e.printStackTrace();
          }
          return true;
        }
        // This branch and the next one fall through to return false, so the WebView goes on with
        // the URL after the external launch. A successful launch here also closes the screen.
        if (url.startsWith("tbopen://")) {
          Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
          try {
            startActivity(intent);
            finish();
          } catch (ActivityNotFoundException e) {
            e.printStackTrace();
          }
        } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
          try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
          } catch (Exception e) {
            showToast("请先安装支付宝客服端");
          }
        } else {
          // The component and selector are cleared and BROWSABLE is added, so the parsed intent
          // resolves only to apps that accept browsable implicit intents.
          if (parseScheme(url)) {
            try {
              Intent intent = Intent.parseUri(url,
                  Intent.URI_INTENT_SCHEME);
              intent.addCategory("android.intent.category.BROWSABLE");
              intent.setComponent(null);
              intent.setSelector(null);
              startActivity(intent);
            } catch (Exception e) {
              e.printStackTrace();
            }
            return true;
          } else {
            if (url.contains("wx.tenpay.com")) {
              // The payment host is loaded with the last recorded referer.
              view.loadUrl(url, Collections.singletonMap("referer", refer));
            } else {
              // Moving from a non-mall page into the mall goes through the signed redirect, using
              // the user's phone.
              if (!view.getUrl().contains("mall.partner.example") && url.contains("mall.partner.example")) {
                view.loadUrl(
                    wrapRedirectUrl(AppUserInfoManager.getInstance().getPhone(), url));
                return true;
              }
              // Only own-site URLs get the token headers; all other URLs get an empty map.
              view.loadUrl(url, isOwnSite(url) ? customHeader : new HashMap<>());
              return true;
            }
          }
        }
        return false;
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // pageUrl is set before any script on the new page can call the bridge.
        pageUrl = url;
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Tokens are pushed on every finished page, including pages reached by in-page navigation.
        setCookieForJs(view);
      }
    });

    WebChromeClient chromeClient = new WebChromeClient() {

      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        if (progressBar != null) {
          // The bar hides at 100 and shows again when progress drops below that on the next load.
          progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
          progressBar.setProgress(newProgress);
        }
      }

      public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // The page title replaces shareTitle, including the value taken from the bundle's
        // share_name.
        shareTitle = title;
      }

      // For Android 5.0+
      @Override
      public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
          FileChooserParams fileChooserParams) {
        // The callback is held until the launcher's result arrives. Only the first accept type is
        // mapped through toMimeType, and with none, any type is allowed.
        fileChooserCallback = filePathCallback;
        boolean multiple = fileChooserParams.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE;
        String mimeType = "*/*";
        String[] acceptTypes = fileChooserParams.getAcceptTypes();
        if (acceptTypes != null && acceptTypes.length != 0) {
          mimeType = ExtensionsKt.toMimeType(acceptTypes[0]);
        }
        startFileChooser(multiple, mimeType);
        return true;
      }
    };
    webView.setWebChromeClient(chromeClient);
    // Registers the WebView and its chrome client with the statistics SDK.
    StatService.trackWebView(this, webView, chromeClient);
    // Loading happens last, so the bridge and both clients are in place before the first request.
    loadWebUrl();
  }

  /**
   * Set by onShowFileChooser and cleared once the launcher result has been delivered.
   */
  private ValueCallback<Uri[]> fileChooserCallback;
  private ActivityResultLauncher<Intent> fileChooserLauncher;
  private void startFileChooser(Boolean multiple, String mimeType) {
    // Asks for openable content of the given MIME type, allowing several picks when the page's
    // chooser is in multiple mode.
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
        .addCategory(Intent.CATEGORY_OPENABLE)
        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)
        .setType(mimeType);
    fileChooserLauncher.launch(intent);
  }

}
