/*
 * Tests for shop 3's goods management screen: tab 0 lists goods with delete and off-shelf actions,
 * and tab 1 lists goods with their review status. setUp snapshots the rent_goods table and
 * tearDown puts it back, so deletions made here don't reach other test classes. A tall 360 by 900
 * dp screen keeps every row of a list laid out, because the row helper reads ListView children and
 * a ListView has children only for rows that are laid out. list waits for the fragments and their
 * rows before handing out a tab's ListView.
 */
package com.rentarix.jingnong.homepage.home_rent.activity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;
import com.rentarix.jingnong.server.FarmServer;
import com.rentarix.jingnong.utils.ApiInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class RentMerchantShangPinAdminActivityTest {

    private RentMerchantShangPinAdminActivity activity;
    private FarmServer server;
    /**
     * A deep copy of rent_goods taken before each test, used by tearDown.
     */
    private JsonArray saved;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        saved = server.table("rent_goods").deepCopy();
        ApiInterface.UID = "2";
        open();
    }

    /**
     * The shop comes from the intent's shopid extra, 3.
     */
    private void open() {
        activity = Robolectric.buildActivity(RentMerchantShangPinAdminActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RentMerchantShangPinAdminActivity.class).putExtra("shopid", "3")).setup().get();
    }

    /** Puts the goods back as they were, for the other tests. */
    @After
    public void tearDown() {
        JsonArray goods = server.table("rent_goods");
        // The array the server holds is emptied and refilled in place rather than swapped for a
        // new one.
        while (goods.size() > 0) {
            goods.remove(0);
        }
        goods.addAll(saved);
    }

    /** The tab's list, once the shop's goods are in. */
    private ListView list(final int tab) throws Exception {
        TestBackend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Idling inside the poll lets fragment transactions and list layout go on while
                // waiting, and at least two fragments must exist before one is picked by tab
                // index.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return activity.getSupportFragmentManager().getFragments().size() >= 2
                        && ((ListView) activity.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.rent_shangpin_lv)).getChildCount() > 0;
            }
        });
        return (ListView) activity.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.rent_shangpin_lv);
    }

    /**
     * A ListView child index equals the row's position only while the list is scrolled to its top.
     */
    private static View row(ListView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void deletingAndOffShelvingReachTheServerAndTicksStayWithTheirGoods() throws Exception {
        ListView list = list(0);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("东方红拖拉机  90马力 按天出租", text(row(list, 0), R.id.rent_shangpin_title_text));
        // The creation date is shown as year/month/day with slashes.
        assertEquals("创建时间：2024/03/01", text(row(list, 0), R.id.rent_shangpin_crea_time_te));
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.merchant_shop_xiajia_ll).getVisibility());

        // Row 1 is ticked and row 0 deleted; the tick then shows on row 0, so ticks follow their
        // goods rather than their positions.
        row(list, 1).findViewById(R.id.rent_item_parent_market_cb).performClick();
        row(list, 0).findViewById(R.id.rent_dange_delete_te).performClick();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("约翰迪尔拖拉机  120马力 带机手", text(row(list, 0), R.id.rent_shangpin_title_text));
        assertTrue(((CheckBox) row(list, 0).findViewById(R.id.rent_item_parent_market_cb)).isChecked());
        assertFalse(((CheckBox) row(list, 1).findViewById(R.id.rent_item_parent_market_cb)).isChecked());

        // Taking row 0, goods 4, off the shelf shows the "下架了0" toast and drops it from the list,
        // leaving 久保田.
        row(list, 0).findViewById(R.id.rent_shangpin_xiajia_text).performClick();
        assertEquals("下架了0", ShadowToast.getTextOfLatestToast());
        assertEquals("久保田收割机  全喂入 按亩计费", text(row(list, 0), R.id.rent_shangpin_title_text));

        TestBackend.waitFor(() -> server.find("rent_goods", "id", "3") == null && "2".equals(FarmServer.text(server.find("rent_goods", "id", "4"), "status")));
        // After reload, goods 4, now status 2, is listed again but without its off-shelf control,
        // and the count is two.
        open();
        list = list(0);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("约翰迪尔拖拉机  120马力 带机手", text(row(list, 0), R.id.rent_shangpin_title_text));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.merchant_shop_xiajia_ll).getVisibility());
    }

    @Test
    public void reviewStatusesLinkOnlyTheRejectedToItsReasonAndADeleteReachesTheServer() throws Exception {
        ListView list = list(1);
        // Tab 1 lists five goods with their review status.
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("未通过", text(row(list, 0), R.id.rent_shangpin_shenhe_zhuangtai_text));
        assertEquals("分类: 收割机", text(row(list, 0), R.id.rent_shangpin_shenhe_fenlei_text));
        // Only the rejected row shows its reason link, while other rows keep the space with
        // INVISIBLE.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.rent_chakan_yuanyin).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 2).findViewById(R.id.rent_chakan_yuanyin).getVisibility());
        row(list, 0).findViewById(R.id.rent_chakan_yuanyin).performClick();
        // The reason popup dims the window to an alpha of 0.6.
        assertEquals(0.6f, activity.getWindow().getAttributes().alpha, 0.001f);

        // As in tab 0, the tick set on row 1 moves with its goods to row 0 once row 0 is deleted.
        row(list, 1).findViewById(R.id.rent_item_shenhe_market_cb).performClick();
        row(list, 0).findViewById(R.id.rent_dange_shenhe_delete_te).performClick();
        assertEquals("审核中", text(row(list, 0), R.id.rent_shangpin_shenhe_zhuangtai_text));
        assertTrue(row(list, 0).findViewById(R.id.rent_chakan_yuanyin).getVisibility() != View.VISIBLE);
        assertTrue(((CheckBox) row(list, 0).findViewById(R.id.rent_item_shenhe_market_cb)).isChecked());
        // The deleted row was goods 1, and the poll waits until it is gone from the server.
        TestBackend.waitFor(() -> server.find("rent_goods", "id", "1") == null);
    }
}
