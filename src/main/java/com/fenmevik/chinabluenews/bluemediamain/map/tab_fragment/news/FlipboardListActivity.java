/*
 * Shows a column's news as flip pages and loads page after page for a column id passed through
 * ARouter. onCreate injects the arguments, binds the views, then calls requestData. Flipping to
 * within three pages of the end requests the next page, while pull-to-refresh and the loading
 * retry both go through onRefreshData, which resets paging. Each request captures a sequence
 * number, and a response from an older request or one arriving after destruction is dropped, so
 * only the newest response changes state. The mNextUrl from each response feeds the next request,
 * and an empty later page marks all data as loaded so the over-flip toast can appear.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.ui.flipview.FlipAdapter;
import com.fenmevik.chinabluenews.ui.flipview.FlipView;
import com.fenmevik.chinabluenews.ui.flipview.OverFlipMode;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xinlan.utilstools.BtnClickUtils;
import com.xinlan.utilstools.FinalStatusBarUtil;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.util.List;

import top.onecity.lxh.baselibrary.utils.SharePreferencesUtils;

public class FlipboardListActivity extends BaseActivity {

    /**
     * Either a column id or a path containing "/api/"; requestData decides which.
     */
    @Autowired(name = "id")
    String id;

    @Autowired(name = "name")
    String name;

    /**
     * Passed unchanged to getNewsListMore on every request.
     */
    @Autowired(name = "needUser")
    boolean needUser;

    @BindView(R.id.activity_flipboard_flipViewId)
    FlipView mFlipView;

    @BindView(R.id.activity_flipboard_smartRefreshLayoutId)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.activity_flipboard_loadingId)
    LoadingLayout loadingLayout;

    @BindView(R.id.activity_flipboard_guideId)
    View guideView;

    FlipAdapter mAdapter;
    String mCurrentUrl;
    String mNextUrl;

    /**
     * Set when a next-page request starts and cleared by the newest response; it prevents stacked
     * page loads.
     */
    boolean isMoreLoading;
    /**
     * Page 1 replaces the adapter data, and later pages append to it.
     */
    int mCurrentPage = 1;
    /**
     * Incremented for every request; a callback applies only if its captured value still equals
     * this field.
     */
    int mRequestSeq;

    /**
     * Set only when a later page comes back empty, and reset by onRefreshData.
     */
    boolean isFinishAllData;//是否 全部 请求到内容了

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flipboard_list);
        // Injection must come before requestData reads id.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        Utils.setGrayModel(this);
        FinalStatusBarUtil.setDarkMode(this);
        initView();
        loadingLayout.showLoading();
        requestData();
    }

    private void initView(){
        // Content does not accept touches while a refresh runs, so the user cannot flip during a
        // reload.
        refreshLayout.setDisableContentWhenRefresh(true);
        mFlipView.setOverFlipMode(OverFlipMode.GLOW);
        mAdapter = new FlipAdapter(this);
        mFlipView.setAdapter(mAdapter);

        mAdapter.setCallback(new FlipAdapter.Callback() {
            @Override
            public void onItemClick() {
                try {
                    // Opens the item at the current page index; any exception from that lookup or
                    // the launch is swallowed.
                    StartNewsActivityUtils.StartNewsActivity(FlipboardListActivity.this,
                            mAdapter.getItem(mFlipView.getCurrentPage()));
                } catch (Exception e) {
                }

            }
        });

        //翻页监听
        mFlipView.setOnFlipListener(new FlipView.OnFlipListener() {
            @Override
            public void onFlippedToPage(FlipView v, int position, long id) {
                // Pull-to-refresh is allowed only on the first page, so on later pages a downward
                // drag flips back instead of refreshing.
                refreshLayout.setEnableRefresh(position == 0);

                //判断是否需要加载更多数据
                if (mAdapter != null && mAdapter.getCount() - position < 4 && !isMoreLoading && !isFinishAllData) {
                    isMoreLoading = true;
                    mCurrentPage++;
                    requestData();
                }
            }
        });

        //翻过最后一页时，提示已显示全部内容
        mFlipView.setOnOverFlipListener(new FlipView.OnOverFlipListener() {
            @Override
            public void onOverFlip(FlipView v, OverFlipMode overFlipMode, boolean rightOrBottom, float overFlipDistance, float flipDistancePerPage) {
                // Over-flip fires repeatedly during one drag, so calls within 2000 ms under this
                // key return early to avoid stacking toasts.
                if(BtnClickUtils.isFastClick(2000L, "setOnOverFlipListener")){
                    return;
                }
                // The toast appears only on the last page, with no load running, after a later
                // page came back empty.
                if (mFlipView.getCurrentPage() == (mAdapter.getCount() - 1) && !isMoreLoading && isFinishAllData) {
                    ToastUtils.show("已显示全部内容", FlipboardListActivity.this);
                }
            }
        });

        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingLayout.showLoading();
                // Retry restarts from page 1 with paging state cleared.
                onRefreshData();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onRefreshData();
            }
        });
    }

    @OnClick({R.id.activity_flipboard_backId, R.id.activity_flipboard_guideId})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.activity_flipboard_backId:
                finish();
                break;
            case R.id.activity_flipboard_guideId:
                // Saving the flag keeps the guide hidden on later first-page loads.
                view.setVisibility(View.GONE);
                SharePreferencesUtils.setBoolean(NewsApplication.getAppContext(), "flipboard_showed_guide_sp", true);
                break;
        }
    }

    //请求资讯列表  新闻列表
    private void requestData() {
        // Rebuilt on every request. Ids containing "/api/" are used as the path as they are; for
        // example, id "123" becomes "/api/pageColumns?id=123".
        mCurrentUrl = id.contains("/api/") ? id : "/api/pageColumns?id=" + id;
        // Captured for the callbacks, so they can tell whether a newer request has started since.
        final int requestSeq = ++mRequestSeq;
        CztvHttpRequest.getNewsListMore(mCurrentPage, mCurrentUrl, mNextUrl, null, needUser, new JsonCallback<NewBlueNewsColumnListEntity>() {
            @Override
            public void onSuccess(Response<NewBlueNewsColumnListEntity> response) {
                // The response can arrive after the activity is gone or after a newer request.
                if(isDestroyed() || loadingLayout == null || requestSeq != mRequestSeq){
                    return;
                }
                // Cleared only after the guard, so a stale response cannot unlock paging for the
                // current request.
                isMoreLoading = false;
                loadingLayout.showContent();
                refreshLayout.finishRefresh();
                if (response != null && response.body() != null
                        && response.body().getData() != null && TextUtils.equals("0", response.body().getStatus())) {
                    List<NewBlueNewsColumnListEntity.DataBean.NodeListBean> channelList = response.body().getData().getNodeList();
                    // Only the first node is used, and it must have at least one content item to
                    // count as data.
                    if (channelList != null && channelList.size()!=0 && channelList.get(0).getContents()!=null && channelList.get(0).getContents().size()!=0) {
                        NewBlueNewsColumnListEntity.DataBean.NodeListBean node = channelList.get(0);
                        mAdapter.setTagsColor(node.getStyle().getTagColor());
                        if (mCurrentPage == 1) {
                            // The guide appears only on a first-page load and only until the user
                            // dismisses it.
                            if(!SharePreferencesUtils.getBoolean(NewsApplication.getAppContext(), "flipboard_showed_guide_sp", false)){
                                guideView.setVisibility(View.VISIBLE);
                            }
                            mAdapter.setNewsData(node.getContents());
                        } else {
                            mAdapter.addData(node.getContents());
                        }
                        //自增 下一页的Url
                        mNextUrl = node.getNextUrl();
                    } else {
                        // An empty page 1 shows the empty view. An empty later page marks
                        // everything loaded and steps the counter back; for example, an empty page
                        // 3 leaves mCurrentPage at 2.
                        if (mCurrentPage == 1)
                            loadingLayout.showEmpty();
                        else {
                            isFinishAllData = true;
                            mCurrentPage--;
                        }
                    }
                } else {
                    // A failed later page leaves the pages already shown in place, with no
                    // message.
                    if (mCurrentPage == 1)
                        loadingLayout.showError();
                }
            }

            @Override
            public void onError(Response<NewBlueNewsColumnListEntity> response) {
                // Same guard as onSuccess: stale or post-destroy errors are ignored.
                if(isDestroyed() || loadingLayout == null || requestSeq != mRequestSeq){
                    return;
                }
                isMoreLoading = false;
                if (mCurrentPage == 1)
                    loadingLayout.showError();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * A page request still in flight is superseded by the sequence increment in requestData. Its
     * response is dropped, and the refresh response clears isMoreLoading.
     */
    private void onRefreshData() {
        mCurrentPage = 1;
        mNextUrl = null;
        isFinishAllData = false;
        requestData();
    }
}
