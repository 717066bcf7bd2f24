/*
 * Opens the land list for the agricultural category, menu id 1, and checks that choosing a lease
 * term narrows the list. setUp waits until the first load has set the adapter. The test then
 * clicks a term row, waits for the smaller list and checks a row's fields, the hidden footer and
 * the detail Intent.
 */
package com.rentarix.jingnong.homepage.home_transfer_land.activity;

import static com.rentarix.jingnong.TestBackend.row;
import static com.rentarix.jingnong.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransferLandListActivityTest {

    private TransferLandListActivity activity;
    private RecyclerView lands;

    /**
     * Every test starts from the same category, passed in as the title and menuid extras.
     */
    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferLandListActivity.class)
                .putExtra("title", "农业用地").putExtra("menuid", "1");
        activity = Robolectric.buildActivity(TransferLandListActivity.class, intent).setup().get();
        lands = (RecyclerView) activity.findViewById(R.id.transfer_land_rlv);
        TestBackend.waitFor(() -> lands.getAdapter() != null);
    }

    @Test
    public void aLeaseTermNarrowsTheListWhoseLandOpensItsDetail() throws Exception {
        RecyclerView years = (RecyclerView) activity.findViewById(R.id.transfer_years_rlv);
        // Clicking the third lease-term row reloads the list, which drops to two items for that
        // term.
        row(years, 2).performClick();
        TestBackend.waitFor(() -> lands.getAdapter().getItemCount() == 2);
        View land = row(lands, 0);
        assertEquals("山坡果园30亩", text(land, R.id.tv_transfer_name));
        assertEquals("￥500", text(land, R.id.tv_transfer_price));
        // Row 1 has a load-more footer view that stays GONE once the narrowed list has been
        // loaded.
        assertEquals(View.GONE, row(lands, 1).findViewById(R.id.tv_load_foot).getVisibility());
        land.performClick();
        // The land's click passes its id, "2", to the detail screen.
        assertEquals("2", shadowOf(activity).getNextStartedActivity().getStringExtra("landId"));
    }
}
