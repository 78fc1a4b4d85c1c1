/*
 * Shows a certificate detail page. It reads the item id from the route, asks the server for that
 * item's HTML template, and loads the returned markup into the content view with a local asset
 * page as its base URL. Only the back button and the title are set up apart from that.
 */
package com.fenmevik.chinabluenews.msgchain;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.fenmevik.userlibrary.entity.BaseEntity;
import com.zenbefen.android.chinablue.databinding.ActivityMedalChaininfoBinding;
import com.zenbefen.android.chinablue.databinding.ActivityMedalChaininfoItemBinding;
import com.lvbing.calligraphyview.ViewPumpContextWrapper;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.FinalStatusBarUtil;
import com.soldemex.trafficsound.R;

/**
 * 藏品详情
 */

public class UserChainInforActivity extends FragmentActivity {

    /**
     * Wraps the base context so views inflated by this activity pass through the ViewPump wrapper.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    ActivityMedalChaininfoBinding mViewDataBinding;
    /**
     * Filled by ARouter.inject from the "id" extra; if the route carried no id it stays null and
     * is passed to the request as is.
     */
    @Autowired(name = "id")
    String mChainDetailId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before initVeiw, because the request there reads mChainDetailId.
        ARouter.getInstance().inject(this);
        mViewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_medal_chaininfo);
        initVeiw();
    }

    /**
     * Inflates the item layout with no parent and returns its data binding, so the caller must add
     * the view somewhere itself.
     */
    private ActivityMedalChaininfoItemBinding getChainListView() {
        View view = LayoutInflater.from(UserChainInforActivity.this).inflate(R.layout.activity_medal_chaininfo_item, null);
        return DataBindingUtil.bind(view);
    }


    private void initVeiw() {
        FinalStatusBarUtil.setColor(this, 4095, 0);
        FinalStatusBarUtil.setLightMode(this);
        ImageView imageView = findViewById(R.id.go_back_btn);
        imageView.setOnClickListener(v -> {
            onBackPressed();
        });
        TextView textView = findViewById(R.id.tv_title);
        textView.setText("证书详情");

        CztvHttpRequest.getDigitalMedalTemplate(mChainDetailId, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                // Only status "0" loads content; any other status leaves the page empty. The asset
                // base URL makes relative references in the returned HTML resolve against the
                // app's html asset folder.
                if ("0".equals(response.body().getStatus())) {
                    mViewDataBinding.content.loadDataWithBaseURL("file:///android_asset/html/html_for_digital_story.html", response.body().getData(), "text/html", "utf-8", null);
                }
            }

        });

    }
}
