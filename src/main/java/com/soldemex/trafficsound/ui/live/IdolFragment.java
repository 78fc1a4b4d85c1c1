/*
 * Shows live entries of type 2, twenty per page, with pull-to-refresh and load-more. A tap on a
 * photo or name opens the official account, a tap on the follow button toggles following, and a
 * tap on the item opens the live screen. The presenters are created on the first resume, together
 * with the first load. getLiveListSuccess replaces or appends rows according to mRefreshState. It
 * advances mPageNum only when a load-more succeeds. In this list the follow state is held as the
 * strings "0" and "1".
 */
package com.soldemex.trafficsound.ui.live;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.FocusOfficialRequest;
import cn.com.zenvifen.network.model.request.LiveListRequest;
import cn.com.zenvifen.network.model.response.AddPlayCountResponse;
import cn.com.zenvifen.network.model.response.LiveListResponse;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.soldemex.common.base.BaseLazyFragment;
import com.soldemex.common.util.DimensionUtil;
import com.soldemex.common.util.MultipleClicksUtil;
import com.soldemex.common.util.NetUtil;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tool.RouterManager;
import com.soldemex.trafficsound.tool.ToastSameIosUtil;
import com.soldemex.trafficsound.ui.common.listener.FocusOfficialListener;
import com.soldemex.trafficsound.ui.common.presenter.FocusOfficialPresenter;
import com.soldemex.trafficsound.ui.live.adapter.IdolAdapter;
import com.soldemex.trafficsound.ui.live.listener.GetLiveListListener;
import com.soldemex.trafficsound.ui.live.presenter.GetLiveListPresenter;
import com.soldemex.trafficsound.ui.login.LoginActivity;
import com.soldemex.trafficsound.ui.offcial.OfficialActivity;
import com.soldemex.trafficsound.widget.ItemGridDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 偶像ban
 */

public class IdolFragment extends BaseLazyFragment implements GetLiveListListener, FocusOfficialListener {
    /**
     * Null until the first successful load; every refresh swaps in a new list, and the click
     * handlers read rows from it by position.
     */
    private List<LiveListResponse.DataBeanX.DataBean> liveList;
    private String className;

    private GetLiveListPresenter getLiveListPresenter;
    private FocusOfficialPresenter focusOfficialPresenter;

    private IdolAdapter mAdapter;

    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Makes the first resume the only one that creates the presenters and loads data.
     */
    private boolean isAddData = false;
    // 1 = refresh, 2 = load more
    private int mRefreshState = 1;
    /**
     * The last page that has been loaded successfully; a load-more asks for the page after it.
     */
    private int mPageNum = 1;

    /**
     * Row whose follow button was last tapped, used by focusOfficialSuccess to pick the row to
     * flip.
     */
    private int mCheckPosition;
    /**
     * Keeps the grid spacing decoration from being added a second time to the same RecyclerView by
     * this fragment instance.
     */
    private boolean isAddDecoration = false;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_idol;
    }

    @Override
    protected void initView(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
        className = getClass().getSimpleName();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // mPageNum is left alone here; getData adds one for a load-more, and only a
                // successful response moves it forward.
                mRefreshState = 2;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts over from page 1.
                mPageNum = 1;
                mRefreshState = 1;
                getData();
            }
        });

        if (!isAddDecoration) {
            recyclerView.addItemDecoration(new ItemGridDecoration(getContext(), DimensionUtil.dp2px(4.0F), R.color.color_FEFFFF));
            isAddDecoration = true;
        }

        mAdapter = new IdolAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                // Photo and name taps both open the official account linked to the entry.
                case R.id.iv_photo:
                case R.id.tv_name:
                    if (MultipleClicksUtil.isShortClick()) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", liveList.get(position).getOfficialNumberId());
                    OfficialActivity.openActivity(getActivity(), bundle);
                    break;
                case R.id.tv_isLike:
                    if (MultipleClicksUtil.isShortClick()) {
                        return;
                    }
                    mCheckPosition = position;
                    // An empty user id is treated as signed out, and the user is sent to login
                    // instead of sending the follow request.
                    if (AppUserInfoManager.getInstance().getUserId().isEmpty()) {
                        LoginActivity.openActivity(getActivity(), className);
                    } else {
                        focusOfficial(mCheckPosition);
                    }
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        if (!isAddData) {
            isAddData = true;
            getLiveListPresenter = new GetLiveListPresenter(this);
            focusOfficialPresenter = new FocusOfficialPresenter(this);
            getData();
        }
    }

    private void getData() {
        LiveListRequest liveListRequest = new LiveListRequest();
        liveListRequest.setType(2);
        // With mPageNum at 2, a load-more asks for page 3. Success sets mPageNum to 3, and a
        // failure leaves it at 2, so a retry asks for page 3 again.
        liveListRequest.setPageNum(mRefreshState == 2 ? mPageNum + 1 : mPageNum);
        liveListRequest.setPageSize(20);
        // The user id is sent only when someone is signed in.
        if (!AppUserInfoManager.getInstance().getUserId().isEmpty()) {
            liveListRequest.setUserId(AppUserInfoManager.getInstance().getUserId());
        }
        getLiveListPresenter.getLiveList(liveListRequest);
    }

    @Override
    public void getLiveListSuccess(LiveListResponse liveListResponse) {
        // A response that arrives after the view was unbound is dropped, and the refresh state is
        // not touched.
        if (refreshLayout == null) {
            return;
        }
        switch (mRefreshState) {
            case 1:
                refreshLayout.finishRefresh();
                // A new list is created for each refresh, so the rows of the earlier pages are
                // gone.
                liveList = new ArrayList<>();
                liveList.addAll(liveListResponse.getData().getData());
                mAdapter.setList(liveList);
                break;
            case 2:
                refreshLayout.finishLoadMore();
                mPageNum++;
                // Lets a load-more succeed even when no refresh has filled the list yet.
                if (liveList == null) {
                    liveList = new ArrayList<>();
                }
                liveList.addAll(liveListResponse.getData().getData());
                // Both liveList and the adapter receive the page, because the click handlers look
                // rows up in liveList.
                mAdapter.addData(liveListResponse.getData().getData());
                break;
            default:
                break;
        }
        // With a total of 45 and 40 rows held, load-more stays on; at 45 rows it turns off.
        refreshLayout.setEnableLoadMore(liveList.size() < liveListResponse.getData().getTotal());

        // The item click listener is set again after each load and reads liveList when the tap
        // happens.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // When the network is unavailable, a toast is shown and no live screen is opened.
            if (!NetUtil.isNetworkAvailable(getContext())) {
                showToast("网络异常，请检查后重试");
                return;
            }
            int status = liveList.get(position).getStatus();
            int isVideoStr = liveList.get(position).getVerticalScreen();
            // The entry's vertical-screen flag, status and id are handed to the router, which
            // chooses the live screen.
            RouterManager.goLive(getContext(), isVideoStr, status, liveList.get(position).getId());
        });
    }

    private void focusOfficial(int position) {
        FocusOfficialRequest request = new FocusOfficialRequest();
        // isFocus is a string here: "0" (not followed) makes the request ask to follow ("1"), and
        // any other value asks to unfollow.
        request.setIsFocus("0".equals(liveList.get(position).getIsFocus()) ? "1" : "0");
        request.setOfficialNumberId(liveList.get(position).getOfficialNumberId());
        // Each request answers to its own listener, so its response flips the row it was made for
        // even when another row was tapped before it returned.
        new FocusOfficialPresenter(new FocusOfficialListener() {
            // Failures go through the same handler as list failures, which ends both refresh
            // animations.
            @Override
            public void basicFailure(String prompt) {
                IdolFragment.this.basicFailure(prompt);
            }

            @Override
            public void focusOfficialSuccess(AddPlayCountResponse play) {
                mCheckPosition = position;
                IdolFragment.this.focusOfficialSuccess(play);
            }
        }).focusOfficial(request);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void basicFailure(String failure) {
        // Both animations are ended because the failure does not say which request failed.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void focusOfficialSuccess(AddPlayCountResponse addPlayCountResponse) {
        // The follow state is flipped locally for the row at mCheckPosition instead of reloading.
        // That row is the one whose request this response answers.
        if ("0".equals(liveList.get(mCheckPosition).getIsFocus())) {
            liveList.get(mCheckPosition).setIsFocus("1");
        } else {
            liveList.get(mCheckPosition).setIsFocus("0");
        }
        mAdapter.notifyItemChanged(mCheckPosition);

        // The score toast appears only for a non-zero score gain.
        if (addPlayCountResponse.getData().getScore().getScore() != 0) {
            ToastSameIosUtil.show(getActivity(),
                    "积分+" + addPlayCountResponse.getData().getScore().getScore(), true);
        }
    }
}
