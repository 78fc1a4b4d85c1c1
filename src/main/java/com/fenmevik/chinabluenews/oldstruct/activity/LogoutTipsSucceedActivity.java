/*
 * Shown once logout is done. Both the on-screen back button and the hardware back key go through
 * onBackPressed. That method clears the stored user info, posts a MsgEvent with code 1 on the
 * RxBus, and opens MainActivity with "key" set to "my".
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.rxbus.MsgEvent;
import top.onecity.lxh.baselibrary.rxbus.RxBus;

public class LogoutTipsSucceedActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout_success);
        findViewById(R.id.go_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key is consumed on both press and release, so default back handling never runs.
        // onBackPressed runs only on ACTION_UP, so one press triggers it once.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                onBackPressed();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        // The user info is set to null before the event is posted.
        NewsApplication.setUser_info(null);
        RxBus.getInstanceBus().post(new MsgEvent(1, ""));
        Intent intent = new Intent(LogoutTipsSucceedActivity.this, MainActivity.class);
        intent.putExtra("key", "my");
        // super.onBackPressed is never called, so this activity is not finished here.
        startActivity(intent);
    }
}
