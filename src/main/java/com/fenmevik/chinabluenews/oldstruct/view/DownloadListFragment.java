/*
 * Shows the download list for the broadcast held in broadcastId, fetched from the server and
 * displayed in a recycler view with loading, empty and error states. Initial binding, refresh and
 * the retry button all lead to requestData. A successful response with a non-empty list goes to
 * handlerData. It first restores the stored OkDownload tasks from the download database on an IO
 * thread, then replaces the adapter's rows on the main thread. Views and the global download
 * folder are set in initView, and the adapter is created in onViewCreated. The adapter is
 * unregistered in onDestroy.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseSwipeListFragment;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.adapter.DownloadListAdapter;
import com.fenmevik.chinabluenews.oldstruct.datamodel.DownListBean;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.utils.NewFileSaveUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Response;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.soldemex.trafficsound.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DownloadListFragment extends BaseSwipeListFragment {
    private DownloadListAdapter adapter;
    String broadcastId;
    /**
     * Handed to the adapter when it is built in onViewCreated; rows are later replaced through the
     * adapter's own methods.
     */
    List<DownListBean.DataBean.DownloadListBean> list = new ArrayList<>();

    @Override
    public void doRefresh() {
        requestData();
    }

    @Override
    public void doLoadMore() {
        // There is no paging, so the load-more hook only ends the pull state to stop the
        // indicator.
        onRefreshComplete();
    }


    boolean hasBg;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        ARouter.getInstance().inject(this);
        mLoadingLayout.setEmptyImage(R.drawable.empty_download_icon);
        // Retry shows loading and re-runs bindData, which goes through requestData again.
        mLoadingLayout.setOnRetryClickListener(v -> {
            mLoadingLayout.showLoading();
            bindData();
        });
        // Sets the folder for the OkDownload singleton, so it applies to download tasks app-wide,
        // not only this screen; the path is a fixed subfolder appended to the app's root file
        // directory.
        OkDownload.getInstance().setFolder(NewFileSaveUtils.getRootFileDirPath(getActivity()) + "/北高峰/下载/");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        OkDownload.getInstance().pauseAll();
        // Both gestures are off, so data loads only through bindData or the retry button.
        mPullToRefreshRecyclerView.setEnableRefresh(false);
        mPullToRefreshRecyclerView.setEnableLoadMore(false);
        // The adapter exists only from here on; handlerData's null check drops any result that
        // arrives before this point.
        adapter = new DownloadListAdapter(getActivity(), list);
        mRecyclerView.setAdapter(adapter);
    }

    @BindView(R.id.loading_layout)
    public LoadingLayout mLoadingLayout;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_download_list;
    }

    @Override
    public void bindData() {
        requestData();
    }

    private void requestData() {
        mLoadingLayout.showLoading();
        CztvHttpRequest.getDownloadListData(broadcastId, new JsonCallback<DownListBean>() {
            @Override
            public void onSuccess(Response<DownListBean> response) {
                mLoadingLayout.showContent();
                // Only status "0" with a non-null data object counts as success; otherwise the
                // method returns after showContent and leaves the current rows as they were.
                if (response == null || response.body() == null || response.body().getData() == null || !TextUtils.equals("0", response.body().getStatus())) {
                    return;
                }
                List<DownListBean.DataBean.DownloadListBean> data = response.body().getData().getDownloadList();
                // A null or zero-length downloadList shows the empty view with the empty-download
                // image set in initView.
                if (data == null || data.size() == 0) {
                    mLoadingLayout.showEmpty();
                    return;
                } else {
                    handlerData(response.body().getData().getDownloadList());
                }
            }

            @Override
            public void onError(Response<DownListBean> response) {
                super.onError(response);
                // Network or parse failures show the error view, whose retry button calls
                // bindData.
                mLoadingLayout.showError();
            }
        });
    }

    /**
     * Runs the task restore off the main thread, then shows listBeans; the restored task list is
     * only passed to onNext and is not used to build the rows.
     */
    public void handlerData(final List<DownListBean.DataBean.DownloadListBean> listBeans) {
        Observable.create(new ObservableOnSubscribe<List<DownloadTask>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DownloadTask>> e) throws Exception {
                // 还原数据
                List<DownloadTask> downloadTasks = OkDownload.restore(DownloadManager.getInstance().getAll());
                e.onNext(downloadTasks);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<DownloadTask>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<DownloadTask> downloadTasks) {
                // The fragment may be detached or its views unbound before this main-thread
                // callback runs, so it returns without touching them.
                if (mLoadingLayout == null || getActivity() == null || adapter == null) {
                    return;
                }
                mLoadingLayout.showContent();
                if (listBeans == null || listBeans.size() == 0) {
                    mLoadingLayout.showEmpty();
                    return;
                }
                // Clear followed by addAll replaces the rows instead of appending, so repeated
                // refreshes do not duplicate entries.
                adapter.getmData().clear();
                adapter.addAll(listBeans);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    @Override
    public void onDestroy() {
        // The adapter is null if the view was never created, so the guard avoids a crash here.
        if (adapter != null) adapter.unRegister();
        super.onDestroy();
    }
}
