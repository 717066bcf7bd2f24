/*
 * Opens the land transfer channel screen against the test backend and checks both kinds of
 * navigation it offers. After the backend data fills the channel list, one test clicks a
 * land-category entrance and a recommended land row. It reads the Intent each click starts, so it
 * checks which screen opens and the extras passed to it without starting that screen.
 */
package com.rentarix.jingnong.homepage.home_transfer_land;

import static com.rentarix.jingnong.TestBackend.row;
import static com.rentarix.jingnong.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;
import com.rentarix.jingnong.homepage.home_transfer_land.activity.TransferLandDetailActivity;
import com.rentarix.jingnong.homepage.home_transfer_land.activity.TransferLandListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransferLandActivityTest {

    @Test
    public void theChannelShowsTheLandCategoriesAndRecommendedLandThatOpenTheirScreens() throws Exception {
        // The backend must be running before the activity is built, because the activity loads its
        // rows from it.
        TestBackend.start();
        TransferLandActivity activity = Robolectric.buildActivity(TransferLandActivity.class).setup().get();
        final RecyclerView rlv = (RecyclerView) activity.findViewById(R.id.channel_rlv);
        // The adapter is set only once the data has arrived, so waiting for it means the rows are
        // ready.
        TestBackend.waitFor(() -> rlv.getAdapter() != null);
        assertEquals(5, rlv.getAdapter().getItemCount());
        // Row 1 holds a ViewPager whose first child is the RecyclerView page of category
        // entrances.
        RecyclerView entrances = (RecyclerView) ((ViewPager) row(rlv, 1).findViewById(R.id.main_home_transfer_vp)).getChildAt(0);
        assertEquals("商业用地", text(row(entrances, 2), R.id.shou_fragment_mall_tv));
        // Clicking the third entrance passes its title and its menu id, "3", on to the list
        // screen.
        row(entrances, 2).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransferLandListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("商业用地", next.getStringExtra("title"));
        assertEquals("3", next.getStringExtra("menuid"));

        // Row 4 is a recommended land, whose click passes its own id ("4") to the detail screen.
        View land = row(rlv, 4);
        assertEquals("临街商铺用地2亩", text(land, R.id.tv_transfer_name));
        assertEquals("120000", text(land, R.id.tv_transfer_price));
        land.performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransferLandDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("landId"));
    }
}
