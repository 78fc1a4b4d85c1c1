/*
 * Shows a news column screen. onCreate reads the column id, name, type and needUser flag from the
 * intent extras, picks one of two list fragments by type and adds it to fragment_lay while
 * LoadingLayout shows its loading state. The chosen fragment reports back through a callback,
 * which either switches to the error view or passes the loaded entity to setHeaderView.
 * setHeaderView fills the collapsing header from the first node, starts the subscription query and
 * registers, at most once, an app-bar offset listener that swaps the toolbar content between
 * expanded and collapsed states. The home button returns to MainActivity, and onDestroy releases
 * the audio presenter keyed by the request URL.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.bluemediamain.BlueMediaOrder;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.OrderTypeIcon;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.oldstruct.listener.AppBarLayoutStateChangeListener;
import com.fenmevik.chinabluenews.scrollnews.MarqueeTextView;
import com.fenmevik.chinabluenews.subscrible.SubscribeInfo;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.utils.PlayAudioUtils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.FinalStatusBarUtil;
import com.xinlan.utilstools.ScreemUtils;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import skin.support.design.widget.SkinMaterialCollapsingToolbarLayout;

public class NewsColumnListActivityBlue extends BaseActivity {

    @BindView(R.id.more_news_header_icon)
    View                           mNewsHeader;
    @BindView(R.id.iv_subscribe_channel)
    ImageView              iv_right_subscribe;
    @BindView(R.id.go_back_btn)
    ImageView                      go_back_btn;
    @BindView(R.id.columndetail_imgId)
    ImageView                      mColumndetailLogo;
    @BindView(R.id.iv_jump_main)
    View                           mHomeView;
    @BindView(R.id.abl)
    AppBarLayout                   abl;
    @BindView(R.id.collapsingToolbarLayout)
    SkinMaterialCollapsingToolbarLayout mCollapsingToolbarLayout;
    LoadingLayout mLoadingLayout;
    boolean needUser;
    NewsColumnListFragmentBlue mNewsListFragment;
    TextView                   mDesc;
    TextView                   mNewsNum;
    GetMoreListFragmentBlue mGetMoreListFragmentBlue;
    String                     name;
    MarqueeTextView mAppbarTitle;
    ImageView                  mTopSecondaryBackground;
    Toolbar                    mToolbar;
    /**
     * Passed as the list fragment's type, with "0" used when it is empty.
     */
    String                  categoryTpye;
    /**
     * Either a plain column id or a full API path carrying an id query parameter; onCreate tells
     * them apart.
     */
    String id = "";
    /**
     * Set from the first node in setHeaderView and read again by the offset listener, so the
     * subscribe icon reappears on collapse only for subscribable columns.
     */
    private boolean mCanClientSubscribe = false;
    /**
     * Assigned only in the list-fragment branch of onCreate, and also used as the PlayAudioUtils
     * key in onDestroy.
     */
    private String                 mRequestUrl;
    private String mChannelId;
    /**
     * Keeps initListener from adding a second offset listener when setHeaderView runs again.
     */
    private boolean mOffsetListenerAdded = false;

    /**
     * Forwarded to the list fragment as target_param.
     */
    String target;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_columnlist);

        // Injection and binding must come before the view lookups below; ButterKnife.bind fills
        // the @BindView fields through NewsColumnListActivityBlue_ViewBinding.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        FinalStatusBarUtil.setDarkMode(this);

        mLoadingLayout = findViewById(R.id.loading_layout);
        mLoadingLayout.setErrorImage(R.mipmap.empty_blue_default);
        mLoadingLayout.setEmptyImage(R.drawable.empty_data_img);
        mLoadingLayout.showLoading();
        // Retry reloads whichever fragment onCreate created; the type check below assigns exactly
        // one of the two.
        mLoadingLayout.setOnRetryClickListener(v ->{
            if (mNewsListFragment != null){
                mLoadingLayout.showLoading();
                mNewsListFragment.doRefresh();
            }else if (mGetMoreListFragmentBlue != null){
                mLoadingLayout.showLoading();
                mGetMoreListFragmentBlue.doRefresh();
            }
        });
        go_back_btn.setOnClickListener((v) -> onBackPressed());
        mAppbarTitle = (MarqueeTextView) findViewById(R.id.tv_title);
        mDesc = (TextView) findViewById(R.id.desc);
        mNewsNum = (TextView) findViewById(R.id.newsnum);
        mTopSecondaryBackground = findViewById(R.id.iv_special);

        mToolbar = findViewById(R.id.toolbar);
        // When name is empty here, setHeaderView later replaces the title with the first node's
        // name.
        mAppbarTitle.setText(name);

        Bundle bundle = getIntent().getExtras();

        String channelId = bundle.getString("id");
        String channelName = bundle.getString("name");
        String channelType = bundle.getString("type");
        // needUser defaults to false when the extra is missing.
        boolean needUserParam = bundle.getBoolean("needUser",false);

        //id可能是一个接口地址，而不是id
        boolean isnewApi = false;
        // For example, an id of "/api/foo?id=42" gives channel id "42" and is used unchanged as
        // the request URL, while an id of "42" gives channel id "42" and the request URL
        // "/api/pageColumns?id=42".
        if (id.contains("/api/")){
            mChannelId = Uri.parse(id).getQueryParameter("id");
            isnewApi = true;
        }else {
            mChannelId = id;
        }
        // Types "7" and "9" load through GetMoreListFragmentBlue using the extras' own channel id;
        // every other type, including a missing one, uses the ARouter-built
        // NewsColumnListFragmentBlue with mRequestUrl.
        if (!TextUtils.equals(channelType, "7") && !TextUtils.equals(channelType,"9") ){

            if (isnewApi){
                mRequestUrl = id;
            }else {
                mRequestUrl = "/api/pageColumns?id=" + id;
            }

            // navigation() returns the fragment registered at this path, and the cast requires it
            // to be a NewsColumnListFragmentBlue.
            mNewsListFragment =  (NewsColumnListFragmentBlue)ARouter.getInstance().build("/news/news_list_fragment")
                    .withString("url", mRequestUrl)
                    .withString("type", TextUtils.isEmpty(categoryTpye) ? "0" : categoryTpye)
                    .withString("name",channelName)
                    .withString("header", "1")
                    .withString("target_param",target)
                    .withString("desc","NewsColumnListActivityBlue")
                    .withBoolean("needUser",needUserParam).navigation();

            // Content goes to setHeaderView; no content switches LoadingLayout to its error view.
            mNewsListFragment.setOnNewsListShowContent(new NewsColumnListFragmentBlue.OnNewsListShowContent() {
                @Override
                public void showContent(NewBlueNewsColumnListEntity entity) {
                    setHeaderView(entity);
                }

                @Override
                public void showNoContent() {
                    mLoadingLayout.showError();
                }
            });
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_lay, mNewsListFragment).commit();
        }else {

            // This branch leaves mRequestUrl unset.
            mGetMoreListFragmentBlue = GetMoreListFragmentBlue.newInstance(channelId,channelType,needUserParam,"NewsColumnListActivityBlue");
            mGetMoreListFragmentBlue.setOnShowContentListenner(new GetMoreListFragmentBlue.OnShowContentListenner() {
                @Override
                public void onShowContent(NewBlueNewsColumnListEntity entity) {
                    setHeaderView(entity);
                }

                @Override
                public void showNoContent() {
                    mLoadingLayout.showError();
                }
            });
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_lay, mGetMoreListFragmentBlue).commit();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PlayAudioUtils.getInstance().removeListPresenter(mRequestUrl);
    }

    /**
     * Builds the header from the first node of the loaded entity. A null entity, missing data or
     * an empty node list shows the empty state and stops, and so does a destroyed activity.
     */
    private void setHeaderView(NewBlueNewsColumnListEntity entity) {
        if (!isDestroyed()) {

            if (entity == null || entity.getData() == null || entity.getData().getNodeList() == null||entity.getData().getNodeList().size() == 0){
                mLoadingLayout.showEmpty();
                return;
            }else {
                mLoadingLayout.showContent();
            }
            NewBlueNewsColumnListEntity.DataBean.NodeListBean data = entity.getData().getNodeList().get(0);
            // An explicit name takes priority over the node's name.
            if (StringUtil.isEmpty(name)) {
                mAppbarTitle.setText(data.getName());
            }
            mCanClientSubscribe = data.canClientSubscribe();
            // The subscribe icon shows only when a channel id exists and the node allows client
            // subscription. The title's right padding is then 74dp instead of 42dp to leave room
            // for the icon, and the left padding is 32dp in both cases.
            if (iv_right_subscribe != null&&StringUtil.isNotEmpty(mChannelId)&&mCanClientSubscribe){
                mAppbarTitle.setPadding(DisplayUtil.dip2px(mAppbarTitle.getContext(),32),0,DisplayUtil.dip2px(mAppbarTitle.getContext(),74),0);
                setSubscribeButton();
                iv_right_subscribe.setVisibility(View.VISIBLE);
            }else {
                mAppbarTitle.setPadding(DisplayUtil.dip2px(mAppbarTitle.getContext(),32),0,DisplayUtil.dip2px(mAppbarTitle.getContext(),42),0);
                iv_right_subscribe.setVisibility(View.GONE);
            }


            // Without a secondary background the header stays hidden, the title turns white, and
            // initListener is not called in this pass.
            if (StringUtil.isEmpty(data.getSecondaryBackground())) {
                mAppbarTitle.setTextColor(ContextCompat.getColor(NewsColumnListActivityBlue.this, R.color.white));
                mNewsHeader.setVisibility(View.GONE);
            } else {
                mNewsHeader.setVisibility(View.VISIBLE);
                initListener();
                String desc = data.getDesc();
                String imgurl = data.getCover();
                GlideUtil.loadImage(this, data.getSecondaryBackground(), mTopSecondaryBackground);
                if (TextUtils.isEmpty(desc)) {
                    mDesc.setVisibility(View.GONE);
                } else {
                    mDesc.setText(desc);
                    mDesc.setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(data.getNewsNum())) {
                    mNewsNum.setVisibility(View.GONE);
                } else {
                    mNewsNum.setVisibility(View.VISIBLE);
                    // The count is wrapped in a fixed caption; for example, a count of "12" yields
                    // 已发布12篇.
                    mNewsNum.setText("已发布" + data.getNewsNum() + "篇");
                }
                boolean isVisble = false;
                // A cover counts only if it is non-empty and contains no "../". Its result
                // overrides the news-count visibility set above, so the count is hidden whenever
                // there is no usable logo, even if getNewsNum has a value.
                if (!TextUtils.isEmpty(imgurl) && !imgurl.contains("../")) {
                    findViewById(R.id.logo).setVisibility(View.VISIBLE);
                    mNewsNum.setVisibility(View.VISIBLE);
                    isVisble = true;
                    GlideUtil.loadCircleImage(this, imgurl, mColumndetailLogo);
                } else {
                    findViewById(R.id.logo).setVisibility(View.GONE);
                    mNewsNum.setVisibility(View.GONE);
                }
                FrameLayout frameLayout = findViewById(R.id.desc_root);
                // desc_root padding depends on two flags: no description with a logo gives a 12dp
                // top, no description without a logo hides the frame, a description with a logo
                // gives a 42dp top, and a description without a logo gives a 12dp top. Left and
                // right stay at 24dp and 12dp.
                if (TextUtils.isEmpty(desc)) {

                    findViewById(R.id.desc).setVisibility(View.GONE);
                    if (isVisble) {
                        frameLayout.setPadding(ScreemUtils.dip2px(24), ScreemUtils.dip2px(12), ScreemUtils.dip2px(12), 0);
                    } else {
                        frameLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (isVisble) {
                        frameLayout.setPadding(ScreemUtils.dip2px(24), ScreemUtils.dip2px(42), ScreemUtils.dip2px(12), 0);
                    } else {
                        frameLayout.setPadding(ScreemUtils.dip2px(24), ScreemUtils.dip2px(12), ScreemUtils.dip2px(12), 0);
                    }

                    findViewById(R.id.desc).setVisibility(View.VISIBLE);
                }
            }
        } else {
            mLoadingLayout.showEmpty();
        }
    }

    private void initListener() {
        if (mOffsetListenerAdded) {
            return;
        }
        mOffsetListenerAdded = true;
        abl.addOnOffsetChangedListener(new AppBarLayoutStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Expanded and intermediate hide the title, the home view and the subscribe icon
                // and make the scrim transparent. Collapsed shows the title and the home view,
                // shows the subscribe icon only if mCanClientSubscribe is set, and applies the
                // themed scrim. Intermediate leaves the back button background unchanged.
                switch (state) {
                    case EXPANDED: {
                        go_back_btn.setBackground(ContextCompat.getDrawable(NewsColumnListActivityBlue.this, R.mipmap.back_white));
                        mAppbarTitle.setVisibility(View.INVISIBLE);
                        mHomeView.setVisibility(View.INVISIBLE);
                        iv_right_subscribe.setVisibility(View.GONE);
                        mCollapsingToolbarLayout.setContentScrimResource(R.color.transparent);
                        break;
                    }
                    case COLLAPSED: {
                        go_back_btn.setBackground(ContextCompat.getDrawable(NewsColumnListActivityBlue.this, R.mipmap.back_white));
                        mAppbarTitle.setVisibility(View.VISIBLE);
                        mHomeView.setVisibility(View.VISIBLE);
                        if (mCanClientSubscribe){
                            iv_right_subscribe.setVisibility(View.VISIBLE);
                        }
                        mCollapsingToolbarLayout.setContentScrimResource(R.color.theme_default_with_deep);
                        break;
                    }
                    case INTERMEDIATE: {
                        mAppbarTitle.setVisibility(View.INVISIBLE);
                        mHomeView.setVisibility(View.INVISIBLE);
                        iv_right_subscribe.setVisibility(View.GONE);
                        mCollapsingToolbarLayout.setContentScrimResource(R.color.transparent);
                        break;
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_jump_main})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_jump_main) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("key", "bgf_homepage");
            // CLEAR_TOP finishes the activities above an existing MainActivity in the task instead
            // of stacking a new one on top; type carries the MAIN_ACTIVITY_INDEX value as a
            // string.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("type", NewsType.MAIN_ACTIVITY_INDEX.getType() + "");
            startActivity(intent);
        }
    }
    private void setSubscribeButton() {
        // Asks whether mChannelId is subscribed. Only a status of "0" applies the answer: the
        // icon's tag is cleared and the isPraise value goes to BlueMediaOrder, with the icon
        // passed as both views. Other statuses leave the icon unchanged.
        CztvHttpRequest.isSubscribe(mChannelId, new JsonCallback<SubscribeInfo>() {
            @Override
            public void onSuccess(Response<SubscribeInfo> response) {
                if ("0".equals(response.body().getStatus())){
                    if (iv_right_subscribe != null) {
                        iv_right_subscribe.setTag("");
                    }
                    BlueMediaOrder.getInstance().setBlueMediaOrder(mChannelId,response.body().getData().getIsPraise(),"", OrderTypeIcon.TV_CHANNEL_SUBSCRIBLE,iv_right_subscribe,iv_right_subscribe);
                }
            }
        });

    }


    @Override
    protected void onResume() {

        super.onResume();
    }
}
