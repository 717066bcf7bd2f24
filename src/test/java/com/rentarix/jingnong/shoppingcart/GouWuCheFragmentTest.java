/*
 * Drives the cart tab, hosted in a bare FragmentActivity, against the test server. open sets the
 * signed-in user and attaches a fresh fragment. Each click helper presses a view, then waits
 * through answered until the list's adapter object differs from the one seen before the click, or
 * a toast shows. Rows are found from group and child positions. Totals, checkbox states, started
 * activities and the server's cart, orders and order_goods tables are compared around each action.
 */
package com.rentarix.jingnong.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;
import com.rentarix.jingnong.homepage.home_mall.payment.ShopPaymentPlatformActivity;
import com.rentarix.jingnong.server.FarmServer;
import com.rentarix.jingnong.utils.ApiInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class GouWuCheFragmentTest {

    private FarmServer server;
    private FragmentActivity host;
    private ExpandableListView elv;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Shows the cart of the user, as the tab host does, and waits for it. */
    private void open(String uid) throws Exception {
        // Set before commitNow, so the user id is in place when the fragment first runs.
        ApiInterface.UID = uid;
        GouWuCheFragment tab = new GouWuCheFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        elv = (ExpandableListView) tab.getView().findViewById(R.id.gouwuche_elv);
        // Passing null lets the first adapter set, or a toast, end the wait.
        answered(null);
    }

    /** Waits for the cart to be shown anew (or a toast) after the adapter that was there. */
    private void answered(final ExpandableListAdapter before) throws Exception {
        // Clearing toasts first stops a toast left by an earlier action from ending this wait at
        // once.
        ShadowToast.reset();
        TestBackend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return elv.getExpandableListAdapter() != before || ShadowToast.getLatestToast() != null;
            }
        });
        // The extra idle lets the list lay out its rows after the adapter change, so getChildAt
        // finds them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Clicks the view (of the row of the goods line, or the shop when child is -1) and waits. */
    private void click(int group, int child, int id) throws Exception {
        // A child of -1 addresses the shop row. The packed position becomes a flat list index, and
        // subtracting the first visible position gives the index among on-screen views, so the row
        // must be visible. For example, with the list at the top and shop 0 expanded, shop 0 is
        // view 0 and its child 1 is view 2.
        long packed = child < 0 ? ExpandableListView.getPackedPositionForGroup(group)
                : ExpandableListView.getPackedPositionForChild(group, child);
        View row = elv.getChildAt(elv.getFlatListPosition(packed) - elv.getFirstVisiblePosition());
        // The adapter is captured before the click so answered can tell when it has been replaced.
        ExpandableListAdapter before = elv.getExpandableListAdapter();
        row.findViewById(id).performClick();
        answered(before);
    }

    /**
     * Used for the bottom-bar views, which are found on the host rather than inside a list row.
     */
    private void clickBar(int id) throws Exception {
        ExpandableListAdapter before = elv.getExpandableListAdapter();
        host.findViewById(id).performClick();
        answered(before);
    }

    /**
     * Uses the same position lookup as click; shop rows hold gouwuche_group_cb and goods rows hold
     * gouwuche_child_cb.
     */
    private boolean checked(int group, int child) {
        long packed = child < 0 ? ExpandableListView.getPackedPositionForGroup(group)
                : ExpandableListView.getPackedPositionForChild(group, child);
        View row = elv.getChildAt(elv.getFlatListPosition(packed) - elv.getFirstVisiblePosition());
        return ((CheckBox) row.findViewById(child < 0 ? R.id.gouwuche_group_cb : R.id.gouwuche_child_cb)).isChecked();
    }

    private String total() {
        return ((TextView) host.findViewById(R.id.gouwuche_total_tv)).getText().toString();
    }

    @Test
    public void checkingAShopChecksItsGoodsCheckingEveryGoodsChecksTheShopAndSelectAllChecksAll() throws Exception {
        open("4");
        assertEquals(2, elv.getExpandableListAdapter().getGroupCount());
        assertEquals("烟台果园直营店", TestBackend.text(elv.getChildAt(0), R.id.gouwuche_group_name_tv));
        // Nothing is checked at first, so the total reads zero.
        assertEquals("合计：￥0.00", total());

        click(0, -1, R.id.gouwuche_group_cb);
        assertTrue(checked(0, 0) && checked(0, 1));
        assertEquals("合计：￥115.60", total());
        click(0, 1, R.id.gouwuche_child_cb);
        assertEquals(false, checked(0, -1));
        assertEquals("合计：￥79.60", total());
        click(0, 1, R.id.gouwuche_child_cb);
        assertTrue(checked(0, -1));

        // Select all adds shop 1: 135.50 minus 115.60 means it adds 19.90. Every cart row of the
        // user on the server then has ischeck true, so the state is written back, not only shown.
        clickBar(R.id.gouwuche_all_cb);
        assertTrue(checked(1, -1) && checked(1, 0) && ((CheckBox) host.findViewById(R.id.gouwuche_all_cb)).isChecked());
        assertEquals("合计：￥135.50", total());
        for (JsonElement line : server.where("cart", "uid", "4")) {
            assertTrue(line.getAsJsonObject().get("ischeck").getAsBoolean());
        }
    }

    @Test
    public void deletingEmptiesAShopAndSettlingMakesTheCheckedGoodsAnUnpaidOrderThenOpensPayment() throws Exception {
        open("3");
        clickBar(R.id.gouwuche_settle_tv);
        // Settling with nothing checked shows a toast and starts no screen.
        assertEquals("请选择要结算的商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());

        // Deleting the only line of shop 1 removes the whole shop, leaving one group.
        click(1, 0, R.id.gouwuche_child_delete_tv);
        assertEquals(1, elv.getExpandableListAdapter().getGroupCount());
        click(0, 0, R.id.gouwuche_child_cb);
        // The order count is taken first, so the new order is read at index orders, which relies
        // on where returning rows in insertion order.
        int orders = server.where("orders", "uid", "3").size();
        clickBar(R.id.gouwuche_settle_tv);
        // Settling starts the payment screen and leaves the unchecked line in shop 0, so one cart
        // row remains for user 3.
        assertEquals(ShopPaymentPlatformActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, elv.getExpandableListAdapter().getChildrenCount(0));

        JsonArray mine = server.where("orders", "uid", "3");
        assertEquals(orders + 1, mine.size());
        JsonObject order = mine.get(orders).getAsJsonObject();
        // The new order covers only the checked line: a total of 45.00 and goods id 2.
        assertEquals("45.00", FarmServer.text(order, "total_amount"));
        assertEquals("2", FarmServer.text(server.where("order_goods", "oid", FarmServer.text(order, "id")).get(0).getAsJsonObject(), "gid"));
        assertEquals(1, server.where("cart", "uid", "3").size());
    }

    @Test
    public void theRefreshBroadcastReloadsTheCartAndWithoutALoginItAsksToLogIn() throws Exception {
        open("5");
        // User 5 starts with an empty cart.
        assertEquals(0, elv.getExpandableListAdapter().getGroupCount());
        // The row is added on the server directly; the test then expects it to appear once the
        // refresh broadcast below makes the fragment reload.
        server.table("cart").add(JsonParser.parseString("{\"id\":\"50\",\"uid\":\"5\",\"gid\":\"4\",\"quantity\":\"1\",\"ischeck\":false}"));
        ExpandableListAdapter before = elv.getExpandableListAdapter();
        host.sendBroadcast(new Intent("com.gasFragment").putExtra("data", "refresh"));
        answered(before);
        assertEquals("绿野农家菜园", TestBackend.text(elv.getChildAt(0), R.id.gouwuche_group_name_tv));

        // A second fragment with an empty UID is added to the same host and shows the login toast.
        open("");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
