package com.rentarix.jingnong.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.WindowManager;

/**
 * Dialog工具类
 *

 */

public class DialogUtils {
    /**
     * 通用弹框提示
     *
     * @param mContext              context
     * @param title                 标题，传Null表示不显示title
     * @param msg                   提示信息
     * @param textPositive          确定按钮文本
     * @param positiveClickListener 确定按钮监听
     * @param textNeutral           中立按钮文本
     * @param neutralClickListener  中立按钮监听
     * @param textNegative          取消按钮文本
     * @param cancelClickListener   取消按钮监听
     * @param showListener          显示事件监听
     * @param isCancel              是否设置取消事件监听
     * @param cancelListener        取消事件监听
     * @param dismissListener       消亡事件监听
     * @return
     */
    public static AlertDialog showAlert(Context mContext,
                                        String title,
                                        String msg,
                                        String textPositive,
                                        DialogInterface.OnClickListener positiveClickListener,
                                        String textNeutral,
                                        DialogInterface.OnClickListener neutralClickListener,
                                        String textNegative,
                                        DialogInterface.OnClickListener cancelClickListener,
                                        DialogInterface.OnShowListener showListener,
                                        boolean isCancel,
                                        DialogInterface.OnCancelListener cancelListener,
                                        DialogInterface.OnDismissListener dismissListener) {

        // A null text skips that part; a button whose text is null is not added and its listener
        // is ignored.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        if (title != null) builder.setTitle(title);
        if (msg != null) builder.setMessage(msg);
        if (textPositive != null) builder.setPositiveButton(textPositive, positiveClickListener);
        if (textNeutral != null) builder.setNeutralButton(textNeutral, neutralClickListener);
        if (textNegative != null) builder.setNegativeButton(textNegative, cancelClickListener);
        // The dialog is always cancelable; isCancel only decides whether cancelListener is
        // attached.
        builder.setCancelable(true);
        if (isCancel) builder.setOnCancelListener(cancelListener);

        AlertDialog dialog = builder.create();
        // A non-Activity context has no window token of its own, so the window is switched to the
        // system alert type before it is shown.
        if (!(mContext instanceof Activity)) {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        // Both listeners are set before show(), so the show listener fires for this display.
        dialog.setOnDismissListener(dismissListener);
        dialog.setOnShowListener(showListener);
        dialog.show();
        return dialog;
    }

    /**
     * 弹出确认对话框
     * @param mContext              context 0
     * @param title                 标题，传Null表示不显示title 1
     * @param msg                   提示信息 2
     * @param positiveClickListener 确定按钮监听 3
     * @param cancelClickListener   取消按钮监听 4
     */
    public static AlertDialog showConfirm(Context mContext,
                                          String title,
                                          String msg,
                                          DialogInterface.OnClickListener positiveClickListener,
                                          DialogInterface.OnClickListener cancelClickListener) {
        // Fixed confirm and cancel texts; no neutral button and no show, cancel or dismiss
        // listener.
        return DialogUtils.showAlert(mContext, title, msg,
                "确定", positiveClickListener,
                null, null,
                "取消", cancelClickListener,
                null, true, null, null);
    }

    /**
     * 弹出提示信息
     */
    public static AlertDialog showPrompt(Context mContext, String msg, String textPositive) {
        // No title and a single positive button with textPositive as its text; with a null listener
        // the button just dismisses the dialog.
        return DialogUtils.showAlert(mContext, null, msg,
                textPositive, null,
                null, null,
                null, null,
                null, true, null, null);
    }
    /**
     * 弹出提示信息
     */
    public static AlertDialog showPrompt(Context mContext, String msg) {
        // Same as above with the button text fixed to "OK".
        return DialogUtils.showAlert(mContext, null, msg,
                "OK", null,
                null, null,
                null, null,
                null, true, null, null);
    }
}
