/*
 * Shows the user's cars in a pull-to-refresh list and lets each row be deleted or made default
 * from a popup menu. The presenter fetches the list on create and on every resume, and results
 * come back through the listener callbacks, which copy them into the list the adapter shares and
 * then notify it. refreshState picks whether a result replaces that list or is appended to it. A
 * successful delete or set-default triggers a fresh fetch, so the rows always come from the
 * server.
 */
package com.fenmevik.chinabluenews.car;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmevik.chinabluenews.base.BaseActivity;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

public class MyCarListActivity extends BaseActivity implements CarListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    /**
     * Replaced by a new popup on each more-button tap; the menu's click handlers dismiss it
     * through this field.
     */
    private PopupWindow mPopWindow;

    /**
     * Set by the refresh callbacks but not sent with the list request.
     */
    private int pageNum;
    /**
     * 1 means the next list result replaces the rows, 2 means it is appended; it starts at 1 so
     * the first fetch replaces.
     */
    private int refreshState = 1;


    private CarAdapter adapter;
    /**
     * The same list object the adapter holds, so it must be changed in place and never reassigned.
     */
    private List<CarResponse.DataBean> list = new ArrayList<>();

    /**
     * Inflated against the recycler's parent for layout params but not attached; it is handed to
     * the adapter only when a result is empty.
     */
    private View noDtaView;
    private CarPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_car_list);
        ButterKnife.bind(this);
        presenter = new CarPresenter(this);

        btnSubmit.setOnClickListener(view -> {});

        rlBack.setOnClickListener(view -> finish());
        initRecyclerView();
        initRefreshLayout();
        presenter.getCarList();
    }

    private void initRecyclerView() {
        adapter = new CarAdapter(list);

        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);

        // Passing false keeps the adapter, not this parent, as the owner of the empty view.
        noDtaView = getLayoutInflater().inflate(R.layout.bgf_view_empty_zlb, (ViewGroup) recyclerView.getParent(), false);
        TextView tvContent = noDtaView.findViewById(R.id.tvContent);
        tvContent.setText("暂无车辆信息");

        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ivMore:
                    ImageView ivMore = (ImageView) view.findViewById(R.id.ivMore);
                    // The lambda parameter named adapter hides the field, so this.adapter is
                    // needed to reach the car entries.
                    popWindow(ivMore, this.adapter.getItem(position).getId());
                    break;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so changes made elsewhere show up; together with
        // onCreate the first open fetches twice.
        presenter.getCarList();
    }

    private void initRefreshLayout() {

        // The car list request returns the whole list at once, so there is nothing more to load.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshState = 2;
                pageNum++;
                presenter.getCarList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshState = 1;
                pageNum = 1;
                presenter.getCarList();
            }
        });
    }

    @Override
    public void getCarListSuccess(List<CarResponse.DataBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // A null result has already become an empty list, so a failed refresh clears the rows and
        // shows the empty view.
        switch (refreshState) {
            case 1:
                // Guards against the bound view having been cleared by unbinding before the reply
                // arrived.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    this.list.clear();
                    this.list.addAll(list);
                    // The adapter holds this.list itself, so notifying is enough to show it
                    if (this.list.size() <= 0) {
                        // The empty view is set only here and never removed, though the adapter's
                        // rows are still refreshed below.
                        adapter.setEmptyView(noDtaView);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case 2:
                refreshLayout.finishLoadMore();
                this.list.addAll(list);
                adapter.notifyDataSetChanged();
                break;
        }

        // Example: after a refresh that returns 3 cars, both lists hold 3, so 3 < 3 is false and
        // load-more stays off.
        refreshLayout.setEnableLoadMore(this.list.size()<list.size());
    }

    @Override
    public void setDefaultCarSuccess(NormalResponse response) {
        // Refetches so the default badge moves to the new default car.
        presenter.getCarList();
        ToastUtils.show("设置成功");
    }

    @Override
    public void delUserCarSuccess(NormalResponse response) {
        presenter.getCarList();
        ToastUtils.show("删除成功");
    }

    public void basicFailure(String failureInfo) {

    }

    /**
     * Builds a fresh popup for this car's id each time, so each menu action acts on the row that
     * was tapped.
     */
    private void popWindow(ImageView ivMore, int carId){
        View popView = LayoutInflater.from(this).inflate(R.layout.bgf_item_car_more_pop, null);

        mPopWindow = new PopupWindow(popView);
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setFocusable(true);
        // Anchored below the tapped more icon.
        mPopWindow.showAsDropDown(ivMore);

        TextView tvDelete = popView.findViewById(R.id.tv_delete);
        tvDelete.setOnClickListener(view -> {
            // The request runs after the popup closes; the list reloads through delUserCarSuccess
            // only if it succeeds.
            presenter.delUserCar(carId);
            mPopWindow.dismiss();
        });

        TextView tvDef = popView.findViewById(R.id.tv_def);
        tvDef.setOnClickListener(view -> {
            presenter.setDefaultCar(carId);
            mPopWindow.dismiss();
        });
    }
}
