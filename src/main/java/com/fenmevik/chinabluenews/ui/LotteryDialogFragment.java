/*
 * Shows a web page inside a full-height bottom sheet dialog that cannot be dragged closed. The
 * page loads once the view is built, and a loading layer covers it until the page passes 70%
 * progress. The cancel view and the back key both close the sheet through the overridden
 * dismiss(). When the page reports mode "1", dismiss() hands the back action to the page's script
 * and leaves the dialog open. Otherwise it pauses the page's live-room video, notifies the
 * listener and then closes. The web view is destroyed in onDestroy and the field is set to null,
 * which turns off the web-view steps in dismiss().
 */
package com.fenmevik.chinabluenews.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.web.x5.X5WebView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.tencent.smtt.sdk.WebView;
import com.soldemex.trafficsound.R;

public class LotteryDialogFragment extends BaseFullBottomSheetFragment {

    View cancelView;
    X5WebView webView;

    /**
     * Page address passed to webView.loadUrl, first from onViewCreated and again on any later
     * loadUrl() call.
     */
    String url;

    /**
     * Set to true in show() and to false once dismiss() gets past the script branch, so it tracks
     * whether the sheet was shown and not yet closed by this class.
     */
    boolean isTag;

    /**
     * Called from dismiss() just before the fragment is dismissed, and never on the script-handled
     * branch.
     */
    OnDismissListener listener;

    LoadingLayout loadingLayout;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
        // Touching outside the sheet cancels the dialog, which gives a way to close it besides the
        // cancel view and the back key.
        onCreateDialog.setCanceledOnTouchOutside(true);
        Window window = onCreateDialog.getWindow();
        window.getAttributes();
        // The window does not resize or pan when the keyboard opens, so forms in the web page do
        // not shift the sheet.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setWindowAnimations(R.style.public_DialogAnimation);
        return onCreateDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // `behavior` comes from the base class. Any exception from setting the callback is
        // ignored, and the sheet then keeps its default drag handling.
        try {
            behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // As soon as a drag starts, the state is forced back to expanded, so the user
                    // cannot swipe the sheet down to close it.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Lets ARouter fill any injectable fields of this fragment before the view is built.
        ARouter.getInstance().inject(this);

        View inflate = inflater.inflate(R.layout.dialog_lottery_web, container, false);
        setTopOffset(0);
        Utils.setGrayModel(inflate);

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is consumed on both key-down and key-up, so the dialog's default cancel
                // never runs. dismiss() runs only on key-up, so one press closes the sheet once.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        dismiss();
                    }
                    return true;
                }
                return false;
            }
        });
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        cancelView = view.findViewById(R.id.dialog_lottery_web_cancelId);
        loadingLayout = (LoadingLayout)view.findViewById(R.id.dialog_lottery_web_loadinglayoutId);
        webView = view.findViewById(R.id.dialog_lottery_web_webviewId);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        // A transparent loading layer covers the page until the progress callback below reveals
        // it.
        if (loadingLayout!=null){
            loadingLayout.showLoadingTrans();
        }

        webView.setOnCustomWebChromeClient(new X5WebView.OnCustomWebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                // The content is shown once progress passes 70, before the page has fully loaded.
                // For example, progress 71 reveals it and progress 70 does not.
                if (i > 70) {
                    if (loadingLayout != null) {
                        loadingLayout.showContent();
                    }
                }
            }

        });

        // The load starts after the chrome client is set, so the first progress events reach the
        // callback above.
        loadUrl();

    }

    /**
     * Needs webView to be non-null, which holds from onViewCreated until onDestroy.
     */
    public void loadUrl(){
        webView.loadUrl(url);
    }

    public boolean isTag() {
        return isTag;
    }

    public void setTag(boolean tag) {
        isTag = tag;
    }

    @Override
    public void show(FragmentManager manager, String tag) {

        // Skips a second show while the fragment is already added. FragmentManager would otherwise
        // throw on adding the same fragment twice.
        if (!isAdded()) {
            setTag(true);
            super.show(manager, tag);
        }
    }

    @Override
    public void dismiss() {

        // In mode "1", closing is handed to the page by running enableappback(), and the dialog
        // stays open. This covers the cancel view and the back key alike.
        if (webView!= null && TextUtils.equals("1", webView.getMode())){
            webView.exec("javascript:enableappback();");
            return;
        }

        setTag(false);
        if (webView != null){
            // Calls the script bridge's live-room video method with true before the sheet closes.
            if (webView.getAndroidScript() != null){
                webView.getAndroidScript().videoPlayerPauseOrResumeForLiveRoom(true);
            }
        }
        if (listener!= null){
            listener.onDismiss();
        }
        super.dismiss();
    }

    public void setOnDismissListener(OnDismissListener listener){
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        if (webView!=null) {
            // The field is set to null after destroy so that a later dismiss() skips every
            // web-view step.
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    public interface OnDismissListener{

        void onDismiss();

    }

}
