/*
 * Shows the media columns of one location as a horizontal strip inside a loading container, and
 * acts as the view side of a presenter built in loadData. The location name travels in the
 * arguments under key_str1, and the presenter reaches it through getBundle. The presenter answers
 * by calling showView, noData or setChannelListAdapter. On no data the fragment posts a type-5
 * MsgEvent carrying the name, which BlueMapFragment uses to close its panel and remember the
 * location. Item taps open the channel news list for entries that have a URL and a status of "0"
 * or "1".
 */
package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.bluemap;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.BlueAppBaseFragment;
import com.fenmevik.chinabluenews.bluemediamain.bean.BlueLocationColumnEntity;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.utils.CustomViewToastUtils;
import com.zenbefen.android.chinablue.databinding.BlueLocationCategoryBinding;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.rxbus.MsgEvent;
import top.onecity.lxh.baselibrary.rxbus.RxBus;

public class BlueLocationColumnListFragment extends
        BlueAppBaseFragment<BlueLocationCategoryBinding> implements LocationContract.View {

    protected BaseActivity mBaseActivity;

    /**
     * The key must stay key_str1, because noData and BlueMediaLocationActivity read the location
     * under the same key.
     */
    public static BlueLocationColumnListFragment newInstance(String location) {
        Bundle args = new Bundle();
        args.putString("key_str1", location);
        BlueLocationColumnListFragment fragment = new BlueLocationColumnListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private RecyclerView mChannelList;
    public BlueLocationListPresenter mPresenter;

    @Override
    protected void initView() {
        // mRootLayout is pointed at the binding's loading view before the base setup runs. The
        // inflated list then becomes that container's content.
        mRootLayout = mDataBinding.baseLoadingView;
        super.initView();

        // The inflated layout's root is cast straight to RecyclerView, so
        // blue_location_category_list needs a RecyclerView as its root.
        View childView = getActivity().getLayoutInflater().inflate(R.layout.blue_location_category_list, null);
        mChannelList = (RecyclerView) childView;
        initChannelList();
        mRootLayout.setContentView(childView);
    }

    private void initChannelList() {
        //设置线性布局，横向
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mChannelList.getContext(), LinearLayoutManager.HORIZONTAL, false);
        mChannelList.setLayoutManager(linearLayoutManager);
        mChannelList.addItemDecoration(new SpaceItemDecoration());
    }

    @Override
    protected void loadData() {
        // A new presenter replaces the field on each call. start runs before onRefresh, and the
        // loading view is shown first so a later callback can swap it for the content or the empty
        // view.
        mPresenter = new BlueLocationListPresenter(this);

        mPresenter.start();
        showLoadingView();
        mPresenter.onRefresh();
    }

    @Override
    public void showView() {
        showContentView();
    }

    @Override
    public Bundle getBundle() {
        return getArguments();
    }

    @Override
    public void noData() {
        showEmptyView();
        // Type 5 with the location name is the event BlueMapFragment listens for: it hides the
        // column panel and adds the name to its no-data list. The arguments come from newInstance.
        RxBus.getInstanceBus().post(new MsgEvent(5, getArguments().getString("key_str1")));
        CustomViewToastUtils.ToastMessage("暂无数据");
    }

    @Override
    public void setChannelListAdapter(BlueLocationColumnListAdapter adapter) {
        // The adapter and its click listener are replaced on each call.
        showContentView();
        mChannelList.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position, t) -> {
            final BlueLocationColumnEntity.DataBean.BlueMediaListBean item = t;
            // Both status branches make the same call, so a non-empty URL with status "0" or "1"
            // opens the list. An empty URL or any other status shows the toast instead.
            if (!TextUtils.isEmpty(item.getUrl()) && "1".equals(item.getEnterStatus()) ){
                DispatchActivity.launchBlueChannelNewsListActivity(item.getUrl(), item.getRegionName(), "100", getActivity(),
                        item.getBlueChannelId());
            }else if (!TextUtils.isEmpty(item.getUrl()) && "0".equals(item.getEnterStatus())){
                DispatchActivity.launchBlueChannelNewsListActivity(item.getUrl(), item.getRegionName(), "100", getActivity(),
                        item.getBlueChannelId());
            }else{
                CustomViewToastUtils.ToastMessage("还未入驻，敬请期待...");
            }
        });
    }

    @Override
    protected void onTry() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.blue_location_category;
    }

    class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * This is a raw pixel value, not dp, so the gap is 10 px whatever the screen density.
         */
        int mSpace = 10;


        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = mSpace;
            outRect.right = 0;//不设置右边的间隔
            outRect.bottom = 0;//不设置下边的间隔
            outRect.top = 0; //不设置上边的间隔
            //最终效果,左边有间隔,右边和底边没有间隔

            //第一项左边不留间隔
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.left = 0;
            }
        }
    }
}
