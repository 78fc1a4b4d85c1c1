/*
 * Hosts the subscription screen. It inflates the activity layout, gets the fragment registered at
 * /mine/my_all_subscribe_right_fragment through ARouter, and adds it into the subscribe_root
 * container. It also makes the back button finish the activity and sets the title text.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.subcribe;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.soldemex.trafficsound.R;

public class MySubscribeActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blue_activity_subscribe);
        // The navigation result is cast to Fragment, so this route has to resolve to a Fragment
        // class.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/mine/my_all_subscribe_right_fragment").navigation();
        getSupportFragmentManager().beginTransaction().add(R.id.subscribe_root, fragment).commit();
        findViewById(R.id.go_back_btn).setOnClickListener(v -> finish());
        TextView tv = findViewById(com.tencent.tmfmini.sdk.R.id.tv_title);
        tv.setText("我的订阅");
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
