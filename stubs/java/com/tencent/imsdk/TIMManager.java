// Stand-in for the Tencent IM SDK's entry point (com.tencent.imsdk.TIMManager): a plain stand-in
// with no IM server, written from this tree's callers only.
package com.tencent.imsdk;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    private TIMUserConfig userConfig;
    private final List<TIMConversation> conversations = new ArrayList<>();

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

    /** The conversations that have had messages, in the order they started. */
    public List<TIMConversation> getConversationList() {
        return new ArrayList<>(conversations);
    }

    /**
     * Stands in for the IM server delivering a message from the peer: keeps it as unread in that
     * conversation (started on first use) and hands it to the config's message listener.
     */
    public void receive(TIMConversationType type, String peer) {
        TIMConversation conversation = null;
        for (TIMConversation kept : conversations) {
            if (kept.getType() == type && kept.getPeer().equals(peer)) {
                conversation = kept;
            }
        }
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            conversations.add(conversation);
        }
        conversation.unread++;
        if (userConfig != null && userConfig.messageListener != null) {
            userConfig.messageListener.onNewMessages(Collections.singletonList(new TIMMessage(conversation)));
        }
    }
}
