/*
 * Adds a filter that strips surrogate and other-symbol characters to an EditText, keeping the
 * filters it already has. Every setup name does the same thing. showKeyboard takes focus and posts
 * the keyboard request so it runs after the current message.
 */
package com.soldemex.trafficsound.utils;

import android.content.Context;
import android.text.InputFilter;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Text fields of the forms: the server keeps no emoji, so setup drops them as they are typed.
 */
public class InputUtils {

    /**
     * Per Android's InputFilter contract, returning null keeps the typed text and returning a
     * sequence replaces it.
     */
    private static final InputFilter NO_EMOJI = (source, start, end, dest, dstart, dend) -> {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            // An emoji beyond the basic plane arrives as two surrogate chars, and both are
            // dropped. For example, "ab😀" is four chars, so only "ab" is kept.
            if (type != Character.SURROGATE && type != Character.OTHER_SYMBOL) {
                kept.append(source.charAt(i));
            }
        }
        // When nothing was dropped, null leaves the text and its spans exactly as typed.
        return kept.length() == end - start ? null : kept;
    };

    public static void setupEditText(EditText editText) {
        InputFilter[] old = editText.getFilters();
        // The old filters are copied first so they stay in force next to the new one.
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = NO_EMOJI;
        editText.setFilters(filters);
    }

    public static void setupInput(EditText editText) {
        setupEditText(editText);
    }

    public static void configure(EditText editText) {
        setupEditText(editText);
    }

    public static void setup(EditText editText) {
        setupEditText(editText);
    }

    /**
     * Focuses the field and opens the keyboard on it once it is laid out.
     */
    public static void showKeyboard(final EditText editText) {
        editText.requestFocus();
        // Posting defers the keyboard request to the view's message queue, after the focus
        // request.
        editText.post(() -> {
            InputMethodManager imm = (InputMethodManager) editText.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        });
    }

    public static void showSoftInput(EditText editText) {
        showKeyboard(editText);
    }
}
