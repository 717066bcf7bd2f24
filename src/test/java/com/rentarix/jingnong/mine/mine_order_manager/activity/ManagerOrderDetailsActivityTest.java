/*
 * Tests the shop owner's order list and order details screens against the backend as uid 4. list()
 * waits for either an adapter or a toast, so error paths end the wait too, and each test then
 * asserts which of the two happened.
 */
package com.rentarix.jingnong.mine.mine_order_manager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;
import com.rentarix.jingnong.utils.ApiInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ManagerOrderDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        ApiInterface.UID = "4";
    }

    private static RecyclerView list(Activity activity) throws Exception {
        final RecyclerView rlv = (RecyclerView) activity.findViewById(R.id.mall_channel_rlv);
        // Either condition ends the wait, and the caller's assertions decide which one is
        // expected.
        TestBackend.waitFor(() -> rlv.getAdapter() != null || ShadowToast.getLatestToast() != null);
        return rlv;
    }

    @Test
    public void theShopsOrdersOpenTheirDetails() throws Exception {
        ManagerOrderListActivity orders = Robolectric.setupActivity(ManagerOrderListActivity.class);
        RecyclerView rlv = list(orders);
        assertEquals(2, rlv.getAdapter().getItemCount());
        assertEquals("订单编号：201806010002", TestBackend.text(TestBackend.row(rlv, 0), R.id.dingdan_item_shop));
        TestBackend.row(rlv, 1).performClick();
        Intent next = shadowOf(orders).getNextStartedActivity();
        // Row 1 is order 4, so the details screen gets id "4".
        assertEquals("4", next.getStringExtra("id"));

        // A payment for order 4 exists only while the details screen loads, and the finally block
        // removes it even if loading throws. Other tests therefore still see order 4 without a
        // payment.
        JsonObject payment = new JsonObject();
        payment.addProperty("oid", "4");
        payment.addProperty("time", "2018-06-08 09:12:00");
        TestBackend.start().table("payments").add(payment);
        try {
            rlv = list(Robolectric.buildActivity(ManagerOrderDetailsActivity.class, next).setup().get());
        } finally {
            TestBackend.start().table("payments").remove(payment);
        }
        assertEquals("李四", TestBackend.text(TestBackend.row(rlv, 0), R.id.order_details_user));
        assertEquals("绿野农家菜园", TestBackend.text(TestBackend.row(rlv, 1), R.id.ob_item_name));
        // Row 2 holds a nested RecyclerView with one row per goods item.
        View goods = TestBackend.row((RecyclerView) TestBackend.row(rlv, 2).findViewById(R.id.rlv_goods), 0);
        assertEquals("复合肥 50kg", TestBackend.text(goods, R.id.order_details_or_description));
        assertEquals("x2", TestBackend.text(goods, R.id.order_details_or_num));
        View foot = TestBackend.row(rlv, 3);
        assertEquals("￥268.00", TestBackend.text(foot, R.id.order_details_or_total));
        // This pay time comes from the payment added above; the delivery time comes from the seed
        // data.
        assertEquals("付款时间：2018-06-08 09:12:00", TestBackend.text(foot, R.id.tv_pay_time));
        assertEquals("发货时间：2018-06-09 08:00:00", TestBackend.text(foot, R.id.tv_fa_time));
    }

    @Test
    public void anOrderOfAnotherShopIsNotShown() throws Exception {
        // Order 1 belongs to another shop, so the screen shows a toast and never sets an adapter.
        RecyclerView rlv = list(Robolectric.buildActivity(ManagerOrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManagerOrderDetailsActivity.class).putExtra("id", "1")).setup().get());
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        assertNull(rlv.getAdapter());
    }
}
