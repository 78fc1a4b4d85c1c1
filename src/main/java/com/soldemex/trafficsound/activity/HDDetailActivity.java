/*
 * Reads a user id and an activity id from the launching intent, then sets up a header with a share
 * button, a swipe-to-load list and a star animation view. When the list stops at its bottom, the
 * swipe layout is put into its loading-more state. The star view is shown and started only when a
 * result with request code 1 comes back OK. Either star callback hides it again, and it is paused
 * and resumed with the activity and stopped when the activity is destroyed. Fields annotated for
 * binding are filled from the layout by the companion binding class.
 */
package com.soldemex.trafficsound.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.helper.SwipeLayoutHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.modle.AppraiseBean;
import com.soldemex.trafficsound.widget.HeaderBar;
import com.soldemex.trafficsound.widget.StarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动详情
 */

public class HDDetailActivity extends BaseActivity implements com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener {
    @BindView(R.id.title)
    HeaderBar title;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    List<AppraiseBean> appraises;
    @BindView(R.id.input)
    TextView input;
    @BindView(R.id.start_view)
    StarView starView;
    @BindView(R.id.appraise_hint_panel)
    LinearLayout appraiseHintPanel;
    private int userId;
    final int mode = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hddetail;
    }

    private int activityId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing extra leaves the id at 0; the same holds for activityId below.
        userId = intent.getIntExtra("userid", 0);
        activityId = intent.getIntExtra("activityId", 0);
        initTitle();
        // Sets up the swipe layout's listeners before the appraisal list is created.
        initAppraises();
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Both callbacks hide the view, so it stays visible only from onActivityResult until the
        // star animation reports its start.
        starView.setOnStarListener(new StarView.StarListener() {
            @Override
            public void onStarStart() {
                starView.setVisibility(View.GONE);
            }

            @Override
            public void onStarEnd() {
                starView.setVisibility(View.GONE);
            }
        });
    }

    void initTitle() {
        title.setTitle("");
        // The right button shows the share icon, and a click hands the activity's context to
        // ToastHelper.showShare.
        title.setRightBtnSrc(R.drawable.righttop_share);
        title.setOnRightBtnClickListener(new HeaderBar.OnCustonClickListener() {
            @Override
            public void customClick(View view) {
                ToastHelper.showShare(context);
            }
        });
    }

    InputMethodManager inputMethodManager;

    void initAppraises() {
        initSwipeLayout();
        appraises = new ArrayList<>();
        // Six default-constructed entries go into the list.
        appraises.add(new AppraiseBean());
        appraises.add(new AppraiseBean());
        appraises.add(new AppraiseBean());
        appraises.add(new AppraiseBean());
        appraises.add(new AppraiseBean());
        appraises.add(new AppraiseBean());
    }

    void initSwipeLayout() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Load-more triggering by the layout itself is turned off; the scroll listener below calls
        // setLoadingMore(true) directly instead.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        SwipeLayoutHelper.setup(swipeToLoadLayout);
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //newState是滑动的状态。有开始滑动，滑动中，滑动后的状态。 0代表不滑动，1是正在滑动，2是拖动后开始自动缓慢滑动
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
    }

    @OnClick(R.id.input)
    public void onInput() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result leaves the star view untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            starView.setVisibility(View.VISIBLE);
            starView.start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so the star animation runs only while the activity is in the
        // foreground.
        starView.setPause(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        starView.setPause(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unlike the pause toggling, this ends the star animation for good.
        starView.stop();
    }

}
