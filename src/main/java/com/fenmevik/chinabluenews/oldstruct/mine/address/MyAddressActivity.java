/*
 * Hosts the address list fragment under a title bar whose right button opens the edit screen in
 * add mode. The fragment is reused from the FragmentManager when one already exists under the tag,
 * and is created through the router otherwise. A RESULT_OK reply to the shared edit request code
 * makes the fragment fetch its data again.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.soldemex.trafficsound.R;

@Route(path = "/mine/my_address_activity")
public class MyAddressActivity extends BaseActivity {

    @BindView(com.tencent.tmfmini.sdk.R.id.tv_title)
    TextView titleTextView;
    @BindView(R.id.tv_save_image)
    TextView rightTextView;

    MyAddressFragment myAddressFragment;

    @Autowired(name = "source")
    String mSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_my_address);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        FragmentManager manager = getSupportFragmentManager();
        // After the activity is recreated, the FragmentManager may already hold the fragment under
        // this tag; reusing it avoids a second instance.
        if (manager.findFragmentByTag("MyAddressActivity") != null) {
            myAddressFragment = (MyAddressFragment) manager.findFragmentByTag("MyAddressActivity");
        }

        if (myAddressFragment == null) {
            // The routed source extra is passed on to the new fragment.
            myAddressFragment = (MyAddressFragment) ARouter.getInstance()
                    .build("/mine/my_address_fragment")
                    .withString("source", mSource)
                    .navigation();
        }

        // Using the same tag keeps the lookup above working the next time the activity is
        // recreated.
        manager.beginTransaction().replace(R.id.activity_my_address_containerId, myAddressFragment, "MyAddressActivity").commit();
        myAddressFragment.setUserVisibleHint(true);
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("添加新地址");
        titleTextView.setText("收货地址");
    }

    @OnClick({R.id.tv_save_image, R.id.go_back_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back_btn:
                finish();
                break;
            case R.id.tv_save_image:
                // onActivityResult checks this request code.
                ARouter.getInstance().build("/mine/edit_address_activity")
                        .withString("type", "add")
                        .navigation(this, MyAddressFragment.EDIT_ADDRESS_REQUEST_CODE);

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == MyAddressFragment.EDIT_ADDRESS_REQUEST_CODE) {//添加操作后返回
                if (myAddressFragment != null)//重新拉取接口
                    myAddressFragment.retry();
            }
        }
    }
}
