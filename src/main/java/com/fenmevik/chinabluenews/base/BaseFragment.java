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
import com.fenmevik.chinabluenews.base.foldscreen.FoldScreenUtil;

/**
 * Base of the app's fragments. Subclasses build their view in initView and load their data in
 * bindData, which runs once the view exists (after onViewCreated) and the fragment is visible to
 * the user (again after the view was destroyed and rebuilt).
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The view initView made (null before onCreateView).
     */
    protected View mRootView;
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
        mRootView = initView(inflater, container, savedInstanceState);
        return mRootView;
    }

    /**
     * Runs after the subclasses' onViewCreated, where many bind their views (ButterKnife) and read
     * their route extras (ARouter inject) before bindData may use them; some (CommSwipeListFragment)
     * skip the base onViewCreated altogether.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        } else if (isPrepared) {
            onInvisible();
        }
    }

    /**
     * The fragment was hidden from the user (setUserVisibleHint(false) after its view was made);
     * subclasses stop what only runs while visible.
     */
    protected void onInvisible() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        isLoaded = false;
    }

    /**
     * A view not yet on the window (before the activity's first resume has shown it, when onResume
     * sets the visible hint) loads once it is attached: pages that drop answers while not shown
     * (isVisible) get theirs after that.
     */
    private void lazyLoad() {
        if (isPrepared && getUserVisibleHint() && !isLoaded) {
            View view = getView();
            if (view != null && !view.isAttachedToWindow()) {
                view.post(this::lazyLoad);
                return;
            }
            isLoaded = true;
            bindData();
        }
    }

    /**
     * A foldable screen was opened (true) or folded; the activity's FoldScreenManager reports it.
     */
    public void onFoldScreenChanged(boolean isOpen) {
    }

    /**
     * Adapts the layout to the current fold state; subclasses with fold-dependent sizes override it.
     */
    public void setAdaptationFoldScreen() {
    }

    /**
     * Whether the device has a foldable screen.
     */
    public boolean isFoldScreen() {
        return FoldScreenUtil.INSTANCE.isFoldScreen(getActivity());
    }

    /**
     * Whether the foldable screen is open (unfolded) now.
     */
    public boolean isOpenedFoldScreen() {
        Activity activity = getActivity();
        return activity != null && FoldScreenUtil.INSTANCE.isFoldScreenOpen(activity);
    }

    /**
     * The view of that id in this fragment's view, or null before the view exists.
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        View root = getView();
        return root != null ? (T) root.findViewById(id) : null;
    }
}
