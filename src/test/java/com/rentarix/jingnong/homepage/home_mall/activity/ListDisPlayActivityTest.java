/*
 * Robolectric tests for a category's goods list and its right-side filter drawer. The first test
 * loads category 11 and filters it by the drawer's first brand group, then resets, backs out and
 * confirms again, checking the goods count after each round. The second test seeds eleven goods to
 * check that all of them are listed. The helpers read the shared activity and rlv fields, so a
 * test must assign both before it calls name, waitForGoods, click or chooseBrand.
 */
package com.rentarix.jingnong.homepage.home_mall.activity;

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

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;
import com.rentarix.jingnong.server.FarmServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ListDisPlayActivityTest {

    /**
     * Assigned by each test after it builds the screen; the helpers below read these fields
     * instead of taking them as parameters.
     */
    private ListDisPlayActivity activity;
    private RecyclerView rlv;

    /**
     * Scrolling binds a holder for the position, and the 100 ms idle lets layout run; for a
     * position never bound, the lookup returns null and itemView throws.
     */
    private static View row(RecyclerView rlv, int position) {
        rlv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rlv.findViewHolderForAdapterPosition(position).itemView;
    }

    private String name(int position) {
        // Reads the title text of a bound row, for example "红富士苹果 5斤装" at position 0 before any
        // filter.
        return ((TextView) row(rlv, position).findViewById(R.id.shangcheng_fragment_tuijian_name)).getText().toString();
    }

    /** Waits for the list to hold that many goods. */
    private void waitForGoods(final int count) throws Exception {
        TestBackend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Matching the exact count, and not only a non-null adapter, lets the same wait
                // follow each reload as a filter moves the list from 2 goods to 1 and back.
                return rlv.getAdapter() != null && rlv.getAdapter().getItemCount() == count;
            }
        });
    }

    /** Clicks the view and lets the drawer slide. */
    private void click(View view) {
        view.performClick();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.list_display_drawer);
        // Sixty steps of 16 ms give the slide about 960 ms of simulated time to settle before a
        // test checks isDrawerOpen.
        for (int frame = 0; frame < 60; frame++) {
            // Robolectric draws no frames, so the drawer's slide steps run here.
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Presses a drawer button, past its 800 ms (wall clock) double-click guard. */
    private void press(int id) throws InterruptedException {
        // The sleep is one millisecond longer than the 800 ms window, so each press counts as a
        // new click even right after the one before it.
        Thread.sleep(801);
        click(activity.findViewById(id));
    }

    /** Opens the drawer and taps the option of its first group (品牌). */
    private void chooseBrand(int option) {
        click(activity.findViewById(R.id.toolbar_right_txt));
        ListView groups = (ListView) activity.findViewById(R.id.selsectFrameLV);
        // The ListView's first child is the brand group; clicking item option of its nested
        // RecyclerView selects that brand while the drawer stays open, as the next assertion
        // checks.
        row((RecyclerView) groups.getChildAt(0).findViewById(R.id.item_right_sideslip_lay_selectGv), option).performClick();
    }

    @Test
    public void aCategoryListsItsGoodsWhichTheDrawersBrandNarrowsUntilReset() throws Exception {
        TestBackend.start();
        // The sid and classId extras pick the category whose goods the screen requests.
        activity = Robolectric.buildActivity(ListDisPlayActivity.class, new Intent(RuntimeEnvironment.getApplication(), ListDisPlayActivity.class)
                .putExtra("sid", "11").putExtra("classId", "1")).setup().get();
        rlv = (RecyclerView) activity.findViewById(R.id.mall_channel_rlv);
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.list_display_drawer);
        waitForGoods(2);
        assertEquals("红富士苹果 5斤装", name(0));
        assertEquals("砀山酥梨 10斤装", name(1));

        // Brand 0 narrows the list to the apple alone, checked after the confirm.
        chooseBrand(0);
        assertTrue(drawer.isDrawerOpen(GravityCompat.END));
        press(R.id.fram_ok_but);
        assertFalse(drawer.isDrawerOpen(GravityCompat.END));
        waitForGoods(1);
        assertEquals("红富士苹果 5斤装", name(0));

        // Picking brand 3 and then resetting before the confirm clears the choice, so both goods
        // come back.
        chooseBrand(3);
        press(R.id.fram_reset_but);
        press(R.id.fram_ok_but);
        waitForGoods(2);

        // Leaving through the back icon closes the drawer without a confirm.
        chooseBrand(3);
        press(R.id.select_brand_back_im);
        assertFalse(drawer.isDrawerOpen(GravityCompat.END));

        // A confirmed brand 0 gives one goods; reopening the drawer and confirming again with no
        // option tapped must bring both goods back.
        chooseBrand(0);
        press(R.id.fram_ok_but);
        waitForGoods(1);
        click(activity.findViewById(R.id.toolbar_right_txt));
        press(R.id.fram_ok_but);
        waitForGoods(2);
    }

    @Test
    public void aCategoryOfElevenGoodsListsThemAll() throws Exception {
        FarmServer server = TestBackend.start();
        JsonArray goods = new JsonArray();
        for (int i = 1; i <= 11; i++) {
            // Builds goods with ids 901 to 911 and names 货1 to 货11, each with cid 98, sid 1, price
            // 1.00 and no tags.
            goods.add(JsonParser.parseString("{\"id\":\"" + (900 + i) + "\",\"cid\":\"98\",\"sid\":\"1\",\"name\":\"货" + i
                    + "\",\"price\":\"1.00\",\"tags\":[]}"));
        }
        // Added to the shared goods table and taken out again in finally, so later tests see only
        // the seeded data.
        server.table("goods").addAll(goods);
        try {
            activity = Robolectric.buildActivity(ListDisPlayActivity.class, new Intent(RuntimeEnvironment.getApplication(), ListDisPlayActivity.class)
                    .putExtra("sid", "98").putExtra("classId", "1")).setup().get();
            rlv = (RecyclerView) activity.findViewById(R.id.mall_channel_rlv);
            waitForGoods(11);
            // Index 10 is the eleventh and last goods, so its name shows that the whole set
            // reached the list.
            assertEquals("货11", name(10));
        } finally {
            for (JsonElement row : goods) {
                server.table("goods").remove(row);
            }
        }
    }
}
