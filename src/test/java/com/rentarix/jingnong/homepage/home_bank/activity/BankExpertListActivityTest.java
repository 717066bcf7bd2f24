/*
 * Checks the bank expert screens against the local backend. open waits for a list's adapter, and
 * details opens the detail screen and waits until it shows either a name or a toast. The tests
 * cover a category's list and a click through to the expert's details, a bank's own experts, and
 * an unknown expert id.
 */
package com.rentarix.jingnong.homepage.home_bank.activity;

import static com.rentarix.jingnong.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BankExpertListActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    private ListView open(Activity activity) throws Exception {
        final ListView lv = (ListView) activity.findViewById(R.id.expert_lv);
        TestBackend.waitFor(() -> lv.getAdapter() != null);
        return lv;
    }

    /**
     * Waits for a name or a toast, so the same helper serves both a found and an unknown expert
     * without timing out.
     */
    private BankExpertDetailActivity details(Intent intent) throws Exception {
        BankExpertDetailActivity details = Robolectric.buildActivity(BankExpertDetailActivity.class, intent).setup().get();
        final TextView name = (TextView) details.findViewById(R.id.expert_detail_name);
        TestBackend.waitFor(() -> name.length() > 0 || ShadowToast.getLatestToast() != null);
        return details;
    }

    @Test
    public void aCategoryListsItsExpertsAndAnExpertOpensItsDetails() throws Exception {
        // The title extra becomes the toolbar title, and menuid "1" picks the category whose
        // experts the list shows.
        BankExpertListActivity activity = Robolectric.buildActivity(BankExpertListActivity.class, new Intent(RuntimeEnvironment.getApplication(), BankExpertListActivity.class)
                .putExtra("title", "负债业务").putExtra("menuid", "1")).setup().get();
        ListView lv = open(activity);
        assertEquals("负债业务", text(activity.findViewById(R.id.toolbar), R.id.toolbar_title));
        assertEquals(2, lv.getAdapter().getCount());
        // Rows are built straight from the adapter with no recycled view, so no layout or
        // scrolling is needed.
        View first = lv.getAdapter().getView(0, null, lv);
        assertEquals("农业银行", text(first, R.id.zoo_aquativ_lv_it_name));
        assertEquals("王经理", text(first, R.id.zoo_aquativ_lv_it_js));
        // The rating number is shown as the server's score text, here "5".
        assertEquals("5", text(first, R.id.zoo_ratingbar_number_tv));

        // Clicking the second row's view starts the detail screen with that expert's id, "2".
        lv.getAdapter().getView(1, null, lv).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("2", next.getStringExtra("expertId"));
        // Texts are looked up from the decor view, which holds the whole detail layout.
        View details = details(next).getWindow().getDecorView();
        assertEquals("李主任", text(details, R.id.expert_detail_name));
        assertEquals("农村信用社", text(details, R.id.expert_detail_company));
        // The score line adds a prefix to the server's value, 3.2.
        assertEquals("评分：3.2", text(details, R.id.expert_detail_score));
        assertEquals("熟悉定期存款与理财。", text(details, R.id.expert_detail_content));
    }

    @Test
    public void aBankListsItsOwnExperts() throws Exception {
        // bankId "1" lists only that bank's experts; the second is checked by its contact name.
        ListView lv = open(Robolectric.buildActivity(BankExpertTabListActivity.class, new Intent(RuntimeEnvironment.getApplication(), BankExpertTabListActivity.class)
                .putExtra("bankId", "1")).setup().get());
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("赵经理", text(lv.getAdapter().getView(1, null, lv), R.id.zoo_aquativ_lv_it_js));
    }

    @Test
    public void anUnknownExpertShowsTheServersMessage() throws Exception {
        // No expert has id 99, so the detail screen shows the server's own message as a toast.
        details(new Intent(RuntimeEnvironment.getApplication(), BankExpertDetailActivity.class).putExtra("expertId", "99"));
        assertEquals("专家不存在", ShadowToast.getTextOfLatestToast());
    }
}
