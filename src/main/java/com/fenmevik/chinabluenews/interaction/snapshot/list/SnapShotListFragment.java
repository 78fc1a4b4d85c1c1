/*
 * Shows the snapshot list as a two-column staggered grid on top of the common list fragment, with
 * data loaded by a SnapShotListPresenter of type "2". The back-to-top button is turned into a
 * capture button that opens the photo selection dialog after a login check. On the first
 * showContent with a live activity, it builds a SnapShotListController around the activity's
 * shared video listener, hands it to the presenter, and registers it once per RecyclerView.
 * Becoming invisible detaches the presenter and the player. Activity results either launch an
 * upload with the picked paths or refresh the list, and becoming visible applies a like change
 * left by the detail screen.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.BlueAppCommonListFragment;
import com.fenmevik.chinabluenews.bluemediamain.map.NewsFragmentHeightManager;
import com.fenmevik.chinabluenews.interaction.snapshot.detail.activity.SnapShotDetailActivity;
import com.fenmevik.chinabluenews.interaction.snapshot.pickphoto.PhotoDialogFragment;
import com.fenmevik.chinabluenews.interceptor.LoginInterceptor;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.soldemex.trafficsound.R;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;

@Route(path = "/interaction/snapshot_fragment")
public class SnapShotListFragment extends BlueAppCommonListFragment<SnapShotListPresenter> implements SnapShotListContract.View {

    protected BaseActivity mBaseActivity;

    private SnapShotListPresenter mPresenter;

    /**
     * Filled by the router injection in initView from the route extras, e.g. type "2" from the
     * activity; type is later passed to the upload screen.
     */
    @Autowired
    public String name;

    @Autowired
    public String type;

    public SnapShotListController snapShotListController;

    /**
     * Top margin applied to the root view in setRecycleViewMargin, in addition to the margin
     * handled by the base class.
     */
    public int mMarginToTop;

    /**
     * Remembers which RecyclerView already has the controller registered, so repeated showContent
     * calls add no duplicate listener.
     */
    private RecyclerView mAttachedRecyclerView;

    @Override
    protected void initView() {
        //注入传递的参数
        ARouter.getInstance().inject(this);

        super.initView();

        setPresenter(mPresenter = new SnapShotListPresenter(this, "2"));
        mDataBinding.backToTop.setVisibility(View.VISIBLE);
        mDataBinding.backToTop.setImageResource(R.mipmap.snap_shot_take_photo);
        mDataBinding.backToTop.setOnClickListener(v -> {
            //拍客点击拍摄
            startPhotoSelect("2");
        });


        // GAP_HANDLING_NONE stops the manager from moving items between columns on its own; spans
        // are instead recomputed in onScrolled.
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mStaggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(mStaggeredGridLayoutManager);
        ( (DefaultItemAnimator)mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setPadding(0, 0, 0, 0);
        // With change animations off and a zero duration, rebinding after notifyItemChanged
        // redraws in place without a cross-fade.
        mRecyclerView.getItemAnimator().setChangeDuration(0);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Recomputing span assignments on each scroll event lets the columns re-balance as
                // items of different heights scroll into view.
                mStaggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });

        mPullToRefreshRecyclerView.setRefreshHeader(new ClassicsHeader(mRecyclerView.getContext()));

    }


    @Override
    protected void loadData() {
        // doRefresh runs even if the presenter is null.
        if (null != mPresenter)
            mPresenter.start();
        doRefresh();
    }

    @Override
    protected View getFixedView() {
        return null;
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
    public void setRecycleViewMargin(int margin) {
        super.setRecycleViewMargin(margin);
        NewsFragmentHeightManager.marginToTopRoot(mDataBinding.getRoot(), mMarginToTop);
    }

    @Override
    public void showContent() {
        super.showContent();
        // Runs only while mBaseActivity is null and the activity exists and isn't finishing; the
        // cast expects the host to be a BaseActivity.
        if (null == mBaseActivity  && !(null == getActivity() || getActivity().isFinishing())) {
            mBaseActivity = (BaseActivity) getActivity();
            snapShotListController = new SnapShotListController(getContext(), mBaseActivity.getVideoStatusListen());
            mPresenter.setIVideoStatusChange(snapShotListController);
        }
        // This runs on every showContent; the listener and the RecyclerView are added only once
        // per RecyclerView.
        if (null != mRecyclerView && snapShotListController != null && mAttachedRecyclerView != mRecyclerView) {
            mAttachedRecyclerView = mRecyclerView;
            mRecyclerView.addOnChildAttachStateChangeListener(snapShotListController);
            snapShotListController.setRecyclerView(mRecyclerView);
        }


    }

    @Override
    protected void onInvisible() {
        // Detaches the presenter, then releases the shared player so that a hidden list keeps no
        // attached video.
        if (null != mPresenter)
        mPresenter.detachView();
        removeListPlay();
    }

    private void removeListPlay() {
        // Does nothing until showContent has set mBaseActivity.
        if (mBaseActivity != null)
            mBaseActivity.getVideoStatusListen().detachFromList();
    }

    @Override
    protected void scrollToUp() {
        super.scrollToUp();
    }

    @Override
    protected void scrollToDown() {
        super.scrollToDown();

    }

    public void refresh(){
        if (mRecyclerView != null) {
            // Calls before the list view exists are ignored.
            autoRefresh();
        }
    }

    @Override
    public void doShare(String headTitle, String linkUrl, String img, String pubId) {
        // The url slot is passed empty, and linkUrl and img fill the link and image slots.
        showShare(headTitle, linkUrl, "", img, pubId);
    }

    /**
     * 选择图片
     */
    public void startPhotoSelect(String type) {

        // When loginCheck returns false, no dialog is opened.
        if (!LoginInterceptor.loginCheck()) {
            return;
        }
        PhotoDialogFragment photoDialogFragment = (PhotoDialogFragment) ARouter.getInstance()
                .build("/interaction/photo_select_fragment").withString("type", type)
                .withBoolean("jump", true).navigation();
        // Shown through the child fragment manager so that the dialog belongs to this fragment.
        photoDialogFragment.show(getChildFragmentManager(), "1");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Results for request 23 are read as Matisse picks; the paths are copied into a
                // new list and passed, with the injected type, to the upload screen.
                case 23:
                    ArrayList<String> mSelected = new ArrayList<>();
                    for (String s : Matisse.obtainPathResult(data)) {
                        mSelected.add(s);
                    }
                    DispatchActivity.launchSnapShotUploadActivity(type, mSelected, getActivity());
                    break;
                // A RESULT_OK for this code reloads the list through the presenter.
                case SnapShotListActivity.SNAP_LIST_REQUEST_CODE:
                    if (mPresenter != null)
                        mPresenter.onRefresh();
                    break;
            }
        }
    }

    //处理局部刷新
    @Override
    public void setUserVisibleHint(boolean isUserVisable) {
        super.setUserVisibleHint(isUserVisable);
        if(isUserVisable){
            // Reads the character after '&' in CURRENT_INDEX, e.g. "5&1" gives "1"; the controller
            // itself writes "position&0", so its own clicks never enter this branch.
            int index = SnapShotDetailActivity.CURRENT_INDEX.indexOf("&");
            String type = SnapShotDetailActivity.CURRENT_INDEX.substring(index+1, index+2);
            if("1".equals(type)) {
                Integer position = SnapShotDetailActivity.position;
                // -1 means nothing is pending. Otherwise the item at that position is marked
                // liked, removed from the adapter and the list is notified, then position is reset
                // to -1 so the change applies only once.
                if (position > -1 && null != mPresenter) {
                    mPresenter.getData().get(position).setLikeStatus("1");
                    mPresenter.getSnapShotAdapter().remove(position.intValue());
                    mPresenter.notifyDataSetChanged(true, 0);
                    SnapShotDetailActivity.position = -1;
                }
            }
        }
    }

    /**
     * 分享
     */
    private void showShare(String title, String content, String url, String linkUrl, String imageUrl) {
        // Creates a new ShareUtils on each call, bound to this fragment's child fragment manager.
        ShareUtils shareUtils = new ShareUtils(getContext(), getChildFragmentManager());
        shareUtils.showShare(title, content, url, linkUrl, imageUrl);
    }

}
