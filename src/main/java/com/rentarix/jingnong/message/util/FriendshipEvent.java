package com.rentarix.jingnong.message.util;

import com.tencent.imsdk.TIMUserConfig;

/**
 * The IM's friendship changes. No screen of the app follows them yet, so init registers nothing and hands the
 * config on to the next event.
 */
public class FriendshipEvent {

    private static final FriendshipEvent INSTANCE = new FriendshipEvent();

    public static FriendshipEvent getInstance() {
        return INSTANCE;
    }

    public TIMUserConfig init(TIMUserConfig config) {
        return config;
    }
}
