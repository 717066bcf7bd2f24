/*
 * Tests login against the test backend, with each test starting logged out because the UID and
 * TELEPHONE statics are emptied. login() fills both fields, taps the button and waits for either
 * outcome: the activity finishing or a toast. A correct password stores the user id, IM identifier
 * and signature in preferences and sets the statics. A wrong one shows the server's message and
 * stores nothing.
 */
package com.rentarix.jingnong.mine.mine_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineLoginActivityTest {

    private MineLoginActivity activity;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        // These statics live on across tests in the same JVM, so they are reset before each test.
        ApiInterface.UID = "";
        ApiInterface.TELEPHONE = "";
        activity = Robolectric.setupActivity(MineLoginActivity.class);
    }

    private void login(String phone, String password) throws Exception {
        ((EditText) activity.findViewById(R.id.mine_login_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.mine_login_pwd)).setText(password);
        activity.findViewById(R.id.mine_login_btn).performClick();
        // Either finishing or a toast ends the wait, so the success and failure tests share this
        // helper.
        TestBackend.waitFor(() -> activity.isFinishing() || ShadowToast.getLatestToast() != null);
    }

    @Test
    public void theRightPasswordStoresTheUserAndReturns() throws Exception {
        login("13800000002", "nong2018");
        assertEquals("2", SPUtils.get(activity, "UID", ""));
        // The identifier is the phone number with the prefix jn_.
        assertEquals("jn_13800000002", SPUtils.get(activity, "identifier", ""));
        assertEquals("eJyrVgrxCdYrTi0qzszPU7JSMjIwMLAwMDY1UaoFAHQhB0E", SPUtils.get(activity, "sig", ""));
        assertEquals("2", ApiInterface.UID);
        assertEquals("13800000002", ApiInterface.TELEPHONE);
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStoresNothing() throws Exception {
        login("13800000002", "nong2017");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // Getting the default "" back means the key was never written.
        assertEquals("", SPUtils.get(activity, "UID", ""));
        assertEquals("", SPUtils.get(activity, "sig", ""));
        assertEquals("", ApiInterface.UID);
        assertFalse(activity.isFinishing());
    }
}
