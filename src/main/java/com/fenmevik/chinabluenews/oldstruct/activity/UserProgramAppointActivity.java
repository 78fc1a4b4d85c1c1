/*
 * Hosts the appointment list fragment and toggles its delete mode from the edit button. A delete
 * bar is shown only while that mode is on. The activity owns the mode flag and hands the fragment
 * the two delete views and the edit view before adding it.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.oldstruct.view.DeleteProgramAppointListFragment;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.soldemex.trafficsound.R;

/**
 * The programmes the user made an appointment for, with a mode for deleting several at once.
 */
public class UserProgramAppointActivity extends BaseActivity {
    private DeleteProgramAppointListFragment mFragment;
    private View mDeleteBar;
    private TextView mEditView;
    /**
     * Starts false, and only setDeleteMode changes it, so each tap on the edit button flips it.
     */
    private boolean mDeleteMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_program_appoint);
        mDeleteBar = findViewById(R.id.rl_delete);
        mEditView = findViewById(R.id.tv_edit);
        findViewById(R.id.go_back_btn).setOnClickListener(v -> finish());
        mEditView.setOnClickListener(v -> setDeleteMode(!mDeleteMode));

        mFragment = DeleteProgramAppointListFragment.newInstance();
        // The views are handed over before the fragment is added, so the fragment has them when it
        // starts. tv_delete_choose and tv_delete must be CustomSkinTextView in the layout, or the
        // cast throws.
        mFragment.setDeleteView((CustomSkinTextView) findViewById(R.id.tv_delete_choose), (CustomSkinTextView) findViewById(R.id.tv_delete));
        mFragment.setEditview(mEditView);
        getSupportFragmentManager().beginTransaction().add(R.id.layFrame, mFragment).commit();
        mFragment.setUserVisibleHint(true);
    }

    /**
     * Keeps four things in step: the flag, the fragment's mode, the visibility of rl_delete and
     * the edit label. true opens delete mode, shows the bar and sets the label to "取消" (cancel).
     * false closes delete mode, sets the bar GONE and restores "编辑" (edit).
     */
    private void setDeleteMode(boolean deleteMode) {
        mDeleteMode = deleteMode;
        if (deleteMode) {
            mFragment.openDeleteMode();
        } else {
            mFragment.closeDeleteMode();
        }
        mDeleteBar.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
        mEditView.setText(deleteMode ? "取消" : "编辑");
    }
}
