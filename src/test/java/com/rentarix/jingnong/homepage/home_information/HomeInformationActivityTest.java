/*
 * Checks the information screen, which is a TabLayout of categories over a ViewPager whose
 * FragmentPagerAdapter pages each hold an article RecyclerView. setUp waits for the pager's
 * adapter. list(tab) idles the main looper, takes that tab's fragment view and waits until it
 * holds more than one item. One test follows a policy article into InfomationWzDetailsActivity.
 * The other watches paging: the last row is a footer that stays visible while more pages can load
 * and is hidden once every article is shown.
 */
package com.rentarix.jingnong.homepage.home_information;

import static com.rentarix.jingnong.TestBackend.row;
import static com.rentarix.jingnong.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;
import com.rentarix.jingnong.homepage.home_information.activity.InfomationWzDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeInformationActivityTest {

    private HomeInformationActivity activity;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        activity = Robolectric.buildActivity(HomeInformationActivity.class).setup().get();
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.information_vp);
        TestBackend.waitFor(() -> pager.getAdapter() != null);
    }

    /** The article list of the tab, once its first page is in. */
    private RecyclerView list(int tab) throws Exception {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.information_vp);
        // Idling 100 ms lets work posted to the main looper run before the fragment's view is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The cast to RecyclerView holds only while each page fragment's root view is the article
        // list.
        final RecyclerView rlv = (RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        // More than one item means at least one article plus the footer row.
        TestBackend.waitFor(() -> rlv.getAdapter().getItemCount() > 1);
        return rlv;
    }

    @Test
    public void theTabsAreTheCategoriesAndAnArticleOpensItsDetails() throws Exception {
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.information_tab);
        assertEquals(2, tabs.getTabCount());
        assertEquals("政策法规", tabs.getTabAt(1).getText().toString());
        RecyclerView policies = list(1);
        assertEquals(2, policies.getAdapter().getItemCount());
        // With two items, row 1 is the footer, hidden because the single policy article is
        // everything there is.
        assertEquals(View.GONE, row(policies, 1).getVisibility());
        View article = row(policies, 0);
        assertEquals("农机购置补贴新政解读", text(article, R.id.intoduce_item_title));
        article.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("7", next.getStringExtra("wz_id"));

        final InfomationWzDetailsActivity details = Robolectric.buildActivity(InfomationWzDetailsActivity.class, next).setup().get();
        final TextView content = (TextView) details.findViewById(R.id.wz_details_content);
        // The detail content arrives after setup, so the checks wait until the content text is
        // non-empty.
        TestBackend.waitFor(() -> content.length() > 0);
        assertEquals("农机购置补贴新政解读", text(details.findViewById(R.id.toolbar), R.id.toolbar_title));
        assertEquals("农机购置补贴新政解读", text(details.getWindow().getDecorView(), R.id.wz_details_title));
        assertEquals("补贴范围扩大到更多机具。", content.getText().toString());
    }

    @Test
    public void reachingTheFooterLoadsTheNextPageAndTheFooterHidesWhenAllAreShown() throws Exception {
        final RecyclerView news = list(0);
        // Six items are the five articles of the first page plus the visible footer.
        assertEquals(6, news.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(news, 5).getVisibility());
        // Seven items are six articles plus the footer, which is now hidden because no further
        // page remains.
        TestBackend.waitFor(() -> news.getAdapter().getItemCount() == 7);
        assertEquals(View.GONE, row(news, 6).getVisibility());
        assertEquals("夏粮收购即将启动", text(row(news, 5), R.id.intoduce_item_title));
    }
}
