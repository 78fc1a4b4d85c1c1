/*
 * Shows the user agreement screen: its layout is set and bound, the title reads "用户协议", and a
 * click on the view with the bound id closes the screen.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmevik.chinabluenews.base.BaseNoVideoActivity;
import com.tencent.tmfmini.sdk.R;

public class ServiceProtocolActivity extends BaseNoVideoActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.soldemex.trafficsound.R.layout.activity_service_protocol);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("用户协议");
    }

    /**
     * The click handler is bound by a raw numeric id rather than an R field.
     */
    @OnClick(2131298001)
    public void onViewClicked() {
        finish();
    }
}
