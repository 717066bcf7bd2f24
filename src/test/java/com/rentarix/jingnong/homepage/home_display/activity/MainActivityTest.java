/*
 * Tests the launcher's first-run guide: a three-page pager with dots, a skip link and an enter
 * image. Skip and enter each start HomeActivity and finish the guide, and after that a later
 * launch in the same test skips the guide.
 */
package com.rentarix.jingnong.homepage.home_display.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.rentarix.jingnong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static void assertOpensHome(MainActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theFirstLaunchShowsTheGuideWhoseDotsFollowThePageAndEnterOpensHome() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.home_display_navigation_vp);
        LinearLayout dots = (LinearLayout) activity.findViewById(R.id.home_display_dot_lnly);
        View skip = activity.findViewById(R.id.home_display_jump_tv);
        View enter = activity.findViewById(R.id.home_display_intohome_iv);
        assertEquals(3, pager.getAdapter().getCount());
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page);
            for (int i = 0; i < 3; i++) {
                // The current page's dot is the disabled one; on page 1, for example, dots 0 and 2
                // are enabled and dot 1 is not.
                assertEquals(i != page, dots.getChildAt(i).isEnabled());
            }
            // Enter is visible only on the last page (2) and skip only on pages 0 and 1, so
            // exactly one of the two shows on any page.
            assertEquals(page == 2, enter.getVisibility() == View.VISIBLE);
            assertEquals(page != 2, skip.getVisibility() == View.VISIBLE);
        }
        enter.performClick();
        assertOpensHome(activity);
    }

    @Test
    public void skipOpensHomeAndTheNextLaunchGoesStraightThere() {
        MainActivity first = Robolectric.setupActivity(MainActivity.class);
        first.findViewById(R.id.home_display_jump_tv).performClick();
        assertOpensHome(first);

        // Robolectric gives each test fresh app state, so only a second launch within the same
        // test can see that the first launch was skipped.
        MainActivity next = Robolectric.setupActivity(MainActivity.class);
        assertOpensHome(next);
        // A null adapter shows the guide pager was never filled on this launch.
        assertNull(((ViewPager) next.findViewById(R.id.home_display_navigation_vp)).getAdapter());
    }
}
