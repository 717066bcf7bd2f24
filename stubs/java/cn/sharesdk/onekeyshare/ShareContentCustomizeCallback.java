// Stand-in for ShareSDK's one-key-share customise hook: a plain stand-in, written from this tree's
// callers only.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
