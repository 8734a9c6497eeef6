/*
 * Holds one static helper that hides the system soft keyboard for a given EditText, using
 * InputMethodManager and that view's window token.
 */
package com.lorvevan.m.widget.numberkeyboard;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 数字输入框的系统键盘控制
 */
public class KeyboardUtil {

    /**
     * 收起et弹出的系统软键盘
     */
    public static void hideSystemSofeKeyboard(Context context, EditText et) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
    }
}
