/*
 * Tests the goods detail screen and what it leads to: the review list, the shop page, the cart tab
 * and the login. open() starts MerchantDetailsActivity with a findId and waits until its list has
 * an adapter or a toast has appeared. row() scrolls a list so a holder exists before its views are
 * read. ApiInterface.UID is static and shared, so setUp clears it and each test starts logged out
 * unless it sets a user itself. Some tests edit the server's comments and cart tables directly,
 * and where they add rows they remove them again.
 */
package com.rentarix.jingnong.homepage.home_display.shopdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;
import com.rentarix.jingnong.homepage.home_display.activity.HomeDisplayActivity;
import com.rentarix.jingnong.homepage.home_display.activity.SearchViewActivity;
import com.rentarix.jingnong.homepage.home_mall.jingnongstore.PeasantryStoreActivity;
import com.rentarix.jingnong.mine.mine_login.MineLoginActivity;
import com.rentarix.jingnong.orderform.activity.EvaluateListActivity;
import com.rentarix.jingnong.server.FarmServer;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.SPUtils;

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
public class MerchantDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        ApiInterface.UID = "";
    }

    private MerchantDetailsActivity open(String findId) throws Exception {
        MerchantDetailsActivity activity = Robolectric.buildActivity(MerchantDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MerchantDetailsActivity.class).putExtra("findId", findId)).setup().get();
        final RecyclerView rlv = (RecyclerView) activity.findViewById(R.id.merchant_details_rlv);
        TestBackend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The toast lets the wait end for an unknown goods, whose screen never sets an
                // adapter, as the last test checks.
                return rlv.getAdapter() != null || ShadowToast.getLatestToast() != null;
            }
        });
        return activity;
    }

    /** The row at the position, scrolled into view and laid out. */
    private static View row(RecyclerView rlv, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the row
        // is scrolled to and the looper idled first.
        rlv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rlv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheGoodsWithCommentsShopAndRecommendationsThatOpenTheirGoods() throws Exception {
        MerchantDetailsActivity activity = open("1");
        RecyclerView rlv = (RecyclerView) activity.findViewById(R.id.merchant_details_rlv);
        // Detail rows by position: 0 goods banner, 3 address, 4 description, 5 comments, 6 shop, 7
        // recommendations.
        View banner = row(rlv, 0);
        assertEquals("红富士苹果 5斤装", text(banner, R.id.merchant_details_adapter_des_tv));
        assertEquals("￥39.80", text(banner, R.id.merchant_details_adapter_news_price_tv));
        // With UID empty, the address row asks the user to set a default address.
        assertEquals("请设置默认地址！", text(row(rlv, 3), R.id.tv_addrs_detail));
        WebView describe = (WebView) row(rlv, 4).findViewById(R.id.wv1);
        // The description HTML is loaded into the WebView with a base URL, and the shadow records
        // the last such data.
        assertEquals("<p>烟台红富士，当季现摘。</p>", shadowOf(describe).getLastLoadDataWithBaseURL().data);
        View comments = row(rlv, 5);
        assertEquals(2, ((RecyclerView) comments.findViewById(R.id.merchant_details_adapter_user_rlv)).getAdapter().getItemCount());
        assertEquals(View.GONE, comments.findViewById(R.id.tv_nodata).getVisibility());
        assertEquals("烟台果园直营店", text(row(rlv, 6), R.id.merchant_details_adapter_shop_item_title_tv));
        RecyclerView recommendations = (RecyclerView) row(rlv, 7).findViewById(R.id.shangcheng_fragment_tuijian_rlv);
        // The nested recommendation list needs its own idle to bind before its rows are counted
        // and clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, recommendations.getAdapter().getItemCount());
        recommendations.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MerchantDetailsActivity.class.getName(), next.getComponent().getClassName());
        // A recommendation opens another detail screen for its own findId, here "2".
        assertEquals("2", next.getStringExtra("findId"));
    }

    @Test
    public void allReviewsOpenTheReviewListWithTheServersReviews() throws Exception {
        MerchantDetailsActivity activity = open("1");
        RecyclerView rlv = (RecyclerView) activity.findViewById(R.id.merchant_details_rlv);
        row(rlv, 5).findViewById(R.id.merchant_details_adapter_user_quanbu_tv).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The all-reviews link passes the goods id on as gid.
        assertEquals("1", next.getStringExtra("gid"));

        EvaluateListActivity reviews = Robolectric.buildActivity(EvaluateListActivity.class, next).setup().get();
        final RecyclerView list = (RecyclerView) reviews.findViewById(R.id.evaluate_list_rlv);
        TestBackend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null;
            }
        });
        assertEquals(4, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("张三", text(first, R.id.tv_user_name));
        assertEquals("2018.05.21", text(first, R.id.tv_evaluate_time));
        assertEquals(2, ((GridView) first.findViewById(R.id.gv_evaluate_img)).getAdapter().getCount());
        assertEquals(View.GONE, row(list, 3).findViewById(R.id.tv_load_foot).getVisibility());
    }

    @Test
    public void eachReviewShowsItsOwnPictures() throws Exception {
        // setUp has already started the backend; calling start() again only fetches the FarmServer
        // whose comments table is edited.
        FarmServer server = TestBackend.start();
        JsonArray reviews = JsonParser.parseString("[{\"gid\":\"10\",\"name\":\"a\",\"comment_time\":\"1\",\"picture\":[\"p1.jpg\"]},"
                + "{\"gid\":\"10\",\"name\":\"b\",\"comment_time\":\"1\",\"picture\":[\"p2.jpg\",\"p3.jpg\"]},"
                + "{\"gid\":\"10\",\"name\":\"c\",\"comment_time\":\"1\",\"picture\":[]}]").getAsJsonArray();
        // Adds three reviews of goods 10 with 1, 2 and 0 pictures. Each row's grid must show its
        // own count, so a grid reused from another row would fail the check.
        server.table("comments").addAll(reviews);
        try {
            EvaluateListActivity list = Robolectric.buildActivity(EvaluateListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    EvaluateListActivity.class).putExtra("gid", "10")).setup().get();
            final RecyclerView rlv = (RecyclerView) list.findViewById(R.id.evaluate_list_rlv);
            TestBackend.waitFor(() -> rlv.getAdapter() != null);
            for (int i = 0; i < 3; i++) {
                assertEquals(new int[]{1, 2, 0}[i], ((GridView) row(rlv, i).findViewById(R.id.gv_evaluate_img)).getAdapter().getCount());
            }
        } finally {
            // Removes exactly the added elements in finally, so the comments table is back as
            // before even if an assertion failed.
            for (JsonElement review : reviews) {
                server.table("comments").remove(review);
            }
        }
    }

    @Test
    public void theShopIconOpensTheStoreWhoseBarFadesInAndWhoseSearchBoxOpensSearch() throws Exception {
        MerchantDetailsActivity activity = open("1");
        RecyclerView rlv = (RecyclerView) activity.findViewById(R.id.merchant_details_rlv);
        row(rlv, 6).findViewById(R.id.merchant_details_adapter_shop_item_into_iv).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PeasantryStoreActivity.class.getName(), next.getComponent().getClassName());
        // The shop control passes the shop's id as cartid.
        assertEquals("1", next.getStringExtra("cartid"));

        PeasantryStoreActivity store = Robolectric.buildActivity(PeasantryStoreActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView storeList = (RecyclerView) store.findViewById(R.id.peasantry_store_rlv);
        View bar = store.findViewById(R.id.merchant_details_store_shangjia_lyln);
        // The bar's alpha follows scrolling: 127 of 255 after 320 px, and the full 255 after 720
        // px in total.
        storeList.scrollBy(0, 320);
        assertEquals(127, ((ColorDrawable) bar.getBackground()).getAlpha());
        storeList.scrollBy(0, 400);
        assertEquals(255, ((ColorDrawable) bar.getBackground()).getAlpha());
        store.findViewById(R.id.store_sousuo_et).performClick();
        assertEquals(SearchViewActivity.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGoodsWithoutCommentsShowsTheNoDataTextAndTheUsersAddress() throws Exception {
        // Logged in as user 2, so the address row shows that user's address instead of the prompt.
        ApiInterface.UID = "2";
        RecyclerView rlv = (RecyclerView) open("3").findViewById(R.id.merchant_details_rlv);
        assertEquals("山东省烟台市芝罘区幸福路8号", text(row(rlv, 3), R.id.tv_addrs_detail));
        View comments = row(rlv, 5);
        // Goods 3 has no comments: the no-data text shows and the all-reviews link is gone.
        assertEquals(View.VISIBLE, comments.findViewById(R.id.tv_nodata).getVisibility());
        assertEquals(View.GONE, comments.findViewById(R.id.merchant_details_adapter_user_quanbu_tv).getVisibility());
    }

    /** Opens the goods' details and puts it into the cart, waiting for the answer. */
    private MerchantDetailsActivity addToCart(String findId) throws Exception {
        MerchantDetailsActivity activity = open(findId);
        // Clears earlier toasts so the wait below ends on the answer to this add, not on a toast
        // from open() or from an earlier add.
        ShadowToast.reset();
        activity.findViewById(R.id.merchant_details_add_cart_tv).performClick();
        TestBackend.waitFor(() -> ShadowToast.getLatestToast() != null);
        return activity;
    }

    @Test
    public void goodsOfTwoShopsGoIntoTheCartWhoseControlOpensTheCartTabAfterALogin() throws Exception {
        MerchantDetailsActivity activity = open("1");
        // With UID empty, the add button opens the login screen instead of adding.
        activity.findViewById(R.id.merchant_details_add_cart_tv).performClick();
        assertEquals(MineLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Logs in as user 7 by setting both the stored UID preference and ApiInterface.UID.
        SPUtils.put(activity, "UID", "7");
        ApiInterface.UID = "7";
        // Adds goods 1 twice and goods 4 once. The cart groups them by shop, so goods 1 shows x2
        // under one shop and goods 4 shows x1 under the other.
        addToCart("1");
        addToCart("4");
        activity = addToCart("1");
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.merchant_details_cart_tv).performClick();
        HomeDisplayActivity home = Robolectric.buildActivity(HomeDisplayActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertFalse(home.getSupportFragmentManager().findFragmentByTag("gouwuche").isHidden());
        final ExpandableListView cart = (ExpandableListView) home.findViewById(R.id.gouwuche_elv);
        TestBackend.waitFor(() -> cart.getExpandableListAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // All groups are expanded, so list children alternate between headers and lines: 0 and 2
        // are shop headers, 1 and 3 their lines.
        assertEquals("烟台果园直营店", TestBackend.text(cart.getChildAt(0), R.id.gouwuche_group_name_tv));
        assertEquals("x2", TestBackend.text(cart.getChildAt(1), R.id.gouwuche_child_quantity_tv));
        assertEquals("绿野农家菜园", TestBackend.text(cart.getChildAt(2), R.id.gouwuche_group_name_tv));
        assertEquals("x1", TestBackend.text(cart.getChildAt(3), R.id.gouwuche_child_quantity_tv));
        ExpandableListAdapter before = cart.getExpandableListAdapter();
        home.findViewById(R.id.gouwuche_all_cb).performClick();
        // The select-all answer installs a new adapter, so waiting for a different adapter object
        // means that answer has been applied before the total is read.
        TestBackend.waitFor(() -> cart.getExpandableListAdapter() != before);
        assertEquals("合计：￥99.50", TestBackend.text(home.findViewById(android.R.id.content), R.id.gouwuche_total_tv));
    }

    @Test
    public void aCartLineAddedAfterADeleteTakesANewId() throws Exception {
        ApiInterface.UID = "8";
        addToCart("2");
        FarmServer server = TestBackend.start();
        // The line of user 8 is removed straight from the server table, leaving no line for that
        // user.
        JsonObject line = server.find("cart", "uid", "8");
        server.table("cart").remove(line);
        addToCart("2");
        // The re-added line must get a new id, not the removed line's id.
        assertNotEquals(FarmServer.text(line, "id"), FarmServer.text(server.find("cart", "uid", "8"), "id"));
    }

    @Test
    public void anUnknownGoodsShowsTheServersMessage() throws Exception {
        MerchantDetailsActivity activity = open("999");
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
        // The unknown goods leaves the list without an adapter.
        assertEquals(null, ((RecyclerView) activity.findViewById(R.id.merchant_details_rlv)).getAdapter());
    }
}
