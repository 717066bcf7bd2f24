/*
 * Checks the aquaculture screen's vet list under three controls: the category column, the
 * toolbar's popup grid and the consult link on each vet. The names helper waits until the list
 * holds the expected count and then joins the names, so each step can compare a whole list in one
 * string. The test starts in the pet center category, menuid 1. It moves to another category
 * through the column, back through the popup, then opens a vet profile.
 */
package com.rentarix.jingnong.homepage.home_zoo_hospital.activity;

import static com.rentarix.jingnong.TestBackend.row;
import static com.rentarix.jingnong.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZooAquacultureActivityTest {

    /** The names shown by the doctor list, once it holds the count given. */
    private static String names(final ListView list, final int count) throws Exception {
        // Waits for the exact count, because a reload may first leave the old rows in place.
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // Each row view is built fresh from the adapter with no recycled view, so the names
            // cannot come from another row.
            names.append(text(list.getAdapter().getView(i, null, list), R.id.zoo_aquativ_lv_it_name)).append(' ');
        }
        // trim drops the trailing space after the last name; with two rows this gives "王立 李青".
        return names.toString().trim();
    }

    @Test
    public void theCategoryColumnAndPopupChangeTheListedVetsWhichOpenTheirProfiles() throws Exception {
        TestBackend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZooAquacultureActivity.class)
                .putExtra("title", "宠物中心").putExtra("menuid", "1");
        ZooAquacultureActivity activity = Robolectric.buildActivity(ZooAquacultureActivity.class, intent).setup().get();
        ListView vets = (ListView) activity.findViewById(R.id.doctor_lv);
        assertEquals("王立 李青", names(vets, 2));
        final RecyclerView classes = (RecyclerView) activity.findViewById(R.id.doctor_class_rlv);
        // The category column loads on its own, so its four rows are awaited separately from the
        // vet list.
        TestBackend.waitFor(() -> classes.getAdapter().getItemCount() == 4);
        // The first category is marked as chosen by the green text color #39A748.
        assertEquals(Color.parseColor("#39A748"), ((TextView) row(classes, 0).findViewById(R.id.peasant_select_guige_tv)).getCurrentTextColor());

        // Choosing the second category both reloads the vets, leaving one, and renames the toolbar
        // to that category.
        row(classes, 1).performClick();
        assertEquals("赵海", names(vets, 1));
        assertEquals("水产中心", text(activity.findViewById(R.id.toolbar), R.id.toolbar_title));

        // The toolbar's right text opens a popup whose content is a grid of the same four
        // categories.
        activity.findViewById(R.id.toolbar_right_txt).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView grid = (GridView) popup.getContentView();
        assertEquals(4, grid.getAdapter().getCount());
        // Clicking the first cell closes the popup and brings back the first category's vets and
        // title.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertFalse(popup.isShowing());
        assertEquals("王立 李青", names(vets, 2));
        assertEquals("宠物中心", text(activity.findViewById(R.id.toolbar), R.id.toolbar_title));

        // The consult link inside the second vet's row opens the profile with that vet's id and
        // the class of the current category.
        vets.getAdapter().getView(1, null, vets).findViewById(R.id.zoo_zixun_xiang_qing_ll).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZooAquaticDoctorXq.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("doctorId"));
        assertEquals("1", next.getStringExtra("class"));
    }
}
