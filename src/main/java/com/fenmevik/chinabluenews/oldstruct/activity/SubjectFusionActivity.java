/*
 * Shows one topic collection page. After ButterKnife binds the views and ARouter injects id, a
 * single request fetches the topic, and loadViewByData builds a horizontal tab strip, a ViewPager
 * of matching pages, and the header title, image and intro. The tab strip and the pager follow
 * each other: clicking a tab moves the pager and recentres the tab, and swiping a page selects its
 * tab. mData is set only after a response with status "0" arrives, and it gates sharing,
 * collecting and the stay reports, which send 1 while the page is shown and 0 when it pauses.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.bluehotranklist.NoScrollViewPager;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.adapter.SubjectFusionNavigationAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.SubjectHorizontalAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.listener.AppBarLayoutStateChangeListener;
import com.fenmevik.chinabluenews.oldstruct.model.subject.TopCollectBean;
import com.fenmevik.chinabluenews.push.gs.Gsutil;
import com.fenmevik.chinabluenews.scrollnews.MarqueeTextView;
import com.fenmevik.chinabluenews.ui.verticaltablayout.util.DisplayUtil;
import com.fenmevik.chinabluenews.utils.CustomViewToastUtils;
import com.fenmevik.chinabluenews.utils.DoCollectUtil;
import com.fenmevik.chinabluenews.utils.ShareUtils;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

public class SubjectFusionActivity extends BaseActivity {

    @BindView(R.id.iv_special)
    ImageView ivImageIntro;
    @BindView(R.id.tv_news_intro)
    TextView tvIntro;
    @BindView(R.id.subject_header_icon_lineId)
    View lineView;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.go_back_btn)
    ImageView go_back_btn;
    @BindView(R.id.pinnedListView)
    NoScrollViewPager mViewPager;
    @BindView(R.id.re_recyclerview)
    RecyclerView re_recycleView;
    SubjectHorizontalAdapter adapter;
    /**
     * Holds the navigation nodes. It is passed to the SubjectHorizontalAdapter constructor, then
     * filled with the same nodes that are added to the adapter.
     */
    List<TopCollectBean.DataBean.NavNodesBean> list;

    /**
     * Filled by ARouter.inject in onCreate from the launching route, then sent as the topic id to
     * getTopCollect.
     */
    @Autowired
    String id ;

    /**
     * Makes the addClick(0) call in loadViewByData run only on the first successful load.
     */
    boolean isFirst = true;

    @BindView(R.id.abl)
    AppBarLayout abl;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;

    @BindView(R.id.hot_live_title)
    MarqueeTextView mAppbarTitle;

    /**
     * Topic data from the last successful load. It stays null until a status "0" response arrives,
     * and the share, resume and pause paths check it before use.
     */
    TopCollectBean.DataBean mData;
    SubjectFusionNavigationAdapter subjectFusionNavigationAdapter;
    private DoCollectUtil mDoCollectUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_fusion);
        // Views must be bound before initView and initListener touch them, and inject must run
        // before requestData so that id is set.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initView();
        initListener();
        requestData();
    }

    private void requestData() {
        // Only a response with a non-null body and non-null data reaches loadViewByData. Any other
        // response is dropped here, so the page stays empty and mData stays null.
        CztvHttpRequest.getTopCollect(id,new JsonCallback<TopCollectBean>() {
            @Override
            public void onSuccess(Response<TopCollectBean> response) {
                if (response!=null&&response.body()!=null&&response.body().getData()!=null){
                    loadViewByData(response.body());
                }
            }
        });
    }

    private void initView() {
        list = new ArrayList<>();
        ivRight.setVisibility(View.VISIBLE);
        // Swiping to a page marks the tab at the same index as selected. The pager gets its
        // adapter only after the tab adapter is created in loadViewByData, so page events never
        // find adapter unset.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                adapter.changeSelected(position);
                addClick(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Builds the page from one response in order: tab strip, header info with the first stay
     * report, then the pager. The pager's pages come from the tab adapter's data, so the tabs must
     * be filled first.
     */
    private void loadViewByData(TopCollectBean body) {
        // Status "0" means success. Any other status shows the server message and leaves the page
        // untouched.
        if (!TextUtils.equals("0",body.getStatus())){
            ToastUtils.show(body.getMsg());
            return;
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //实现横向滚动
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        re_recycleView.setLayoutManager(linearLayoutManager);
        adapter = new SubjectHorizontalAdapter(this,list);
        re_recycleView.setAdapter(adapter);
        // Every tab gets 6dp on its right. The first tab also gets 14dp on its left, and the last
        // gets 14dp on its right instead of 6dp. With three nodes, position 0 gets left 14 and
        // right 6, position 1 gets right 6, and position 2 gets right 14. With a single node, only
        // the first-tab branch applies.
        re_recycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                outRect.right = DisplayUtil.dp2px(SubjectFusionActivity.this,6);
                if (position==0){
                    outRect.left = DisplayUtil.dp2px(SubjectFusionActivity.this,14);
                }else if (position == body.getData().getNavNodes().size()-1){
                    outRect.right = DisplayUtil.dp2px(SubjectFusionActivity.this,14);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseRecycleQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                if (!(o instanceof TopCollectBean.DataBean.NavNodesBean)){
                    return;
                }
                TopCollectBean.DataBean.NavNodesBean bean = (TopCollectBean.DataBean.NavNodesBean) o;
                // The pager moves only if it has a page at this index. Changing the page also
                // fires onPageSelected, which selects the same tab again. The highlight and
                // recentring below happen either way.
                if (subjectFusionNavigationAdapter!=null&&subjectFusionNavigationAdapter.getCount()>position){
                    mViewPager.setCurrentItem(position);
                }
                adapter.changeSelected(position);
                moveToMiddle(view);
            }
        });
        // The nodes go into both the adapter and list. The pager adapter later reads its pages
        // from adapter.getmData().
        adapter.addAll(body.getData().getNavNodes());
        list.addAll(body.getData().getNavNodes());
        adapter.notifyDataSetChanged();

        mData = body.getData();
        if (mData!=null&&mData.getTopicExtraInfo()!=null){
            if (body.getData().getTopicExtraInfo().getTopicName()!=null){
                mAppbarTitle.setText(body.getData().getTopicExtraInfo().getTopicName().trim());
            }
            TopCollectBean.DataBean.TopicExtraInfoBean extraInfo = mData.getTopicExtraInfo();
            // onResume ran before mData existed, so the first "shown" report (1) is sent here once
            // data arrives.
            Gsutil.getInstance().reportStayForNewsDetail(1,extraInfo.getPubId(),extraInfo.getNewsChannelId(),null,extraInfo.getTopicName(),extraInfo.getShareUrl(),"");

            // Created only when topicExtraInfo is present. doShare reads and toggles the collect
            // status through it.
            mDoCollectUtils = new DoCollectUtil(this, null, mData.getTopicExtraInfo().getPubId(), NewsType.TOPIC_COLLECT.getType() + "");
            mDoCollectUtils.setReportUseParams(mData.getTopicExtraInfo().getPubId(),mData.getTopicExtraInfo().getNewsChannelId(),null,mData.getTopicExtraInfo().getShareTitle(),mData.getTopicExtraInfo().getShareUrl());

            GlideUtil.loadImage(this, mData.getTopicExtraInfo().getImageUrl(), ivImageIntro);

        }
        TopCollectBean.DataBean.TopicExtraInfoBean info = body.getData().getTopicExtraInfo();
        // The intro and its divider line are shown only when the trimmed description is non-empty.
        // A description of "  " trims to empty and hides both, and so does a null description or
        // missing info.
        if (info!=null&&info.getDesc()!=null){
            tvIntro.setText(info.getDesc().trim());
            tvIntro.setVisibility(StringUtil.isEmpty(info.getDesc().trim())?View.GONE:View.VISIBLE);
            lineView.setVisibility(StringUtil.isEmpty(info.getDesc().trim())?View.GONE:View.VISIBLE);
        }else{
            tvIntro.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
        // Built once, from the tab adapter's data, so page i matches tab i.
        if (subjectFusionNavigationAdapter == null) {
            subjectFusionNavigationAdapter = new SubjectFusionNavigationAdapter(getSupportFragmentManager(), adapter.getmData());
            mViewPager.setAdapter(subjectFusionNavigationAdapter);
        }
        if (isFirst) {
            isFirst = false;
            addClick(0);
        }
    }

    /**
     * Scrolls the strip so the tab's left edge moves to screenWidth/2 − width/2, measured in the
     * strip's own coordinates. For example, with screenWidth 1080 and a 200px tab at left 700,
     * scrollX = 700 − (540 − 100) = 260. A negative result scrolls the strip the other way.
     */
    public void moveToMiddle(View view) {
        //计算居中需要移动的距离
        int w = view.getWidth();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int scrollX = view.getLeft() - (screenWidth / 2 - w / 2);
        //开始移动
        re_recycleView.scrollBy(scrollX,0);
    }

    private void initListener() {
        abl.addOnOffsetChangedListener(new AppBarLayoutStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // COLLAPSED shows the title over a white scrim. EXPANDED falls through to
                // INTERMEDIATE, so both hide the title and use a transparent scrim.
                switch (state) {
                    case COLLAPSED:
                        //折叠时触发
                        mAppbarTitle.setVisibility(View.VISIBLE);

                        mCollapsingToolbarLayout.setContentScrimColor(getResources().getColor(com.rich.oauth.R.color.white));
                        break;
                    case EXPANDED:
                        //展开时触发
                    case INTERMEDIATE:
                        //操作时触发
                        mAppbarTitle.setVisibility(View.GONE);
                        mCollapsingToolbarLayout.setContentScrimColor(getResources().getColor(com.fenmevik.loadimage.R.color.transparent));
                        break;
                }
            }
        });

    }



    @OnClick({R.id.go_back_btn, R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                // Sharing is possible only after the topic has loaded.
                if (mData != null) {
                    doShare();
                }
                break;
            case R.id.go_back_btn:
                finish();
                break;

                default:
        }
    }

    /**
     * Builds a new ShareUtils on each call and configures it from topicExtraInfo. Third-party
     * targets follow canShare(), statistics and report parameters use pubId and the channel id,
     * and the collect button toggles through mDoCollectUtils. Each toggle shows a result toast and
     * refreshes the dialog's collect icon.
     */
    public void doShare() {
        if (mData != null &&mData.getTopicExtraInfo() != null) {
            ShareUtils shareUtils = new ShareUtils(this, getSupportFragmentManager());
            shareUtils.setNeedThird(mData.getTopicExtraInfo().canShare());
            shareUtils.addShareStatisParam(mData.getTopicExtraInfo().getPubId(), NewsType.TOPIC_COLLECT.getType() + "", mData.getTopicExtraInfo().getNewsChannelId(), "1");
            shareUtils.setReportUseParams(mData.getTopicExtraInfo().getPubId(),mData.getTopicExtraInfo().getNewsChannelId(),null,mData.getTopicExtraInfo().getShareTitle(),mData.getTopicExtraInfo().getShareUrl());
            shareUtils.setObjectId(mData.getTopicExtraInfo().getPubId());
            shareUtils.setPubId(mData.getTopicExtraInfo().getPubId());
            shareUtils.setUserCollectOnClickListener(v -> {
                if (mDoCollectUtils != null) {
                    mDoCollectUtils.updateStatus(new DoCollectUtil.CollectStatusCallback() {
                        @Override
                        public void callback(boolean isCollected) {
                            CustomViewToastUtils.showCollectResult(SubjectFusionActivity.this, isCollected ? "收藏成功" : "收藏已取消");
                            shareUtils.getmShareDialog().updateCollectStatus(SubjectFusionActivity.this.mDoCollectUtils.getCollectStatus());
                        }
                    });
                }
            });
            // Sets the dialog's collect icon to the current status before the dialog is shown.
            shareUtils.getmShareDialog().updateCollectStatus(mDoCollectUtils.getCollectStatus());
            // The browser and copy handlers are attached only when sharing is allowed.
            if (mData.getTopicExtraInfo().canShare()) {
                shareUtils.setUserBrowserOnClickListener(view -> {

                });
                shareUtils.setCopyOnClickListener(view -> {

                });
            }
            // sharePretext is passed as two of the arguments.
            shareUtils.showShare(mData.getTopicExtraInfo().getShareUrl(), mData.getTopicExtraInfo().getSharePretext(),
                    mData.getTopicExtraInfo().getSharePretext(), mData.getTopicExtraInfo().getImageUrl(), mData.getTopicExtraInfo().getShareTitle());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends 1 only once data exists. It pairs with the 0 sent in onPause, so each pair
        // brackets one visible period.
        if (mData!=null&&mData.getTopicExtraInfo()!=null) {
            TopCollectBean.DataBean.TopicExtraInfoBean extraInfo = mData.getTopicExtraInfo();
            Gsutil.getInstance().reportStayForNewsDetail(1,extraInfo.getPubId(),extraInfo.getNewsChannelId(),null,extraInfo.getTopicName(),extraInfo.getShareUrl(),"");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks the end of the visible period that began at load or at the last resume.
        if (mData!=null&&mData.getTopicExtraInfo()!=null) {
            TopCollectBean.DataBean.TopicExtraInfoBean extraInfo = mData.getTopicExtraInfo();
            Gsutil.getInstance().reportStayForNewsDetail(0,extraInfo.getPubId(),extraInfo.getNewsChannelId(),null,extraInfo.getTopicName(),extraInfo.getShareUrl(),"");
        }
    }

    private void addClick(int position) {
    }

    @Override
    public void initSwipeBackFinish() {

    }
}
