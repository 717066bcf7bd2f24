/*
 * Runs four channel screens, each used as a ChannelArticlesActivity, through one loop against the
 * test backend. Each table row holds the activity class, its expected toolbar title, the title of
 * its first article and that article's id. For each row the test builds the activity, idles the
 * main looper, waits for three list items and checks the title and first row. It then clicks the
 * first row and checks that the intent targets InfomationWzDetailsActivity and carries the id and
 * title.
 */
package com.rentarix.jingnong.homepage.home_information.activity;

import static com.rentarix.jingnong.TestBackend.row;
import static com.rentarix.jingnong.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;
import com.rentarix.jingnong.homepage.home_country.activity.HomeCountryActivity;
import com.rentarix.jingnong.homepage.home_country_tour.HomeCountryTourActivity;
import com.rentarix.jingnong.homepage.home_farmer_employment.HomeEmploymentActivity;
import com.rentarix.jingnong.homepage.home_farmer_rich.HomeFarmerRichActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ChannelArticlesActivityTest {

    @Test
    public void eachPlainChannelListsItsArticlesAndOpensOne() throws Exception {
        TestBackend.start();
        Object[][] channels = {
                {HomeCountryTourActivity.class, "农家乐", "周末去农家乐采摘草莓", "90"},
                {HomeCountryActivity.class, "村务", "村集体收支公示", "92"},
                {HomeEmploymentActivity.class, "务工", "春季农民工招聘会", "94"},
                {HomeFarmerRichActivity.class, "新农人", "返乡青年种出网红蓝莓", "96"}};
        for (Object[] channel : channels) {
            // The cast is unchecked because the table holds Object, and assigning the result to
            // ChannelArticlesActivity works only if every listed class is one.
            @SuppressWarnings("unchecked")
            ChannelArticlesActivity activity = Robolectric.buildActivity((Class<ChannelArticlesActivity>) channel[0]).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            final RecyclerView rlv = (RecyclerView) activity.findViewById(R.id.information_rlv);
            // Waiting for the exact count of three keeps the test from reading rows before the
            // list is filled.
            TestBackend.waitFor(() -> rlv.getAdapter().getItemCount() == 3);
            assertEquals(channel[1], text(activity.findViewById(R.id.toolbar), R.id.toolbar_title));
            assertEquals(channel[2], text(row(rlv, 0), R.id.intoduce_item_title));
            row(rlv, 0).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(InfomationWzDetailsActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(channel[3], next.getStringExtra("wz_id"));
            // Both the id and the shown title reach the details screen, as the extras wz_id and
            // wz_title.
            assertEquals(channel[2], next.getStringExtra("wz_title"));
        }
    }
}
