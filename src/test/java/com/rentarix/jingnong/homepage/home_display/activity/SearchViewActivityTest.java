/*
 * Tests the search screen. send() types a keyword and presses Enter, which saves it to the search
 * history and starts SearchDetailActivity with the keyword in the "string" extra. History rows and
 * tag words search again, and history rows can be deleted one at a time or all at once. The db
 * field seeds rows before open() and reads back what the screen stored. One test follows a result
 * on into MerchantDetailsActivity.
 */
package com.rentarix.jingnong.homepage.home_display.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;
import com.rentarix.jingnong.homepage.home_display.shopdetails.MerchantDetailsActivity;
import com.rentarix.jingnong.homepage.home_searchview.db.SearchHistoryDB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class SearchViewActivityTest {

    /**
     * The tests seed and check history through this helper, so it must name the same database the
     * screen reads and writes.
     */
    private final SearchHistoryDB db = new SearchHistoryDB(RuntimeEnvironment.getApplication(), "SearchHistory_db", null, 1);

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    private SearchViewActivity open() {
        SearchViewActivity activity = Robolectric.buildActivity(SearchViewActivity.class).setup().get();
        // Lets posted work, such as filling the history list, run before the test touches views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    private static void send(SearchViewActivity activity, String text) {
        EditText input = (EditText) activity.findViewById(R.id.shou_mall_shangcheng_sousuo_et);
        input.setText(text);
        // Only the ACTION_DOWN of Enter is sent, and that alone must submit the keyword.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void aSentKeywordIsSavedOnceAndItsResultsOpenTheirDetails() throws Exception {
        SearchViewActivity activity = open();
        send(activity, "苹果");
        send(activity, "苹果");
        // Sending the same keyword twice leaves a single row.
        assertEquals(Arrays.asList("苹果"), db.queryAllHistory());
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals("苹果", search.getStringExtra("string"));

        SearchDetailActivity results = Robolectric.buildActivity(SearchDetailActivity.class, search).setup().get();
        final RecyclerView rlv = (RecyclerView) results.findViewById(R.id.mall_channel_rlv);
        // The results screen sets its adapter only after the server answers, so the test waits for
        // it, then idles so rows are laid out before one is clicked.
        TestBackend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rlv.getAdapter() != null;
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, rlv.getAdapter().getItemCount());
        rlv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = shadowOf(results).getNextStartedActivity();
        assertEquals(MerchantDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The detail intent carries both the result's findId and its cid.
        assertEquals("1", details.getStringExtra("findId"));
        assertEquals("11", details.getStringExtra("cid"));
    }

    @Test
    public void anEmptyKeywordAsksForOneAndOpensNothing() {
        SearchViewActivity activity = open();
        // Whitespace-only input counts as empty: a toast asks for a keyword and no activity
        // starts.
        send(activity, "  ");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aHistoryEntryOrATagWordSearchesAgain() {
        // Seeded before open() so the history list shows it at position 0 when the screen loads.
        db.insertHistory("梨");
        SearchViewActivity activity = open();
        RecyclerView history = (RecyclerView) activity.findViewById(R.id.history_list);
        history.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_search_history).performClick();
        assertEquals("梨", shadowOf(activity).getNextStartedActivity().getStringExtra("string"));

        ((ViewGroup) activity.findViewById(R.id.flow_view)).getChildAt(0).performClick();
        assertEquals("水果", shadowOf(activity).getNextStartedActivity().getStringExtra("string"));
        // Newest comes first: 梨 was inserted before 水果 was searched, so 水果 leads.
        assertEquals(Arrays.asList("水果", "梨"), db.queryAllHistory());
    }

    @Test
    public void entriesAreDeletedOneByOneOrAllAndStayDeleted() {
        db.insertHistory("梨");
        db.insertHistory("鸡蛋");
        db.insertHistory("苹果");
        SearchViewActivity activity = open();
        RecyclerView history = (RecyclerView) activity.findViewById(R.id.history_list);
        // Rows are newest first, so after inserting 梨, 鸡蛋, 苹果 the list reads 苹果, 鸡蛋, 梨, and
        // position 1 deletes 鸡蛋.
        history.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_item_search_delete).performClick();
        assertEquals(Arrays.asList("苹果", "梨"), db.queryAllHistory());

        EditText input = (EditText) activity.findViewById(R.id.shou_mall_shangcheng_sousuo_et);
        input.setText("x");
        // Editing the box to some text and back to empty must not bring the deleted row back: the
        // list still has 2 rows.
        input.setText("");
        assertEquals(2, history.getAdapter().getItemCount());

        // The clear-all control empties both the database and the shown list.
        activity.findViewById(R.id.tv_search_clean).performClick();
        assertEquals(0, db.queryAllHistory().size());
        assertEquals(0, history.getAdapter().getItemCount());
    }
}
