/*
 * Screen for blue-media video subscriptions. It gets a MySubscribeListFragment from the
 * "/mine/my_subscribe_right_fragment" route with type and url both set to "blue_video", and adds
 * it into fragment_lay. It sets a fixed title, and the back button finishes the screen.
 */
package com.fenmevik.chinabluenews.oldstruct.view;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.oldstruct.mine.subcribe.MySubscribeListFragment;
import com.soldemex.trafficsound.R;

public class BlueMediaSubCategoryActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_blue_media_sub_category);
        ImageView ivBack = findViewById(R.id.go_back_btn);

        // navigation() returns the routed fragment instance here, which is cast directly to the
        // list fragment type.
        MySubscribeListFragment fragment = (MySubscribeListFragment) ARouter.getInstance()
                .build("/mine/my_subscribe_right_fragment")
                .withString("type", "blue_video")
                .withString("url", "blue_video")
                .navigation();

        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_lay, fragment)
                .commit();

        ivBack.setOnClickListener(v -> finish());
        // The title view id comes from another library's R class, so the layout must contain a
        // view with that id.
        TextView tvTitle = findViewById(com.tencent.tmfmini.sdk.R.id.tv_title);
        tvTitle.setText("蓝媒视频订阅号");


    }
}
