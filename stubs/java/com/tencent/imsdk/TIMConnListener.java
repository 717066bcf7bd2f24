// Stand-in for the Tencent IM SDK's connection listener: a plain stand-in, written from this
// tree's callers only.
package com.tencent.imsdk;

public interface TIMConnListener {
    void onConnected();

    void onDisconnected(int code, String desc);

    void onWifiNeedAuth(String desc);
}
