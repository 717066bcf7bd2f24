/*
 * Drives the purchase request mall against the test backend. It covers paging, the login gate on
 * offers, sending an offer, the cancelled request case, the detail page and the category and sort
 * panels. setUp resets the static UID and waits for the first four requests and the sort list.
 * Tests that need a user set UID themselves before clicking. The choose helper clicks a panel row
 * and waits for the list size that choice yields. The offer test reads the stored offer back from
 * the FarmServer that start returns.
 */
package com.rentarix.jingnong.homepage.pruchasemell.activity;

import static com.rentarix.jingnong.TestBackend.row;
import static com.rentarix.jingnong.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;
import com.rentarix.jingnong.mine.mine_login.MineLoginActivity;
import com.rentarix.jingnong.server.FarmServer;
import com.rentarix.jingnong.utils.ApiInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PruchaseMallActivityTest {

    /**
     * Lets tests look up the rows the backend stored, such as the sent offers.
     */
    private FarmServer server;
    private PruchaseMallActivity activity;
    private RecyclerView requests;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // UID is static and some tests change it, so each test starts from the same value.
        ApiInterface.UID = "";
        activity = Robolectric.setupActivity(PruchaseMallActivity.class);
        requests = (RecyclerView) activity.findViewById(R.id.pruchase_mall_rlv);
        // Both the first page of four requests and the sort panel's list must be loaded before any
        // test clicks.
        TestBackend.waitFor(() -> requests.getAdapter() != null && requests.getAdapter().getItemCount() == 4
                && ((RecyclerView) activity.findViewById(R.id.pruchase_rank_rlv)).getAdapter() != null);
    }

    /** Clicks the row and waits for the list of the new choice. */
    private void choose(int panelList, int position, int count) throws Exception {
        // The panel list is looked up by id on each call, because each panel level is a different
        // RecyclerView.
        row((RecyclerView) activity.findViewById(panelList), position).performClick();
        TestBackend.waitFor(() -> requests.getAdapter().getItemCount() == count);
    }

    @Test
    public void theListShowsThePagesOfRequestsWithQuantityPriceTypeAndDeadline() throws Exception {
        // Bringing the fourth and last loaded row into view makes the list fetch the next page,
        // which grows it from 4 to 6.
        row(requests, 3);
        TestBackend.waitFor(() -> requests.getAdapter().getItemCount() == 6);
        View request = row(requests, 0);
        assertEquals("收购新鲜胡萝卜", text(request, R.id.home_pruchase_mall_goods_adapter_title));
        assertEquals("500斤", text(request, R.id.home_pruchase_mall_goods_adapter_count));
        // The deadline is shown with a label, and the date is written with dots.
        assertEquals("截止时间：2018.07.01", text(request, R.id.home_pruchase_mall_goods_adapter_time));
        // Row 4 comes from the second page; its count text is "800" with no unit after it.
        assertEquals("800", text(row(requests, 4), R.id.home_pruchase_mall_goods_adapter_count));
    }

    @Test
    public void loggedOutAnOfferAsksToLogInAndGoToLoginOpensIt() {
        // The offer icon is checked before any UID is set, so it opens the login dialog instead of
        // the form.
        row(requests, 0).findViewById(R.id.home_pruchase_mall_goods_adapter_offer_iv).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("请先进行登录再报价哦！", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button is the one that leads to the login screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dialog button's click goes through the main looper, so it is run before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MineLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInAnOfferOpensTheFormWithTheRequestsIdsAndSendingItStoresTheOffer() throws Exception {
        // With UID "3" the same icon opens the offer form directly.
        ApiInterface.UID = "3";
        row(requests, 0).findViewById(R.id.home_pruchase_mall_goods_adapter_offer_iv).performClick();
        Intent form = shadowOf(activity).getNextStartedActivity();
        // The form gets request 0's goods id "1" and supply id "2" as extras.
        assertEquals("1", form.getStringExtra("gid"));
        assertEquals("2", form.getStringExtra("sid"));
        // The form is built from the exact Intent the list started, so it carries those extras.
        PruchaseMallOfferActivity offer = Robolectric.buildActivity(PruchaseMallOfferActivity.class, form).setup().get();
        // Sending with no price entered is refused with a toast.
        offer.findViewById(R.id.pruchase_offer_commit_tv).performClick();
        TestBackend.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请输入正确的报价", ShadowToast.getTextOfLatestToast());
        ((EditText) offer.findViewById(R.id.pruchase_offer_price_et)).setText("1.2");
        offer.findViewById(R.id.pruchase_offer_commit_tv).performClick();
        final RecyclerView success = (RecyclerView) offer.findViewById(R.id.pruchase_offer_success_rlv);
        // The success list gets an adapter only after the server has accepted the offer.
        TestBackend.waitFor(() -> success.getAdapter() != null);
        // The offer stored under gid "1" records the sender's UID and the price as entered.
        JsonObject stored = server.where("offers", "gid", "1").get(0).getAsJsonObject();
        assertEquals("3", FarmServer.text(stored, "uid"));
        assertEquals("1.2", FarmServer.text(stored, "price"));
        // On success the form is hidden and the success message list takes its place.
        assertEquals(View.GONE, offer.findViewById(R.id.pruchase_offer_form_ll).getVisibility());
        assertEquals("报价成功，请等待采购商联系", text(row(success, 0), R.id.pruchase_mall_offer_success_image_tv));
    }

    @Test
    public void aRequestWhoseBuyerIsGoneShowsTheCancelledToast() {
        ApiInterface.UID = "3";
        // Request 3's buyer is gone, so the icon shows a toast and starts no screen.
        row(requests, 3).findViewById(R.id.home_pruchase_mall_goods_adapter_offer_iv).performClick();
        assertEquals("此商品已被取消，请选择其他商品！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aRowOpensItsDetailsWhoseOfferHasTheSameLoginGate() throws Exception {
        // Clicking the row itself, not the offer icon, opens the details with supply id "3".
        row(requests, 1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("3", intent.getStringExtra("sid"));
        PruchaseMallDetailsActivity details = Robolectric.buildActivity(PruchaseMallDetailsActivity.class, intent).setup().get();
        // The details load asynchronously, so the title is awaited before its fields are read.
        TestBackend.waitFor(() -> !text(details.getWindow().getDecorView(), R.id.pruchase_details_title_tv).isEmpty());
        View page = details.getWindow().getDecorView();
        assertEquals("求购土豆", text(page, R.id.pruchase_details_title_tv));
        assertEquals("采购数量：2吨", text(page, R.id.pruchase_details_count_tv));
        assertEquals("截止时间：2018.06.20", text(page, R.id.pruchase_details_time_tv));
        // UID still has the value from setUp here, so the details' offer button shows the same
        // login dialog as the list.
        details.findViewById(R.id.pruchase_details_offer_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(true, dialog.isShowing());
        dialog.dismiss();
        ApiInterface.UID = "2";
        // Once UID is set, the button opens the offer form carrying goods id "2" and the same
        // supply id "3".
        details.findViewById(R.id.pruchase_details_offer_tv).performClick();
        Intent form = shadowOf(details).getNextStartedActivity();
        assertEquals(PruchaseMallOfferActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("2", form.getStringExtra("gid"));
        assertEquals("3", form.getStringExtra("sid"));
    }

    @Test
    public void eachCategoryLevelMarksItsChoiceAndNarrowsTheList() throws Exception {
        // Opens the category panel, whose three levels are separate lists.
        activity.findViewById(R.id.pruchase_mall_class_tv).performClick();
        // The first level's second row leaves all four requests.
        choose(R.id.pruchase_tiltle_rlv, 1, 4);
        // 0xFF39A748 is the same green used as the chosen color elsewhere.
        assertEquals(0xFF39A748, ((TextView) row((RecyclerView) activity.findViewById(R.id.pruchase_tiltle_rlv), 1)).getCurrentTextColor());
        // The second level narrows the list to two requests.
        choose(R.id.pruchase_content_rlv, 1, 2);
        View first = row(requests, 0);
        assertEquals("收购油菜", text(first, R.id.home_pruchase_mall_goods_adapter_title));
        // This request shows an empty deadline text.
        assertEquals("", text(first, R.id.home_pruchase_mall_goods_adapter_time));
        // The third level leaves one request and closes the category panel.
        choose(R.id.pruchase_last_rlv, 1, 1);
        assertEquals("求购芹菜", text(row(requests, 0), R.id.home_pruchase_mall_goods_adapter_title));
        assertEquals(View.GONE, activity.findViewById(R.id.pruchase_mall_class_ll).getVisibility());
    }

    @Test
    public void theSortOrdersTheListAndItsSecondLevelTurnsTheOrder() throws Exception {
        // Opens the sort panel, whose two levels are separate lists.
        activity.findViewById(R.id.pruchase_mall_rank_tv).performClick();
        // Sorting keeps all four requests but puts 求购土豆 first.
        choose(R.id.pruchase_rank_rlv, 1, 4);
        assertEquals("求购土豆", text(row(requests, 0), R.id.home_pruchase_mall_goods_adapter_title));
        // The second level turns the order, which puts 收购油菜 first.
        choose(R.id.pruchase_rank_tow_rlv, 1, 4);
        assertEquals("收购油菜", text(row(requests, 0), R.id.home_pruchase_mall_goods_adapter_title));
    }
}
