/*
 * Checks that the payment result screen, with user 2 logged in, reports failure until the test
 * adds a payments record with oid 2, and then reports success. result opens a new screen each
 * time, so the second read picks up the new record, and the record is removed in finally.
 */
package com.rentarix.jingnong.homepage.home_mall.payment;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;
import com.rentarix.jingnong.server.FarmServer;
import com.rentarix.jingnong.utils.ApiInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class PayMentSuccessActivityTest {

    /** The result the screen shows for the user's newest order. */
    private static String result() throws Exception {
        // A new screen for each call, so each result comes from a fresh request.
        PayMentSuccessActivity activity = Robolectric.setupActivity(PayMentSuccessActivity.class);
        final RecyclerView rlv = (RecyclerView) activity.findViewById(R.id.pay_ment_success_rlv);
        TestBackend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rlv.getAdapter() != null;
            }
        });
        // The result text is read from the first row of the result list.
        return TestBackend.text(TestBackend.row(rlv, 0), R.id.pay_tv_text);
    }

    @Test
    public void theNewestOrderIsUnpaidUnlessTheTestItselfMarksItPaid() throws Exception {
        FarmServer server = TestBackend.start();
        // UID is static, so the value stays set for any later code running in the same process.
        ApiInterface.UID = "2";
        assertEquals("支付失败", result());

        JsonObject payment = new JsonObject();
        payment.addProperty("oid", "2");
        // Added to the shared payments table and removed in finally, so later tests again see an
        // unpaid order.
        server.table("payments").add(payment);
        try {
            assertEquals("支付成功", result());
        } finally {
            server.table("payments").remove(payment);
        }
    }
}
