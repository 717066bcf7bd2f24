/*
 * Checks that the merchant category grid for user 2, loaded from the test backend, has one cell
 * per category showing the category's name and goods count.
 */
package com.rentarix.jingnong.mine.mine_merchantslease.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;
import com.rentarix.jingnong.utils.ApiInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MerchantShopClassifActivityTest {

    @Test
    public void theGridShowsTheShopsCategoriesWithTheirGoodsCounts() throws Exception {
        TestBackend.start();
        ApiInterface.UID = "2";
        final RecyclerView rlv = (RecyclerView) Robolectric.setupActivity(MerchantShopClassifActivity.class).findViewById(R.id.mall_channel_rlv);
        TestBackend.waitFor(() -> rlv.getAdapter() != null);
        // Expected name and count for each cell, in adapter order. The count text ends in the unit
        // 件, so two goods read 2件.
        String[][] cells = {{"收割机", "2件"}, {"温室大棚", "1件"}, {"拖拉机", "2件"}};
        // The size is checked first, so the loop covers every cell and no extra cell can pass
        // unseen.
        assertEquals(cells.length, rlv.getAdapter().getItemCount());
        for (int i = 0; i < cells.length; i++) {
            View cell = TestBackend.row(rlv, i);
            assertEquals(cells[i][0], TestBackend.text(cell, R.id.merchant_shop_classif_rly_item_all_tv));
            assertEquals(cells[i][1], TestBackend.text(cell, R.id.merchant_shop_classif_rly_item_biao_tv));
        }
    }
}
