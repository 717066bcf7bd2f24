/*
 * Checks that an incoming one-to-one IM message becomes a system notification, and that tapping it
 * opens the home screen with a message extra. MessageEvent's config is first set on TIMManager and
 * the PushUtil singleton is created; then a C2C receive is simulated and the posted notification
 * is read back from the shadow NotificationManager.
 */
package com.rentarix.jingnong.message.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.rentarix.jingnong.homepage.home_display.activity.HomeDisplayActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushUtilTest {

    @Test
    public void aNewMessageIsNotifiedAndTheNotificationOpensTheMessagesTab() {
        // as the splash does around its IM login
        TIMManager.getInstance().setUserConfig(MessageEvent.getInstance().init(new TIMUserConfig()));
        // Only the call matters here: the instance is created before the message arrives, and the
        // returned value is not kept.
        PushUtil.getInstance();
        TIMManager.getInstance().receive(TIMConversationType.C2C, "carol");

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under an id equal to the sender name's hashCode.
        Notification notification = shadowOf(manager).getNotification("carol".hashCode());
        assertEquals("carol", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeDisplayActivity.class.getName(), open.getComponent().getClassName());
        // The expected value is 1; the default 0 would mean the extra is absent.
        assertEquals(1, open.getIntExtra("message", 0));
    }
}
