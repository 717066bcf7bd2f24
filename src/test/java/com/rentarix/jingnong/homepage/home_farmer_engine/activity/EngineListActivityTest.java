/*
 * Walks the machinery list screen through both of its list kinds and into their detail screens,
 * with the test backend started before each test. open builds an activity from an intent. firstRow
 * waits for channel_rlv's adapter, asserts two rows and returns row 0. detail builds whichever
 * detail activity the intent names and waits until its title is filled or a toast appears. Tests
 * chain these helpers: a list click yields an intent, its extras are checked, and the same intent
 * is handed to detail so the screen starts as the app would start it.
 */
package com.rentarix.jingnong.homepage.home_farmer_engine.activity;

import static com.rentarix.jingnong.TestBackend.row;
import static com.rentarix.jingnong.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;
import com.rentarix.jingnong.homepage.home_information.activity.InfomationWzDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EngineListActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    private static Activity open(Class<? extends Activity> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The list's first row, once the list is in. */
    private static View firstRow(Activity activity) throws Exception {
        final RecyclerView rlv = (RecyclerView) activity.findViewById(R.id.channel_rlv);
        TestBackend.waitFor(() -> rlv.getAdapter() != null);
        // Every list in these tests is expected to hold two items, so a changed fixture fails here
        // first.
        assertEquals(2, rlv.getAdapter().getItemCount());
        return row(rlv, 0);
    }

    /** The detail screen, once it shows its item. */
    private static Activity detail(Intent next) throws Exception {
        // Only a target whose name ends in EngineRentDetailActivity is built as that class; any
        // other target, such as a lease posting, is built as EnginReleaseDetailActivity.
        final Activity detail = open(next.getComponent().getClassName().endsWith("EngineRentDetailActivity")
                ? EngineRentDetailActivity.class : EnginReleaseDetailActivity.class, next);
        final TextView title = (TextView) detail.findViewById(R.id.engine_detail_title);
        // Waiting for either outcome lets one helper serve both cases: a found item fills the
        // title, while an unknown one only shows a toast.
        TestBackend.waitFor(() -> title.length() > 0 || ShadowToast.getLatestToast() != null);
        return detail;
    }

    /**
     * Builds the launch intent for EngineListActivity with the list kind under the extra list, for
     * example EngineListActivity.RENT.
     */
    private static Intent list(String list) {
        return new Intent(RuntimeEnvironment.getApplication(), EngineListActivity.class).putExtra("list", list);
    }

    @Test
    public void aMachineForRentAndALeasePostingOpenTheirDetails() throws Exception {
        Activity rent = open(EngineListActivity.class, list(EngineListActivity.RENT));
        firstRow(rent).performClick();
        Intent next = shadowOf(rent).getNextStartedActivity();
        assertEquals("1", next.getStringExtra("findId"));
        View machine = detail(next).getWindow().getDecorView();
        assertEquals("久保田联合收割机", text(machine, R.id.engine_detail_title));
        // The price line joins its label, the fullwidth currency sign U+FFE5 and the daily rate of
        // 300.
        assertEquals("租赁价：\uffe5300/天", text(machine, R.id.engine_detail_price));

        // The toolbar's right text switches to the lease postings, and the intent it starts is
        // reused to open that list.
        rent.findViewById(R.id.toolbar_right_txt).performClick();
        Activity leases = open(EngineListActivity.class, shadowOf(rent).getNextStartedActivity());
        View posting = firstRow(leases);
        assertEquals("刘师傅", text(posting, R.id.tv_release_name));
        posting.performClick();
        View lease = detail(shadowOf(leases).getNextStartedActivity()).getWindow().getDecorView();
        assertEquals("求租插秧机两台", text(lease, R.id.engine_detail_title));
        // The lease posting's detail is expected to hide the image view.
        assertEquals(View.GONE, lease.findViewById(R.id.engine_detail_iv).getVisibility());
    }

    @Test
    public void aKnowledgeArticleOpensTheArticleDetails() throws Exception {
        Activity articles = open(EngineListActivity.class, list(EngineListActivity.ARTICLE));
        firstRow(articles).performClick();
        Intent next = shadowOf(articles).getNextStartedActivity();
        assertEquals(InfomationWzDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("8", next.getStringExtra("wz_id"));
    }

    @Test
    public void anUnknownMachineShowsTheServersMessage() throws Exception {
        // Id 999 matches no machine on the test backend, so detail returns through the toast
        // branch of its wait.
        detail(new Intent(RuntimeEnvironment.getApplication(), EngineRentDetailActivity.class).putExtra("findId", "999"));
        assertEquals("农机不存在", ShadowToast.getTextOfLatestToast());
    }
}
