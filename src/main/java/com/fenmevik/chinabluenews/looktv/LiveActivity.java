/*
 * Hosts the live screen: its layout gives a container, and the fragment placed in it is fetched
 * from ARouter by the /live/live_fragment path.
 */
package com.fenmevik.chinabluenews.looktv;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.soldemex.trafficsound.R;

public class LiveActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);

        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment =  (Fragment) ARouter.getInstance().build("/live/live_fragment").navigation();
            this.getSupportFragmentManager().beginTransaction().add(R.id.live_containerId,fragment).commit();
        }

    }

    /**
     * Empty override: this screen does no work in this hook.
     */
    @Override
    public void initSwipeBackFinish() {

    }



}
