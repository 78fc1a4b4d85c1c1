/*
 * Draws a centred "消息" label inside a frame and, on each tap, picks a destination from a login
 * flag the owner sets. With the flag true a tap routes to the message centre; otherwise the login
 * screen starts.
 */
package com.fenmevik.chinabluenews.user_center.privateletter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.config.RoutePath;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;
import com.fenmevik.chinabluenews.user.login.OneKeyLoginActivity;
import com.soldemex.trafficsound.R;

/**
 * Message entry of the Me header: opens the message centre, or the login page while logged out.
 */
public class MessageMsgView extends FrameLayout implements View.OnClickListener {
    /**
     * False by default, so until setMessageStatus(true) is called every tap opens login.
     */
    private boolean isLogin;

    public MessageMsgView(Context context) {
        this(context, null);
    }

    public MessageMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CustomSkinTextView textView = new CustomSkinTextView(context);
        textView.setSkinTextColorResource(R.color.theme_first_textcolor_with_c9cacc);
        textView.setText("消息");
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The listener is on the frame, so a tap anywhere in it counts, not only on the text.
        setOnClickListener(this);
    }

    /**
     * Only stores the flag; the owner must call it again whenever the login state changes.
     */
    public void setMessageStatus(boolean isLogin) {
        this.isLogin = isLogin;
    }

    @Override
    public void onClick(View v) {
        if (isLogin) {
            ARouter.getInstance().build(RoutePath.MESSAGE_ACTIVITY).navigation(getContext());
        } else {
            OneKeyLoginActivity.start();
        }
    }
}
