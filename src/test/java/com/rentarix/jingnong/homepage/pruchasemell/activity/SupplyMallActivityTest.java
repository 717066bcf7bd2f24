/*
 * Checks the supply mall list's price text and the detail screen it opens. The list test scrolls
 * row by row so that the last item gets a recycled row. The first row's Intent then builds the
 * detail activity, and the test checks the banner, the labelled fields and the share chooser.
 */
package com.rentarix.jingnong.homepage.pruchasemell.activity;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SupplyMallActivityTest {

    @Test
    public void theListShowsPricesWithTwoDecimalsAndARowOpensItsDetails() throws Exception {
        TestBackend.start();
        SupplyMallActivity activity = Robolectric.setupActivity(SupplyMallActivity.class);
        final RecyclerView rlv = (RecyclerView) activity.findViewById(R.id.mall_channel_rlv);
        TestBackend.waitFor(() -> rlv.getAdapter() != null);
        // Prices are shown with two decimals, followed by the unit when the item has one (0.50元/斤)
        // and by 元 alone when it has none (80.00元).
        assertEquals("0.50元/斤", text(row(rlv, 0), R.id.tv_supply_mall_price));
        assertEquals("80.00元", text(row(rlv, 2), R.id.tv_supply_mall_price));
        // Scrolled down row by row, the last item (no price) gets a recycled row: it keeps no other item's price.
        for (int p = 3; p < 6; p++) {
            row(rlv, p);
        }
        // Row 6 is the item with no price, so its price text must be empty rather than left over
        // from the row it reuses.
        assertEquals("", text(row(rlv, 6), R.id.tv_supply_mall_price));
        row(rlv, 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The first row passes its id, "1", to the detail screen.
        assertEquals("1", intent.getStringExtra("id"));

        // The detail activity is built from the list's own Intent, so it loads item 1.
        SupplyMallDetailActivity detail = Robolectric.buildActivity(SupplyMallDetailActivity.class, intent).setup().get();
        final RecyclerView rows = (RecyclerView) detail.findViewById(R.id.mall_channel_rlv);
        TestBackend.waitFor(() -> rows.getAdapter() != null);
        View header = row(rows, 0);
        // The banner's first child is a ViewPager with one page per image of the item, which makes
        // two here.
        assertEquals(2, ((ViewPager) ((ViewGroup) header.findViewById(R.id.supply_details_adapter_banner)).getChildAt(0)).getAdapter().getCount());
        assertEquals("有机复合肥", text(header, R.id.supply_details_adapter_des_tv));
        // On the detail page the price keeps two decimals after a label and currency sign.
        assertEquals("供应价：￥0.50", text(header, R.id.supply_details_adapter_news_price_tv));
        View info = row(rows, 1);
        assertEquals("供应数量：2000斤", text(info, R.id.tv_supply_nums));
        assertEquals("联系人：李强", text(info, R.id.tv_supply_contact));
        assertEquals("联系电话：13600000001", text(info, R.id.tv_supply_phone));
        assertEquals("截止时间：2018-07-20", text(info, R.id.tv_supply_end_time));
        header.findViewById(R.id.supply_details_adapter_enter_into_iv).performClick();
        // The share icon starts a system chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(detail).getNextStartedActivity().getAction());
    }
}
