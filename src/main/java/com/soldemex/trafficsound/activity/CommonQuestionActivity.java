/*
 * Shows one common-question screen whose text is a fixed label followed by a one-based question
 * number taken from the "position" extra.
 */
package com.soldemex.trafficsound.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class CommonQuestionActivity extends BaseActivity {

    @BindView(R.id.hb_common)
    HeaderBar headerBar;
    int position;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        position = getIntent().getIntExtra("position", 0);
        initViews();
    }

    private void initViews() {
        headerBar.setTitle(getString(R.string.common));
        TextView tvQuestion = (TextView) findViewById(R.id.tv_question);
        // With no extra, position defaults to 0 and the text ends in 1; a position of 4 gives 5.
        tvQuestion.setText("常见问题" + (position + 1));
    }
}
