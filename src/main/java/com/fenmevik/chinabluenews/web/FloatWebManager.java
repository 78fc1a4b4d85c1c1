package com.fenmevik.chinabluenews.web;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenmevik.chinabluenews.oldstruct.model.CommonNewsDetail;
import com.fenmevik.chinabluenews.ui.XxlFloatView;
import com.fenmevik.chinabluenews.web.x5.X5WebView;

/**
 * Keeps a game web page alive while the reader leaves it ("float mode"): the page's WebView, how to
 * reopen it (mParam) and its article (mData) are held here, and every screen shows a floating
 * button (XxlFloatView) that leads back to it.
 */
public class FloatWebManager {

    private static final FloatWebManager INSTANCE = new FloatWebManager();

    public WebNewsIntentParam mParam;
    public CommonNewsDetail mData;
    private X5WebView mWebView;
    private XxlFloatView mFloatingView;
    private boolean mIsOpenedFloat;
    private String mPreparingIntentIntegralPrams;

    public static FloatWebManager getInstance() {
        return INSTANCE;
    }

    public boolean ismIsOpenedFloat() {
        return mIsOpenedFloat;
    }

    public void setmIsOpenedFloat(boolean isOpenedFloat) {
        mIsOpenedFloat = isOpenedFloat;
    }

    public XxlFloatView getmEnFloatingView() {
        return mFloatingView;
    }

    public String getPreparingIntentIntegralPrams() {
        return mPreparingIntentIntegralPrams;
    }

    public void setPreparingIntentIntegralPrams(String prams) {
        mPreparingIntentIntegralPrams = prams;
    }

    /**
     * A link that asks for float mode carries an "xxlFloatNewsType" parameter.
     */
    public boolean isXxlFloatMode(String url) {
        try {
            return !TextUtils.isEmpty(Uri.parse(url).getQueryParameter("xxlFloatNewsType"));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A link into the points centre, which the page keeps running behind.
     */
    public boolean isIntentAndFloatUserIntegrationActivity(String url) {
        try {
            Uri uri = Uri.parse(url);
            String type = uri.getQueryParameter("type");
            return TextUtils.equals("china_blue_integral_center", type)
                    || (TextUtils.equals("saveMoSiGameData", type) && TextUtils.equals("Task502", uri.getQueryParameter("taskId")));
        } catch (Exception e) {
            return false;
        }
    }

    public void setWebView(X5WebView webView, WebNewsIntentParam param, CommonNewsDetail data) {
        mWebView = webView;
        mParam = param;
        mData = data;
    }

    /**
     * The page goes into float mode: its WebView leaves the screen but stays alive here.
     */
    public void removeWebViewToManager() {
        if (mWebView == null) {
            return;
        }
        if (mWebView.getParent() != null) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        }
        mIsOpenedFloat = true;
    }

    /**
     * The kept WebView, moved to the given screen.
     */
    public X5WebView getWebView(Context context) {
        if (mWebView != null && mWebView.getContext() instanceof MutableContextWrapper) {
            ((MutableContextWrapper) mWebView.getContext()).setBaseContext(context);
        }
        return mWebView;
    }

    public void attach(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        if (mFloatingView == null) {
            mFloatingView = new XxlFloatView(new MutableContextWrapper(activity));
        }
        // The button follows the reader from screen to screen; its context is always the screen
        // it is on.
        ((MutableContextWrapper) mFloatingView.getContext()).setBaseContext(activity);
        if (mFloatingView.getParent() == content) {
            return;
        }
        if (mFloatingView.getParent() != null) {
            ((ViewGroup) mFloatingView.getParent()).removeView(mFloatingView);
        }
        content.addView(mFloatingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    public void detach(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (mFloatingView != null && content != null && mFloatingView.getParent() == content) {
            content.removeView(mFloatingView);
        }
    }

    /**
     * Ends float mode and lets the page go.
     */
    public void release() {
        mIsOpenedFloat = false;
        if (mFloatingView != null && mFloatingView.getParent() != null) {
            ((ViewGroup) mFloatingView.getParent()).removeView(mFloatingView);
        }
        mFloatingView = null;
        if (mWebView != null) {
            if (mWebView.getParent() != null) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.destroy();
        }
        mWebView = null;
        mParam = null;
        mData = null;
    }
}
