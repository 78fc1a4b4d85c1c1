/*
 * Shows the list of stored download tasks and lets the user reload it by pulling down. onCreate
 * binds the views, sets the download folder and wires the adapter over an empty list. It then
 * posts an automatic refresh. Each refresh asks for storage read and write permission and, if
 * granted, calls loadData. loadData restores tasks from the download database on an IO thread and
 * hands them to the main thread, where the loading layout switches between content, empty and
 * error states. onDestroy unbinds the views, which sets them to null, so the async callbacks check
 * loadingLayout before touching the UI.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.download;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.utils.NewFileSaveUtils;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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

import top.onecity.lxh.baselibrary.rxpermissions.RxPermissions;

/**
 * 个人中心-下载记录
 */
public class MyDownloadActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate. The view binding class writes these package-private
     * fields directly and sets them back to null on unbind.
     */
    @BindView(com.tencent.tmfmini.sdk.R.id.tv_title)
    TextView titleTextView;// 标题头
    @BindView(R.id.tv_save_image)
    TextView rightItem;// 编辑按钮
    @BindView(R.id.activity_my_download_recyclerViewId)
    RecyclerView recyclerView;// 列表
    @BindView(R.id.activity_my_download_loadingId)
    LoadingLayout loadingLayout;// 加载页
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;// 刷新

    /**
     * Holds the binding returned by ButterKnife.bind so that onDestroy can release the views.
     */
    Unbinder unbinder;
    MyDownloadListAdapter adapter;

    /**
     * The same list instance is passed to the adapter's constructor.
     */
    private List<DownloadTask> values;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_download);
        unbinder = ButterKnife.bind(this);
        rightItem.setText("编辑");
        // INVISIBLE keeps the edit item's layout space while hiding it, so the title bar layout
        // stays the same.
        rightItem.setVisibility(View.INVISIBLE);
        titleTextView.setText("我的下载");

        // 下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 存储读取权限，验证
                new RxPermissions(MyDownloadActivity.this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {

                            }

                            @Override
                            public void onNext(Boolean granted) {

                                if (granted) {
                                    // 加载下载任务列表
                                    loadData();
                                } else {
                                    // loadData is skipped on denial, and loadData is what normally
                                    // ends the refresh, so without this call the pull-down header
                                    // would keep spinning.
                                    refreshLayout.finishRefresh();
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
        // Sets the folder OkDownload uses for downloads. It runs before the posted first refresh
        // can start a load.
        OkDownload.getInstance().setFolder(NewFileSaveUtils.getRootFileDirPath(this) + "/北高峰/下载/");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadingLayout.setEmptyImage(R.drawable.empty_download_icon);
        // Retrying from the error view shows the loading state and reloads directly, without the
        // permission request that the pull-down path makes.
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingLayout.showLoading();
                loadData();
            }
        });
        values = new ArrayList<>();
        adapter = new MyDownloadListAdapter(this,values);
        recyclerView.setAdapter(adapter);

        // 自动刷新
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {

                refreshLayout.autoRefresh();
            }
        });
    }
    /**
     * Reads every saved task record through DownloadManager and turns the records into
     * DownloadTask objects with OkDownload.restore. It emits that one list. subscribeOn moves the
     * database read to the IO scheduler and observeOn delivers the result on the main thread. An
     * exception thrown inside subscribe reaches onError instead of onNext.
     */
    private void loadData() {
        Observable.create(new ObservableOnSubscribe<List<DownloadTask>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DownloadTask>> emitter) throws Exception {
                List<DownloadTask> tasks = OkDownload.restore(DownloadManager.getInstance().getAll());
                emitter.onNext(tasks);
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DownloadTask>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<DownloadTask> tasks) {
                        // 页面销毁后控件已解绑
                        if (loadingLayout == null) {
                            return;
                        }
                        // showContent runs first, and an empty result then switches to the empty
                        // view. A non-empty result therefore ends with the list visible.
                        loadingLayout.showContent();
                        refreshLayout.finishRefresh();
                        if(loadingLayout!=null&&MyDownloadActivity.this!=null&&!MyDownloadActivity.this.isDestroyed()){
                            // With zero tasks, only the empty image set in onCreate is shown. With
                            // three tasks, the adapter's data is cleared, the three are appended
                            // and the whole list is redrawn.
                            if ( tasks.size()== 0) {
                                loadingLayout.showEmpty();
                            } else {
                                // Clearing before addAll makes each load replace the shown items
                                // rather than append to them, so repeated pulls do not duplicate
                                // entries.
                                adapter.getmData().clear();
                                adapter.addAll(tasks);
                                adapter.notifyDataSetChanged();

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 页面销毁后控件已解绑
                        if (loadingLayout == null) {
                            return;
                        }
                        // Ends the pull-down animation and shows the error view, whose retry click
                        // calls loadData again.
                        refreshLayout.finishRefresh();
                        loadingLayout.showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reached through the debouncing listener that the view binding installs on the back button.
     */
    @OnClick({R.id.go_back_btn})
    public void onClick(View v) {

        switch (v.getId()) {

            // 返回按钮
            case R.id.go_back_btn:

                finish();

                break;
            default:

                break;
        }
    }
    @Override
    protected void onDestroy() {

        // After unbind, loadingLayout is null, and that null is what pending load callbacks test
        // so they can skip their UI work.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if(adapter!=null){
            adapter.unRegister();
        }
        super.onDestroy();
    }
}
