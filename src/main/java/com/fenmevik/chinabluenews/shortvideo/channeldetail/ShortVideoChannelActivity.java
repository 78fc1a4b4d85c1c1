/*
 * Runs a channel detail page: a header with the channel's cover, background, name and description
 * sits above a vertical list inside a NestedScrollView, with a top bar that fades in as the page
 * scrolls. A NewsColumnListPresenter owns the list adapter and the loading; pull-to-refresh and
 * load-more gestures are forwarded to it, and it reports back through the View contract methods.
 * The first data callback with usable content fills the header and asks the server whether the
 * channel is subscribed, which sets both follow icons. The scroll listener and the refresh header
 * listener both move the parallax image, sharing mOffset and mScrollY so the two movements
 * combine.
 */
package com.fenmevik.chinabluenews.shortvideo.channeldetail;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.bluemediamain.BlueMediaOrder;
import com.fenmevik.chinabluenews.bluemediamain.BlueNewsListController;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.OrderTypeIcon;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.NewsColumnListPresenter;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.contract.NewsColumnListBlueContract;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.shortvideo.fullscreenplay.ShortVideoManager;
import com.fenmevik.chinabluenews.subscrible.SubscribeInfo;
import com.fenmevik.chinabluenews.ui.verticaltablayout.util.DisplayUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.xinlan.utilstools.FinalStatusBarUtil;
import com.soldemex.trafficsound.R;

/**
 * @category 短视频频道详情页
 */

public class ShortVideoChannelActivity extends BaseActivity implements NewsColumnListBlueContract.View {


    @BindView(R.id.rl_top_layout)
    RelativeLayout topLayout;

    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.attention)
    ImageView ivAttention;
    @BindView(R.id.attention2)
    ImageView ivAttentionTop;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(com.galrimex.data.R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.go_back_btn)
    ImageView goBackBtn;
    @BindView(R.id.iv_channel_logo)
    ImageView ivChannelLogo;
    @BindView(R.id.tv_channel_name)
    TextView tvChannelName;
    @BindView(com.galrimex.data.R.id.parallax)
    ImageView parallax;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    /**
     * Half of the refresh header's current pull offset, written in onHeaderMoving and read by the
     * scroll listener when placing the parallax image.
     */
    private int mOffset = 0;
    /**
     * Scroll distance clamped to 0..headerHeight, written by the scroll listener and read by
     * onHeaderMoving so a pull and a scroll add up.
     */
    private int mScrollY = 0;
    public String url;
    private NewsColumnListPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_view_channel);
        // Binding must come before initView, which touches the bound views at once.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initView();
        // initData calls mPresenter.start, so it must follow initView, where mPresenter is
        // created.
        initData();
        // Starts the shared list index at 0, so the scroll in onResume lands at the top on a fresh
        // open.
        ShortVideoManager.getInstance().setIndex(0);
        FinalStatusBarUtil.setDarkMode(this);
    }

    private void initData() {
        mPresenter.start();
        // Triggers the refresh layout, whose onRefresh listener calls mPresenter.onRefresh to load
        // the first page.
        autoRefresh();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        // Scrolls the list to whatever index ShortVideoManager holds; right after onCreate that is
        // 0.
        recyclerView.scrollToPosition(ShortVideoManager.getInstance().getIndex());
        super.onResume();
    }

    private void initView() {
        mPresenter = new NewsColumnListPresenter(this, "9", new ShortVideoChannelAdapter(this));
        // Registers the presenter in the shared manager under the key "ShortVideoChannelActivity".
        ShortVideoManager.getInstance().setNewsColumnListPresenter("ShortVideoChannelActivity", mPresenter);
        mPresenter.setOnDateGetListener(data -> {
            // Channel header is filled only once, from the first node
            if (tvChannelName.getText().toString().isEmpty()) {
                // Returning here leaves the channel name empty, so the header is attempted again
                // on the next data callback.
                if (data.getData().getNodeList().isEmpty()) {
                    return;
                }
                NewBlueNewsColumnListEntity.DataBean.NodeListBean channelBean = data.getData().getNodeList().get(0);
                if (channelBean == null) {
                    return;
                }
                GlideUtil.loadCircleImage(this, channelBean.getCover(), ivChannelLogo, R.mipmap.short_video_default_avatar);
                GlideUtil.loadCircleImageWithBorder(this, channelBean.getCover(), avatar, 2, R.mipmap.short_video_default_avatar, Color.parseColor("#FFFFFF"));
                GlideUtil.loadImage(this, channelBean.getBackground(), parallax, R.mipmap.short_video_chanel_top_bg);
                // With no contents the channel name stays empty, and the header is rebuilt on
                // every later callback until a name arrives.
                if (!channelBean.getContents().isEmpty()) {
                    tvChannelName.setText(channelBean.getContents().get(0).getChannelName());
                }
                tvChannelName.getPaint().setFakeBoldText(true);
                nickname.setText(channelBean.getName());
                nickname.getPaint().setFakeBoldText(true);
                tvDes.setText(channelBean.getDesc());
                // The VIP badge shows only when isVip is exactly "1"; null or any other value
                // hides it.
                ivVip.setVisibility("1".equals(channelBean.getIsVip()) ? View.VISIBLE : View.GONE);

                ivAttention.setTag("");
                ivAttentionTop.setTag("");
                // Kept in a local so the asynchronous callback uses the id of the node it was
                // started for.
                String channelId = channelBean.getId();
                CztvHttpRequest.isSubscribe(channelBean.getId(), new JsonCallback<SubscribeInfo>() {
                    @Override
                    public void onSuccess(Response<SubscribeInfo> response) {
                        // Only status "0" updates the follow icons; any other status leaves them
                        // untouched.
                        if ("0".equals(response.body().getStatus())) {
                            BlueMediaOrder.getInstance().setBlueMediaOrder(channelId, response.body().getData().getIsPraise(), "", OrderTypeIcon.SHORT_VIDEO, ivAttention, ivAttentionTop);
                        }
                    }
                });
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mPresenter.getAdapter());

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.onRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.onLoadMore();
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // Example: a pull offset of 200 px with mScrollY 0 moves the image down 100 px,
                // half the pull.
                mOffset = offset / 2;
                parallax.setTranslationY(mOffset - mScrollY);
                // The top bar fades out while pulling: at percent 0.4 its alpha is 0.6, and at or
                // past a full pull it is 0.
                topLayout.setAlpha(1 - Math.min(percent, 1));
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int lastScrollY = 0;
            // Header height in pixels; scrolling past it ends the fade and the clamped parallax.
            private int headerHeight = DisplayUtil.dp2px(ShortVideoChannelActivity.this, 150);
            // White with its alpha byte cleared, so a computed alpha can be ORed into the top 8
            // bits.
            private int baseColor = ContextCompat.getColor(getApplicationContext(), com.rich.oauth.R.color.white) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fade in the top bar and move the header image while scrolling through the header area
                if (lastScrollY < headerHeight) {
                    scrollY = Math.min(headerHeight, scrollY);
                    mScrollY = scrollY > headerHeight ? headerHeight : scrollY;
                    if (mScrollY > 0) {
                        goBackBtn.setImageResource(R.mipmap.short_video_icon_grey_back);
                    } else {
                        goBackBtn.setImageResource(R.mipmap.short_video_icon_white_back);
                    }
                    topLayout.setAlpha(mScrollY * 1.0f / headerHeight);
                    // Example: headerHeight 450 px and mScrollY 225 give alpha 127 (integer
                    // division), so the background becomes 0x7FFFFFFF.
                    int alpha = 255 * mScrollY / headerHeight;
                    topLayout.setBackgroundColor((alpha << 24) | baseColor);
                    parallax.setTranslationY(mOffset - mScrollY);
                } else {
                    // Past the header the image simply follows the previous scroll position,
                    // ignoring any pull offset.
                    parallax.setTranslationY(-lastScrollY);
                }
                // The top bar's logo, name and follow icon are hidden only at exactly 0; any
                // scroll shows them.
                if (scrollY == 0) {
                    ivChannelLogo.setVisibility(View.GONE);
                    tvChannelName.setVisibility(View.GONE);
                    ivAttentionTop.setVisibility(View.GONE);
                } else {
                    ivChannelLogo.setVisibility(View.VISIBLE);
                    tvChannelName.setVisibility(View.VISIBLE);
                    ivAttentionTop.setVisibility(View.VISIBLE);
                }
                lastScrollY = scrollY;
            }
        });
        // The top bar starts fully transparent until the first scroll event sets its color.
        topLayout.setBackgroundColor(0x00000000);
    }

    /**
     * The contract methods left empty here do nothing when the presenter calls them.
     */
    @Override
    public void setToolbarTitle(String title) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(int i) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void setRecyclerViewAdapter(RecyclerView.Adapter adapter) {
        // Replaces the adapter attached in initView with the one the presenter supplies.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public Bundle getFragmentBundle() {
        // The launching intent's extras stand in for fragment arguments; null when the intent
        // carried none.
        return getIntent().getExtras();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void removeSelf() {

    }

    @Override
    public void getDataFail() {

    }

    @Override
    public void scrollRecyclerViewToPos(int i) {

    }

    @Override
    public void stopLoadMore() {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void stopRefresh(int orderPos) {
        // orderPos is not used; the refresh indicator just stops.
        refreshLayout.finishRefresh();
    }

    @Override
    public void autoRefresh() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void showContent() {
        // Skips attaching the video status controller once the activity is finishing.
        if (!isFinishing()) {
            mPresenter.setIVideoStatusChange(new BlueNewsListController(getContext(), getVideoStatusListen()));
        }
    }

    /** The form the list presenter calls once its page has loaded. */
    @Override
    public void showContent(boolean isNet) {
        // isNet is ignored; both forms of showContent act the same.
        showContent();
    }


    @OnClick(R.id.go_back_btn)
    public void onViewClicked() {
        // Only this on-screen back button resets the index; the system back key goes through
        // onBackPressed, which leaves it unchanged.
        ShortVideoManager.getInstance().setIndex(0);
        finish();
    }
}
