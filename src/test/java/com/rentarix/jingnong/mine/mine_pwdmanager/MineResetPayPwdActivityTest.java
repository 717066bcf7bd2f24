/*
 * Tests the pay-password reset screen as uid 3. reset() fills the login and new pay passwords,
 * clicks confirm and waits for the resulting toast. payPassword() reads the stored value back from
 * the backend user record.
 */
package com.rentarix.jingnong.mine.mine_pwdmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;
import com.rentarix.jingnong.server.FarmServer;
import com.rentarix.jingnong.utils.ApiInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineResetPayPwdActivityTest {

    private FarmServer server;
    private MineResetPayPwdActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        ApiInterface.UID = "3";
        activity = Robolectric.setupActivity(MineResetPayPwdActivity.class);
    }

    private void reset(String loginPassword, String payPassword) throws Exception {
        ((EditText) activity.findViewById(R.id.mine_reset_login_pwd)).setText(loginPassword);
        ((EditText) activity.findViewById(R.id.mine_reset_pay_pwd)).setText(payPassword);
        activity.findViewById(R.id.mine_reset_sure).performClick();
        // Any toast ends the wait, so before a second call ShadowToast.reset() is needed,
        // otherwise the old toast would end it at once.
        TestBackend.waitFor(() -> ShadowToast.getLatestToast() != null);
    }

    private String payPassword() {
        return FarmServer.text(server.find("users", "uid", "3"), "pay_password");
    }

    @Test
    public void theLoginPasswordSetsTheNewPayPasswordOnTheServer() throws Exception {
        reset("guoyuan66", "246810");
        assertEquals("支付密码已重置", ShadowToast.getTextOfLatestToast());
        assertEquals("246810", payPassword());
        // A successful reset finishes the screen.
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void aWrongLoginPasswordOrAShortPayPasswordIsRefused() throws Exception {
        // Captured first, so the end of the test can prove that both refused attempts left the
        // stored password as it was.
        String before = payPassword();
        reset("guoyuan", "135790");
        assertEquals("登录密码错误", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // A 4-digit pay password is refused; it must have 6 digits.
        reset("guoyuan66", "1357");
        assertEquals("支付密码须为6位数字", ShadowToast.getTextOfLatestToast());
        assertEquals(before, payPassword());
        assertFalse(activity.isFinishing());
    }
}
