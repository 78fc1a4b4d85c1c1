/*
 * Shows the current user's followed official accounts in a paged list, with pull-to-refresh and
 * load-more, and lets each row be followed or unfollowed in place. getData sends page pageNum, 10
 * items per page, through getFocusListPresenter. getFocusListSuccess then replaces or appends rows
 * according to refreshState, which the refresh listener sets before each request. The local list
 * holds the same rows as the adapter, so click positions index into it. A follow tap sends the
 * opposite of the row's isFocus, and on success focusOfficialSuccess flips that row's flag and
 * redraws only that row.
 */
package com.soldemex.trafficsound.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.FocusOfficialRequest;
import cn.com.zenvifen.network.model.request.OfficialFocusListRequest;
import cn.com.zenvifen.network.model.response.AddPlayCountResponse;
import cn.com.zenvifen.network.model.response.OfficialFocusListResponse;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.soldemex.common.util.MultipleClicksUtil;
import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tool.ToastSameIosUtil;
import com.soldemex.trafficsound.ui.common.listener.FocusOfficialListener;
import com.soldemex.trafficsound.ui.common.presenter.FocusOfficialPresenter;
import com.soldemex.trafficsound.ui.mine.adapter.AttentionAnchorAdapter;
import com.soldemex.trafficsound.ui.mine.listener.GetFocusListListener;
import com.soldemex.trafficsound.ui.mine.presenter.GetFocusListPresenter;
import com.soldemex.trafficsound.ui.offcial.OfficialActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注
 */
public class AttentionActivity extends MutualBaseActivity implements GetFocusListListener, FocusOfficialListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    AttentionAnchorAdapter adapter;
    /**
     * Holds the same rows the adapter shows, in the same order; item and child clicks read
     * list.get(position), so it must change together with the adapter.
     */
    private final List<OfficialFocusListResponse.DataBeanX.DataBean> list = new ArrayList<>();
    Unbinder unbinder;

    /**
     * Starts the screen with no extras; the list is loaded for whichever user AppUserInfoManager
     * reports.
     */
    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, AttentionActivity.class));
    }

    private GetFocusListPresenter getFocusListPresenter;
    private FocusOfficialPresenter focusOfficialPresenter;
    /**
     * 1-based page number sent with each list request.
     */
    private int pageNum = 1;
    /**
     * 1 means the next list response replaces the rows and 2 means it is appended; it stays 2
     * after a load-more until the next refresh sets it back to 1.
     */
    private int refreshState = 1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_attention);
        // Views must be bound before initRv and initRefresh run, because both use recyclerView and
        // refreshLayout.
        unbinder = ButterKnife.bind(this);
        initRv();
        initRefresh();
    }

    @OnClick({R.id.rl_back})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    protected void initVariables() {
        super.initVariables();
        // getData calls this presenter, so it must exist before the first list request.
        getFocusListPresenter = new GetFocusListPresenter(this);
        focusOfficialPresenter = new FocusOfficialPresenter(this);
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page and appends it, e.g. pageNum 2 becomes 3;
                // basicFailure steps it back if that request fails.
                refreshState = 2;
                pageNum++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and replaces every row.
                refreshState = 1;
                pageNum = 1;
                getData();
            }
        });
    }

    private void initRv() {
        adapter = new AttentionAnchorAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // Opens the account's page with its id under the key "id".
            bundle.putInt("id", list.get(position).getId());
            OfficialActivity.openActivity(this, bundle);
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The position is stored after the double-click check, so a rapid second tap neither
            // sends a request nor changes which row focusOfficialSuccess flips.
            if (MultipleClicksUtil.isShortClick()) {
                return;
            }
            currentPosition = position;
            focusOfficial(position);
        });
    }

    private void focusOfficial(int position) {
        FocusOfficialRequest focusOfficialRequest = new FocusOfficialRequest();
        // Requests the opposite of the row's current state: isFocus 0 sends "1", and any other
        // value sends "0".
        focusOfficialRequest.setIsFocus(list.get(position).getIsFocus() == 0 ? "1" : "0");
        focusOfficialRequest.setOfficialNumberId(list.get(position).getId());
        // Each request answers to its own listener, so its response flips the row it was made for
        // even when another row was tapped before it returned.
        new FocusOfficialPresenter(new FocusOfficialListener() {
            @Override
            public void basicFailure(String prompt) {
                AttentionActivity.this.basicFailure(prompt);
            }

            @Override
            public void focusOfficialSuccess(AddPlayCountResponse play) {
                currentPosition = position;
                AttentionActivity.this.focusOfficialSuccess(play);
            }
        }).focusOfficial(focusOfficialRequest);
    }

    @Override
    protected void loadData() {
        super.loadData();
        getData();
    }

    private void getData() {
        OfficialFocusListRequest officialFocusListRequest = new OfficialFocusListRequest();
        // parseInt throws NumberFormatException if the stored user id is not a decimal integer
        // string, e.g. when it is empty.
        officialFocusListRequest.setUserId(Integer.parseInt(AppUserInfoManager.getInstance().getUserId()));
        officialFocusListRequest.setPageNum(pageNum);
        // Page size is fixed at 10, so page n covers rows 10*(n-1) through 10*n-1.
        officialFocusListRequest.setPageSize(10);
        getFocusListPresenter.getFocusList(officialFocusListRequest);
    }

    /**
     * Row index that focusOfficialSuccess toggles; the per-request listener sets it just before
     * that method is called.
     */
    private int currentPosition;

    @Override
    public void focusOfficialSuccess(AddPlayCountResponse responses) {
        // On success the row whose request this response answers is toggled locally instead of
        // being reloaded. Any value other than 0 becomes 0.
        if (list.get(currentPosition).getIsFocus() == 0) {
            list.get(currentPosition).setIsFocus(1);
        } else {
            list.get(currentPosition).setIsFocus(0);
        }
        // Only the toggled row is rebound.
        adapter.notifyItemChanged(currentPosition);

        // A non-zero score in the response is shown as a points toast, e.g. a score of 5 gives
        // "积分+5".
        if (responses.getData().getScore().getScore() != 0) {
            com.soldemex.trafficsound.tool.ToastSameIosUtil.show(this, "积分+" + responses.getData().getScore().getScore(), true);
        }
    }


    @Override
    public void basicFailure(String s) {
        if (refreshLayout != null) {
            // Both list and follow requests fail through here. The page is stepped back only while
            // a load-more is running, so the next load-more asks for the same page again; e.g. a
            // failed pageNum 3 returns to 2.
            if (refreshState == 2 && refreshLayout.isLoading()) {
                pageNum--;
            }
            // Both indicators are stopped whichever request failed.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void getFocusListSuccess(OfficialFocusListResponse response) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        // With refreshState 2 the page is appended to both the local list and the adapter, so
        // their positions stay aligned.
        switch (refreshState) {
            case 1:
                list.clear();
                list.addAll(response.getData().getData());
                adapter.setList(list);
                break;
            case 2:
                list.addAll(response.getData().getData());
                adapter.addData(response.getData().getData());
        }

        // Load-more stays on while fewer rows are held than the server's total; e.g. with a total
        // of 23, pages of 10, 10 and 3 give 23 rows and turn it off.
        refreshLayout.setEnableLoadMore(list.size() < response.getData().getTotal());
    }
}
