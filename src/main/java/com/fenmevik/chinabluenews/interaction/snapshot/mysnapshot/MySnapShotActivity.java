/*
 * Hosts the snapshot list screen. The router injects user id, url, name and type, and the title
 * shows name. A MySnapShotFragment built through the router with url, type and user id is placed
 * in the container. Activity results are passed on to that fragment, and any RESULT_OK also makes
 * it reload from page one. The back button just finishes the activity.
 */
package com.fenmevik.chinabluenews.interaction.snapshot.mysnapshot;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.tencent.tmfmini.sdk.R;

@Route(path = "/interaction/my_snap_shot_activity")
public class MySnapShotActivity extends BaseActivity {

    @Autowired(name = "user_id")
    public String mUserId;

    @Autowired
    public String url;

    @Autowired
    public String name ;

    @Autowired
    public String type;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    private static final int REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Injection must come before the fragment is built, since it supplies the values forwarded
        // to it.
        ARouter.getInstance().inject(this);
        setContentView(com.soldemex.trafficsound.R.layout.my_snap_shot_activity);
        ButterKnife.bind(this);

        fragment = (MySnapShotFragment) ARouter.getInstance().build("/interaction/my_snap_shot_fragment")
                .withString("url",url).withString("type", type).withString("user_id",mUserId).navigation();

        tvTitle.setText(name);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }

    private MySnapShotFragment fragment;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(fragment != null){
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        // Runs for every OK result whatever the request code. For code 666 the fragment refreshes
        // once in its own handler above and once more here.
        if (resultCode == RESULT_OK) {
            if(fragment != null){
                fragment.refresh();
            }
        }
    }

    @OnClick(com.soldemex.trafficsound.R.id.go_back_btn)
    public void onViewClicked() {
        finish();
    }
}
