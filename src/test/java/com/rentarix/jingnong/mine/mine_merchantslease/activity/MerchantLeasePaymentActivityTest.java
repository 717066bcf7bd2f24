/*
 * Tests the merchant payment-card list against the test backend as user 2. The default card is
 * marked, and tapping another row makes it the default both on the server and in the list. The
 * FarmServer returned by TestBackend.start() is kept so the test can read the bank_cards table
 * directly.
 */
package com.rentarix.jingnong.mine.mine_merchantslease.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;
import com.rentarix.jingnong.server.FarmServer;
import com.rentarix.jingnong.utils.ApiInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MerchantLeasePaymentActivityTest {

    @Test
    public void choosingACardMakesItTheDefault() throws Exception {
        FarmServer server = TestBackend.start();
        ApiInterface.UID = "2";
        final RecyclerView rlv = (RecyclerView) Robolectric.setupActivity(MerchantLeasePaymentActivity.class).findViewById(R.id.mall_channel_rlv);
        TestBackend.waitFor(() -> rlv.getAdapter() != null);
        assertEquals("中国邮政储蓄银行", TestBackend.text(TestBackend.row(rlv, 0), R.id.payment_bank_name_tv));
        // Only the default card's row shows the marker.
        assertEquals(View.VISIBLE, TestBackend.row(rlv, 0).findViewById(R.id.payment_bank_moren_tv).getVisibility());
        assertEquals(View.GONE, TestBackend.row(rlv, 1).findViewById(R.id.payment_bank_moren_tv).getVisibility());

        TestBackend.row(rlv, 1).performClick();
        // The wait needs both the stored flag and the visible marker, so neither the server write
        // nor the list refresh ends it alone.
        TestBackend.waitFor(() -> "1".equals(FarmServer.text(server.find("bank_cards", "id", "2"), "is_default"))
                && TestBackend.row(rlv, 1).findViewById(R.id.payment_bank_moren_tv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, TestBackend.row(rlv, 0).findViewById(R.id.payment_bank_moren_tv).getVisibility());
        // The former default is cleared, so only one card stays the default.
        assertEquals("0", FarmServer.text(server.find("bank_cards", "id", "1"), "is_default"));
    }
}
