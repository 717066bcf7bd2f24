/*
 * Tests the withdraw screen using the static helpers of MineGoldUpActivityTest. Adding a row makes
 * the bank list taller, and only the last tapped row stays ticked. The pay-password popup offers a
 * reset link and, after six digits, returns to the vault and finishes the screen.
 */
package com.rentarix.jingnong.mine.mine_gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.mine.mine_pwdmanager.MineResetPayPwdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineGoldGetActivityTest {

    @Test
    public void aChosenCardAndSixDigitsLeadBackToTheVault() {
        MineGoldGetActivity activity = Robolectric.setupActivity(MineGoldGetActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.mine_gold_up_list);
        int height = list.getLayoutParams().height;
        activity.findViewById(R.id.mine_add_item).performClick();
        // Only growth is checked, not any particular height.
        assertTrue(list.getLayoutParams().height > height);
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 2, 2);
        // Rows 0 and then 2 were tapped, so only row 2 stays ticked. The three characters show the
        // list has three rows after the add.
        assertEquals("001", MineGoldUpActivityTest.ticks(list));

        // 0.6 is the window alpha the screen is expected to set while the popup shows.
        View popup = MineGoldUpActivityTest.popup(activity.findViewById(R.id.mine_sure_tixian), 0.6f);
        popup.findViewById(R.id.pop_forget_pwd).performClick();
        assertEquals(MineResetPayPwdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The 9 and the delete cancel out, so six digits remain, 654321, which completes the
        // password.
        MineGoldUpActivityTest.press(popup, "9<654321");
        assertEquals(MineGoldActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
