/*
 * Checks the insurance channel screen row by row, after setUp has started the backend and waited
 * for channel_rlv's adapter. Row 0 holds the banner pager, row 1 the entrance pager, row 2 the
 * experts list and row 3 an article. Each click is checked through next, which takes the intent
 * the activity started and asserts its target class.
 */
package com.rentarix.jingnong.homepage.home_insurance.activity;

import static com.rentarix.jingnong.TestBackend.row;
import static com.rentarix.jingnong.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;
import com.rentarix.jingnong.homepage.home_information.activity.InfomationWzDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeInsuranceActivityTest {

    private HomeInsuranceActivity activity;
    private RecyclerView rlv;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        activity = Robolectric.buildActivity(HomeInsuranceActivity.class).setup().get();
        rlv = (RecyclerView) activity.findViewById(R.id.channel_rlv);
        TestBackend.waitFor(() -> rlv.getAdapter() != null);
    }

    /**
     * Pops the next started intent, so each call must follow exactly one click; asserting the
     * class here leaves the tests to check only the extras.
     */
    private Intent next(String activityClass) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(activityClass, next.getComponent().getClassName());
        return next;
    }

    @Test
    public void theChannelShowsTheServersBannerEntrancesExpertsAndArticlesThatOpenTheirScreens() throws Exception {
        assertEquals(1, ((ViewPager) ((ViewGroup) row(rlv, 0)).getChildAt(0)).getAdapter().getCount());

        // Of the four entrances, entrance 1 opens SheZuInsuranceActivity with its category title
        // and typeid passed as string extras.
        RecyclerView entrances = (RecyclerView) ((ViewPager) row(rlv, 1).findViewById(R.id.main_home_entrance_vp)).getChildAt(0);
        assertEquals(4, entrances.getAdapter().getItemCount());
        row(entrances, 1).performClick();
        Intent list = next(SheZuInsuranceActivity.class.getName());
        assertEquals("商业保险", list.getStringExtra("title"));
        assertEquals("2", list.getStringExtra("typeid"));

        RecyclerView experts = (RecyclerView) row(rlv, 2).findViewById(R.id.insurance_item3_rcv);
        assertEquals(4, experts.getAdapter().getItemCount());
        assertEquals("周明专家", text(row(experts, 0), R.id.tv_insurance_name));
        row(experts, 0).performClick();
        // The first expert's id reaches InsuranceShiXqActivity under insuranceId.
        assertEquals("1", next(InsuranceShiXqActivity.class.getName()).getStringExtra("insuranceId"));

        // Row 3 is a single article row clicked directly, and it passes its title along with its
        // id.
        View article = row(rlv, 3);
        assertEquals("政策性农业保险扩面", text(article, R.id.insurance_com_te));
        article.performClick();
        Intent details = next(InfomationWzDetailsActivity.class.getName());
        assertEquals("16", details.getStringExtra("wz_id"));
        assertEquals("政策性农业保险扩面", details.getStringExtra("wz_title"));
    }
}
