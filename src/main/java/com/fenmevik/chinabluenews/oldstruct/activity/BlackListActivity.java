/*
 * Shows the user's paged blacklist in a RecyclerView, with pull-to-refresh, load-more, and
 * loading, empty and error states. Every trigger (first open, retry, refresh, load-more) sets or
 * bumps the shared pageNum and then calls requestData. requestData fetches that page and adds
 * avatar URLs from a second request on an IO thread. It then hands the result to main-thread
 * callbacks, which read pageNum again to decide whether to replace or append rows, or how to
 * recover from a failure.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.BaseObserver;
import com.fenmevik.chinabluenews.bluemediamain.map.AvatarAndSkinBean;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.adapter.BlackListAdapter;
import com.fenmevik.chinabluenews.oldstruct.model.UserDisinterestBlackListBean;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BlackListActivity extends BaseActivity {

    @BindView(R.id.activity_black_list_loadingId)
    LoadingLayout loadingLayout;

    @BindView(R.id.activity_black_list_recyclerViewId)
    RecyclerView recyclerView;

    @BindView(R.id.activity_black_list_refreshId)
    SmartRefreshLayout refreshLayout;

    @BindView(com.tencent.tmfmini.sdk.R.id.tv_title)
    TextView title;

    @BindView(R.id.go_back_btn)
    View goBackView;//返回按钮

    BlackListAdapter adapter;

    /**
     * One-based page index shared by the background request and the main-thread callbacks; 1 means
     * the rows are replaced, anything above 1 means they are appended.
     */
    int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_black_list);
        // Must run before initView, because every view field stays null until it is bound.
        ButterKnife.bind(this);

        initView();

        pageNum = 1;
        requestData();
    }

    private void initView() {
        title.setText("黑名单管理");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter starts empty, and onNext later clears and fills the list returned by
        // adapter.getmData() in place, so that list must be mutable.
        adapter = new BlackListAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);

        loadingLayout.setEmptyImage(R.drawable.theme_empty_content);
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingLayout.showLoading();
                pageNum = 1;
                requestData();
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Bumped before the request so it asks for the next page; onError undoes this, so
                // after page 2 is shown a failed load-more goes 2 to 3 and back to 2, and the next
                // attempt asks for page 3 again.
                pageNum++;
                requestData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                requestData();
            }
        });

        goBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void requestData() {
        // The emitter runs the network calls and parsing on Schedulers.io(); the observer is
        // switched to the main thread because it touches views.
        Observable.create((ObservableOnSubscribe<UserDisinterestBlackListBean>) emitter -> {
            try {
                String desc = CztvHttpRequest.getUserDisinterestBlackListForMain(pageNum);
                if (desc == null) {
                    emitter.onError(null);
                    return;
                }
                UserDisinterestBlackListBean blackListBean = JSONObject.parseObject(desc, UserDisinterestBlackListBean.class);
                // Only a parsed body whose status is the string "0" counts as success; a null
                // body, a body that cannot be parsed or any other status goes to onError.
                if (blackListBean == null || !TextUtils.equals("0", blackListBean.getStatus())) {
                    emitter.onError(null);
                    return;
                }
                try{
                    // Keys are user ids with a fixed value "1"; a user id that appears twice in
                    // the page collapses into one entry.
                    Map<String, String> map = new HashMap<>();
                    for (UserDisinterestBlackListBean.DataDTO dataBean : blackListBean.getData()) {
                        map.put(dataBean.getUserId(), "1");
                    }

                    desc = CztvHttpRequest.getNewAvatarForMain(map);
                    if (desc != null) {
                        AvatarAndSkinBean bean = JSONObject.parseObject(desc, AvatarAndSkinBean.class);
                        // Avatars are applied only when the second response also has status "0"
                        // and a non-empty map; users missing from that map keep whatever avatar
                        // field they already had.
                        if (bean != null && TextUtils.equals("0", bean.getStatus()) && bean.getData() != null && bean.getData().size() > 0) {
                            for (UserDisinterestBlackListBean.DataDTO dataBean : blackListBean.getData()) {
                                if (bean.getData().containsKey(dataBean.getUserId())) {
                                    if (bean.getData().get(dataBean.getUserId()) != null) {
                                        // Appending "" turns the avatar value into a String before
                                        // it is stored.
                                        dataBean.setCustomAvatarSkinUrl(bean.getData().get(dataBean.getUserId()).getNewAvatar() + "");
                                    }
                                }
                            }
                        }
                    }
                }catch (Exception e){
                    // avatars are optional; the list is still shown without them
                }

                // Reached even when the avatar step threw, so the page is still emitted, just
                // without custom avatars.
                emitter.onNext(blackListBean);
            } catch (Exception e) {
                emitter.onError(null);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<UserDisinterestBlackListBean>() {
            @Override
            public void onNext(UserDisinterestBlackListBean data) {
                // The response can arrive after the activity is destroyed or unbound, when the
                // views are gone or null.
                if (isDestroyed() || loadingLayout == null) return;

                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                loadingLayout.showContent();

                // An empty first page shows the empty state; an empty later page only shows a
                // toast saying all data has been loaded.
                if (data.getData() == null || data.getData().size() == 0) {
                    if (pageNum == 1) {
                        loadingLayout.showEmpty();
                    } else {
                        ToastUtils.show("已加载全部数据", BlackListActivity.this);
                    }
                    return;
                }

                // A refresh or retry replaces the old rows instead of appending to them.
                if (pageNum == 1) {
                    adapter.getmData().clear();
                }

                adapter.getmData().addAll(data.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable throwable) {
                if (isDestroyed()) return;

                // A first-page failure shows the error view, whose retry listener reloads page 1;
                // a later-page failure only stops the load-more spinner and steps pageNum back by
                // one.
                if (pageNum == 1 && loadingLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    loadingLayout.showError();
                } else if (pageNum > 1 && refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    pageNum--;
                }
            }
        });
    }
}
