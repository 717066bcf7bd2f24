/*
 * Covers the order-details screen. Each test signs in as user 2, opens an order by id, and waits
 * for either the list adapter or a toast, then reads rows through the static row and text helpers
 * that the other order-screen tests also use. A shipped order lists five rows: address, parcel,
 * shop, goods and a totals footer. Clicking its parcel row or a goods line's after-sale button
 * starts the tracking or after-sale screen, with extras checked here. An unshipped order drops the
 * parcel row, so its later rows shift up by one, and another user's order yields only a toast.
 */
package com.rentarix.jingnong.orderform.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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

import java.time.Duration;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        ApiInterface.UID = "2";
    }

    /**
     * Waiting for an adapter or a toast covers both a loaded order and a refused one, so open
     * returns in either case.
     */
    private OrderDetailsActivity open(String id) throws Exception {
        OrderDetailsActivity activity = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("id", id)).setup().get();
        final RecyclerView rlv = (RecyclerView) activity.findViewById(R.id.order_details_rlv);
        TestBackend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rlv.getAdapter() != null || ShadowToast.getLatestToast() != null;
            }
        });
        return activity;
    }

    /**
     * A RecyclerView only binds holders for laid-out positions. The helper therefore scrolls to
     * the position and idles the main looper for layout before asking for the holder; without
     * that, findViewHolderForAdapterPosition can return null. It is static so the other screen
     * tests can reuse it, including on nested lists.
     */
    static View row(RecyclerView rlv, int position) {
        rlv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rlv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the TextView with the given id inside a row as a plain string.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheOrderWhoseParcelAndAfterSaleOpenTheirScreens() throws Exception {
        OrderDetailsActivity activity = open("1");
        RecyclerView rlv = (RecyclerView) activity.findViewById(R.id.order_details_rlv);
        // Five rows for this order: index 0 is the address, 1 the parcel, 2 the shop, 3 a nested
        // goods list and 4 the footer with totals and times.
        assertEquals(5, rlv.getAdapter().getItemCount());
        assertEquals("山东省烟台市芝罘区幸福路8号", text(row(rlv, 0), R.id.order_details_address));
        assertEquals("烟台果园直营店", text(row(rlv, 2), R.id.ob_item_name));
        View foot = row(rlv, 4);
        assertEquals("￥134.60", text(foot, R.id.order_details_or_total));
        assertEquals("发货时间：2018-05-21 09:00:00", text(foot, R.id.tv_fa_time));

        row(rlv, 1).performClick();
        // getNextStartedActivity returns the intent the click launched, so the target class and
        // extras can be checked without running that screen.
        Intent logistics = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogisticsInfoActivity.class.getName(), logistics.getComponent().getClassName());
        // These are the same courier code and number that LogisticsInfoActivityTest opens with, so
        // both tests describe one parcel.
        assertEquals("shunfeng", logistics.getStringExtra("com"));
        assertEquals("SF1001", logistics.getStringExtra("nu"));

        RecyclerView goods = (RecyclerView) row(rlv, 3).findViewById(R.id.rlv_goods);
        View apple = row(goods, 0);
        assertEquals("x2", text(apple, R.id.order_details_or_num));
        apple.findViewById(R.id.state_deliver_recover).performClick();
        Intent afterSale = shadowOf(activity).getNextStartedActivity();
        // These extras match the ones OrderAfterServiceActivityTest feeds its screen in setUp.
        assertEquals(OrderAfterServiceActivity.class.getName(), afterSale.getComponent().getClassName());
        assertEquals("201805200001", afterSale.getStringExtra("sn"));
        assertEquals("1", afterSale.getStringExtra("gid"));
        assertEquals("1", afterSale.getStringExtra("did"));
        assertEquals("uploads/goods/apple.jpg", afterSale.getStringExtra("main_picture"));
        assertEquals("红富士苹果 5斤装", afterSale.getStringExtra("goods_name"));
    }

    @Test
    public void anOrderShowsItsPayTimeOnlyOnceThePaymentServiceHoldsIt() throws Exception {
        View foot = row((RecyclerView) open("1").findViewById(R.id.order_details_rlv), 4);
        // With no payment row held by the server, the pay-time line is hidden.
        assertEquals(View.GONE, foot.findViewById(R.id.tv_pay_time).getVisibility());
        JsonObject payment = new JsonObject();
        payment.addProperty("oid", "1");
        payment.addProperty("time", "2018-05-20 10:05:00");
        // The row is added to the server that TestBackend.start hands back, and the test expects
        // the order opened again to show it.
        TestBackend.start().table("payments").add(payment);
        try {
            foot = row((RecyclerView) open("1").findViewById(R.id.order_details_rlv), 4);
            assertEquals("付款时间：2018-05-20 10:05:00", text(foot, R.id.tv_pay_time));
        } finally {
            // Removing the row in finally keeps this payment away from later tests, even when the
            // assertion fails.
            TestBackend.start().table("payments").remove(payment);
        }
    }

    @Test
    public void anUnshippedUnpaidOrderHasNoParcelNoAfterSaleAndNoPayOrShipTime() throws Exception {
        RecyclerView rlv = (RecyclerView) open("2").findViewById(R.id.order_details_rlv);
        // Four rows, not five: without a parcel row the shop moves to index 1, the goods to 2 and
        // the footer to 3.
        assertEquals(4, rlv.getAdapter().getItemCount());
        assertEquals("绿野农家菜园", text(row(rlv, 1), R.id.ob_item_name));
        RecyclerView goods = (RecyclerView) row(rlv, 2).findViewById(R.id.rlv_goods);
        assertEquals(View.GONE, row(goods, 0).findViewById(R.id.state_deliver_recover).getVisibility());
        View foot = row(rlv, 3);
        assertEquals(View.GONE, foot.findViewById(R.id.tv_pay_time).getVisibility());
        assertEquals(View.GONE, foot.findViewById(R.id.tv_fa_time).getVisibility());
    }

    @Test
    public void anotherUsersOrderIsNotShown() throws Exception {
        // Order 3 belongs to a user other than the signed-in user 2, so only the error toast
        // appears and no adapter is set.
        OrderDetailsActivity activity = open("3");
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) activity.findViewById(R.id.order_details_rlv)).getAdapter());
    }
}
