// Stand-in for the in-house emoji keyboard module (com.zrtg.emojikeyboard), which is not in this tree: only the members this app calls, written from its callers.
package com.zrtg.emojikeyboard;

import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;

/**
 * Turns comment text into a Spannable for display. The module's emoticon pictures are not in this
 * tree, so the text is shown as written.
 */
public class PandaEmoTranslator {
    private static final PandaEmoTranslator INSTANCE = new PandaEmoTranslator();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static PandaEmoTranslator getInstance() {
        return INSTANCE;
    }

    public SpannableString makeEmojiSpannable(String text) {
        return new SpannableString(text == null ? "" : text);
    }

    /** sizeDp is the emoticon size in dp. */
    public SpannableString makeEmojiSpannable(String text, int sizeDp) {
        return makeEmojiSpannable(text);
    }

    /** Delivers the result on the main thread. */
    public void makeEmojiSpannableAsync(String text, OnSpannableListener listener) {
        SpannableString result = makeEmojiSpannable(text);
        mainHandler.post(() -> listener.onResult(result));
    }

    /** sizeDp is the emoticon size in dp. */
    public void makeEmojiSpannableAsync(String text, OnSpannableListener listener, int sizeDp) {
        makeEmojiSpannableAsync(text, listener);
    }

    public interface OnSpannableListener {
        void onResult(SpannableString spannable);
    }
}
