// Stand-in for the Tencent IM SDK's message: a plain stand-in that knows its conversation, written
// from this tree's callers only.
package com.tencent.imsdk;

public class TIMMessage {
    private final TIMConversation conversation;

    TIMMessage(TIMConversation conversation) {
        this.conversation = conversation;
    }

    public TIMConversation getConversation() {
        return conversation;
    }
}
