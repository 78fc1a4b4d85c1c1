/*
 * Shows a topic's detail screen: a header image and intro above a two-column grid of the topic's
 * first node contents, with a collapsing app bar and a share and collect sheet. onCreate binds the
 * views and reads the "pub_id" extra into nextPage. loadData then requests the topic, and
 * showViewWithData fills list, the collect helper and the grid. isFront and reloadOnResume, set by
 * onResume and onPause, decide whether an arriving response is shown now or fetched again on the
 * next resume. The loading layout switches between its loading, content and empty states, and stay
 * reports go out on resume, after each shown load and on pause.
 */
package com.fenmevik.chinabluenews.newslive;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.contract.CommomListContract;
import com.fenmevik.chinabluenews.oldstruct.contract.NewsDetailContract;
import com.fenmevik.chinabluenews.oldstruct.datamodel.HotCommentModel;
import com.fenmevik.chinabluenews.oldstruct.datamodel.NewsSpecial;
import com.fenmevik.chinabluenews.oldstruct.datamodel.PostCommentResult;
import com.fenmevik.chinabluenews.oldstruct.listener.AppBarLayoutStateChangeListener;
import com.fenmevik.chinabluenews.oldstruct.model.NewsDetail;
import com.fenmevik.chinabluenews.oldstruct.model.subject.SubjectDetailBean;
import com.fenmevik.chinabluenews.push.gs.Gsutil;
import com.fenmevik.chinabluenews.ui.LoadingLayoutWithBack;
import com.fenmevik.chinabluenews.ui.MyScrollView;
import com.fenmevik.chinabluenews.utils.CustomViewToastUtils;
import com.fenmevik.chinabluenews.utils.DoCollectUtil;
import com.fenmevik.chinabluenews.utils.GridSpaceItemDecoration;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.FinalStatusBarUtil;
import com.xinlan.utilstools.ScreemUtils;
import com.xinlan.utilstools.SystemNetUtils;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

import top.onecity.lxh.baselibrary.utils.ToastUtil;

/**
 * 专题详情页面
 */

public class HotLiveActivity extends BaseActivity implements CommomListContract.View<NewsSpecial>, NewsDetailContract.View {
    @BindView(R.id.go_back_btn)
    ImageView go_back_btn;
    @BindView(R.id.hot_live_title)
    TextView hot_live_title;
    @BindView(R.id.abl)
    AppBarLayout abl;

    private boolean isFavourite = false;
    private RecyclerView recyclerView;
    private HotLiveAdapter sectionedAdapter;
    private ImageView ivImageIntro;
    private MyScrollView myScrollView;
    private TextView tvIntro;
    private String TopicId;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    private LoadingLayoutWithBack mLoadingLayout;
    /**
     * Set from the "pub_id" intent extra in initView and passed as the first argument of
     * CztvHttpRequest.getTopicWithUrl. When it is null or empty, loadData only shows a toast and
     * sends no request.
     */
    String nextPage;
    private DoCollectUtil mDoCollectUtils;
    /**
     * Topic from the last response that was actually shown. It stays null until one arrives, and
     * onResume, onPause and the share click check it before use.
     */
    private SubjectDetailBean.DataBean list;
    /**
     * Backing list handed once to HotLiveAdapter. It is cleared and refilled in place rather than
     * replaced, so the adapter always reads the current items.
     */
    private java.util.List<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> contentsBeanList = new ArrayList<>();
    @BindView(R.id.collapsingToolbarLayout1)
    CollapsingToolbarLayout mCollapsingToolbarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_live);
        // initListener reads abl, iv_right and the other @BindView fields, so binding has to
        // happen before it runs.
        ButterKnife.bind(this);
        FinalStatusBarUtil.setDarkMode(this);
        FinalStatusBarUtil.setTranslucentForCoordinatorLayout(this, 0);
        // isFront starts false, so it is set here so that showViewWithData treats the activity as
        // visible from the first load.
        isFront = true;
        // initView must run before initData and initNetWorkState. It looks up mLoadingLayout and
        // reads nextPage, and both of those are used by the later calls.
        initView();
        initData();
        initListener();
        initNetWorkState();

    }

    private void initNetWorkState() {
        mLoadingLayout.setEmptyImage(R.mipmap.theme_error_default);
        //空布局中的控件的监听
        mLoadingLayout.setOnRetryClickListener(v -> {
            // Retry does nothing while offline. When connected it starts a new load and shows the
            // content state right away, before the response arrives.
            if (SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
                loadData();
                mLoadingLayout.showContent();
            }
        });
        mLoadingLayout.setOnFinishClickListener(v -> finish());
        mLoadingLayout.showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isFront = true;
        // reloadOnResume is set when showViewWithData dropped a response while paused. The flag is
        // cleared before loadData so only one reload is made per resume.
        if (reloadOnResume) {
            reloadOnResume = false;
            loadData();
        }
        // A stay report with 1 on resume pairs with the report with 0 sent from onPause. It only
        // fires once a topic has been shown.
        if (list != null && list.getTopicExtraInfo() != null) {
            SubjectDetailBean.DataBean.TopicExtraInfoBean topicExtraInfo = list.getTopicExtraInfo();
            Gsutil.getInstance().reportStayForNewsDetail(1, topicExtraInfo.getPubId(),
                    topicExtraInfo.getNewsChannelId(), null, topicExtraInfo.getTopicName(), topicExtraInfo.getShareUrl(), "");
        }


        // When offline on resume, the user gets a toast and the empty layout, whose retry button
        // can load the topic later.
        if (!SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
            ToastUtils.show("网络不可用，请检查网络后再试。", this);
            if (mLoadingLayout != null) mLoadingLayout.showEmpty();
        }
    }

    private void initListener() {

        // Follows the app bar state. Expanded gives the white back icon, dark status bar mode, a
        // transparent scrim and a hidden title. Collapsed gives the black back icon, light status
        // bar mode, a white scrim and a visible title.
        abl.addOnOffsetChangedListener(new AppBarLayoutStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    case EXPANDED:
                        go_back_btn.setBackground(getResources().getDrawable(R.mipmap.back_white));
                        iv_right.setImageResource(R.mipmap.ic_detail_share_down);
                        FinalStatusBarUtil.setDarkMode(HotLiveActivity.this);
                        hot_live_title.setVisibility(View.GONE);
                        mCollapsingToolbarLayout.setContentScrimColor(getResources().getColor(com.fenmevik.loadimage.R.color.transparent));
                        break;

                    case COLLAPSED:
                        go_back_btn.setBackground(getResources().getDrawable(R.mipmap.back_black));
                        iv_right.setImageResource(R.mipmap.ic_detail_share_up);
                        FinalStatusBarUtil.setLightMode(HotLiveActivity.this);
                        mCollapsingToolbarLayout.setContentScrimColor(getResources().getColor(com.rich.oauth.R.color.white));
                        hot_live_title.setVisibility(View.VISIBLE);
                        hot_live_title.findFocus();
                        break;

                    // Between the two end states only the scrim is reset to transparent. The icons
                    // and title keep whatever the last expanded or collapsed state set.
                    case INTERMEDIATE:
                        mCollapsingToolbarLayout.setContentScrimColor(getResources().getColor(com.fenmevik.loadimage.R.color.transparent));
                        break;
                    default:
                        break;
                }
            }
        });

    }


    @OnClick({R.id.go_back_btn, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_back_btn:
                finish();
                break;
            case R.id.iv_right:
                // Sharing is ignored until a topic has been shown, because doShare reads its share
                // fields from list.
                if (list != null) {
                    doShare();
                }
                break;
        }
    }


    private void initData() {
        loadData();
    }

    private GridLayoutManager layoutManager;
    /**
     * True from onCreate or onResume until onPause. While it is false, showViewWithData drops
     * responses instead of showing them.
     */
    private boolean isFront = false;
    /**
     * Set when a response was dropped while paused. onResume clears it and loads the topic again.
     */
    private boolean reloadOnResume = false;

    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = 0;
            outRect.top = 0;
            outRect.bottom = 0;
            outRect.right = Utils.dip2px(HotLiveActivity.this, 6);
        }
    }


    /**
     * Builds a new ShareUtils on each click and gives it the topic's statistics and report
     * parameters, the current collect state and whether third-party sharing is allowed. It then
     * opens the sheet with the topic's share URL, pretext, icon and title, passing the pretext as
     * both the second and third arguments of showShare.
     */
    private void doShare() {
        ShareUtils shareUtils = new ShareUtils(this, getSupportFragmentManager());
        if (list != null && list.getTopicExtraInfo() != null) {
            shareUtils.addShareStatisParam(list.getTopicExtraInfo().getPubId(), NewsType.SUBJECT.getType() + "", list.getTopicExtraInfo().getNewsChannelId(), list.getTopicExtraInfo().getSiteId());
            shareUtils.setReportUseParams(list.getTopicExtraInfo().getPubId(), list.getTopicExtraInfo().getNewsChannelId(), null, list.getTopicExtraInfo().getShareTitle(), list.getTopicExtraInfo().getShareUrl());
        }

        shareUtils.getmShareDialog().updateCollectStatus(mDoCollectUtils.getCollectStatus());
        shareUtils.setNeedThird(list.getTopicExtraInfo().canShare());
        // Toggling collect goes through mDoCollectUtils. Its callback shows the result toast and
        // refreshes the sheet's collect icon from the helper's new status.
        shareUtils.setUserCollectOnClickListener(view -> {
                    if (mDoCollectUtils != null) {
                        mDoCollectUtils.updateStatus(new DoCollectUtil.CollectStatusCallback() {
                            @Override
                            public void callback(boolean isCollect) {
                                CustomViewToastUtils.showCollectResult(HotLiveActivity.this, isCollect ? "收藏成功" : "收藏已取消");
                                shareUtils.getmShareDialog().updateCollectStatus(mDoCollectUtils.getCollectStatus());
                            }
                        });
                    }
                }
        );

        if (list.getTopicExtraInfo().canShare()) {
            shareUtils.setUserBrowserOnClickListener(view -> {
            });
            shareUtils.setCopyOnClickListener(view -> {
            });

        }
        shareUtils.showShare(list.getTopicExtraInfo().getShareUrl(), list.getTopicExtraInfo().getSharePretext(), list.getTopicExtraInfo().getSharePretext(), list.getTopicExtraInfo().getShareIconUrl(), list.getTopicExtraInfo().getShareTitle());
    }


    /**
     * Each call fetches the whole topic again from nextPage with "1" as the second argument, and
     * nothing is appended across calls. A response with a body goes to showViewWithData and then
     * showView. A missing body or a request error shows the empty layout.
     */
    private void loadData() {
        if (!TextUtils.isEmpty(nextPage)) {
            CztvHttpRequest.getTopicWithUrl(nextPage, "1", new JsonCallback<SubjectDetailBean>() {
                @Override
                public void onSuccess(Response<SubjectDetailBean> response) {
                    if (response != null && response.body() != null) {
                        showViewWithData(response.body().getData());
                        showView();
                    } else {
                        showNoData();
                    }
                }

                @Override
                public void onError(Response<SubjectDetailBean> response) {
                    super.onError(response);
                    showNoData();
                }
            });
        } else {
            // With no id there is nothing to request, so only the short toast is shown and the
            // loading layout keeps its current state.
            ToastUtil.showShort(this, "内容已经下架");
        }
    }


    private void showViewWithData(SubjectDetailBean.DataBean listBean) {
        // Responses that land while paused are dropped completely, including the list assignment.
        // The previous data stays, and the topic is requested again on the next resume.
        if (!isFront) {
            reloadOnResume = true;
            return;
        }
        // A topic without extra info is treated as empty, because every step below reads its id,
        // names and URLs from getTopicExtraInfo.
        if (listBean == null || listBean.getTopicExtraInfo() == null) {
            showNoData();
            return;
        }
        list = listBean;
        if (list != null && list.getTopicExtraInfo() != null) {
            SubjectDetailBean.DataBean.TopicExtraInfoBean topicExtraInfo = list.getTopicExtraInfo();
            Gsutil.getInstance().reportStayForNewsDetail(1, topicExtraInfo.getPubId(),
                    topicExtraInfo.getNewsChannelId(), null, topicExtraInfo.getTopicName(), topicExtraInfo.getShareUrl(), "");
        }
        // A fresh collect helper is made for each shown load, keyed by the topic's pubId and the
        // SUBJECT news type. This keeps the share sheet's collect state tied to the current topic.
        mDoCollectUtils = new DoCollectUtil(this, null, list.getTopicExtraInfo().getPubId(), NewsType.SUBJECT.getType() + "");
        mDoCollectUtils.setReportUseParams(list.getTopicExtraInfo().getPubId(), list.getTopicExtraInfo().getNewsChannelId(), list.getTopicExtraInfo().getTopicName(), list.getTopicExtraInfo().getShareTitle(), list.getTopicExtraInfo().getShareUrl());
        TopicId = list.getTopicExtraInfo().getPubId();

        // Only the first node's contents are shown. A topic with no nodes, or with an empty first
        // node, shows the empty layout instead.
        if (listBean.getNodeList() != null && listBean.getNodeList().size() != 0 && listBean.getNodeList().get(0).getContents().size() != 0) {
            // The adapter is built once, over the shared contents list. Every load refills that
            // list before notifyDataSetChanged.
            contentsBeanList.clear();
            contentsBeanList.addAll(listBean.getNodeList().get(0).getContents());
            if (sectionedAdapter == null) {
                sectionedAdapter = new HotLiveAdapter(this, contentsBeanList);
                // A tap opens the item through StartNewsActivityUtils with a new bean. The bean
                // carries only the type, pubId, detail URL, VIP flag and sub type taken from the
                // tapped item.
                sectionedAdapter.setOnItemClickListener((BaseRecycleQuickAdapter.OnItemClickListener<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean>) (view, id, obj) -> {
                    NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
                    contentsBean.setNewsType(obj.getNewsType());
                    contentsBean.setPubId(obj.getPubId());
                    contentsBean.setNewsDetailUrl(obj.getNewsDetailUrl());
                    contentsBean.setIsVip(obj.getIsVip());
                    contentsBean.setSubType(obj.getSubType());
                    StartNewsActivityUtils.StartNewsActivity(view.getContext(), contentsBean, "0");
                });
                // Two columns with a 3dp white gap. The decoration is added inside the null check,
                // so repeated loads don't stack extra spacing.
                layoutManager = new GridLayoutManager(this, 2);
                GridSpaceItemDecoration itemDecoration = new GridSpaceItemDecoration(ScreemUtils.dip2px(3.0F), getResources().getColor(com.rich.oauth.R.color.white));
                recyclerView.addItemDecoration(itemDecoration);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(sectionedAdapter);
            }
            sectionedAdapter.notifyDataSetChanged();
            // The title text is set here but kept hidden. The app bar listener shows it only when
            // the bar is collapsed.
            hot_live_title.setText(list.getTopicExtraInfo().getTopicName());

            hot_live_title.setVisibility(View.GONE);

            GlideUtil.loadImage(this, list.getTopicExtraInfo().getImageUrl(), ivImageIntro);
            // The intro block repeats the topic name and is hidden entirely when the name is null
            // or empty.
            if (TextUtils.isEmpty(list.getTopicExtraInfo().getTopicName())) {
                myScrollView.setVisibility(View.GONE);
            } else {
                tvIntro.setText(list.getTopicExtraInfo().getTopicName());
                myScrollView.setVisibility(View.VISIBLE);
            }

        } else {
            showNoData();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Clearing isFront makes showViewWithData defer any response that arrives before the next
        // onResume.
        isFront = false;
        if (list != null && list.getTopicExtraInfo() != null) {
            SubjectDetailBean.DataBean.TopicExtraInfoBean topicExtraInfo = list.getTopicExtraInfo();
            Gsutil.getInstance().reportStayForNewsDetail(0, topicExtraInfo.getPubId(),
                    topicExtraInfo.getNewsChannelId(), null, topicExtraInfo.getTopicName(), topicExtraInfo.getShareUrl(), "");
        }
    }

    private void initView() {
        mLoadingLayout = (LoadingLayoutWithBack) findViewById(R.id.loading_layout);
        recyclerView = (RecyclerView) findViewById(R.id.pinnedListView);
        ivImageIntro = (ImageView) findViewById(R.id.iv_special);
        tvIntro = (TextView) findViewById(R.id.tv_news_intro);
        myScrollView = (MyScrollView) findViewById(R.id.sv_news_intro);
        Intent data = getIntent();
        if (data != null) {
            nextPage = data.getStringExtra("pub_id");
        }
        mLoadingLayout.showLoading();
    }

    @Override
    public void showNoNetwork() {
    }

    @Override
    public void showView() {
        // Called by loadData after each response that has a body.
        mLoadingLayout.showContent();
    }


    @Override
    public void showError() {

    }

    @Override
    public void setData(NewsDetail data) {

    }

    @Override
    public void setList(NewsSpecial data) {

    }

    @Override
    public void PostCommentView(PostCommentResult data) {

    }

    @Override
    public void setList(List<NewsSpecial> data) {

    }

    @Override
    public void addToList(NewsSpecial data) {
    }

    @Override
    public void setHotComment(HotCommentModel data) {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void retry() {
        // Fetches the whole topic again, like the empty layout's retry but without its network
        // check.
        loadData();
    }

    @Override
    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
    }

    @Override
    public void showNoData() {
        // Reached on request errors, empty bodies, missing extra info and an empty first node.
        mLoadingLayout.showEmpty();
    }

    @Override
    public void showNoNetWork() {

    }
}
