/*
 * Tests the home tab fragment by adding it to a bare FragmentActivity and waiting for the data
 * served by the FarmServer that TestBackend.start() returns. It checks the banner, headlines, hot
 * goods pager, a two-page entrance pager with its indicator, and the links to search, city, rent,
 * purchase and supply. show() sets host, tab and headlines, which next() and the @After step then
 * use, so every test must call show() first. One test empties the server's goods table in place
 * and puts the rows back afterwards.
 */
package com.rentarix.jingnong.homepage.home_display.fragment;

import static com.rentarix.jingnong.TestBackend.row;
import static com.rentarix.jingnong.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;
import com.rentarix.jingnong.homepage.home_agricultural.HomeAgriculturalActivity;
import com.rentarix.jingnong.homepage.home_bank.HomeBankActivity;
import com.rentarix.jingnong.homepage.home_country.activity.HomeCountryActivity;
import com.rentarix.jingnong.homepage.home_country_tour.HomeCountryTourActivity;
import com.rentarix.jingnong.homepage.home_display.activity.GetCityActivity;
import com.rentarix.jingnong.homepage.home_display.activity.SearchViewActivity;
import com.rentarix.jingnong.homepage.home_display.adapter.EntranceAdapter;
import com.rentarix.jingnong.homepage.home_display.bean.HomeEntrances;
import com.rentarix.jingnong.homepage.home_display.shopdetails.MerchantDetailsActivity;
import com.rentarix.jingnong.homepage.home_education.HomeEducationActivity;
import com.rentarix.jingnong.homepage.home_farmer_employment.HomeEmploymentActivity;
import com.rentarix.jingnong.homepage.home_farmer_engine.HomeEngineActivity;
import com.rentarix.jingnong.homepage.home_farmer_rich.HomeFarmerRichActivity;
import com.rentarix.jingnong.homepage.home_information.HomeInformationActivity;
import com.rentarix.jingnong.homepage.home_insurance.activity.HomeInsuranceActivity;
import com.rentarix.jingnong.homepage.home_mall.activity.HomeMallActivity;
import com.rentarix.jingnong.homepage.home_plant_hospital.activity.HomePlantActivity;
import com.rentarix.jingnong.homepage.home_rent.activity.RentHomeActivity;
import com.rentarix.jingnong.homepage.pruchasemell.activity.PruchaseMallActivity;
import com.rentarix.jingnong.homepage.pruchasemell.activity.SupplyMallActivity;
import com.rentarix.jingnong.homepage.home_transfer_land.TransferLandActivity;
import com.rentarix.jingnong.homepage.home_zoo_hospital.HomeZooActivity;
import com.rentarix.jingnong.server.FarmServer;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ShouYeFragmentTest {

    /**
     * Kept so a test can edit the server's tables directly.
     */
    private FarmServer server;
    private FragmentActivity host;
    private ShouYeFragment tab;
    private ListView headlines;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    /** Shows the tab in a plain host and waits for the home page. */
    private View show() throws Exception {
        // A plain FragmentActivity hosts the fragment, so the test depends on nothing else a real
        // host screen does.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        tab = new ShouYeFragment();
        // commitNow adds the fragment synchronously, so getView() is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        headlines = (ListView) tab.getView().findViewById(R.id.shou_fragment_headline_lv);
        // The headline adapter is set only once data arrives, so its presence marks the page as
        // loaded.
        TestBackend.waitFor(() -> headlines.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return tab.getView();
    }

    @After
    public void hideTheTab() {
        // Hides the tab after each test; the headline test shows that hiding stops the scrolling,
        // so no scroll keeps running past a test.
        host.getSupportFragmentManager().beginTransaction().hide(tab).commitNow();
    }

    private String next() {
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theTabShowsTheServersBannerHeadlinesAndHotGoodsWhoseCardsOpenTheirGoods() throws Exception {
        View view = show();
        Banner banner = (Banner) view.findViewById(R.id.shou_fragment_iamge_banner);
        // Reads the page count from the banner's first child, which must be its ViewPager.
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertEquals(5, headlines.getAdapter().getCount());
        assertEquals("农机购置补贴新政解读", headlines.getAdapter().getItem(0));
        ViewPager hot = (ViewPager) view.findViewById(R.id.shou_fragment_hot_vp);
        // The hot pager starts at item 2000, not 0, so the card is found below by its name among
        // the laid-out children rather than by position.
        assertEquals(2000, hot.getCurrentItem());
        View card = null;
        for (int i = 0; i < hot.getChildCount(); i++) {
            if ("红富士苹果 5斤装".equals(text(hot.getChildAt(i), R.id.shangcheng_fragment_shishang_vp_name))) {
                card = hot.getChildAt(i);
            }
        }
        // If no child had that name, card stays null and this line fails.
        assertEquals("￥39.80", text(card, R.id.shangcheng_fragment_shishang_vp_price));
        card.findViewById(R.id.shangcheng_fragment_shishang_vp_iv).performClick();
        Intent goods = shadowOf(host).getNextStartedActivity();
        assertEquals(MerchantDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("1", goods.getStringExtra("findId"));
        assertEquals("11", goods.getStringExtra("cid"));
    }

    @Test
    public void withNoGoodsTheHotPagerStaysEmpty() throws Exception {
        JsonArray goods = server.table("goods");
        // goods is the very array the server answers from, so emptying it changes its answers. The
        // deep copy lets finally restore the rows even if the assertion fails, which keeps the
        // table intact for later tests.
        JsonArray saved = goods.deepCopy();
        while (goods.size() > 0) {
            goods.remove(0);
        }
        try {
            // With no goods, the hot pager gets no adapter at all.
            assertNull(((ViewPager) show().findViewById(R.id.shou_fragment_hot_vp)).getAdapter());
        } finally {
            goods.addAll(saved);
        }
    }

    @Test
    public void eachEntranceOpensItsScreenAndPagingMovesTheIndicator() throws Exception {
        Class<?>[] screens = {HomeMallActivity.class, HomeInformationActivity.class, HomeZooActivity.class,
                HomePlantActivity.class, HomeEducationActivity.class, TransferLandActivity.class, HomeInsuranceActivity.class,
                HomeCountryTourActivity.class, HomeAgriculturalActivity.class, HomeEngineActivity.class,
                HomeCountryActivity.class, HomeEmploymentActivity.class, HomeBankActivity.class, HomeFarmerRichActivity.class};
        View view = show();
        ViewPager pager = (ViewPager) view.findViewById(R.id.shou_fragment_entrance_vp);
        View indicator = view.findViewById(R.id.shou_fragment_entrance_indicator);
        assertEquals(2, pager.getAdapter().getCount());
        // Entrance i sits on page i / 10 at row i % 10; i = 12, for example, is page 1, row 2,
        // which must open HomeBankActivity.
        for (int i = 0; i < screens.length; i++) {
            // The second page is selected just before its first entrance, checking that the
            // indicator's current field follows the pager.
            if (i == 10) {
                pager.setCurrentItem(1);
                assertEquals(1, (int) ReflectionHelpers.getField(indicator, "current"));
            }
            row((RecyclerView) pager.getChildAt(i / 10), i % 10).performClick();
            assertEquals(screens[i].getName(), next());
        }
        // The second page holds the remaining 4 of the 14 entrances.
        assertEquals(4, ((RecyclerView) pager.getChildAt(1)).getAdapter().getItemCount());

        // A fifteenth entrance (absolute index 14) opens nothing.
        RecyclerView.Adapter more = new EntranceAdapter(host, Collections.nCopies(15, new HomeEntrances("更多", R.mipmap.default_error)), 1, 10);
        RecyclerView.ViewHolder holder = more.createViewHolder(new FrameLayout(host), 0);
        more.bindViewHolder(holder, 4);
        holder.itemView.performClick();
        // The loop above covers every entrance that has a screen, indices 0 to 13, so index 14
        // must record no started activity.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void theHeadlinesScrollWhileTheTabIsShown() throws Exception {
        show();
        // Waits until the first headline row has moved more than 5 px up, so the list is known to
        // be scrolling.
        TestBackend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return headlines.getChildAt(0).getTop() < -5;
        });
        hideTheTab();
        // Advances both the wall clock and the main looper by 200 ms each time, so the list would
        // move whichever clock drives it. An unchanged top across the second step means the scroll
        // stopped once the tab was hidden.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        int top = headlines.getChildAt(0).getTop();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(top, headlines.getChildAt(0).getTop());
    }

    @Test
    public void theSearchBoxCityLabelAndRentEntryOpenTheirScreens() throws Exception {
        View view = show();
        // next() takes each started intent off the queue, so each assertion sees only the click
        // just before it.
        view.findViewById(R.id.shou_fragment_search_tv).performClick();
        assertEquals(SearchViewActivity.class.getName(), next());
        view.findViewById(R.id.shou_fragment_city_tv).performClick();
        assertEquals(GetCityActivity.class.getName(), next());
        view.findViewById(R.id.shou_fragment_rent_tv).performClick();
        assertEquals(RentHomeActivity.class.getName(), next());
        view.findViewById(R.id.shou_fragment_purchase_tv).performClick();
        assertEquals(PruchaseMallActivity.class.getName(), next());
        view.findViewById(R.id.shou_fragment_supply_tv).performClick();
        assertEquals(SupplyMallActivity.class.getName(), next());
    }
}
