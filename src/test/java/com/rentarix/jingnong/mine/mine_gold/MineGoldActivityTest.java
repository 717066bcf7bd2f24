/*
 * Checks that each of the gold vault's three buttons starts its own screen: top-up, withdraw and
 * records. No backend is started, since the clicks need only the laid-out activity.
 */
package com.rentarix.jingnong.mine.mine_gold;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.rentarix.jingnong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineGoldActivityTest {

    @Test
    public void theVaultOpensTopUpWithdrawAndRecords() {
        MineGoldActivity vault = Robolectric.setupActivity(MineGoldActivity.class);
        // Each click is followed at once by getNextStartedActivity, which removes that intent, so
        // the next assertion sees only the next click's intent.
        vault.findViewById(R.id.mine_gold_up_tv).performClick();
        assertEquals(MineGoldUpActivity.class.getName(), shadowOf(vault).getNextStartedActivity().getComponent().getClassName());
        vault.findViewById(R.id.mine_gold_get_tv).performClick();
        assertEquals(MineGoldGetActivity.class.getName(), shadowOf(vault).getNextStartedActivity().getComponent().getClassName());
        vault.findViewById(R.id.mine_gold_record_tv).performClick();
        assertEquals(MineRecordActivity.class.getName(), shadowOf(vault).getNextStartedActivity().getComponent().getClassName());
    }
}
