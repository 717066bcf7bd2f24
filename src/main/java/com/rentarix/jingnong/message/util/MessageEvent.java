/*
 * Relays the IM SDK's new messages to Observers: init makes the single instance the config's
 * message listener, and each message of a batch then goes to the observers separately.
 */
package com.rentarix.jingnong.message.util;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMUserConfig;

import java.util.List;
import java.util.Observable;

/**
 * Hands every new IM message to its observers (the messages tab, the notifications).
 */
public class MessageEvent extends Observable implements TIMMessageListener {

    private static final MessageEvent INSTANCE = new MessageEvent();

    public static MessageEvent getInstance() {
        return INSTANCE;
    }

    public TIMUserConfig init(TIMUserConfig config) {
        return config.setMessageListener(this);
    }

    @Override
    public void onNewMessages(List<TIMMessage> messages) {
        for (TIMMessage message : messages) {
            // Observable clears its changed flag after every notify, so it is set again for each
            // message.
            setChanged();
            notifyObservers(message);
        }
    }
}
