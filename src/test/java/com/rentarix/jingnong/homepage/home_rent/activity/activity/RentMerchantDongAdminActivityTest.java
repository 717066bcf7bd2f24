/*
 * End-to-end test of a shop's posts. From the post list it opens the compose screen and attaches
 * two photos through a faked picker result, then publishes and waits for the compose screen to
 * finish. The post list is then rebuilt so that it reloads from the server. Clicking the new
 * post's second photo must open the image pager at that photo. The post is stored with shopid 3
 * although the UID is 2.
 */
package com.rentarix.jingnong.homepage.home_rent.activity.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.lidong.photopicker.PhotoPickerActivity;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;
import com.rentarix.jingnong.homepage.home_rent.activity.RentHomeActivityTest;
import com.rentarix.jingnong.server.FarmServer;
import com.rentarix.jingnong.utils.ApiInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class RentMerchantDongAdminActivityTest {

    @Test
    public void aPublishedPostIsListedAndItsPictureOpensThePagerThere() throws Exception {
        FarmServer server = TestBackend.start();
        ApiInterface.UID = "2";
        RentMerchantDongAdminActivity posts = Robolectric.setupActivity(RentMerchantDongAdminActivity.class);
        posts.findViewById(R.id.rent_dongtai_release_im).performClick();
        Intent compose = shadowOf(posts).getNextStartedActivity();
        assertEquals(RentrReleaseDongTaiActivity.class.getName(), compose.getComponent().getClassName());

        final RentrReleaseDongTaiActivity release = Robolectric.buildActivity(RentrReleaseDongTaiActivity.class, compose).setup().get();
        ((EditText) release.findViewById(R.id.rent_release_dongtai_et)).setText("秋收农机已到店");
        // The add button starts PhotoPickerActivity for a result, and the picker never runs;
        // receiveResult hands back two paths as if they had been chosen.
        release.findViewById(R.id.rent_release_dongtai_add_tv).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(release).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        ArrayList<String> photos = new ArrayList<>(Arrays.asList("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg"));
        shadowOf(release).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(PhotoPickerActivity.EXTRA_RESULT, photos));
        // The grid shows one cell per returned path, here two.
        assertEquals(2, ((GridView) release.findViewById(R.id.rent_release_dongtai_gv)).getAdapter().getCount());
        // The toolbar's right text publishes, and the compose screen finishes on success, which
        // the poll waits for.
        release.findViewById(R.id.toolbar_right_txt).performClick();
        TestBackend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return release.isFinishing();
            }
        });
        assertEquals("3", FarmServer.text(server.find("rent_posts", "title", "秋收农机已到店"), "shopid"));

        // A new list instance loads from the server again, and the test waits until it holds more
        // than two posts before expecting the new post at row 0.
        posts = Robolectric.setupActivity(RentMerchantDongAdminActivity.class);
        final RecyclerView rlv = (RecyclerView) posts.findViewById(R.id.rent_merchant_dongtai_admin_rly);
        TestBackend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rlv.getAdapter().getItemCount() > 2;
            }
        });
        View row = RentHomeActivityTest.row(rlv, 0);
        assertEquals("秋收农机已到店", ((TextView) row.findViewById(R.id.rent_dongtai_admin_title_tv)).getText().toString());
        GridView grid = (GridView) row.findViewById(R.id.rent_merchant_dongtai_gridview);
        // Clicking position 1 starts the pager with all of the post's image paths, in order, and
        // index 1.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent pager = shadowOf(posts).getNextStartedActivity();
        assertEquals(photos, pager.getStringArrayListExtra("image_urls"));
        assertEquals(1, pager.getIntExtra("image_index", -1));

        RentImagePagerActivity shown = Robolectric.buildActivity(RentImagePagerActivity.class, pager).setup().get();
        // The pager opens at index 1, and its label shows the one-based position over the count,
        // here "2 / 2".
        assertEquals(1, ((ViewPager) shown.findViewById(R.id.rent_image_pager_vp)).getCurrentItem());
        assertEquals("2 / 2", ((TextView) shown.findViewById(R.id.rent_image_pager_tv)).getText().toString());
    }
}
