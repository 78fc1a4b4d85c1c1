/*
 * Sets up a screen whose back button finishes the activity and whose layFrame container holds one
 * newly made comment list fragment.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.os.Bundle;

import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.oldstruct.view.UserCommentListFragment;
import com.soldemex.trafficsound.R;

/**
 * The user's own comments ("我的评论"), listed by UserCommentListFragment.
 */
public class UserCommentActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_comment);
        findViewById(R.id.go_back_btn).setOnClickListener(v -> finish());
        UserCommentListFragment fragment = UserCommentListFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(R.id.layFrame, fragment).commit();
        // commit() only schedules the transaction, so this marks the fragment visible before it is
        // attached. The fragment is added directly rather than through a pager.
        fragment.setUserVisibleHint(true);
    }
}
