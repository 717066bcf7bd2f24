/*
 * Robolectric tests for the produce details screen. The first test goes from a store's goods list
 * into one produce's details, then on to its store and its share popup. The second opens details
 * for a name the backend does not hold. Both tests open the screen through open, which waits until
 * the list has an adapter or a toast has appeared, so the same wait covers the success path and
 * the error path.
 */
package com.rentarix.jingnong.homepage.home_mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;
import com.rentarix.jingnong.homepage.home_mall.jingnongstore.PeasantryStoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class JingNongDetailsActivityTest {

    /**
     * Runs before each test, so the screens opened below have a backend to load from during setup.
     */
    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    /**
     * Scrolling makes the RecyclerView bind a holder for that position, and idling the main looper
     * for 100 ms lets layout and posted work run; without both, findViewHolderForAdapterPosition
     * returns null and reading itemView throws.
     */
    private static View row(RecyclerView rlv, int position) {
        rlv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rlv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static JingNongDetailsActivity open(Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume with the given intent.
        final JingNongDetailsActivity details = Robolectric.buildActivity(JingNongDetailsActivity.class, intent).setup().get();
        TestBackend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The toast branch keeps the wait from running on when the server answers with an
                // error and the adapter is never set, as in
                // anUnknownProduceShowsTheServersMessage.
                return ((RecyclerView) details.findViewById(R.id.mall_channel_rlv)).getAdapter() != null
                        || ShadowToast.getLatestToast() != null;
            }
        });
        return details;
    }

    @Test
    public void aStoreRowOpensTheProduceWhoseShopRowOpensTheStoreAndWhoseShareIconOpensTheShareSheet() throws Exception {
        PeasantryStoreActivity store = Robolectric.setupActivity(PeasantryStoreActivity.class);
        // Row 2 of the store list holds a nested goods list, and its item 1 is the greens whose
        // name the click puts in the intent.
        RecyclerView goods = (RecyclerView) row((RecyclerView) store.findViewById(R.id.peasantry_store_rlv), 2)
                .findViewById(R.id.peasntry_store_adapter_liubiao_rlv);
        row(goods, 1).performClick();
        // Robolectric records the intent instead of launching it, so the test builds the details
        // screen from that intent itself.
        Intent next = shadowOf(store).getNextStartedActivity();
        assertEquals("四季油菜蔬菜 青菜阳台小菜园", next.getStringExtra("name"));

        JingNongDetailsActivity details = open(next);
        RecyclerView rlv = (RecyclerView) details.findViewById(R.id.mall_channel_rlv);
        // Row 4 of the details list carries the shop entry icon, which must lead back to the store
        // screen.
        row(rlv, 4).findViewById(R.id.merchant_details_adapter_shop_item_into_iv).performClick();
        assertEquals(PeasantryStoreActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        // Row 0's icon shows the share popup and dims the window to alpha 0.6; tapping the dismiss
        // text must close the popup and restore alpha 1, each checked within 0.01.
        row(rlv, 0).findViewById(R.id.merchant_details_adapter_enter_into_iv).performClick();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        assertEquals(0.6f, details.getWindow().getAttributes().alpha, 0.01f);
        share.getContentView().findViewById(R.id.rent_popdiss_textview).performClick();
        assertFalse(share.isShowing());
        assertEquals(1f, details.getWindow().getAttributes().alpha, 0.01f);
    }

    @Test
    public void anUnknownProduceShowsTheServersMessage() throws Exception {
        // The backend has no goods with this name, so it answers with an error message; the screen
        // shows that message as a toast and never sets the list's adapter.
        JingNongDetailsActivity details = open(new Intent(RuntimeEnvironment.getApplication(), JingNongDetailsActivity.class).putExtra("name", "没有的菜"));
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) details.findViewById(R.id.mall_channel_rlv)).getAdapter());
    }
}
