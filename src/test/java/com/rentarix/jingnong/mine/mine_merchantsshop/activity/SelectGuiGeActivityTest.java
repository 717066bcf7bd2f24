/*
 * Checks the spec picker. Colour and size are single choices, shown by white text for the selected
 * cell and #333333 for the rest. Each size click adds a colour-plus-size row to the pairs list.
 * The toolbar confirm starts MyIssueActivity with the choice, which the form then shows.
 */
package com.rentarix.jingnong.mine.mine_merchantsshop.activity;

import static com.rentarix.jingnong.TestBackend.row;
import static com.rentarix.jingnong.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rentarix.jingnong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectGuiGeActivityTest {

    @Test
    public void colourAndSizeAreSingleChoicesEachSizeAddsACombinationAndTheFormShowsTheChoice() {
        SelectGuiGeActivity activity = Robolectric.setupActivity(SelectGuiGeActivity.class);
        RecyclerView colours = (RecyclerView) activity.findViewById(R.id.merchant_shop_issue_guige_rly1);
        RecyclerView sizes = (RecyclerView) activity.findViewById(R.id.merchant_shop_issue_guige_rly2);
        RecyclerView pairs = (RecyclerView) activity.findViewById(R.id.merchant_shop_select_kucun_jiage_rly);
        row(colours, 1).performClick();
        // Choosing colour 4 after colour 1 turns colour 1 back to #333333.
        row(colours, 4).performClick();
        assertEquals(Color.WHITE, ((TextView) row(colours, 4)).getCurrentTextColor());
        assertEquals(Color.parseColor("#333333"), ((TextView) row(colours, 1)).getCurrentTextColor());
        row(sizes, 2).performClick();
        // The hint is hidden once a size has been chosen.
        assertEquals(View.GONE, activity.findViewById(R.id.select_tishi).getVisibility());
        row(sizes, 3).performClick();
        assertEquals(Color.parseColor("#333333"), ((TextView) row(sizes, 2)).getCurrentTextColor());
        // Two size clicks give two pair rows even though only one size stays selected. Row 1 holds
        // the latest pair, so colour 4 is 白色 and size 3 is L.
        assertEquals(2, pairs.getAdapter().getItemCount());
        assertEquals("‘白色’+", text(row(pairs, 1), R.id.select_color_tv));
        assertEquals("‘L’", text(row(pairs, 1), R.id.select_chima_tv));

        activity.findViewById(R.id.toolbar_right_txt).performClick();
        Intent form = shadowOf(activity).getNextStartedActivity();
        // The extras carry the bare names, without the quote marks used in the pair rows.
        assertEquals("白色", form.getStringExtra("colorkey"));
        assertEquals("L", form.getStringExtra("chima"));
        MyIssueActivity issue = Robolectric.buildActivity(MyIssueActivity.class, form).setup().get();
        // The form joins colour and size with two spaces.
        assertEquals("白色  L", text(issue.getWindow().getDecorView(), R.id.merchant_shop_guige_tv));
    }
}
