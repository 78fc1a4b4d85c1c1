/*
 * Lets the user review and change their interest preferences. loadData fetches the full preference
 * list. When that list is non-empty, getPreferListSuccess shows it and only then requests the
 * user's saved preferences, whose ids mark matching items as selected. Tapping an item toggles its
 * selection and its like icon. The start button puts every selected item into an add request and
 * its name into a tag set; on success the tags go to JPush if it has a registration id, and the
 * screen closes. The skip button closes without saving.
 */
package com.soldemex.trafficsound.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.zenvifen.AppUserInfoManager;
import cn.com.zenvifen.network.model.request.AddUserPreferRequest;
import cn.com.zenvifen.network.model.response.GetUserPreferResponse;
import cn.com.zenvifen.network.model.response.NormalResponse;
import cn.com.zenvifen.network.model.response.PreferListResponse;
import cn.jpush.android.api.JPushInterface;

import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.ui.login.listener.AddUserPreferListener;
import com.soldemex.trafficsound.ui.login.listener.PreferListListener;
import com.soldemex.trafficsound.ui.login.presenter.AddUserPreferPresenter;
import com.soldemex.trafficsound.ui.login.presenter.PreferListPresenter;
import com.soldemex.trafficsound.ui.mine.adapter.InterestChangesAdapter;
import com.soldemex.trafficsound.ui.mine.listener.GetUserPreferListener;
import com.soldemex.trafficsound.ui.mine.presenter.GetUserPreferPresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InterestChangesActivity extends MutualBaseActivity implements PreferListListener, AddUserPreferListener, GetUserPreferListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private InterestChangesAdapter adapter;
    /**
     * Backing list shared with the adapter; the selected flag on each item is the screen's whole
     * selection state.
     */
    private final List<PreferListResponse.DataBean> list = new ArrayList<>();
    private final List<AddUserPreferRequest.UserPreferDTOListBean> addList = new ArrayList<>();
    /**
     * Names of the selected preferences, passed to JPush as tags after a successful save.
     */
    private final Set<String> tags = new HashSet<>();
    private PreferListPresenter preferListPresenter;
    private AddUserPreferPresenter addUserPreferPresenter;
    private GetUserPreferPresenter getUserPreferPresenter;
    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, InterestChangesActivity.class));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_interest_changes);
        // Binding follows setContentView so that recyclerView exists before initRecycler uses it.
        ButterKnife.bind(this);
        initRecycler();
    }

    @Override
    protected void initVariables() {
        super.initVariables();
        getUserPreferPresenter = new GetUserPreferPresenter(this);
        preferListPresenter = new PreferListPresenter(this);
        addUserPreferPresenter = new AddUserPreferPresenter(this);
    }

    @Override
    protected void loadData() {
        super.loadData();
        preferListPresenter.getPreferList();
    }

    @Override
    public void getPreferListSuccess(PreferListResponse result) {
        list.clear();
        // An empty or missing list skips fetching the user's saved choices, since there would be
        // nothing to mark.
        if (result.getData() != null && result.getData().size() > 0) {
            list.addAll(result.getData());
            adapter.setList(list);
            adapter.notifyDataSetChanged();
            getUserPreferPresenter.getUserPrefer();
        }
    }

    @Override
    public void getUserPreferSuccess(GetUserPreferResponse result) {
        // Marks every available item whose id matches a saved preference and skips null entries;
        // this only sets flags and never clears them.
        for (GetUserPreferResponse.DataBean listBean : result.getData()) {
            for (PreferListResponse.DataBean dataBean : list) {
                if (listBean != null && listBean.getId() == dataBean.getId()) {
                    dataBean.setSelected(true);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addUserPreferSuccess(NormalResponse result) {
        showToast(result.getResult());
        // Tags are set only when JPush already has a registration id; the 1 is the sequence number
        // JPush reports back for this call.
        if (JPushInterface.getRegistrationID(InterestChangesActivity.this).length() > 0) {
            JPushInterface.setTags(InterestChangesActivity.this, 1, tags);
        }
        finish();
    }

    /**
     * Failures are shown to the user as a toast.
     */
    @Override
    public void basicFailure(String message) {
        showToast(message);
    }

    /**
     * The skip view (not_set) closes the screen without saving.
     */
    @OnClick({R.id.not_set, R.id.tv_start})
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.not_set:
                finish();
                break;
            case R.id.tv_start:
                // Both collections are cleared first so that a repeated submit does not send
                // duplicates.
                addList.clear();
                tags.clear();
                for (PreferListResponse.DataBean bean : list) {
                    if (bean.getSelected()) {
                        AddUserPreferRequest.UserPreferDTOListBean mode = new AddUserPreferRequest.UserPreferDTOListBean();
                        mode.setUserPreferId(bean.getId());
                        // The stored user id must parse as an int; Integer.parseInt throws
                        // otherwise.
                        mode.setUserId(Integer.parseInt(AppUserInfoManager.getInstance().getUserId()));
                        addList.add(mode);
                        tags.add(bean.getPreferName());
                    }
                }
                // With nothing selected, the request still goes out, with an empty list.
                AddUserPreferRequest preferRequest = new AddUserPreferRequest();
                preferRequest.setUserPreferDTOList(addList);
                addUserPreferPresenter.addUserPrefer(preferRequest);
                break;
        }
    }

    private void initRecycler() {
        adapter = new InterestChangesAdapter(list);
        recyclerView.setAdapter(adapter);
        // Toggles the item's flag and shows or hides its like icon directly in the clicked row
        // rather than rebinding it.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            list.get(position).setSelected(!list.get(position).getSelected());
            view.findViewById(R.id.iv_like).setVisibility(list.get(position).getSelected() ? View.VISIBLE : View.GONE);
        });

    }


}
