package com.rentarix.jingnong.message.util;

import com.tencent.imsdk.TIMUserConfig;

/**
 * The IM's refreshes of the conversation list. No screen of the app follows them yet, so init registers nothing and hands the
 * config on to the next event.
 */
public class RefreshEvent {

    private static final RefreshEvent INSTANCE = new RefreshEvent();

    public static RefreshEvent getInstance() {
        return INSTANCE;
    }

    public TIMUserConfig init(TIMUserConfig config) {
        return config;
    }
}
