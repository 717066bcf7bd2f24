/*
 * Robolectric test of the plant hospital channel, whose list rows are a banner, an entrance pager,
 * plant doctors, a single article and a footer. It reads rows through TestBackend's row and text
 * helpers and follows an entrance click and a doctor click to the intents they start.
 */
package com.rentarix.jingnong.homepage.home_plant_hospital.activity;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomePlantActivityTest {

    @Test
    public void theChannelShowsItsBannerEightEntrancesPlantDoctorsAndItsOnlyArticle() throws Exception {
        TestBackend.start();
        HomePlantActivity activity = Robolectric.buildActivity(HomePlantActivity.class).setup().get();
        final RecyclerView rlv = (RecyclerView) activity.findViewById(R.id.channel_rlv);
        // The list is ready once it has an adapter, and row counts are checked row by row.
        TestBackend.waitFor(() -> rlv.getAdapter() != null);
        // Row 0's first child is read as the banner ViewPager, which has 2 pages.
        assertEquals(2, ((ViewPager) ((ViewGroup) row(rlv, 0)).getChildAt(0)).getAdapter().getCount());
        ViewPager pages = (ViewPager) row(rlv, 1).findViewById(R.id.main_home_entrance_vp);
        assertEquals(2, pages.getAdapter().getCount());
        // Selecting page 1 lets the pager create that page, and the child at index 1 is read as
        // its RecyclerView of entrances.
        pages.setCurrentItem(1);
        RecyclerView second = (RecyclerView) pages.getChildAt(1);
        assertEquals("食用菌中心", text(row(second, 1), R.id.shou_fragment_mall_tv));
        row(second, 1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlantListActivity.class.getName(), next.getComponent().getClassName());
        // The second page's entry 1, 食用菌中心, must open the plant list with menuid 10.
        assertEquals("10", next.getStringExtra("menuid"));

        RecyclerView doctors = (RecyclerView) row(rlv, 2).findViewById(R.id.zoo_activity_rcv);
        assertEquals("陈禾医师", text(row(doctors, 0), R.id.tv_plant_doctor_name));
        row(doctors, 0).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        // The first doctor must open with doctorId 4 and class 2.
        assertEquals("4", next.getStringExtra("doctorId"));
        assertEquals("2", next.getStringExtra("class"));

        assertEquals("番茄晚疫病防治", text(row(rlv, 3), R.id.zoo_com_te));
        // With only one article, row 4's footer loading text is hidden.
        assertEquals(View.GONE, row(rlv, 4).findViewById(R.id.tv_load_foot).getVisibility());
    }
}
