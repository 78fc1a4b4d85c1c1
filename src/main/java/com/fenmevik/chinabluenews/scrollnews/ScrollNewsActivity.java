/*
 * Shows a topic page: the "nextPage" extra read in initView is handed to ScrollNewsModel, whose
 * LiveData result fills the collapsing header, an optional extra item list, and a horizontal tab
 * strip kept in step with a ViewPager holding one fragment per nav node. onCreate has to bind and
 * find views in initView before initData starts loading, and initNetWorkState then wires retry and
 * finish on the loading layout. The loaded DataBean is kept in mData and read again by sharing,
 * collect status and stay reporting. Event-bus messages either open a video preview or lay a web
 * view over the page, which the back press closes first.
 */
package com.fenmevik.chinabluenews.scrollnews;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.CommonResponse;
import com.fenmevik.chinabluenews.VideoActivitySlidingBackConsumer;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluehotranklist.CenterLayoutManager;
import com.fenmevik.chinabluenews.bluemediamain.BlueNewsListController;
import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.GetMoreListFragmentBlue;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter.CategoryAdapter;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.LiveHolder;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.adapter.CommonPageViewAdapter;
import com.fenmevik.chinabluenews.oldstruct.contract.CommomListContract;
import com.fenmevik.chinabluenews.oldstruct.contract.NewsDetailContract;
import com.fenmevik.chinabluenews.oldstruct.contract.SubjectContract;
import com.fenmevik.chinabluenews.oldstruct.datamodel.HotCommentModel;
import com.fenmevik.chinabluenews.oldstruct.datamodel.NewsListItems;
import com.fenmevik.chinabluenews.oldstruct.datamodel.NewsSpecial;
import com.fenmevik.chinabluenews.oldstruct.datamodel.PostCommentResult;
import com.fenmevik.chinabluenews.oldstruct.listener.AppBarLayoutStateChangeListener;
import com.fenmevik.chinabluenews.oldstruct.model.NewsDetail;
import com.fenmevik.chinabluenews.oldstruct.presenter.SubjectListPresenter;
import com.fenmevik.chinabluenews.push.gs.Gsutil;
import com.fenmevik.chinabluenews.ui.LoadingLayoutWithBack;
import com.fenmevik.chinabluenews.user.IntegralAddCallback;
import com.fenmevik.chinabluenews.utils.CustomViewToastUtils;
import com.fenmevik.chinabluenews.utils.DoCollectUtil;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.web.x5.NewsX5WebView;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.UserUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.model.Response;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.xinlan.utilstools.SystemNetUtils;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import skin.support.design.widget.SkinMaterialCollapsingToolbarLayout;
import skin.support.widget.SkinCompatImageView;

public class ScrollNewsActivity extends BaseActivity implements CommomListContract.View<NewsSpecial>,
        NewsDetailContract.View, SubjectContract.View {


    /**
     * Page key from the launching intent's "nextPage" extra; when it is empty, loadData returns
     * before any request, so the loading view stays up.
     */
    private String nextPage;

    @BindView(R.id.abl)
    AppBarLayout abl;

    private ViewPager mViewPager;

    private FrameLayout baoliao_play_video;

    private RecyclerView re_recycleView;

    @BindView(R.id.go_back_btn)
    SkinCompatImageView go_back_btn;

    @BindView(R.id.hot_live_title)
    MarqueeTextView mAppbarTitle;

    @BindView(R.id.iv_right)
    SkinCompatImageView ivRight;

    @BindView(R.id.collapsingToolbarLayout)
    SkinMaterialCollapsingToolbarLayout mCollapsingToolbarLayout;

    @BindView(R.id.show_news_intro)
    ImageView mShowNewsIntroInfo;

    @BindView(butterknife.R.id.title)
    TextView mTitle;

    @BindView(butterknife.R.id.time)
    TextView mUpdateTime;

    @BindView(R.id.full_screen)
    RelativeLayout playRootLayout;//阅读区域的大View，

    public NewsX5WebView mWebView;

    @BindView(R.id.web_go_back_btn)
    ImageView mWebGoBack;//X5返回按钮

    /**
     * True between resume and pause; the delayed points action in showViewWithData checks it so
     * that it runs only while the page is still in front.
     */
    private boolean isFront = false;

    private ScrollNewsModel model;

    private TextView tvIntro;

    private ArrayList<Fragment> mFragmentList;

    private ImageView ivImageIntro;

    private SubjectListPresenter mExtraPresenter;//混合收藏接口的presenter

    private String mSelectedNewsId;//当前新闻ID
    private int mSelectedPosition;
    private int mSelectedSection;
    private int mSelectedSectionDoFav;

    private LoadingLayoutWithBack mLoadingLayout;//加载组件

    private ImageView fav_icon;
    private TextView tv_praise;
    private ImageView iv_praise;
    private ScrollNewsNavAdapter horizontalAdapter;
    /**
     * Last topic data delivered by the model; null until the first load succeeds, and sharing,
     * collecting and the resume and pause reports all depend on it.
     */
    private ScrollNewsModel.ScrollNews.DataBean mData;
    /**
     * Pub id of the loaded topic, used for the favourite-status query and the delayed points
     * action.
     */
    private String TopicId;
    CenterLayoutManager centerLayoutManager;//RecyclerView管理类
    @BindView(R.id.extral_list)
    RecyclerView mExtralList;
    /**
     * Copy of the data's node list, built only when that list is non-empty, and passed to the
     * extra list adapter.
     */
    private List<ViewTypeItem> mExtralListData;
    /**
     * Set only once a live item in the extra list has been clicked automatically.
     */
    private boolean haveLive = false;

    DoCollectUtil mDoCollectUtils;
    ShareUtils shareUtils;

    /**
     * The init order matters: initView reads the intent and finds the loading layout, pager and
     * tab strip that loadData and the data observer use afterwards.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scroll_news);
        ButterKnife.bind(this);
        isFront = true;
        initView();
        initData();
        initListener();
        initNetWorkState();
    }

    /**
     * While the web overlay is open, back closes it instead of the activity. Swipe-back is set up
     * again with a sliding-back consumer, because opening the overlay removed every swipe
     * consumer. The web view is cleaned, detached and set to null, so the next web event builds a
     * new one.
     */
    @Override
    public void onBackPressed() {
        if (this.mWebView != null) {
            getMSwipeConsumer()
                    .addConsumer(new VideoActivitySlidingBackConsumer(this))
                    .setScrimColor(0x7f000000)
                    .enableLeft();
            mWebView.clean();
            mWebGoBack.setVisibility(View.GONE);
            playRootLayout.removeView(mWebView);
            playRootLayout.setVisibility(View.GONE);
            mWebView = null;
        } else {
            super.onBackPressed();
        }
    }

    //网络状态
    private void initNetWorkState() {
        // Retry reloads only when the network is connected; otherwise the tap does nothing and the
        // current state stays.
        mLoadingLayout.setEmptyImage(R.mipmap.theme_error_default);
        mLoadingLayout.setOnRetryClickListener(view -> {
            if (SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
                loadData();
                mLoadingLayout.showContent();
            }
        });
        mLoadingLayout.setOnFinishClickListener(view -> {
            finish();
        });
        // This runs after initData, so the loading state is forced here even when a load has
        // already been started.
        mLoadingLayout.showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isFront = true;
        // Reports stay start (first argument 1) for the topic each time the page returns to the
        // front; onPause sends the matching 0.
        if (mData != null && mData.getTopicExtraInfo() != null) {
            ScrollNewsModel.ScrollNews.DataBean.TopicExtraInfoBean infoBean = mData.getTopicExtraInfo();
            Gsutil.getInstance().reportStayForNewsDetail(1, infoBean.getPubId(), infoBean.getNewsChannelId(), null,
                    infoBean.getTopicName(), infoBean.getShareUrl(), "");
        }

        // Connectivity is checked on every resume, so going offline while the page was in the
        // background switches it to the empty state with a toast.
        if (!SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
            ToastUtils.show("网络不可用，请检查网络后再试。", this);
            if (mLoadingLayout != null) {
                mLoadingLayout.showEmpty();
            }
        }
    }

    private void initListener() {
        // Swaps the icons and toolbar scrim as the app bar moves. Expanded gets light icons on a
        // transparent scrim, collapsed gets dark icons, a visible title and a solid scrim, and the
        // in-between state only hides the title and keeps the scrim transparent.
        abl.addOnOffsetChangedListener(new AppBarLayoutStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    case EXPANDED://展开状态
                    {
                        go_back_btn.setBackgroundResource(R.mipmap.back_white);
                        ivRight.setImageResource(R.mipmap.ic_detail_share_down);
                        mAppbarTitle.setVisibility(View.GONE);
                        mCollapsingToolbarLayout.setContentScrimResource(com.fenmevik.loadimage.R.color.transparent);
                        break;
                    }
                    case COLLAPSED://折叠状态
                    {
                        go_back_btn.setBackgroundResource(R.mipmap.theme_back_black);
                        ivRight.setImageResource(R.mipmap.theme_black_three_point_with_white);
                        mAppbarTitle.setVisibility(View.VISIBLE);
                        mCollapsingToolbarLayout.setContentScrimResource(R.color.theme_white_with_1d1e20);
                        break;
                    }
                    case INTERMEDIATE://中间状态
                    {
                        mAppbarTitle.setVisibility(View.GONE);
                        mCollapsingToolbarLayout.setContentScrimResource(com.fenmevik.loadimage.R.color.transparent);
                        break;
                    }

                }
            }
        });
    }

    /**
     * The back button closes the page, and the web back button goes through onBackPressed so that
     * it also closes the overlay. Share works only after data has loaded. The intro button toggles
     * the description.
     */
    @OnClick({R.id.go_back_btn, R.id.show_news_intro, R.id.web_go_back_btn, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_back_btn:
                finish();
                break;

            case R.id.iv_right: {
                if (mData != null) {
                    doShare();
                }
                break;
            }
            case R.id.show_news_intro: {
                // The view's tag holds the toggle state. showViewWithData sets it to "hide", so
                // the first tap shows the description and divider and sets the tag to "show"; the
                // next tap reverses this.
                if ("hide".equals(view.getTag())) {
                    findViewById(R.id.tv_title_intro_dive).setVisibility(View.VISIBLE);
                    tvIntro.setVisibility(View.VISIBLE);
                    mShowNewsIntroInfo.setTag("show");
                    mShowNewsIntroInfo.setImageResource(R.mipmap.desc_hide);
                } else {
                    findViewById(R.id.tv_title_intro_dive).setVisibility(View.GONE);
                    tvIntro.setVisibility(View.GONE);
                    mShowNewsIntroInfo.setTag("hide");
                    mShowNewsIntroInfo.setImageResource(R.mipmap.theme_desc_show);
                }
                break;
            }
            case R.id.web_go_back_btn:
                onBackPressed();
                break;
        }
    }


    private void initData() {
        loadData();
    }

    /**
     * Precondition: mData and its topic extra info are non-null, which the iv_right click checks
     * for mData. The ShareUtils instance is reused, and its collect listener toggles
     * mDoCollectUtils and pushes the new status into the open share dialog.
     */
    public void doShare() {
        if (shareUtils == null) {
            shareUtils = new ShareUtils(this, getSupportFragmentManager());
        }
        shareUtils.setPubId(mData.getTopicExtraInfo().getPubId());
        shareUtils.setUserCollectOnClickListener(view -> {
            if (mDoCollectUtils != null) {
                mDoCollectUtils.updateStatus(new DoCollectUtil.CollectStatusCallback() {
                    @Override
                    public void callback(boolean status) {
                        CustomViewToastUtils.showCollectResult(ScrollNewsActivity.this, status ? "收藏成功" : "收藏已取消");
                        shareUtils.getmShareDialog().updateCollectStatus(mDoCollectUtils.getCollectStatus());
                    }
                });
            }
        });
        shareUtils.setNeedThird(mData.getTopicExtraInfo().canShare());
        shareUtils.addShareStatisParam(mData.getTopicExtraInfo().getPubId(), "" + NewsType.SCROLL_NEWS.getType(), "", "1");
        shareUtils.setReportUseParams(mData.getTopicExtraInfo().getPubId(), mData.getTopicExtraInfo().getNewsChannelId(),
                null, mData.getTopicExtraInfo().getShareTitle(), mData.getTopicExtraInfo().getShareUrl());
        shareUtils.showShare(mData.getTopicExtraInfo().getShareUrl(), mData.getTopicExtraInfo().getSharePretext(),
                mData.getTopicExtraInfo().getSharePretext(), mData.getTopicExtraInfo().getImageUrl(), mData.getTopicExtraInfo().getShareTitle());
    }

    /**
     * AndroidViewModelFactory.create builds a new instance instead of using the activity's
     * ViewModelStore, so each call, the first one and every retry, gets its own model and
     * observer. Data from the model shows the content and fills it; a null value shows the empty
     * state.
     */
    private void loadData() {
        model = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(ScrollNewsModel.class);
        model.setErrorListener(new ScrollNewsModel.ErrorListener() {
            @Override
            public void onError() {

            }

            @Override
            public void noData() {

            }
        });
        if (TextUtils.isEmpty(nextPage)) {
            return;
        }
        model.loadData(nextPage);
        model.getData().observe(this, dataBean -> {
            if (dataBean != null) {
                showView();
                showViewWithData(dataBean);
            } else {
                showNoData();
            }
        });
    }

    /**
     * Fills the whole page from one DataBean. It sets up share and collect helpers, sends the stay
     * report and the favourite query, then fills header texts, the description, the extra list and
     * the tabs, and finally builds the pager fragments. Nothing runs when the activity is below
     * STARTED, so data arriving in the background is ignored.
     */
    private void showViewWithData(ScrollNewsModel.ScrollNews.DataBean dataBean) {
        //如果在后台，就不去执行别的操作了。
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) return;
        mData = dataBean;

        if (mData != null && mData.getTopicExtraInfo() != null) {
            if (shareUtils == null) {
                shareUtils = new ShareUtils(ScrollNewsActivity.this, getSupportFragmentManager());
            }
            // A new collect helper is made for each data delivery; its status callback refreshes
            // only an open share dialog, and only when that dialog exists.
            mDoCollectUtils = new DoCollectUtil(ScrollNewsActivity.this, null, mData.getTopicExtraInfo().getPubId(), ""+NewsType.SCROLL_NEWS.getType());
            mDoCollectUtils.setReportUseParams(mData.getTopicExtraInfo().getPubId(), mData.getTopicExtraInfo().getNewsChannelId(), "",
                    mData.getTopicExtraInfo().getTopicName(), mData.getTopicExtraInfo().getShareUrl());
            mDoCollectUtils.setCollectGetStatusCallback(new DoCollectUtil.CollectGetStatusCallback() {
                @Override
                public void callback(boolean status) {
                    if (shareUtils != null && shareUtils.getmShareDialog() != null) {
                        shareUtils.getmShareDialog().onlyUpdateCollectStatus(mDoCollectUtils.getCollectStatus());
                    }
                }
            });

            ScrollNewsModel.ScrollNews.DataBean.TopicExtraInfoBean infoBean = mData.getTopicExtraInfo();
            Gsutil.getInstance().reportStayForNewsDetail(1, infoBean.getPubId(), infoBean.getNewsChannelId(), null,
                    infoBean.getTopicName(), infoBean.getShareUrl(), "");
        }

        TopicId = mData.getTopicExtraInfo().getPubId();
        // Asks for the topic's favourite state; the response data "1" means favourited and any
        // other value means not, and the result goes to setFavourite.
        CztvHttpRequest.getFavouriteStatus(TopicId, "" + NewsType.SUBJECT.getType(), new JsonCallback<CommonResponse<String>>() {

            @Override
            public void onSuccess(Response<CommonResponse<String>> response) {
                String isFav = response.body().data;
                setFavourite("1".equals(isFav));
            }
        });

        GlideUtil.loadImage(this, mData.getTopicExtraInfo().getImageUrl(), ivImageIntro);
        mAppbarTitle.setText(mData.getTopicExtraInfo().getTopicName());
        mTitle.setText(mData.getTopicExtraInfo().getTopicName());
        // Joins the last update time and the view count with one space.
        mUpdateTime.setText(mData.getTopicExtraInfo().getLastUpdateTime() + " " + mData.getTopicExtraInfo().getPvNum());

        // 标题简介信息
        if (TextUtils.isEmpty(mData.getTopicExtraInfo().getDesc())) {
            mAppbarTitle.setVisibility(View.GONE);
            tvIntro.setVisibility(View.GONE);
            mShowNewsIntroInfo.setVisibility(View.GONE);
        } else {
            tvIntro.setVisibility(View.GONE);
            mShowNewsIntroInfo.setVisibility(View.VISIBLE);
            mShowNewsIntroInfo.setTag("hide");

            tvIntro.setText(mData.getTopicExtraInfo().getDesc());
            mAppbarTitle.setVisibility(View.VISIBLE);
            // 标题末行剩余宽度不足时多留一行
            mTitle.postDelayed(() -> {
                if (mTitle == null) {
                    return;
                }
                Layout mTitleLayout = mTitle.getLayout();
                if (mTitleLayout == null) {
                    return;
                }
                int lineCount = mTitleLayout.getLineCount();
                int mWidth = mTitleLayout.getWidth();
                float i = mWidth - mTitleLayout.getLineWidth(lineCount - 1);
                if (i < 300.0F) {
                    lineCount = lineCount + 1;
                    mTitle.setLines(lineCount);
                }

            }, 100);
        }


        // 附加列表数据
        if (mData.getNodeList() != null && mData.getNodeList().size() > 0) {
            // Copies the node list into a list sized for it before the adapter takes it.
            mExtralListData = new ArrayList<>(mData.getNodeList().size());
            mExtralListData.addAll(mData.getNodeList());

            addExtralList();
        }


        // The tab strip is filled before the pager. Tapping a tab moves the pager, and the pager's
        // page listener in initView moves the tab highlight back, so both stay in step.
        horizontalAdapter = new ScrollNewsNavAdapter(this, mData.getNavNodes());
        horizontalAdapter.setOnItemClickListener((view, position, s) -> {
            mViewPager.setCurrentItem(position);
        });

        re_recycleView.setAdapter(horizontalAdapter);
        setDataEvent();

        int size = mData.getNavNodes().size();
        // With no nav nodes the tab adapter is already set, but no pager adapter is made and the
        // empty state is shown.
        if (size == 0) {
            showNoData();
            return;
        }

        mFragmentList = new ArrayList<>(size);

        // One fragment per nav node, kept in node order so that tab position i matches page i.
        // Nodes of type "scroll" get the live scroll list route with the node url; every other
        // type goes through addMoreList.
        for (int i = 0; i < size; i++) {
            if ("scroll".equals(mData.getNavNodes().get(i).getType())) {
                mFragmentList.add((Fragment) ARouter.getInstance().build("/news/live_scroll_news_list_fragment").
                        withString("url", mData.getNavNodes().get(i).getUrl()).navigation());
            } else {
                addMoreList(mFragmentList, mData.getNavNodes().get(i));
            }
        }

        CommonPageViewAdapter pageViewAdapter = new CommonPageViewAdapter(getSupportFragmentManager(), mFragmentList, null);
        mViewPager.setAdapter(pageViewAdapter);

        // After 8 s, if the page is still in front and a user is logged in, the points action for
        // this topic is sent; pausing before then skips it for this delivery.
        mTitle.postDelayed(() -> {
            if (!isFront) return;
            if (NewsApplication.getUser_info() != null && mData != null) {
                UserUtils.doAction(2, NewsApplication.getUser_info().getSessionId(), TopicId,
                        new IntegralAddCallback(2));
            }
        }, 8000);
    }

    /**
     * Maps the node type to a list style code and adds one fragment to fragments. Types "4", "2"
     * and "3" map to named styles, "22" and "5" to the codes "7" and "9", and any other type keeps
     * "L_TEXT_R_PIC". Types "22" and "5" use GetMoreListFragmentBlue; all the others use the
     * routed news list fragment.
     */
    private void addMoreList(ArrayList<Fragment> fragments, ScrollNewsModel.ScrollNews.DataBean.NavNodesBean nodesBean) {
        String type = nodesBean.getType();
        String cType = "L_TEXT_R_PIC";
        switch (type) {
            case "4":
                cType = "BIG_PIC";
                break;
            case "2":
                cType = "L_TEXT_R_PIC";
                break;
            case "3":
                cType = "show_doufu";
                break;
            case "22":
                cType = "7";
                break;
            case "5":
                cType = "9";
                break;
        }
        if ("22".equals(type) || "5".equals(type)) {
            fragments.add((Fragment) GetMoreListFragmentBlue.newInstance(nodesBean.getUrl(), cType, nodesBean.isNeedUserInfo(), "ScrollNewsActivity"));
        } else {
            String url = nodesBean.getUrl();
            String name = nodesBean.getName();
            boolean isLocal;
            // A url that already contains "/api/" is used as is; anything else is treated as a
            // column id. Example: "123" becomes "/api/pageColumns?id=123".
            isLocal = url.contains("/api/");
            fragments.add((Fragment) ARouter.getInstance()
                    .build("/news/news_list_fragment")
                    .withString("url", isLocal ? url : "/api/pageColumns?id=" + url)
                    .withString("type", TextUtils.isEmpty(cType) ? "0" : cType)
                    .withString("name", name)
                    .withString("target_param", "more_list")
                    .withString("desc", "ScrollNewsActivity")
                    .withString("header", "1")
                    .withBoolean("needUser", nodesBean.isNeedUserInfo())
                    .navigation());
        }
    }

    /**
     * Shows the extra node list vertically, with clicks handled by a BlueNewsListController, then
     * looks for the first item with view type "4" to start it automatically.
     */
    private void addExtralList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mExtralList.setLayoutManager(manager);
        CategoryAdapter adapter = new CategoryAdapter(this);
        adapter.setIBindingItemClickListener(new BlueNewsListController(this, getVideoStatusListen(), "scrollNewsTop"));
        adapter.resetAll(mExtralListData);
        mExtralList.setAdapter(adapter);
        int position = -1;
        boolean hasLive = false;
        // position counts up until the first view type "4" item is found. For view types
        // ["1","4","4"] the loop stops at position 1.
        for (ViewTypeItem item : adapter.getData()) {
            position++;
            if ("4".equals(item.getViewType())) {
                hasLive = true;
                break;
            }
        }
        // 列表中有直播项时自动触发其点击
        if (hasLive && position != -1) {
            int finalPosition = position;
            // Waits 500 ms so the list can lay out. If the row is not on screen,
            // findViewByPosition gives null and nothing is clicked. The click is made only when
            // the row's holder is a LiveHolder, and it is skipped when the activity is already
            // destroyed.
            mExtralList.postDelayed(() -> {
                if (isDestroyed()) return;
                View childAt = manager.findViewByPosition(finalPosition);
                RecyclerView.ViewHolder holder = childAt == null ? null : mExtralList.getChildViewHolder(childAt);
                if (holder instanceof LiveHolder) {
                    LiveHolder liveHolder = (LiveHolder) holder;
                    liveHolder.performItemClickListener();
                    haveLive = true;
                }
            }, 500);
        }
    }


    /**
     * Both bus observers are tied to this activity's lifecycle. SCROLL_NEWS_PLAY takes only
     * LiveLineVideoAndImageEntity payloads and opens the preview player with them; any other
     * payload is ignored.
     */
    private void setDataEvent() {
        LiveEventBus.get("SCROLL_NEWS_PLAY").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object arg) {
                if (arg == null) return;
                if (arg instanceof LiveLineVideoAndImageEntity) {
                    LiveLineVideoAndImageEntity entity = (LiveLineVideoAndImageEntity) arg;
                    ARouter.getInstance().build("/news/preview_play_video_activity")
                            .withSerializable("data", entity)
                            .navigation(ScrollNewsActivity.this);
                }

            }
        });


        // The payload is cast to String as the url to load. Swipe consumers are removed first so
        // that a swipe does not close the page under the overlay; onBackPressed adds one back. The
        // web view is created once and reused until back sets it to null.
        LiveEventBus.get("SCROLL_NEWS_WEB").observe(this, (Observer) data -> {
            if (data == null) {
                return;
            }

            getMSmartSwipeWrapper().removeAllConsumers();
            if (mWebView == null) {
                mWebView = new NewsX5WebView(this);
                mWebView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                mWebView.init();
            }

            mWebView.loadUrl((String) data);

            playRootLayout.setVisibility(View.VISIBLE);
            // Clearing the container first drops the web view and back button added by an earlier
            // event, so adding them again does not give either view a second parent.
            playRootLayout.removeAllViews();
            playRootLayout.addView(mWebView);
            mWebGoBack.setVisibility(View.VISIBLE);
            playRootLayout.addView(mWebGoBack);
        });
    }


    @Override
    public void initSwipeBackFinish() {
        super.initSwipeBackFinish();

    }

    /**
     * Pauses the player if there is one, clears isFront so the pending points action is skipped,
     * and reports stay end (first argument 0) for the loaded topic.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (getPlayer() != null) {
            getPlayer().onPause();
        }
        isFront = false;

        if (mData != null && mData.getTopicExtraInfo() != null) {
            ScrollNewsModel.ScrollNews.DataBean.TopicExtraInfoBean infoBean = mData.getTopicExtraInfo();
            Gsutil.getInstance().reportStayForNewsDetail(0, infoBean.getPubId(), infoBean.getNewsChannelId(), null,
                    infoBean.getTopicName(), infoBean.getShareUrl(), "");
        }
    }


    /**
     * Finds the views that ButterKnife does not bind and reads nextPage, so it has to run before
     * loadData.
     */
    private void initView() {
        mExtraPresenter = new SubjectListPresenter(ScrollNewsActivity.this, this);
        ivRight.setVisibility(View.VISIBLE);
        mLoadingLayout = findViewById(R.id.loading_layout);
        mViewPager = findViewById(R.id.pinnedListView);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page selection is possible only after showViewWithData sets the pager adapter,
                // and that happens after horizontalAdapter is assigned. The highlight moves and
                // the strip smooth-scrolls the selected tab through CenterLayoutManager.
                horizontalAdapter.changeSelected(i);
                centerLayoutManager.smoothScrollToPosition(re_recycleView, null, i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        baoliao_play_video = findViewById(R.id.baoliao_play_video);

        ivImageIntro = findViewById(R.id.iv_special);

        tvIntro = findViewById(R.id.tv_news_intro);

        re_recycleView = findViewById(R.id.re_recyclerview);

        centerLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        re_recycleView.setLayoutManager(centerLayoutManager);
        re_recycleView.addItemDecoration(new SpaceItemDecoration());

        final Intent intent = getIntent();
        if (intent != null) {
            nextPage = intent.getStringExtra("nextPage");
        }


        mLoadingLayout.showLoading();
    }

    /**
     * Launcher for the page; the extra key has to match the "nextPage" read in initView.
     */
    public static void StartScrollNewsActivity(Context context, String nextPage) {
        Intent intent = new Intent(context, ScrollNewsActivity.class);
        intent.putExtra("nextPage", nextPage);
        context.startActivity(intent);
    }

    @Override
    public void showView() {
        mLoadingLayout.showContent();
    }

    @Override
    public void retry() {
        loadData();
    }

    /**
     * Flips the favourite state in the type "4" space for mSelectedNewsId: when the flag is false
     * it adds the favourite, and when true it removes it.
     */
    @Override
    public void getFavourite(boolean b) {
        if (!b) {
            mExtraPresenter.addFavourite(mSelectedNewsId, "4");
        } else {
            mExtraPresenter.delFavourite(mSelectedNewsId, "4", "");
        }
    }

    @Override
    public void showNoData() {
        mLoadingLayout.showEmpty();
    }


    @Nullable
    private SuperPlayerView getPlayer() {
        if (getVideoStatusListen() != null) {
            if (getVideoStatusListen().getPlayer() != null) {
                return getVideoStatusListen().getPlayer();
            }
        }
        return null;
    }

    @Override
    public void setList(NewsSpecial newsSpecial) {

    }

    @Override
    public void setList(List<NewsSpecial> list) {

    }

    @Override
    public void PostCommentView(PostCommentResult postCommentResult) {

    }

    @Override
    public void addPraiseView(String s) {

    }

    @Override
    public void setData(NewsDetail newsDetail) {

    }

    @Override
    public void setFavourite(boolean b) {

    }

    @Override
    public void setFavouriteSubject(boolean b) {

    }

    @Override
    public void setHotComment(HotCommentModel hotCommentModel) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void setPresenter(Object o) {

    }

    @Override
    public void showNoNetWork() {

    }

    @Override
    public void showNoNetwork() {

    }

    @Override
    public void addToList(NewsSpecial newsSpecial) {

    }

    @Override
    public void startNewsActivity(NewsListItems.NewsListBean newsListBean) {

    }

    /**
     * Gives every tab in the strip except the last a 10 dp right gap; the other edges stay 0.
     * Example: with 5 tabs, positions 0 to 3 get the gap and position 4 gets none.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // Reads the count from horizontalAdapter, so this decoration needs the tab adapter to
            // be set, which happens in showViewWithData before the strip lays out any items.
            int mCount = horizontalAdapter.getItemCount();
            int mPosition = parent.getChildAdapterPosition(view);

            outRect.left = 0;
            outRect.top = 0;
            outRect.bottom = 0;
            int space = Utils.dip2px(ScrollNewsActivity.this, 10.0F);

            //不是最后一个item
            if (mPosition != mCount - 1) {
                outRect.right = space;
            } else {
                outRect.right = 0;
            }
        }
    }
}
