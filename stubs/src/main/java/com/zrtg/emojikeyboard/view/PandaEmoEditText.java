// Stand-in for the in-house emoji keyboard module (com.zrtg.emojikeyboard), which is not in this tree: only the members this app calls, written from its callers.
package com.zrtg.emojikeyboard.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PandaEmoEditText extends AppCompatEditText {
    public PandaEmoEditText(Context context) {
        super(context);
    }

    public PandaEmoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PandaEmoEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
