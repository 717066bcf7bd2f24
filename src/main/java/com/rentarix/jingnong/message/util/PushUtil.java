/*
 * Turns each message that MessageEvent publishes into a system notification for its conversation.
 * The lazily made singleton subscribes itself when it is constructed, so notifications begin only
 * after the first getInstance call. update then ensures the channel exists, builds a PendingIntent
 * back to the home screen and posts the notice. The notice shows the peer as title and the
 * conversation's current unread count.
 */
package com.rentarix.jingnong.message.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.rentarix.jingnong.application.MyApplication;
import com.rentarix.jingnong.homepage.home_display.activity.HomeDisplayActivity;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;

import java.util.Observable;
import java.util.Observer;

/**
 * Shows a notification for each new IM message; tapping it opens the messages tab.
 */
public class PushUtil implements Observer {

    private static PushUtil instance;

    /**
     * Subscribing in the constructor ties the observer's lifetime to the singleton; nothing here
     * removes it.
     */
    private PushUtil() {
        MessageEvent.getInstance().addObserver(this);
    }

    /**
     * Synchronized so two threads asking at once cannot build two instances and subscribe twice,
     * which would post each notice twice.
     */
    public static synchronized PushUtil getInstance() {
        if (instance == null) {
            instance = new PushUtil();
        }
        return instance;
    }

    @Override
    public void update(Observable observable, Object data) {
        Context context = MyApplication.getContext();
        TIMConversation conversation = ((TIMMessage) data).getConversation();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O on; creating one whose id already exists leaves that
        // channel in place, so repeating this per message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("message", "消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, HomeDisplayActivity.class);
        intent.putExtra("message", 1);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes all these notices share one PendingIntent
        // whose extras are refreshed each time.
        PendingIntent pending = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The peer's hashCode as id gives one notice per conversation: a later message from the
        // same peer replaces the earlier notice with the new unread count.
        manager.notify(conversation.getPeer().hashCode(), new NotificationCompat.Builder(context, "message")
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(conversation.getPeer())
                .setContentText("你有" + conversation.getUnreadMessageNum() + "条未读消息")
                .setContentIntent(pending)
                .setAutoCancel(true)
                .build());
    }
}
