/*
 * Dialog fragment that fills the screen with a web view, loads one of two fixed pages chosen by
 * mType, and exposes a JavaScript bridge named AndroidScript through which the page returns a JSON
 * string. When that string arrives, the dialog dismisses itself. It then passes the ret code, plus
 * the ticket and randstr fields when ret is 0, to the registered OnTCaptchaDataListener. A loading
 * indicator runs until the page finishes or data arrives, and the web view is destroyed with the
 * fragment's view.
 */
package com.fenmevik.chinabluenews.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.cjt2325.cameralibrary.util.ScreenUtils;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.ScreenNewUtils;
import com.fenmevik.chinabluenews.utils.StatusBarUtil;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.web.AndroidScript;
import com.fenmevik.chinabluenews.web.x5.X5WebView;
import com.tencent.smtt.sdk.WebView;
import com.soldemex.trafficsound.R;

public class CustomTCaptchaDialog extends AppCompatDialogFragment {


    @BindView(R.id.dialog_custom_t_captcha_webviewId)
    X5WebView webView;
    @BindView(R.id.dialog_custom_t_captcha_loadingId)
    IosIndicatorView loadingView;

    /**
     * A value of 1 selects the first page in onViewCreated, and any other value, including the
     * default 0, selects the second.
     */
    int mType;
    OnTCaptchaDataListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        View view = inflater.inflate(R.layout.dialog_custom_t_captcha, container, false);
        ButterKnife.bind(this, view);
        ARouter.getInstance().inject(this);
        Utils.setGrayModel(view);
        // The window gets light dimming, is centered, and does not close on outside touches. The
        // root is widened to the full screen width.
        getDialog().getWindow().setDimAmount(0.3f);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCanceledOnTouchOutside(false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(getActivity()), ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The web view height is the screen height plus the status bar height.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenNewUtils.getScreenHeight(getActivity()) + StatusBarUtil.getStatusBarHeight(getActivity()));
        webView.setLayoutParams(layoutParams);
        String url = mType == 1 ? "https://m.portal.example/h5/news/10376750" : "https://m.portal.example/h5/news/10107893";

        webView.loadUrl(url);

        // The bridge is kept in androidScript so the data listener can be attached to it below.
        webView.addJavascriptInterface(androidScript = new AndroidScript(getContext(), webView), "AndroidScript");

        webView.setOnCustomWebChromeClient(new X5WebView.OnCustomWebChromeClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                // isAdded() keeps the indicator from being touched after the fragment is detached.
                if (loadingView != null && isAdded()) {
                    loadingView.stopAnimation();
                }
            }
        });


        androidScript.setOnDataListener(new AndroidScript.OnDataListener() {
            @Override
            public void onData(String dataStr) {

                try {
                    // The dialog is dismissed before parsing, so it closes even when the JSON
                    // cannot be read.
                    if (loadingView != null && isAdded()) {
                        loadingView.stopAnimation();
                        dismiss();
                    }

                    // Any exception here, such as a missing ret, is caught, and the listener is
                    // not called.
                    JSONObject jsonObject = JSONObject.parseObject(dataStr);
                    int ret = jsonObject.getInteger("ret");
                    if (ret == 0) {
                        String ticket = jsonObject.getString("ticket");
                        String randStr = jsonObject.getString("randstr");
                        if (listener != null) {
                            listener.onData(ret, ticket, randStr);
                        }
                    } else {
                        if (listener != null) {
                            listener.onData(ret, null, null);
                        }
                    }
                } catch (Exception e) {
                }


            }
        });

    }

    AndroidScript androidScript;


    public void setOnTCaptchaDataListener(OnTCaptchaDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        if (loadingView != null) {
            loadingView.stopAnimation();

        }
        // The web view is destroyed before super.onDestroyView(), so it must not be used
        // afterwards.
        if (webView != null) {
            webView.destroy();
        }

        super.onDestroyView();
    }

    /**
     * ret is the page's result code, and ticket and randstr are null unless ret is 0.
     */
    public interface OnTCaptchaDataListener {
        public void onData(int ret, String ticket, String randstr);

    }
}
