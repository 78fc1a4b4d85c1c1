/*
 * Shows a paged list of official accounts in a vertical RecyclerView with pull-to-refresh and
 * load-more, and lets the user open an account or follow and unfollow it. The first time the
 * fragment becomes visible, autoRefresh starts a refresh through the refresh layout's listener.
 * getData then sends a request through the list presenter. That presenter answers in
 * getOfficialNumberListSuccess or basicFailure, and both read refreshState to know whether the
 * rows are replaced or appended. A follow tap opens login when signed out. Otherwise it sends a
 * request whose success flips the row's follow flag locally and may toast a score gain.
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
import com.soldemex.trafficsound.ui.live.adapter.AnchorAdapter;
import com.soldemex.trafficsound.ui.login.LoginActivity;
import com.soldemex.trafficsound.ui.offcial.OfficialActivity;
import com.soldemex.trafficsound.ui.offcial.listener.GetOfficialNumberListListener;
import com.soldemex.trafficsound.ui.offcial.presenter.GetOfficialNumberListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 主播
 */
public class AnchorFragment extends BaseLazyFragment implements GetOfficialNumberListListener, FocusOfficialListener {
    /**
     * The same list instance is handed to the adapter, so every change made here must be followed
     * by a notify call for the screen to match.
     */
    private final List<OfficialNumberListResponse.DataBeanX.DataBean> list = new ArrayList<>();
    private GetOfficialNumberListPresenter getOfficialNumberListPresenter;
    private FocusOfficialPresenter focusOfficialPresenter;
    /**
     * One-based page index sent in the request.
     */
    private int pageNum = 1;
    private AnchorAdapter anchorAdapter;
    // 1 = refresh, 2 = load more
    private int refreshState = 1;
    /**
     * Passed to the login screen so it knows which screen sent the user there.
     */
    private String className;
    /**
     * Row whose follow button was last tapped. A follow request's own listener sets it back to
     * that request's row before focusOfficialSuccess flips the follow state of the row it points
     * to.
     */
    private int currentPosition;
    /**
     * Keeps the automatic refresh to the first resume that has a bound view; later resumes keep
     * the rows already shown.
     */
    private boolean firstEnter = true;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_anchor;
    }

    @Override
    protected void initView(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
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
                // The page number follows the rows held: after page 1 the next load asks for page
                // 2, and a page that failed is asked for again.
                refreshState = 2;
                // The divisor must stay equal to the page size set in getData; with 30 rows held
                // this asks for page 4.
                pageNum = list.size() / 10 + 1;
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
        anchorAdapter = new AnchorAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(anchorAdapter);
        anchorAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap that comes too soon after the previous one is ignored, so one account is not
            // opened twice.
            if (MultipleClicksUtil.isShortClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("id", list.get(position).getId());
            OfficialActivity.openActivity(getActivity(), bundle);
        });
        anchorAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (MultipleClicksUtil.isShortClick()) {
                return;
            }
            // The tapped row is recorded before the login check, so it is known on both branches.
            currentPosition = position;
            if (!AppUserInfoManager.getInstance().haveLogin()) {
                LoginActivity.openActivity(getActivity(), className);
            } else {
                focusOfficial(position);
            }
        });
    }

    private void focusOfficial(int position) {
        FocusOfficialRequest request = new FocusOfficialRequest();
        // A focus value of 0 means not followed, so the request asks to follow ("1"); any other
        // value asks to unfollow ("0").
        request.setIsFocus(list.get(position).getIsFocus() == 0 ? "1" : "0");
        request.setOfficialNumberId(list.get(position).getId());
        // Each request answers to its own listener, so its response flips the row it was made for
        // even when another row was tapped before it returned.
        new FocusOfficialPresenter(new FocusOfficialListener() {
            @Override
            public void basicFailure(String prompt) {
                AnchorFragment.this.basicFailure(prompt);
            }

            @Override
            public void focusOfficialSuccess(AddPlayCountResponse play) {
                currentPosition = position;
                AnchorFragment.this.focusOfficialSuccess(play);
            }
        }).focusOfficial(request);
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // refreshLayout is null once the view has been unbound, and then no refresh is started.
        if (refreshLayout != null && firstEnter) {
            firstEnter = false;
            refreshLayout.autoRefresh();
        }
    }

    private void getData() {
        OfficialNumberListRequest request = new OfficialNumberListRequest();
        // Category 1 selects this screen's accounts; the page size of 10 is what onLoadMore
        // divides by.
        request.setCategoryType(1);
        request.setPageSize(10);
        request.setPageNum(pageNum);
        request.setUserId(AppUserInfoManager.getInstance().getUserId());
        getOfficialNumberListPresenter.officialNumberList(request);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void focusOfficialSuccess(AddPlayCountResponse addPlayCountResponse) {
        // Flips the local row instead of reloading the list, so the row must still be at
        // currentPosition, the row whose request this response answers.
        if (list.get(currentPosition).getIsFocus() == 0) {
            list.get(currentPosition).setIsFocus(1);
        } else {
            list.get(currentPosition).setIsFocus(0);
        }
        anchorAdapter.notifyItemChanged(currentPosition);

        // The score toast appears only when the follow earned a non-zero score, for example
        // "积分+5".
        if (addPlayCountResponse.getData().getScore().getScore() != 0) {
            ToastSameIosUtil.show(getActivity(),
                    "积分+" + addPlayCountResponse.getData().getScore().getScore(), true);
        }
    }

    @Override
    public void getOfficialNumberListSuccess(OfficialNumberListResponse officialNumberListResponse) {
        // refreshState was set by the listener callback that started this request.
        switch (refreshState) {
            case 1:
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                // A refresh replaces every row with the first page.
                list.clear();
                list.addAll(officialNumberListResponse.getData().getData());
                anchorAdapter.setList(list);
                anchorAdapter.notifyDataSetChanged();
                break;
            case 2:
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
                // A load-more appends the returned page after the rows already held.
                list.addAll(officialNumberListResponse.getData().getData());
                anchorAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
        if (refreshLayout != null) {
            // Load-more stays enabled only while fewer rows are held than the server's total; with
            // a total of 23 it turns off once all 23 rows are held.
            refreshLayout.setEnableLoadMore(list.size() < officialNumberListResponse.getData().getTotal());
        }
    }

    @Override
    public void basicFailure(String failure) {
        // Both animations are ended because the failure does not say which request failed; follow
        // failures arrive here too.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }
}
