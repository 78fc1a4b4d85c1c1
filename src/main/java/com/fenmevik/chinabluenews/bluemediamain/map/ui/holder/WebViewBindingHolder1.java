package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintSet;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.web.x5.NewsX5WebView;
import com.zenbefen.android.chinablue.databinding.ListWebviewItem1Binding;
import com.tencent.smtt.sdk.WebSettings;
import com.soldemex.trafficsound.R;

import java.util.HashMap;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;

public class WebViewBindingHolder1 extends CommonBindViewHolder<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean, ListWebviewItem1Binding> {


    /**
     * The web view of the content last bound in this holder, keyed by pubId. Binding the same
     * content again reuses the view and keeps the page it already loaded.
     */
    HashMap<String, NewsX5WebView> mStringNewsX5WebViewHashMap = new HashMap<>();

    public WebViewBindingHolder1(ViewGroup itemView, int viewType, boolean grayStyle) {
        super(itemView, viewType);
        Utils.setGrayModel(mHolderBinding.getRoot(), grayStyle);
    }

    @Override
    public void onBindViewHolder(NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean bean, int position) {


        // INVISIBLE keeps the line's space, so the row height stays the same with or without it.
        mHolderBinding.lineId.setVisibility(bean.isHaveDisplayUnderline() ? View.VISIBLE : View.INVISIBLE);
        mHolderBinding.getRoot().setEnabled(false);

        //移动端,进行宽高,高宽比例显示
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mHolderBinding.constraintLayoutId);
        constraintSet.setDimensionRatio(mHolderBinding.card.getId(), bean.getWhRatio());
        constraintSet.applyTo(mHolderBinding.constraintLayoutId);


        NewsX5WebView newsX5WebView = null;
        boolean isNewView = false;

        // A view is created and configured when the pubId has no cached view; the views of other
        // contents are destroyed first. A failing setting is ignored, and the view is still cached
        // and shown.
        if (mStringNewsX5WebViewHashMap.get(bean.getPubId()) == null) {
            mHolderBinding.card.removeAllViews();
            for (NewsX5WebView oldView : mStringNewsX5WebViewHashMap.values()) {
                oldView.destroy();
            }
            mStringNewsX5WebViewHashMap.clear();
            isNewView = true;
            newsX5WebView = new NewsX5WebView(mHolderBinding.getRoot().getContext());
            newsX5WebView.init();

            WebSettings settings = newsX5WebView.getSettings();
            try {
                settings.setDatabaseEnabled(true);
                settings.setAllowFileAccess(true);
                settings.setAppCacheEnabled(true);
                // The app cache and the database share one directory under the app's cache dir.
                String appDir = NewsApplication.getAppContext().getCacheDir().getAbsolutePath() + "/webcache";
                settings.setAppCachePath(appDir);
                // 6 * 1024 * 1024 = 6,291,456 bytes.
                settings.setAppCacheMaxSize(6 * 1024 * 1024);
                settings.setDatabasePath(appDir);
            } catch (Exception ignorabl) {

            }


            mStringNewsX5WebViewHashMap.put(bean.getPubId(), newsX5WebView);
        } else {
            newsX5WebView = mStringNewsX5WebViewHashMap.get(bean.getPubId());
        }


        // A view can have only one parent. Clearing the card first lets the cached view be added
        // again on a rebind.
        mHolderBinding.card.removeAllViews();

        mHolderBinding.card.addView(newsX5WebView);


        // A page loads when the view is new or customRefresh is set. Clearing the flag stops later
        // rebinds from reloading, and a cached view otherwise keeps its page.
        if (bean.isCustomRefresh() || isNewView) {
            if (newsX5WebView != null) {
                bean.setCustomRefresh(false);
                newsX5WebView.loadUrl(bean.getNewsDetailUrl());

                NewsX5WebView finalNewsX5WebView = newsX5WebView;
                // A second load 600 ms later. Errors are ignored if the view can no longer reload.
                newsX5WebView.postDelayed(() -> {
                    try {
                        finalNewsX5WebView.reload();
                    } catch (Exception ignorabel) {

                    }
                }, 600);
            }
        }


        //多皮肤
        NewsListNightUtils.setNavigationIdForNightDisplayType(R.layout.list_webview_item1, bean.isCustomIsProhibit(), mHolderBinding.getRoot());
    }


}
