/*
 * Lists lost-or-found records page by page. The Intent's type chooses the title, the header's add
 * and search targets, and which detail screen a tapped row opens. Pulling down calls onRefresh,
 * which resets page, raises requestSeq and clears the list before reloading. Pulling up, or
 * settling at the bottom, calls onLoadMore, which after half a second advances page and loads it
 * if totalPage allows. loadData records requestSeq and page for each request, so replies that
 * predate a refresh are dropped and a failed page is rolled back to be asked for again.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.google.gson.Gson;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.activity.map.EasySearchActivity;
import com.soldemex.trafficsound.adapter.FindThingAdapter;
import com.soldemex.trafficsound.config.ApiConfig;
import com.soldemex.trafficsound.helper.SwipeLayoutHelper;
import com.soldemex.trafficsound.helper.ToastHelper;
import com.soldemex.trafficsound.listener.OnItemClickListener2;
import com.soldemex.trafficsound.modle.FindThingBean;
import com.soldemex.trafficsound.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class FindThingActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.hb_findthing)
    HeaderBar headerBar;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Overwritten in initView from the type extra. A missing extra gives 0, which takes the
     * lost-and-found header branch and makes row taps do nothing.
     */
    int findType = 1;
    /**
     * The 1-based page to request; onLoadMore advances it, onRefresh resets it and rollbackPage
     * steps it back.
     */
    int page = 1;
    int pageSize = 10;
    /**
     * Page count from the last successful reply; it stays 0 until the first one arrives.
     */
    int totalPage;
    boolean loaded = false;
    /**
     * A generation counter raised by each refresh; replies that carry an older value are ignored.
     */
    private int requestSeq;

    private FindThingAdapter adapter;
    /**
     * Rows from all loaded pages, in order; only onRefresh clears it and only loadData appends to
     * it.
     */
    private List<FindThingBean.DataBean.LostsBean> lostList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_thing;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        findType = getIntent().getIntExtra("type", 0);

        initHeader();
        initList();
    }

    private void initList() {
        initSwipe();

        // Only starts the request; lostList and adapter, which are created next, are used when its
        // reply arrives in the callback.
        loadData(findType);

        lostList = new ArrayList<>();
        adapter = new FindThingAdapter(context,lostList);
        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(int pos, View view) {
                // Type 1 rows open FindDetailActivity and type 2 rows open FindThing2Activity,
                // both with fromMy 0 so the end action is not offered; taps are ignored for any
                // other type.
                if (findType == 1) {
                    int id = lostList.get(pos).getId();
                    lostList.get(pos).getType();


                    Intent intent = new Intent(getBaseContext(), FindDetailActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("type", 1);
                    intent.putExtra("fromMy", 0);
                    startActivity(intent);
                } else if (findType == 2) {
                    int id = lostList.get(pos).getId();

                    Intent intent = new Intent(getBaseContext(), FindThing2Activity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("type", 2);
                    intent.putExtra("fromMy", 0);
                    startActivity(intent);
                }
            }
        });
    }

    private void initHeader() {
        // Both branches set the same icons; they differ in the title, the screen the add button
        // opens and the type handed to EasySearchActivity.
        if (findType == 1) {
            headerBar.setTitle("寻人寻物");
            headerBar.setRightBtnSrc(R.mipmap.jia);
            headerBar.setRightSecBtnSrc(R.drawable.search);
            headerBar.setOnRightBtnClickListener(new HeaderBar.OnCustonClickListener() {
                @Override
                public void customClick(View v) {
                    Intent intent = new Intent(getBaseContext(), FindPeopleActivity.class);
                    startActivity(intent);
                }
            });
            headerBar.setOnRightSecBtnClickListener(new HeaderBar.OnCustonClickListener() {
                @Override
                public void customClick(View v) {
                    Intent intent = new Intent(getBaseContext(), EasySearchActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            });
        } else {
            headerBar.setTitle("失物招领");
            headerBar.setRightBtnSrc(R.mipmap.jia);
            headerBar.setRightSecBtnSrc(R.drawable.search);
            headerBar.setOnRightBtnClickListener(new HeaderBar.OnCustonClickListener() {
                @Override
                public void customClick(View v) {
                    Intent intent = new Intent(getBaseContext(), FindShiwuActivity.class);
                    startActivity(intent);
                }
            });
            headerBar.setOnRightSecBtnClickListener(new HeaderBar.OnCustonClickListener() {
                @Override
                public void customClick(View v) {
                    Intent intent = new Intent(getBaseContext(), EasySearchActivity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the rows when the user returns from another screen.
        adapter.notifyDataSetChanged();
    }

    void initSwipe() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        SwipeLayoutHelper.setup(swipeToLoadLayout);
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Direction 1 checks downward, so this fires once scrolling stops at the bottom
                // and starts the load-more path without a pull-up gesture.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The Handler uses the calling thread's looper, so the page change and loadData run there
        // after 500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: with totalPage 3 and page 3, page becomes 4, fails the check, and only
                // the no-more toast shows.
                page++;
                if (page <= totalPage) {
                    loadData(findType);
                } else {
                    ToastHelper.show(context, "没有更多了");
                }
                // The indicator is stopped at once rather than when the reply arrives.
                swipeToLoadLayout.setLoadingMore(false);
            }
        }, 500);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Raising the counter makes onSuccess drop any reply still in flight for the old list
        // instead of appending it to the fresh one.
        requestSeq++;
        lostList.clear();
        loadData(findType);
        swipeToLoadLayout.setRefreshing(false);
    }

    /**
     * Undoes a page advance only if the reply is from the current generation, page has not moved
     * since the request, and page is above 1. Example: if page 3 fails while page is still 3, page
     * drops to 2 and the next load-more asks for page 3 again. If another load-more has already
     * set page to 4, nothing changes.
     */
    private void rollbackPage(int seq, int requestPage) {
        if (seq == requestSeq && page == requestPage && page > 1) {
            page--;
        }
    }

    private void loadData(int type) {
        loaded = false;
        // Captured per request so the callback can compare them against later refreshes and page
        // changes.
        final int seq = requestSeq;
        final int requestPage = page;
        String url = ApiConfig.BASE_URL + "v1/found/getTracings";
        RequestParams params = new RequestParams(url);
        JSONObject obj = new JSONObject();
        try {
            obj.put("type", type);
            // The body holds type, page and size, with size fixed at 10 by pageSize.
            obj.put("page", page);
            obj.put("size", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(obj.toString());
        params.setConnectTimeout(10000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A refresh since this request was sent has raised requestSeq; dropping the reply
                // keeps old rows out of the cleared list.
                if (seq != requestSeq) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getString("code").equals("200")) {
                        FindThingBean bean = new Gson().fromJson(result, FindThingBean.class);
                        // totalPage is updated on every successful page, so later load-more checks
                        // use the latest count.
                        totalPage = bean.getData().getTotalPage();
                        List<FindThingBean.DataBean.LostsBean> losts = bean.getData().getLosts();
                        lostList.addAll(losts);
                        adapter.notifyDataSetChanged();
                        loaded = true;
                    } else {
                        rollbackPage(seq, requestPage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                rollbackPage(seq, requestPage);
                System.out.println("---");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                System.out.println("---");
            }

            @Override
            public void onFinished() {

            }
        });
    }

}
