/*
 * Checks that the gold records screen lists ten entries, and that a row shows a percentage and a
 * date. No backend is started before the activity is created.
 */
package com.rentarix.jingnong.mine.mine_gold;

import static com.rentarix.jingnong.TestBackend.row;
import static com.rentarix.jingnong.TestBackend.text;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rentarix.jingnong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineRecordActivityTest {

    @Test
    public void theRecordsListShowsEachRateAndDate() {
        MineRecordActivity activity = Robolectric.setupActivity(MineRecordActivity.class);
        RecyclerView rlv = (RecyclerView) activity.findViewById(R.id.mine_gold_record);
        assertEquals(10, rlv.getAdapter().getItemCount());
        // Index 9 is the last of the ten rows.
        View record = row(rlv, 9);
        assertEquals("12%", text(record, R.id.mine_re_item_percent));
        assertEquals("2017-7-8", text(record, R.id.mine_re_item_time));
    }
}
