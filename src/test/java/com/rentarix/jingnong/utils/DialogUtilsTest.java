/*
 * Checks the dialog helpers on a plain AppCompatActivity. showAlert, showConfirm and showPrompt
 * return AlertDialogs whose buttons are inspected and clicked. Listeners built by record append
 * their name and the button code to a shared list, so the order of callbacks can be compared as
 * one string. The progress helper is checked through Robolectric's latest-dialog shadow.
 */
package com.rentarix.jingnong.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own activity and an empty
     * call list.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final List<String> calls = new ArrayList<>();

    /**
     * Appends the name followed by the which code, for example negative-2, because BUTTON_NEGATIVE
     * is -2 and BUTTON_POSITIVE is -1.
     */
    private DialogInterface.OnClickListener record(final String name) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                calls.add(name + which);
            }
        };
    }

    @Test
    public void alertShowsOnlyTheGivenButtonsAndCallsTheirListeners() {
        // The neutral text is null while a neutral listener is still given, and the neutral button
        // must then stay hidden.
        AlertDialog dialog = DialogUtils.showAlert(activity, "标题", "内容",
                "好", record("positive"), null, record("neutral"), "不", record("negative"),
                new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface d) {
                        calls.add("show");
                    }
                }, false, null, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        calls.add("dismiss");
                    }
                });
        // Idling runs the posted show callback before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertEquals("内容", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("好", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertFalse(dialog.getButton(AlertDialog.BUTTON_NEUTRAL).isShown());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling again delivers the dismiss that follows the click, so the list reads show, then
        // the click, then dismiss.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[show, negative-2, dismiss]", calls.toString());
    }

    @Test
    public void confirmAndPromptUseTheirFixedButtons() {
        // A null title is accepted, and the two buttons get fixed labels.
        AlertDialog confirm = DialogUtils.showConfirm(activity, null, "删除吗", record("ok"), record("cancel"));
        assertEquals("确定", confirm.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("取消", confirm.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the ok listener ran, with code -1; the cancel listener was never called.
        assertEquals("[ok-1]", calls.toString());

        // The single-argument prompt uses the default label, a third argument replaces it, and
        // clicking the button closes the dialog.
        AlertDialog prompt = DialogUtils.showPrompt(activity, "已保存");
        assertEquals("OK", prompt.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        assertEquals("知道了", DialogUtils.showPrompt(activity, "已保存", "知道了")
                .getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void progressDialogShowsAndDismisses() {
        // dismissDiaLog takes no dialog, so the test fetches the shown one from ShadowDialog to
        // check that it closes.
        DiaLogUtil.showDiaLog(activity, "加载中");
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The progress dialog must not close on a touch outside it.
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        DiaLogUtil.dismissDiaLog();
        assertFalse(dialog.isShowing());
    }
}
