/*
 * Shows a notice before logout. Two fixed character ranges of the tip text are coloured and made
 * tappable, and each opens WebActivity with its own page address passed as the "url" extra. The
 * confirm button moves on to LogoutActivity, and the back button closes this screen.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmevik.chinabluenews.base.BaseActivity;
import com.soldemex.trafficsound.R;

public class LogoutTipsActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout_tips);
        TextView clear_user_tip = (TextView) findViewById(R.id.clear_user_tip);
        SpannableStringBuilder style = new SpannableStringBuilder(clear_user_tip.getText().toString());
        // Span offsets are end-exclusive, so 77 to 83 covers characters 77 through 82. The tip
        // text must be at least 90 characters long, or setSpan throws IndexOutOfBoundsException.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_blue)), 77, 83, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_blue)), 84, 90, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what sends taps to the ClickableSpans' onClick; without it the
        // spans would never react.
        clear_user_tip.setMovementMethod(LinkMovementMethod.getInstance());
        // The click spans use exactly the same ranges as the colour spans, so only the coloured
        // text responds to taps.
        style.setSpan(new TextClick("http://wap.newsportal.example/notice/protocol/services"), 77, 83, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new TextClick("http://wap.newsportal.example/notice/protocol/privacy"), 84, 90, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        clear_user_tip.setText(style);
        // A transparent highlight hides the background that would otherwise flash behind a pressed
        // link.
        clear_user_tip.setHighlightColor(getResources().getColor(android.R.color.transparent));
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // This screen is not finished here, so backing out of LogoutActivity returns to
                // it.
                intent.setClass(LogoutTipsActivity.this, LogoutActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.go_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Holds a single page address. It is an inner, non-static class so that it can call the
     * enclosing activity's startActivity.
     */
    private class TextClick extends ClickableSpan {
        private String webUrl;

        TextClick(@NonNull String str) {
            webUrl = str;
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(widget.getContext(), WebActivity.class);
            intent.putExtra("url", webUrl);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // keep the colour span's look, no default link underline
        }
    }
}
