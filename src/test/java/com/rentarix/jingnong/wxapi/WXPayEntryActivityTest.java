/*
 * Drives the WeChat pay result screen under Robolectric. paid builds the launch intent for a pay
 * response with a chosen error code and starts the activity through its lifecycle. result takes
 * the first row of its RecyclerView, and assertOpens clicks a view in that row and reads which
 * activity was launched. Code 0 and code -2 show their own text and send the row's two buttons to
 * the same two screens in opposite order. The back icon's broadcast and finish are checked in a
 * third test.
 */
package com.rentarix.jingnong.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;
import com.rentarix.jingnong.homepage.home_display.activity.HomeDisplayActivity;
import com.rentarix.jingnong.homepage.home_mall.activity.HomeMallActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /** The result screen as WeChat opens it with a pay response of that code. */
    private static WXPayEntryActivity paid(int errCode) {
        // PayResp.toBundle writes the response fields, errCode among them, into extras, so the
        // activity reads the code back from its intent.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // Kept in one local so the version extra and the checksum argument below are the same
        // number.
        int sdkVersion = 0x27000D00;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(null, sdkVersion, "com.tencent.mm"));
        // setup() runs create, start, postCreate, resume and visible, so the list is laid out and
        // its rows can be clicked when this returns.
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }

    /** Clicks the result row's view and checks the screen it opens. */
    private static void assertOpens(WXPayEntryActivity activity, View result, int id, Class<?> screen) {
        result.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so two calls in a row see the two
        // clicks' launches in order. A click that launches nothing gives null here, and
        // getComponent then throws.
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static View result(WXPayEntryActivity activity) {
        return TestBackend.row((RecyclerView) activity.findViewById(R.id.pay_ment_success_rlv), 0);
    }

    @Test
    public void aPayResponseOf0ShowsSuccessWhoseButtonsOpenTheTabsOrTheMall() {
        WXPayEntryActivity activity = paid(0);
        View result = result(activity);
        assertEquals("支付成功", TestBackend.text(result, R.id.pay_tv_text));
        assertOpens(activity, result, R.id.pay_ment_success_lock_details_iv, HomeDisplayActivity.class);
        assertOpens(activity, result, R.id.pay_ment_success_back_shop_iv, HomeMallActivity.class);
    }

    @Test
    public void anyOtherCodeShowsFailureWhoseButtonsOpenTheMallOrTheTabs() {
        // -2 is the sample of a non-zero code; the failure text and the swapped targets are
        // expected for any code but 0.
        WXPayEntryActivity activity = paid(-2);
        View result = result(activity);
        assertEquals("支付失败", TestBackend.text(result, R.id.pay_tv_text));
        assertOpens(activity, result, R.id.pay_ment_success_lock_details_iv, HomeMallActivity.class);
        assertOpens(activity, result, R.id.pay_ment_success_back_shop_iv, HomeDisplayActivity.class);
    }

    @Test
    public void theBackIconSendsTheRefreshBroadcastAndCloses() {
        WXPayEntryActivity activity = paid(0);
        activity.findViewById(R.id.pay_ment_success_back_iv).performClick();
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // getBroadcastIntents keeps the application's broadcasts in send order, so the last one is
        // the one the click sent.
        Intent refresh = sent.get(sent.size() - 1);
        assertEquals("com.gasFragment", refresh.getAction());
        assertEquals("refresh", refresh.getStringExtra("data"));
        assertTrue(activity.isFinishing());
    }
}
