package com.fenmevik.chinabluenews.oldstruct.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The "边看边买" page of a live room: the partner's shop page in a web view.
 */
public class StepLinkWebFragment extends Fragment {
    private static final String KEY_URL = "url";
    private WebView mWebView;

    public static StepLinkWebFragment newInstance(String url) {
        StepLinkWebFragment fragment = new StepLinkWebFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The address to load for a page of the live partner. The partner's interaction pages are
     * loaded as they are: this tree holds no rule that turns them into another live address.
     */
    public static String getZhiBoUrl(String url) {
        return url;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mWebView = new WebView(inflater.getContext());
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(getZhiBoUrl(url));
                return true;
            }
        });
        mWebView.loadUrl(requireArguments().getString(KEY_URL));
        return mWebView;
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }
}
