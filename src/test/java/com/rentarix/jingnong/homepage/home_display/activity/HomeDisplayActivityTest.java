/*
 * Tests the five-tab home screen under Robolectric: each test opens HomeDisplayActivity with
 * open(), with or without an int extra, then clicks buttons or sends keys and checks the result
 * through assertShows. assertShows inspects both the fragment manager and the radio buttons. TAGS
 * and BUTTONS are read together by index, so a tab's tag and its button must sit at the same
 * position in both arrays. setUp calls TestBackend.start() before every test, and the login test
 * runs a real login through MineLoginActivity first.
 */
package com.rentarix.jingnong.homepage.home_display.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;
import com.rentarix.jingnong.mine.mine_login.MineLoginActivity;
import com.rentarix.jingnong.utils.ApiInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeDisplayActivityTest {

    private static final String[] TAGS = {"shouye", "xiaoxi", "gouwuche", "dingdan", "wode"};
    private static final int[] BUTTONS = {R.id.home_display_shouye_rb, R.id.home_display_xiaoxi_rb,
            R.id.home_display_gouwuche_rb, R.id.home_display_dingdan_rb, R.id.home_display_wode_rb};

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    /** Only the tab of that tag is shown, and only its button is green. */
    private static void assertShows(HomeDisplayActivity activity, String tag) {
        FragmentManager fragments = activity.getSupportFragmentManager();
        // Fragment commits are asynchronous, so pending ones are run first; otherwise a click's
        // hide or show might not be applied yet when isHidden is read.
        fragments.executePendingTransactions();
        for (int i = 0; i < TAGS.length; i++) {
            boolean shown = TAGS[i].equals(tag);
            // findFragmentByTag must find all five tags, so every tab has to be added to the
            // manager before this runs, not only the one shown.
            assertEquals(TAGS[i], !shown, fragments.findFragmentByTag(TAGS[i]).isHidden());
            // The shown tab's button text is the green #39A748 and every other button is plain
            // black.
            assertEquals(TAGS[i], shown ? Color.parseColor("#39A748") : Color.BLACK,
                    ((RadioButton) activity.findViewById(BUTTONS[i])).getCurrentTextColor());
        }
    }

    private static HomeDisplayActivity open(String extra) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeDisplayActivity.class);
        if (extra != null) {
            // The extra's value is always 1; only the key varies between calls.
            intent.putExtra(extra, 1);
        }
        return Robolectric.buildActivity(HomeDisplayActivity.class, intent).setup().get();
    }

    @Test
    public void eachTabButtonShowsItsTabAndColoursOnlyItself() {
        HomeDisplayActivity activity = open(null);
        assertShows(activity, "shouye");
        // Clicks from the last tab down to the first, so each click moves away from a different
        // tab: wode first, then dingdan, ending on shouye right after xiaoxi.
        for (int i = TAGS.length - 1; i >= 0; i--) {
            activity.findViewById(BUTTONS[i]).performClick();
            assertShows(activity, TAGS[i]);
        }
    }

    @Test
    public void theMerchantAndMessageExtrasOpenTheCartAndTheMessagesTabs() {
        assertShows(open("merchant"), "gouwuche");
        assertShows(open("message"), "xiaoxi");
    }

    @Test
    public void aTabChosenAfterTheCartExtraStaysWhenTheUserComesBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeDisplayActivity.class).putExtra("merchant", 1);
        ActivityController<HomeDisplayActivity> controller = Robolectric.buildActivity(HomeDisplayActivity.class, intent).setup();
        controller.get().findViewById(R.id.home_display_dingdan_rb).performClick();
        // The intent still carries the merchant extra through this cycle, so dingdan staying shown
        // means the extra does not select gouwuche again when the screen restarts.
        controller.pause().stop().restart().start().resume();
        assertShows(controller.get(), "dingdan");
    }

    @Test
    public void theNextStartKeepsTheTelephoneOfTheLogin() throws Exception {
        MineLoginActivity login = Robolectric.setupActivity(MineLoginActivity.class);
        ((EditText) login.findViewById(R.id.mine_login_phone)).setText("13800000002");
        ((EditText) login.findViewById(R.id.mine_login_pwd)).setText("nong2018");
        login.findViewById(R.id.mine_login_btn).performClick();
        TestBackend.waitFor(login::isFinishing);
        // Clearing TELEPHONE makes the last assertion prove that opening the home screen restores
        // it, rather than the login having left it set.
        ApiInterface.TELEPHONE = "";
        open(null);
        assertEquals("2", ApiInterface.UID);
        assertEquals("13800000002", ApiInterface.TELEPHONE);
    }

    @Test
    public void aSecondBackWithinTwoSecondsClosesAndTheFirstOnlyWarns() {
        HomeDisplayActivity activity = open(null);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back is consumed (returns true) and only shows a toast. The second back
        // follows with no time advanced, well inside two seconds.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("在按一次返回退出当前app", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }
}
