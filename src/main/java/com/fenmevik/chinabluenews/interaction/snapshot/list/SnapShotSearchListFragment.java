/*
 * Shows snapshot search results in a two-column staggered grid, driven by
 * SnapShotSearchListPresenter and routed arguments injected by ARouter. Loading begins in
 * loadData(), which calls start() and then onRefresh() on the presenter. When content first
 * appears, a SnapShotListController built from the host activity's video listener is attached to
 * both the adapter and the RecyclerView. When the fragment becomes visible, it reads a pending
 * position from static fields on SnapShotDetailActivity and removes that row.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.list;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.BlueAppCommonListFragment;
import com.fenmevik.chinabluenews.interaction.snapshot.detail.activity.SnapShotDetailActivity;
import com.fenmevik.chinabluenews.interaction.snapshot.pickphoto.PhotoDialogFragment;
import com.fenmevik.chinabluenews.interceptor.LoginInterceptor;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.utils.StatusBarUtils;

public class SnapShotSearchListFragment extends BlueAppCommonListFragment<SnapShotSearchListPresenter> implements SnapShotListContract.View {

    public SnapShotListController snapShotListController;
    protected BaseActivity mBaseActivity;
    @Autowired
    public String type;
    @Autowired
    public String name;
    @Autowired
    public String marginTop;
    private SnapShotSearchListPresenter mPresenter;


    @Override
    protected void initView() {
        // Injection runs before super.initView(), so the @Autowired type, name and marginTop
        // fields are set before the base setup and setRecycleViewMargin read them.
        ARouter.getInstance().inject(this);
        super.initView();
        // The presenter is handed to the base class and also kept locally for direct calls.
        setPresenter(mPresenter = new SnapShotSearchListPresenter(this, "2"));
        // The back-to-top button is reused as a hidden photo button that opens the picker with
        // type "2".
        mDataBinding.backToTop.setVisibility(View.GONE);
        mDataBinding.backToTop.setImageResource(R.mipmap.snap_shot_take_photo);
        mDataBinding.backToTop.setOnClickListener(view -> startPhotoSelect("2"));
        // Two vertical columns with GAP_HANDLING_NONE, so the grid does not move items on its own
        // to fill gaps.
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mStaggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(mStaggeredGridLayoutManager);
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setPadding(0, 0, 0, 0);
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Span assignments are recomputed on every scroll, since gap handling is disabled.
                mStaggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        mPullToRefreshRecyclerView.setEnableRefresh(false);//原生列表不要下拉刷新
        mPullToRefreshRecyclerView.setRefreshHeader(new ClassicsHeader(mRecyclerView.getContext()));
    }

    @Override
    public void setRecycleViewMargin(int margin) {
        super.setRecycleViewMargin(margin);

        // The top margin is the status bar height plus marginTop in dp. For example, a 72px status
        // bar with marginTop "44" at density 3 gives 72 + 132 = 204px. A non-numeric marginTop
        // throws, and the exception is swallowed, leaving the margin unchanged.
        if (StringUtil.isNotEmpty(marginTop)) {
            try {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mPullToRefreshRecyclerView.getLayoutParams();
                int statusbarHeight = StatusBarUtils.getStatusBarHeight(getActivity());
                layoutParams.topMargin = statusbarHeight + DisplayUtil.dip2px(getActivity(), Integer.parseInt(marginTop));
                mPullToRefreshRecyclerView.setLayoutParams(layoutParams);
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected View getChildContentView() {
        return null;
    }

    @Override
    protected boolean isStaggeredGrid() {
        return true;
    }

    @Override
    protected View getFixedView() {
        return null;
    }


    @Override
    public void showContent() {
        super.showContent();

        // The controller is created only once, the first time content shows while a live activity
        // is attached.
        if (mBaseActivity == null && getActivity() != null && !getActivity().isFinishing()) {
            mBaseActivity = (BaseActivity) getActivity();
            snapShotListController = new SnapShotListController(getContext(), mBaseActivity.getVideoStatusListen());
            mPresenter.setIVideoStatusChange(snapShotListController);
        }

        if (mRecyclerView != null && snapShotListController != null) {
            // Removing before adding keeps repeated showContent calls from registering the
            // controller more than once.
            mRecyclerView.removeOnChildAttachStateChangeListener(snapShotListController);
            mRecyclerView.addOnChildAttachStateChangeListener(snapShotListController);
            snapShotListController.setRecyclerView(mRecyclerView);
        }
    }

    @Override
    protected void loadData() {
        // start() runs before onRefresh() on every load.
        if (mPresenter != null) {
            mPresenter.start();
            mPresenter.onRefresh();
        }
    }

    @Override
    protected void onInvisible() {
        // Hiding detaches the presenter's view and detaches video playback from the list.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        removeListPlay();
    }

    private void removeListPlay() {
        if (mBaseActivity != null) {
            mBaseActivity.getVideoStatusListen().detachFromList();
        }
    }

    @Override
    protected void scrollToUp() {
        super.scrollToUp();
    }

    @Override
    protected void scrollToDown() {
        super.scrollToDown();
    }

    /**
     * Does nothing until the RecyclerView exists.
     */
    public void refresh() {
        if (mRecyclerView != null) {
            autoRefresh();
        }
    }

    @Override
    public void doShare(String url, String picUrl, String shareTitle, String summary) {
        showShare(url, picUrl, "", shareTitle, summary);
    }

    /**
     * 拍摄视频或照片
     */
    public void startPhotoSelect(String type) {
        // Stops here if the login check fails; otherwise the routed picker dialog gets the type
        // and jump=true and is shown with tag "1".
        if (!LoginInterceptor.loginCheck()) {
            return;
        }
        PhotoDialogFragment photoDialogFragment = (PhotoDialogFragment) ARouter.getInstance()
                .build("/interaction/photo_select_fragment")
                .withString("type", type)
                .withBoolean("jump", true)
                .navigation();
        photoDialogFragment.show(getChildFragmentManager(), "1");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Takes the single character just after the first '&' in CURRENT_INDEX; "3&1" gives
            // "1". If there is no '&', it takes the first character instead.
            String currentIndex = SnapShotDetailActivity.CURRENT_INDEX.toString();
            String type = currentIndex.substring(currentIndex.indexOf("&") + 1, currentIndex.indexOf("&") + 2);
            if ("1".equals(type)) {
                int pos = SnapShotDetailActivity.position;
                // The pending position is cleared back to -1 before use, so it is handled once. It
                // is applied only when it falls inside the current list.
                if (pos > -1) {
                    SnapShotDetailActivity.position = -1;
                    if (mPresenter != null && pos < mPresenter.getData().size()) {
                        mPresenter.getData().get(pos).setLikeStatus("1");
                        mPresenter.getSnapShotAdapter().remove(pos);
                        mPresenter.notifyDataSetChanged(true, 0);

                    }
                }
            }
        }
    }

    private void showShare(String url, String picUrl, String title, String shareTitle, String summary) {
        ShareUtils shareUtils = new ShareUtils(getContext(), getChildFragmentManager());
        shareUtils.showShare(url, picUrl, title, shareTitle, summary);
    }

    /**
     * 标签数据
     */
    public void setFragmentData(String s) {
        // The keyword goes to both the presenter and the adapter. Nothing happens before the
        // presenter has been created.
        if (mPresenter != null) {
            mPresenter.setKeyWord(s);
            mPresenter.getSnapShotAdapter().setKeyWord(s);

        }
    }
}
