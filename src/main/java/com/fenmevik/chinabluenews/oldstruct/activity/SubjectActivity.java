/*
 * Shows a topic page. It loads the topic detail from the URL passed in the intent, flattens its
 * nodes into rows of one sectioned list, and builds one tab per node. While building the rows,
 * each node's first row index is recorded in sectionIndexs, so tabs and scroll positions can be
 * mapped both ways. Picking a tab smooth-scrolls to that section's start row, and a scroll coming
 * to rest selects the matching tab; mOnScrollSelected stops that selection from scrolling the list
 * again. isFront and reloadOnResume put off using a response that arrives while the screen is
 * paused until it resumes.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.BlueNewsListController;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import com.fenmevik.chinabluenews.bluemediamain.map.mvp.BasePresenter;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter.CategoryAdapter;
import com.fenmevik.chinabluenews.config.LookType;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.WrapAdapter;
import com.fenmevik.chinabluenews.oldstruct.contract.CommomListContract;
import com.fenmevik.chinabluenews.oldstruct.contract.NewsDetailContract;
import com.fenmevik.chinabluenews.oldstruct.contract.SubjectContract;
import com.fenmevik.chinabluenews.oldstruct.datamodel.HotCommentModel;
import com.fenmevik.chinabluenews.oldstruct.datamodel.NewsListItems;
import com.fenmevik.chinabluenews.oldstruct.datamodel.NewsSpecial;
import com.fenmevik.chinabluenews.oldstruct.datamodel.PostCommentResult;
import com.fenmevik.chinabluenews.oldstruct.listener.AppBarLayoutStateChangeListener;
import com.fenmevik.chinabluenews.oldstruct.model.NewsDetail;
import com.fenmevik.chinabluenews.oldstruct.model.subject.SubjectDetailBean;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.push.gs.Gsutil;
import com.fenmevik.chinabluenews.shortvideo.MyRecycleView;
import com.fenmevik.chinabluenews.txapplet.CustomTxBridgeNews;
import com.fenmevik.chinabluenews.ui.LoadingLayoutWithBack;
import com.fenmevik.chinabluenews.ui.MyScrollView;
import com.fenmevik.chinabluenews.ui.verticaltablayout.util.DisplayUtil;
import com.fenmevik.chinabluenews.user.IntegralAddCallback;
import com.fenmevik.chinabluenews.utils.CustomDownloadManager;
import com.fenmevik.chinabluenews.utils.CustomViewToastUtils;
import com.fenmevik.chinabluenews.utils.DoCollectUtil;
import com.fenmevik.chinabluenews.utils.PlayAudioUtils;
import com.fenmevik.chinabluenews.utils.PopupWindowUtils;
import com.fenmevik.chinabluenews.utils.ScrollSpeedLinearLayoutManger;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.UserUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.SystemNetUtils;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import top.onecity.lxh.baselibrary.adapter.binding.OnBindItemClickListener;
import top.onecity.lxh.baselibrary.utils.KVUtils;

public class SubjectActivity extends BaseActivity implements CommomListContract.View<NewsSpecial>, NewsDetailContract.View, SubjectContract.View {


    @BindView(R.id.go_back_btn)
    ImageView go_back_btn;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.collapsingToolbarLayoutId)
    CollapsingToolbarLayout mCoolapsingToolbar;

    /**
     * Found by id in initView rather than bound by ButterKnife, so these stay null until initView
     * runs.
     */
    private ImageView ivImageIntro;
    private TextView tvIntro;
    private TextView mTopicTitle;
    @BindView(R.id.abl)
    AppBarLayout abl;
    @BindView(R.id.tab)
    TabLayout mTabLayout;

    private MyScrollView myScrollView;
    private LoadingLayoutWithBack mLoadingLayout;
    private MyRecycleView recyclerView;

    private FrameLayout baoliao_play_video;
    ScrollSpeedLinearLayoutManger scrollSpeedLinearLayoutManger;


    private CategoryAdapter sectionedAdapter;
    private WrapAdapter<RecyclerView.Adapter> mWrapAdapter;

    /**
     * Flat row list handed to the section adapter. It is rebuilt from scratch on each load, and
     * every add to it is paired with an increment of mSectionIndex.
     */
    private List<ViewTypeItem> listData = new ArrayList<>();
    /**
     * The last topic data shown. It stays null until a successful load while in front, and the
     * share button, stay reports and the delayed action all check it.
     */
    private SubjectDetailBean.DataBean list;
    /**
     * Topic detail URL read from the intent. When it is empty, loadData shows the empty state
     * without any request.
     */
    private String nextPage;
    private String mSiteId;
    /**
     * One tab title per node left after filtering, in node order. It is rebuilt on each load and
     * also passed to the tab popup.
     */
    private ArrayList<String> nodeNames;

    private String TopicId;
    private DoCollectUtil mDoCollectUtils;
    private boolean isEn;
    BlueNewsListController blueNewsListController;
    /**
     * True between resume and pause. Responses that arrive while it is false are dropped, and the
     * load is repeated on the next resume.
     */
    private boolean isFront = false;
    private boolean reloadOnResume = false;

    private View introSpaceView;


    /**
     * Start row of each node's section, one entry per tab. For example, nodes that produce 3, 4
     * and 2 rows give [0, 3, 7].
     */
    private ArrayList<Integer> sectionIndexs = new ArrayList<>();
    @BindView(R.id.subject_tab_itemId)
    ViewGroup tabItemView;
    /**
     * Running row count while the list is built. Before each node it equals listData.size(), so it
     * is that node's section start.
     */
    private int mSectionIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind and initView, because both look views
        // up in this layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_network_state);
        ButterKnife.bind(this);
        isFront = true;
        // initView must run before initData, since loadData reads nextPage and siteId that
        // initView pulls from the intent.
        this.initView();
        this.initData();
        this.initListener();
        // Comes after initView because it configures mLoadingLayout, which initView looks up.
        initNetWorkState();
    }

    private void initNetWorkState() {

        mLoadingLayout.setEmptyImage(R.mipmap.theme_error_default);
        // Retry only reloads when the network is connected; with no connection the tap does
        // nothing and the empty state stays.
        mLoadingLayout.setOnRetryClickListener(v -> {
            if (SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
                mLoadingLayout.showLoading();
                loadData();
            }
        });
        mLoadingLayout.setOnFinishClickListener(v ->finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        isFront = true;
        // The flag is cleared before loading, so a response that arrives while paused again simply
        // sets it once more.
        if (reloadOnResume) {
            reloadOnResume = false;
            loadData();
        }
        // On the first resume after onCreate, list is still null, so no stay event is sent here;
        // showViewWithData sends it once data arrives.
        if (list != null && list.getTopicExtraInfo() != null) {
            SubjectDetailBean.DataBean.TopicExtraInfoBean topicExtraInfo = list.getTopicExtraInfo();
            Gsutil.getInstance().reportStayForNewsDetail(1, topicExtraInfo.getPubId(), topicExtraInfo.getNewsChannelId(), null, topicExtraInfo.getTopicName(), topicExtraInfo.getShareUrl(), "");
        }
        // Runs even after a successful load, so going offline and coming back replaces the content
        // with the empty state.
        if (!SystemNetUtils.isNetworkConnected(NewsApplication.getAppContext())) {
            ToastUtils.show("网络不可用，请检查网络后再试。", this);
            if (mLoadingLayout != null)
                mLoadingLayout.showEmpty();
        }
    }

    private void initListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            //用于用户手指离开屏幕后,RecyclerView的滑动状态进行处理
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    //0 - 表示不滑动。
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // A tab tap sets this flag before smooth-scrolling. Skipping here keeps
                        // that programmatic scroll from picking a tab on its own.
                        if (SubjectActivity.this.recyclerView.isAutoPageUping()) {
                            return;
                        }
                        int fpos = scrollSpeedLinearLayoutManger.findFirstVisibleItemPosition();
                        int lpos = scrollSpeedLinearLayoutManger.findLastVisibleItemPosition();
                        int item = 0;

                        // Once the section adapter's last row, or the footer below it, is the last
                        // visible row, the last tab is selected. A short final section may never
                        // reach the top, so the loop below could never pick it.
                        if (lpos >= sectionedAdapter.getItemCount() - 1) {
                            item = mTabLayout.getTabCount() - 1;
                            TabLayout.Tab tabAt = mTabLayout.getTabAt(item);
                            if (tabAt != null && !tabAt.isSelected()) {
                                mOnScrollSelected = true;
                                tabAt.select();
                            }
                            return;
                        }
                        // Picks the section whose range [start, next start) holds the first
                        // visible row. For example, starts [0, 3, 7] and fpos 5 give item 1. The
                        // final section has no next start, so its range runs to the end of the
                        // list. With no match, item stays 0.
                        for (int i = 0; i < sectionIndexs.size(); i++) {
                            if ((fpos == sectionIndexs.get(i))
                                    || (fpos > sectionIndexs.get(i) && (i == sectionIndexs.size() - 1 || fpos < sectionIndexs.get(i + 1)))) {
                                item = i;
                                break;
                            }
                        }
                        if (item != mTabLayout.getSelectedTabPosition() && item < mTabLayout.getTabCount()) {
                            TabLayout.Tab tabAt = mTabLayout.getTabAt(item);
                            if (tabAt != null && !tabAt.isSelected()) {
                                mOnScrollSelected = true;
                                tabAt.select();
                            }
                        }
                        break;
                    //2 - 表示视图正在滚动到最终位置。
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                    //1 - 表示用户正在拖动视图。
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;
                }
            }
        });

        // Keeps the topic title visible only while the app bar is fully collapsed, with a white
        // scrim behind it. Expanded and partly collapsed states hide the title and remove the
        // scrim.
        abl.addOnOffsetChangedListener(new AppBarLayoutStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    case EXPANDED:
                        //展开状态
                        mTopicTitle.setVisibility(View.GONE);
                        mCoolapsingToolbar.setContentScrim(null);

                        break;
                    case COLLAPSED:
                        //折叠状态
                        mTopicTitle.setVisibility(View.VISIBLE);
                        mCoolapsingToolbar.setContentScrimColor(Color.WHITE);

                        break;
                    case INTERMEDIATE:
                        //中间状态
                        mTopicTitle.setVisibility(View.GONE);
                        mCoolapsingToolbar.setContentScrim(null);
                        break;
                }
            }
        });

    }

    /**
     * Maps a tab position to its section's first row. For starts [0, 3, 7], tab 2 gives 7, and any
     * tab past the end gives 0.
     */
    private int getReallyPos(int pos) {
        if (listData == null) return 0;
        if (pos < sectionIndexs.size()) {
            return sectionIndexs.get(pos);
        }
        return 0;
    }


    /**
     * Handles back, share and the tab popup icon. Share does nothing until topic data has been
     * loaded into list.
     */
    @OnClick({R.id.go_back_btn, R.id.iv_right, R.id.subject_expand_iconId})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                if (list != null) {
                    // isEn comes from the last loaded topic, so the share dialog follows the
                    // topic's language flag.
                    ShareUtils shareUtils = new ShareUtils(this, getSupportFragmentManager(), isEn);
                    shareUtils.setReportUseParams(list.getTopicExtraInfo().getPubId(), list.getTopicExtraInfo().getNewsChannelId(), null, list.getTopicExtraInfo().getShareTitle(), list.getTopicExtraInfo().getShareUrl());
                    shareUtils.setNeedThird(list.getTopicExtraInfo().canShare());
                    shareUtils.addShareStatisParam(list.getTopicExtraInfo().getPubId(), NewsType.SUBJECT.getType() + "", list.getTopicExtraInfo().getNewsChannelId(), list.getTopicExtraInfo().getSiteId());
                    shareUtils.setObjectId(list.getTopicExtraInfo().getPubId());
                    // The collect toggle runs through the DoCollectUtil made for the current topic
                    // in showViewWithData. Its callback shows the result toast and refreshes the
                    // collect state in the dialog.
                    shareUtils.setUserCollectOnClickListener(v -> {
                        if (mDoCollectUtils != null) {
                            mDoCollectUtils.updateStatus(new DoCollectUtil.CollectStatusCallback() {
                                @Override
                                public void callback(boolean collectStatus) {
                                    CustomViewToastUtils.showCollectResult(SubjectActivity.this, collectStatus ? "收藏成功" : "收藏已取消");
                                    shareUtils.getmShareDialog().updateCollectStatus(mDoCollectUtils.getCollectStatus());
                                }
                            });
                        }
                    });
                    // Seeds the dialog with the current collect state before it is shown.
                    shareUtils.getmShareDialog().updateCollectStatus(mDoCollectUtils.getCollectStatus());
                    if (list.getTopicExtraInfo().canShare()) {
                        shareUtils.setUserBrowserOnClickListener(v -> {

                        });
                        shareUtils.setCopyOnClickListener(v -> {

                        });
                    }

                    shareUtils.showShare(list.getTopicExtraInfo().getShareUrl(), list.getTopicExtraInfo().getSharePretext(), list.getTopicExtraInfo().getSharePretext(), list.getTopicExtraInfo().getShareIconUrl(), list.getTopicExtraInfo().getShareTitle());
                }
                break;
            case R.id.go_back_btn:
                finish();
                break;
            case R.id.subject_expand_iconId:
                showPopupWindow();
                break;
        }
    }


    /**
     * The popup lists nodeNames anchored on the tab bar and marks the current tab. Selecting an
     * entry selects that tab, which goes through onTabSelected and scrolls the list.
     */
    private void showPopupWindow() {
        new PopupWindowUtils().showSubjectTabPopupWindow(this, nodeNames, tabItemView, mTabLayout.getSelectedTabPosition(), pos -> {
            try {
                mTabLayout.selectTab(mTabLayout.getTabAt(pos));
            } catch (Exception e) {
            }
        });
    }

    private void initData() {
        this.loadData();
    }

    /**
     * Fetches the topic using nextPage and the site id. A response without a body or without topic
     * extra info shows the empty state, and an error response does the same.
     */
    private void loadData() {
        if (StringUtil.isNotEmpty(nextPage)) {
            CztvHttpRequest.getTopicWithUrl(nextPage, mSiteId, new JsonCallback<SubjectDetailBean>() {
                @Override
                public void onSuccess(Response<SubjectDetailBean> response) {
                    if (response == null || response.body() == null) {
                        showNoData();
                    } else {
                        SubjectDetailBean model = response.body();
                        // A response received while paused is thrown away, and reloadOnResume
                        // makes onResume fetch it again.
                        if (!isFront) {
                            reloadOnResume = true;
                        } else if (model.getData() != null && model.getData().getTopicExtraInfo() != null) {
                            showViewWithData(model.getData());
                            showView();
                        } else {
                            showNoData();
                        }
                    }
                }

                @Override
                public void onError(Response<SubjectDetailBean> response) {
                    super.onError(response);
                    showNoData();
                }
            });
        } else {
            showNoData();
        }
    }

    /**
     * Rebuilds the whole screen from one topic response: it filters nodes, resets the row state,
     * sends stats, creates the adapter on first use, expands each node into rows, then refreshes
     * the header and the tabs.
     */
    private void showViewWithData(SubjectDetailBean.DataBean list) {
        if (!isFront) return;
        if (list == null || list.getTopicExtraInfo() == null) return;
        // Drops nodes whose look type is set but missing from LookType's map. Nodes with an empty
        // look type are kept. This runs before nodeNames is built, so dropped nodes get no tab.
        if (list.getNodeList() != null && list.getNodeList().size() > 0) {
            List<NewBlueNewsColumnListEntity.DataBean.NodeListBean> nodeList = list.getNodeList();
            Map<String, String> lookTypeMap = LookType.getLookTypeMap();
            Iterator<NewBlueNewsColumnListEntity.DataBean.NodeListBean> iterator = nodeList.iterator();
            while (iterator.hasNext()) {
                NewBlueNewsColumnListEntity.DataBean.NodeListBean nodeListBean = iterator.next();
                String lookType = nodeListBean.getLookType();
                if (StringUtil.isNotEmpty(lookType)) {
                    if (!lookTypeMap.containsKey(lookType)) {
                        iterator.remove();
                    }
                }
            }
        }
        // All per-load state is reset here, so a reload after resume or retry does not append to
        // the previous rows, tabs or section starts.
        nodeNames = new ArrayList<>();
        listData.clear();
        sectionIndexs.clear();
        mSectionIndex = 0;
        this.list = list;
        if (list != null && list.getTopicExtraInfo() != null) {
            SubjectDetailBean.DataBean.TopicExtraInfoBean topicExtraInfo = this.list.getTopicExtraInfo();
            // Sends a stay event with flag 1 once data is present, because the onResume call that
            // ran before the response still had no list.
            Gsutil.getInstance().reportStayForNewsDetail(1, topicExtraInfo.getPubId(), topicExtraInfo.getNewsChannelId(), null, topicExtraInfo.getTopicName(), topicExtraInfo.getShareUrl(), "");
        }
        String topicName = this.list.getTopicExtraInfo().getTopicName();
        if (!TextUtils.isEmpty(topicName))
            mTopicTitle.setText(topicName);
        TopicId = this.list.getTopicExtraInfo().getPubId();
        isEn = this.list.getTopicExtraInfo().getIsEn();

        tabItemView.setVisibility(this.list.getTopicExtraInfo().getIsShowTopicNav() ? View.VISIBLE : View.GONE);

        CztvHttpRequest.addClickCount(list.getTopicExtraInfo().getPubId(), NewsType.SUBJECT.getType(), list.getTopicExtraInfo().getNewsChannelId(), list.getTopicExtraInfo().getSiteId());
        // A new collect helper is made for each load, so it always refers to the topic now shown.
        mDoCollectUtils = new DoCollectUtil(this, null, this.list.getTopicExtraInfo().getPubId(), NewsType.SUBJECT.getType() + "");
        mDoCollectUtils.setReportUseParams(this.list.getTopicExtraInfo().getPubId(), this.list.getTopicExtraInfo().getNewsChannelId(), null, this.list.getTopicExtraInfo().getShareTitle(), this.list.getTopicExtraInfo().getShareUrl());

        // The adapter, layout manager and controller are created only on the first load. Later
        // loads reuse them and replace the rows.
        if (sectionedAdapter == null) {
            sectionedAdapter = new CategoryAdapter(this);
            mWrapAdapter = new WrapAdapter<RecyclerView.Adapter>(sectionedAdapter);

            sectionedAdapter.setIBindingItemClickListener(blueNewsListController = new BlueNewsListController(this, this.getVideoStatusListen()));
            sectionedAdapter.setOnItemClickListener(new OnBindItemClickListener<ViewTypeItem>() {
                @Override
                public void onClick(ViewTypeItem item, int position) {
                    if (item == null)
                        return;

                    // For node rows, clicks are ignored when the origin look type is empty or is
                    // one of 2, 4, 5, 21 or 24. All other rows, and every non-node row, go to the
                    // list controller.
                    if (item instanceof NewBlueNewsColumnListEntity.DataBean.NodeListBean) {
                        if (StringUtil.isEmpty(((NewBlueNewsColumnListEntity.DataBean.NodeListBean) item).getOriginLookType())) {
                            return;
                        }
                        String originLookType = ((NewBlueNewsColumnListEntity.DataBean.NodeListBean) item).getOriginLookType();
                        switch (originLookType) {
                            case "2":
                            case "4":
                            case "5":
                            case "21":
                            case "24":
                                break;
                            default:
                                if (blueNewsListController != null)
                                    blueNewsListController.onItemClicked(position, item, sectionedAdapter);
                        }
                    } else {
                        if (blueNewsListController != null)
                            blueNewsListController.onItemClicked(position, item, sectionedAdapter);
                    }
                }
            });
            scrollSpeedLinearLayoutManger = new ScrollSpeedLinearLayoutManger(this);
            recyclerView.setLayoutManager(scrollSpeedLinearLayoutManger);
            recyclerView.setAdapter(mWrapAdapter);
            blueNewsListController.setRecyclerView(recyclerView);
            // The controller receives a new refresh layout made here, which is not part of this
            // screen's layout.
            blueNewsListController.setRefreshView(new SmartRefreshLayout(this));
            recyclerView.addOnChildAttachStateChangeListener(blueNewsListController);
        }

        int size = this.list.getNodeList() != null ? this.list.getNodeList().size() : 0;
        // Each node is flagged as coming from a topic and named for its tab. Its start row is
        // recorded before its rows are added. A view type not listed below adds no rows, so its
        // start equals the next node's start. With starts [0, 3, 3], a first visible row of 3
        // matches index 1 first and selects that empty section's tab.
        for (int i = 0; i < size; ++i) {

            this.list.getNodeList().get(i).setSourceSubject(true);
            nodeNames.add(this.list.getNodeList().get(i).getName());


            NewBlueNewsColumnListEntity.DataBean.NodeListBean nodeListBean = this.list.getNodeList().get(i);
            sectionIndexs.add(mSectionIndex);
            // View types in this first group become exactly one row, the node itself. "14" also
            // stamps its contents with column type 14, and "28" starts downloading its alpha
            // video.
            switch (nodeListBean.getViewType()) {
                case "28":
                case "33":
                case "32":
                case "29":
                case "4":
                case "5":
                case "10":
                case "15":
                case "14":
                case "13":
                case "17":
                case "7":
                case "1":
                case "2":
                case "9":
                case "21":
                case "24":
                case "25":
                case "26":
                    if ("14".equals(nodeListBean.getViewType())) {
                        for (NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean contentsBean : nodeListBean.getContents()) {
                            contentsBean.setColumnType("14");
                        }
                    }
                    mSectionIndex += 1;
                    listData.add(nodeListBean);
                    if (TextUtils.equals("28", nodeListBean.getViewType())) {
                        CustomDownloadManager.getInstance().downloadNewsListAlphaVideo(nodeListBean);//开始下载透明视频
                    }
                    break;

                // View type 16 adds no header row; buildNewType turns each of its contents into
                // its own row and ends with a "last" marker row.
                case "16":
                    handleNode(nodeListBean, i);
                    break;
                // View type 19 adds a header row plus one grouped row that holds all of its
                // contents.
                case "19":
                    handlerLeftRightGrid(nodeListBean);
                    break;
                // These view types get a header row with look type 999, followed by rows built
                // from their contents in buildNewType.
                case "12":
                case "8":
                case "6":
                case "3":
                    handleNode(nodeListBean, i);
                    break;
            }
        }

        // The adapter contents are replaced with the new rows. The footer is added only when none
        // exists, so reloads do not stack footers.
        sectionedAdapter.clear();
        sectionedAdapter.addAll(listData);
        mWrapAdapter.notifyDataSetChanged();
        if (mWrapAdapter.getFootersCount() == 0)
            mWrapAdapter.addFooterView(getFootView());
        GlideUtil.loadImage(this, this.list.getTopicExtraInfo().getImageUrl(), ivImageIntro);
        // Without a description, both the intro scroll view and its spacer are hidden rather than
        // left empty.
        if (TextUtils.isEmpty(this.list.getTopicExtraInfo().getDesc())) {
            myScrollView.setVisibility(View.GONE);
            introSpaceView.setVisibility(View.GONE);
        } else {
            tvIntro.setText(this.list.getTopicExtraInfo().getDesc());
            myScrollView.setVisibility(View.VISIBLE);
            introSpaceView.setVisibility(View.VISIBLE);
        }
        loadTabLayoutData(nodeNames);

        // After 8 seconds, action 2 is reported for the topic, but only if the screen is still in
        // front and a user is logged in.
        recyclerView.postDelayed(() -> {
            if (isFront && NewsApplication.getUser_info() != null && list != null) {
                UserUtils.doAction(2, NewsApplication.getUser_info().getSessionId(), TopicId, new IntegralAddCallback(2));
            }
        }, 8000);
    }

    private View getFootView() {
        return LayoutInflater.from(this).inflate(R.layout.item_rank_foot, null);
    }

    /**
     * For non-16 nodes, the real look type is copied into lookTypeJump and originLookType and
     * replaced with 999, and the node becomes a header row. Under look type 12, an empty tag color
     * or play icon gets default values. All nodes then have their contents expanded by
     * buildNewType.
     */
    private void handleNode(NewBlueNewsColumnListEntity.DataBean.NodeListBean bean, int itemIndex) {
        if (!"16".equals(bean.getViewType())) {
            bean.setLookTypeJump(bean.getLookType());
            bean.setOriginLookType(bean.getLookType());
            bean.setLookType("999");
            if ("12".equals(bean.getLookTypeJump())) {
                // 默认图标以资源 id 字符串的形式保存
                if (TextUtils.isEmpty(bean.getStyle().getTagColor())) {
                    bean.getStyle().setTagColor("#D10E25");
                    bean.getStyle().setTitleColor("#D10E25");
                }
                if (TextUtils.isEmpty(bean.getStyle().getPlayIcon())) {
                    bean.getStyle().setPlayIcon("2131690226");
                    bean.getStyle().setMoreIcon("2131690224");
                }
            }

            listData.add(bean);
            mSectionIndex += 1;
        }

        buildNewType(bean);
    }

    /**
     * Expands a node's contents into rows and registers a presenter with empty callbacks for audio
     * under the node's nav id.
     */
    private void buildNewType(NewBlueNewsColumnListEntity.DataBean.NodeListBean bean) {

        BasePresenter presenter = new BasePresenter() {
            @Override
            public void start() {

            }

            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

            }
        };
        PlayAudioUtils.getInstance().addListPresenter(getCurNavId(bean.getNextUrl()), presenter);
        ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> nodeItemsList = new ArrayList<>();
        // For view type 16, every content becomes its own row with audio data attached. Display
        // type 6 is renamed to looktype_16_6, and every row except the last gets an underline. For
        // other view types, only the first content can become a standalone row; the rest are
        // collected for one grouped row.
        for (int i1 = 0; i1 < bean.getContents().size(); i1++) {

            if ("16".equals(bean.getViewType())) {
                if (TextUtils.equals("6", bean.getContents().get(i1).getDisplayType())) {
                    bean.getContents().get(i1).setDisplayType("looktype_16_6");
                }

                bean.getContents().get(i1).setHaveDisplayUnderline(i1 != bean.getContents().size() - 1);
                presenter.setupAudioData(getCurNavId(bean.getNextUrl()), bean.getContents().get(i1));
                listData.add((ViewTypeItem) bean.getContents().get(i1));

                mSectionIndex += 1;
            } else {
                if (i1 == 0) {
                    // The effective look type is lookTypeJump when set, else lookType. After
                    // handleNode it holds the node's original look type.
                    boolean isLookType6 = (bean.getLookTypeJump() != null ? bean.getLookTypeJump() : bean.getLookType()).equals("6");
                    boolean isLookType12 = (bean.getLookTypeJump() != null ? bean.getLookTypeJump() : bean.getLookType()).equals("12");
                    if (!isLookType6 && !isLookType12
                            && !(bean.getLookTypeJump() != null ? bean.getLookTypeJump() : bean.getLookType()).equals("3")) {
                        if (bean.getContents().get(i1).getDisplayType().equals("6")
                                && bean.getOriginLookType().equals("12")) {
                            bean.getContents().get(i1).setIconUrl(bean.getStyle().getPlayIcon());
                            listData.add((ViewTypeItem) bean.getContents().get(i1));
                            mSectionIndex += 1;
                            continue;
                        }
                    } else if (bean.getContents().get(i1).getDisplayType().equals("3")) {
                        if (isLookType6) {
                            bean.getContents().get(i1).setLarge(false);
                        }
                        bean.getContents().get(i1).setIconUrl(bean.getStyle().getPlayIcon());
                        listData.add((ViewTypeItem) bean.getContents().get(i1));

                        mSectionIndex += 1;
                        continue;
                    }
                }

                nodeItemsList.add(bean.getContents().get(i1));
            }
        }

        // The marker row with display type "last" ends a view type 16 section, and it counts
        // toward the section's rows.
        if ("16".equals(bean.getViewType())) {
            NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean last = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
            last.setDisplayType("last");
            listData.add(last);
            mSectionIndex += 1;
        }

        // The grouped row is added only if some content was not placed in its own row, so a node
        // whose contents are all standalone ends without one.
        if (nodeItemsList.size() > 0) {
            addNodeBean(true, bean, nodeItemsList);
        }
    }

    private String getCurNavId(String url) {
        return "subject:" + url;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same "subject:" prefix that getCurNavId puts in front of each node's next URL.
        PlayAudioUtils.getInstance().removeListPresenter("subject:");
        //小程序回到原始页面
        if (KVUtils.get().getBoolean("from_mini_program", false)) {
            CustomTxBridgeNews.startMiniProgram(this);
        }

    }

    /**
     * Adds one row: a new node with look type 12 that holds the grouped contents. It keeps the
     * source's origin look type and its current look type as the previous one, which is 999 after
     * handleNode. The style object is shared with the source node, so the defaults set here change
     * the source too. It always returns null.
     */
    private ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> addNodeBean(boolean isLastItem, NewBlueNewsColumnListEntity.DataBean.NodeListBean bean, ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean> nodeItemsList) {
        NewBlueNewsColumnListEntity.DataBean.NodeListBean nodeListBean = new NewBlueNewsColumnListEntity.DataBean.NodeListBean();
        nodeListBean.setLookType("12");
        nodeListBean.setOriginLookType(bean.getOriginLookType());
        nodeListBean.setPreviousLookType(bean.getLookType());
        nodeListBean.setContents(nodeItemsList);
        // 默认图标以资源 id 字符串的形式保存
        if ("12".equals(bean.getOriginLookType())) {
            if (TextUtils.isEmpty(bean.getStyle().getTagColor())) {
                bean.getStyle().setTagColor("#D10E25");
                bean.getStyle().setTitleColor("#D10E25");
            }
            if (TextUtils.isEmpty(bean.getStyle().getPlayIcon())) {
                bean.getStyle().setPlayIcon("2131690226");
                bean.getStyle().setMoreIcon("2131690224");
            }
        }

        nodeListBean.setNeedBlueHot(false);
        nodeListBean.setStyle(bean.getStyle());
        nodeListBean.setLastItem(isLastItem);
        listData.add(nodeListBean);
        mSectionIndex += 1;
        nodeItemsList = null;
        return nodeItemsList;
    }

    /**
     * Adds the node as a header row with look type 999, keeping the original in lookTypeJump but
     * leaving originLookType as it was. Then all contents go into one grouped row, added when the
     * loop reaches the last content. Null contents add only the header, and an empty list adds no
     * grouped row. Four contents give two rows.
     */
    private void handlerLeftRightGrid(NewBlueNewsColumnListEntity.DataBean.NodeListBean bean) {
        bean.setLookTypeJump(bean.getLookType());
        bean.setLookType("999");
        listData.add(bean);
        mSectionIndex += 1;
        if (bean.getContents() == null) return;
        ArrayList<NewBlueNewsColumnListEntity.DataBean.NodeListBean
                .ContentsBean> nodeItemsList = null;
        for (int i1 = 0; i1 < bean.getContents().size(); i1++) {
            if (nodeItemsList == null) {
                nodeItemsList = new ArrayList<>();
            }
            nodeItemsList.add(bean.getContents().get(i1));
            if (bean.getContents().size() - 1 == i1) {
                nodeItemsList = addNodeBean(true, bean, nodeItemsList);
            }
        }
    }


    /**
     * Set just before the scroll listener selects a tab. onTabSelected clears it and skips its own
     * scroll, which would otherwise loop between list and tabs.
     */
    private boolean mOnScrollSelected;

    /**
     * Rebuilds the tabs for a new load. Old listeners are removed first, so removing and re-adding
     * tabs cannot scroll the list.
     */
    private void loadTabLayoutData(ArrayList<String> nodeNames) {
        mTabLayout.clearOnTabSelectedListeners();
        mTabLayout.removeAllTabs();
        for (int i = 0; i < nodeNames.size(); i++) {
            boolean isFirst = i == 0;
            boolean isLast = i == nodeNames.size() - 1;
            TabLayout.Tab tab = mTabLayout.newTab();
            View itemView = LayoutInflater.from(this).inflate(R.layout.subject_item_tab, null);
            CustomSkinTextView textView = itemView.findViewById(R.id.tv_tab_item);
            ViewGroup cornerView = itemView.findViewById(R.id.corner_itemId);
            textView.setText(nodeNames.get(i));
            ImageView ivCorner = itemView.findViewById(R.id.iv_corner);

            // The first tab gets 12dp of left padding and the others 5dp. The last tab's corner
            // area gets 30dp of right padding and the others 12dp.
            textView.setPadding(DisplayUtil.dp2px(this, isFirst ? 12 : 5), 0, 0, 0);
            cornerView.setPadding(0, 0, DisplayUtil.dp2px(this, isLast ? 30 : 12), 0);
            // The first tab is styled as selected by hand, because the listener is only attached
            // after the loop and so misses the selection made when the first tab is added.
            if (isFirst) {
                setTabTitleStatus(textView, ivCorner, true);
            } else {
                setTabTitleStatus(textView, ivCorner, false);
            }
            tab.setCustomView(itemView);
            mTabLayout.addTab(tab);
        }
        // A new listener is made on each rebuild, so first starts at 0 again and the first
        // selection after each load collapses the app bar once.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            int first = 0;

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
//                设置当前选中的tab
                if (first == 0) {
                    abl.setExpanded(false);
                    first = 1;
                }
                // The style is updated before the mOnScrollSelected check, so tabs selected by
                // scrolling are restyled as well.
                CustomSkinTextView textView = tab.getCustomView().findViewById(R.id.tv_tab_item);
                ImageView ivCorner = tab.getCustomView().findViewById(R.id.iv_corner);
                setTabTitleStatus(textView, ivCorner, true);
                int position = tab.getPosition();
                if (mOnScrollSelected) {
                    mOnScrollSelected = false;
                    return;
                }
                // Marks the scroll as driven by a tab, so the scroll listener ignores the idle
                // state that follows, then scrolls to the section's start row.
                recyclerView.setAutoPageUping(true);
                recyclerView.smoothScrollToPosition(getReallyPos(position));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
//                取消选中的tab
                CustomSkinTextView textView = tab.getCustomView().findViewById(R.id.tv_tab_item);
                ImageView ivCorner = tab.getCustomView().findViewById(R.id.iv_corner);
                setTabTitleStatus(textView, ivCorner, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Selected tabs use the first text color, a larger 17sp size and a visible corner icon.
     * Unselected tabs use 15sp and hide the corner icon but keep its space. The font asset depends
     * on isEn, and each call loads a new Typeface from assets.
     */
    private void setTabTitleStatus(CustomSkinTextView textView, ImageView ivCorner, boolean isSelected) {
        if (isSelected) {
            textView.setSkinTextColorResource(R.color.theme_first_textcolor_with_c9cacc);
            textView.setTypeface(Typeface.createFromAsset(textView.getContext
                    ().getAssets(), isEn ? "fonts/FZCYSJW.TTF" : "fonts/FZLTZHJW.TTF"));
            ivCorner.setVisibility(View.VISIBLE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        } else {
            textView.setSkinTextColorResource(R.color.theme_4a4a4b_with_8d8e8f);
            textView.setTypeface(Typeface.createFromAsset(textView.getContext
                    ().getAssets(), isEn ? "fonts/FZBIAOYSJW.TTF" : "fonts/FZLTHJW.TTF"));
            ivCorner.setVisibility(View.INVISIBLE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared before the stay report, so any response arriving from now on is put off until
        // resume.
        isFront = false;
        if (list != null && list.getTopicExtraInfo() != null) {
            SubjectDetailBean.DataBean.TopicExtraInfoBean topicExtraInfo = list.getTopicExtraInfo();
            // Flag 0 closes the stay period that the flag-1 report opened in onResume or
            // showViewWithData.
            Gsutil.getInstance().reportStayForNewsDetail(0, topicExtraInfo.getPubId(), topicExtraInfo.getNewsChannelId(), null, topicExtraInfo.getTopicName(), topicExtraInfo.getShareUrl(), "");
        }
    }

    private void initView() {
        ivRight.setVisibility(View.VISIBLE);

        mLoadingLayout = (LoadingLayoutWithBack) findViewById(R.id.loading_layout);

        recyclerView = (MyRecycleView) findViewById(R.id.pinnedListView);
        baoliao_play_video = (FrameLayout) findViewById(R.id.baoliao_play_video);

        ivImageIntro = (ImageView) findViewById(R.id.iv_special);
        tvIntro = (TextView) findViewById(R.id.tv_news_intro);
        mTopicTitle = (TextView) findViewById(R.id.topic_title);
        myScrollView = (MyScrollView) findViewById(R.id.sv_news_intro);
        introSpaceView = findViewById(R.id.intro_space_viewId);
        // Only nextPage and siteId are read from the intent. isEn is set later from the loaded
        // topic.
        Intent intent = getIntent();
        if (intent != null) {
            this.nextPage = intent.getStringExtra("nextPage");
            this.mSiteId = intent.getStringExtra("siteId");
        }
        // The loading state stays until loadData ends in showView or showNoData.
        mLoadingLayout.showLoading();
    }

    /**
     * Starts this screen for a topic URL. Only the first site id is used, and with none the site
     * id "1" is sent.
     */
    public static void StartSubjectActivity(Context context, String nextPage, boolean isEn, String... siteIds) {
        Intent intent = new Intent(context, SubjectActivity.class);
        intent.putExtra("nextPage", nextPage);
        if (siteIds.length > 0) {
            intent.putExtra("siteId", siteIds[0]);
        } else intent.putExtra("siteId", "1");
        intent.putExtra("isEn", isEn);
        context.startActivity(intent);
    }

    @Override
    public void showView() {
        mLoadingLayout.showContent();
    }

    @Override
    public void retry() {
        // Repeats the same topic request with the stored nextPage and site id.
        this.loadData();
    }

    @Override
    public void showNoData() {
        mLoadingLayout.showEmpty();
    }


    /**
     * The contract methods from here on have empty bodies, because this screen loads its data
     * itself through loadData.
     */
    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void setList(NewsSpecial newsDetail) {

    }

    @Override
    public void setList(List<NewsSpecial> list) {

    }

    @Override
    public void startNewsActivity(NewsListItems.NewsListBean Items) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showNoNetwork() {

    }

    @Override
    public void setFavouriteSubject(boolean status) {

    }

    @Override
    public void addToList(NewsSpecial newsDetail) {

    }

    @Override
    public void showNoNetWork() {

    }

    @Override
    public void setData(NewsDetail list) {

    }

    @Override
    public void setHotComment(HotCommentModel hotCommentModel) {

    }

    @Override
    public void setFavourite(boolean status) {

    }

    @Override
    public void getFavourite(boolean status) {

    }

    @Override
    public void PostCommentView(PostCommentResult result) {

    }

    @Override
    public void addPraiseView(String type) {

    }
}
