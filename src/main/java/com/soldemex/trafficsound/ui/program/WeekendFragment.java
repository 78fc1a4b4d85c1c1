/*
 * Lists weekend programs in a two-column grid and opens a web page for the one tapped. initView
 * reads the type argument, creates the presenter and sets up the adapter. The first
 * onFragmentResume fetches once, and each sendMsg after initView fetches again with the new type.
 * A non-empty result replaces the list that both the adapter and the click listener read.
 */
package com.soldemex.trafficsound.ui.program;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.zenvifen.network.model.request.AllProgramRequest;
import cn.com.zenvifen.network.model.response.AllProgramResponse;

import com.soldemex.common.base.BaseLazyFragment;
import com.soldemex.common.util.MultipleClicksUtil;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.program.adapter.WeekendAdapter;
import com.soldemex.trafficsound.ui.program.listener.GetAllProgramListener;
import com.soldemex.trafficsound.ui.program.presenter.GetAllProgramPresenter;
import com.soldemex.trafficsound.ui.web.WebSiteActivity;

import java.util.ArrayList;
import java.util.List;

public class WeekendFragment extends BaseLazyFragment implements GetAllProgramListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Unbinder unbinder;
    private WeekendAdapter weekendAdapter;
    private final List<AllProgramResponse.DataBean.WeekendBean> list = new ArrayList<>();
    private GetAllProgramPresenter getAllProgramPresenter;
    private String type;
    /**
     * Set after the first resume fetch so later resumes skip fetching; after that, only sendMsg
     * refetches.
     */
    private boolean isAddData = false;

    public static WeekendFragment newInstance(String type) {
        WeekendFragment fragment = new WeekendFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fetches immediately once initView has created the presenter. Before that nothing is fetched,
     * and initView then takes the type from the arguments.
     */
    public void sendMsg(String msg) {
        type = msg;
        if (getAllProgramPresenter != null) {
            getData();
        }
    }

    private void getData() {
        AllProgramRequest request = new AllProgramRequest();
        // type must be a decimal integer string, for example "5" gives 5. A null or non-numeric
        // type makes parseInt throw.
        request.setType(Integer.parseInt(type));
        getAllProgramPresenter.getAllProgram(request);
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_common;
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // Without arguments, a type set by an earlier sendMsg is kept.
        if (bundle != null) {
            type = bundle.getString("type");
        }
        getAllProgramPresenter = new GetAllProgramPresenter(this);
        addData();
    }

    @Override
    public void getAllProgramList(AllProgramResponse response) {
        // A null or empty weekend list keeps the items from the previous fetch on screen.
        if (response.getData().getWeekend() != null) {
            if (response.getData().getWeekend().size() > 0) {
                list.clear();
                list.addAll(response.getData().getWeekend());
                weekendAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // Example: the first resume fetches and sets the flag, so a second resume after returning
        // to this page sends nothing.
        if (!isAddData) {
            getData();
            isAddData = true;
        }
    }

    private void addData() {
        weekendAdapter = new WeekendAdapter(list);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(weekendAdapter);

        // Unless isShortClick reports true, a tap sends the item's id and name, with fixed path
        // and jump values, to WebSiteActivity.
        weekendAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (MultipleClicksUtil.isShortClick()) return;
            Bundle bundle = new Bundle();
            bundle.putInt("program_id", list.get(position).getId());
            bundle.putString("LINK_URL","/#/other/program");
            bundle.putString("jump_type","program");
            bundle.putString("share_name",list.get(position).getName());
            WebSiteActivity.start(getActivity(), bundle);
        });
    }

    @Override
    public void basicFailure(String msg) {
        showToast(msg);
    }
}
