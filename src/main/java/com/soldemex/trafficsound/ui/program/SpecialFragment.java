/*
 * Lists special programs in a two-column grid and opens a web page for the one tapped. The type
 * string comes from the fragment arguments, or later from sendMsg, and is parsed to an int for the
 * request. Every onFragmentResume fetches again, and a non-empty result replaces the shared list
 * that the adapter reads. The click listener reads the same list by position, so it sees whatever
 * the last successful fetch put there.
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
import com.soldemex.trafficsound.ui.program.adapter.SpecialAdapter;
import com.soldemex.trafficsound.ui.program.listener.GetAllProgramListener;
import com.soldemex.trafficsound.ui.program.presenter.GetAllProgramPresenter;
import com.soldemex.trafficsound.ui.web.WebSiteActivity;

import java.util.ArrayList;
import java.util.List;

public class SpecialFragment extends BaseLazyFragment implements GetAllProgramListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Unbinder unbinder;
    private SpecialAdapter specialAdapter;
    /**
     * Shared by the adapter and the click listener; only getAllProgramList changes its contents.
     */
    private final List<AllProgramResponse.DataBean.SpecialBean> list = new ArrayList<>();
    private GetAllProgramPresenter getAllProgramPresenter;
    private String type;

    public static SpecialFragment newInstance(String type) {
        SpecialFragment fragment = new SpecialFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only stores the type; the new value is used by the next fetch on resume.
     */
    public void sendMsg(String msg) {
        type = msg;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_common;
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
        }
        getAllProgramPresenter = new GetAllProgramPresenter(this);
        addData();
    }

    @Override
    public void getAllProgramList(AllProgramResponse response) {
        // A null or empty special list leaves the previous items on screen.
        if (response.getData().getSpecial() != null) {
            if (response.getData().getSpecial().size() > 0) {
                list.clear();
                list.addAll(response.getData().getSpecial());
                specialAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        getData();
    }

    private void getData() {
        AllProgramRequest request = new AllProgramRequest();
        // type must be a decimal integer string, for example "3" gives 3. A null or non-numeric
        // type makes parseInt throw.
        request.setType(Integer.parseInt(type));
        getAllProgramPresenter.getAllProgram(request);
    }

    private void addData() {
        specialAdapter = new SpecialAdapter(list);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(specialAdapter);

        // Unless isShortClick reports true, each tap passes the item's id and name, with fixed
        // path and jump values, to WebSiteActivity.
        specialAdapter.setOnItemClickListener((adapter, view, position) -> {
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
