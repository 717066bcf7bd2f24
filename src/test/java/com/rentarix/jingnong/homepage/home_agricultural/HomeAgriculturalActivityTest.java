/*
 * Drives the agricultural channel against the local backend. It waits for the channel list, then
 * checks each row in turn: banner pages, the four entrances and where each leads, the recommended
 * goods pager and the hot goods grid. Started intents are read from the activity's shadow queue,
 * one per click.
 */
package com.rentarix.jingnong.homepage.home_agricultural;

import static com.rentarix.jingnong.TestBackend.row;
import static com.rentarix.jingnong.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;
import com.rentarix.jingnong.homepage.home_display.activity.SearchViewActivity;
import com.rentarix.jingnong.homepage.home_information.HomeInformationActivity;
import com.rentarix.jingnong.homepage.home_mall.activity.HomeMallActivity;
import com.rentarix.jingnong.homepage.home_plant_hospital.activity.HomePlantActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeAgriculturalActivityTest {

    @Test
    public void theChannelShowsTheServersBannerEntrancesAndGoodsWhoseCardsOpenTheirGoods() throws Exception {
        TestBackend.start();
        HomeAgriculturalActivity activity = Robolectric.buildActivity(HomeAgriculturalActivity.class).setup().get();
        final RecyclerView rlv = (RecyclerView) activity.findViewById(R.id.channel_rlv);
        // The adapter is set only once the server's data is back, so every row lookup must come
        // after this wait.
        TestBackend.waitFor(() -> rlv.getAdapter() != null);
        ViewGroup banner = (ViewGroup) row(rlv, 0);
        // The banner's first child is its ViewPager, and the server's data gives it two pages.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        ViewPager entrancePager = (ViewPager) row(rlv, 1).findViewById(R.id.main_home_entrance_vp);
        // The entrance pager's first page is itself a RecyclerView holding the entrance cells.
        RecyclerView entrances = (RecyclerView) entrancePager.getChildAt(0);
        assertEquals(4, entrances.getAdapter().getItemCount());
        // Entrance order sets the target: cell i must open screens[i].
        Class<?>[] screens = {HomeMallActivity.class, SearchViewActivity.class, HomePlantActivity.class, HomeInformationActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Each click queues one intent, and getNextStartedActivity takes it off the queue, so
            // the loop checks them in click order.
            row(entrances, i).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        row(entrances, 0).performClick();
        // The mall is built from the very intent the first entrance started, so it opens as that
        // entrance asks: categories shown, goods list hidden.
        HomeMallActivity mall = Robolectric.buildActivity(HomeMallActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, mall.findViewById(R.id.home_mall_fenlei_lnly).getVisibility());
        assertEquals(View.GONE, mall.findViewById(R.id.home_mall_rlv).getVisibility());

        ViewPager recommend = (ViewPager) row(rlv, 2).findViewById(R.id.home_mall_mall_sales_recyclerview_day_vp);
        assertEquals(2000, recommend.getCurrentItem());
        // Pager children are not in item order, so the card is found by its name and not by index.
        for (int i = 0; i < recommend.getChildCount(); i++) {
            if ("有机菌肥 40kg".equals(text(recommend.getChildAt(i), R.id.agricultural_tui_name))) {
                recommend.getChildAt(i).performClick();
                break;
            }
        }
        // The recommended card passes the goods id as the findId extra.
        assertEquals("8", shadowOf(activity).getNextStartedActivity().getStringExtra("findId"));

        RecyclerView hot = (RecyclerView) row(rlv, 3).findViewById(R.id.home_agricutural_hot_rlv);
        assertEquals(2, hot.getAdapter().getItemCount());
        // The second hot card is the goods with id 7, and its price is shown with a yuan sign and
        // two decimals.
        View card = row(hot, 1);
        assertEquals("¥48.00", text(card, R.id.shou_fragment_like_adapter_price));
        card.performClick();
        assertEquals("7", shadowOf(activity).getNextStartedActivity().getStringExtra("findId"));

        // Bound again, the hot row keeps its one spacing decoration.
        rlv.getAdapter().notifyDataSetChanged();
        hot = (RecyclerView) row(rlv, 3).findViewById(R.id.home_agricutural_hot_rlv);
        // The row's RecyclerView is reused on rebinding, so a second binding must not add a second
        // decoration.
        assertEquals(1, hot.getItemDecorationCount());
    }
}
