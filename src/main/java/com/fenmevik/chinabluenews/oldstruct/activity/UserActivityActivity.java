/*
 * Hosts a UserActivityListFragment in layFrame and closes the screen when the back button is
 * pressed.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.oldstruct.view.UserActivityListFragment;
import com.soldemex.trafficsound.R;

public class UserActivityActivity extends BaseActivity {

    private UserActivityListFragment common_news_fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // commit only schedules the add, so the visible hint is set on the fragment before it is
        // attached.
        common_news_fragment = UserActivityListFragment.newInstance();
        fragmentTransaction.add(R.id.layFrame, common_news_fragment);
        fragmentTransaction.commit();
        common_news_fragment.setUserVisibleHint(true);
    }

    @OnClick(R.id.go_back_btn)
    public void onViewClicked(View view) {
        // go_back_btn is the only id bound to this handler.
        switch (view.getId()) {
            case R.id.go_back_btn:
                finish();
                break;
        }
    }


}
