/*
 * Checks the farm machinery channel screen against the test backend. setUp starts the backend,
 * builds HomeEngineActivity and waits until channel_rlv has an adapter, so each test reads rows
 * that are already bound. Rows are read by position: row 0 holds the banner pager, row 1 the
 * entrance pager and row 2 the hot goods list. Each click is checked through the intent the
 * activity started.
 */
package com.rentarix.jingnong.homepage.home_farmer_engine;

import static com.rentarix.jingnong.TestBackend.row;
import static com.rentarix.jingnong.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;
import com.rentarix.jingnong.homepage.home_display.activity.SearchDetailActivity;
import com.rentarix.jingnong.homepage.home_farmer_engine.activity.EngineListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeEngineActivityTest {

    private HomeEngineActivity activity;
    private RecyclerView rlv;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        activity = Robolectric.buildActivity(HomeEngineActivity.class).setup().get();
        rlv = (RecyclerView) activity.findViewById(R.id.channel_rlv);
        TestBackend.waitFor(() -> rlv.getAdapter() != null);
    }

    @Test
    public void theChannelShowsTheServersBannerAndHotGoodsThatOpenTheirGoods() throws Exception {
        // Row 0 is a ViewGroup whose first child is the banner ViewPager, and a count of 1 means
        // exactly one banner page was built.
        assertEquals(1, ((ViewPager) ((ViewGroup) row(rlv, 0)).getChildAt(0)).getAdapter().getCount());
        RecyclerView hot = (RecyclerView) row(rlv, 2).findViewById(R.id.home_agricutural_hot_rlv);
        assertEquals(2, hot.getAdapter().getItemCount());
        row(hot, 0).performClick();
        // The clicked hot goods item's id travels as the string extra findId.
        assertEquals("9", shadowOf(activity).getNextStartedActivity().getStringExtra("findId"));

        // Bound again, the hot row keeps its one spacing decoration.
        rlv.getAdapter().notifyDataSetChanged();
        hot = (RecyclerView) row(rlv, 2).findViewById(R.id.home_agricutural_hot_rlv);
        assertEquals(1, hot.getItemDecorationCount());
    }

    @Test
    public void eachEntranceIsNamedByTheServerAndOpensItsList() throws Exception {
        // The entrance pager's first child is taken as the RecyclerView of entrance cells on its
        // first page.
        RecyclerView entrances = (RecyclerView) ((ViewPager) row(rlv, 1).findViewById(R.id.main_home_entrance_vp)).getChildAt(0);
        // Each entry is {expected activity class, extra key, expected extra value}. Entries 0 and
        // 2 open SearchDetailActivity with a search string, and entries 1 and 3 open
        // EngineListActivity with a list kind.
        String[][] expected = {{SearchDetailActivity.class.getName(), "string", "农机"}, {EngineListActivity.class.getName(), "list", "rent"},
                {SearchDetailActivity.class.getName(), "string", "配件"}, {EngineListActivity.class.getName(), "list", "article"}};
        for (int i = 0; i < 4; i++) {
            row(entrances, i).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(expected[i][0], next.getComponent().getClassName());
            assertEquals(expected[i][2], next.getStringExtra(expected[i][1]));
        }
        // Entrance 1 is the one that opened the rent list above, and its label must match the name
        // the server gives it.
        assertEquals("农机租赁", text(row(entrances, 1), R.id.shou_fragment_mall_tv));
    }
}
