/*
 * Base data-binding fragment that drives a LoadingLayout through loading, empty, error and content
 * states. initView inflates the three state views from overridable layout ids and routes the retry
 * click to the subclass's onTry. mRootLayout must be assigned before initView runs, since every
 * method here calls it.
 */
package com.fenmevik.chinabluenews.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.base.binding.BaseBindFragment;
import top.onecity.lxh.baselibrary.widget.LoadingLayout;

public abstract class BlueAppBaseFragment<T extends ViewDataBinding> extends BaseBindFragment<T> {
    protected LoadingLayout mRootLayout;
    protected String fragmentTag;

    public String getFragmentTag() {
        return fragmentTag;
    }

    protected int getEmptyLayoutId() {
        return R.layout.empty_view;
    }

    protected int getErrorLayoutId() {
        return R.layout.error_view;
    }

    protected int getLoadingLayoutId() {
        return R.layout.blue_loading_view;
    }

    @Override
    protected void initView() {
        // Each state view is inflated without a parent and handed to the LoadingLayout, which
        // switches between them in the show methods below.
        mRootLayout.setloadingView(getLayoutInflater().inflate(getLoadingLayoutId(), null, false));
        mRootLayout.setEmptyView(getLayoutInflater().inflate(getEmptyLayoutId(), null, false));
        mRootLayout.setErrorView(getLayoutInflater().inflate(getErrorLayoutId(), null, false));
        mRootLayout.setOnRetryClickListener(view -> onTry());
    }



    /**
     * loading
     */
    protected void showLoadingView() {
        mRootLayout.showLoading();
    }

    /**
     * no data
     */
    protected void showEmptyView() {
        mRootLayout.showEmpty();
    }

    /**
     * failed
     */
    protected void showErrorView(int resId) {
        // The image is set on the error_retry view before the error state is shown, so the state
        // appears with the new picture.
        setErrorImage(resId);
        mRootLayout.showError();
    }

    /**
     * content
     */
    protected void showContentView() {
        mRootLayout.showContent();
    }

    protected void setErrorImage(int resId) {
        mRootLayout.setErrorImage(R.id.error_retry, resId);
    }

    protected void setEmptyImage(int resId) {
        mRootLayout.setEmptyImage(R.id.empty_retry, resId);
    }

    protected void setErrorTopView(int resId) {
        mRootLayout.setErrorTopView(R.id.error_retry, resId);
    }

    public View.OnClickListener getOnTryClickListener() {
        // Unlike the retry listener set in initView, this one switches to the loading state before
        // calling onTry.
        return view -> {
            showLoadingView();
            onTry();
        };
    }

    /**
     * Retry
     */
    protected abstract void onTry();
}
