/*
 * Exercises the mine tab fragment inside a bare FragmentActivity against the test backend. It
 * covers the header and entry list for a logged-out user, a shop owner and a user without a shop,
 * and which screen and extras each entry opens. setUp starts the backend and builds the host
 * before each test. add() then attaches the fragment, optionally hidden, and caches its list, so
 * it must run before waitForRows or header. Each test sets the static ApiInterface.UID before
 * adding the fragment, since the entries shown depend on it.
 */
package com.rentarix.jingnong.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;
import com.rentarix.jingnong.homepage.home_rent.activity.RentAddRentcommodityActivity;
import com.rentarix.jingnong.homepage.home_rent.activity.activity.RentMerchantDongAdminActivity;
import com.rentarix.jingnong.homepage.home_rent.activity.activity.RentMerchantShangPinAdminActivity;
import com.rentarix.jingnong.mine.mine_collect.activity.MineCollectActivity;
import com.rentarix.jingnong.mine.mine_gold.MineGoldActivity;
import com.rentarix.jingnong.mine.mine_login.MineLoginActivity;
import com.rentarix.jingnong.mine.mine_merchantslease.activity.MerchantLeasePaymentActivity;
import com.rentarix.jingnong.mine.mine_merchantslease.activity.MerchantLeaseShopDetailsActivity;
import com.rentarix.jingnong.mine.mine_merchantslease.activity.MerchantShopClassifActivity;
import com.rentarix.jingnong.mine.mine_merchantsshop.activity.DynamicManageActivity;
import com.rentarix.jingnong.mine.mine_merchantsshop.activity.MerchantMySupplyActivity;
import com.rentarix.jingnong.mine.mine_merchantsshop.activity.MyIssueActivity;
import com.rentarix.jingnong.mine.mine_merchantsshop.activity.PeasantSelectClassActivity;
import com.rentarix.jingnong.mine.mine_order_manager.activity.ManagerOrderListActivity;
import com.rentarix.jingnong.mine.mine_pwdmanager.MineResetPayPwdActivity;
import com.rentarix.jingnong.utils.ApiInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WoDeFragmentTest {

    /**
     * Kept as a controller, not just the activity, so a test can pause and resume the host.
     */
    private ActivityController<FragmentActivity> host;
    private WoDeFragment tab;
    private LinearLayout list;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        // setup() drives the activity through create, start and resume, so the fragment added
        // later attaches to a running host.
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        tab = new WoDeFragment();
    }

    /**
     * commitNow runs the transaction synchronously, so getView() is non-null right after. With
     * hidden set, the fragment is created but not shown, which lets a test check what loads before
     * it is shown.
     */
    private void add(boolean hidden) {
        if (hidden) {
            host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab, "wode").hide(tab).commitNow();
        } else {
            host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab, "wode").commitNow();
        }
        // The cached list is only valid after add has run.
        list = (LinearLayout) tab.getView().findViewById(R.id.wode_list);
    }

    private void waitForRows() throws Exception {
        // Rows count as loaded once the list has any child, which covers the wait for the
        // backend's reply.
        TestBackend.waitFor(() -> list.getChildCount() > 0);
    }

    private String header() {
        return TestBackend.text(tab.getView(), R.id.wode_user_tv);
    }

    @Test
    public void loggedOutItOffersLoginAndAfterLoginShowsTheUsersEntries() throws Exception {
        // An empty UID stands for a logged-out user.
        ApiInterface.UID = "";
        add(false);
        assertEquals("登录/注册", header());
        assertEquals(0, list.getChildCount());
        tab.getView().findViewById(R.id.wode_user_tv).performClick();
        Intent login = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(MineLoginActivity.class.getName(), login.getComponent().getClassName());

        // The intent the tab started is replayed into a real login activity, so the login goes
        // through the backend.
        MineLoginActivity screen = Robolectric.buildActivity(MineLoginActivity.class, login).setup().get();
        ((EditText) screen.findViewById(R.id.mine_login_phone)).setText("13800000002");
        ((EditText) screen.findViewById(R.id.mine_login_pwd)).setText("nong2018");
        screen.findViewById(R.id.mine_login_btn).performClick();
        // The login screen finishing is taken as the sign that login succeeded.
        TestBackend.waitFor(screen::isFinishing);
        // Cycling the host through pause and resume gives the tab a chance to reload after login,
        // before the rows are awaited.
        host.pause().resume();
        waitForRows();
        assertEquals("13800000002", header());
        // This is the same user as UID 2 in the next test, which expects the same 14 entries.
        assertEquals(14, list.getChildCount());
    }

    @Test
    public void shownItsEntriesOpenTheirScreensWithTheShopTheyRead() throws Exception {
        ApiInterface.UID = "2";
        add(true);
        // The fragment is added hidden and the main looper is advanced 300 ms. The list staying
        // empty shows that nothing loads until the fragment is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0, list.getChildCount());
        host.get().getSupportFragmentManager().beginTransaction().show(tab).commitNow();
        waitForRows();
        // Expected target screens in row order, one per row, 14 in all.
        Class<?>[] screens = {MineCollectActivity.class, MineGoldActivity.class, MineResetPayPwdActivity.class,
                MerchantMySupplyActivity.class, MyIssueActivity.class, DynamicManageActivity.class, PeasantSelectClassActivity.class,
                MerchantLeaseShopDetailsActivity.class, MerchantLeasePaymentActivity.class, MerchantShopClassifActivity.class,
                ManagerOrderListActivity.class, RentMerchantDongAdminActivity.class, RentMerchantShangPinAdminActivity.class,
                RentAddRentcommodityActivity.class};
        // For each row, the extra key expected to carry the shop id, or null where the intent must
        // carry no extras. One entry uses the key "message" rather than "shopid".
        String[] shopExtras = {null, null, null, "shopid", "shopid", null, "message", null, null, null, null, null, "shopid", null};
        assertEquals(screens.length, list.getChildCount());
        for (int i = 0; i < screens.length; i++) {
            list.getChildAt(i).performClick();
            Intent next = shadowOf(host.get()).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Exactly one extra is required when a key is expected and none otherwise; a null
            // bundle counts as zero.
            assertEquals(shopExtras[i] == null ? 0 : 1, next.getExtras() == null ? 0 : next.getExtras().size());
            if (shopExtras[i] != null) {
                // Every keyed extra carries shop id "3" for user 2.
                assertEquals("3", next.getStringExtra(shopExtras[i]));
            }
        }
    }

    @Test
    public void aUserWithoutAShopHasOnlyTheirOwnEntries() throws Exception {
        // User 6 is expected to get three entries instead of the shop owner's 14.
        ApiInterface.UID = "6";
        add(false);
        waitForRows();
        assertEquals("13600000006", header());
        assertEquals(3, list.getChildCount());
    }
}
