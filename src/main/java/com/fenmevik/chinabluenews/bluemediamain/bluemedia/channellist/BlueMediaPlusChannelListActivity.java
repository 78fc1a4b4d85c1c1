/*
 * Shows the channel list screen by hosting one list fragment in fragment_lay, plus a back button
 * that simply finishes. ARouter.inject runs before url is read, so any value it sets on the field
 * reaches the fragment.
 */
package com.fenmevik.chinabluenews.bluemediamain.bluemedia.channellist;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.soldemex.trafficsound.R;

public class BlueMediaPlusChannelListActivity extends BaseActivity {

    BlueMediaPlusListFragment blueMediaPlusListFragment;
    public String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.blue_media_plus_channel_activity);
        // After recreation the fragment manager restores the earlier fragment itself, so it is
        // only added on a fresh start; adding it again would stack a second copy. On that path the
        // field stays null.
        if (savedInstanceState == null) {
            blueMediaPlusListFragment = BlueMediaPlusListFragment.newInstance(url);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_lay, blueMediaPlusListFragment).commit();
        }

        findViewById(R.id.go_back_btn).setOnClickListener(v -> finish());
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

}
