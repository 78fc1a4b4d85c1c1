/*
 * Shows a ranked news list. After the view is set up, bindData calls requestData, which asks the
 * server for one ranking chosen by type, and loadDataIntoView fills the adapter from the first
 * node's contents. The RecyclerView shows HotHeadRankAdapter wrapped in a WrapAdapter that adds a
 * footer, while a LoadingLayout overlays the loading, empty and error states. onViewCreated must
 * run before any response arrives, because the callbacks use the adapter, the wrapper and the
 * bound views.
 */
package com.fenmevik.chinabluenews.bluehotranklist.hotheadrank;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.WrapAdapter;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.ui.verticaltablayout.util.DisplayUtil;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldemex.trafficsound.R;

public class HotHeadRankFragment extends BaseFragment {

    @BindView(R.id.fragment_hot_rank_recycleviewId)
    public RecyclerView recyclerView;
    @BindView(R.id.fragment_hot_rank_refreshId)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fragment_hot_rank_loadingId)
    LoadingLayout loadingLayout;
    /**
     * Inner adapter holding the row data; mWrapAdapter wraps it and is the adapter actually set on
     * the RecyclerView.
     */
    HotHeadRankAdapter adapter;
    WrapAdapter<RecyclerView.Adapter> mWrapAdapter;
    /**
     * Selects the request in requestData: 0 loads the hot ranking and 1 the head ranking. Any
     * other value sends no request and leaves the loading layout as it is.
     */
    int type;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(),container,false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blue_hot_head_play_rank;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the three @BindView fields through HotHeadRankFragment_ViewBinding; every later
        // use of them depends on this.
        ButterKnife.bind(this, view);
        ARouter.getInstance().inject(this);
        loadingLayout.setEmptyImage(R.drawable.empty_data_img);
        loadingLayout.setErrorImage(R.mipmap.theme_error_default);
        adapter = new HotHeadRankAdapter(getActivity(), R.layout.item_hot_head_rank);
        mWrapAdapter = new WrapAdapter<>(adapter);
        View foot = LayoutInflater.from(getActivity()).inflate(R.layout.item_media_foot, null);
        mWrapAdapter.addFooterView(foot);
        // Pull-to-refresh and load-more are both switched off here, so the refresh listener below
        // only fires if refresh is enabled again.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        // Adds a 6dp gap above every row except the first; see SpacesItemDecoration.
        recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dp2px(getActivity(), 6)));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mWrapAdapter);
        // Retry from the error view shows the spinner and repeats the same request for the current
        // type.
        loadingLayout.setOnRetryClickListener(v -> {
            loadingLayout.showLoading();
            requestData();
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadingLayout.showContent();
            requestData();
        });
    }

    @Override
    public void bindData() {
        requestData();
    }

    /**
     * Both branches handle results the same way: success goes to loadDataIntoView, and an error
     * shows the error view. The error path returns early when loadingLayout is null, meaning the
     * bindings were cleared before the response came back.
     */
    private void requestData() {
        if (type == 0) {
            CztvHttpRequest.getHotRankData(new JsonCallback<NewBlueNewsColumnListEntity>() {
                @Override
                public void onSuccess(Response<NewBlueNewsColumnListEntity> response) {
                    loadDataIntoView(response);
                }

                @Override
                public void onError(Response<NewBlueNewsColumnListEntity> response) {
                    super.onError(response);

                    if (loadingLayout == null) {
                        return;
                    }

                    loadingLayout.showError();
                    refreshLayout.finishRefresh();
                }
            });
        } else if (type == 1) {
            CztvHttpRequest.getHeadRankData(new JsonCallback<NewBlueNewsColumnListEntity>() {
                @Override
                public void onSuccess(Response<NewBlueNewsColumnListEntity> response) {
                    loadDataIntoView(response);
                }

                @Override
                public void onError(Response<NewBlueNewsColumnListEntity> response) {
                    super.onError(response);
                    if (loadingLayout == null) {
                        return;
                    }

                    loadingLayout.showError();
                    refreshLayout.finishRefresh();
                }
            });
        }

    }


    /**
     * Stops the refresh indicator and empties the adapter before looking at the response. A null
     * body, a status other than "0" or missing data then shows the error view. No nodes, or a
     * first node without contents, shows the empty view. Otherwise the first node's contents
     * become the list.
     */
    private void loadDataIntoView(Response<NewBlueNewsColumnListEntity> response) {
        if (loadingLayout == null) {
            return;
        }
        loadingLayout.showContent();
        adapter.clear();
        refreshLayout.finishRefresh();
        if (response == null || response.body() == null || !TextUtils.equals(response.body().getStatus(), "0") || response.body().getData() == null) {
            loadingLayout.showError();
            return;
        }
        NewBlueNewsColumnListEntity entity = response.body();
        if (entity.getData().getNodeList() == null || entity.getData().getNodeList().size() == 0 || entity.getData().getNodeList().get(0).getContents() == null || entity.getData().getNodeList().get(0).getContents().size() == 0) {
            loadingLayout.showEmpty();
            return;
        }
        // Hides the overlay entirely so the filled list underneath shows.
        loadingLayout.setVisibility(View.GONE);
        // Only the first node's contents are shown and later nodes are ignored. The data is
        // appended straight into the adapter's list, so the wrapper must be notified to redraw the
        // rows and footer.
        adapter.getData().addAll(entity.getData().getNodeList().get(0).getContents());
        mWrapAdapter.notifyDataSetChanged();
    }


    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Position 0 gets no offset, so the gap appears only between rows; with 6dp, row 1
            // starts 6dp below row 0. The getActivity check skips offsets once the fragment has no
            // activity.
            if (parent.getChildAdapterPosition(view) != 0 && getActivity() != null) {
                outRect.top = space;
            }
        }
    }
}
