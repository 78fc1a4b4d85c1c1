/*
 * Hosts the snapshot list fragment inside this screen. It reuses the fragment already in the
 * fragment_lay container, or else builds one through the router with type "2" and adds it. It also
 * wires the back button, sets the title and shows a right-side image that opens the snapshot
 * search route. Every activity result is forwarded to the hosted fragment so that its upload and
 * refresh handling runs.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.soldemex.trafficsound.R;

import skin.support.widget.SkinCompatImageView;

public class SnapShotListActivity extends BaseActivity {

    SnapShotListFragment fragment;
    /**
     * A RESULT_OK with this request code makes the fragment reload its list through the presenter.
     */
    public static final int SNAP_LIST_REQUEST_CODE = 666;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snap_list);
        ButterKnife.bind(this);

        // Checking the container first avoids adding a second fragment when the system has already
        // restored one after recreation.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_lay) instanceof SnapShotListFragment) {
            fragment = (SnapShotListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_lay);
        } else {
        fragment = (SnapShotListFragment) ARouter.getInstance()
                .build("/interaction/snapshot_fragment")
                .withString("type", "2").navigation();
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_lay, fragment).commitAllowingStateLoss();
        }
        findViewById(R.id.go_back_btn).setOnClickListener(v -> onBackPressed());
        TextView textView = findViewById(com.tencent.tmfmini.sdk.R.id.tv_title);
        textView.setText("拍客");
        SkinCompatImageView rightView = findViewById(R.id.iv_right);
        rightView.setVisibility(View.VISIBLE);
        rightView.setImageResource(R.mipmap.theme_search_gray_with_white);
        rightView.setOnClickListener(v -> {
            ARouter.getInstance().build("/news/snapshot_search_activity")
                    .navigation(v.getContext());
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the fragment react to codes such as SNAP_LIST_REQUEST_CODE that arrive
        // at the activity.
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
