/*
 * Shows a channel intro screen whose title depends on an int extra, and dials a fixed number when
 * the call control is tapped.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

public class ChannelIntrActivity extends BaseActivity {

    @BindView(R.id.title)
    HeaderBar title;

    int pmType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_channelintr;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getExtras() returns null when the intent carries no extras, so the launcher must supply
        // a bundle; a missing key inside the bundle reads as 0.
        pmType = getIntent().getExtras().getInt("pmTypeKey");
        updateTitle();
    }

    void updateTitle() {
        // A pmType of 1 picks the pmchannel_93 title; any other value, including the default 0,
        // picks pmchannel_1045.
        title.setTitle(pmType == 1 ? getResources().getString(R.string.pmchannel_93) : getResources().getString(R.string.pmchannel_1045));
    }

    @OnClick(R.id.tell)
    public void onViewClicked() {
        Intent call = new Intent();
        // ACTION_DIAL opens the dialer with the number filled in, so it needs no CALL_PHONE
        // permission at run time.
        call.setAction("android.intent.action.DIAL");
        call.setData(Uri.parse("tel:55555"));
        startActivity(call);
    }
}
