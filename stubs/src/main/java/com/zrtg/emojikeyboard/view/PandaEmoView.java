// Stand-in for the in-house emoji keyboard module (com.zrtg.emojikeyboard), which is not in this tree: only the members this app calls, written from its callers.
package com.zrtg.emojikeyboard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.zrtg.emojikeyboard.listeners.IEmoticonMenuClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji panel: a grid of the Unicode smileys (the module's own emoticon pictures are not in
 * this tree); a tap inserts the emoji at the attached EditText's cursor.
 */
public class PandaEmoView extends FrameLayout {
    private EditText editText;

    public PandaEmoView(Context context) {
        this(context, null);
    }

    public PandaEmoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final List<String> emojis = new ArrayList<>();
        for (int codePoint = 0x1F600; codePoint <= 0x1F64F; codePoint++) {
            emojis.add(new String(Character.toChars(codePoint)));
        }
        GridView grid = new GridView(context);
        grid.setNumColumns(8);
        grid.setGravity(Gravity.CENTER);
        grid.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, emojis));
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (editText != null) {
                int start = Math.max(editText.getSelectionStart(), 0);
                editText.getText().insert(start, emojis.get(position));
            }
        });
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void attachEditText(EditText editText) {
        this.editText = editText;
    }

    /** The panel has no tab bar here, so the add/setting tabs are never clicked. */
    public void setEmoticonMenuClickListener(IEmoticonMenuClickListener listener) {
    }
}
