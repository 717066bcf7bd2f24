// Stand-in for the Tencent IM SDK's entry point (com.tencent.imsdk.TIMManager): a plain stand-in
// with no IM server, written from this tree's callers only.
package com.tencent.imsdk;

import android.text.TextUtils;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    private TIMUserConfig userConfig;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void setUserConfig(TIMUserConfig userConfig) {
        this.userConfig = userConfig;
    }

    /** Succeeds for a non-empty identifier and sig; anything else is an error. */
    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            callBack.onError(-1, "identifier or userSig is empty");
        } else {
            callBack.onSuccess();
        }
    }
}
