/*
 * Shows a list loaded by GetMoreListPresenter and arranges it by the type argument. Type "21" gets
 * a four-column grid, "9" a two-column staggered grid, "22" no layout manager set here, and every
 * other type a vertical list. initView reads the arguments, creates the presenter, and for types
 * "9" and "14" registers it with ShortVideoManager. Detached rows are reported to the adapter so
 * it can release the video player. showContent passes the host activity's video listener to the
 * presenter and forwards loaded data to an optional OnShowContentListenner.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.BlueAppCommonListFragment;
import com.fenmevik.chinabluenews.base.SpaceItemDecoration;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.shortvideo.fullscreenplay.ShortVideoManager;
import com.fenmevik.chinabluenews.ui.verticaltablayout.util.DisplayUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class GetMoreListFragmentBlue extends BlueAppCommonListFragment<GetMoreListPresenter> {

    private GetMoreListPresenter mPresenter;
    String mSiteId;
    public String mType;
    public String str1;
    OnShowContentListenner listenner;
    public boolean mNeedUser;

    /**
     * The type is stored under key_str2 and the flag under needUser; initView reads both back.
     */
    public static GetMoreListFragmentBlue newInstance(String url, String type, boolean needUser) {
        Bundle data = new Bundle();
        data.putString("key_str1", url);
        data.putString("key_str2", type);
        data.putBoolean("needUser", needUser);
        GetMoreListFragmentBlue fragment = new GetMoreListFragmentBlue();
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * Also stores shortKey, used as the ShortVideoManager key, and header set to "1".
     */
    public static GetMoreListFragmentBlue newInstance(String url, String type, boolean needUser, String shortKey) {
        Bundle data = new Bundle();
        data.putString("key_str1", url);
        data.putString("key_str2", type);
        data.putBoolean("needUser", needUser);
        data.putString("shortKey", shortKey);
        data.putString("header", "1");
        GetMoreListFragmentBlue fragment = new GetMoreListFragmentBlue();
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * initView compares this with "1". On a match, the layout's fresh_header view is removed and a
     * ClassicsHeader is set on the refresh view.
     */
    public String mCustomHeader;
    protected BaseActivity mBaseActivity;
    public String mShortManagerKey;

    @Override
    protected void initView() {
        super.initView();
        ARouter.getInstance().inject(this);
        setEmptyImage(R.drawable.empty_data_img);

        mType = getArguments().getString("key_str2");
        mShortManagerKey = getArguments().getString("shortKey");
        mPresenter = new GetMoreListPresenter(this);
        setPresenter(mPresenter);
        // The presenter requests with user info only when the needUser argument is true; a missing
        // argument means false.
        mPresenter.questWithUserInfo(getArguments().getBoolean("needUser", false));
        if (StringUtil.isNotEmpty(mCustomHeader) && TextUtils.equals("1", mCustomHeader)) {
            View viewById = mRootLayout.findViewById(R.id.fresh_header);
            if (viewById != null) {
                mRootLayout.removeView(viewById);
                ClassicsHeader classicsHeader = new ClassicsHeader(mRootLayout.getContext());
                mPullToRefreshRecyclerView.setRefreshHeader(classicsHeader);
            }
        }

        if (mType.equals("21")) {
            // Type "21" gets a four-column grid with SpaceItemDecoration(8, 8, 8, 8) around each
            // item.
            this.mRecyclerView.addItemDecoration(new SpaceItemDecoration(8, 8, 8, 8));
            RecyclerView.LayoutManager manager = new GridLayoutManager(getActivity(), 4);
            this.mRecyclerView.setLayoutManager(manager);
        } else if ("9".equals(mType)) {
            // The presenter is registered under shortKey, or under "GetMoreActivity" when no key
            // was given, so ShortVideoManager holds it by that key.
            ShortVideoManager.getInstance().setNewsColumnListPresenter(StringUtil.isEmpty(mShortManagerKey) ? "GetMoreActivity" : mShortManagerKey, mPresenter);
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            this.mRecyclerView.setLayoutManager(manager);
            // GAP_HANDLING_NONE keeps items in their assigned spans instead of shifting them to
            // fill gaps.
            manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

            ((SimpleItemAnimator) this.mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            // With change animations off and a zero change duration, notifyItemChanged rebinds a
            // cell without a cross-fade.
            this.mRecyclerView.getItemAnimator().setChangeDuration(0);
            this.mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // A left-column item (span 0) gets 12dp outside and 4dp inside; a right-column
                    // item gets the mirror. That gives 12dp at each edge and 8dp between columns.
                    // Only positions 0 and 1, the first row, get 10dp of top space.
                    int position = parent.getChildLayoutPosition(view);
                    StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                    if (layoutParams.getSpanIndex() == 0) {
                        outRect.left = DisplayUtil.dp2px(view.getContext(), 12);
                        outRect.right = DisplayUtil.dp2px(view.getContext(), 4);
                    } else {
                        outRect.left = DisplayUtil.dp2px(view.getContext(), 4);
                        outRect.right = DisplayUtil.dp2px(view.getContext(), 12);
                    }
                    if (position < 2) {
                        outRect.top = DisplayUtil.dp2px(view.getContext(), 10);
                    } else {
                        outRect.top = DisplayUtil.dp2px(view.getContext(), 0);
                    }
                }
            });
        } else if (!"22".equals(mType)) {
            // Type "14" uses a plain list but registers the presenter the same way type "9" does.
            if (TextUtils.equals("14", mType)) {
                ShortVideoManager.getInstance().setNewsColumnListPresenter(StringUtil.isEmpty(mShortManagerKey) ? "GetMoreActivity" : mShortManagerKey, mPresenter);
            }
            this.mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }

        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                ((IBindingItemClickListener) mRecyclerView.getAdapter()).handlerChildViewDetached(mRecyclerView, view);
            }
        });
        // The observer is tied to this fragment's lifecycle, and the refresh runs only while the
        // fragment is marked visible to the user.
        LiveEventBus.get("global_short_video_subscribe_refresh", Object.class).observe(this, o -> {
            if (getUserVisibleHint() && null != mPresenter) {
                mPresenter.refreshShortVideoForWindow();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible also refreshes short videos, but only once initView has created the
        // presenter.
        if (isVisibleToUser && null != mPresenter) {
            mPresenter.refreshShortVideoForWindow();
        }

    }

    @Override
    public void showContent() {
        super.showContent();
        if (null != listenner) {
            // The listener receives the presenter's current results.
            listenner.onShowContent(mPresenter.getResultsBeans());
        }
        // The activity is looked up only until one is found. Its video listener is then handed to
        // the presenter once.
        if (null == mBaseActivity) {
            mBaseActivity = (BaseActivity) getActivity();
            if (null != mBaseActivity) {
                mPresenter.setIVideoStatusChange(mBaseActivity.getVideoStatusListen());
            }
        }

    }

    @Override
    public void showAllContent(NewBlueNewsColumnListEntity allData) {
        // The full response is only forwarded to the listener; nothing else in this fragment
        // handles it.
        if (null != listenner) {
            listenner.onShowAllContent(allData);
        }
    }

    public void setOnShowContentListenner(OnShowContentListenner listenner1) {
        this.listenner = listenner1;
    }

    /**
     * Implementers must supply onShowContent; the other two methods default to doing nothing.
     */
    public interface OnShowContentListenner {
        void onShowContent(NewBlueNewsColumnListEntity data);
        default void showNoContent() {

        }
        default void onShowAllContent(NewBlueNewsColumnListEntity allData) {

        }
    }

    @Override
    protected void onInvisible() {
        // Hiding the fragment detaches the video player, but only after showContent has set
        // mBaseActivity.
        if (mBaseActivity != null) {
            mBaseActivity.getVideoStatusListen().detachFromList();
        }
    }
}
