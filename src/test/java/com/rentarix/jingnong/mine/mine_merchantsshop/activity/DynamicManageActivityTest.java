/*
 * Drives the shop's post management screen against the test backend as uid 5. The list first holds
 * the one seeded post. The publish button starts RentrReleaseDongTaiActivity, whose submission
 * adds a post, and a row's delete button removes one. The list only reloads on resume, so each
 * change on the server is followed by controller.pause().resume() before waiting for the new
 * count.
 */
package com.rentarix.jingnong.mine.mine_merchantsshop.activity;

import static com.rentarix.jingnong.TestBackend.row;
import static com.rentarix.jingnong.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;
import com.rentarix.jingnong.homepage.home_rent.activity.activity.RentrReleaseDongTaiActivity;
import com.rentarix.jingnong.server.FarmServer;
import com.rentarix.jingnong.utils.ApiInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class DynamicManageActivityTest {

    /**
     * Waits for an exact item count, not a minimum, so an extra post in the seed data would keep
     * this waiting instead of passing.
     */
    private static void waitForPosts(final RecyclerView rlv, final int count) throws Exception {
        TestBackend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rlv.getAdapter().getItemCount() == count;
            }
        });
    }

    @Test
    public void theShopsPostsAreListedAPublishedOneJoinsThemAndADeletedOneStaysGone() throws Exception {
        FarmServer server = TestBackend.start();
        // Set before setup() so that the activity's first load already runs as uid 5.
        ApiInterface.UID = "5";
        ActivityController<DynamicManageActivity> controller = Robolectric.buildActivity(DynamicManageActivity.class).setup();
        RecyclerView rlv = (RecyclerView) controller.get().findViewById(R.id.mine_merchant_shop_dynamic_manage_rly);
        waitForPosts(rlv, 1);
        assertEquals("冷库、大棚出租，欢迎来电", text(row(rlv, 0), R.id.rent_dongtai_admin_title_tv));

        controller.get().findViewById(R.id.mine_merchant_shop_dynamic_fabu_tv).performClick();
        Intent compose = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(RentrReleaseDongTaiActivity.class.getName(), compose.getComponent().getClassName());
        // Robolectric only records started intents, so the recorded compose intent is replayed
        // into a real activity here.
        final RentrReleaseDongTaiActivity release = Robolectric.buildActivity(RentrReleaseDongTaiActivity.class, compose).setup().get();
        ((EditText) release.findViewById(R.id.rent_release_dongtai_et)).setText("新建冷库完工");
        release.findViewById(R.id.toolbar_right_txt).performClick();
        TestBackend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return release.isFinishing();
            }
        });
        // Submitting alone leaves the list as it was; only the resume reloads it, and the new post
        // then comes first at row 0.
        controller.pause().resume();
        waitForPosts(rlv, 2);
        assertEquals("新建冷库完工", text(row(rlv, 0), R.id.rent_dongtai_admin_title_tv));

        row(rlv, 0).findViewById(R.id.rent_dongtai_admin_delete_tv).performClick();
        // The row leaves the adapter at once, before the server confirms the delete.
        assertEquals(1, rlv.getAdapter().getItemCount());
        // Without this wait the resume below could reload before the delete reaches the backend,
        // and the removed post would come back.
        TestBackend.waitFor(() -> server.find("rent_posts", "title", "新建冷库完工") == null);
        controller.pause().resume();
        waitForPosts(rlv, 1);
        assertEquals("冷库、大棚出租，欢迎来电", text(row(rlv, 0), R.id.rent_dongtai_admin_title_tv));
    }
}
