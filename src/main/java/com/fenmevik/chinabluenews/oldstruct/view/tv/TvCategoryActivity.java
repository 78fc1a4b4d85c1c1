/*
 * Routed screen that hosts an OnDemandFragment, built from the "id" intent extra, under a fixed
 * title, with a back button that finishes the activity.
 */
package com.fenmevik.chinabluenews.oldstruct.view.tv;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.oldstruct.view.OnDemandFragment;
import com.soldemex.trafficsound.R;

@Route(path = "/news/tv_category_jump_activity")
public class TvCategoryActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blue_activity_get_more);
        ImageView back = findViewById(R.id.go_back_btn);
        // getStringExtra returns null when the extra is missing, and that value is passed to
        // newInstance unchanged.
        OnDemandFragment onDemandFragment = OnDemandFragment.newInstance(getIntent().getStringExtra("id"));
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_lay, onDemandFragment).commit();
        back.setOnClickListener(v -> {
            finish();
        });

        // The title view is looked up through an id from the mini-program SDK's R class, not the
        // app's own R class.
        TextView listTitle = findViewById(com.tencent.tmfmini.sdk.R.id.tv_title);
        listTitle.setText("电视栏目");

    }
}
