/*
 * Shows one help entry: the base activity inflates the layout id returned by getLayoutId, and
 * initView puts a fixed header title and the launching intent's "title" and "content" extras into
 * the text views.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class HelpDetailActivity extends BaseActivity {
    @BindView(R.id.hb_helpdetail)
    HeaderBar headerBar;
    @BindView(R.id.hpdetail_title)
    TextView tv_title;
    @BindView(R.id.hpdetail_content)
    TextView tv_content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headerBar.setTitle("帮助与反馈");
        Intent intent = getIntent();
        // An absent extra comes back as null, and the text view then shows empty text instead of
        // failing.
        String content = intent.getStringExtra("content");
        String title = intent.getStringExtra("title");
        tv_title.setText(title);
        tv_content.setText(content);
    }
}
