// Stand-in for the Tencent IM SDK's result callback: a plain stand-in, written from this tree's
// callers only.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
