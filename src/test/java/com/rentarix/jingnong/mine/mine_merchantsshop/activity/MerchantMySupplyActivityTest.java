/*
 * Exercises the shop's goods screen, a ViewPager whose tabs hold on-sale, pending and review
 * lists, as uid 5 for shop 5. list() switches tabs and waits for that tab's fragment to lay out
 * rows, and row() idles the main looper before each lookup so that rebinding has finished. Delete
 * and take-off clicks open a confirm dialog that answer() closes. waitForServer() then waits until
 * the backend record has the expected field value or is gone. The tests run in name order because
 * the first reads seeded goods that the second changes.
 */
package com.rentarix.jingnong.mine.mine_merchantsshop.activity;

import static com.rentarix.jingnong.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;
import com.rentarix.jingnong.server.FarmServer;
import com.rentarix.jingnong.utils.ApiInterface;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Shop 5 (owner uid 5): the first test sees its seed goods before the second sends one for review;
 * goods published by other tests come after them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MerchantMySupplyActivityTest {

    /**
     * Rebuilt in setUp for every test, so each test gets a fresh activity over whatever the
     * backend holds.
     */
    private FarmServer server;
    private MerchantMySupplyActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        ApiInterface.UID = "5";
        // The shopid extra matches the UID, so the shop that is listed is also the one this user
        // owns.
        activity = Robolectric.buildActivity(MerchantMySupplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MerchantMySupplyActivity.class).putExtra("shopid", "5")).setup().get();
    }

    /** The tab's list, once the shop's goods are in. */
    private ListView list(final int tab) throws Exception {
        ((ViewPager) activity.findViewById(R.id.merchant_shop_my_suppley_vp)).setCurrentItem(tab);
        // Waits until the fragment for this tab exists and its ListView has at least one laid-out
        // child, which means the goods have arrived. Fragments are looked up by list index, which
        // only works while they were added in tab order.
        TestBackend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll first lets the pager create its fragment and the list lay out,
                // otherwise the child count would stay 0.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return activity.getSupportFragmentManager().getFragments().size() > tab
                        && ((ListView) activity.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.rent_shangpin_lv)).getChildCount() > 0;
            }
        });
        return (ListView) activity.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.rent_shangpin_lv);
    }

    /**
     * getChildAt counts visible children, so the index equals the adapter position only while the
     * list is unscrolled; the tall w360dp-h900dp screen keeps every row on screen.
     */
    private static View row(ListView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.getChildAt(position);
    }

    /** Answers the latest confirm dialog. */
    private static void answer(boolean confirm) {
        // Takes whichever dialog opened last, so it must follow the click that opens the confirm
        // dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(confirm ? R.id.commom_dialog_submit : R.id.commom_dialog_cancel).performClick();
    }

    private void waitForServer(final String id, final String field, final String value) throws Exception {
        TestBackend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                JsonObject goods = server.find("rent_goods", "id", id);
                // A null value means the record must be gone; otherwise the record must exist and
                // its field text must match. For example, ("7", "status", "2") waits for goods 7
                // to show status 2.
                return value == null ? goods == null : goods != null && value.equals(FarmServer.text(goods, field));
            }
        });
    }

    @Test
    public void a_theTabsListTheShopsGoodsAndReviewedOnesAreDeletedOrTakenOffOnlyWhenConfirmed() throws Exception {
        ListView market = list(0);
        // Shop 5 has two seeded goods on sale.
        assertEquals(2, market.getAdapter().getCount());
        assertEquals("日光温室大棚  三亩 带保温被", text(row(market, 0), R.id.rent_shangpin_title_text));
        assertEquals(View.GONE, row(market, 1).findViewById(R.id.merchant_shop_xiajia_ll).getVisibility());

        ListView pending = list(1);
        assertEquals(2, pending.getAdapter().getCount());
        assertEquals("待提交", text(row(pending, 0), R.id.peasan_shangpin_dsz_zt_text));
        assertEquals("分类：温室大棚", text(row(pending, 0), R.id.peasan_shangpin_fenlei_text));

        ListView review = list(2);
        int count = review.getAdapter().getCount();
        assertEquals("已通过", text(row(review, 0), R.id.rent_shangpin_shenhe_zhuangtai_text));
        assertEquals("未通过", text(row(review, 1), R.id.rent_shangpin_shenhe_zhuangtai_text));
        assertEquals("审核中", text(row(review, 2), R.id.rent_shangpin_shenhe_zhuangtai_text));
        assertEquals("库存: 3", text(row(review, 1), R.id.rent_shangpin_shenhe__kucun_text));
        // The reason button is INVISIBLE for passed goods and only usable on the rejected row 1.
        assertEquals(View.INVISIBLE, row(review, 0).findViewById(R.id.rent_chakan_yuanyin).getVisibility());
        row(review, 1).findViewById(R.id.rent_chakan_yuanyin).performClick();
        PopupWindow reason = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(reason.isShowing());
        reason.dismiss();

        row(review, 1).findViewById(R.id.rent_dange_shenhe_delete_te).performClick();
        // Cancelling must leave the list unchanged and show no toast; the next line checks this
        // against the count taken above.
        answer(false);
        assertEquals(count, review.getAdapter().getCount());
        assertNull(ShadowToast.getLatestToast());
        row(review, 1).findViewById(R.id.rent_dange_shenhe_delete_te).performClick();
        answer(true);
        assertEquals("删除了1", ShadowToast.getTextOfLatestToast());
        // After the rejected goods are deleted, the under-review goods move up to position 1. The
        // reason button must then be hidden, which shows the row was rebound; the check accepts
        // either GONE or INVISIBLE.
        assertEquals("审核中", text(row(review, 1), R.id.rent_shangpin_shenhe_zhuangtai_text));
        assertTrue(row(review, 1).findViewById(R.id.rent_chakan_yuanyin).getVisibility() != View.VISIBLE);
        // Goods 9, the deleted row, must disappear from the backend.
        waitForServer("9", "id", null);

        row(review, 0).findViewById(R.id.rent_dange_shenhe_xiajia_te).performClick();
        answer(true);
        // Taking the passed goods off sale removes a second row: one deletion and one take-off
        // give count − 2.
        assertEquals(count - 2, review.getAdapter().getCount());
        waitForServer("7", "status", "2");
    }

    /**
     * Runs after test a, so the pending tab sees whatever test a left.
     */
    @Test
    public void b_aPendingGoodsIsSentForReviewOrDeleted() throws Exception {
        ListView pending = list(1);
        row(pending, 0).findViewById(R.id.peasan_shangpin_connmit_text).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // The commit popup dims the window to alpha 0.6 while it shows.
        assertEquals(0.6f, activity.getWindow().getAttributes().alpha, 0.001f);
        assertEquals("审核中", text(row(pending, 0), R.id.peasan_shangpin_dsz_zt_text));
        // The commit updates the row at once, and the backend record of goods 11 must follow with
        // the same status.
        waitForServer("11", "zhuangtai", "审核中");
        // a row view last bound to goods under review, reused for goods still pending
        View reused = pending.getAdapter().getView(0, null, pending);
        // The view from position 0 is now bound to goods under review, and it is reused for
        // position 1, which is still pending. The commit area must be visible again, so the
        // adapter has to reset the visibility on every bind.
        assertEquals(View.VISIBLE, pending.getAdapter().getView(1, reused, pending).findViewById(R.id.peasan_commit_shenhe_ll).getVisibility());

        row(pending, 1).findViewById(R.id.peasan_dsz_dange_delete_te).performClick();
        answer(true);
        // Deleting one of the two pending goods leaves one, and goods 12 must leave the backend.
        assertEquals(1, pending.getAdapter().getCount());
        waitForServer("12", "id", null);
    }
}
