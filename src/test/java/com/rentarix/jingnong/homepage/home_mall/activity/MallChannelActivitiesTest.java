/*
 * Robolectric tests for the mall's channel screens. Each screen is a RecyclerView whose rows hold
 * a banner, nested goods lists or pagers, loaded from the test backend that setUp starts before
 * every test. open starts a screen, keeps it in the activity field and waits for the list's
 * adapter. The assert helpers then click a view and read the intent that activity asked to start,
 * comparing its extras with the goods record the server finds by name. Two tests change the shared
 * data, a goods tag or a follow state, and the tag test restores its change in finally.
 */
package com.rentarix.jingnong.homepage.home_mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;
import com.rentarix.jingnong.homepage.home_display.shopdetails.MerchantDetailsActivity;
import com.rentarix.jingnong.server.FarmServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class MallChannelActivitiesTest {

    /**
     * Set fresh by setUp for each test; assertOpensGoods looks up expected goods through it.
     */
    private FarmServer server;
    /**
     * Set by open and read by assertOpensGoods and assertOpens, so those helpers only work after
     * open has run.
     */
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    /** Starts the screen and waits for its list. */
    private RecyclerView open(Class<? extends Activity> type) throws Exception {
        activity = Robolectric.setupActivity(type);
        final RecyclerView rlv = (RecyclerView) activity.findViewById(R.id.mall_channel_rlv);
        TestBackend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the adapter's presence is awaited; each test checks its own row counts.
                return rlv.getAdapter() != null;
            }
        });
        return rlv;
    }

    /**
     * Scrolling binds a holder for the position, and the 100 ms idle lets layout run, without
     * which the lookup returns null.
     */
    private static View row(RecyclerView rlv, int position) {
        rlv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rlv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView list(View row, int id) {
        return (RecyclerView) row.findViewById(id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int pages(View banner) {
        // A banner row's first child is read as a ViewPager, and its page count is returned, for
        // example 2 for the farmer channel.
        return ((ViewPager) ((ViewGroup) banner).getChildAt(0)).getAdapter().getCount();
    }

    /** Clicks the view and checks that it opens the details of the goods with that name. */
    private void assertOpensGoods(View view, String name) {
        view.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The expected id and cid come from the server's record with that name, so the check
        // follows the seeded data and does not rely on fixed ids.
        JsonObject goods = server.find("goods", "name", name);
        assertEquals(MerchantDetailsActivity.class.getName(), next.getComponent().getClassName());
        // findId and cid are the extras the clicked view must put on the intent for
        // MerchantDetailsActivity.
        assertEquals(FarmServer.text(goods, "id"), next.getStringExtra("findId"));
        assertEquals(FarmServer.text(goods, "cid"), next.getStringExtra("cid"));
    }

    private void assertOpens(View view, Class<?> type) {
        view.performClick();
        // Only the target class is checked here, not the intent's extras.
        assertEquals(type.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A page the pager made around its start item 2000, whichever goods it shows. */
    private static View page(View row, int pagerId) {
        ViewPager pager = (ViewPager) row.findViewById(pagerId);
        // The start item must be 2000; the page shown there is read back by the caller, so the
        // check holds whichever goods that page shows.
        assertEquals(2000, pager.getCurrentItem());
        return pager.getChildAt(0);
    }

    @Test
    public void theFarmerChannelShowsItsBannerPicksAndHotGoods() throws Exception {
        // Farmer channel rows: 0 is a banner of 2 pages, 1 is a list of 3 picks, and 2 is the hot
        // goods list.
        RecyclerView rlv = open(JingNongMeActivity.class);
        assertEquals(2, pages(row(rlv, 0)));
        RecyclerView picks = list(row(rlv, 1), R.id.home_mall_jingnong_tab_fragment_recyclerview_tebie);
        assertEquals(3, picks.getAdapter().getItemCount());
        View pick = row(picks, 0);
        // The price is shown with a ¥ sign and two decimals, and the pick's own title is used to
        // find the goods it should open.
        assertEquals("¥39.80", text(pick, R.id.home_mall_jingnong_tab_fragment_tebie_adapter_price));
        assertOpensGoods(pick, text(pick, R.id.home_mall_jingnong_tab_fragment_tebie_adapter_title));
        RecyclerView hot = list(row(rlv, 2), R.id.home_mall_jingnong_tab_fragment_recyclerview_rexiao);
        View egg = row(hot, 1);
        // In a hot row the count TextView is expected to hold the shop name.
        assertEquals("烟台果园直营店", text(egg, R.id.home_mall_jingnong_tab_fragment_rexiao_adapter_count));
        assertOpensGoods(egg, "农家土鸡蛋 30枚");
    }

    @Test
    public void theSalesChannelShowsItsBannerDayPagerAndDiscounts() throws Exception {
        RecyclerView rlv = open(MallSalesActivity.class);
        // Sales channel rows: 0 is a banner of 3 pages, 1 is a day pager with an entry view, and 2
        // is a list of 3 discounts.
        assertEquals(3, pages(row(rlv, 0)));
        View day = row(rlv, 1);
        View page = page(day, R.id.home_mall_mall_sales_recyclerview_day_vp);
        assertOpensGoods(page.findViewById(R.id.shangcheng_fragment_shishang_vp_iv), text(page, R.id.shangcheng_fragment_shishang_vp_name));
        // The day row's entry view leads to the fashion channel and not to a goods.
        assertOpens(day.findViewById(R.id.home_mall_mall_sales_recyclerview_day_in), ReMengShiShangActivity.class);
        RecyclerView discounts = list(row(rlv, 2), R.id.home_mall_mall_sales_recyclerview_discount_rlv);
        assertEquals(3, discounts.getAdapter().getItemCount());
        View greens = row(discounts, 2);
        // The third discount shows its cashback text and opens the greens.
        assertEquals("返现1元", text(greens, R.id.home_mall_mall_sales_adapter_count));
        assertOpensGoods(greens, "四季油菜蔬菜 青菜阳台小菜园");
    }

    @Test
    public void theNewChannelShowsItsBannerDayGoodsPagerAndHotGoodsAndTheSameBannerWhenBoundAgain() throws Exception {
        // New channel rows: 0 is a banner of 2 pages, 1 is the day's new goods, 2 is the news
        // pager with its entry view, and 3 is the hot goods list.
        RecyclerView rlv = open(NewTheFirstActivity.class);
        assertEquals(2, pages(row(rlv, 0)));
        RecyclerView dayNew = list(row(rlv, 1), R.id.home_mall_new_the_first_item1_rlv);
        assertEquals(3, dayNew.getAdapter().getItemCount());
        View pear = row(dayNew, 0);
        // The pear row shows its evaluation count followed by 评价.
        assertEquals("1评价", text(pear, R.id.shou_fragment_melt_assess_tv));
        assertOpensGoods(pear, "砀山酥梨 10斤装");
        View news = row(rlv, 2);
        View page = page(news, R.id.home_mall_new_the_first_recyclerview_day_vp);
        assertOpensGoods(page.findViewById(R.id.shangcheng_fragment_shishang_vp_iv), text(page, R.id.shangcheng_fragment_shishang_vp_name));
        assertOpens(news.findViewById(R.id.home_mall_new_the_first_recyclerview_day_in), ReMengShiShangActivity.class);
        RecyclerView hot = list(row(rlv, 3), R.id.home_mall_new_the_first_rexiao_rlv);
        assertEquals(2, hot.getAdapter().getItemCount());
        assertOpensGoods(row(hot, 1), "农家土鸡蛋 30枚");

        // Rebinding every row must leave the banner with its 2 pages, not add pages on top of
        // them.
        rlv.getAdapter().notifyDataSetChanged();
        assertEquals(2, pages(row(rlv, 0)));
    }

    @Test
    public void theNewChannelWithoutNewGoodsShowsTheOtherRows() throws Exception {
        List<JsonObject> tagged = new ArrayList<>();
        // Removes the new.news tag from every goods that has it and remembers those goods, so the
        // news pager has nothing to show; JsonArray.remove reports whether the tag was there.
        JsonPrimitive tag = new JsonPrimitive("new.news");
        for (JsonElement goods : server.table("goods")) {
            if (goods.getAsJsonObject().getAsJsonArray("tags").remove(tag)) {
                tagged.add(goods.getAsJsonObject());
            }
        }
        try {
            RecyclerView rlv = open(NewTheFirstActivity.class);
            // With no news goods the pager gets no adapter, while row 3 still lists its 2 hot
            // goods.
            assertNull(((ViewPager) row(rlv, 2).findViewById(R.id.home_mall_new_the_first_recyclerview_day_vp)).getAdapter());
            assertEquals(2, list(row(rlv, 3), R.id.home_mall_new_the_first_rexiao_rlv).getAdapter().getItemCount());
        } finally {
            for (JsonObject goods : tagged) {
                // Puts the tag back on the same objects, so later tests see the seeded tags.
                goods.getAsJsonArray("tags").add(tag);
            }
        }
    }

    @Test
    public void theFashionChannelShowsItsBannerAndTwentyGoods() throws Exception {
        // Fashion channel rows: 0 is a banner of 3 pages, and 1 is a grid of 20 goods.
        RecyclerView rlv = open(ReMengShiShangActivity.class);
        assertEquals(3, pages(row(rlv, 0)));
        RecyclerView grid = list(row(rlv, 1), R.id.home_mall_fragment_shishang_rlv);
        assertEquals(20, grid.getAdapter().getItemCount());
        assertOpens(row(grid, 0), MerchantDetailsActivity.class);
    }

    @Test
    public void aHotShopIsFollowedAndUnfollowedByItsIcon() throws Exception {
        RecyclerView rlv = open(ReDianTuiSongActivity.class);
        assertEquals(3, pages(row(rlv, 0)));
        RecyclerView shops = list(row(rlv, 1), R.id.home_mall_fragment_tuisong_rlv);
        assertEquals(10, shops.getAdapter().getItemCount());
        // Clicking shop 0's icon must switch its background to the followed image, while shop 1
        // keeps the follow image.
        row(shops, 0).findViewById(R.id.home_mall_fragment_tuisong_adapter_guanzhu).performClick();
        View follow = row(shops, 0).findViewById(R.id.home_mall_fragment_tuisong_adapter_guanzhu);
        assertEquals(R.mipmap.yiguanzhu, shadowOf(follow.getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.jiaguanzhu, shadowOf(row(shops, 1).findViewById(R.id.home_mall_fragment_tuisong_adapter_guanzhu).getBackground()).getCreatedFromResId());
        // After every row is rebound, shop 0 must still show followed, so the state has to come
        // from data and not only from the old view; the views are looked up again because
        // rebinding can replace them.
        rlv.getAdapter().notifyDataSetChanged();
        shops = list(row(rlv, 1), R.id.home_mall_fragment_tuisong_rlv);
        follow = row(shops, 0).findViewById(R.id.home_mall_fragment_tuisong_adapter_guanzhu);
        assertEquals(R.mipmap.yiguanzhu, shadowOf(follow.getBackground()).getCreatedFromResId());
        // A second click must switch shop 0 back to the follow image.
        follow.performClick();
        assertEquals(R.mipmap.jiaguanzhu, shadowOf(row(shops, 0).findViewById(R.id.home_mall_fragment_tuisong_adapter_guanzhu).getBackground()).getCreatedFromResId());
    }

    @Test
    public void theHottestGoodsComeMostViewedFirst() throws Exception {
        RecyclerView rlv = open(TheHottestGoodsActivity.class);
        // Ten goods are listed, and the test expects the egg in row 0 and the apple in row 1.
        assertEquals(10, rlv.getAdapter().getItemCount());
        assertEquals("红富士苹果 5斤装", text(row(rlv, 1), R.id.shangcheng_fragment_tuijian_name));
        assertOpensGoods(row(rlv, 0), "农家土鸡蛋 30枚");
    }
}
