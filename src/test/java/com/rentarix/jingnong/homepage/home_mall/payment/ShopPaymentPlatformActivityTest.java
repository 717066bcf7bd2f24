/*
 * Robolectric test of the payment method screen. It has three fixed check boxes and one more in
 * each bank card row, and only one of them may be checked at a time; a pay button opens the result
 * screen. assertChosen reads all six states in a fixed order, with card letting the card list lay
 * out its rows before any state is read.
 */
package com.rentarix.jingnong.homepage.home_mall.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;

import com.rentarix.jingnong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ShopPaymentPlatformActivityTest {

    private ShopPaymentPlatformActivity activity;

    private CheckBox box(int id) {
        return (CheckBox) activity.findViewById(id);
    }

    private CheckBox card(int position) {
        // Idling lets the ListView create its rows; getChildAt only returns rows that have been
        // laid out, otherwise it gives null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ListView cards = (ListView) activity.findViewById(R.id.shop_payment_platform_back_card_lv);
        return (CheckBox) cards.getChildAt(position).findViewById(R.id.shop_bank_card_item_chebox_cb);
    }

    /** Exactly the choices marked true are checked: balance, WeChat, Alipay, then the three cards. */
    private void assertChosen(boolean... chosen) {
        // The order is balance, WeChat, Alipay, then cards 0 to 2; chosen needs at least six
        // values, or the loop throws ArrayIndexOutOfBoundsException.
        boolean[] now = {box(R.id.shop_payment_platform_account_balance_cb).isChecked(),
                box(R.id.shop_payment_platform_weixin_cb).isChecked(), box(R.id.shop_payment_platform_zhifubao_cb).isChecked(),
                card(0).isChecked(), card(1).isChecked(), card(2).isChecked()};
        for (int i = 0; i < now.length; i++) {
            // The message names the index, for example "choice 4" for card 1.
            assertEquals("choice " + i, chosen[i], now[i]);
        }
    }

    @Test
    public void theChoicesAreSingleAndPayOpensTheResult() {
        activity = Robolectric.setupActivity(ShopPaymentPlatformActivity.class);
        // Account balance is the choice checked when the screen opens.
        assertChosen(true, false, false, false, false, false);
        box(R.id.shop_payment_platform_weixin_cb).performClick();
        assertChosen(false, true, false, false, false, false);
        // Card 1 is index 4 in assertChosen's order.
        card(1).performClick();
        assertChosen(false, false, false, false, true, false);
        box(R.id.shop_payment_platform_zhifubao_cb).performClick();
        assertChosen(false, false, true, false, false, false);
        // Clicking the checked Alipay box again leaves it checked, so no click can leave the
        // screen with nothing chosen.
        box(R.id.shop_payment_platform_zhifubao_cb).performClick();
        assertChosen(false, false, true, false, false, false);

        activity.findViewById(R.id.shop_payment_platform_pay_image).performClick();
        assertEquals(PayMentSuccessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
