// Stand-in for the Tencent IM SDK's conversation types: a plain stand-in, written from this tree's
// callers only.
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C,
    Group
}
