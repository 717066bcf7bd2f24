/*
 * Tests the category chooser used when publishing, which shares the home screen's list ids but
 * hides its tabs. Choosing a sub-category stores its title under "pinleititle" through SPUtils,
 * starts MyIssueActivity and finishes the chooser.
 */
package com.rentarix.jingnong.homepage.home_rent.activity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;
import com.rentarix.jingnong.homepage.home_rent.activity.RentHomeActivityTest;
import com.rentarix.jingnong.mine.mine_merchantsshop.activity.MyIssueActivity;
import com.rentarix.jingnong.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class SelectShangPinClassesActivityTest {

    @Test
    public void aChosenSubCategoryIsStoredAndThePublishingFormOpensAgain() throws Exception {
        TestBackend.start();
        SelectShangPinClassesActivity activity = Robolectric.setupActivity(SelectShangPinClassesActivity.class);
        final RecyclerView left = (RecyclerView) activity.findViewById(R.id.rent_home_left_rlv);
        TestBackend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return left.getAdapter() != null;
            }
        });
        // The home screen's tab bar is hidden in this chooser.
        assertEquals(View.GONE, activity.findViewById(R.id.rent_home_tabs).getVisibility());
        RentHomeActivityTest.row(left, 1).performClick();
        // Here the right list's rows are plain TextViews, not rows holding grids as on the home
        // screen.
        View cold = RentHomeActivityTest.row((RecyclerView) activity.findViewById(R.id.mall_channel_rlv), 1);
        assertEquals("冷库", ((TextView) cold).getText().toString());
        cold.performClick();
        // The title is stored, not an id, so the publishing form reads 冷库 under this key.
        assertEquals("冷库", SPUtils.get(activity, "pinleititle", ""));
        assertEquals(MyIssueActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
