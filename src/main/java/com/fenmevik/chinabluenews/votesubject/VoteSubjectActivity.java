/*
 * Shows a voting topic screen and keeps its header, tabs and bottom tool bar in step with the page
 * being viewed. onCreate binds the views, initView wires every listener and places the splash
 * fragment, and requestData fetches the topic navigation for pubId. A response with status "0" and
 * non-null data is kept in mData and handed to loadView. loadView fills the header, countdown,
 * style images and the button strip, and builds one pager page and one custom tab per navigation
 * node. Each page fragment reports its data back through OnRefreshListener, and only reports for
 * the current page update the float view and circle view. The share, rule, rank and lifecycle
 * handlers later read mData and adapter, and each first checks that the load has filled them.
 */
package com.fenmevik.chinabluenews.votesubject;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.bluehotranklist.NoScrollViewPager2;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.interceptor.LoginInterceptor;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.push.gs.Gsutil;
import com.fenmevik.chinabluenews.scrollnews.MarqueeTextView;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.ui.verticaltablayout.util.DisplayUtil;
import com.fenmevik.chinabluenews.utils.CustomViewToastUtils;
import com.fenmevik.chinabluenews.utils.DoCollectUtil;
import com.fenmevik.chinabluenews.utils.PopupWindowUtils;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.fenmevik.chinabluenews.utils.UrlUtil;
import com.fenmevik.chinabluenews.votesubject.bean.VoteRankParam;
import com.fenmevik.chinabluenews.votesubject.bean.VoteSubjectProjectParam;
import com.fenmevik.chinabluenews.votesubject.bean.VoteTopicDetailBean;
import com.fenmevik.chinabluenews.votesubject.bean.VoteTopicNavigationBean;
import com.fenmevik.chinabluenews.votesubject.widget.AppBarBehavior;
import com.fenmevik.chinabluenews.votesubject.widget.MulVoteCircleView;
import com.fenmevik.chinabluenews.votesubject.widget.VoteSubjectFloatView;
import com.fenmevik.chinabluenews.votesubject.widget.VoteSubjectRulerDialogFragment;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 投票主题页
 * */
public class VoteSubjectActivity extends BaseActivity {

    /**
     * Topic id passed to getVoteTopicNavigation. Nothing in this class assigns it, and onCreate
     * calls ARouter inject before requestData reads it.
     */
    String pubId;

    @BindView(R.id.rootId)
    View rootView;
    @BindView(R.id.activity_vote_subject_splash_containerId)
    ViewGroup splashContainer;
    @BindView(R.id.activity_vote_subject_lotteryId)
    ImageView lotteryView;
    /**
     * Horizontal scroller around mDragLayoutContent; addLotteryChildren scrolls it to its right
     * end after adding the buttons.
     */
    @BindView(R.id.activity_vote_subject_lotteryId2)
    HorizontalScrollView mDragLayout;
    // 安放子项的线性 Layout
    @BindView(R.id.activity_vote_subject_lotteryId2_content)
    LinearLayout mDragLayoutContent;
    /**
     * Shown only when the topic's showDatetimeToolBar is "1"; otherwise set to GONE in loadView.
     */
    @BindView(R.id.activity_vote_subject_countdown_shadowId)
    View dateTimeItemView;
    @BindView(R.id.activity_vote_subject_countdownId)
    TextView countDownView;
    @BindView(R.id.activity_vote_subject_appbarId)
    AppBarLayout appBarLayout;
    @BindView(R.id.activity_vote_subject_titleId)
    MarqueeTextView marqueeTextView;
    @BindView(R.id.activity_vote_subject_bgId)
    ImageView imageView;
    /**
     * Its alpha gates the rule button: loadView raises it to 1 once style settings arrive, and
     * onClick ignores taps while it is 0.
     */
    @BindView(R.id.activity_vote_subject_rulerId)
    ViewGroup rulerContainerView;
    @BindView(R.id.activity_vote_subject_ruler_imgId)
    ImageView rulerImg;
    @BindView(R.id.activity_vote_subject_loadingId)
    LoadingLayout loadingLayout;
    @BindView(R.id.activity_vote_subject_circleId)
    MulVoteCircleView circleView;

    /**
     * Row holding the tab strip. It is hidden when there is at most one navigation node, and it
     * anchors the tab popup from the expand icon.
     */
    @BindView(R.id.activity_vote_subject_tablayout_itemId)
    ViewGroup tabItemView;
    @BindView(R.id.activity_vote_subject_tablayoutId)
    TabLayout tabLayout;
    @BindView(R.id.activity_vote_subject_viewpagerId)
    NoScrollViewPager2 viewPager;
    /**
     * Shows the current page's counts and vote type; onRankClick reads those values back to build
     * the rank screen's parameters.
     */
    @BindView(R.id.activity_vote_subject_votesubjectfloatId)
    VoteSubjectFloatView voteSubjectFloatView;

    /**
     * Stays null until loadView sees at least one navigation node, so every handler that reaches a
     * page fragment checks it first.
     */
    VoteSubjectViewPagerAdapter adapter;
    /**
     * Last response with status "0" and non-null data. It stays null after failures, which turns
     * the share, rule and resume/pause reporting into no-ops.
     */
    VoteTopicNavigationBean mData;
    /**
     * Created only on the first successful load, so a later loadView cannot start a second
     * countdown. It is released in onDestroy.
     */
    VoteSubjectTimerPrenseter voteSubjectTimerPrenseter;
    /**
     * Created in loadView only when topic extra info exists, so the share handler null-checks it
     * before wiring collect actions.
     */
    private DoCollectUtil mDoCollectUtils;

    /**
     * scrollToTop stops its fling only when it is non-null.
     */
    AppBarBehavior appBarBehavior;
    /**
     * Created in initView, before any response can arrive, so loadView can hand it the opening
     * resources.
     */
    private VoteSubjectSplashFragment splashFragment;
    /**
     * Built lazily on the first rule tap and reused; its text is set again before each show.
     */
    VoteSubjectRulerDialogFragment rulerDialogFragment;

    /**
     * Request code for the rank list screen; onActivityResult acts only on a RESULT_OK result
     * carrying this code.
     */
    public static final int VOTE_SUBJECT_RANK_LIST_REQUEST_CODE = 886;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before initView attaches listeners, and requestData
        // runs last because its callbacks touch bound views and splashFragment.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote_subject);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        initView();
        requestData();

    }

    /**
     * Also called by the retry button. The callbacks check isDestroyed because the response can
     * arrive after the activity has finished.
     */
    private void requestData() {
        CztvHttpRequest.getVoteTopicNavigation(pubId, new JsonCallback<VoteTopicNavigationBean>() {
            @Override
            public void onSuccess(Response<VoteTopicNavigationBean> response) {
                if (isDestroyed())
                    return;

                // Content is shown before the body is checked, so a null response or null body
                // leaves the content view up with nothing loaded.
                loadingLayout.showContent();

                if (response == null || response.body() == null)
                    return;

                VoteTopicNavigationBean data = response.body();
                // A body counts as usable only with status "0" and non-null data. Anything else
                // shows the error view, whose retry calls requestData again.
                if (!TextUtils.equals("0", data.getStatus())
                    || data.getData() == null)
                    loadingLayout.showError();
                else {
                    mData = data;
                    loadView(data);
                }

            }

            @Override
            public void onError(Response<VoteTopicNavigationBean> response) {
                super.onError(response);
                if (isDestroyed())
                    return;

                // Network or parse failures land here and show the same retryable error view.
                loadingLayout.showError();
            }
        });
    }

    /**
     * When topic extra info is null the whole header block is skipped, but tabs are still built
     * from the nodes, and the adapter then receives a null topicExtraInfo.
     */
    private void loadView(VoteTopicNavigationBean data) {

        VoteTopicNavigationBean.DataDTO.TopicExtraInfoDTO topicExtraInfo = data.getData().getTopicExtraInfo();
        List<VoteTopicNavigationBean.DataDTO.NavNodesDTO> navNodes = data.getData().getNavNodes();

        if (topicExtraInfo != null) {

            if (topicExtraInfo.getVoteTopicExtraInfo() != null) {
                // The string "1" turns a toolbar on, and any other value or null turns it off; the
                // same test picks the rank view style on the next line.
                dateTimeItemView.setVisibility(TextUtils.equals("1" , topicExtraInfo.getVoteTopicExtraInfo().getShowDatetimeToolBar()) ? View.VISIBLE : View.GONE);
                voteSubjectFloatView.setRankViewStyle(TextUtils.equals("1" , topicExtraInfo.getVoteTopicExtraInfo().getShowRankToolBar()) );

                // Stores the vote URL in the shared OverallConfig singleton and sets its
                // force-refresh-session flag for code that reads them elsewhere.
                OverallConfig.getInstance().setVoteUrl(topicExtraInfo.getVoteTopicExtraInfo().getVoteUrl());
                OverallConfig.getInstance().setForceRefreshSessionId(true);

                if (voteSubjectTimerPrenseter == null) {
                    voteSubjectTimerPrenseter = new VoteSubjectTimerPrenseter(countDownView);
                    voteSubjectTimerPrenseter.excute(topicExtraInfo.getVoteTopicExtraInfo().getVoteDateStart() ,
                            topicExtraInfo.getVoteTopicExtraInfo().getVoteDateEnd());
                }

                if (splashFragment != null) {
                    // Passes the opening resources, their type and the splash container to the
                    // fragment placed there in initView.
                    splashFragment.setData(topicExtraInfo.getVoteTopicExtraInfo().getOpeningTheResources() ,
                            topicExtraInfo.getVoteTopicExtraInfo().getResourceType() , splashContainer);
                }

                if (topicExtraInfo.getVoteTopicExtraInfo().getVoteStyleSetting() != null) {
                    VoteTopicNavigationBean.DataDTO.TopicExtraInfoDTO.VoteTopicExtraInfoDTO.VoteStyleSettingDTO
                            voteStyleSetting = topicExtraInfo.getVoteTopicExtraInfo().getVoteStyleSetting();

                    // Stays null when the tool background or its URL is missing, and null is then
                    // passed to setBackImg.
                    String toolBgImg = null;
                    if (voteStyleSetting.getToolBackground() != null && StringUtil.isNotEmpty(voteStyleSetting.getToolBackground().getUrl()))
                        toolBgImg = voteStyleSetting.getToolBackground().getUrl();
                    // 背景图
                    voteSubjectFloatView.setBackImg(toolBgImg);


                    // rulerImgUrl stays null when no rule image is set; the call below still runs,
                    // with R.drawable.blue_pic as its last argument.
                    String rulerImgUrl = null;
                    if (voteStyleSetting.getActivityRule() != null && StringUtil.isNotEmpty(voteStyleSetting.getActivityRule().getUrl()))
                        rulerImgUrl = voteStyleSetting.getActivityRule().getUrl();
                    // 投票规则
                    rulerContainerView.setAlpha(1);
                    // The rule button becomes tappable through the alpha set just above, even when
                    // rulerImgUrl is null.
                    GlideUtil.loadImageForError(this , rulerImgUrl , rulerImg , R.drawable.blue_pic);

                    // 列表点赞图标图
                    if (voteStyleSetting.getListThumbUp() != null && StringUtil.isNotEmpty(voteStyleSetting.getListThumbUp().getUrl()))
                        Glide.with(this).load(voteStyleSetting.getListThumbUp().getUrl()).preload();
                    // 详情点赞图标图
                    if (voteStyleSetting.getInfoThumbUp() != null && StringUtil.isNotEmpty(voteStyleSetting.getInfoThumbUp().getUrl()))
                        Glide.with(this).load(voteStyleSetting.getInfoThumbUp().getUrl()).preload();

                    // 按钮组，按 sort 排序
                    List<VoteTopicNavigationBean.DataDTO.TopicExtraInfoDTO.VoteTopicExtraInfoDTO.VoteStyleSettingDTO.ButtonGroupsDTO>
                            buttonGroupsDTO = voteStyleSetting.getButtonGroupsDTO();
                    if (buttonGroupsDTO != null && buttonGroupsDTO.size() > 0) {
                        // Sorts in place, ascending by sort value. For example, buttons with sort
                        // 3, 1, 2 end up in the order 1, 2, 3. Because it works in place, the list
                        // stored in mData is reordered too.
                        buttonGroupsDTO.sort(new Comparator<VoteTopicNavigationBean.DataDTO.TopicExtraInfoDTO.VoteTopicExtraInfoDTO.VoteStyleSettingDTO.ButtonGroupsDTO>() {
                            @Override
                            public int compare(VoteTopicNavigationBean.DataDTO.TopicExtraInfoDTO.VoteTopicExtraInfoDTO.VoteStyleSettingDTO.ButtonGroupsDTO buttonGroupsDTO, VoteTopicNavigationBean.DataDTO.TopicExtraInfoDTO.VoteTopicExtraInfoDTO.VoteStyleSettingDTO.ButtonGroupsDTO t1) {
                                return buttonGroupsDTO.getSort() - t1.getSort();
                            }
                        });

                        // Appends one icon per enabled button to the strip in the sorted order.
                        addLotteryChildren(buttonGroupsDTO);
                    }
                }

            }

            // Reads the same topic extra info object as topicExtraInfo above.
            marqueeTextView.setText(data.getData().getTopicExtraInfo().getTopicName());

            // 活动头图
            GlideUtil.loadImage(this , topicExtraInfo.getImageUrl() , imageView);
            // Black fills the header behind the image while it loads or where it does not cover
            // the view.
            imageView.setBackgroundColor(Color.BLACK);

            // 收藏
            mDoCollectUtils = new DoCollectUtil(this , null , topicExtraInfo.getPubId() , NewsType.VOTE_SUBJECT.getType()+"");
            mDoCollectUtils.setReportUseParams(topicExtraInfo.getPubId() , topicExtraInfo.getNewsChannelId() ,
                    null , topicExtraInfo.getShareTitle() , topicExtraInfo.getShareUrl());

            // 统计点击
            CztvHttpRequest.addClickCount(topicExtraInfo.getPubId() ,
                    NewsType.VOTE_SUBJECT.getType() ,
                    topicExtraInfo.getNewsChannelId(),
                    topicExtraInfo.getSiteId());

            // 统计
            Gsutil.getInstance().reportStayForNewsDetail(1 , topicExtraInfo.getPubId() , topicExtraInfo.getNewsChannelId() , null, topicExtraInfo.getTopicName() , topicExtraInfo.getShareUrl() , "");

        }

        if (navNodes != null && navNodes.size() > 0) {
            // A single node still gets a pager and a tab; only the tab row is hidden.
            if (navNodes.size() == 1)
                tabItemView.setVisibility(View.GONE);

            adapter = new VoteSubjectViewPagerAdapter(
                    getSupportFragmentManager(),
                    navNodes , topicExtraInfo,
                    new VoteSubjectProjectFragment.OnRefreshListener(){

                        @Override
                        public void onRefresh(int position, VoteTopicDetailBean data) {
                            try {
                                // Only the page currently shown may change the shared float and
                                // circle views; callbacks for any other position are ignored.
                                if (viewPager.getCurrentItem() == position) {

                                    // The first node of the page's list supplies the labels. A
                                    // null at any step, or an empty list, throws, and the catch
                                    // below leaves the views unchanged.
                                    VoteTopicDetailBean.DataDTO.NodeListDTO nodeListDTO = data.getData().getNodeList().get(0);
                                    // 刷新当前view的统计数据
                                    voteSubjectFloatView.setCandidate(nodeListDTO.getNewsNum() , nodeListDTO.getToolUrlFirst());
                                    voteSubjectFloatView.getRankView().setText(nodeListDTO.getToolUrlThird());
                                    // The praise label is toolUrlSecond with "数" appended, so a
                                    // label X becomes "X数".
                                    voteSubjectFloatView.setPraise(data.getData().getCustomTotal()+"" ,
                                            nodeListDTO.getToolUrlSecond()+"数");
                                    voteSubjectFloatView.setVoteType(data.getData().getCustomVoteType() ,
                                            data.getData().getCustomVoteMaxNum());
                                    // onlyShowVoteStatus "1" hides the whole tool bar for this
                                    // page; onPageSelected applies the fragment's flag again when
                                    // pages change.
                                    voteSubjectFloatView.setVisibility(
                                            TextUtils.equals("1" , nodeListDTO.getOnlyShowVoteStatus()) ?
                                                    View.GONE : View.VISIBLE);

                                    // A non-zero custom vote type shows the circle, set up from
                                    // the style settings in mData and the page's min and max vote
                                    // counts. Type 0 hides it.
                                    if (data.getData().getCustomVoteType() != 0) {
                                        circleView.setVisibility(View.VISIBLE);
                                        circleView.initData(mData.getData().getTopicExtraInfo().getVoteTopicExtraInfo().getVoteStyleSetting() ,
                                                data.getData().getCustomVoteMaxNum() ,
                                                data.getData().getCustomVoteMinNum(),
                                                nodeListDTO.getToolUrlSecond());
                                    } else {
                                        circleView.setVisibility(View.GONE);
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                        }

                        @Override
                        public void onCheckedDataChange(int position, VoteTopicDetailBean data, HashMap<String, Integer> map) {
                            try {
                                if (viewPager.getCurrentItem() == position) {
                                    if (data.getData().getCustomVoteType() != 0)
                                        circleView.updateNumber(map);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    });
            // The pager's own view state is not saved, so it is not restored when the activity is
            // recreated.
            viewPager.setSaveEnabled(false);
            viewPager.setAdapter(adapter);
            // Linking here installs the listeners that keep tab selection and pager position in
            // sync. Those listeners stay in place after the default tabs are replaced below.
            tabLayout.setupWithViewPager(viewPager);

            // Drops the plain tabs made from adapter titles so that each one can be rebuilt with
            // the custom layout.
            tabLayout.removeAllTabs();
            for (int a = 0; a < adapter.getCount(); a++) {
                // Only the last tab gets 20dp of end padding. With three pages, indexes 0 and 1
                // get 0 and index 2 gets 20dp.
                boolean lastTab = a == adapter.getCount() - 1;

                TabLayout.Tab tableLayoutAT = tabLayout.newTab();
                View tabView = LayoutInflater.from(this).inflate(R.layout.item_tablayout_vote_subject , null);
                CustomSkinTextView textView = tabView.findViewById(R.id.item_tab_vote_subject_textId);
                textView.setText(adapter.getPageTitle(a));

                // Tab 0 is styled as selected up front because the first tab added to an empty
                // TabLayout becomes selected. The styles here must match those in
                // updateTabTextView.
                textView.setSkinTextColorResource(a == 0 ?
                        R.color.theme_3c4146_with_c9cacc : R.color.theme_20262B_with_8d8e8f);

                textView.setTypeface(a == 0 ?
                        OverallConfig.getInstance().getMedium() : OverallConfig.getInstance().getRegular());
                textView.setTextSize(a == 0 ? 15 : 14);

                tabView.setPadding(0 , 0 ,
                        DisplayUtil.dp2px(this , lastTab ? 20 : 0) , 0);

                tabView.findViewById(R.id.item_tab_vote_subject_inditorId)
                        .setVisibility(a == 0 ? View.VISIBLE : View.INVISIBLE);

                tableLayoutAT.setCustomView(tabView);

                tabLayout.addTab(tableLayoutAT);
            }
        } else
            tabItemView.setVisibility(View.GONE);
    }

    /**
     * Adds one icon per button whose status is not "0"; a null status still shows the button.
     * Tapping an icon first offers its link to UrlUtil.decodeUrl, and if that returns false it
     * falls back to lotteryOnlcik.
     */
    private void addLotteryChildren(List<VoteTopicNavigationBean.DataDTO.TopicExtraInfoDTO.VoteTopicExtraInfoDTO.VoteStyleSettingDTO.ButtonGroupsDTO> li) {
        for (VoteTopicNavigationBean.DataDTO.TopicExtraInfoDTO.VoteTopicExtraInfoDTO.VoteStyleSettingDTO.ButtonGroupsDTO item : li) {

            if ("0".equals(item.getStatus()))
                continue;

            View view = getLayoutInflater().inflate(R.layout.vote_lottery_item_icon, null);
            ImageView icon = view.findViewById(R.id.linkIcon);

            icon.setVisibility(View.VISIBLE);

            GlideUtil.loadImageNoHolder(this, item.getIcon(), icon);

            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A false result from decodeUrl sends the link to the login-gated web page in
                    // lotteryOnlcik.
                    if (!UrlUtil.decodeUrl(v.getContext(), item.getLinkTo())) {
                        lotteryOnlcik(item.getLinkTo());
                    }
                }
            });

            mDragLayoutContent.addView(view);
        }

        // 滚动到最右侧
        mDragLayout.postDelayed(()->mDragLayout.fullScroll(HorizontalScrollView.FOCUS_RIGHT),10);
    }

    /**
     * true applies the selected style (text colour, 15sp medium type, visible marker) and false
     * the normal one (14sp regular type, invisible marker). Tabs without a custom view are
     * skipped.
     */
    private void updateTabTextView(TabLayout.Tab tab , boolean yesOrNo) {
        if (tab == null ||tab.getCustomView() == null)
            return;

        CustomSkinTextView textView = tab.getCustomView().findViewById(R.id.item_tab_vote_subject_textId);
        View leftTop = tab.getCustomView().findViewById(R.id.item_tab_vote_subject_inditorId);

        textView.setSkinTextColorResource(yesOrNo ?
                R.color.theme_3c4146_with_c9cacc : R.color.theme_20262B_with_8d8e8f);

        textView.setTextSize(yesOrNo ? 15 : 14);
        textView.setTypeface(yesOrNo ?
                OverallConfig.getInstance().getMedium() : OverallConfig.getInstance().getRegular());
        leftTop.setVisibility(yesOrNo ? View.VISIBLE : View.INVISIBLE);
    }

    private void initView() {
        circleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the current page's fragment to submit its multiple-choice vote; it does
                // nothing before data and pages exist.
                if (mData != null && adapter != null &&
                        adapter.getRegisteredFragment(viewPager.getCurrentItem()) != null) {
                        ((VoteSubjectProjectFragment) adapter.getRegisteredFragment(viewPager.getCurrentItem()))
                                .requestMultipleVote();
                }
            }
        });
        // 预加载创建
        viewPager.setOffscreenPageLimit(3);

        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the loading state before sending the request again; requestData's
                // callbacks then replace it with content or the error view.
                loadingLayout.showLoading();
                requestData();
            }
        });

        // 排名回调
        voteSubjectFloatView.addOnSelectListener(new VoteSubjectFloatView.OnClickListener() {
            @Override
            public void onIndexClick() {
                // Posted so that it runs after pending layout. It selects the first tab, refreshes
                // page 0 and resets scrolling without animating the app bar. onActivityResult also
                // reaches this path by tapping the index view.
                tabLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        // The posted runnable can run after the activity has been destroyed, so it
                        // bails out then.
                        if (isDestroyed() || tabLayout == null)
                            return;

                        TabLayout.Tab tab = tabLayout.getTabAt(0);
                        if (tab != null)
                            tab.select();

                        if (adapter != null && adapter.getRegisteredFragment(0) != null) {
                            ((VoteSubjectProjectFragment) adapter.getRegisteredFragment(0)).doRefresh();
                            scrollToTop(false);
                        }
                    }                });
            }

            @Override
            public void onRankClick() {
                if (adapter == null)
                    return;

                String channelId = null;
                // The bounds check keeps get from throwing when the current index is past the end
                // of the node list; channelId then stays null.
                if (mData != null && mData.getData() != null &&
                        mData.getData().getNavNodes() != null &&
                        mData.getData().getNavNodes().size() > viewPager.getCurrentItem()) {
                    VoteTopicNavigationBean.DataDTO.NavNodesDTO item = mData.getData().getNavNodes().get(viewPager.getCurrentItem());
                    channelId = item.getChannelId();
                }

                VoteTopicNavigationBean.DataDTO.TopicExtraInfoDTO topicExtraInfo;
                // An empty placeholder stands in when no topic extra info was loaded, so the
                // copies further down never call methods on null.
                if (mData != null && mData.getData() != null && mData.getData().getTopicExtraInfo() != null)
                    topicExtraInfo = mData.getData().getTopicExtraInfo();
                else
                    topicExtraInfo = new VoteTopicNavigationBean.DataDTO.TopicExtraInfoDTO();


                // fatherChannelId
                String fatherChannelId = null;
                try {
                    fatherChannelId = Uri.parse("http://_blank" + mData.getData().getNavNodes().get(viewPager.getCurrentItem()).getUrl())
                            .getQueryParameter("fatherChannelId");
                } catch (Exception ignored) {
                }

                VoteRankParam voteRankParam = new VoteRankParam();
                voteRankParam.setFatherChannelId(fatherChannelId);
                voteRankParam.setChannelId(channelId);
                // Copies the counts and labels the float view currently shows, so the rank screen
                // opens with the same numbers.
                voteRankParam.setCandidateNumber(voteSubjectFloatView.getCandidateNumber());
                voteRankParam.setCandidateDesc(voteSubjectFloatView.getCandidateDesc());
                voteRankParam.setPraiseNumber(voteSubjectFloatView.getPraiseNumber());
                voteRankParam.setPraiseDesc(voteSubjectFloatView.getPraiseDesc());
                voteRankParam.setToolUrlThird(voteSubjectFloatView.getRankViewText());
                voteRankParam.setToolBackground(voteSubjectFloatView.getmBackImgUrl());
                voteRankParam.setVoteType(voteSubjectFloatView.getmVoteType());
                voteRankParam.setVoteMaxNum(voteSubjectFloatView.getmVoteMaxNum());
                // Per-page settings the adapter holds for the current position.
                VoteSubjectProjectParam voteSubjectProjectParam = adapter.getParams(viewPager.getCurrentItem());
                voteRankParam.setVoteUrl(voteSubjectProjectParam.getVoteUrl());
                voteRankParam.setSingleTotalUrl(voteSubjectProjectParam.getSingleTotalUrl());
                voteRankParam.setSubjectName(voteSubjectProjectParam.getSubjectName());
                voteRankParam.setChannelName(voteSubjectProjectParam.getChannelName());
                voteRankParam.setSubjectShareUrl(voteSubjectProjectParam.getSubjectShareUrl());
                voteRankParam.setInfoThumbUp(voteSubjectProjectParam.getInfoThumbUp());

                voteRankParam.setActivityStartTime(voteSubjectProjectParam.getActivityStartTime());
                voteRankParam.setActivityEndTime(voteSubjectProjectParam.getActivityEndTime());

                // toolUrlSecond and onlyShowVoteStatus are copied only when the current page has
                // already loaded its data.
                if (adapter.getRegisteredFragment(viewPager.getCurrentItem()) != null) {
                    VoteSubjectProjectFragment voteSubjectProjectFragment = (VoteSubjectProjectFragment) adapter.getRegisteredFragment(viewPager.getCurrentItem());
                    if (voteSubjectProjectFragment.getData() != null) {
                        voteRankParam.setToolUrlSecond(voteSubjectProjectFragment.getData().getData()
                                .getNodeList().get(0).getToolUrlSecond());
                        voteRankParam.setOnlyShowVoteStatus(voteSubjectProjectFragment.getData().getData().getNodeList().get(0).getOnlyShowVoteStatus());
                    }
                }

                // The rank screen gets a separate copy of the share and reporting fields, not the
                // response object itself.
                VoteRankParam.TopicExtraInfoDTO topicExtraInfoDTO = new VoteRankParam.TopicExtraInfoDTO();
                voteRankParam.setTopicExtraInfoDTO(topicExtraInfoDTO);

                topicExtraInfoDTO.setNewsChannelId(topicExtraInfo.getNewsChannelId());
                topicExtraInfoDTO.setForbidShare(topicExtraInfo.getForbidShare());
                topicExtraInfoDTO.setPubId(topicExtraInfo.getPubId());
                topicExtraInfoDTO.setShareTitle(topicExtraInfo.getShareTitle());
                topicExtraInfoDTO.setShareUrl(topicExtraInfo.getShareUrl());
                topicExtraInfoDTO.setSiteId(topicExtraInfo.getSiteId());
                topicExtraInfoDTO.setIsEn(topicExtraInfo.getIsEn());
                topicExtraInfoDTO.setSharePretext(topicExtraInfo.getSharePretext());
                topicExtraInfoDTO.setShareIconUrl(topicExtraInfo.getShareIconUrl());

                if (topicExtraInfo.getVoteTopicExtraInfo() != null) {
                    voteRankParam.setBroadUrl(topicExtraInfo.getVoteTopicExtraInfo().getBroadUrl());
                    voteRankParam.setEnableYiDun(topicExtraInfo.getVoteTopicExtraInfo().getEnableYiDun());
                }

                // Opens the rank list with the request code, so that onActivityResult can react
                // when the rank screen returns RESULT_OK.
                ARouter.getInstance()
                        .build("/news/subject_vote_rank_list_activity")
                        .withSerializable("data" , voteRankParam)
                        .navigation(
                                VoteSubjectActivity.this,
                                VOTE_SUBJECT_RANK_LIST_REQUEST_CODE);
            }
        });

        // 滑动 viewpageer
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                if (adapter != null &&
                        adapter.getRegisteredFragment(viewPager.getCurrentItem()) != null) {
                    VoteSubjectProjectFragment fragment = (VoteSubjectProjectFragment) adapter.getRegisteredFragment(viewPager.getCurrentItem());
                    fragment.doRefresh();
                    voteSubjectFloatView.setVisibility(fragment.isOnlyShowVoteStatus ?
                            View.GONE : View.VISIBLE);

                    // 滚动回顶部
                    scrollToTop(false);
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // 选项卡选中监听
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabTextView(tab , true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabTextView(tab , false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The splash fragment is built through the router and replaces whatever the splash
        // container holds under a fixed tag; loadView later gives it its data.
        splashFragment = (VoteSubjectSplashFragment) ARouter.getInstance().build("/news/subject_vote_splash_fragment").navigation();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.activity_vote_subject_splash_containerId , splashFragment , "VOTE_SUBJECT_SPLASH_TAG")
                .commit();
    }

    @OnClick({
            R.id.activity_vote_subject_gobackId,
            R.id.activity_vote_subject_scrolltopId,
            R.id.activity_vote_subject_shareId,
            R.id.activity_vote_subject_expand_iconId,
            R.id.activity_vote_subject_rulerId,
    })
    public void onClick(View view) {
        // A single handler covers the five buttons bound above and picks the action from the view
        // id.
        switch (view.getId()) {
            case R.id.activity_vote_subject_gobackId:
                finish();
                break;

            case R.id.activity_vote_subject_scrolltopId:
                scrollToTop(true);
                break;

            // Sharing needs loaded topic info and returns silently without it.
            case R.id.activity_vote_subject_shareId: {
                if (mData == null || mData.getData() == null
                    || mData.getData().getTopicExtraInfo() == null)
                    return;

                VoteTopicNavigationBean.DataDTO.TopicExtraInfoDTO topicExtraInfoDTO = mData.getData().getTopicExtraInfo();
                // isEn "1" passes true and any other value passes false.
                ShareUtils shareUtils = new ShareUtils(this, getSupportFragmentManager() , Boolean.valueOf(TextUtils.equals("1" , topicExtraInfoDTO.getIsEn())));
                shareUtils.setReportUseParams(topicExtraInfoDTO.getPubId(), topicExtraInfoDTO.getNewsChannelId()
                        , null, topicExtraInfoDTO.getShareTitle(), topicExtraInfoDTO.getShareUrl());
                // Third-party sharing targets are offered only when the topic allows sharing.
                shareUtils.setNeedThird(topicExtraInfoDTO.canShare());
                shareUtils.addShareStatisParam(topicExtraInfoDTO.getPubId(), NewsType.VOTE_SUBJECT.getType()+"", topicExtraInfoDTO.getNewsChannelId()
                        , topicExtraInfoDTO.getSiteId());
                shareUtils.setObjectId(topicExtraInfoDTO.getPubId());


                // Toggles the collect state, then shows the matching toast and refreshes the
                // collect icon in the share dialog.
                shareUtils.setUserCollectOnClickListener((v) -> {
                    if(mDoCollectUtils!=null)
                        mDoCollectUtils.updateStatus(new DoCollectUtil.CollectStatusCallback(){
                            @Override
                            public void callback(boolean success) {
                                CustomViewToastUtils.showCollectResult(VoteSubjectActivity.this , success ? "收藏成功" : "收藏已取消");
                                shareUtils.getmShareDialog().updateCollectStatus(mDoCollectUtils.getCollectStatus());
                            }
                        });
                });

                if (mDoCollectUtils != null)  {
                    // Registers a callback that only refreshes the dialog's collect state and
                    // skips a missing dialog. It is set before the helper is pointed at this
                    // topic's pubId.
                    mDoCollectUtils.setCollectGetStatusCallback(new DoCollectUtil.CollectGetStatusCallback(){
                        @Override
                        public void callback(boolean success) {
                            if (!(shareUtils == null || shareUtils.getmShareDialog() == null)){
                                shareUtils.getmShareDialog().onlyUpdateCollectStatus(mDoCollectUtils.getCollectStatus());
                            }
                        }
                    });
                    mDoCollectUtils.updatePubId(topicExtraInfoDTO.getPubId());
                }

                if (topicExtraInfoDTO.canShare()) {
                    shareUtils.setUserBrowserOnClickListener((v) -> {
                    });

                    shareUtils.setCopyOnClickListener((v) -> {
                    });
                }

                shareUtils.setBillOnClickListener(new ShareUtils.BillOnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the share poster screen with the topic's share fields; pubId is
                        // sent both as "pub_id" and as "comment_uuid".
                        ARouter.getInstance().build("/news/share_bill_activity")
                                .withString("title" , topicExtraInfoDTO.getShareTitle())
                                .withString("url" , topicExtraInfoDTO.getShareUrl())
                                .withString("image" , topicExtraInfoDTO.getShareIconUrl())
                                .withString("text" , topicExtraInfoDTO.getSharePretext())
                                .withString("type" , NewsType.VOTE_SUBJECT.getType()+"")
                                .withBoolean("is_boolead" , false)
                                .withString("time" , topicExtraInfoDTO.getPublishTime())
                                .withString("pub_id" , topicExtraInfoDTO.getPubId())
                                .withString("comment_uuid" , topicExtraInfoDTO.getPubId())
                                .navigation(v.getContext());
                    }
                });

                // sharePretext fills both the second and third arguments.
                shareUtils.showShare(topicExtraInfoDTO.getShareUrl(), topicExtraInfoDTO.getSharePretext()
                        , topicExtraInfoDTO.getSharePretext() , topicExtraInfoDTO.getShareIconUrl() , topicExtraInfoDTO.getShareTitle());
            }
            break;

            case R.id.activity_vote_subject_expand_iconId: {
                // Offers a popup list of all page titles with the current tab marked. Picking one
                // selects its tab, which also moves the pager through the listeners linked in
                // loadView.
                if (adapter != null && adapter.getCount() > 0) {
                    PopupWindowUtils utils = new PopupWindowUtils();
                    utils.showSubjectTabPopupWindow(this,
                            adapter.getPageTitles(),
                            tabItemView,
                            tabLayout.getSelectedTabPosition(),
                            position -> {
                                try {
                                    tabLayout.selectTab(tabLayout.getTabAt(position));
                                } catch (Exception ignored){
                                }
                            });
                }
            }
            break;

            case R.id.activity_vote_subject_rulerId: {
                // Alpha stays as the layout set it until loadView raises it to 1; while it is 0,
                // or before topic info has loaded, a tap does nothing.
                if (view.getAlpha() == 0 || mData == null || mData.getData() == null
                    || mData.getData().getTopicExtraInfo() == null)
                    return;

                if (rulerDialogFragment == null)
                    rulerDialogFragment = (VoteSubjectRulerDialogFragment) ARouter.getInstance().build("/news/subject_vote_ruler_dialogfragment").navigation();
                // The dialog shows the topic's desc text, set again before each show.
                rulerDialogFragment.setData(mData.getData().getTopicExtraInfo().getDesc());
                rulerDialogFragment.show(getSupportFragmentManager() , "VOTE_SUBJECT_RULER");
            }
            break;
            default:
                break;
        }
    }

    //扭蛋机点击
    private void lotteryOnlcik(String linkUrl){
        // Opens the link as a web page only when loginCheck passes; exceptions are swallowed and
        // nothing opens.
        try {
            //需登录
            if(!LoginInterceptor.loginCheck())
                return;

            DispatchActivity.launchToWebActivity(linkUrl,  this, "blank_h5");

        } catch (Exception ignored) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK return from the rank list acts here, by tapping the float view's index
        // view.
        if (resultCode == RESULT_OK
                && requestCode == VOTE_SUBJECT_RANK_LIST_REQUEST_CODE) {
            if (!isDestroyed()) {
                if (voteSubjectFloatView != null && voteSubjectFloatView.getIndexView() != null)
                    voteSubjectFloatView.getIndexView().performClick();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 统计
        if (mData != null && mData.getData() != null && mData.getData().getTopicExtraInfo() != null) {
            VoteTopicNavigationBean.DataDTO.TopicExtraInfoDTO topicExtraInfo = mData.getData().getTopicExtraInfo();
            // Reported with 1 on every resume once data exists; onPause sends the matching call
            // with 0.
            Gsutil.getInstance().reportStayForNewsDetail(1 , topicExtraInfo.getPubId() , topicExtraInfo.getNewsChannelId() , null, topicExtraInfo.getTopicName() , topicExtraInfo.getShareUrl() , "");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 统计
        if (mData != null && mData.getData() != null && mData.getData().getTopicExtraInfo() != null) {
            VoteTopicNavigationBean.DataDTO.TopicExtraInfoDTO topicExtraInfo = mData.getData().getTopicExtraInfo();
            Gsutil.getInstance().reportStayForNewsDetail(0 , topicExtraInfo.getPubId() , topicExtraInfo.getNewsChannelId() , null, topicExtraInfo.getTopicName() , topicExtraInfo.getShareUrl() , "");
        }
    }


    /**
     * Scrolls the current page back to its start, and expands the app bar with animation only when
     * animate is true. With no project fragment for the current page it expands the app bar,
     * animated even if animate is false, and returns false.
     */
    private boolean scrollToTop(boolean animate) {

        if (adapter == null || adapter.getRegisteredFragment(viewPager.getCurrentItem()) == null
            || !(adapter.getRegisteredFragment(viewPager.getCurrentItem()) instanceof VoteSubjectProjectFragment)) {
            appBarLayout.setExpanded(true, true);
            return false;
        }

        boolean searchFragmentAcitve = false;

        final VoteSubjectProjectFragment fragment = ((VoteSubjectProjectFragment) adapter.getRegisteredFragment(viewPager.getCurrentItem()));
        // Search counts as active only when its fragment has a view and its container is visible.
        if (fragment.searchFragment != null
            && fragment.searchFragment.getView() != null
            && fragment.searchContainer.getVisibility() == View.VISIBLE)
            searchFragmentAcitve = true;

        final RecyclerView recyclerView = fragment.getView().findViewById(R.id.fragment_vote_subject_recycleviewId);
        final NestedScrollView nestedScrollView = fragment.getView().findViewById(R.id.fragment_vote_subject_scrollId);

        // Both branches reset the page's scroll view and main list; the search branch also resets
        // the search result list.
        if (searchFragmentAcitve) {
            nestedScrollView.stopNestedScroll();
            nestedScrollView.scrollTo(0, 0);
            final RecyclerView recyclerView1 = fragment.searchFragment.getView().findViewById(R.id.fragment_vote_search_recycleviewId);
            recyclerView1.stopScroll();
            recyclerView1.scrollToPosition(0);
            recyclerView.stopScroll();
            recyclerView.scrollToPosition(0);
            // Any app bar fling is stopped before expanding so that it cannot carry on after the
            // reset.
            if (appBarBehavior != null)
                appBarBehavior.stopAppbarLayoutFling(appBarLayout);
            if (animate)
                appBarLayout.setExpanded(true, true);
            return true;
        } else {
            nestedScrollView.stopNestedScroll();
            nestedScrollView.scrollTo(0, 0);
            recyclerView.stopScroll();
            recyclerView.scrollToPosition(0);
        }

        if (appBarBehavior != null)
            appBarBehavior.stopAppbarLayoutFling(appBarLayout);
        if (animate)
            appBarLayout.setExpanded(true, true);
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 获得当前得到焦点的View
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            // Builds the focused field's box from its window position and size and tests the touch
            // against it. For a field at (40, 300) sized 200x60, the box is x 40 to 240 and y 300
            // to 360, so a touch at (100, 330) keeps the keyboard and one at (100, 500) hides it.
            // The inequalities are strict, so a touch exactly on an edge counts as outside.
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;

    }

    //强制隐藏输入法键盘
    private void hideSoftInput(IBinder token) {
        // Moves focus to the root view so that the field loses focus as well, then hides the
        // keyboard with HIDE_NOT_ALWAYS. A null token does nothing.
        if (token != null) {
            rootView.setFocusable(true);
            rootView.setFocusableInTouchMode(true);
            rootView.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


        // Stops the countdown, which exists only if a load succeeded.
        if (voteSubjectTimerPrenseter != null)
            voteSubjectTimerPrenseter.release();

        // Clears the float view's listener so its taps no longer reach this activity's handlers.
        if (voteSubjectFloatView != null)
            voteSubjectFloatView.addOnSelectListener(null);
    }
}
