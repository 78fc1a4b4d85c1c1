/*
 * Shows the messages for the user id held by AppUserInfoManager in a paged list with
 * pull-to-refresh, load-more and per-row delete. The first resume fetches page 1. Later fetches
 * come from the refresh listener, and every result arrives in getMessageSuccess, where
 * refreshState decides whether the page replaces the list or is appended. Load-more is enabled
 * only while fewer rows are held than the server total. Tapping a row remembers its position,
 * sends a read request and opens its link. A delete keeps its row in pendingDelete until the
 * success callback removes it.
 */
package com.soldemex.trafficsound.ui.message;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.DeleteMessageRequest;
import cn.com.zenvifen.network.model.request.MessageRequest;
import cn.com.zenvifen.network.model.response.MessageResponse;
import cn.com.zenvifen.network.model.response.UserMessageResponse;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.soldemex.common.base.BaseLazyFragment;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tool.RouterManager;
import com.soldemex.trafficsound.ui.message.adapter.MessageAdapter;
import com.soldemex.trafficsound.ui.message.listener.DeleteMessageListener;
import com.soldemex.trafficsound.ui.message.listener.GetMessageListener;
import com.soldemex.trafficsound.ui.message.listener.GetMessageReadListener;
import com.soldemex.trafficsound.ui.message.presenter.DeleteMessagePresenter;
import com.soldemex.trafficsound.ui.message.presenter.GetMessagePresenter;
import com.soldemex.trafficsound.ui.message.presenter.GetMessageReadPresenter;
import com.soldemex.trafficsound.widget.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 */

public class MessageFragment extends BaseLazyFragment implements GetMessageListener, GetMessageReadListener, DeleteMessageListener {
    //是否添加过数据
    private boolean isAddData = false;
    //页码
    private int pageNum = 1;
    //数据集合
    private final List<MessageResponse.DataBeanX.DataBean> list = new ArrayList<>();
    /**
     * Set to 1 by refresh and 2 by load-more just before each request; getMessageSuccess reads it
     * to choose between replacing the list and appending to it.
     */
    private int refreshState = 1;

    private MessageAdapter messageAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The three presenters report back to this fragment through the listener interfaces it
     * implements.
     */
    private GetMessagePresenter getMessagePresenter;
    private GetMessageReadPresenter getMessageReadPresenter;
    private DeleteMessagePresenter deleteMessagePresenter;
    private Unbinder unbinder;
    /**
     * Empty-state view, inflated once against the RecyclerView's parent without attaching it, and
     * given to the adapter when a refresh returns no rows.
     */
    private View noDtaView;
    /**
     * Adapter position of the last tapped row; getMessageReadSuccess marks this index, so the row
     * must still be at the same index when the read response arrives.
     */
    private int currentPosition;
    /**
     * Row whose delete request is pending. It leaves the list when deleteMessageSuccess runs.
     */
    private MessageResponse.DataBeanX.DataBean pendingDelete;

    /**
     * Binding must run first so recyclerView and refreshLayout are non-null before the adapter and
     * listeners are attached.
     */
    @Override
    protected void initView(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
        // Load-more starts off and is switched on only after a page shows that the server holds
        // more rows.
        refreshLayout.setEnableLoadMore(false);
        getMessageReadPresenter = new GetMessageReadPresenter(this);
        getMessagePresenter = new GetMessagePresenter(this);
        deleteMessagePresenter = new DeleteMessagePresenter(this);
        initRecyclerView();
        initRefreshLayout();
    }

    private void initRecyclerView() {
        messageAdapter = new MessageAdapter(list);
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        noDtaView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) recyclerView.getParent(), false);
        recyclerView.setAdapter(messageAdapter);
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        // Only taps on the rl_content child act. The link is opened right away, without waiting
        // for the read response.
        messageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rl_content) {
                currentPosition = position;
                getMessageReadPresenter.getMessageRead(list.get(position).getId());
                RouterManager.go(requireActivity(), list.get(position).getLinkUrl());
            }
        });
        // The request carries the row's id. The row object is stored so the success callback can
        // find it even if positions have shifted meanwhile.
        messageAdapter.setOnItemDeleteClickListener((position) -> {
            DeleteMessageRequest request = new DeleteMessageRequest();
            request.setId(list.get(position).getId());
            pendingDelete = list.get(position);
            deleteMessagePresenter.deleteMessage(request);
            // The row leaves the local list and the adapter is notified when
            // deleteMessageSuccess runs.
        });
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // isAddData limits the automatic load to the first resume of this instance; after that,
        // new data comes only from refresh or load-more.
        if (!isAddData) {
            /*  获取消息*/
            loadData();
            isAddData = true;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_message;
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshState = 2;
                // Example: with pageNum 2, the request goes out for page 3 and pageNum is restored
                // to 2; only getMessageSuccess raises it to 3, so a failed load retries page 3.
                pageNum++;
                getData();
                // pageNum advances only once the requested page arrives.
                pageNum--;
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshState = 1;
                // A refresh always starts again from page 1, and its result replaces the whole
                // list.
                pageNum = 1;
                getData();
            }
        });
    }

    private void loadData() {
        getData();
    }

    private void getData() {
        MessageRequest request = new MessageRequest();
        request.setPageNum(pageNum);
        // Each request asks for 10 rows, so each successful load-more adds at most 10.
        request.setPageSize(10);
        request.setUserId(AppUserInfoManager.getInstance().getUserId());
        getMessagePresenter.message(request);
    }

    @Override
    public void getMessageSuccess(MessageResponse messageResponse) {
        // After onDestroyView, unbinding sets refreshLayout to null, so a response that arrives
        // late is ignored here.
        if (refreshLayout == null) {
            return;
        }
        switch (refreshState) {
            case 1: {
                refreshLayout.finishRefresh();
                list.clear();
                list.addAll(messageResponse.getData().getData());
            }
            // The size check, setList and notify after the braces still belong to case 1 and run
            // before its break; case 2 is last, so it needs no break.
            if (list.size() > 0) {
                messageAdapter.setList(list);
            } else {
                messageAdapter.setEmptyView(noDtaView);
            }
            messageAdapter.notifyDataSetChanged();
            break;
            case 2: {
                refreshLayout.finishLoadMore();
                // pageNum advances only here, once the page has actually arrived.
                pageNum++;
                list.addAll(messageResponse.getData().getData());
                messageAdapter.notifyDataSetChanged();
            }
        }
        // Example: with a total of 25, two pages give 20 < 25 and load-more stays on; a third page
        // brings the list to 25 and turns it off.
        refreshLayout.setEnableLoadMore(list.size() < messageResponse.getData().getTotal());
    }

    @Override
    public void getMessageReadSuccess(UserMessageResponse userMessageResponse) {
        // Sets messageState to 1 on the remembered row and redraws only that row.
        list.get(currentPosition).setMessageState(1);
        messageAdapter.notifyItemChanged(currentPosition);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before initView assigned the unbinder.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Only stops whichever indicator is running. The list is left as is, and pageNum needs no undo
     * because onLoadMore has already restored it.
     */
    @Override
    public void basicFailure(String message) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void deleteMessageSuccess() {
        showToast("删除成功");
        // List.remove(Object) matches with equals, and pendingDelete is cleared so a later success
        // cannot remove the same object again.
        list.remove(pendingDelete);
        pendingDelete = null;
        messageAdapter.notifyDataSetChanged();
    }
}
