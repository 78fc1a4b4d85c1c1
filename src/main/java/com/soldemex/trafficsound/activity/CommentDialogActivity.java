package com.soldemex.trafficsound.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.helper.ToastHelper;

/**
 * A comment input shown as a dialog. Send hands the text back to the caller as "content"; cancel
 * closes it without a result.
 */
public class CommentDialogActivity extends BaseActivity {

    EditText input;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_dialog;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    public void onClick(View v) {
        if (v.getId() == R.id.send) {
            String content = input.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastHelper.show(context, "评论内容不能为空");
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra("content", content));
        }
        finish();
    }
}
