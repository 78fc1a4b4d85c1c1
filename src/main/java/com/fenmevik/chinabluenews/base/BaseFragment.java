package com.fenmevik.chinabluenews.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fenmevik.chinabluenews.base.foldscreen.ConfigurationChangedListener;
import com.fenmevik.chinabluenews.base.foldscreen.FoldScreenManager;

/**
 * Base of the app's fragments. Subclasses build their view in initView and load their data in
 * bindData, which runs once the view exists and the fragment is visible to the user (again after
 * the view was destroyed and rebuilt).
 */
public abstract class BaseFragment extends Fragment {

    private boolean isPrepared;
    private boolean isLoaded;
    private FoldScreenManager mFoldScreenManager;
    private final ConfigurationChangedListener mFoldListener = this::onFoldScreenChanged;

    protected abstract int getLayoutId();

    protected abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void bindData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mFoldScreenManager = FoldScreenManager.get((Activity) context);
            if (mFoldScreenManager != null) {
                mFoldScreenManager.addConfigurationChangedListeners(mFoldListener);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mFoldScreenManager != null) {
            mFoldScreenManager.removeConfigurationChangedListeners(mFoldListener);
            mFoldScreenManager = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        isLoaded = false;
    }

    private void lazyLoad() {
        if (isPrepared && getUserVisibleHint() && !isLoaded) {
            isLoaded = true;
            bindData();
        }
    }

    /**
     * A foldable screen was opened (true) or folded; the activity's FoldScreenManager reports it.
     */
    public void onFoldScreenChanged(boolean isOpen) {
    }
}
