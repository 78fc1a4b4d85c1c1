/*
 * Rebuilds the typed text only when it holds a surrogate or other-symbol character; otherwise it
 * leaves the text as typed.
 */
package com.fenmevik.chinabluenews.oldstruct.mine.address;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops emoji (surrogate pairs and other symbol characters) from typed text.
 */
public class EmojiExcludeFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder out = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            int type = Character.getType(c);
            boolean emoji = type == Character.SURROGATE || type == Character.OTHER_SYMBOL;
            if (emoji && out == null) {
                // Starts from the kept prefix. For "a", an emoji surrogate pair, then "b", both
                // surrogates are dropped and "b" is appended, giving "ab".
                out = new StringBuilder(source.subSequence(start, i));
            } else if (!emoji && out != null) {
                out.append(c);
            }
        }
        // Null tells Android to accept the source unchanged.
        return out == null ? null : out.toString();
    }
}
