/*
 * Opens the animal hospital channel and checks its four sections: a server banner, the category
 * entrances, a vet list and an article list. setUp waits until the backend data has set the
 * channel adapter. The test then reads each section's row and clicks one item in each, reading the
 * Intent that each click starts.
 */
package com.rentarix.jingnong.homepage.home_zoo_hospital;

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
import com.rentarix.jingnong.homepage.home_zoo_hospital.activity.ZooAquacultureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeZooActivityTest {

    private HomeZooActivity activity;
    private RecyclerView rlv;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        activity = Robolectric.buildActivity(HomeZooActivity.class).setup().get();
        rlv = (RecyclerView) activity.findViewById(R.id.channel_rlv);
        TestBackend.waitFor(() -> rlv.getAdapter() != null);
    }

    @Test
    public void theChannelShowsTheServersBannerEntrancesVetsAndArticlesThatOpenTheirScreens() throws Exception {
        // Row 0 is the banner itself: its first child is a ViewPager with one page for the one
        // banner the server returns.
        assertEquals(1, ((ViewPager) ((ViewGroup) row(rlv, 0)).getChildAt(0)).getAdapter().getCount());
        // Row 1 holds a ViewPager whose first child is the RecyclerView page of four entrances.
        RecyclerView entrances = (RecyclerView) ((ViewPager) row(rlv, 1).findViewById(R.id.main_home_entrance_vp)).getChildAt(0);
        assertEquals(4, entrances.getAdapter().getItemCount());
        assertEquals("水产中心", text(row(entrances, 1), R.id.shou_fragment_mall_tv));
        // The second entrance opens the aquaculture screen, passing its title and menu id "2".
        row(entrances, 1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZooAquacultureActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("水产中心", next.getStringExtra("title"));
        assertEquals("2", next.getStringExtra("menuid"));

        // Row 2 nests the vet list as its own RecyclerView.
        RecyclerView vets = (RecyclerView) row(rlv, 2).findViewById(R.id.zoo_activity_rcv);
        assertEquals("王立医师", text(row(vets, 0), R.id.tv_zoo_doctor_name));
        // The third vet's click passes the doctor id "3" together with class "1".
        row(vets, 2).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals("3", next.getStringExtra("doctorId"));
        assertEquals("1", next.getStringExtra("class"));

        // Row 3 is an article, whose click passes both its id and title on.
        View article = row(rlv, 3);
        assertEquals("春季犬猫驱虫指南", text(article, R.id.zoo_com_te));
        article.performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals("70", next.getStringExtra("wz_id"));
        assertEquals("春季犬猫驱虫指南", next.getStringExtra("wz_title"));
    }
}
