/*
 * Bottom-anchored dialog that loads url into an X5WebView and shows a loading overlay until the
 * page passes 70% progress. onStart sizes and positions the window, onCreateView binds the views
 * and routes the back key to dismiss, and onViewCreated starts the load. dismiss behaves
 * differently by web view mode: in mode "1" it calls enableappback in the page and keeps the
 * dialog open, and otherwise it pauses or resumes the live-room player through the page script and
 * closes the dialog. The web view is destroyed together with the view hierarchy.
 */
package com.fenmevik.chinabluenews.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cjt2325.cameralibrary.util.ScreenUtils;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.ScreenNewUtils;
import com.fenmevik.chinabluenews.utils.StatusBarUtil;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.web.x5.X5WebView;
import com.tencent.smtt.sdk.WebView;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.utils.ViewUtil;

public class InteractiveDialogFragment extends AppCompatDialogFragment {

    /**
     * Address passed to loadUrl in onViewCreated.
     */
    String url;
    @BindView(R.id.dialog_interactive_web_cancelId)
    View cancelView;
    @BindView(R.id.dialog_interactive_web_webviewId)
    X5WebView webView;
    @BindView(R.id.dialog_interactive_web_loadinglayoutId)
    LoadingLayout loadingLayout;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog theme has to be set here in onCreate, before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomCommentDialogTheme);
    }

    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        getDialog().setCanceledOnTouchOutside(true);
        window.setNavigationBarColor(Color.TRANSPARENT);
        WindowManager.LayoutParams windowparams = window.getAttributes();
        windowparams.gravity = Gravity.BOTTOM;
        window.setAttributes(windowparams);
        // The height leaves room above the dialog for the status bar, 45dp, and a 16:9 band as
        // wide as the screen. For example, a 2340 px tall and 1080 px wide screen with an 80 px
        // status bar and 45dp equal to 135 px gives 2340 - 80 - 135 - 607.5 = 1517.5, truncated to
        // 1517.
        int height = (int) (ScreenNewUtils.getScreenHeight(this.getContext()) -
                StatusBarUtil.getStatusBarHeight(getContext())
                - ViewUtil.dip2px(getActivity(), 45)
                - ScreenUtils.getScreenWidth(this.getContext()) * 9.0f / 16.0f);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        // With no background drawable and a dim amount of 0, the content behind the dialog stays
        // fully visible around it.
        window.setBackgroundDrawable(null);
        window.setDimAmount(0f);
        window.setWindowAnimations(R.style.public_DialogAnimation);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        View v = inflater.inflate(R.layout.dialog_interactive_web, container, false);
        ButterKnife.bind(this, v);
        ARouter.getInstance().inject(this); // 依赖注入
        Utils.setGrayModel(v);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The back key is consumed on both down and up, but dismiss runs only on up, so one press
        // triggers it once.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
            return false;
        });
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cancelView.setOnClickListener(v -> dismiss());
        if (loadingLayout != null) {
            loadingLayout.showLoadingTrans();
        }
        // Hides the loading overlay once progress exceeds 70, before the page has fully loaded.
        // Any earlier progress leaves the overlay up.
        webView.setOnCustomWebChromeClient(new X5WebView.OnCustomWebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress > 70 && loadingLayout != null) {
                    loadingLayout.showContent();
                }
            }
        });
        webView.loadUrl(url);
    }

    /**
     * With a null web view, the dialog simply closes.
     */
    @Override
    public void dismiss() {
        if (webView != null && TextUtils.equals("1", webView.getMode())) {
            if (TextUtils.equals("1", webView.getMode())) {
                webView.exec("javascript:enableappback();");
            }
        } else {
            if (webView != null && webView.getAndroidScript() != null) {
                webView.getAndroidScript().videoPlayerPauseOrResumeForLiveRoom(true);
            }
            super.dismiss();
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Shows the dialog only when it isn't already added and no fragment holds the tag, so
        // repeated calls don't stack copies. Any exception from the transaction or show is
        // swallowed.
        if (!isAdded() && manager.findFragmentByTag(tag) == null) {
            try {
                manager.beginTransaction().remove(this).commit();
                super.show(manager, tag);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Destroys and nulls the web view, so a later dismiss skips both web view branches and
        // just closes.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
