/*
 * Tests the top-up screen and provides three static helpers that MineGoldGetActivityTest reuses.
 * ticks() reads the radio state of each bank row. popup() clicks a button and returns the latest
 * popup's content after checking that it shows and that the window is dimmed. press() taps popup
 * keys by their tags. The tests cover single choice in the bank list, the limits screen, six-digit
 * password entry and the reset link.
 */
package com.rentarix.jingnong.mine.mine_gold;

import static com.rentarix.jingnong.TestBackend.row;
import static com.rentarix.jingnong.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.mine.mine_pwdmanager.MineResetPayPwdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MineGoldUpActivityTest {

    private MineGoldUpActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(MineGoldUpActivity.class);
    }

    /** Which bank rows are ticked, as "1" or "0" per row. */
    static String ticks(ListView list) {
        StringBuilder ticks = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            ticks.append(((RadioButton) row.findViewById(R.id.mine_gold_up_check)).isChecked() ? "1" : "0");
        }
        return ticks.toString();
    }

    /** Shows the pay-password popup with the button and answers its content. */
    static View popup(View button, float alpha) {
        button.performClick();
        // Robolectric returns the most recently shown popup for the whole application, so the
        // click above must be the one that shows it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Compares the alpha of the host activity's window within 0.01. The cast requires the
        // button's context to be the Activity itself.
        assertEquals(alpha, ((android.app.Activity) button.getContext()).getWindow().getAttributes().alpha, 0.01f);
        return popup.getContentView();
    }

    /**
     * Each character names a key view by its tag: '<' maps to the tag "delete" and any other
     * character to itself. So "12<" taps 1, then 2, then delete.
     */
    static void press(View popup, String keys) {
        for (char key : keys.toCharArray()) {
            popup.findViewWithTag(key == '<' ? "delete" : String.valueOf(key)).performClick();
        }
    }

    @Test
    public void oneBankRowIsChosenAtATimeAndAddingARowLengthensTheList() {
        ListView list = (ListView) activity.findViewById(R.id.mine_gold_up_list);
        assertEquals("0000", ticks(list));
        list.performItemClick(null, 1, 1);
        list.performItemClick(null, 3, 3);
        // Row 1 was tapped and then row 3, yet only row 3 is ticked, so a new tap clears the
        // earlier choice.
        assertEquals("0001", ticks(list));
        int height = list.getLayoutParams().height;
        activity.findViewById(R.id.mine_add_item).performClick();
        // The added row arrives unticked, and the earlier choice is kept.
        assertEquals("00010", ticks(list));
        assertTrue(list.getLayoutParams().height > height);
    }

    @Test
    public void theLimitsLinkOpensTheLimits() {
        TextView limits = (TextView) activity.findViewById(R.id.toolbar_right_txt);
        assertEquals("限额说明", limits.getText().toString());
        limits.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MineLimitExplainActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is replayed into the limits activity so its list can be inspected.
        MineLimitExplainActivity explain = Robolectric.buildActivity(MineLimitExplainActivity.class, next).setup().get();
        RecyclerView rlv = (RecyclerView) explain.findViewById(R.id.mine_limit_explain_rly);
        assertEquals(4, rlv.getAdapter().getItemCount());
        View bank = row(rlv, 3);
        assertEquals("邮4政", text(bank, R.id.mine_gold_up_type));
        // Limits rows reuse the bank row's views, with the radio hidden.
        assertEquals(View.GONE, bank.findViewById(R.id.mine_gold_up_check).getVisibility());
    }

    @Test
    public void sixDigitsFillThePasswordOnceAndLeadBackToTheVault() {
        View popup = popup(activity.findViewById(R.id.mine_xiayibu_btn), 0.6f);
        TextView field = (TextView) popup.findViewById(R.id.pop_pay_edit);
        press(popup, "12<");
        // Delete removed the 2, leaving "1".
        assertEquals("1", field.getText().toString());
        press(popup, "23456");
        assertEquals("123456", field.getText().toString());
        // The sixth digit alone triggers the return to the vault; no confirm button is pressed.
        assertEquals(MineGoldActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        press(popup, "7");
        // Keys after completion do not change the field, and the null intent below shows that
        // nothing more was started.
        assertEquals("123456", field.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void forgetOpensTheResetScreen() {
        View popup = popup(activity.findViewById(R.id.mine_xiayibu_btn), 0.6f);
        popup.findViewById(R.id.pop_forget_pwd).performClick();
        assertEquals(MineResetPayPwdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Unlike a completed password, the reset link leaves this screen open.
        assertFalse(activity.isFinishing());
    }
}
