/*
 * Shows a static page: it styles the top bar the same way as the share screen, clears the title
 * text, and loads one fixed URL into the binding's web view.
 */
package com.fenmevik.chinabluenews.msgchain;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fenmevik.chinabluenews.base.BaseActivity;
import com.zenbefen.android.chinablue.databinding.ActivityMedalChaininfoTowhoBinding;
import com.xinlan.utilstools.FinalStatusBarUtil;
import com.soldemex.trafficsound.R;

public class UserChainToWhoActivity extends BaseActivity {


    ActivityMedalChaininfoTowhoBinding mViewDataBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mViewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_medal_chaininfo_towho);
        FinalStatusBarUtil.setColor(this, 0xFF17172E, 0);
        FinalStatusBarUtil.setDarkMode(this);
        ((ImageView) findViewById(R.id.go_back_btn)).setImageResource(R.mipmap.back_white);
        ((TextView) findViewById(com.tencent.tmfmini.sdk.R.id.tv_title)).setTextColor(getResources().getColor(com.rich.oauth.R.color.white));
        findViewById(R.id.top_layout).setBackgroundColor(getResources().getColor(com.crtg.emojikeyboard.R.color.trans));
        ((ImageView) findViewById(R.id.go_back_btn)).setOnClickListener(v -> {
            onBackPressed();
        });
        ((TextView) findViewById(com.tencent.tmfmini.sdk.R.id.tv_title)).setText("");


        initVeiw();
    }


    private void initVeiw() {


        // The URL is a constant, so every caller sees the same page; nothing is read from the
        // intent.
        mViewDataBinding.chainMedalWb.loadUrl("http://m.newsapp.example/h5/news/10162447");


    }
}
