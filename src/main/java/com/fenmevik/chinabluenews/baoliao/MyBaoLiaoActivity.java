/*
 * Shows the signed-in user's own reports in a list, fetched one page at a time from
 * CztvHttpRequest.myUgcReporting. The shared counter pageNum drives every fetch: pull-to-refresh
 * and the retry button reset it to 1, scrolling to the end increments it, and a failed or empty
 * later page rolls it back. requestData's callback looks at pageNum when the reply arrives to
 * decide whether to replace the list, append to it, or switch the LoadingLayout to its empty or
 * error state. Tapping a row either shows a toast or opens the report's detail screen.
 */
package com.fenmevik.chinabluenews.baoliao;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.votesubject.widget.VoteSubjectCustomLoadMoreView;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;

/**
 * 我的爆料页
 */
public class MyBaoLiaoActivity extends BaseActivity {

    @BindView(R.id.mine_baoliao_loadingId)
    LoadingLayout loadingLayout;

    @BindView(R.id.mine_baoliao_refreshId)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.mine_baoliao_recycleviewId)
    RecyclerView recyclerView;

    /**
     * Created in initView; the first page replaces its data and later pages append.
     */
    MineBaoLiaoAdapter adapter;

    /**
     * 1-based page to request next; it is only valid to change while no request for another page
     * is pending.
     */
    int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_baoliao);
        // Views must be bound before initView touches them.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initView();
        // Runs after initView so the adapter and layouts exist when the reply arrives.
        requestData();

    }

    private void initView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With no animator, replacing or appending rows runs no change animation.
        recyclerView.setItemAnimator(null);

        adapter = new MineBaoLiaoAdapter(R.layout.item_mine_baoliao, new ArrayList());
        recyclerView.setAdapter(adapter);
        // Load-more stays off until a first page with data arrives, so an empty list cannot
        // trigger a page-2 request.
        adapter.setEnableLoadMore(false);
        adapter.setLoadMoreView(new VoteSubjectCustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                requestData();
            }
        }, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.getItem(position) != null) {
                    if (adapter.getItem(position) instanceof MineBaoLiaoBean.DataDTO.ReportingListDTO) {
                        MineBaoLiaoBean.DataDTO.ReportingListDTO item = (MineBaoLiaoBean.DataDTO.ReportingListDTO) adapter.getItem(position);
                        // Reports with status "2" only show a toast; all others open the detail
                        // screen keyed by their pubId.
                        if(TextUtils.equals("2",item.getStatus())){
                            ToastUtils.show("已提交");
                        }else{
                            ARouter.getInstance()
                                    .build("/news/report_detail_media__activity")
                                    .withString("id",item.getPubId())
                                    .navigation(MyBaoLiaoActivity.this);
                        }

                    }
                }
            }
        });

        loadingLayout.setEmptyImage(R.drawable.mine_baoliao_empty);
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry always restarts from page 1 and turns load-more off until that page
                // succeeds.
                pageNum = 1;
                loadingLayout.showLoading();
                adapter.setEnableLoadMore(false);
                requestData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh is refused while a load-more is in flight, because resetting pageNum to
                // 1 now would make that pending reply be treated as page 1 and replace the list.
                if(adapter.isLoading()){
                    com.xinlan.utilstools.ToastUtils.show("正在加载更多内容中", MyBaoLiaoActivity.this);
                    refreshLayout.finishRefresh();
                    return;
                }
                adapter.setEnableLoadMore(false);
                pageNum = 1;
                requestData();
            }
        });

    }

    private void requestData(){
        CztvHttpRequest.myUgcReporting(pageNum ,new JsonCallback<MineBaoLiaoBean>() {
            @Override
            public void onSuccess(Response<MineBaoLiaoBean> response) {
                // The reply can arrive after the screen is closed, so nothing is touched then.
                if(isDestroyed() || loadingLayout == null) {
                    return;
                }
                // Stops the refresh spinner on every outcome, including load-more replies.
                refreshLayout.finishRefresh();
                loadingLayout.showContent();
                // Only status "0" counts as success; any other status or a missing body takes the
                // failure path below.
                if(response != null && response.body() != null &&
                        TextUtils.equals("0",response.body().getStatus())){
                    MineBaoLiaoBean.DataDTO data = response.body().getData();
                    if(data == null || data.getReportingList() == null || data.getReportingList().size() == 0){

                        // Example: pages 1 and 2 are loaded and page 3 comes back empty, so
                        // pageNum drops back to 2 and the adapter shows its end-of-list footer.
                        if(pageNum == 1){
                            loadingLayout.showEmpty();
                        }else{

                            pageNum --;
                            adapter.loadMoreEnd();
                        }

                    }else{
                        // A non-empty page 1 replaces the whole list, which is also how
                        // pull-to-refresh discards older pages.
                        if(pageNum == 1){
                            adapter.setNewData(data.getReportingList());
                            adapter.setEnableLoadMore(true);
                        }else{
                            adapter.addData(data.getReportingList());
                            adapter.loadMoreComplete();
                        }
                    }
                }else{

                    // Rolling pageNum back means the next load-more asks for the same page again.
                    if(pageNum == 1){
                        loadingLayout.showError();
                    }else{

                        pageNum --;
                        adapter.loadMoreFail();
                    }

                }
            }

            @Override
            public void onError(Response<MineBaoLiaoBean> response) {
                super.onError(response);
                if(isDestroyed() || loadingLayout == null){
                    return;
                }
                refreshLayout.finishRefresh();
                // Same handling as a bad status: error view on page 1, otherwise undo the
                // increment and show the load-more failure footer.
                if(pageNum == 1){
                    loadingLayout.showError();
                }else{

                    pageNum --;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    @OnClick({R.id.mine_baoliao_backId})
    public void onClick(View view){

        if(view.getId() == R.id.mine_baoliao_backId){
            finish();
        }
    }

}
