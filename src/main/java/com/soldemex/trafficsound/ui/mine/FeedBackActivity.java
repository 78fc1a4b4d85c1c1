/*
 * Feedback screen that only shows its layout and closes when the back area is tapped.
 */
package com.soldemex.trafficsound.ui.mine;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldemex.trafficsound.MutualBaseActivity;
import com.soldemex.trafficsound.R;

public class FeedBackActivity extends MutualBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
    }

    /**
     * Only rl_back is bound to this method, so the default branch is never reached through the
     * bindings.
     */
    @OnClick(R.id.rl_back)
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
    }
}
