// Stand-in for the Tencent IM SDK's new-message listener: a plain stand-in, written from this
// tree's callers only.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    void onNewMessages(List<TIMMessage> messages);
}
