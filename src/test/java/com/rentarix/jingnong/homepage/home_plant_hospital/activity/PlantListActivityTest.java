/*
 * Robolectric test of the plant doctor list for one category. It starts with title 蔬菜中心 and menuid
 * 5, switches category through the toolbar's popup grid, and opens a doctor's profile. Rows are
 * built by calling the adapter's getView with a null convertView, so each read reflects the
 * adapter's current data.
 */
package com.rentarix.jingnong.homepage.home_plant_hospital.activity;

import static com.rentarix.jingnong.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlantListActivityTest {

    @Test
    public void theCategoryPopupChangesTheListedPlantDoctorsWhoOpenTheirProfiles() throws Exception {
        TestBackend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlantListActivity.class)
                .putExtra("title", "蔬菜中心").putExtra("menuid", "5");
        PlantListActivity activity = Robolectric.buildActivity(PlantListActivity.class, intent).setup().get();
        final ListView doctors = (ListView) activity.findViewById(R.id.doctor_lv);
        TestBackend.waitFor(() -> doctors.getAdapter() != null);
        // The first doctor for menuid 5 is 陈禾, with a rating number of 5.
        View row = doctors.getAdapter().getView(0, null, doctors);
        assertEquals("陈禾", text(row, R.id.zoo_aquativ_lv_it_name));
        assertEquals("5", text(row, R.id.zoo_ratingbar_number_tv));

        activity.findViewById(R.id.toolbar_right_txt).performClick();
        // The popup's content view is taken to be the GridView of categories itself.
        final GridView grid = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The grid is used only once all eight categories have loaded.
        TestBackend.waitFor(() -> grid.getAdapter().getCount() == 8);
        // Clicking position 1 picks 果树中心, which reloads the doctors; the wait ends when the first
        // row shows 周果, and the toolbar title then names the new category.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        TestBackend.waitFor(() -> "周果".equals(text(doctors.getAdapter().getView(0, null, doctors), R.id.zoo_aquativ_lv_it_name)));
        assertEquals("果树中心", text(activity.findViewById(R.id.toolbar), R.id.toolbar_title));

        // The profile click is made on a freshly built row, because the adapter attaches the
        // detail layout's listener while it builds the row.
        doctors.getAdapter().getView(0, null, doctors).findViewById(R.id.zoo_zixun_xiang_qing_ll).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // After the switch, the first doctor must open with doctorId 5 and class 2.
        assertEquals("5", next.getStringExtra("doctorId"));
        assertEquals("2", next.getStringExtra("class"));
    }
}
