// Stand-in for the Tencent IM SDK's user status listener: a plain stand-in, written from this
// tree's callers only.
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
