/*
 * Static helpers that show or hide the soft keyboard for a given input field.
 */
package com.rentarix.jingnong.homepage.home_searchview.custom;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 描述：打开和关闭软键盘的工具类
 */

public class KeyBoardUtils {

    /**
     * 打开软键盘
     *
     * @param context 上下文
     * @param mEtSearch 输入框
     */
    public static void openKeyboard(Context context, EditText mEtSearch) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEtSearch, InputMethodManager.SHOW_FORCED);
        // Both calls pass SHOW_FORCED, so the keyboard is requested even without an explicit user
        // action.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 关闭软键盘
     *
     * @param context 上下文
     * @param mEtSearch 输入框
     */
    public static void closeKeyboard(Context context, EditText mEtSearch) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding goes through the field's window token, so the field must be attached to a window
        // for this call to hide anything.
        imm.hideSoftInputFromWindow(mEtSearch.getWindowToken(), 0);
    }
}
