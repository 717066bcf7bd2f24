/*
 * Shows the shared confirm dialog with a title and a message, then clicks each of its two buttons.
 * Every answer is recorded through the callback, so the test can check which flag each button
 * reports and which button closes the dialog.
 */
package com.rentarix.jingnong.homepage.home_zoo_hospital.widget;

import static com.rentarix.jingnong.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.rentarix.jingnong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommomDialogTest {

    @Test
    public void confirmReportsTrueAndStaysOpenWhileCancelReportsFalseAndCloses() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        final List<Boolean> answers = new ArrayList<>();
        // The callback gets the dialog and a flag, and the flags are recorded in the order the
        // buttons are clicked.
        CommomDialog dialog = new CommomDialog(activity, 0, "确定删除吗？", (d, confirm) -> answers.add(confirm)).setTitle("商品删除");
        dialog.show();
        assertEquals("商品删除", text(dialog.getWindow().getDecorView(), R.id.commom_dialog_title));
        assertEquals("确定删除吗？", text(dialog.getWindow().getDecorView(), R.id.commom_dialog_content));
        // Submit reports true but leaves the dialog showing.
        dialog.findViewById(R.id.commom_dialog_submit).performClick();
        assertTrue(dialog.isShowing());
        // Cancel reports false and dismisses the dialog.
        dialog.findViewById(R.id.commom_dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("[true, false]", answers.toString());
    }
}
