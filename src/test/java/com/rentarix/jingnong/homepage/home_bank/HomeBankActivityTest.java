/*
 * Drives the bank channel against the local backend. setUp opens the activity and waits for the
 * channel list. One test follows the banner, entrances, bank list and an article to the screens
 * they open. The other scrolls to the footer and checks that the next page loads and the footer
 * then hides.
 */
package com.rentarix.jingnong.homepage.home_bank;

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
import com.rentarix.jingnong.homepage.home_bank.activity.BankExpertListActivity;
import com.rentarix.jingnong.homepage.home_bank.activity.BankExpertTabListActivity;
import com.rentarix.jingnong.homepage.home_information.activity.InfomationWzDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeBankActivityTest {

    private HomeBankActivity activity;
    private RecyclerView rlv;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        activity = Robolectric.buildActivity(HomeBankActivity.class).setup().get();
        rlv = (RecyclerView) activity.findViewById(R.id.channel_rlv);
        // Every test starts only after the server's first page has filled the list.
        TestBackend.waitFor(() -> rlv.getAdapter() != null);
    }

    /**
     * Takes the next started intent off the queue and fails unless it targets the named class.
     */
    private Intent next(String activityClass) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(activityClass, next.getComponent().getClassName());
        return next;
    }

    @Test
    public void theChannelShowsTheServersBannerEntrancesBanksAndArticlesThatOpenTheirScreens() throws Exception {
        assertEquals(2, ((ViewPager) ((ViewGroup) row(rlv, 0)).getChildAt(0)).getAdapter().getCount());

        RecyclerView entrances = (RecyclerView) ((ViewPager) row(rlv, 1).findViewById(R.id.main_home_entrance_vp)).getChildAt(0);
        assertEquals(3, entrances.getAdapter().getItemCount());
        // The second entrance opens the expert list with its title and the menu id "2" as extras.
        row(entrances, 1).performClick();
        Intent list = next(BankExpertListActivity.class.getName());
        assertEquals("资产业务", list.getStringExtra("title"));
        assertEquals("2", list.getStringExtra("menuid"));

        RecyclerView banks = (RecyclerView) row(rlv, 2).findViewById(R.id.bank_activity_rcv);
        assertEquals(3, banks.getAdapter().getItemCount());
        // The third bank passes its own id, "3", as bankId.
        row(banks, 2).performClick();
        assertEquals("3", next(BankExpertTabListActivity.class.getName()).getStringExtra("bankId"));

        // Row 3 is the first article. Its click passes both the article id and its title on.
        View article = row(rlv, 3);
        assertEquals("农户小额信贷政策解读", text(article, R.id.zoo_com_te));
        article.performClick();
        Intent details = next(InfomationWzDetailsActivity.class.getName());
        assertEquals("10", details.getStringExtra("wz_id"));
        assertEquals("农户小额信贷政策解读", details.getStringExtra("wz_title"));
    }

    @Test
    public void reachingTheFooterLoadsTheNextPageAndTheFooterHidesWhenAllAreShown() throws Exception {
        // Nine rows: three header rows, five articles and the footer at 8. rowNow lays the footer
        // out without idling, so the page it asks for has not yet arrived when its visibility is
        // read.
        assertEquals(9, rlv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, TestBackend.rowNow(rlv, 8).findViewById(R.id.tv_load_foot).getVisibility());
        // One more article arrives. It takes position 8 and pushes the footer to 9, where it is
        // hidden because nothing more is left to load.
        TestBackend.waitFor(() -> rlv.getAdapter().getItemCount() == 10);
        assertEquals("防范电信诈骗提示", text(row(rlv, 8), R.id.zoo_com_te));
        assertEquals(View.GONE, row(rlv, 9).findViewById(R.id.tv_load_foot).getVisibility());
    }
}
