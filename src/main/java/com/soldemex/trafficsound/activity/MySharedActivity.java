/*
 * A standalone fragment activity that finds its views by id, sets the header title and shows a
 * single NewsFragment in the share container on start. Only the news tab has a case in onClick: it
 * replaces the container with the same NewsFragment instance, shows its indicator and hides the
 * road one. The road layout also has this listener, but its id matches no case, so a click on it
 * begins a transaction that is never committed and changes nothing.
 */
package com.soldemex.trafficsound.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.frag.NewsFragment;
import com.soldemex.trafficsound.widget.HeaderBar;

public class MySharedActivity extends FragmentActivity implements View.OnClickListener{

    private HeaderBar headerBar;
    private LinearLayout newsLayout;
    private View newsIndicator;
    private LinearLayout roadLayout;
    private View roadIndicator;
    private FrameLayout fragmentContainer;
    /**
     * One instance, created with the activity and reused for every replace.
     */
    private NewsFragment newsFragment=new NewsFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shared);
        initViews();
        initFragment();
    }

    private void initFragment() {
        // commit is asynchronous, so the fragment is attached after onCreate returns rather than
        // during it.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fl_replace_share,newsFragment );
        ft.commit();
    }

    private void initViews() {
        headerBar= (HeaderBar) findViewById(R.id.hb_head);
        headerBar.setTitle("我的分享");
        newsLayout= (LinearLayout) findViewById(R.id.ll_news);
        newsIndicator=findViewById(R.id.v_news);
        roadLayout= (LinearLayout) findViewById(R.id.ll_road);
        roadIndicator=findViewById(R.id.v_road);
        fragmentContainer= (FrameLayout) findViewById(R.id.fl_replace_share);
        newsLayout.setOnClickListener(this);
        roadLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Each click begins a transaction up front, but only the ll_news case commits one.
        switch (v.getId()){
            case R.id.ll_news:
                ft.replace(R.id.fl_replace_share,newsFragment );
                ft.commit();
                newsIndicator.setVisibility(View.VISIBLE);
                roadIndicator.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
