/*
 * Shows or hides the soft keyboard for an EditText through the system InputMethodManager, which is
 * looked up from the given Context.
 */
package com.soldemex.trafficsound.tool;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Stateless static helpers; each call fetches the InputMethodManager again.
 */
public class KeyBoardUtil {

    /**
     * 软键盘显示工具
     *
     * @param editText    EditText
     * @param context Context，在Activity中用this就行了
     */
    static public void openKeyboard(EditText editText, Context context) {
        //请求获取输入法
        InputMethodManager inputManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        //显示软键盘
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);

        //强制输出开启
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 软键盘关闭工具
     */
    static public void closeKeyboard(EditText editText, Context context) {
        InputMethodManager inputManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard using the EditText's window token. Flags 0 place no restriction on
        // hiding, so a keyboard opened with SHOW_FORCED is closed too.
        inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);

    }
}
