/*
 * Checks that the authorised categories list shows section headers with child rows, and that
 * clicking a header closes or reopens its section.
 */
package com.rentarix.jingnong.mine.mine_merchantsshop.activity;

import static com.rentarix.jingnong.TestBackend.row;
import static com.rentarix.jingnong.TestBackend.text;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.rentarix.jingnong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectAccreditClassActivityTest {

    @Test
    public void theAuthorisedCategoriesComeFromTheAssetInSectionsThatCloseAndOpen() {
        SelectAccreditClassActivity activity = Robolectric.setupActivity(SelectAccreditClassActivity.class);
        RecyclerView rlv = (RecyclerView) activity.findViewById(R.id.merchant_shop_apply_brand_rlv);
        // Headers carry their text in R.id.te, while child rows are plain TextViews, as row 2
        // shows.
        assertEquals(10, rlv.getAdapter().getItemCount());
        assertEquals("农机具", text(row(rlv, 0), R.id.te));
        assertEquals("收割机", ((TextView) row(rlv, 2)).getText().toString());
        row(rlv, 0).performClick();
        // Closing the first section drops 10 to 7 items, so it held three children. Row 1 is then
        // the next header.
        assertEquals(7, rlv.getAdapter().getItemCount());
        assertEquals("农业设施", text(row(rlv, 1), R.id.te));
        row(rlv, 0).performClick();
        // Reopening brings the children back, and the first child sits at row 1 again.
        assertEquals("拖拉机", ((TextView) row(rlv, 1)).getText().toString());
    }
}
