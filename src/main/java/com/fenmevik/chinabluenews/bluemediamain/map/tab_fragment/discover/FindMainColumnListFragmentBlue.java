/*
 * Shows the list for one discover column, whose url and name arrive as bundle arguments that
 * ARouter injects. initView attaches a FindColumnListPresenter and shifts the root down by
 * mMarginToTop. It also reacts when live-video rows detach and refreshes the list on user events
 * from the RxBus "USER_KEY" channel. The video controller is created lazily in the first visible
 * showContent, then handed to the presenter. onInvisible detaches the presenter and stops list
 * playback. mBaseActivity stays null until that first visible showContent, so detach handling does
 * nothing before then.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.discover;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.BlueAppCommonListFragment;
import com.fenmevik.chinabluenews.bluemediamain.BlueNewsListController;
import com.fenmevik.chinabluenews.bluemediamain.map.NewsFragmentHeightManager;
import com.fenmevik.chinabluenews.oldstruct.datamodel.NewsNavItems;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.rxbus.MsgEvent;
import top.onecity.lxh.baselibrary.rxbus.RxBus;

/**
 * Use the {@link FindMainColumnListFragmentBlue#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FindMainColumnListFragmentBlue extends BlueAppCommonListFragment<FindColumnListPresenter> {

    /**
     * Created in showContent once the activity is known; it stays null until then, so onInvisible
     * checks it.
     */
    private BlueNewsListController mBlueNewsListController;
    private FindColumnListPresenter mPresenter;
    /**
     * The hosting activity, cast once in showContent. Its video status listener is shared by the
     * controller and the detach handler.
     */
    protected BaseActivity mBaseActivity;

    public FindMainColumnListFragmentBlue() {
        // Required empty public constructor
    }

    /**
     * Filled from the "key_str1" argument by ARouter.inject in initView; every newInstance variant
     * writes under these same keys.
     */
    @Autowired(name = "key_str1")
    String mUrl;
    @Autowired(name = "key_str2")
    String mName;
    /**
     * Top offset passed to NewsFragmentHeightManager.marginToTopRoot in initView.
     */
    int mMarginToTop;


    /**
     * Copies the node's url and name into the same keys that the string factory uses.
     */
    public static FindMainColumnListFragmentBlue newInstance(NewsNavItems.NewsNodesBean newsNodesBean) {
        Bundle args = new Bundle();
        args.putString("key_str1", newsNodesBean.getUrl());
        args.putString("key_str2", newsNodesBean.getNodeName());
        FindMainColumnListFragmentBlue fragmentNews = new FindMainColumnListFragmentBlue();
        fragmentNews.setArguments(args);
        return fragmentNews;
    }

    public static FindMainColumnListFragmentBlue newInstance(String url, String name) {
        Bundle args = new Bundle();
        args.putString("key_str1", url);
        args.putString("key_str2", name);
        FindMainColumnListFragmentBlue fragmentNews = new FindMainColumnListFragmentBlue();
        fragmentNews.setArguments(args);
        return fragmentNews;
    }


    /**
     * Supplies no url or name arguments, so injection has nothing to fill these fields from.
     */
    public static FindMainColumnListFragmentBlue newInstance() {
        Bundle args = new Bundle();

        FindMainColumnListFragmentBlue fragmentNews = new FindMainColumnListFragmentBlue();
        fragmentNews.setArguments(args);
        return fragmentNews;
    }

    @Override
    protected void initView() {
        super.initView();
        // Must run before anything reads mUrl or mName.
        ARouter.getInstance().inject(this);
        NewsFragmentHeightManager.marginToTopRoot(mDataBinding.getRoot(), mMarginToTop);
        //loading颜色
        mDataBinding.baseLoadingView.setBackgroundColor(Color.WHITE);
        // The presenter is created here, so showContent and the RxBus callback both depend on
        // initView having run first.
        mPresenter = new FindColumnListPresenter(this);
        setPresenter(mPresenter);
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                onChildViewDetachedFromList(view);
            }
        });
        // Event types 0, 1 and 2 each reload the list; any other type is ignored.
        RxBus.getInstanceBus().registerRxBus("USER_KEY", MsgEvent.class, msgEvent -> {
            if (msgEvent.getType() == 0 || msgEvent.getType() == 1 || msgEvent.getType() == 2) {
                mPresenter.onRefresh();
            }
        });
    }

    /**
     * 当前的列表playerView从屏幕上移除
     */
    protected void onChildViewDetachedFromList(View view) {
        // getItemViewType returns the row's view type, which for these adapters is a layout id,
        // not a position. That is why it is compared with a layout resource.
        int adapterPosition = mRecyclerView.getChildViewHolder(view).getItemViewType();
        if (adapterPosition == R.layout.blue_item_content_live) {
            if (mBaseActivity != null)
                mBaseActivity.getVideoStatusListen().detachFromList();
        }
    }

    @Override
    public void showContent() {
        // A fragment that is not visible to the user skips both showing content and creating the
        // controller.
        if (!getUserVisibleHint()) {
            return;
        }
        super.showContent();
        // Runs once: after mBaseActivity is set, later calls do not rebuild the controller. A
        // finishing activity is skipped.
        if (mBaseActivity == null && getActivity() != null && !getActivity().isFinishing()) {
            mBaseActivity = (BaseActivity) getActivity();
            mBlueNewsListController = new BlueNewsListController(getContext(), mBaseActivity.getVideoStatusListen());
            mPresenter.setIVideoStatusChange(mBlueNewsListController);
        }
    }

    @Override
    protected void onInvisible() {
        // Both may still be null if the fragment turns invisible before initView or the first
        // visible showContent.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mBlueNewsListController != null) {
            mBlueNewsListController.removeListPlay();
        }
    }
}
