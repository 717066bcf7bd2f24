/*
 * Drives the splash screen with Robolectric's paused main looper. Idling by a set time runs the
 * due countdown ticks. The tests cover the countdown with no user, the skip button, IM login from
 * stored keys, and the dialogs for a forced logout or an expired sig. A stored user is set in
 * SPUtils before the splash is built, so onCreate reads it.
 */
package com.rentarix.jingnong.homepage.home_display.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.message.activity.DialogActivity;
import com.rentarix.jingnong.message.util.UserInfo;
import com.rentarix.jingnong.mine.mine_login.MineLoginActivity;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.SPUtils;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserStatusListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() {
        // ApiInterface.UID is static, so it is cleared to keep one test's user out of the next.
        ApiInterface.UID = "";
    }

    private static String countdown(HomeActivity splash) {
        return ((TextView) splash.findViewById(R.id.home_display_clear_tv)).getText().toString();
    }

    private static void idle(long millis) {
        // Moves the looper clock forward and runs every task due in that time, such as countdown
        // ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void assertOpensTabs(HomeActivity splash) {
        // Takes the next started intent, which must be the tabs screen, and the splash must be
        // finishing.
        assertEquals(HomeDisplayActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** The splash with a stored user whose IM sig is the one given. */
    private static HomeActivity loggedIn(String sig) {
        SPUtils.put(RuntimeEnvironment.getApplication(), "UID", "3");
        SPUtils.put(RuntimeEnvironment.getApplication(), "identifier", "farmer3");
        SPUtils.put(RuntimeEnvironment.getApplication(), "sig", sig);
        // The keys are saved before setup, so the splash finds them when it creates itself.
        return Robolectric.setupActivity(HomeActivity.class);
    }

    @Test
    public void withoutAUserTheSplashCountsDownToTheTabsAndSkipGoesAtOnce() {
        HomeActivity splash = Robolectric.setupActivity(HomeActivity.class);
        assertEquals(" 3 跳过 ", countdown(splash));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // One second shows the next count and has already opened the tabs; nothing waits for the
        // count to reach zero.
        idle(1000);
        assertEquals(" 2 跳过 ", countdown(splash));
        assertOpensTabs(splash);

        HomeActivity skipped = Robolectric.setupActivity(HomeActivity.class);
        skipped.findViewById(R.id.home_display_clear_tv).performClick();
        assertOpensTabs(skipped);
        // After skipping, further time starts nothing more, so the countdown no longer opens the
        // tabs a second time.
        idle(2000);
        assertNull(shadowOf(skipped).getNextStartedActivity());
    }

    @Test
    public void aStoredUserLogsInToImBeforeTheCountdownAndAFailedLoginStillCountsDown() {
        HomeActivity splash = loggedIn("sig3");
        // Login sets the stored identifier as the current user during setup, before any countdown
        // time passes.
        assertEquals("farmer3", UserInfo.getInstance().getId());
        assertEquals(" 3 跳过 ", countdown(splash));
        idle(1000);
        assertOpensTabs(splash);

        // An empty sig makes the login fail, yet the countdown still opens the tabs after a
        // second.
        HomeActivity failed = loggedIn("");
        idle(1000);
        assertOpensTabs(failed);
    }

    @Test
    public void forcedOfflineOrAnExpiredSigOpensTheDialogWithItsCauseThatLeadsToLogin() {
        HomeActivity splash = loggedIn("sig3");
        // Forcing the user offline opens the dialog with its cause and finishes the splash.
        statusListener().onForceOffline();
        Intent dialog = shadowOf(splash).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals("你的账号已在其他终端登录,重新登录", dialog.getStringExtra("cause"));
        assertTrue(splash.isFinishing());

        HomeActivity expired = loggedIn("sig3");
        statusListener().onUserSigExpired();
        dialog = shadowOf(expired).getNextStartedActivity();
        // The dialog is built from the very intent the splash started, so it shows the cause that
        // was passed and its login button opens the login screen.
        DialogActivity shown = Robolectric.buildActivity(DialogActivity.class, dialog).setup().get();
        assertEquals("账号登录已过期，请重新登录", ((TextView) shown.findViewById(R.id.dialog_cause_tv)).getText().toString());
        shown.findViewById(R.id.dialog_login_tv).performClick();
        assertEquals(MineLoginActivity.class.getName(), shadowOf(shown).getNextStartedActivity().getComponent().getClassName());
    }

    /** The status listener the splash handed to the IM stand-in, which keeps it in the config. */
    private static TIMUserStatusListener statusListener() {
        // The field names must match TIMManager's, or the reflection fails at run time.
        Object config = ReflectionHelpers.getField(TIMManager.getInstance(), "userConfig");
        return ReflectionHelpers.getField(config, "userStatusListener");
    }
}
