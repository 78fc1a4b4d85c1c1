/*
 * Account screen: getLayoutId supplies activity_account, then initView titles the header bar and
 * wires the change-password row.
 */
package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.widget.HeaderBar;

/**
 * Account and security: the change-password entry, which runs the password flow of
 * ForgotPasswordActivity in its change mode ("TO_PASSWORD" 1).
 */
public class AccountActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((HeaderBar) findViewById(R.id.title)).setTitle(getString(R.string.account));
        findViewById(R.id.tv_change_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // ForgotPasswordActivity reads this extra. navigateTo takes the target by class,
                // and the intent only carries the extra.
                intent.putExtra("TO_PASSWORD", 1);
                navigateTo(ForgotPasswordActivity.class, intent);
            }
        });
    }
}
