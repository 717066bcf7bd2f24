/*
 * Tests for the area picker. The first test shows that a chosen district is kept in
 * MyApplication's list(), so it outlives the picker instance. A second picker then shows that
 * district as recent, and tapping it removes it from both the on-screen list and the application's
 * store. The second test shows that one province yields an empty district list.
 */
package com.rentarix.jingnong.homepage.home_rent.activity.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.application.MyApplication;
import com.rentarix.jingnong.homepage.home_rent.activity.RentHomeActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddSelectAddressActivityTest {

    @Test
    public void aChosenAreaIsKeptAsRecentAndATapRemovesIt() {
        AddSelectAddressActivity first = Robolectric.setupActivity(AddSelectAddressActivity.class);
        // The district list is already filled before any province is tapped, and its row 3 is 海淀区.
        RentHomeActivityTest.row((RecyclerView) first.findViewById(R.id.rent_add_rentcommodity_add_select_address_rv2), 3).performClick();
        assertEquals("海淀区", ((MyApplication) first.getApplication()).list().get(0).getAddress());

        // A second picker instance reads the kept district from the application, not from the
        // first activity.
        AddSelectAddressActivity again = Robolectric.setupActivity(AddSelectAddressActivity.class);
        RecyclerView recent = (RecyclerView) again.findViewById(R.id.add_select_address_changyong_rv);
        TextView kept = (TextView) RentHomeActivityTest.row(recent, 0);
        assertEquals("海淀区", kept.getText().toString());
        kept.performClick();
        assertEquals(0, recent.getAdapter().getItemCount());
        assertEquals(0, ((MyApplication) again.getApplication()).list().size());
    }

    @Test
    public void aProvinceWithoutDistrictsListsNone() {
        AddSelectAddressActivity activity = Robolectric.setupActivity(AddSelectAddressActivity.class);
        // Province row 5 leaves the district list with an adapter but no items.
        RentHomeActivityTest.row((RecyclerView) activity.findViewById(R.id.rent_add_rentcommodity_add_select_address_rv), 5).performClick();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rent_add_rentcommodity_add_select_address_rv2)).getAdapter().getItemCount());
    }
}
