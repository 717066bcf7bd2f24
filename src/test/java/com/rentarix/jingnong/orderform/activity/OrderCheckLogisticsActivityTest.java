/*
 * Checks the logistics-check screen, a three-row list whose rows hold a delivery state, a nested
 * timeline and a nested list of suggested goods. The activity is built with no intent, and this
 * test starts no TestBackend. The test only idles the main looper before reading rows through
 * OrderDetailsActivityTest.row and text, which it also uses on the nested lists.
 */
package com.rentarix.jingnong.orderform.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rentarix.jingnong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OrderCheckLogisticsActivityTest {

    @Test
    public void showsTheStateTheTimelineNewestFirstAndSuggestions() {
        OrderCheckLogisticsActivity activity = Robolectric.buildActivity(OrderCheckLogisticsActivity.class).setup().get();
        // Idling lets queued layout passes run, so the rows exist before they are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView rlv = (RecyclerView) activity.findViewById(R.id.order_check_logistics_rlv);
        assertEquals("物流状态：已签收", OrderDetailsActivityTest.text(OrderDetailsActivityTest.row(rlv, 0), R.id.order_check_state));

        RecyclerView trace = (RecyclerView) OrderDetailsActivityTest.row(rlv, 1).findViewById(R.id.traceRv);
        // The timeline has four entries; only the first, the newest step, is coloured green, and
        // the next one is gray.
        assertEquals(4, trace.getAdapter().getItemCount());
        TextView newest = (TextView) OrderDetailsActivityTest.row(trace, 0).findViewById(R.id.tv_trace_text);
        assertEquals(ContextCompat.getColor(activity, R.color.colorLightGreen), newest.getCurrentTextColor());
        TextView older = (TextView) OrderDetailsActivityTest.row(trace, 1).findViewById(R.id.tv_trace_text);
        assertEquals(ContextCompat.getColor(activity, R.color.text_gray), older.getCurrentTextColor());

        RecyclerView guess = (RecyclerView) OrderDetailsActivityTest.row(rlv, 2).findViewById(R.id.order_check_recycler);
        // There are ten suggestions. The first row's view count is checked, and so is its go
        // button, whose click shows a toast.
        assertEquals(10, guess.getAdapter().getItemCount());
        View first = OrderDetailsActivityTest.row(guess, 0);
        assertEquals("1220人浏览", OrderDetailsActivityTest.text(first, R.id.order_check_logistics_item_look));
        first.findViewById(R.id.order_check_logistics_item_go).performClick();
        assertEquals("gogogo", ShadowToast.getTextOfLatestToast());
    }
}
