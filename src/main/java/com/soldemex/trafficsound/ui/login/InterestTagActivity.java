/*
 * A screen that loads preference tags, shows them in a three-column grid where taps toggle
 * selection, and submits the chosen ones. Presenters created in initVariables serve loadData,
 * which requests the list, and the start button, which sends the selection. getPreferListSuccess
 * refills the list that the adapter was built on. On submit, onClick collects the selected ids
 * into a request and their names into tags. addUserPreferSuccess then posts an EventBus event
 * carrying className, sets those tags in JPush if a registration ID exists, and closes the screen.
 */
package com.soldemex.trafficsound.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.AddUserPreferRequest;
import cn.com.zenvifen.network.model.response.EventResponse;
import cn.com.zenvifen.network.model.response.NormalResponse;
import cn.com.zenvifen.network.model.response.PreferListResponse;
import cn.jpush.android.api.JPushInterface;

import com.soldemex.common.util.MultipleClicksUtil;
import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.login.adapter.InterestTagAdapter;
import com.soldemex.trafficsound.ui.login.listener.AddUserPreferListener;
import com.soldemex.trafficsound.ui.login.listener.PreferListListener;
import com.soldemex.trafficsound.ui.login.presenter.AddUserPreferPresenter;
import com.soldemex.trafficsound.ui.login.presenter.PreferListPresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 兴趣标签
 */
public class InterestTagActivity extends MutualBaseActivity implements PreferListListener, AddUserPreferListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Unbinder unbinder;

    /**
     * The adapter is given this same instance, and selection state lives on its items.
     */
    private final List<PreferListResponse.DataBean> list = new ArrayList<>();
    private final List<AddUserPreferRequest.UserPreferDTOListBean> addList = new ArrayList<>();
    InterestTagAdapter adapter;
    private PreferListPresenter preferListPresenter;
    private AddUserPreferPresenter addUserPreferPresenter;
    private String className;

    /**
     * The className extra is read back in initView and sent in the event posted after a successful
     * submit.
     */
    public static void openActivity(Context context, String className) {
        context.startActivity(new Intent(context, InterestTagActivity.class).putExtra("className", className));
    }

    @Override
    protected void initVariables() {
        super.initVariables();
        preferListPresenter = new PreferListPresenter(this);
        addUserPreferPresenter = new AddUserPreferPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_interest_tag);
        unbinder = ButterKnife.bind(this);
        className = getIntent().getStringExtra("className");
        initRecycler();
    }

    @Override
    protected void loadData() {
        super.loadData();
        preferListPresenter.getPreferList();
    }

    private void initRecycler() {
        adapter = new InterestTagAdapter(list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        // The model flag is toggled and only the tapped item's iv_like view is shown or hidden
        // directly; the adapter is not asked to redraw.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            list.get(position).setSelected(!list.get(position).getSelected());
            view.findViewById(R.id.iv_like).setVisibility(list.get(position).getSelected() ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.not_set, R.id.tv_start})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.not_set:
                finish();
                break;
            case R.id.tv_start:
                // When isShortClick reports true the tap returns early, so no request is built or
                // sent.
                if (MultipleClicksUtil.isShortClick()) {
                    return;
                }
                // Both collections are cleared so a retry after a failure does not resend entries
                // from an earlier tap.
                addList.clear();
                tags.clear();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getSelected()) {
                        AddUserPreferRequest.UserPreferDTOListBean addUserPreferDTOListBean = new AddUserPreferRequest.UserPreferDTOListBean();
                        addUserPreferDTOListBean.setUserPreferId(list.get(i).getId());
                        // The stored user id string is parsed on each selected item; a non-numeric
                        // id throws NumberFormatException here.
                        addUserPreferDTOListBean.setUserId(Integer.parseInt(AppUserInfoManager.getInstance().getUserId()));
                        tags.add(list.get(i).getPreferName());
                        addList.add(addUserPreferDTOListBean);
                    }
                }
                // With nothing selected, the request still goes out with an empty list.
                AddUserPreferRequest addUserPreferRequest = new AddUserPreferRequest();
                addUserPreferRequest.setUserPreferDTOList(addList);
                addUserPreferPresenter.addUserPrefer(addUserPreferRequest);
                break;
        }
    }

    @Override
    public void getPreferListSuccess(PreferListResponse preferListResponse) {
        // Clearing first makes a reload replace the items rather than append; null or empty data
        // leaves the list empty.
        list.clear();
        if (preferListResponse.getData() != null && preferListResponse.getData().size() > 0) {
            list.addAll(preferListResponse.getData());
            adapter.setList(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addUserPreferSuccess(NormalResponse normalResponse) {
        showToast(normalResponse.getResult());
        EventBus.getDefault().post(new EventResponse(className));
        // JPush tags are set only after a registration ID exists, using sequence 1 and the names
        // gathered in the last submit.
        if (JPushInterface.getRegistrationID(InterestTagActivity.this).length() > 0) {
            JPushInterface.setTags(this, 1, tags);
        }
        finish();
    }

    /**
     * 用于标签的set集合
     */
    final Set<String> tags = new HashSet<>();

    /**
     * Failures are shown as a toast; the screen stays open.
     */
    @Override
    public void basicFailure(String errMsg) {
        showToast(errMsg);
    }
}
