/*
 * Builds a two-pane subscription browser: a left list of subscription categories and a pager with
 * one routed list fragment per category. requestSubscribeType drives both panes. It runs from
 * bindData and from the loading layout's retry button, and it shows the loading state first. When
 * a response has status "0" and a non-empty data list, it builds the pager and the left adapter
 * once. Tapping a left row marks only that row as selected and switches the pager to the same
 * index without animation, so left rows and pager pages must keep the same order.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.subcribe;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.bluehotranklist.NoScrollViewPager;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.adapter.CommonPageViewAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.MySubscribeLeftAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.model.MySubscribeLeftBean;
import com.fenmevik.chinabluenews.ui.LoadingLayout;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

public class MySubscribeFragment extends BaseFragment {

    @BindView(R.id.fragment_my_subscribe2_left_recycleviewId)
    RecyclerView leftRecycleView;

    @BindView(R.id.fragment_my_subscribe2_loadingId)
    LoadingLayout loadingLayout;
    MySubscribeLeftAdapter adapter;


    @BindView(R.id.fragment_my_subscribe2_viewpagerId)
    NoScrollViewPager viewPager;

    CommonPageViewAdapter viewAdapter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen first, because the bound view fields are null until it runs and the
        // next lines use them.
        ButterKnife.bind(this, view);
        leftRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));

        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSubscribeType();
            }
        });

    }

    @Override
    public void bindData() {
        requestSubscribeType();

    }

    private void requestSubscribeType() {
        loadingLayout.showLoading();
        CztvHttpRequest.getSubscribeType(new JsonCallback<MySubscribeLeftBean>() {
            @Override
            public void onSuccess(Response<MySubscribeLeftBean> response) {
                // The callback can arrive after the host activity is gone. In that case the result
                // is dropped without touching any views.
                if (getActivity() != null && !getActivity().isDestroyed()) {
                    // A missing body or any status other than "0" is treated as an error, not as
                    // an empty result.
                    if (response == null || response.body() == null || !TextUtils.equals("0", response.body().getStatus())) {
                        loadingLayout.showError();
                        return;
                    }
                    List<MySubscribeLeftBean.DataDTO> data = response.body().getData();
                    // A null or zero-length category list shows the empty state, and no pager or
                    // adapter is built.
                    if (data == null || data.size() == 0) {
                        loadingLayout.showEmpty();
                        return;
                    }
                    loadingLayout.showContent();
                    // The first category is highlighted by default, which matches the pager's
                    // initial page 0.
                    data.get(0).setSelected(true);

                    // This guard means a retry or a repeated bindData keeps the existing pages.
                    // Once built, later responses only change the loading state.
                    if (viewAdapter == null) {
                        ArrayList<Fragment> fragments = new ArrayList<>();
                        ArrayList<String> titles = new ArrayList<>();
                        for (MySubscribeLeftBean.DataDTO datum : data) {

                            // Each page receives its category's type as the "type" argument of the
                            // routed fragment.
                            Fragment testFragment = (Fragment) ARouter.getInstance().build("/mine/my_subscribe_right_fragment").withString("type", datum.getType()).navigation();

                            fragments.add(testFragment);
                            titles.add(datum.getName());

                        }
                        // Fragments and titles are added in the same order as data, so page i
                        // belongs to category i. The activity's fragment manager holds the pages.
                        viewAdapter = new CommonPageViewAdapter(getActivity().getSupportFragmentManager(), fragments, titles);
                        viewPager.setAdapter(viewAdapter);
                        // Paging is turned off on the pager itself, so the page only changes
                        // through taps on the left list.
                        viewPager.setScroll(false);
                    }

                    if (adapter == null) {
                        // The adapter is given the same data list whose first item was just marked
                        // as selected.
                        leftRecycleView.setAdapter(adapter = new MySubscribeLeftAdapter(getActivity(), data));
                        adapter.notifyDataSetChanged();
                        adapter.setOnItemClickListener(new BaseRecycleQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View itemView, int position, Object item) {


                                // After the loop, only the tapped row is selected: tapping
                                // position 2 clears rows 0 and 1 and sets row 2.
                                for (int i = 0; i < adapter.getmData().size(); i++) {
                                    if (adapter.getmData().get(i) instanceof MySubscribeLeftBean.DataDTO) {
                                        adapter.getmData().get(i).setSelected(position == i);
                                    }
                                }

                                // The bounds check against the page count stops a tap from
                                // selecting a page that does not exist.
                                if (viewAdapter != null && viewAdapter.getCount() > position) {
                                    viewPager.setCurrentItem(position, false);
                                }

                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Response<MySubscribeLeftBean> response) {
                super.onError(response);
                loadingLayout.showError();
            }
        });
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mysubscribe;
    }
}
