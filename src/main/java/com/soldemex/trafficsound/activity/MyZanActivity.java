/*
 * Shows a vertical, divided list of six empty ZanBean placeholders inside a pull-to-refresh
 * layout. initView sets the header, builds the list, configures the swipe layout, and then
 * attaches the adapter. The list must exist before initAdapter hands it to the adapter. On start a
 * refresh indicator is shown through a posted call, and onRefresh stops it immediately. Load-more
 * is switched off.
 */
package com.soldemex.trafficsound.activity;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.helper.SwipeLayoutHelper;
import com.soldemex.trafficsound.modle.ZanBean;
import com.soldemex.trafficsound.widget.HeaderBar;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyZanActivity extends BaseActivity
        implements OnLoadMoreListener,
        OnRefreshListener {

    @BindView(R.id.hb_zan)
    HeaderBar headerBar;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    private List<ZanBean> zanList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initHeader();
        initZanData();
        initSwipeLayout();
        initAdapter();
    }

    /**
     * Six default-constructed beans give the list six rows. No data is fetched here.
     */
    private void initZanData() {
        zanList = new ArrayList<>();
        zanList.add(new ZanBean());
        zanList.add(new ZanBean());
        zanList.add(new ZanBean());
        zanList.add(new ZanBean());
        zanList.add(new ZanBean());
        zanList.add(new ZanBean());
    }

    /**
     * Typed raw here, though it is created as CommonAdapter<ZanBean>.
     */
    private CommonAdapter adapter;

    private void initAdapter() {
        adapter = new CommonAdapter<ZanBean>(context, R.layout.item_recycleview_zan, zanList) {

            @Override
            protected void convert(ViewHolder holder, ZanBean o, int position) {

            }
        };

        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        swipeTarget.setAdapter(adapter);
    }

    private void initHeader() {
        headerBar.setTitle(getString(R.string.zan11));
    }

    private void initSwipeLayout() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // With load-more disabled, swiping past the end does not start loading, so onLoadMore is
        // not reached from a swipe.
        swipeToLoadLayout.setLoadMoreEnabled(false);

        SwipeLayoutHelper.configure(swipeToLoadLayout);

        // The call is posted to the view's queue so it runs after the current setup pass, once the
        // layout is attached.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Refresh ends as soon as it starts. The list is not reloaded, so the six placeholders
        // stay as they are.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {

    }
}
