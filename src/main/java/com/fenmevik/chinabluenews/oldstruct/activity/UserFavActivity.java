/*
 * Shows the user's favourites through a DeleteNewsColumnListFragment backed by a FavListApi for
 * the current user, with an edit toggle for batch deletion. The fragment owns the delete flag.
 * setDeleteStatus writes it and mirrors it in the UI: the delete bar and a "取消" label when on, no
 * bar and "编辑" when off. The edit button, the fragment's callback and onResume all go through that
 * method, and tv_cancel turns the mode off.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.oldstruct.api.FavListApi;
import com.fenmevik.chinabluenews.oldstruct.view.DeleteNewsColumnListFragment;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.soldemex.trafficsound.R;

public class UserFavActivity extends BaseActivity {
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;
    @BindView(R.id.tv_edit)
    TextView tvEdit;

    private DeleteNewsColumnListFragment commonNewsFragmentDelete;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_fav);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the fragment's current flag so the bar and label match it when the screen
        // returns.
        if (commonNewsFragmentDelete != null) {
            setDeleteStatus(commonNewsFragmentDelete.getDelete());
        }
    }

    private void initView() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        commonNewsFragmentDelete = DeleteNewsColumnListFragment.newInstance();
        // The api, the two delete-bar text views and the edit view are handed over before the
        // transaction is committed.
        commonNewsFragmentDelete.setApi(new FavListApi(NewsApplication.getmUserID(), NewsApplication.getmLoginName(), "1"));
        commonNewsFragmentDelete.setDeleteView((CustomSkinTextView) findViewById(R.id.tv_delete_choose), (CustomSkinTextView) findViewById(R.id.tv_delete));
        commonNewsFragmentDelete.setEditView(tvEdit);
        fragmentTransaction.add(R.id.layFrame, commonNewsFragmentDelete);
        fragmentTransaction.commit();
        // Lets the fragment toggle batch mode the same way the edit button does.
        commonNewsFragmentDelete.setMethod(() -> toggleBatchDeleteMode());

        commonNewsFragmentDelete.setUserVisibleHint(true);
    }

    @OnClick({R.id.go_back_btn, R.id.tv_edit, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_back_btn:
                finish();
                break;
            case R.id.tv_edit:
                toggleBatchDeleteMode();
                break;
            case R.id.tv_cancel:
                setDeleteStatus(false);
                break;
        }
    }

    private void toggleBatchDeleteMode() {
        // Reads the flag from the fragment instead of keeping a copy, so the fragment stays the
        // single source of the mode.
        setDeleteStatus(!commonNewsFragmentDelete.getDelete());
    }

    private void setDeleteStatus(Boolean delete) {
        // The fragment is updated first, then the bar's visibility and the edit label follow the
        // same value.
        commonNewsFragmentDelete.setDelete(delete);
        if (delete) {
            rlDelete.setVisibility(View.VISIBLE);
            tvEdit.setText("取消");
        } else {
            rlDelete.setVisibility(View.GONE);
            tvEdit.setText("编辑");
        }
    }

}
