package com.rentarix.jingnong.message.util;

import com.tencent.imsdk.TIMUserConfig;

/**
 * The IM's group changes. No screen of the app follows them yet, so init registers nothing and hands the
 * config on to the next event.
 */
public class GroupEvent {

    private static final GroupEvent INSTANCE = new GroupEvent();

    public static GroupEvent getInstance() {
        return INSTANCE;
    }

    public TIMUserConfig init(TIMUserConfig config) {
        return config;
    }
}
