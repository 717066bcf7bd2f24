/*
 * Checks the expandable category picker. Only one group stays open at a time, the check mark
 * follows the chosen child, and the commit button shows a toast and runs its progress to 100.
 * click() addresses flat list positions, which shift as groups open and close.
 */
package com.rentarix.jingnong.mine.mine_merchantsshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;

import com.dd.CircularProgressButton;
import com.rentarix.jingnong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PeasantSelectClassActivityTest {

    /**
     * getChildAt matches the flat position only while the list is unscrolled. Each click then
     * idles 100 ms so that expansion and redraw finish before the caller asserts.
     */
    private static View click(ExpandableListView list, int position) {
        View view = list.getChildAt(position);
        list.performItemClick(view, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return view;
    }

    @Test
    public void oneGroupOpensAtATimeTheMarkFollowsTheChosenChildAndSavingShowsProgress() {
        PeasantSelectClassActivity activity = Robolectric.buildActivity(PeasantSelectClassActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PeasantSelectClassActivity.class).putExtra("message", "全部宝贝")).setup().get();
        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.expand_list);
        click(list, 0);
        assertTrue(list.isGroupExpanded(0));
        // With group 0 open, flat position 4 is group 1, which means group 0 shows three children
        // at positions 1 to 3. Opening group 1 closes group 0.
        click(list, 4);
        assertFalse(list.isGroupExpanded(0));
        assertTrue(list.isGroupExpanded(1));

        // Group 1 is now the only open group, so flat positions 2 and 3 are its first two
        // children.
        View first = click(list, 2);
        assertEquals(View.VISIBLE, first.findViewById(R.id.peasanmt_shop_bobyfenlei_child_image).getVisibility());
        View second = click(list, 3);
        // The mark moves: the earlier child's image goes back to GONE.
        assertEquals(View.GONE, first.findViewById(R.id.peasanmt_shop_bobyfenlei_child_image).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.peasanmt_shop_bobyfenlei_child_image).getVisibility());

        CircularProgressButton commit = (CircularProgressButton) activity.findViewById(R.id.allbaobei_fenlei_commit_im);
        commit.performClick();
        assertEquals("保存了的分类是女装 吊带", ShadowToast.getTextOfLatestToast());
        // Idling for 2 s lets the progress animation reach 100; a second click then resets it to
        // 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(100, commit.getProgress());
        commit.performClick();
        assertEquals(0, commit.getProgress());
    }
}
