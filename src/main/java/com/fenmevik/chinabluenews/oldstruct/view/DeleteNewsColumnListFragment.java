/*
 * Shows the user's favorites as a paged, pull-to-refresh list and lets the user select items and
 * delete them in one batch. Refresh sets the page to 1 and loadData fetches that page. A first
 * page replaces the adapter's rows and a later page is appended. setDelete switches the list into
 * a selection mode in which refresh and load-more are off. A confirmed batch delete goes to
 * ListExtraPresenter, and delectFav then clears the rows, tells the host through IbatchDelete and
 * reloads. The host must call setEditView before data can show, setDeleteView once the adapter
 * exists, and setMethod before a delete succeeds.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseSwipeListFragment;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.interaction.snapshot.mysnapshot.ConfirmDeleteFragment;
import com.fenmevik.chinabluenews.oldstruct.adapter.UserFavAdapter;
import com.fenmevik.chinabluenews.oldstruct.api.CommonRefreshListBaseApi;
import com.fenmevik.chinabluenews.oldstruct.contract.CommomListContract;
import com.fenmevik.chinabluenews.oldstruct.contract.ListExtraContract;
import com.fenmevik.chinabluenews.oldstruct.datamodel.NewsListItems;
import com.fenmevik.chinabluenews.oldstruct.model.UserFavoriteBean;
import com.fenmevik.chinabluenews.oldstruct.presenter.ListExtraPresenter;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.LogUtils;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏列表Fragment，支持批量删除
 */

public class DeleteNewsColumnListFragment extends BaseSwipeListFragment implements CommomListContract.View<NewsListItems>, ListExtraContract.View
{
    private LayoutInflater mInflater;
    private CommonRefreshListBaseApi api;
    /**
     * One-based page number sent with the request. doLoadMore raises it before fetching, onError
     * lowers it again for a failed later page, and onRefresh resets it to 1.
     */
    private int page = 1;
    private UserFavAdapter adapter;
    private TextView tvEdit;
    private TextView tv_praise;
    private ImageView iv_praise;
    private ImageView fav_icon;
    /**
     * Holds only the rows of the most recent successful response, not every loaded page. bindData
     * reads it to decide whether a load is needed.
     */
    private List<UserFavoriteBean.DataBean.FavoritesListBean> mDataList;
    /**
     * Created in onCreate with this fragment as its view, so it exists before any delete can be
     * confirmed. The result of its batchDeleteFav arrives in delectFav.
     */
    private ListExtraPresenter mFavListPresenter;//收藏
    private CustomSkinTextView chooseAllView;
    private CustomSkinTextView delView;
    private int mSelectedPosition;
    private String mSelectedNewsId;
    /**
     * 是否为删除模式
     */
    private Boolean isDelete = false;
    /**
     * Told after a batch delete succeeds. delectFav calls it without a null check, so setMethod
     * has to run before any delete is confirmed.
     */
    IbatchDelete method;
    public List<UserFavoriteBean.DataBean.FavoritesListBean> getmDataList() {
        return mDataList;
    }

    public static DeleteNewsColumnListFragment newInstance() {
        Bundle args = new Bundle();
        DeleteNewsColumnListFragment fragment = new DeleteNewsColumnListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setApi(CommonRefreshListBaseApi api) {
        this.api = api;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFavListPresenter = new ListExtraPresenter(this);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_detail;
    }


    @Override
    public void doRefresh() {
        onRefresh();
    }


    @Override
    public void doLoadMore() {
        // On a failed load, onError undoes this increment, so the next load-more asks for the same
        // page again.
        page += 1;
        loadData();
    }

    /**
     * Loads only while no rows are held, so returning to the fragment keeps the current list. The
     * empty-view retry button also comes through here.
     */
    @Override

    public void bindData() {
        LogUtils.d("bindData start");
        if (mDataList != null && mDataList.size() > 0) {
            return;
        }
        doRefresh();
    }


    @BindView(R.id.loading_layout)
    public LoadingLayout mLoadingLayout;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        View view = inflater.inflate(getLayoutId(), container, false);
        // ButterKnife fills mLoadingLayout here, and the next lines depend on it. Retry runs
        // bindData, which refreshes from page 1.
        ButterKnife.bind(this, view);
        mLoadingLayout.setEmptyImage(R.mipmap.empty_fav);
        mLoadingLayout.setOnRetryClickListener(view1 -> bindData());
        return view;
    }

    @Override
    public void setPresenter(Object presenter) {
    }


    /**
     * Reloads the current page without resetting it, unlike doRefresh.
     */
    @Override
    public void retry() {
        loadData();
    }

    /**
     * tvEdit is used without a null check, so setEditView must already have run.
     */
    public void showNoData() {
        tvEdit.setVisibility(View.GONE);
        mLoadingLayout.showEmpty();
        this.onRefreshComplete();
    }

    private void loadData() {

        // The page is sent as a decimal string, for example "2" for the second page.
        CztvHttpRequest.getFavoritesList(page + "", new JsonCallback<UserFavoriteBean>() {
            @Override
            public void onSuccess(Response<UserFavoriteBean> response) {
                // A response that arrives after the fragment is detached, or before the edit view
                // is set, is dropped. In that case the refresh indicator is not stopped either.
                if (DeleteNewsColumnListFragment.this.isDetached() || DeleteNewsColumnListFragment.this.getActivity() == null || DeleteNewsColumnListFragment.this.tvEdit == null) {
                    return;
                }
                DeleteNewsColumnListFragment.this.onRefreshComplete();
                if (response != null && response.body() != null && response.body().getData() != null) {

                    List<UserFavoriteBean.DataBean.FavoritesListBean> myfavs = response.body().getData().getFavoritesList();
                    // Only an empty first page shows the empty state and hides the edit button. An
                    // empty later page reaches showViewData, which ignores it once the adapter
                    // exists.
                    if (page == 1) {
                        if (myfavs == null || myfavs.size() == 0) {

                            tvEdit.setVisibility(View.GONE);
                            mLoadingLayout.showEmpty();
                            return;
                        } else {
                            tvEdit.setVisibility(View.VISIBLE);
                        }
                    }

                    showViewData(myfavs);
                } else {
                    showNoData();
                }
            }
            @Override
            public void onError(Response<UserFavoriteBean> response) {
                super.onError(response);
                // Decided before the detach check, so the page rollback happens even when the
                // fragment is gone. For example, a failed page 3 sets page back to 2 and keeps the
                // list, while a failed page 1 shows the empty view.
                boolean laterPage = page > 1;
                if (laterPage) {
                    page -= 1;
                }
                if (DeleteNewsColumnListFragment.this.isDetached() || DeleteNewsColumnListFragment.this.getActivity() == null || DeleteNewsColumnListFragment.this.tvEdit == null) {
                    return;
                }
                DeleteNewsColumnListFragment.this.onRefreshComplete();
                if (!laterPage) {
                    showNoData();
                }
            }
        });
    }


    /**
     * The first response creates the adapter and installs it. After that, a page-1 response
     * replaces the adapter's rows and redraws everything. A later page is appended with its count:
     * for example, 10 rows from page 3 give addMoreData plus notifyDataSetChanged(true, 10).
     */
    private void showViewData(List<UserFavoriteBean.DataBean.FavoritesListBean> myfavs) {
        mDataList = myfavs;
        if (adapter == null) {
            adapter = new UserFavAdapter(getActivity(), mDataList);
            adapter.setDeleteMode(isDelete);
            setAdapter(adapter);
        } else {
            if (mDataList != null && mDataList.size() > 0) {
                if (page == 1) {
                    adapter.getmData().clear();
                    adapter.getmData().addAll(mDataList);
                    notifyDataSetChanged(false, 0);
                } else {
                    adapter.addMoreData(mDataList);
                    notifyDataSetChanged(true, mDataList.size());
                }
            }
        }
    }

    @Override
    public void setList(NewsListItems list) {

    }

    @Override
    public void setList(List<NewsListItems> list) {

    }

    @Override
    public void addToList(NewsListItems list) {

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Reset before loading, so the next load-more after a refresh asks for page 2.
        page = 1;
        loadData();
    }

    @Override
    public void showView() {
        // Only a first page scrolls to the top and swaps the loading layout to content. Later
        // pages just stop the refresh indicator.
        if (page == 1) {
            mLinearLayoutManager.scrollToPosition(0);
            mLoadingLayout.showContent();
        }
        this.onRefreshComplete();
    }

    @Override
    public void showNoNetwork() {
        mLoadingLayout.setErrorImage(R.mipmap.no_network);
        mLoadingLayout.showError();
        this.onRefreshComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    public Boolean getDelete() {
        return isDelete;
    }

    /**
     * Delete mode turns off pull-to-refresh and load-more, so no page load can replace rows while
     * items are being chosen. Both branches install a fresh LinearLayoutManager. It touches the
     * refresh view, so it needs the fragment's view to exist.
     */
    public void setDelete(Boolean delete) {
        if(delete){
            this.mPullToRefreshRecyclerView.setEnableRefresh(false);
            this.mPullToRefreshRecyclerView.setEnableLoadMore(false);
            LinearLayoutManager layoutManager =new LinearLayoutManager(getActivity())
            {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            };
            mRecyclerView.setLayoutManager(layoutManager);
        }
        else{
            this.mPullToRefreshRecyclerView.setEnableRefresh(true);
            this.mPullToRefreshRecyclerView.setEnableLoadMore(true);
            LinearLayoutManager layoutManager =new LinearLayoutManager(getActivity())
            {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            };
            mRecyclerView.setLayoutManager(layoutManager);
        }
        isDelete = delete;
        // With no adapter yet, the stored isDelete is applied when showViewData creates one.
        if(adapter!=null){
            adapter.setDeleteMode(delete);
            notifyDataSetChanged(false,0);
        }
    }

    /**
     * The select-all button's own label holds the toggle state. A label equal to the select text
     * selects every item; any other label clears the selection. The adapter must already exist.
     */
    public void setDeleteView(CustomSkinTextView chooseAllView, CustomSkinTextView delView){
        this.chooseAllView = chooseAllView;
        this.chooseAllView.setOnClickListener((view) -> {
            if ("全选".equals(chooseAllView.getText().toString())) {
                for (UserFavoriteBean.DataBean.FavoritesListBean data : adapter.getmData()) {
                    // The selection holds favorite ids. The contains check keeps each id in it
                    // only once. Every item the adapter holds is added, across all loaded pages.
                    if (!adapter.getChooseList().contains(data.getFavoriteId())) {
                        adapter.getChooseList().add(data.getFavoriteId());
                    }
                }
                delView.setSkinTextColorResource(R.color.theme_cab29b_with_c9cacc);
                delView.setText("删除(" + adapter.getChooseList().size() + ")");
                chooseAllView.setText("取消全选");
            } else {
                delView.setText("删除");
                delView.setSkinTextColorResource(R.color.theme_second_textcolor_with_5a5c5f);
                adapter.getChooseList().clear();
                chooseAllView.setText("全选");

            }
            // Redraws every row so each one shows its new selected state.
            notifyDataSetChanged(false, 0);

        });

        this.delView = delView;
        // Goes through batchDelete, which checks the selection and asks for confirmation.
        this.delView.setOnClickListener((view)->{
            batchDelete();
        });
    }

    /**
     * loadData drops responses until this is set.
     */
    public void setEditView(TextView textView){
        tvEdit = textView;
    }

    public void setMethod(IbatchDelete method) {
        this.method = method;
    }

    /**
     * 删除
     */
    public void batchDelete() {
        // With no adapter or an empty selection, only a toast is shown and no dialog opens. The
        // dialog is fetched by ARouter path and cast to ConfirmDeleteFragment.
        if (adapter != null && adapter.getChooseList().size() > 0) {
            ConfirmDeleteFragment fragment =  (ConfirmDeleteFragment) ARouter.getInstance().build("/interaction/confirm_delete_fragment").navigation();
            fragment.setmYesClickListener((dialog, winb) -> {
                // Copies the selected ids into a new list. delectFav later clears the adapter's
                // own selection list, and the presenter keeps this separate list.
                List<String> ids = new ArrayList<>();
                for (String id : adapter.getChooseList()) {
                    ids.add(id);
                }
                mFavListPresenter.batchDeleteFav(ids);
            });
            fragment.show(getChildFragmentManager(), "Collection");
        } else {
            ToastUtils.show("请先选择", getActivity());
        }
    }

    /**
     * Hook the host sets through setMethod. It runs after a batch delete succeeds and before the
     * list reloads.
     */
    public interface IbatchDelete{
        void afterBatchDeleteFav();
    }

    @Override
    public void deleteFavView(int position) {

    }

    /**
     * Callback from ListExtraContract.View. It empties the adapter's rows and selection, notifies
     * the host, and then refreshes from page 1. It needs both the adapter and method to be set.
     */
    @Override
    public void delectFav(List<String> list) {
        adapter.getmData().clear();
        adapter.getChooseList().clear();
        method.afterBatchDeleteFav();
        doRefresh();

    }

    @Override
    public void batchDeleteFavView() {

    }

}
