/*
 * Shows a web page or raw HTML in a bottom sheet half the screen tall, with two buttons that close
 * it and a callback to the caller once it is dismissed. onCreateDialog builds the window and hands
 * the WebView to initWebView, which configures it, installs a client that decides where each
 * navigation goes, and starts the first load through loadWebUrl. The client sends payment-app
 * links and intent-style links out to other apps and loads every other link in the same view. It
 * also remembers the last Referer header seen so it can be resent for one payment host. The
 * fragment passes resume, pause and destroy on to the WebView so page work follows the screen's
 * lifecycle.
 */
package com.soldemex.trafficsound.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.soldemex.common.util.DimensionUtil;
import com.soldemex.common.util.ToastUtil;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.common.listener.OnDialogDismissListener;
import com.soldemex.trafficsound.ui.web.JsBridgeCallback;
import com.soldemex.trafficsound.ui.web.WebSiteActivity;

import java.util.HashMap;
import java.util.Map;

public class BottomHtmlDialog extends DialogFragment {

    private final String url;
    private final OnDialogDismissListener dismissListener;
    private Dialog dialog;
    private final Context context;
    private WebView webView;
    /**
     * Last Referer header value seen by shouldInterceptRequest; it stays null until a request
     * carrying that header passes through.
     */
    private String refer;

    /**
     * The context is kept so the navigation client can start other apps' activities and show
     * toasts without going through the fragment.
     */
    public BottomHtmlDialog(Context context, String url, OnDialogDismissListener dismissListener) {
        super();
        this.url = url;
        this.context = context;
        this.dismissListener = dismissListener;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
         // Runs when the fragment shows, so webView is assigned here before onResume and onPause
         // use it.
         dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = View.inflate(getActivity(), R.layout.dialog_bottom_html, null);
        dialog.setContentView(contentView);
        //点击空白处消失
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.alpha = 1.0f;
        layoutParams.dimAmount = 0.5f;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Half the screen height, e.g. a 2400 px tall screen gives a 1200 px sheet.
        layoutParams.height = DimensionUtil.getScreenHeight(getContext()) / 2;//这里为dialog设置高度
        window.setAttributes(layoutParams);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        webView = contentView.findViewById(R.id.webview);
        // Both the return and close buttons dismiss the dialog, which leads to onDismiss and the
        // caller's listener.
        contentView.findViewById(R.id.tv_return).setOnClickListener((view) -> {
            dialog.dismiss();
        });
        contentView.findViewById(R.id.iv_close).setOnClickListener((view) -> {
            dialog.dismiss();
        });
        // The WebView must be configured before the load starts, because initWebView ends by
        // loading the page.
        initWebView(webView);
        return dialog;
    }


    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onDestroy() {
        // The null check covers a fragment destroyed before onCreateDialog ran; loading is stopped
        // before destroy so no callbacks arrive on a dead view.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The caller is notified first, then the fragment does its own dismiss handling.
        if (dismissListener != null)
            dismissListener.onDismiss();
        super.onDismiss(dialog);
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(WebView webView) {
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Appends a marker to the stock user agent so pages can tell they run inside this app;
        // there is no separating space.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + "app_apollo");
        webView.getSettings().setDomStorageEnabled(true);
        // Compatibility mode lets an HTTPS page load some HTTP resources instead of blocking all
        // of them.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes jsBridgeCallback to page script under the global name android, so pages can call
        // its @JavascriptInterface methods.
        webView.addJavascriptInterface(jsBridgeCallback, "android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels that load rather than proceeding.
                handler.cancel();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Called for every resource request, on a WebView background thread, so refer ends
                // up as the Referer of the most recent request that had one.
                if (request.getRequestHeaders().containsKey("Referer")){
                    refer=request.getRequestHeaders().get("Referer");
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after each page finishes, so cookies are pushed to page script again on
                // every navigation, not just the first.
                WebSiteActivity.setCookieForJs(view);
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //如果是微信支付
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent()
                            .setAction(Intent.ACTION_VIEW)
                            .setData(Uri.parse(url));
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {//如果是支付宝支付
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        ToastUtil.show(context, "请先安装支付宝客服端");
                    }
                    return true;
                } else if (parseScheme(url)) {

                    try {
                        // intent: URIs are parsed into a real Intent; BROWSABLE is added and the
                        // explicit component and selector are cleared, so only activities that
                        // accept browsable links can receive it. Any failure is ignored and the
                        // method still returns true.
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory("android.intent.category.BROWSABLE");
                        intent.setComponent(null);
                        intent.setSelector(null);
                        context.startActivity(intent);
                    } catch (Exception e) {
                    }

                } else {
                        // Pages on this payment host are reloaded with the remembered Referer,
                        // sent under the lowercase header name referer.
                        if (url.contains("wx.tenpay.com")) {
                            Map<String, String> extraHeaders = new HashMap<>();
                            extraHeaders.put("referer", refer);
                            view.loadUrl(url, extraHeaders);
                        } else {
                            view.loadUrl(url);
                        }
                }
                // True in every branch, so the WebView never handles navigation on its own;
                // ordinary links are reloaded by hand in the view above.
                return true;
            }
        });
        loadWebUrl(webView, url);
    }

    public boolean parseScheme(String url) {
        if (url.contains("platformapi/startapp")) {
            return true;
        } else if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M && url.contains("platformapi") && url.contains("startapp")) {
            return true;
        } else {
            return false;
        }
    }

    private void loadWebUrl(WebView mWebView, String url) {
        // Only http and https URLs are fetched; any other string is treated as the HTML itself,
        // e.g. "<p>Hi</p>" is rendered as a paragraph.
        if (URLUtil.isNetworkUrl(url)) {
            mWebView.loadUrl(url);
        } else {
            mWebView.loadData(url, "text/html;charset=UTF-8", null);
        }
    }

    /**
     * Kept in a field so the bridge object lives as long as the fragment that registered it.
     */
    private final JsBridgeCallback jsBridgeCallback = new JsBridgeCallback() {

        @JavascriptInterface
        @Override
        public void linkpay(String status) {
            Message message = new Message();
            if (!TextUtils.isEmpty(status))
                message.arg1 = Integer.parseInt(status);
            message.what = 1;
        }
    };

}
