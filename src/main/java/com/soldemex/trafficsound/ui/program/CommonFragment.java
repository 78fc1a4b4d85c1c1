/*
 * Shows the common programs for one channel type in a two-column grid and opens the program page
 * when an item is tapped. The type comes from the fragment arguments, or later from sendMsg.
 * initView creates the presenter and the adapter, but the first request waits until the fragment
 * first resumes, which keeps loading lazy. Each successful response refills the shared list in
 * place and notifies the adapter.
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
import com.soldemex.trafficsound.ui.program.listener.GetAllProgramListener;
import com.soldemex.trafficsound.ui.program.presenter.GetAllProgramPresenter;
import com.soldemex.trafficsound.ui.web.WebSiteActivity;

import java.util.ArrayList;
import java.util.List;

public class CommonFragment extends BaseLazyFragment implements GetAllProgramListener {


    /**
     * Stays null until initView runs, and sendMsg checks this to decide whether it can reload.
     */
    private GetAllProgramPresenter getAllProgramPresenter;
    /**
     * Kept as the string stored in the arguments and parsed to an int only when a request is
     * built.
     */
    private String type;
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private CommonAdapter commonAdapter;

    /**
     * The same list instance is given to the adapter and read by the click handler, so positions
     * line up with what was last loaded.
     */
    private final List<AllProgramResponse.DataBean.CommonBean> list = new ArrayList<>();
    /**
     * Set after the first resume-time load so that later resumes do not fetch again.
     */
    private boolean isAddData = false;

    /**
     * The type is stored in the arguments under "type", where initView reads it back.
     */
    public static CommonFragment newInstance(String type) {
        CommonFragment fragment = new CommonFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_common;
    }

    @Override
    protected void initView(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
        }
        getAllProgramPresenter = new GetAllProgramPresenter(this);
        addData();
    }

    public void sendMsg(String type) {
        // Called by ProgramActivity when the channel changes. It replaces the argument type and
        // reloads at once, even before the first resume. Before initView has made the presenter
        // there is no reload, and initView then takes the type from the arguments.
        this.type = type;
        if (getAllProgramPresenter != null) {
            getData();
        }
    }

    /**
     * Integer.parseInt turns the current type string into the request type; with the value 1 it
     * sends type 1.
     */
    private void getData() {
        AllProgramRequest allProgramRequest = new AllProgramRequest();
        allProgramRequest.setType(Integer.parseInt(type));
        getAllProgramPresenter.getAllProgram(allProgramRequest);
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        if (!isAddData) {
            getData();
            isAddData = true;
        }
    }

    /**
     * Builds the two-column grid and attaches the adapter and click handler. It issues no request
     * itself.
     */
    private void addData() {
        commonAdapter = new CommonAdapter(list);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener((adapter, view, position) -> {
            // When isShortClick returns true, the tap is ignored.
            if (MultipleClicksUtil.isShortClick()) return;

            // Passes the tapped program's id and name, plus a fixed link path and jump type, to
            // WebSiteActivity.
            Bundle bundle = new Bundle();
            bundle.putInt("program_id", list.get(position).getId());
            bundle.putString("LINK_URL", "/#/other/program");
            bundle.putString("jump_type", "program");
            bundle.putString("share_name", list.get(position).getName());
            WebSiteActivity.start(getActivity(), bundle);
        });
    }

    @Override
    public void basicFailure(String prompt) {
        showToast(prompt);
    }

    @Override
    public void getAllProgramList(AllProgramResponse allProgramResponse) {
        if (allProgramResponse.getData().getCommon() != null && allProgramResponse.getData().getCommon().size() > 0) {
            list.clear();
            list.addAll(allProgramResponse.getData().getCommon());
            commonAdapter.notifyDataSetChanged();
        }
    }
}
