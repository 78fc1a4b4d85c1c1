/*
 * Hosts a news column list in a fragment and uses a loading layout to show progress, content or an
 * error for it. onCreate binds views, derives a request URL from the id field, then adds the list
 * fragment, or reuses it after recreation. The fragment's content callbacks drive the loading
 * layout through setHeaderView. The same request URL is the key for removing the audio list
 * presenter in onDestroy, and a separate button jumps back to the main screen.
 */
package com.fenmevik.chinabluenews.popularshow;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.GetMoreListFragmentBlue;
import com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.NewsColumnListFragmentBlue;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.scrollnews.MarqueeTextView;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.chinabluenews.utils.PlayAudioUtils;
import com.soldemex.trafficsound.R;

public class MorePopularListActivity extends BaseActivity {

    @BindView(R.id.go_back_btn)
    ImageView go_back_btn;
    boolean needUser;
    String name;
    String id = "";
    String target;
    String categoryTpye;
    NewsColumnListFragmentBlue mNewsListFragment;
    GetMoreListFragmentBlue mGetMoreListFragmentBlue;
    LoadingLayout mLoadingLayout;
    MarqueeTextView mAppbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popular_person_list);
        ARouter.getInstance().inject(this);
        // Binding must come before go_back_btn is used below, or setting its listener would hit a
        // null field.
        ButterKnife.bind(this);
        mLoadingLayout = findViewById(R.id.loading_layout);
        mLoadingLayout.setErrorImage(R.mipmap.empty_blue_default);
        // The loading view stays up until the fragment reports back through showContent or
        // showNoContent.
        mLoadingLayout.showLoading();
        mLoadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry asks whichever list fragment exists to reload; if neither exists the tap
                // does nothing.
                if (mNewsListFragment != null)
                    mNewsListFragment.doRefresh();
                else if (mGetMoreListFragmentBlue != null)
                    mGetMoreListFragmentBlue.doRefresh();
            }
        });
        go_back_btn.setOnClickListener((v) -> {
            onBackPressed();
        });
        mAppbarTitle = findViewById(R.id.tv_title);
        mAppbarTitle.setText(name);
        Bundle bundle = getIntent().getExtras();
        String id = bundle.getString("id");
        String name = bundle.getString("name");
        String source = bundle.getString("type");
        boolean needUser = bundle.getBoolean("needUser", false);
        boolean isGoOldApi = false;
        // a full API path carries the channel id as a query parameter
        if (this.id.contains("/api/")) {
            Uri personalUri = Uri.parse(this.id);
            mChannelId = personalUri.getQueryParameter("id");
            isGoOldApi = true;
        } else {
            mChannelId = this.id;
        }
        // A full API path is requested as it is, while a bare id is wrapped, so an id of "42"
        // gives "/api/pageColumns?id=42".
        mRequestUrl = isGoOldApi ? this.id : "/api/pageColumns?id=" + this.id;
        // A restored fragment is reused; otherwise the fragment is built from its ARouter path. The
        // cast throws ClassCastException if that path resolves to another type.
        Object restored = getSupportFragmentManager().findFragmentById(R.id.fragment_lay);
        mNewsListFragment = restored instanceof NewsColumnListFragmentBlue ? (NewsColumnListFragmentBlue) restored : (NewsColumnListFragmentBlue)
                ARouter.getInstance()
                        .build("/news/news_list_fragment")
                        .withString("url", mRequestUrl)
                        .withString("type", "9")
                        .withString("name", name)
                        .withString("header", "1")
                        .withString("source", "PopularShowFragment")
                        .withBoolean("needUser", needUser)
                        .navigation();
        // Both callbacks end the loading state: content goes through setHeaderView, and no content
        // shows the error view.
        mNewsListFragment.setOnNewsListShowContent(new NewsColumnListFragmentBlue.OnNewsListShowContent() {
            @Override
            public void showContent(NewBlueNewsColumnListEntity bean) {
                setHeaderView(bean);
            }

            @Override
            public void showNoContent() {
                mLoadingLayout.showError();
            }
        });
        // Only a freshly built fragment is added, so a recreated activity does not stack a second
        // copy in the container.
        if (restored != mNewsListFragment)
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_lay, mNewsListFragment).commit();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same URL the fragment was built with, so the presenter registered under that
        // URL is the one removed.
        PlayAudioUtils.getInstance().removeListPresenter(mRequestUrl);
    }

    private void setHeaderView(NewBlueNewsColumnListEntity bean) {
        // An activity already destroyed, or a response missing its data or channel node, is
        // treated the same as no content.
        if (isDestroyed() || bean == null || bean.getData() == null || bean.getData().getChannelNode() == null) {
            mLoadingLayout.showError();
            return;
        }
        mLoadingLayout.showContent();
    }

    private void initListener() {
    }

    private void setSubscribeButton() {

    }

    @OnClick(R.id.iv_jump_main)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_jump_main:
                // CLEAR_TOP brings an existing MainActivity in the task forward and closes the
                // activities above it; the extras tell it which key and tab index to use.
                Intent intent = new Intent(MorePopularListActivity.this, MainActivity.class);
                intent.putExtra("key", "bgf_information");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("type", NewsType.MAIN_ACTIVITY_INDEX.getType() + "");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private String mChannelId;
    /**
     * Built in onCreate and read again in onDestroy as the audio presenter key.
     */
    private String mRequestUrl;
    private boolean mCanClientSubscribe = false;

}
