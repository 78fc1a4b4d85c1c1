/*
 * Hosts a RecommendListFragment in the container and gives it the activity's calendar view; the
 * back button closes the screen.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.oldstruct.view.RecommendListFragment;
import com.soldemex.trafficsound.R;

public class RecommendListActivity extends BaseActivity  {
    private RecommendListFragment fragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_list_layout);
        initView();
        setDefaultFragment();

    }



    /**
     * The calendar view comes from this activity's layout and is handed over before the
     * transaction is committed.
     */
    private void setDefaultFragment()
    {
        fragment = new RecommendListFragment();
        View view =findViewById(R.id.calendar);
        fragment.setCalendarView(view);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.fl_container, fragment);
        // commitAllowingStateLoss commits even after the state has been saved, instead of
        // throwing.
        transaction.commitAllowingStateLoss();
    }

    private void initView() {
        MyOnClickListener listener = new MyOnClickListener();
        findViewById(R.id.go_back_btn).setOnClickListener(listener);
    }



    /**
     * Handles every click by finishing the activity, whichever view was tapped.
     */
    private class MyOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
        finish();
        }

    }

}
