/*
 * Tests the collections screen against the test backend as user 2. It covers the four-tab layout
 * and each tab's list of goods, land, articles and videos, including the paging footer, row
 * contents, and the screen and extras a tapped row opens. setUp starts the backend, sets the user
 * and creates the activity. list() finds a tab's fragment among the activity's fragments and waits
 * until its RecyclerView has an adapter. next() reads the next intent the activity started.
 */
package com.rentarix.jingnong.mine.mine_collect.activity;

import static com.rentarix.jingnong.TestBackend.row;
import static com.rentarix.jingnong.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;
import com.rentarix.jingnong.homepage.home_display.shopdetails.MerchantDetailsActivity;
import com.rentarix.jingnong.homepage.home_information.activity.InfomationWzDetailsActivity;
import com.rentarix.jingnong.homepage.home_information.activity.SpDetailsActivity;
import com.rentarix.jingnong.homepage.home_transfer_land.activity.TransferLandDetailActivity;
import com.rentarix.jingnong.mine.mine_collect.fragment.MineColletArticalFragment;
import com.rentarix.jingnong.mine.mine_collect.fragment.MineColletGoodsFragment;
import com.rentarix.jingnong.mine.mine_collect.fragment.MineColletLandFragment;
import com.rentarix.jingnong.mine.mine_collect.fragment.MineColletVideoFragment;
import com.rentarix.jingnong.utils.ApiInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineCollectActivityTest {

    private MineCollectActivity activity;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        ApiInterface.UID = "2";
        activity = Robolectric.setupActivity(MineCollectActivity.class);
    }

    /** The list of the tab's fragment, once its first page is in. */
    private RecyclerView list(Class<? extends Fragment> tab) throws Exception {
        // The loop keeps the last fragment of the requested class. The cast relies on that
        // fragment's root view being the RecyclerView itself.
        RecyclerView rlv = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                rlv = (RecyclerView) fragment.getView();
            }
        }
        // The value is copied into a final local because the lambda can only capture effectively
        // final variables, and rlv is reassigned in the loop.
        final RecyclerView found = rlv;
        // An attached adapter is taken as the sign that the first page has arrived.
        TestBackend.waitFor(() -> found.getAdapter() != null);
        return found;
    }

    private Intent next() {
        // Robolectric's getNextStartedActivity removes the intent it returns, so each call yields
        // a different started intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theTabsAreLabelledAndATapTurnsThePage() {
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.mine_collct_tab);
        // There are four tabs, and index 2 is the articles tab.
        assertEquals(4, tabs.getTabCount());
        assertEquals("文章", tabs.getTabAt(2).getText().toString());
        // Selecting a tab must move the pager to the same index.
        tabs.getTabAt(3).select();
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.mine_collet_viewpager)).getCurrentItem());
    }

    @Test
    public void theGoodsTabLoadsTheUsersNextPageHidesTheFooterAndOpensTheGoods() throws Exception {
        final RecyclerView goods = list(MineColletGoodsFragment.class);
        // The first page holds two; its footer in view asks for the next.
        TestBackend.waitFor(() -> goods.getAdapter().getItemCount() == 4);
        // A count of 4 means the next page added one good after the first two, with the footer
        // last at index 3. The footer stays in the adapter but is hidden.
        assertEquals(View.GONE, row(goods, 3).findViewById(R.id.tv_load_foot).getVisibility());
        // Row 2 is the good that came with the second page.
        View tractor = row(goods, 2);
        assertEquals("东方红 手扶拖拉机 农机", text(tractor, R.id.order_check_logistics_item_title));
        assertEquals("￥6800.00", text(tractor, R.id.order_check_logistics_item_price));
        tractor.performClick();
        Intent next = next();
        assertEquals(MerchantDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The good's id travels as the string extra findId.
        assertEquals("9", next.getStringExtra("findId"));
    }

    @Test
    public void theLandTabListsOnlyTheUsersLandWhichOpensItsDetails() throws Exception {
        RecyclerView land = list(MineColletLandFragment.class);
        // Two rows: one land item and the footer at index 1.
        assertEquals(2, land.getAdapter().getItemCount());
        assertEquals(View.GONE, row(land, 1).findViewById(R.id.tv_load_foot).getVisibility());
        View orchard = row(land, 0);
        assertEquals("山坡果园30亩", text(orchard, R.id.order_check_logistics_item_title));
        // For land, the tap target is a view inside the row, not the row itself.
        orchard.findViewById(R.id.order_check_logistics_item_go).performClick();
        Intent next = next();
        assertEquals(TransferLandDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("landId"));
    }

    @Test
    public void theArticleTabOpensTheArticleWithItsIdAndTitle() throws Exception {
        // Here the whole row is clickable, and the intent carries both the id and the title.
        View article = row(list(MineColletArticalFragment.class), 0);
        assertEquals("果园花期防冻提示", text(article, R.id.collet_artical_item_title));
        article.performClick();
        Intent next = next();
        assertEquals(InfomationWzDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("wz_id"));
        assertEquals("果园花期防冻提示", next.getStringExtra("wz_title"));
    }

    @Test
    public void theVideoTabOpensTheVideosDetailPage() throws Exception {
        RecyclerView videos = list(MineColletVideoFragment.class);
        // Three rows: two videos and the footer at index 2.
        assertEquals(3, videos.getAdapter().getItemCount());
        assertEquals(View.GONE, row(videos, 2).findViewById(R.id.tv_load_foot).getVisibility());
        View video = row(videos, 1);
        assertEquals("大棚番茄种植技术", text(video, R.id.education_item_title));
        video.performClick();
        assertEquals(SpDetailsActivity.class.getName(), next().getComponent().getClassName());
        // The video's path is handed over through the EduVideo shared preferences under edu_path,
        // not as an intent extra.
        SharedPreferences edu = activity.getSharedPreferences("EduVideo", Context.MODE_PRIVATE);
        assertEquals("http://www.edu.example/uploads/video/fanqie.mp4", edu.getString("edu_path", ""));
    }
}
