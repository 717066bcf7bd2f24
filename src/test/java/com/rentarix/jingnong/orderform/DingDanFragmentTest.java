/*
 * Tests the order tab fragment in a plain FragmentActivity. addAndShow() adds the fragment hidden,
 * proves nothing loaded, then shows it and waits for an adapter or a toast. row() scrolls to a
 * position before taking its view holder, so the rows are bound.
 */
package com.rentarix.jingnong.orderform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;
import com.rentarix.jingnong.orderform.activity.OrderCheckLogisticsActivity;
import com.rentarix.jingnong.orderform.activity.OrderDetailsActivity;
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
public class DingDanFragmentTest {

    private FragmentActivity host;
    private DingDanFragment tab;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A new fragment for each test, so every test loads from scratch.
        tab = new DingDanFragment();
    }

    /** Adds the tab hidden, as the tab host does, then shows it. */
    private RecyclerView addAndShow() throws Exception {
        // commitNow makes the fragment's view exist before the lookup below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab, "dingdan").hide(tab).commitNow();
        final RecyclerView rlv = (RecyclerView) tab.getView().findViewById(R.id.dingdan_rlv);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Even after 300 ms the hidden tab has no adapter, so loading must wait until the tab is
        // shown.
        assertNull(rlv.getAdapter());
        host.getSupportFragmentManager().beginTransaction().show(tab).commitNow();
        TestBackend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The toast branch covers the logged-out case, where no adapter is ever set.
                return rlv.getAdapter() != null || ShadowToast.getLatestToast() != null;
            }
        });
        return rlv;
    }

    private static View row(RecyclerView rlv, int position) {
        // Scrolling, then idling, binds the holder; findViewHolderForAdapterPosition would return
        // null for an unbound position.
        rlv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rlv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void shownItListsTheUsersOrdersThatOpenTheirDetailsOrLogistics() throws Exception {
        ApiInterface.UID = "2";
        RecyclerView rlv = addAndShow();
        assertEquals(2, rlv.getAdapter().getItemCount());
        View first = row(rlv, 0);
        assertEquals("烟台果园直营店", ((TextView) first.findViewById(R.id.dingdan_item_shop)).getText().toString());
        assertEquals("共2件商品 合计：￥134.60", ((TextView) first.findViewById(R.id.dingdan_item_total)).getText().toString());
        // The second order has no logistics button.
        assertEquals(View.GONE, row(rlv, 1).findViewById(R.id.dingdan_item_logistics).getVisibility());

        // Scrolling to row 1 may have recycled the first view, so row 0 is fetched again before
        // clicking.
        first = row(rlv, 0);
        first.findViewById(R.id.dingdan_item_logistics).performClick();
        assertEquals(OrderCheckLogisticsActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        first.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The details intent carries the first order's id.
        assertEquals("1", next.getStringExtra("id"));
    }

    @Test
    public void withoutALoginItAsksToLogIn() throws Exception {
        // An empty UID means no login: a toast appears and the list stays without an adapter.
        ApiInterface.UID = "";
        assertNull(addAndShow().getAdapter());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
