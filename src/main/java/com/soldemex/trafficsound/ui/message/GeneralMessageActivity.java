/*
 * Shows the user's messages as a paged, pull-to-refresh list. Tapping a row marks the message read
 * and follows its link, and swiping a row reveals a delete action. The refresh and load-more
 * handlers and onResume set pageNum and refreshState before calling getData. The result callback
 * reads refreshState to decide whether to replace or append. Click handlers store the row index in
 * currentPosition or deletePosition, and the matching success callback later applies the change at
 * that index.
 */
package com.soldemex.trafficsound.ui.message;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.DeleteMessageRequest;
import cn.com.zenvifen.network.model.request.MessageRequest;
import cn.com.zenvifen.network.model.response.LiveDetailResponse;
import cn.com.zenvifen.network.model.response.MessageResponse;
import cn.com.zenvifen.network.model.response.UserMessageResponse;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tool.RouterManager;
import com.soldemex.trafficsound.ui.live.listener.GetLiveDetailListener;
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

public class GeneralMessageActivity extends MutualBaseActivity implements GetMessageListener, GetMessageReadListener, GetLiveDetailListener,
        DeleteMessageListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private MessageAdapter messageAdapter;
    /**
     * Read from the launching intent, with -1 when absent. It is handed back through setResult
     * as soon as it is read.
     */
    private int requestCode;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * This is the same list instance the adapter is built on. It is changed in place, and each
     * change is followed by a notify call so the adapter redraws.
     */
    private final List<MessageResponse.DataBeanX.DataBean> list = new ArrayList<>();
    private GetMessagePresenter getMessagePresenter;
    private GetMessageReadPresenter getMessageReadPresenter;
    private DeleteMessagePresenter deleteMessagePresenter;
    private int pageNum = 1;
    /**
     * 1 means replace the list with the fetched page (refresh), and 2 means append it (load more).
     */
    private int refreshState = 1;
    private Unbinder unbinder;
    private View noDtaView;
    private int currentPosition;
    private int deletePosition;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_general_message);
        requestCode = getIntent().getIntExtra("requestCode", -1);
        setResult(requestCode);
        // Binding runs after setContentView so the views exist. It must come before initRecycler
        // and initRefresh, which use the bound recyclerView and refreshLayout.
        unbinder = ButterKnife.bind(this);
        initRecycler();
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

    private void initRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshState = 2;
                // The page number moves forward before the request. basicFailure moves it back if
                // the load fails, so the next attempt asks for the same page again.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches page 1 as a refresh on every resume, so the list reloads after returning from
        // a linked screen.
        refreshState = 1;
        pageNum = 1;
        getData();
    }

    @Override
    protected void initVariables() {
        super.initVariables();
        deleteMessagePresenter = new DeleteMessagePresenter(this);
        getMessageReadPresenter = new GetMessageReadPresenter(this);
        getMessagePresenter = new GetMessagePresenter(this);
    }

    private void getData() {
        MessageRequest request = new MessageRequest();
        request.setPageNum(pageNum);
        // Pages hold 10 messages for the current user id.
        request.setPageSize(10);
        request.setUserId(AppUserInfoManager.getInstance().getUserId());
        getMessagePresenter.message(request);
    }

    private void initRecycler() {
        messageAdapter = new MessageAdapter(list);
        // Lets rows be swiped sideways to reveal the delete button.
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        // The empty view is inflated against the RecyclerView's parent for its layout parameters,
        // but it is not attached; the adapter shows it only when a refresh returns nothing.
        noDtaView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) recyclerView.getParent(), false);
        recyclerView.setAdapter(messageAdapter);
        messageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.rl_content:
                    currentPosition = position;
                    // The read request and the navigation start together. The row is redrawn as
                    // read only after getMessageReadSuccess, using the stored currentPosition.
                    getMessageReadPresenter.getMessageRead(list.get(position).getId());
                    RouterManager.go(GeneralMessageActivity.this, list.get(position).getLinkUrl());
                    break;
            }
        });
        messageAdapter.setOnItemDeleteClickListener(position -> {
            DeleteMessageRequest request = new DeleteMessageRequest();
            request.setId(list.get(position).getId());
            // The row is removed from the local list and the adapter is redrawn in
            // deleteMessageSuccess.
            deletePosition = position;
            deleteMessagePresenter.deleteMessage(request);
        });
    }

    @Override
    public void getMessageSuccess(MessageResponse item) {
        switch (refreshState) {
            case 1:
                refreshLayout.finishRefresh();
                list.clear();
                list.addAll(item.getData().getData());
                // An empty refresh shows the empty view instead of calling setList.
                if (list.size() > 0) {
                    messageAdapter.setList(list);
                } else {
                    messageAdapter.setEmptyView(noDtaView);
                }
                messageAdapter.notifyDataSetChanged();
                break;
            case 2:
                refreshLayout.finishLoadMore();
                list.addAll(item.getData().getData());
                messageAdapter.notifyDataSetChanged();
                break;
        }
        // Load-more stays on while fewer messages are held than the server total. For example,
        // with a total of 25, after pages 1 and 2 the list holds 20 and load-more stays on; after
        // page 3 it holds 25 and load-more turns off.
        refreshLayout.setEnableLoadMore(list.size() < item.getData().getTotal());
    }

    @Override
    public void basicFailure(String prompt) {
        if (refreshLayout != null) {
            // The page is rolled back only when a load-more was in progress. A failed refresh
            // leaves pageNum at 1.
            if (refreshState == 2 && refreshLayout.isLoading()) {
                pageNum--;
            }
            // Both spinners are stopped, because the failure may come from either a refresh or a
            // load-more.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        // Stays null if initView never ran, so unbinding is skipped.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void getMessageReadSuccess(UserMessageResponse userMessageResponse) {
        // Marks the row read locally, so the server list does not need to be fetched again.
        list.get(currentPosition).setMessageState(1);

        messageAdapter.notifyItemChanged(currentPosition);
    }

    @Override
    public void deleteMessageSuccess() {
        showToast("删除成功");
        // Removes the row at the index recorded when its delete button was tapped.
        list.remove(deletePosition);
        messageAdapter.notifyDataSetChanged();
    }

    @Override
    public void getLiveDetailSuccess(LiveDetailResponse liveDetailResponse) {

    }

}
