/*
 * Opens the land detail screen for a given land id and checks what it shows in both the found and
 * the not-found case. The open helper starts the backend and the activity, then waits until either
 * the detail list gets an adapter or a toast appears. That lets one helper serve both tests.
 */
package com.rentarix.jingnong.homepage.home_transfer_land.activity;

import static com.rentarix.jingnong.TestBackend.row;
import static com.rentarix.jingnong.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TransferLandDetailActivityTest {

    /**
     * Waits for either outcome: an adapter when the land exists, or a toast when the server
     * rejects the id, so it also returns for an unknown land.
     */
    private static TransferLandDetailActivity open(String landId) throws Exception {
        TestBackend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferLandDetailActivity.class).putExtra("landId", landId);
        TransferLandDetailActivity activity = Robolectric.buildActivity(TransferLandDetailActivity.class, intent).setup().get();
        final RecyclerView rlv = (RecyclerView) activity.findViewById(R.id.channel_rlv);
        TestBackend.waitFor(() -> rlv.getAdapter() != null || ShadowToast.getLatestToast() != null);
        return activity;
    }

    @Test
    public void theDetailShowsThatLandAndItsShareButtonOpensTheShareSheet() throws Exception {
        TransferLandDetailActivity activity = open("1");
        RecyclerView rlv = (RecyclerView) activity.findViewById(R.id.channel_rlv);
        View header = row(rlv, 0);
        // The banner's first child is a ViewPager whose adapter has one page per image of land 1,
        // which makes two pages here.
        assertEquals(2, ((ViewPager) ((ViewGroup) header.findViewById(R.id.merchant_details_adapter_banner)).getChildAt(0)).getAdapter().getCount());
        assertEquals("城郊水浇地20亩", text(header, R.id.merchant_details_adapter_des_tv));
        // The price is shown with a rental label and a currency sign in front of the server's
        // value.
        assertEquals("出租： ￥800", text(header, R.id.merchant_details_adapter_news_price_tv));
        // Row 1 holds the contact, land type and address, each shown after its own label.
        View info = row(rlv, 1);
        assertEquals("联系人：张先生", text(info, R.id.tv_land_to_people));
        assertEquals("服务种类：农业用地", text(info, R.id.tv_land_type));
        assertEquals("服务地址：保定市清苑区", text(info, R.id.tv_land_address));
        // The share icon starts a system chooser rather than a named screen.
        header.findViewById(R.id.merchant_details_adapter_enter_into_iv).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void anUnknownLandShowsTheServersMessage() throws Exception {
        // Land 99 is unknown to the backend, so the server's message is shown as a toast.
        TransferLandDetailActivity activity = open("99");
        assertEquals("土地不存在", ShadowToast.getTextOfLatestToast());
        // With no land to show, the detail list never gets an adapter.
        assertNull(((RecyclerView) activity.findViewById(R.id.channel_rlv)).getAdapter());
    }
}
