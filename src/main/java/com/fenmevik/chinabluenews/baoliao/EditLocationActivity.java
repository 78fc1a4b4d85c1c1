/*
 * Lets the user type a location and hands it back to the calling screen. onCreate binds the views,
 * installs a watcher that swaps the save icon between its save and unsave images as the text
 * becomes non-empty or empty, then prefills the field from the "oldLocal" extra. Tapping save
 * returns the text as "addrName" with result code 200; the back button closes without setting a
 * result.
 */
package com.fenmevik.chinabluenews.baoliao;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmevik.chinabluenews.base.BaseActivity;
import com.hjq.toast.ToastUtils;
import com.soldemex.trafficsound.R;

public class EditLocationActivity extends BaseActivity {

    @BindView(R.id.et_local)
    EditText etLocal;
    @BindView(R.id.tv_save_location)
    ImageView mTvSaveLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baoliao_bang_edit_location);
        ButterKnife.bind(this);
        // The watcher is added before the prefill, so setting the old location also switches the
        // icon to its save image.
        etLocal.addTextChangedListener(new TextWatcher() {
            // This limit affects only the icon update, not how much text can be typed.
            int maxSize = 200;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field length rather than the change arguments. At 200 or more
                // characters it returns early and the icon keeps its last image, so typing the
                // 200th character leaves the save image set at 199.
                int length = etLocal.getText().length();
                if (length >= maxSize) {
                    return;
                }
                if (length > 0) {
                    mTvSaveLocation.setImageResource(R.mipmap.bg_edit_location_save);
                } else {
                    mTvSaveLocation.setImageResource(R.mipmap.bg_edit_location_unsave);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        Intent intent = getIntent();
        String oldLocal = intent.getStringExtra("oldLocal");
        // A missing or empty extra leaves the field blank and the icon as set in the layout.
        if (!TextUtils.isEmpty(oldLocal)) {
            etLocal.setText("" + oldLocal);
        }
    }

    @OnClick({R.id.go_back_btn, R.id.tv_save_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_back_btn:
                finish();
                break;
            case R.id.tv_save_location:
                String local = etLocal.getText().toString();
                // Empty text shows a prompt and keeps the screen open; whitespace-only text
                // passes, since isEmpty checks only the length.
                if (TextUtils.isEmpty(local)) {
                    ToastUtils.show("请输入文字");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("addrName", local);
                // The caller must check for result code 200, not RESULT_OK, before it reads
                // "addrName".
                setResult(200, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
