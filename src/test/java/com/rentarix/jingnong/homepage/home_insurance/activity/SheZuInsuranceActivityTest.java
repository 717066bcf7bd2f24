/*
 * Checks the insurance category screen, started with a title and typeid 1 as intent extras,
 * against the test backend. setUp waits for the expert ListView's adapter. One test reads rows
 * through the adapter's getView and follows an expert into InsuranceShiXqActivity. The other opens
 * the category popup, picks a category and waits for the list's adapter to be replaced.
 */
package com.rentarix.jingnong.homepage.home_insurance.activity;

import static com.rentarix.jingnong.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SheZuInsuranceActivityTest {

    private SheZuInsuranceActivity activity;
    private ListView lv;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        activity = Robolectric.buildActivity(SheZuInsuranceActivity.class, new Intent(RuntimeEnvironment.getApplication(), SheZuInsuranceActivity.class)
                .putExtra("title", "农业保险").putExtra("typeid", "1")).setup().get();
        lv = (ListView) activity.findViewById(R.id.expert_lv);
        TestBackend.waitFor(() -> lv.getAdapter() != null);
    }

    @Test
    public void theCategoryListsItsExpertsAndAnExpertOpensItsDetails() throws Exception {
        assertEquals(2, lv.getAdapter().getCount());
        // Rows are built through getView with no recycled view, so the checks do not depend on the
        // ListView having laid out its children.
        View first = lv.getAdapter().getView(0, null, lv);
        assertEquals("周明", text(first, R.id.insurance_aquativ_lv_it_name));
        assertEquals("种植险理赔", text(first, R.id.insurance_aquativ_lv_it_js));
        assertEquals("人保财险", text(first, R.id.tv_company));
        // The rating is shown as text, 5 for the first expert.
        assertEquals("5", text(first, R.id.insurance_rationbar_number_tv));

        // Clicking the freshly built second row starts the detail screen with that expert's id, 2.
        lv.getAdapter().getView(1, null, lv).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("2", next.getStringExtra("insuranceId"));
        InsuranceShiXqActivity details = Robolectric.buildActivity(InsuranceShiXqActivity.class, next).setup().get();
        final TextView name = (TextView) details.findViewById(R.id.expert_detail_name);
        // Expert details load after setup, and a filled name marks that loading is done.
        TestBackend.waitFor(() -> name.length() > 0);
        View shown = details.getWindow().getDecorView();
        assertEquals("吴芳", name.getText().toString());
        assertEquals("中华联合", text(shown, R.id.expert_detail_company));
        assertEquals("养殖险", text(shown, R.id.expert_detail_speciality));
        assertEquals("生猪与奶牛保险咨询。", text(shown, R.id.expert_detail_content));
    }

    @Test
    public void pickingACategoryInThePopupListsItsExperts() throws Exception {
        // The current adapter is kept so the wait below can tell when the category change has
        // installed a new one.
        final ListAdapter first = lv.getAdapter();
        activity.findViewById(R.id.toolbar_right_txt).performClick();
        // The popup is fetched from Robolectric's record of the latest PopupWindow shown in the
        // application.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView grid = (GridView) popup.getContentView();
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals("人身保险", text(grid.getAdapter().getView(2, null, grid), R.id.aq_gr_item_te));
        // Clicks grid position 2 with id 2, the third of the four categories.
        grid.performItemClick(null, 2, 2);
        assertFalse(popup.isShowing());
        TestBackend.waitFor(() -> lv.getAdapter() != first);
        assertEquals("人身保险", text(activity.findViewById(R.id.toolbar), R.id.toolbar_title));
        // The newly picked category lists one expert.
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals("孙丽", text(lv.getAdapter().getView(0, null, lv), R.id.insurance_aquativ_lv_it_name));
    }
}
