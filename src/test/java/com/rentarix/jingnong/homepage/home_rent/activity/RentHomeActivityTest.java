/*
 * Tests for the rent home screen: a left list of categories, a right list whose rows hold
 * sub-category grids, and a land tab, all filled from the test backend. setUp waits until the left
 * list has an adapter, so every test starts with the categories loaded. The static helpers row and
 * cells are also used by the other activity tests in this package to reach RecyclerView rows and
 * grid cells.
 */
package com.rentarix.jingnong.homepage.home_rent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class RentHomeActivityTest {

    private RentHomeActivity activity;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        activity = Robolectric.setupActivity(RentHomeActivity.class);
        final RecyclerView left = (RecyclerView) activity.findViewById(R.id.rent_home_left_rlv);
        // The categories arrive asynchronously, and until the adapter is set the lists are empty.
        TestBackend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return left.getAdapter() != null;
            }
        });
    }

    /**
     * Scrolls to the position and idles the main looper for 100 ms so the RecyclerView lays that
     * row out, then returns its item view; the position must exist in the adapter, or no view
     * holder is found.
     */
    public static View row(RecyclerView rlv, int position) {
        rlv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rlv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The names in the grid of the list's row. */
    private static List<String> cells(RecyclerView rlv, int position, int gridId, int textId) {
        RecyclerView grid = (RecyclerView) row(rlv, position).findViewById(gridId);
        List<String> names = new ArrayList<>();
        // Each cell is fetched through row, so cells beyond the visible part of the grid are
        // scrolled in first.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(grid, i).findViewById(textId)).getText().toString());
        }
        return names;
    }

    @Test
    public void theServersCategoriesShowTheChosenOnesSubCategoriesWhichOpenTheirListing() {
        RecyclerView left = (RecyclerView) activity.findViewById(R.id.rent_home_left_rlv);
        RecyclerView right = (RecyclerView) activity.findViewById(R.id.mall_channel_rlv);
        // Rows of the left list are plain TextViews.
        assertEquals("农机租赁", ((TextView) row(left, 0)).getText().toString());
        assertEquals("设施租赁", ((TextView) row(left, 1)).getText().toString());
        // The first category's sub-categories sit in the grid of row 1 of the right list.
        assertEquals(Arrays.asList("拖拉机", "收割机", "播种机"), cells(right, 1, R.id.home_mall_fenlei_fragment_details_adapter_groom, R.id.home_mall_fenlei_fragment_details_adapter_tv));

        // Choosing the second category refills the right list, and its sub-categories then appear
        // under a different grid id in row 2.
        row(left, 1).performClick();
        assertEquals(Arrays.asList("温室大棚", "冷库"), cells(right, 2, R.id.home_mall_fenlei_fragment_details_adapter_class_rlv, R.id.home_mall_fenlei_fragment_details_adapter_tv));
        RecyclerView grid = (RecyclerView) row(right, 1).findViewById(R.id.home_mall_fenlei_fragment_details_adapter_groom);
        // The second cell of row 1's grid opens the listing with category id 22 and the classid
        // "renthome".
        row(grid, 1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RentXqEntryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("22", next.getStringExtra("zoohome_cateid"));
        assertEquals("renthome", next.getStringExtra("zoohome_classid"));
    }

    @Test
    public void theLandTabListsTheLandClassesAndCroplandOpensTheListing() {
        activity.findViewById(R.id.rent_home_tudi_tv).performClick();
        RecyclerView land = (RecyclerView) activity.findViewById(R.id.rent_home_land_rlv);
        assertEquals(View.VISIBLE, land.getVisibility());
        int text = R.id.home_mall_fenlei_fragment_details_adapter_tv;
        // Each land row holds its own grid under its own id, so rows 1, 2, 3 and 5 are read with
        // different ids.
        assertEquals(Arrays.asList("灌溉水田", "望天田", "水浇地", "旱地", "菜地"), cells(land, 1, R.id.home_rent_lease_gengdi_rly, text));
        assertEquals("其他园地", cells(land, 2, R.id.home_rent_lease_yuandi_rly, text).get(4));
        assertEquals("未成林造林地", cells(land, 3, R.id.home_rent_lease_lindi_rly, text).get(3));
        assertEquals("畜禽饲养地", cells(land, 5, R.id.home_rent_lease_qita_rly, text).get(0));

        RecyclerView cropland = (RecyclerView) row(land, 1).findViewById(R.id.home_rent_lease_gengdi_rly);
        // Cell 3 of the cropland grid, 旱地, opens the listing without any zoohome_cateid extra.
        row(cropland, 3).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RentXqEntryActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.hasExtra("zoohome_cateid"));
    }
}
