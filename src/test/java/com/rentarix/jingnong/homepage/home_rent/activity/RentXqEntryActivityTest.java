/*
 * Tests for the goods listing: narrowing it through the area drawer, and opening a goods's
 * details. open builds the activity from the given intent and stores its list in rlv, which
 * waitForGoods and name then read, so open must run first. click advances the drawer animation
 * frame by frame, because the drawer's open state only changes once its slide has finished. The
 * filter test adds one goods row to the backend and removes it in a finally block, so the other
 * tests see the original data.
 */
package com.rentarix.jingnong.homepage.home_rent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;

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
public class RentXqEntryActivityTest {

    /**
     * Set by open and read by waitForGoods and name.
     */
    private RecyclerView rlv;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    private RentXqEntryActivity open(Intent intent) {
        RentXqEntryActivity activity = Robolectric.buildActivity(RentXqEntryActivity.class, intent).setup().get();
        rlv = (RecyclerView) activity.findViewById(R.id.mall_channel_rlv);
        return activity;
    }

    /**
     * Waits for exactly count items rather than just an adapter, so it also waits out the refill
     * that follows each filter change.
     */
    private void waitForGoods(final int count) throws Exception {
        TestBackend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rlv.getAdapter() != null && rlv.getAdapter().getItemCount() == count;
            }
        });
    }

    private String name(int position) {
        return ((TextView) RentHomeActivityTest.row(rlv, position).findViewById(R.id.rent_xq_list_adapter_textview)).getText().toString();
    }

    /** Clicks the view and lets the drawer slide. */
    private static void click(View view, DrawerLayout drawer) {
        view.performClick();
        // Sixty frames of 16 ms give about 960 ms of simulated time, enough for the drawer to
        // finish opening or closing before its state is asserted.
        for (int frame = 0; frame < 60; frame++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void theAreaDrawerNarrowsTheCategorysGoodsToItsDistrictsUntilReset() throws Exception {
        // A goods published through the app's own area picker names its district in full.
        JsonObject district = TestBackend.start().find("rent_goods", "id", "3").deepCopy();
        // The copy of goods 3 is made with deepCopy so the original row stays unchanged, and it
        // gets id 950 and the full name 大兴区 in place of 大兴.
        district.addProperty("id", "950");
        district.addProperty("area", "大兴区");
        TestBackend.start().table("rent_goods").add(district);
        try {
            RentXqEntryActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), RentXqEntryActivity.class)
                    .putExtra("zoohome_cateid", "11").putExtra("zoohome_classid", "renthome"));
            DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.list_display_drawer);
            // Category 11 lists three goods once the added one is counted.
            waitForGoods(3);
            assertEquals("东方红拖拉机  90马力 按天出租", name(0));
            assertEquals("约翰迪尔拖拉机  120马力 带机手", name(1));

            click(activity.findViewById(R.id.toolbar_right_txt), drawer);
            assertTrue(drawer.isDrawerOpen(GravityCompat.END));
            ListView groups = (ListView) activity.findViewById(R.id.selsectFrameLV);
            // Tapping the first group's header shows its option grid, and the idle lets that grid
            // lay out before its first option is clicked.
            groups.getChildAt(0).findViewById(R.id.item_right_sideslip_lay_rly).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            RentHomeActivityTest.row((RecyclerView) groups.getChildAt(0).findViewById(R.id.item_right_sideslip_lay_selectGv), 0).performClick();
            // Each 801 ms sleep lets real time, not looper time, pass before the next drawer
            // button press.
            Thread.sleep(801);
            click(activity.findViewById(R.id.fram_ok_but), drawer);
            assertFalse(drawer.isDrawerOpen(GravityCompat.END));
            // The first district option leaves two goods: one stored as 大兴 and the added one
            // stored as 大兴区, so the filter matches both the short name and the full name.
            waitForGoods(2);
            assertEquals("地区：大兴", ((TextView) RentHomeActivityTest.row(rlv, 0).findViewById(R.id.rent_xq_list_adapter_liulan_textview)).getText().toString());
            assertEquals("地区：大兴区", ((TextView) RentHomeActivityTest.row(rlv, 1).findViewById(R.id.rent_xq_list_adapter_liulan_textview)).getText().toString());

            Thread.sleep(801);
            // Reset followed by OK brings back all three goods.
            click(activity.findViewById(R.id.fram_reset_but), drawer);
            Thread.sleep(801);
            click(activity.findViewById(R.id.fram_ok_but), drawer);
            waitForGoods(3);

            click(activity.findViewById(R.id.toolbar_right_txt), drawer);
            // The group is still expanded from before, so its option can be clicked without
            // tapping the header again.
            RentHomeActivityTest.row((RecyclerView) groups.getChildAt(0).findViewById(R.id.item_right_sideslip_lay_selectGv), 0).performClick();
            Thread.sleep(801);
            click(activity.findViewById(R.id.fram_ok_but), drawer);
            waitForGoods(2);
            // Confirming again without touching any option brings back all three goods, so the
            // chosen district does not carry over to the next confirm.
            click(activity.findViewById(R.id.toolbar_right_txt), drawer);
            Thread.sleep(801);
            click(activity.findViewById(R.id.fram_ok_but), drawer);
            waitForGoods(3);
        } finally {
            // The added row is removed whether or not the assertions passed.
            TestBackend.start().table("rent_goods").remove(district);
        }
    }

    @Test
    public void aGoodsOpensItsDetailsOfItsShopOnly() throws Exception {
        // With no category extras the listing still loads goods, and goods 3 comes first.
        RentXqEntryActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), RentXqEntryActivity.class));
        TestBackend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rlv.getAdapter() != null;
            }
        });
        assertEquals("东方红拖拉机  90马力 按天出租", name(0));
        RentHomeActivityTest.row(rlv, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeRentXqParticularsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("RentXqEntryActivity", next.getStringExtra("quefen"));
        assertEquals("3", next.getStringExtra("qufenShop"));
        assertEquals("3", next.getStringExtra("commodityId"));

        // The details screen loads asynchronously, so the test polls until the shop name is filled
        // in.
        final HomeRentXqParticularsActivity details = Robolectric.buildActivity(HomeRentXqParticularsActivity.class, next).setup().get();
        final TextView shop = (TextView) details.findViewById(R.id.rent_xq_particulars_shop_tv);
        TestBackend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shop.length() > 0;
            }
        });
        assertEquals("店铺：京郊农机租赁站", shop.getText().toString());
        // The price is shown with ¥ and two decimals.
        assertEquals("¥ 300.00", ((TextView) details.findViewById(R.id.rent_xq_particulars_money_tv)).getText().toString());
        assertEquals("地区：大兴", ((TextView) details.findViewById(R.id.rent_xq_particulars_area_tv)).getText().toString());

        // The same intent, now with shop 4, names goods 3 under a shop it doesn't belong to, and
        // the details screen answers with the 商品不存在 toast.
        Robolectric.buildActivity(HomeRentXqParticularsActivity.class, next.putExtra("qufenShop", "4")).setup();
        TestBackend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "商品不存在".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }
}
