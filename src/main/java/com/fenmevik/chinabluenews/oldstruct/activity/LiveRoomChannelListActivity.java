/*
 * Shows a titled screen that hosts one list fragment. onCreate reads a title and a data URL from
 * the launching intent and binds the views. initView then puts the title in the header and places
 * a LiveColumnListFragment built from the URL into the layout's container. The back button
 * finishes the activity.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.oldstruct.view.LiveColumnListFragment;
import com.tencent.tmfmini.sdk.R;
import com.xinlan.utilstools.FinalStatusBarUtil;

public class LiveRoomChannelListActivity extends BaseActivity {
  @BindView(R.id.tv_title)
  TextView tvLiveRoomChannelTitle;
  private String mTitle;
  private String mDataListUrl;
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(com.soldemex.trafficsound.R.layout.activity_live_room_channel_list);
    Intent intent = getIntent();
    // Either extra is null when the caller did not supply it.
    mTitle = intent.getStringExtra("title");
    mDataListUrl = intent.getStringExtra("url");
    // Binding must come after setContentView and before initView, which uses the bound title view.
    ButterKnife.bind(this);
    initView();
    FinalStatusBarUtil.setColor(this, 0xFFFFFFFF, 0);
  }

  private void initView() {
    tvLiveRoomChannelTitle.setText(mTitle);
    FragmentManager supportFragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
    LiveColumnListFragment rlListFragment = LiveColumnListFragment.newInstance(mDataListUrl,
        true);
    transaction.replace(com.soldemex.trafficsound.R.id.fragment_lay, rlListFragment);
    // commit is asynchronous, so the visibility hint below is set on the fragment before the
    // transaction has run.
    transaction.commit();
    rlListFragment.setUserVisibleHint(true);
  }

  @OnClick(com.soldemex.trafficsound.R.id.go_back_btn)
  public void onViewClicked() {
      finish();
  }
}
