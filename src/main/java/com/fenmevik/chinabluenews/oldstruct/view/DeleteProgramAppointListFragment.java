/*
 * Shows the user's program appointments as a paged list that supports deleting one row or a batch
 * of selected rows. Refresh sets the page to 1. A non-empty first page rebuilds the adapter in
 * showData, which wires the selection-count and row-delete listeners. Later pages are appended
 * straight to the adapter. setDeleteView wires the select-all and delete buttons. batchDelete
 * sends the selected program ids and then either removes one row locally or resets the selection
 * and reloads. closeDeleteMode, select-all and a batch reload use delView and chooseAllView, so
 * setDeleteView must run first.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmevik.chinabluenews.CommonResponse;
import com.fenmevik.chinabluenews.base.CommSwipeListFragment;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.adapter.MyProgramAppointAdapter;
import com.fenmevik.chinabluenews.oldstruct.api.CommonRefreshListBaseApi;
import com.fenmevik.chinabluenews.oldstruct.contract.CommomListContract;
import com.fenmevik.chinabluenews.oldstruct.contract.MyProgramAppointExtraContract;
import com.fenmevik.chinabluenews.oldstruct.datamodel.MyProgramAppointItem;
import com.fenmevik.chinabluenews.oldstruct.model.tv.TvprogramAppintBean;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.LogUtils;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.util.List;

import top.onecity.lxh.baselibrary.rxbus.MsgEvent;
import top.onecity.lxh.baselibrary.rxbus.RxBus;
import top.onecity.lxh.baselibrary.utils.ToastUtil;

/**
 * 我的节目预约列表Fragment，支持删除
 */

public class DeleteProgramAppointListFragment extends CommSwipeListFragment implements CommomListContract.View<MyProgramAppointItem>, MyProgramAppointExtraContract.View {
    private LayoutInflater mInflater;
    /**
     * One-based page number. doLoadMore raises it and onRefresh resets it to 1.
     */
    private int page = 1;
    private MyProgramAppointAdapter adapter;
    /**
     * Set only from a first-page response, because later pages go straight to the adapter.
     * bindData and select-all read it.
     */
    private List<TvprogramAppintBean.DataBean.AppointListBean> mDataList;
    private TextView mUserAppointEdit;
    private CustomSkinTextView chooseAllView;
    private CustomSkinTextView delView;
    /**
     * Stored so that an adapter built later in showData starts in delete mode.
     */
    private Boolean deleteMode = false;

    public static DeleteProgramAppointListFragment newInstance() {
        Bundle args = new Bundle();
        DeleteProgramAppointListFragment fragment = new DeleteProgramAppointListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 开启删除模式
     */
    public void openDeleteMode() {
        deleteMode = true;
        if (adapter != null) {
            adapter.getChooseList().clear();
            adapter.setDeleteMode(deleteMode);
            notifyDataSetChanged(false,0);
        }
    }

    /**
     * Leaves the selection list as it is. delView is used unchecked whenever the adapter exists.
     */
    public void closeDeleteMode() {
        deleteMode = false;
        if (adapter != null) {
            adapter.setDeleteMode(deleteMode);
            notifyDataSetChanged(false,0);
            delView.setText("删除");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        page += 1;
        loadData();
    }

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
        ButterKnife.bind(this, view);
        mLoadingLayout.setEmptyImage(R.mipmap.theme_empty_appoint);
        mLoadingLayout.setOnRetryClickListener(view1 -> bindData());
        return view;
    }

    @Override
    public void setPresenter(Object presenter) {
    }


    @Override
    public void retry() {
        loadData();
    }

    /**
     * The edit view is hidden only if setEditview has supplied one.
     */
    public void showNoData() {
        mLoadingLayout.showEmpty();
        this.onRefreshComplete();
        if (mUserAppointEdit != null)
            mUserAppointEdit.setVisibility(View.GONE);
    }

    private void loadData() {
        CztvHttpRequest.getMyAppoint(page, new JsonCallback<TvprogramAppintBean>() {
            @Override
            public void onSuccess(Response<TvprogramAppintBean> response) {
                if (response != null) {
                    // Any exception while reading a first-page body, such as a null body, data or
                    // list, is treated as no data. Later pages have no such catch.
                    if (page == 1) {
                    try{
                        if (response.body().getData().getAppointList().size() > 0) {
                            showView();
                            showData(response.body().getData());
                        } else {
                            showNoData();
                        }
                    }catch (Exception e){
                        showNoData();
                    }

                    } else {
                        if (response.body().getData().getAppointList().size() > 0) {//加载更多
                            List<TvprogramAppintBean.DataBean.AppointListBean> data = response.body().getData().getAppointList();
                            adapter.addMoreData(data);
                            DeleteProgramAppointListFragment.this.notifyDataSetChanged(true, data.size());
                        }
                        // Only later pages end load-more here. A first page stops the indicator
                        // through showView or showNoData.
                        DeleteProgramAppointListFragment.this.mPullToRefreshRecyclerView.finishLoadMore();
                    }
                }
            }
        });
    }


    /**
     * A first page discards the old adapter, so every refresh builds a new adapter and rewires
     * both listeners. The adapter starts in delete mode only if deleteMode is set.
     */
    private void showData(TvprogramAppintBean.DataBean data) {
        if (page == 1) {
            adapter = null;
        }
        mDataList = data.getAppointList();
        if (adapter == null) {
            adapter = new MyProgramAppointAdapter(getActivity(), mDataList);
            if (deleteMode)
                adapter.setDeleteMode(true);
            // Runs when the selection changes. For example, with 3 ids chosen, the delete label
            // shows the count 3 in the active color. With 0 chosen, it falls back to the plain
            // label and the secondary color.
            adapter.setIOnDeletingListenerr(()->{
                List<String> ids = adapter.getChooseList();
                if(ids.size()>0){
                    delView.setSkinTextColorResource(R.color.theme_cab29b_with_c9cacc);
                    delView.setText("删除("+ids.size()+")");
                }else{
                    delView.setText("删除");
                    delView.setSkinTextColorResource(R.color.theme_second_textcolor_with_5a5c5f);
                }
            });
            // A row's own delete sends only that row's id: what an earlier selection or a failed
            // delete left in the list is dropped first. The position drives the local row removal
            // after success.
            adapter.setDeleteListener((position, model) -> {
                adapter.getChooseList().clear();
                adapter.getChooseList().add(model.getProgramId());
                batchDelete(position);
            });
            setAdapter(adapter);

        } else {
            adapter.addMoreData(mDataList);
            DeleteProgramAppointListFragment.this.notifyDataSetChanged(true, data.getAppointList().size());
        }
    }

    @Override
    public void refreshProgramAppointView(int position) {
    }

    public void setApi(CommonRefreshListBaseApi api) {
    }

    @Override
    public void setList(MyProgramAppointItem list) {

    }

    @Override
    public void setList(List<MyProgramAppointItem> list) {

    }

    @Override
    public void addToList(MyProgramAppointItem list) {

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        loadData();
    }

    @Override
    public void showView() {
        // Only the first page scrolls to the top. The content view and the edit button are shown
        // either way.
        if (page == 1) {
            mLinearLayoutManager.scrollToPosition(0);
        }
        mLoadingLayout.showContent();
        this.onRefreshComplete();
        if (null != mUserAppointEdit) {
            mUserAppointEdit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNoNetwork() {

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


    public void setDeleteView(CustomSkinTextView chooseAllView, CustomSkinTextView delView){
        this.chooseAllView = chooseAllView;
        // The button's label holds the toggle state. Select-all adds each program id from
        // mDataList once, so it needs both the adapter and mDataList to exist.
        this.chooseAllView.setOnClickListener((view)->{

            if("全选".equals(chooseAllView.getText().toString())){
                for (TvprogramAppintBean.DataBean.AppointListBean data:mDataList) {
                    if(!adapter.getChooseList().contains(data.getProgramId())){
                        adapter.getChooseList().add(data.getProgramId());
                    }
                }
                delView.setSkinTextColorResource(R.color.theme_cab29b_with_c9cacc);
                delView.setText("删除("+adapter.getChooseList().size()+")");
                chooseAllView.setText("取消全选");
            }else{
                delView.setText("删除");
                delView.setSkinTextColorResource(R.color.theme_second_textcolor_with_5a5c5f);
                adapter.getChooseList().clear();
                chooseAllView.setText("全选");

            }
            notifyDataSetChanged(false,0);

        });

        this.delView = delView;
        this.delView.setOnClickListener((view)->{
            batchDelete();
        });
    }

    /**
     * The delete button calls this with no position. A row's own delete passes exactly one
     * position. With no adapter or an empty selection, only a toast is shown and no request is
     * sent.
     */
    public void batchDelete(int... position) {
        if (adapter != null && adapter.getChooseList().size() > 0) {
            StringBuilder sb = new StringBuilder("");
            // Builds a repeated query parameter. For example, ids a and b give
            // "programIds=a&programIds=b&", and the next line removes the trailing ampersand.
            for (String id : adapter.getChooseList()) {
                sb.append("programIds=").append(id).append("&");
            }
            sb.deleteCharAt(sb.length() - 1);

            CztvHttpRequest.removeProgramAppoint(sb.toString(), new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (response != null) {
                        // Only a response code of "0" counts as success. Any other code shows the
                        // server's message, and the selection is left unchanged.
                        if ("0".equals(CommonResponse.getResponseCode(response, ""))) {
                            // A delete with exactly one position updates the list locally; any
                            // other delete reloads the list.
                            if (position != null && position.length == 1) {//单条删除
                                // The program id is read from the row before that row is removed,
                                // because it is gone afterwards.
                                RxBus.getInstanceBus().post(new MsgEvent<>(6, adapter.getmData().get(position[0]).getProgramId()));
                                adapter.getmData().remove(position[0]);
                                notifyItemRemoved(position[0]);
                                // Rows after the removed one are rebound so their positions stay
                                // correct. For example, removing position 2 of 5 leaves 4 rows and
                                // rebinds 2 of them, and removing the last row skips this.
                                if (adapter.getmData().size() != position[0]) {
                                    notifyItemRangeChanged(position[0], adapter.getmData().size() - position[0]);
                                }
                                if (adapter.getmData().size() == 0) {
                                    showNoData();
                                }
                            } else {
                                // A batch delete resets the selection and both button labels, then
                                // reloads from page 1.
                                adapter.getChooseList().clear();
                                delView.setText("删除");
                                delView.setSkinTextColorResource(R.color.theme_second_textcolor_with_5a5c5f);
                                chooseAllView.setText("全选");
                                onRefresh();
                            }
                        } else {
                            ToastUtil.showShort(getContext(), CommonResponse.getResponseMsg(response));
                        }
                    }
                }
            });
        } else {
            ToastUtils.show("请先选择", getActivity());
        }
    }

    public void setEditview(TextView editview) {
        // A null editor is allowed, because every use of it is null-checked.
        this.mUserAppointEdit = editview;
    }
}
