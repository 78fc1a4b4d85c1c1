/*
 * Lists accounts of one category in a pull-to-refresh list with paging, and lets the user follow
 * or unfollow each row. A refresh loads page 1 and replaces the list, while load-more raises the
 * page number and appends. refreshState tells the shared success and failure callbacks which of
 * the two to finish. The first resume starts the initial refresh. Tapping a row opens its detail
 * screen; tapping a row's child either toggles its follow state through a request or opens login
 * when no user is signed in. A successful toggle flips the row locally and refreshes only that
 * item.
 */
package com.soldemex.trafficsound.ui.live;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.FocusOfficialRequest;
import cn.com.zenvifen.network.model.request.OfficialNumberListRequest;
import cn.com.zenvifen.network.model.response.AddPlayCountResponse;
import cn.com.zenvifen.network.model.response.OfficialNumberListResponse;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.soldemex.common.base.BaseLazyFragment;
import com.soldemex.common.util.MultipleClicksUtil;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tool.ToastSameIosUtil;
import com.soldemex.trafficsound.ui.common.listener.FocusOfficialListener;
import com.soldemex.trafficsound.ui.common.presenter.FocusOfficialPresenter;
import com.soldemex.trafficsound.ui.live.adapter.MusicianAdapter;
import com.soldemex.trafficsound.ui.login.LoginActivity;
import com.soldemex.trafficsound.ui.offcial.OfficialActivity;
import com.soldemex.trafficsound.ui.offcial.listener.GetOfficialNumberListListener;
import com.soldemex.trafficsound.ui.offcial.presenter.GetOfficialNumberListPresenter;

import java.util.ArrayList;
import java.util.List;

public class MusicianFragment extends BaseLazyFragment implements GetOfficialNumberListListener, FocusOfficialListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Set on every child tap that is not dropped as a double click. A follow request's own listener
     * sets it back to that request's row before focusOfficialSuccess flips the row stored here.
     */
    private int currentPosition;

    /**
     * Backs the adapter. Refresh clears and refills it, load-more appends to it, and follow
     * toggles change entries in place, so adapter positions index straight into it.
     */
    private final List<OfficialNumberListResponse.DataBeanX.DataBean> list = new ArrayList<>();
    private MusicianAdapter musicianAdapter;

    /**
     * The page last requested. Load-more raises it before sending, and a failed load-more lowers
     * it again.
     */
    private int pageNum = 1;

    /**
     * 1 while a refresh is in flight and 2 while a load-more is; it decides whether the success
     * callback replaces the list or appends to it.
     */
    private int refreshState = 1;

    private GetOfficialNumberListPresenter getOfficialNumberListPresenter;
    private FocusOfficialPresenter focusOfficialPresenter;

    /**
     * Makes the automatic refresh happen only on the first resume that has bound views.
     */
    private boolean firstEnter = true;
    private String className;

    Unbinder unbinder;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_musician;
    }

    @Override
    protected void initView(View v) {
        // Views must be bound before addData and initRefresh run, because both use recyclerView or
        // refreshLayout.
        unbinder = ButterKnife.bind(this, v);

        className = getClass().getSimpleName();

        addData();
        initRefresh();

        getOfficialNumberListPresenter = new GetOfficialNumberListPresenter(this);
        focusOfficialPresenter = new FocusOfficialPresenter(this);
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshState = 2;
                // The page rises before the request; for example, after pages 1 and 2 are shown,
                // this asks for page 3.
                pageNum++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshState = 1;
                pageNum = 1;
                getData();
            }
        });
    }

    private void addData() {
        musicianAdapter = new MusicianAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(musicianAdapter);

        musicianAdapter.setOnItemClickListener((adapter, v, position) -> {
            // A tap that comes too soon after the previous one is dropped.
            if (MultipleClicksUtil.isShortClick()) {
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putInt("id", list.get(position).getId());
            OfficialActivity.openActivity(getActivity(), bundle);
        });

        musicianAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            if (MultipleClicksUtil.isShortClick()) {
                return;
            }
            currentPosition = position;
            // A signed-out user is sent to login with this class name, and no follow request is
            // made.
            if (!AppUserInfoManager.getInstance().haveLogin()) {
                LoginActivity.openActivity(getActivity(), className);
            } else {
                focusOfficial(position);
            }
        });
    }

    private void focusOfficial(int position) {
        FocusOfficialRequest focusOfficialRequest = new FocusOfficialRequest();
        // The request asks for the opposite of the row's current state: 0 sends "1", and any other
        // value sends "0".
        focusOfficialRequest.setIsFocus(list.get(position).getIsFocus() == 0 ? "1" : "0");
        focusOfficialRequest.setOfficialNumberId(list.get(position).getId());
        // Each request answers to its own listener, so its response flips the row it was made for
        // even when another row was tapped before it returned.
        new FocusOfficialPresenter(new FocusOfficialListener() {
            @Override
            public void basicFailure(String prompt) {
                MusicianFragment.this.basicFailure(prompt);
            }

            @Override
            public void focusOfficialSuccess(AddPlayCountResponse play) {
                currentPosition = position;
                MusicianFragment.this.focusOfficialSuccess(play);
            }
        }).focusOfficial(focusOfficialRequest);
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // refreshLayout is null before binding and after unbind, so no refresh starts then.
        // autoRefresh drives onRefresh, which loads page 1.
        if (refreshLayout != null && firstEnter) {
            firstEnter = false;

            refreshLayout.autoRefresh();
        }
    }

    private void getData() {
        OfficialNumberListRequest officialNumberListRequest = new OfficialNumberListRequest();
        // Uses fixed category 2 and pages of 10, and sends the user id whether or not anyone is
        // logged in.
        officialNumberListRequest.setCategoryType(2);
        officialNumberListRequest.setPageNum(pageNum);
        officialNumberListRequest.setPageSize(10);
        officialNumberListRequest.setUserId(AppUserInfoManager.getInstance().getUserId());
        getOfficialNumberListPresenter.officialNumberList(officialNumberListRequest);
    }

    @Override
    public void basicFailure(String errorMessage) {
        if (refreshLayout != null) {
            // pageNum is rolled back only for a failed load-more that is still in progress, so a
            // retry asks for the same page; a failed refresh stays at page 1.
            if (refreshState == 2 && refreshLayout.isLoading()) {
                pageNum--;
            }
            // Stops both indicators, whichever one was running.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    @Override
    public void focusOfficialSuccess(AddPlayCountResponse response) {
        // Flips the row locally to match the request sent, so the list is not reloaded. The row is
        // the one whose request this response answers.
        if (list.get(currentPosition).getIsFocus() == 0) {
            list.get(currentPosition).setIsFocus(1);
        } else {
            list.get(currentPosition).setIsFocus(0);
        }

        musicianAdapter.notifyItemChanged(currentPosition);

        // A toast appears only when the response carries a non-zero score.
        if (response.getData().getScore().getScore() != 0) {
            ToastSameIosUtil.show(getActivity(), "积分+" + response.getData().getScore().getScore(), true);
        }
    }

    @Override
    public void getOfficialNumberListSuccess(OfficialNumberListResponse response) {
        // Case 1 replaces the whole list with the returned page; case 2 appends the page after the
        // existing rows.
        switch (refreshState) {
            case 1:
                refreshLayout.finishRefresh();
                list.clear();
                list.addAll(response.getData().getData());
                musicianAdapter.setList(list);
                musicianAdapter.notifyDataSetChanged();
                break;
            case 2:
                refreshLayout.finishLoadMore();
                list.addAll(response.getData().getData());
                musicianAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }

        // Load-more stays enabled while fewer rows are held than the total. For example, with a
        // total of 25 and pages of 10, 10 and 20 rows keep it on, and 25 turns it off.
        refreshLayout.setEnableLoadMore(list.size() < response.getData().getTotal());
    }
}
