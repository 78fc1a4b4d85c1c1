package com.fenmevik.chinabluenews.web.x5;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.fenmevik.chinabluenews.newsdetail.NewsDetailAndroidScript;
import com.fenmevik.chinabluenews.utils.ThemeManager;
import com.fenmevik.chinabluenews.web.HtmlWebViewPool;

import skin.support.app.CustomSkinUtils;

/**
 * A WebView that renders an HTML fragment (live posts, activity and video descriptions) into the
 * bundled template html_standard_code_real_live.html: loadContent hands the fragment to the page's
 * setNewsData(). Views come from HtmlWebViewPool and go back to it when their owner is destroyed.
 */
public class HtmlX5WebView extends X5WebView implements LifecycleEventObserver {

    private boolean mIsCustomIsProhibit;
    private String mSource;
    private NewsDetailAndroidScript newsDetailAndroidScript;
    private LifecycleOwner mLifecycleOwner;

    public HtmlX5WebView(Context context) {
        this(context, null);
    }

    public HtmlX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        newsDetailAndroidScript = new NewsDetailAndroidScript(this);
        addJavascriptInterface(newsDetailAndroidScript, "NewsDetailAndroidScript");
    }

    public NewsDetailAndroidScript getNewsDetailAndroidScript() {
        return newsDetailAndroidScript;
    }

    /**
     * A prohibited view keeps its day colours in night mode (it sits on its own background).
     */
    public void setIsCustomIsProhibit(boolean isCustomIsProhibit) {
        mIsCustomIsProhibit = isCustomIsProhibit;
    }

    public void setMSource(String source) {
        mSource = source;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * The view follows the owner: resumes and pauses with it and returns to the pool when it is
     * destroyed.
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        mLifecycleOwner = owner;
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            onResume();
        } else if (event == Lifecycle.Event.ON_STOP) {
            onPause();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
            mLifecycleOwner = null;
            HtmlWebViewPool.Companion.getInstance().recycle(this);
        }
    }

    /**
     * While the template is still loading, the content is handed over once it has finished.
     */
    public void loadContent(String content) {
        if (getProgress() < 100) {
            postDelayed(() -> loadContent(content), 100);
            return;
        }
        exec("javascript:setNewsData(`" + escapeTemplateLiteral(content) + "`)");
        applySkin();
    }

    /**
     * Backslashes first, then the characters that would end the template literal or start ${}.
     */
    private static String escapeTemplateLiteral(String value) {
        if (value == null) return null;
        return value.replace("\\", "\\\\").replace("`", "\\`").replace("$", "\\$");
    }

    public void applySkin() {
        boolean night = ThemeManager.getInstance().isShowingNightMode()
                && !mIsCustomIsProhibit
                && !CustomSkinUtils.isInterceptForNightMode(getContext());
        exec("javascript:applySkin(`" + night + "`)");
    }

    /**
     * Clears the page and takes the view off its parent, ready to be reused.
     */
    public void release() {
        exec("javascript:clearData()");
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
