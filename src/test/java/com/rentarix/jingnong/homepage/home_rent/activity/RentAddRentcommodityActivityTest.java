/*
 * Robolectric tests drive the goods-publishing form against the backend returned by
 * TestBackend.start(). The first test goes from the form to the area picker and back. It then
 * fills in the form and publishes, and checks both the row stored on the server and the released
 * list, including that list's link to the details screen. The second test shows that an empty UID
 * blocks publishing with a login toast and leaves the form on screen. ApiInterface.UID is a static
 * field, so each test sets it before building the activity.
 */
package com.rentarix.jingnong.homepage.home_rent.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;
import com.rentarix.jingnong.homepage.home_rent.activity.activity.AddSelectAddressActivity;
import com.rentarix.jingnong.server.FarmServer;
import com.rentarix.jingnong.utils.ApiInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class RentAddRentcommodityActivityTest {

    @Test
    public void aGoodsWithAnAreaFromThePickerIsStoredAndShownAsReleased() throws Exception {
        FarmServer server = TestBackend.start();
        // The stored shopid checked below is 4, not this UID, so the shop comes from the server's
        // data for this user.
        ApiInterface.UID = "3";
        RentAddRentcommodityActivity form = Robolectric.setupActivity(RentAddRentcommodityActivity.class);
        form.findViewById(R.id.rent_add_area_tv).performClick();
        // Clicking the area field starts the picker instead of editing in place, and
        // getNextStartedActivity hands back that intent.
        Intent picker = shadowOf(form).getNextStartedActivity();
        assertEquals(AddSelectAddressActivity.class.getName(), picker.getComponent().getClassName());

        // The picker is built from the exact intent the form sent, so any extras the form put
        // there reach it.
        AddSelectAddressActivity select = Robolectric.buildActivity(AddSelectAddressActivity.class, picker).setup().get();
        // Row 1 of the province list fills the district list, and row 2 of that list must read 红桥区
        // before it is clicked.
        RentHomeActivityTest.row((RecyclerView) select.findViewById(R.id.rent_add_rentcommodity_add_select_address_rv), 1).performClick();
        View district = RentHomeActivityTest.row((RecyclerView) select.findViewById(R.id.rent_add_rentcommodity_add_select_address_rv2), 2);
        assertEquals("红桥区", ((TextView) district).getText().toString());
        district.performClick();

        // Picking a district starts the form again with the choice in its intent, so a fresh form
        // is built from that intent and the earlier instance is dropped.
        form = Robolectric.buildActivity(RentAddRentcommodityActivity.class, shadowOf(select).getNextStartedActivity()).setup().get();
        assertEquals("红桥区", ((TextView) form.findViewById(R.id.rent_add_area_tv)).getText().toString());
        ((EditText) form.findViewById(R.id.rent_add_name_et)).setText("旋耕机");
        ((EditText) form.findViewById(R.id.rent_add_title_et)).setText("一米五 按天");
        ((EditText) form.findViewById(R.id.rent_add_money_et)).setText("150");
        // Publishing completes asynchronously, so the released list gets its adapter only after
        // the server answers, which waitFor polls for.
        form.findViewById(R.id.rent_add_release_bt).performClick();
        final RecyclerView released = (RecyclerView) form.findViewById(R.id.rent_add_release_rlv);
        TestBackend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return released.getAdapter() != null;
            }
        });
        // Besides the area name, the district's code 120106 is stored as area_id.
        JsonObject stored = server.find("rent_goods", "name", "旋耕机");
        assertEquals("红桥区", FarmServer.text(stored, "area"));
        assertEquals("120106", FarmServer.text(stored, "area_id"));
        assertEquals("4", FarmServer.text(stored, "shopid"));
        // Row 1 of the released list nests the shop's goods, and the new goods comes first, ahead
        // of an existing one, with name and title joined by two spaces.
        RecyclerView shopGoods = (RecyclerView) RentHomeActivityTest.row(released, 1).findViewById(R.id.rent_release_item2_recycleview);
        assertEquals("旋耕机  一米五 按天", ((TextView) RentHomeActivityTest.row(shopGoods, 0).findViewById(R.id.rent_xq_list_adapter_textview)).getText().toString());
        assertEquals("小麦播种机  六行 免耕", ((TextView) RentHomeActivityTest.row(shopGoods, 1).findViewById(R.id.rent_xq_list_adapter_textview)).getText().toString());

        // Row 0's details link passes the source adapter's name, the shop and the stored row's id
        // as extras.
        RentHomeActivityTest.row(released, 0).findViewById(R.id.rent_chakan_xiangqing_ll).performClick();
        Intent details = shadowOf(form).getNextStartedActivity();
        assertEquals(HomeRentXqParticularsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("RentReleaseGoodItemAdapter", details.getStringExtra("quefen"));
        assertEquals("4", details.getStringExtra("qufenShop"));
        assertEquals(FarmServer.text(stored, "id"), details.getStringExtra("commodityId"));
    }

    @Test
    public void publishingNeedsALoggedInShop() throws Exception {
        TestBackend.start();
        // An empty UID counts as not logged in.
        ApiInterface.UID = "";
        RentAddRentcommodityActivity form = Robolectric.setupActivity(RentAddRentcommodityActivity.class);
        ((EditText) form.findViewById(R.id.rent_add_name_et)).setText("旋耕机");
        form.findViewById(R.id.rent_add_release_bt).performClick();
        // The toast may only appear after a callback, so it is polled for rather than asserted at
        // once.
        TestBackend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "请先登录".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals(View.VISIBLE, form.findViewById(R.id.rent_add_form_ll).getVisibility());
    }
}
