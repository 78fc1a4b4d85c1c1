/*
 * Shows a two-sided topic debate screen by chaining presenter calls: the article detail comes
 * first, then the debate state, then one page of square comments, then the matching page of back
 * comments, and finally both lists are rendered and related news is loaded. Each success callback
 * starts the next step, so onCreate, login refresh, retry, vote submission and comment posting all
 * re-enter the same chain. pageNum and isLoadingCommentData are shared along the chain, so both
 * sides always load the same page and only one paged load runs at a time. Header views invite a
 * comment on the side the user voted for, footer views fill a side with no comments, and the share
 * dialog adds collect and reload actions.
 */
package com.fenmevik.chinabluenews.topicdiscuss;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.CommonResponse;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.interceptor.LoginInterceptor;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.WrapAdapter;
import com.fenmevik.chinabluenews.oldstruct.mine.address.TextDrawableUtil;
import com.fenmevik.chinabluenews.oldstruct.model.CommonNewsDetail;
import com.fenmevik.chinabluenews.oldstruct.view.EditCommentDialog;
import com.fenmevik.chinabluenews.oldstruct.view.RelatedNewsFragment;
import com.fenmevik.chinabluenews.push.gs.Gsutil;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.OnUserPullBlack;
import com.fenmevik.chinabluenews.ui.expandabletextview.CustomExpandableTextView;
import com.fenmevik.chinabluenews.ui.expandabletextview.app.StatusType;
import com.fenmevik.chinabluenews.utils.CustomViewToastUtils;
import com.fenmevik.chinabluenews.utils.DoCollectUtil;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.fenmevik.chinabluenews.utils.datahandler.CommentReportParam;
import com.fenmevik.chinabluenews.utils.datahandler.LvReportUtils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.userlibrary.comment.CommentRequest;
import com.fenmevik.userlibrary.comment.CommentUtil;
import com.fenmevik.userlibrary.comment.ListCommentBean;
import com.fenmevik.userlibrary.entity.BaseEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.StringUtil;
import com.xinlan.utilstools.ToastUtils;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;

import top.onecity.lxh.baselibrary.utils.GsonUtil;
import top.onecity.lxh.baselibrary.utils.ToastUtil;
import top.onecity.lxh.baselibrary.utils.ViewUtil;

public class TopicDiscussActivity extends BaseActivity implements TopicDiscussContract.View {

    /**
     * Collapse control for the intro text; it is shown by introTextview's listener set in initView
     * and hidden again by onClick after collapsing.
     */
    @BindView(R.id.activity_topic_discuss_intro_contractId)
    View introContractView;

    /**
     * Collapse control for the title text, shown and hidden the same way as introContractView.
     */
    @BindView(R.id.activity_topic_discuss_title_contractId)
    View titleContractView;

    @BindView(R.id.activity_topic_discuss_titleId)
    CustomExpandableTextView titleTextview;

    @BindView(R.id.activity_topic_discuss_introId)
    CustomExpandableTextView introTextview;

    @BindView(R.id.activity_topic_discuss_loadingId)
    LoadingLayout loadingLayout;

    @BindView(R.id.topic_discuss_comment_loadingId)
    LoadingLayout commentLoadingLayout;

    /**
     * Vote bar for the two sides; loadBackCommentListSuccess also reads its animator to hold back
     * list rendering until a progress animation ends.
     */
    @BindView(R.id.topicdiscusspkviewId)
    TopicDiscussPKView pkView;

    /**
     * Shows the participant count with either the deadline or a closed notice, set in
     * loadSubjectDiscussionSuccess.
     */
    @BindView(R.id.participantsNumberAnddeadlineId)
    TextView participantsNumberAndDeadlineView;

    /**
     * Load-more row shared by both lists; loadCommentListData sets its text and clickability from
     * the loaded counts against the real totals of both sides.
     */
    @BindView(R.id.activity_topic_discuss_moreId)
    TextView moreView;

    /**
     * 左表
     */
    @BindView(R.id.topic_discuss_left_listId)
    RecyclerView leftRecycleView;

    /**
     * 右表
     */
    @BindView(R.id.topic_discuss_right_listId)
    RecyclerView rightRecycleView;

    /**
     * 正方评论列表
     */
    SquareCommentListAdapter squareCommentListAdapter;

    /**
     * Back-side comment adapter, shown in rightRecycleView; the square adapter is shown in
     * leftRecycleView.
     */
    BackCommentListAdapter backCommentListAdapter;

    /**
     * 可添加头尾视图的包装适配器
     */
    WrapAdapter<RecyclerView.Adapter> mSquareWrapAdapter;

    /**
     * Wraps backCommentListAdapter so mBackHeaderView and mBackFooterView can be added around its
     * items.
     */
    WrapAdapter<RecyclerView.Adapter> mBackWrapAdapter;


    /**
     * Tap target that opens the comment dialog for the square side; it becomes the first header of
     * mSquareWrapAdapter only when the user has voted square and the debate is open.
     */
    View mSquareHeaderView;

    /**
     * Shown at the end of the square list when the square side has no comments on page 1.
     */
    View mSquareFooterView;

    /**
     * Back-side counterpart of mSquareHeaderView, using the same layout but posting to the back
     * comment uuid.
     */
    View mBackHeaderView;

    /**
     * Shown at the end of the back list when the back side has no comments on page 1.
     */
    View mBackFooterView;

    //headerView和footerView的高度
    int mHeaderHeight;

    /**
     * Both heights are converted from dp in initHeaderView (105 dp for headers, 120 dp for
     * footers) and passed whenever a header or footer is made visible.
     */
    int mFooterHeight;

    //页数
    int pageNum = 1;

    //是否允许评论
    boolean isAllowComment = true;

    //是否正在加载
    boolean isLoadingCommentData;

    //正方评论数据
    ListCommentBean mSquareItemData;
    //反方评论数据
    ListCommentBean mBackItemData;

    //文章id
    @Autowired(name = "id")
    String mPubId;
    /**
     * Injected by ARouter in onCreate together with mPubId.
     */
    @Autowired(name = "title")
    String mTitle;

    /**
     * Created in onCreate before any request; every load and submit goes through it and returns
     * through the load...Success callbacks.
     */
    TopicDiscussPresenter mPresenter;

    /**
     * Article detail; it stays null until loadCommonNewsDetailSuccess, and comments, sharing and
     * stay reports return early while it is null, because the comment uuids and share info come
     * from it.
     */
    CommonNewsDetail.DataBean mCommonNewsData;

    /**
     * Debate state; in its branches the code treats support state "1" as a square vote, other
     * non-"0" values as a back vote and "0" as no vote, and deadline state "1" as open.
     */
    TopicDiscussEntity.DataDTO mTopicDiscussData;

    /**
     * Created in loadCommonNewsDetailSuccess once the detail is non-null; showShare reads and
     * toggles its collect status.
     */
    private DoCollectUtil mDoCollectUtils;

    /**
     * Created once by initCommentDialog and reused for both sides;
     * currentEditCommentSquareBackStates decides which side a send goes to.
     */
    EditCommentDialog mEditCommentDialog;

    /**
     * Set by the login event observed in initView; onResume consumes it to reload the whole
     * screen.
     */
    boolean isLoginRefresh;

    //当前的评论编辑的方式
    String currentEditCommentSquareBackStates;

    /**
     * Restarts the load chain after a login event, then reports the start of a visible stay.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the request, so one login event triggers one reload even if
        // onResume runs again before the request finishes.
        if (isLoginRefresh) {
            if (mPresenter != null && pkView != null && StringUtil.isNotEmpty(mPubId)) {
                isLoginRefresh = false;
                if (mPresenter != null && loadingLayout != null) {
                    loadingLayout.showLoading();
                    mPresenter.requestNewsDetailData(mPubId);
                }
            }
        }

        // The stay report needs the share URL, so it is skipped until a detail with share info
        // exists; 1 is sent here and 0 in onPause to bracket each visible interval.
        if (mCommonNewsData == null || mCommonNewsData.getShareInfo() == null) {
            return;
        }
        Gsutil.getInstance().reportStayForNewsDetail(1, mCommonNewsData.getPubId(),
                mCommonNewsData.getNewsChannelId(), null, mCommonNewsData.getTitle(),
                mCommonNewsData.getShareInfo().getShareUrl(), "");
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Closes the interval opened by the report with 1 in onResume or in
        // loadCommonNewsDetailSuccess.
        if (mCommonNewsData != null && mCommonNewsData.getShareInfo() != null) {
            Gsutil.getInstance().reportStayForNewsDetail(0, mCommonNewsData.getPubId(),
                    mCommonNewsData.getNewsChannelId(), null, mCommonNewsData.getTitle(),
                    mCommonNewsData.getShareInfo().getShareUrl(), "");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_discuss);
        // Views are bound before ARouter injects mPubId, and both must be done before initView and
        // the first request, which use the bound views and the id.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        mPresenter = new TopicDiscussPresenter(this);
        initHeaderView();
        initView();
        // First step of the chain; the outer loading page stays up until
        // loadCommonNewsDetailSuccess swaps it.
        loadingLayout.showLoading();
        mPresenter.requestNewsDetailData(mPubId);
    }

    /**
     * Inflates the header and footer views once and wires the header clicks; the views are
     * attached later by loadSubjectDiscussionSuccess and loadCommentListData.
     */
    private void initHeaderView() {
        // At a density of 3.0, for example, 105 dp becomes about 315 px and 120 dp about 360 px.
        mHeaderHeight = DisplayUtil.dip2px(this, 105);
        mFooterHeight = DisplayUtil.dip2px(this, 120);
        // Views inflated with a null parent carry no layout params, so match-parent width is set
        // explicitly before the wrap adapters place them.
        ViewGroup.LayoutParams params =new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSquareHeaderView = LayoutInflater.from(this)
                .inflate(R.layout.item_topic_discuss_comment_headview, null);
        mSquareFooterView = LayoutInflater.from(this)
                .inflate(R.layout.item_topic_discuss_comment_squarefootview, null);

        mBackHeaderView = LayoutInflater.from(this)
                .inflate(R.layout.item_topic_discuss_comment_headview, null);
        mBackFooterView = LayoutInflater.from(this)
                .inflate(R.layout.item_topic_discuss_comment_backfootview, null);


        mSquareHeaderView.setLayoutParams(params);
        mSquareFooterView.setLayoutParams(params);
        mBackHeaderView.setLayoutParams(params);
        mBackFooterView.setLayoutParams(params);

        // Requires a valid login, then primes CommentRequest with the square comment uuid and
        // records side "1"; the dialog's send listener and handlerCommentResponse read that side
        // to choose the uuid.
        mSquareHeaderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginInterceptor.loginExpireCheck()) {
                    return;
                }
                if (isAllowComment) {
                    CommentRequest.setCommentJson(mCommonNewsData.getCommentUuid(), NewsApplication.getUUID(),
                            NewsApplication.getSname(), mCommonNewsData.getPubId(),
                            "" + mCommonNewsData.getNewsType(), mCommonNewsData.getTitle());
                    currentEditCommentSquareBackStates = "1";
                    showEditComment();
                } else {
                    // isAllowComment is false when the detail's allow flag is anything but "1", so
                    // tapping the header only shows a toast.
                    ToastUtils.show("当前稿件禁止评论", NewsApplication.getAppContext());
                }
            }
        });

        // Same flow as the square header, but with the back comment uuid and side "2".
        mBackHeaderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginInterceptor.loginExpireCheck()) {
                    return;
                }
                if (isAllowComment) {
                    CommentRequest.setCommentJson(mCommonNewsData.getBackCommentUuid(), NewsApplication.getUUID(),
                            NewsApplication.getSname(), mCommonNewsData.getPubId(),
                            "" + mCommonNewsData.getNewsType(), mCommonNewsData.getTitle());
                    currentEditCommentSquareBackStates = "2";
                    showEditComment();
                } else {
                    ToastUtils.show("当前稿件禁止评论", NewsApplication.getAppContext());
                }
            }
        });
    }

    /**
     * Builds both comment lists, retry handlers, the login observer, the collapse listeners and
     * the vote clicks; it runs before the first request, so the callbacks always find these
     * objects set.
     */
    private void initView() {
        squareCommentListAdapter = new SquareCommentListAdapter(this, new ArrayList<>());
        // After the pull-black callback, both lists reload from page 1 through the normal chain;
        // each side refreshes both lists, not only its own.
        squareCommentListAdapter.setOnUserPullBlack(new OnUserPullBlack() {
            @Override
            public void onPullBlack() {
                startRequestCommentList(true);
            }
        });
        // Positions inside the wrap adapter include its headers and footers, which the range math
        // in loadCommentListData depends on.
        mSquareWrapAdapter = new WrapAdapter<>(squareCommentListAdapter);
        backCommentListAdapter = new BackCommentListAdapter(this, new ArrayList<>());
        backCommentListAdapter.setOnUserPullBlack(new OnUserPullBlack() {
            @Override
            public void onPullBlack() {
                startRequestCommentList(true);
            }
        });
        mBackWrapAdapter = new WrapAdapter<>(backCommentListAdapter);
        leftRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // A zero change duration makes item-change updates swap in place instead of playing the
        // default crossfade.
        leftRecycleView.getItemAnimator().setChangeDuration(0);
        rightRecycleView.setLayoutManager(new LinearLayoutManager(this));
        rightRecycleView.getItemAnimator().setChangeDuration(0);
        leftRecycleView.setAdapter(mSquareWrapAdapter);
        rightRecycleView.setAdapter(mBackWrapAdapter);

        // Retrying the page restarts the whole chain from the detail request.
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingLayout.showLoading();
                mPresenter.requestNewsDetailData(mPubId);
            }
        });

        // The same empty image is used for both the empty and the error state of the comment area.
        commentLoadingLayout.setEmptyImage(R.drawable.topic_discuss_comment_list_empty);
        commentLoadingLayout.setErrorImage(R.drawable.topic_discuss_comment_list_empty);
        // Comment requests need the uuids from the detail, so retry only works once the detail is
        // loaded; otherwise it shows the error again.
        commentLoadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommonNewsData != null) {
                    commentLoadingLayout.showLoading();
                    startRequestCommentList(true);
                } else {
                    commentLoadingLayout.showError();
                }
            }
        });

        // The observer is tied to this activity's lifecycle and only sets the flag, so the reload
        // is deferred to the next onResume.
        LiveEventBus.get("login_refresh_two_level", Object.class).observe(this, o -> {
            isLoginRefresh = true;
        });

        // Shows the title's collapse control when the expandable text fires this listener; onClick
        // collapses the text and hides the control again.
        titleTextview.setOnLastFullWhenExpandListener(()->{
                titleContractView.setVisibility(View.VISIBLE);
        });

        introTextview.setOnLastFullWhenExpandListener(()->{
            introContractView.setVisibility(View.VISIBLE);
        });

        // Votes are submitted as 1 for the left (square) side and 2 for the right (back) side
        // after a login check; the result arrives in loadSubmitSubjectDiscussionSuccess.
        pkView.setOnInitClick(new TopicDiscussPKView.OnInitClick() {
            @Override
            public void onLeftClick(View view) {
                if (!LoginInterceptor.loginExpireCheck()) {
                    return;
                }
                mPresenter.submitSubjectDiscussion(mPubId, 1);
            }

            @Override
            public void onRightClick(View view) {
                if (!LoginInterceptor.loginExpireCheck()) {
                    return;
                }
                mPresenter.submitSubjectDiscussion(mPubId, 2);
            }
        });
    }

    /**
     * Second step: stores the detail, sets up the dialog, texts, collect helper and reports, then
     * always asks for the debate state, even when the detail is null.
     */
    @Override
    public void loadCommonNewsDetailSuccess(CommonNewsDetail.DataBean data) {
        // A response can arrive after the activity is finishing, so it returns before touching any
        // views.
        if (isDestroyed()) {
            return;
        }
        // With null data, showContent is followed at once by showError, so the error page is what
        // remains on screen.
        loadingLayout.showContent();
        if (data == null) {
            loadingLayout.showError();
        }
        mCommonNewsData = data;

        // Returns at once when the data is null or a dialog already exists, so a reload keeps the
        // existing dialog.
        initCommentDialog();
        if(data != null) {
            //存在稿件不允许评论
            isAllowComment = TextUtils.equals("1", data.getAllowComment());
            titleTextview.setContent(data.getTitle());
            introTextview.setContent(data.getDesc());

            titleTextview.setVisibility(StringUtil.isNotEmpty(data.getTitle())
                    ? View.VISIBLE : View.GONE);

            introTextview.setVisibility(!StringUtil.isNotEmpty(data.getDesc())
                    ? View.GONE : View.VISIBLE);

            // A fresh collect helper is made on each successful detail load, and it receives
            // report params only when share info exists.
            mDoCollectUtils = new DoCollectUtil(this, null, mPubId, "" + NewsType.TOPIC_DISCUSS.getType());
            if (mCommonNewsData != null && mCommonNewsData.getShareInfo() != null) {
                mDoCollectUtils.setReportUseParams(
                        mCommonNewsData.getPubId(),
                        mCommonNewsData.getNewsChannelId(),
                        mCommonNewsData.getChannelName(),
                        mCommonNewsData.getTitle(),
                        mCommonNewsData.getShareInfo().getShareUrl()
                );
            }
            //详情页观看上报
            Gsutil.getInstance().reportStayForNewsDetail(
                    1, data.getPubId(),
                    data.getNewsChannelId(), null, data.getTitle(),
                    data.getShareInfo() != null ? data.getShareInfo().getShareUrl() : null,"");
            CztvHttpRequest.addClickCount(data.getPubId(), data.getNewsType(),
                    data.getNewsChannelId(), data.getSiteId());
        }
        // Third step: the debate state, whose callback starts the comment chain.
        mPresenter.getSubjectDiscussion(mPubId);
    }

    /**
     * Renders the vote bar, headers and participant line, and starts the comment load before
     * checking whether the debate data is null.
     */
    @Override
    public void loadSubjectDiscussionSuccess(TopicDiscussEntity.DataDTO data) {
        //话题讨论的详细信息
        if (isDestroyed() || pkView == null) {
            return;
        }

        // Without the detail there are no comment uuids, so the comment area shows an error and
        // only related news is requested.
        if(mCommonNewsData != null) {
            commentLoadingLayout.showLoading();
            startRequestCommentList(true);
        } else {
            commentLoadingLayout.showError();
            requestRecommentNews();
        }

        if (data == null) {
            loadingLayout.showError();
            return;
        }

        mTopicDiscussData = data;

        // Percentages are shown when a logged-in user has voted, or when the debate is not open;
        // otherwise the unvoted bar is shown with both side descriptions. For example, a
        // logged-out user on an open debate reaches the else branch.
        if ((NewsApplication.isLogin()
                 && !TextUtils.equals("0", data.getSupportSquareBackStates()))
                || !TextUtils.equals("1", data.getDeadlineStates())) {
            // -1 marks a value that failed to parse; only the square value is checked before
            // deciding between progress and the empty bar.
            int squareSupportProgress = -1;
            int backSupportProgress = -1;

            try {
                // The percent sign is stripped before parsing, so "62%" becomes 62; a null or
                // non-numeric value throws and leaves the -1 values in place.
                squareSupportProgress = Integer.valueOf(data.getSquareSupport()
                        .replace("%", ""));
                backSupportProgress = Integer.valueOf(data.getBackSupport()
                        .replace("%", ""));
            } catch (Exception e) {
            }
            if (squareSupportProgress >= 0) {
                pkView.setProgress(squareSupportProgress, backSupportProgress,
                        data.getSupportSquareBackStates(), data.getSquareDescribe(),
                        data.getBackDescribe(), true);
            } else {
                pkView.initNoSelectedStatus("", "");
            }
            // While the debate is open, the comment-invite header appears only above the voted
            // side's list: "1" picks square and any other value picks back.
            if (TextUtils.equals("1", data.getDeadlineStates())) {
                //未截止
                if (TextUtils.equals("1", data.getSupportSquareBackStates())) {
                    //选择了正方头部显示在正方的list最上面
                    if (mSquareWrapAdapter.getHeadersCount() == 0 && mSquareHeaderView != null) {
                        // A header is added at most once per adapter; later calls only toggle its
                        // visibility and height.
                        mSquareWrapAdapter.addHeaderView(mSquareHeaderView);
                        mSquareWrapAdapter.setFirstHeaderVisibility(true, mHeaderHeight);
                    }

                    // Hides the other side's header if that side got one in an earlier call.
                    if (mBackWrapAdapter.getHeadersCount() > 0) {
                        mBackWrapAdapter.setFirstHeaderVisibility(false, 0);
                    }
                } else {
                    //选择了反方头部显示在反方的list最上面
                    if (mBackWrapAdapter.getHeadersCount() == 0 && mBackHeaderView != null) {
                        mBackWrapAdapter.addHeaderView(mBackHeaderView);
                        mBackWrapAdapter.setFirstHeaderVisibility(true, mHeaderHeight);
                    }

                    if (mSquareWrapAdapter.getHeadersCount() > 0) {
                        mSquareWrapAdapter.setFirstHeaderVisibility(false, 0);
                    }
                }
            } else {
                //已截止，两边都隐藏头部
                mBackWrapAdapter.setFirstHeaderVisibility(false, 0);
                // With the debate closed, both headers are hidden but stay in their adapters.
                mSquareWrapAdapter.setFirstHeaderVisibility(false, 0);
            }
        } else {
            // Descriptions are passed only in this branch; the parse-failure path above passes
            // empty strings.
            pkView.initNoSelectedStatus(data.getSquareDescribe(), data.getBackDescribe());
        }

        // For example, 120 participants on an open debate gives "120人已参与" followed by the deadline
        // and "截止"; a closed debate gets the fixed closed notice.
        if(TextUtils.equals("1", data.getDeadlineStates())) {
            participantsNumberAndDeadlineView.setText(data.getParticipantsNumber() + "人已参与"
                    + data.getDeadline() + "截止");
        } else {
            participantsNumberAndDeadlineView.setText(data.getParticipantsNumber() + "人已参与 "
                    + "话题讨论已截止");
        }
    }

    /**
     * Stores the square page and requests the back page with the same pageNum; nothing is rendered
     * until the back result arrives.
     */
    @Override
    public void loadSquareCommentListSuccess(ListCommentBean data) {
        //正方评论数据加载成功
        if (isDestroyed() || pkView == null) {
            return;
        }

        // A null result is still stored; loadCommentListData treats it as an empty square side.
        mSquareItemData = data;

        if (mCommonNewsData != null) {
            mPresenter.getBackComment(mCommonNewsData.getBackCommentUuid(), pageNum);
        }
    }

    /**
     * Last network step of a page: renders both lists at once, after any running vote animation.
     */
    @Override
    public void loadBackCommentListSuccess(ListCommentBean data) {
        //反方评论数据加载成功
        mBackItemData = data;
        if (isDestroyed() || pkView == null) {
            return;
        }

        // Waits for the remaining animation time plus 50 ms; for example, a 1000 ms animation at
        // fraction 0.3 gives 700 + 50 = 750 ms. With no running animation the delay stays 0.
        long pkViewAnimDelay = 0;
        //如果pk 在变动推迟相关数据在动画执行后加载
        if (pkView.getAnimator() != null && pkView.getAnimator().isRunning()) {
            pkViewAnimDelay = (long) (pkView.getAnimator().getDuration()
                    * (1 - pkView.getAnimator().getAnimatedFraction())) + 50;
        }
        //延迟相应时间
        if (pkViewAnimDelay <= 50) {
            loadCommentListData();
        } else {
            // Posting to pkView runs the render on the main thread, and loadCommentListData checks
            // isDestroyed again, since the activity may finish during the wait.
            pkView.postDelayed(()->loadCommentListData(), pkViewAnimDelay);
        }
    }

    /**
     * Applies the stored square and back pages to both adapters, then sets the load-more row, the
     * empty state and the footers.
     */
    private void loadCommentListData() {
        if (isDestroyed()) {
            return;
        }
        // Clearing the in-flight flag here lets startRequestCommentList accept the next refresh or
        // load-more.
        isLoadingCommentData = false;
        commentLoadingLayout.showContent();
        // Related news is requested on every render, including load-more pages;
        // requestRecommentNews updates an existing fragment rather than adding another.
        requestRecommentNews();
        // Page 1 replaces both lists; later pages append to them.
        if (pageNum == 1) {
            squareCommentListAdapter.getmData().clear();
            mSquareWrapAdapter.notifyDataSetChanged();
            backCommentListAdapter.getmData().clear();
            mBackWrapAdapter.notifyDataSetChanged();
        }

        // A side counts as empty when its response, data or list is null or the list has no items.
        boolean isSquareNoMore = mSquareItemData == null
                || mSquareItemData.getData() == null
                || mSquareItemData.getData().getList() == null
                || mSquareItemData.getData().getList().size() == 0;
        if (!isSquareNoMore) {
            // Hides the square footer once the square side has comments; the back footer is
            // handled further down.
            if (mSquareWrapAdapter.getFootersCount() > 0) {
                mSquareWrapAdapter.setFirstFooterVisibility(false, mFooterHeight);
            }
            // Insertions are placed before the footers. For example, with 1 header, 10 items and 1
            // footer (12 rows), adding 5 gives 17, so 5 rows are inserted at position 11.
            int oldSquareCount= mSquareWrapAdapter.getItemCount();
            //增加评论进行数据刷新
            squareCommentListAdapter.addAll(mSquareItemData.getData().getList());
            if (pageNum == 1) {
                mSquareWrapAdapter.notifyDataSetChanged();
            } else {
                mSquareWrapAdapter.notifyItemRangeInserted(
                        oldSquareCount - mSquareWrapAdapter.getFootersCount(),
                        mSquareWrapAdapter.getItemCount() - oldSquareCount);
            }
        }

        boolean isBackNoMore = mBackItemData == null
                || mBackItemData.getData() == null
                || mBackItemData.getData().getList() == null
                || mBackItemData.getData().getList().size() == 0;

        if (!isBackNoMore) {
            int oldBackCount= mBackWrapAdapter.getItemCount();
            //增加评论进行数据刷新
            backCommentListAdapter.addAll(mBackItemData.getData().getList());
            if (pageNum == 1) {
                mBackWrapAdapter.notifyDataSetChanged();
            } else {
                mBackWrapAdapter.notifyItemRangeInserted(
                        oldBackCount - mBackWrapAdapter.getFootersCount(),
                        mBackWrapAdapter.getItemCount() - oldBackCount);
            }
        }

        // Both real totals are parsed; a null response or a bad total throws and hides the
        // load-more row. It reads "all loaded" when both sides have loaded their totals, or when
        // both pages came back empty; for example, a square total of 25 with 20 loaded keeps it
        // clickable.
        try {
            int squareTotalCount = Integer.valueOf(mSquareItemData.getData().getRealTotalCount());
            int backTotalCount = Integer.valueOf(mBackItemData.getData().getRealTotalCount());
            if (squareTotalCount <= squareCommentListAdapter.getmData().size()
                    && backTotalCount <= backCommentListAdapter.getmData().size()
                    || (isSquareNoMore && isBackNoMore)) {
                // The arrow drawable is placed on the right with no padding when everything is
                // loaded, and with 5 dp padding when more can be loaded.
                TextDrawableUtil.setTextViewDrawPos(this, moreView,
                        R.mipmap.topic_discuss_lookmore_xiajiantou, "right", 0);
                moreView.setText("已全部加载");
                moreView.setClickable(false);
            } else {
                TextDrawableUtil.setTextViewDrawPos(this, moreView,
                        R.mipmap.topic_discuss_lookmore_xiajiantou, "right",
                        ViewUtil.dip2px(this, 5));
                moreView.setText("查看更多内容");
                moreView.setClickable(true);
            }
            moreView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            moreView.setVisibility(View.GONE);
        }

        //如果两边都没有评论
        if ((isSquareNoMore && isBackNoMore && pageNum == 1)
                && (!NewsApplication.isLogin()
                    || mTopicDiscussData == null
                    || TextUtils.equals("0", mTopicDiscussData.getSupportSquareBackStates())
                    || TextUtils.equals("2", mTopicDiscussData.getDeadlineStates()))) {
            // Reached when both sides are empty on page 1 and no invite header applies: logged
            // out, no debate data, no vote, or a closed debate ("2"). The early return skips the
            // footers.
            commentLoadingLayout.showEmpty();
            moreView.setVisibility(View.GONE);
            return;
        }

        // Footers appear only on page 1 for a side with no comments; an empty later page hides
        // them instead.
        boolean needAddBackFoot = isBackNoMore && pageNum == 1  && mBackFooterView != null;
        boolean needAddSquareFoot = isSquareNoMore && pageNum == 1 && mSquareFooterView!= null;
        //如果反方没有数据
        if (needAddBackFoot) {
            // Checking the count stops the same footer view from being added twice on later
            // refreshes.
            if (mBackWrapAdapter.getFootersCount() == 0) {
                //防止重复添加
                mBackWrapAdapter.addFooterView(mBackFooterView);
            }
            mBackWrapAdapter.setFirstFooterVisibility(true, mFooterHeight);
        } else {
            // Hiding with height 0 keeps the footer in the adapter for the next empty refresh.
            mBackWrapAdapter.setFirstFooterVisibility(false, 0);
        }

        if (needAddSquareFoot) {
            if (mSquareWrapAdapter.getFootersCount() == 0) {
                //防止重复添加
                mSquareWrapAdapter.addFooterView(mSquareFooterView);
            }
            mSquareWrapAdapter.setFirstFooterVisibility(true, mFooterHeight);
        } else {
            mSquareWrapAdapter.setFirstFooterVisibility(false, 0);
        }

        // When both sides show their empty footers, the load-more row has nothing to offer and is
        // hidden.
        if (needAddSquareFoot && needAddBackFoot) {
            //两边都没有数据时隐藏查看更多
            moreView.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the vote result: shows any server message and refreshes on success.
     */
    @Override
    public void loadSubmitSubjectDiscussionSuccess(BaseEntity data) {
        //话题讨论的提交
        if (data == null || isDestroyed()) {
            return;
        }
        if (StringUtil.isNotEmpty(data.getMsg())) {
            ToastUtil.show(this, data.getMsg(),Toast.LENGTH_SHORT);
        }
        // Status "0" is success; resetting to page 1 and reloading the debate state reruns the
        // comment chain as a refresh.
        if (TextUtils.equals("0", data.getStatus())) {
            //提交成功的时候刷新
            pageNum = 1;
            mPresenter.getSubjectDiscussion(mPubId);
        }
    }

    //开始请求评论数据
    private void startRequestCommentList(boolean isRefresh) {
        // Without the detail there is no comment uuid, and while a load is in flight a second
        // request would collide with the shared pageNum, so both cases return. For example, after
        // page 2 a load-more asks for page 3, while a refresh goes back to 1.
        if (mCommonNewsData == null || isLoadingCommentData) {
            return;
        }
        isLoadingCommentData = true;
        if (isRefresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        // The chain always starts with the square side; loadSquareCommentListSuccess then requests
        // the back side with the same page.
        mPresenter.getSquareComment(mCommonNewsData.getCommentUuid(), pageNum);
    }

    @OnClick({R.id.activity_topic_discuss_backId, R.id.activity_topic_discuss_shareId
            , R.id.activity_topic_discuss_intro_contractId, R.id.activity_topic_discuss_title_contractId
            , R.id.activity_topic_discuss_moreId})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_topic_discuss_backId:
                finish();
                break;
            case R.id.activity_topic_discuss_intro_contractId:
                // Collapsing the text also hides its collapse control until the expand listener
                // shows it again.
                introTextview.action(StatusType.STATUS_CONTRACT);
                introContractView.setVisibility(View.GONE);
                break;
            case R.id.activity_topic_discuss_title_contractId:
                titleTextview.action(StatusType.STATUS_CONTRACT);
                titleContractView.setVisibility(View.GONE);
                break;
            case R.id.activity_topic_discuss_shareId:
                showShare();
                break;
            case R.id.activity_topic_discuss_moreId:
                // Load-more requests the next page for both sides; it is ignored while a load is
                // in flight.
                startRequestCommentList(false);
                break;

        }
    }

    /**
     * 请求相关新闻
     */
    private void requestRecommentNews() {
        //相关推荐
        CztvHttpRequest.getRecommentNews(mPubId, new StringCallback() {
            // Uses only the first node's contents; any parse failure, null field or empty node
            // list lands in the empty catch and leaves the fragment unchanged.
            @Override
            public void onSuccess(Response<String> response) {
                if (isDestroyed()) {
                    return;
                }
                try {
                    NewBlueNewsColumnListEntity resData = GsonUtil.gson().fromJson(response.body(), NewBlueNewsColumnListEntity.class);
                    if (resData.getData().getNodeList().get(0).getContents() != null && resData.getData().getNodeList().get(0).getContents().size() != 0) {
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction mTransaction = fragmentManager.beginTransaction();
                        // The first success creates the fragment through the ARouter path and puts
                        // it in the container under a fixed tag; later successes find it by that
                        // tag, set the new data and refresh it, so repeated renders never stack
                        // fragments.
                        if (null ==fragmentManager.findFragmentByTag("topicDiscuss_recommend_news")){
                            RelatedNewsFragment fragment = (RelatedNewsFragment) ARouter.getInstance().build("/news/related_news_fragment").withString("title", "相关新闻").navigation();

                            fragment.setData(resData.getData().getNodeList().get(0).getContents());

                            mTransaction.replace(R.id.news_related_news_fragment_container, fragment, "topicDiscuss_recommend_news");
                            mTransaction.commit();
                        }else {

                            if (fragmentManager.findFragmentByTag("topicDiscuss_recommend_news") instanceof RelatedNewsFragment) {
                                RelatedNewsFragment fragment = (RelatedNewsFragment) fragmentManager.findFragmentByTag("topicDiscuss_recommend_news");
                                fragment.setData(resData.getData().getNodeList().get(0).getContents());
                                fragment.refresh();

                            }
                        }
                    }

                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Builds the one shared dialog; its send listener posts only when the edited side matches the
     * user's vote and the debate is open.
     */
    private void initCommentDialog() {
        if (this.mCommonNewsData == null || mEditCommentDialog != null) {
            return;
        }
        mEditCommentDialog = new EditCommentDialog(this, R.style.CustomDialogNew, mCommonNewsData.isEn());
        // For example, a user who voted "1" and tapped the square header has side "1", which
        // matches, so the text is posted to the square comment uuid; a mismatched side sends
        // nothing.
        mEditCommentDialog.setSendListener(() -> {
            if (this.mTopicDiscussData != null
                    && TextUtils.equals(currentEditCommentSquareBackStates,
                        mTopicDiscussData.getSupportSquareBackStates())
                    && TextUtils.equals("1", this.mTopicDiscussData.getDeadlineStates())) {

                // Empty input is refused with a message whose language follows the article's isEn
                // flag.
                if (TextUtils.isEmpty(mEditCommentDialog.getContent())) {
                    ToastUtil.showShort(this, mCommonNewsData.isEn()
                            ? "please input content" : "请输入内容");
                    return;
                }

                // Side "2" posts to the back comment uuid and any other side to the square uuid,
                // the same choice handlerCommentResponse makes.
                CommentUtil.handlerPublishComment(null, mEditCommentDialog.getContent()
                        , TextUtils.equals("2", currentEditCommentSquareBackStates)
                                ? mCommonNewsData.getBackCommentUuid() : mCommonNewsData.getCommentUuid(),
                        NewsApplication.getmUserID(), NewsApplication.getUser_info().getSessionId(),
                        NewsApplication.getUUID(), (response, responseCode) -> {
                            handlerCommentResponse(response);
                        });
            }

            // On a closed debate ("2") the publish branch is skipped and only this notice is
            // shown.
            if (this.mTopicDiscussData != null
                    && TextUtils.equals("2", mTopicDiscussData.getDeadlineStates())) {
                ToastUtils.show("话题讨论已截止", this);
            }
        });
    }

    /**
     * Opens the comment dialog with the emotion keyboard and focuses its input.
     */
    private void showEditComment() {
        if (mEditCommentDialog == null) {
            initCommentDialog();
        }
        mEditCommentDialog.initEmotionKeyboard(this);
        mEditCommentDialog.show();
        mEditCommentDialog.getEtContent().requestFocus();
        // The 100 ms delay gives the dialog time to show and take focus before the soft keyboard
        // is forced open.
        mEditCommentDialog.getEtContent().postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) getApplicationContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mEditCommentDialog.getEtContent(), InputMethodManager.SHOW_FORCED);
        }, 100);
    }

    /**
     * Shows the server's toast, and on a "200" code reloads both lists from page 1 and reports the
     * comment; the dialog is dismissed either way.
     */
    private void handlerCommentResponse(Response<String> response) {

        if(mCommonNewsData == null || isDestroyed()) {
            return;
        }

        CommonResponse.showToast(this, response, false, null);

        // The code is read for the same side's uuid that the post used.
        if ("200".equals(CommonResponse.getResponseCode(response, TextUtils.equals("2", currentEditCommentSquareBackStates)
                ? mCommonNewsData.getBackCommentUuid() : mCommonNewsData.getCommentUuid()))) {
            startRequestCommentList(true);

            CommentReportParam param;
            param = new CommentReportParam(mCommonNewsData.getPubId(), mCommonNewsData.getNewsChannelId()
                    , mCommonNewsData.getChannelName(), mCommonNewsData.getTitle()
                    , mCommonNewsData.getShareInfo() != null ? mCommonNewsData.getShareInfo().getShareUrl() : null
                    , "" + NewsType.TOPIC_DISCUSS.getType()
                    , mCommonNewsData.getThumbnail(), mEditCommentDialog.getContent()
                    , mCommonNewsData.getSiteId(), TextUtils.equals("2", currentEditCommentSquareBackStates)
                            ? mCommonNewsData.getBackCommentUuid() : mCommonNewsData.getCommentUuid()
                    , false, CommonResponse.getResponseAddMsgSn(response));

            // The report is built from the dialog content before clearContent, so this order keeps
            // the text in the report; on failure the text stays for another try.
            LvReportUtils.reportComment(param);
            mEditCommentDialog.clearContent();
        }
        mEditCommentDialog.dismiss();
    }

    /**
     * Opens the share dialog with collect and reload actions; it needs the detail's share info and
     * returns without it.
     */
    private void showShare() {

        if (mCommonNewsData == null || mCommonNewsData.getShareInfo() == null) {
            return;
        }

        ShareUtils shareUtils = new ShareUtils(this, getSupportFragmentManager()
                , Boolean.valueOf(mCommonNewsData.isEn()));

        // The share object id is the square comment uuid.
        shareUtils.setObjectId(mCommonNewsData.getCommentUuid());

        shareUtils.setNeedThird(mCommonNewsData.canShare());

        shareUtils.setReportUseParams(mCommonNewsData.getPubId(),
                mCommonNewsData.getNewsChannelId(),
                mCommonNewsData.getChannelName(),
                mCommonNewsData.getTitle(),
                mCommonNewsData.getShareInfo().getShareUrl());

        shareUtils.addShareStatisParam(mCommonNewsData.getPubId(),
                "" + mCommonNewsData.getNewsType(),
                mCommonNewsData.getChannelId(),
                mCommonNewsData.getSiteId());

        shareUtils.setPubId(mCommonNewsData.getPubId());

        //重试
        shareUtils.setRefreshOnClickListener(new ShareUtils.UserRefreshOnClickListener() {
            // The refresh action restarts the whole chain from the detail request.
            @Override
            public void onClick(ImageView view) {
                if (mPresenter != null && loadingLayout != null) {
                    loadingLayout.showLoading();
                    mPresenter.requestNewsDetailData(mPubId);
                }
            }
        });

        // Toggles collection, then shows the result and syncs the dialog's icon with the helper's
        // new status.
        shareUtils.setUserCollectOnClickListener(v -> {
            mDoCollectUtils.updateStatus(new DoCollectUtil.CollectStatusCallback() {
                @Override
                public void callback(boolean newStatus) {
                    if (isDestroyed()) {
                        return;
                    }
                    //更新动画结束后获取状态
                    CustomViewToastUtils.showCollectResult(TopicDiscussActivity.this
                            , newStatus ? "收藏成功" : "收藏已取消");
                    shareUtils.getmShareDialog().updateCollectStatus(mDoCollectUtils.getCollectStatus());
                }
            });
        });

        // Sets the initial collect icon before showing; this is skipped when no detail load has
        // created the helper.
        if (this.mDoCollectUtils != null) {
            shareUtils.getmShareDialog().updateCollectStatus(mDoCollectUtils.getCollectStatus());
        }

        shareUtils.setUserBrowserOnClickListener((v) -> {

        });

        shareUtils.setCopyOnClickListener((v) -> {

        });

        shareUtils.setSystemShareOnClickListener(()->{
        });

        // The share pretext is passed for both text arguments.
        shareUtils.showShare(
                mCommonNewsData.getShareInfo().getShareUrl(),
                mCommonNewsData.getShareInfo().getSharePretext(),
                mCommonNewsData.getShareInfo().getSharePretext(),
                mCommonNewsData.getShareInfo().getShareIconUrl(),
                mCommonNewsData.getShareInfo().getShareTitle()
        );
    }
}
