/*
 * Drives the education channel end to end against the test backend under Robolectric. It waits for
 * the video list's adapter, checks the two rows and the first row's play count, then clicks that
 * row and follows the started intent into SpDetailsActivity. There it checks the same video's
 * title and count and clicks the collect icon twice. The first click must raise no toast and the
 * second must toast the cancel message, so the icon's state flips from one click to the next.
 */
package com.rentarix.jingnong.homepage.home_education;

import static com.rentarix.jingnong.TestBackend.row;
import static com.rentarix.jingnong.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;
import com.rentarix.jingnong.homepage.home_information.activity.SpDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeEducationActivityTest {

    @Test
    public void aVideoOpensItsDetailPageWhoseCollectIconToggles() throws Exception {
        TestBackend.start();
        HomeEducationActivity activity = Robolectric.buildActivity(HomeEducationActivity.class).setup().get();
        final RecyclerView videos = (RecyclerView) activity.findViewById(R.id.channel_rlv);
        TestBackend.waitFor(() -> videos.getAdapter() != null);
        assertEquals(2, videos.getAdapter().getItemCount());
        View first = row(videos, 0);
        assertEquals("3.6万次播放量", text(first, R.id.education_item_play));
        first.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpDetailsActivity.class.getName(), next.getComponent().getClassName());

        SpDetailsActivity details = Robolectric.buildActivity(SpDetailsActivity.class, next).setup().get();
        View video = row((RecyclerView) details.findViewById(R.id.channel_rlv), 0);
        assertEquals("大棚番茄种植技术", text(video, R.id.vd_title));
        assertEquals("3.6万次播放量", text(video, R.id.vd_playnum));
        // The null check holds only because Robolectric clears toasts between tests and nothing
        // earlier in this test shows one.
        video.findViewById(R.id.vd_collet).performClick();
        assertEquals(null, ShadowToast.getLatestToast());
        video.findViewById(R.id.vd_collet).performClick();
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
    }
}
